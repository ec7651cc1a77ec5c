package com.cyveren.sainsmart.module.cart;

import subscriber.HttpSubscriber;

import com.cyveren.sainsmart.data.HttpResult;

/**
 * Turns an HttpResult into CheckoutView calls. onNext assumes every item is an HttpResult<String>.
 */
class CheckoutResultSubscriber extends HttpSubscriber {
    final CheckoutPresenterImpl presenter;

    CheckoutResultSubscriber(CheckoutPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onNext(Object o) {
        handleResult((HttpResult<String>) o);
    }

    @Override
    public void onError(Throwable e) {
    }

    @Override
    public void onComplete() {
    }

    /**
     * On success it calls view.showPaymentComplete, which opens the success screen and closes
     * checkout. On failure the result's message resource is shown.
     */
    public void handleResult(HttpResult<String> result) {
        if (result.isResult()) {
            presenter.view.showPaymentComplete();
        } else {
            presenter.view.showPaymentCompleteError(result.getErrorMessageRes());
        }
    }
}
