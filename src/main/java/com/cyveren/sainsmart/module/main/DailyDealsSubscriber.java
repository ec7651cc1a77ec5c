package com.cyveren.sainsmart.module.main;

import a.ek;

import com.cyveren.sainsmart.data.DailyDealsBean;
import com.cyveren.sainsmart.data.HttpResult;

class DailyDealsSubscriber extends ek {

    final DailyDealsPresenter presenter;

    DailyDealsSubscriber(DailyDealsPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void a_(Object bean) {
        handleResult((HttpResult<DailyDealsBean>) bean);
    }

    @Override
    public void u_() {

    }

    @Override
    public void a(Throwable e) {

    }

    /**
     * Success shows the deals bean, and a failed result shows its message resource. Thrown errors
     * are ignored, leaving the view unchanged.
     */
    public void handleResult(HttpResult<DailyDealsBean> result) {
        if(result.isResult()) {
            presenter.view.showDeals(result.getBean());
        } else {
            presenter.view.showError(result.getErrorMessageRes());
        }
    }
}
