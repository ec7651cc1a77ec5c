package com.cyveren.sainsmart.module.cart;

import rx.Subscriber;

import com.cyveren.sainsmart.data.HttpResult;
import com.cyveren.sainsmart.data.OrderBean;

/**
 * Handles the response started by createOrder, and the payload is assumed to be an OrderBean.
 */
class CheckoutOrderSubscriber extends Subscriber {

    final CheckoutPresenterImpl presenter;

    CheckoutOrderSubscriber(CheckoutPresenterImpl presenter) {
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

    public void handleResult(HttpResult<OrderBean> result) {
        if (result.isResult()) {
            presenter.view.showOrder(result.getBean());
        } else {
            presenter.view.showOrderError(result.getErrorMessageRes());
        }


    }
}
