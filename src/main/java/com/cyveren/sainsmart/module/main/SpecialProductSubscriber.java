/*
 * Passes a special product response to the fragment's view: success shows the page, a failed
 * response shows its error resource, and a stream error shows the network error string.
 */
package com.cyveren.sainsmart.module.main;

import rx.Subscriber;

import com.cyveren.sainsmart.R;
import com.cyveren.sainsmart.data.HttpResult;
import com.cyveren.sainsmart.data.ProductBean;

import java.util.List;

class SpecialProductSubscriber extends Subscriber {

    final SpecialProductPresenter presenter;

    SpecialProductSubscriber(SpecialProductPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onNext(Object bean) {
        handleResult((HttpResult<List<ProductBean>>) bean);
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        // Routing stream errors through showError lets the fragment stop its indicator and step
        // back a load-more page.
        presenter.view.showError(R.string.error_network);
    }

    public void handleResult(HttpResult<List<ProductBean>> result) {
        if(result.isResult()) {
            presenter.view.showProducts(result.getBean());
        } else {
            presenter.view.showError(result.getErrorMessageRes());
        }
    }
}
