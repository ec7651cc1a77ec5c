/*
 * Receives the result of CheckoutPresenterImpl.loadCheckout. On success the view shows the
 * CheckoutInfoBean, and on failure it shows a load error by resource id. Unlike the cart
 * subscribers, it posts nothing to EventBus.
 */
package com.cyveren.sainsmart.module.cart;

import rx.Subscriber;

import com.cyveren.sainsmart.data.CheckoutInfoBean;
import com.cyveren.sainsmart.data.HttpResult;

class CheckoutInfoSubscriber extends Subscriber {

    final CheckoutPresenterImpl presenter;

    CheckoutInfoSubscriber(CheckoutPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onCompleted() {

    }

    // Request errors are ignored.
    @Override
    public void onError(Throwable e) {

    }

    // Receives the response.
    @Override
    public void onNext(Object result) {
        // The raw item is cast to HttpResult, and any other type throws ClassCastException.
        handleResult((HttpResult) result);
    }

    public void handleResult(HttpResult<CheckoutInfoBean> result) {
            if (result.isResult()) {
                presenter.view.showCheckoutInfo(result.getBean());
            } else {
                presenter.view.showLoadError(result.getErrorMessageRes());
            }
    }
}
