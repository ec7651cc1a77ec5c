/*
 * Routes a daily deals response to the view: success shows the deals bean, and failure shows the
 * response's error message resource.
 */
package com.cyveren.sainsmart.module.main;

import rx.Subscriber;

import com.cyveren.sainsmart.data.DailyDealsBean;
import com.cyveren.sainsmart.data.HttpResult;

class DailyDealsSubscriber extends Subscriber {

    final DailyDealsPresenter presenter;

    DailyDealsSubscriber(DailyDealsPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onNext(Object bean) {
        // Elements arrive as Object from the raw Subscriber and are cast to the expected response
        // type.
        handleResult((HttpResult<DailyDealsBean>) bean);
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {

    }

    public void handleResult(HttpResult<DailyDealsBean> result) {
        if(result.isResult()) {
            presenter.view.showDeals(result.getBean());
        } else {
            presenter.view.showError(result.getErrorMessageRes());
        }
    }
}
