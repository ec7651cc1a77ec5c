package com.cyveren.sainsmart.module.cart;

import rx.Subscriber;

import com.cyveren.sainsmart.data.CheckoutInfoBean;
import com.cyveren.sainsmart.data.HttpResult;

/**
 * Handles the response started by selectShippingMethod, and failures are shown as shipping
 * method errors.
 */
class CheckoutShippingSubscriber extends Subscriber {

    final CheckoutPresenterImpl presenter;

    CheckoutShippingSubscriber(CheckoutPresenterImpl presenter) {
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
        handleResult((HttpResult) result);
    }

    public void handleResult(HttpResult<CheckoutInfoBean> result) {
        if (result.isResult()) {
            presenter.view.showCheckoutInfo(result.getBean());
        } else {
            presenter.view.showShippingMethodError(result.getErrorMessageRes());
        }

    }
}
