package com.cyveren.sainsmart.module.cart;

import a.ek;

import com.cyveren.sainsmart.data.CheckoutInfoBean;
import com.cyveren.sainsmart.data.HttpResult;

/**
 * Handles the response started by applyCoupon, and failures are shown as coupon errors.
 */
class CheckoutCouponSubscriber extends ek {

    final CheckoutPresenterImpl presenter;

    CheckoutCouponSubscriber(CheckoutPresenterImpl presenter) {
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

    public void handleResult(HttpResult<CheckoutInfoBean> result) {
        if (result.isResult()) {
            presenter.view.showCheckoutInfo(result.getBean());
        } else {
            presenter.view.showCouponError(result.getErrorMessageRes());
        }

    }
}
