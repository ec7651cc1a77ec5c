package com.cyveren.sainsmart.module.cart;

import a.ek;

import com.cyveren.sainsmart.data.HttpResult;
import com.cyveren.sainsmart.data.OrderBean;

/**
 * Handles the response started by createOrder, and the payload is assumed to be an OrderBean.
 */
class CheckoutOrderSubscriber extends ek {

    final CheckoutPresenterImpl presenter;

    CheckoutOrderSubscriber(CheckoutPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public void u_() {

    }

    // Request errors are ignored.
    @Override
    public void a(Throwable e) {

    }

    // Receives the response.
    @Override
    public void a_(Object result) {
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
