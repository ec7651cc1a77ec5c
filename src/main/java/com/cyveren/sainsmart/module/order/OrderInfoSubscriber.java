package com.cyveren.sainsmart.module.order;

import a.ek;

import com.cyveren.sainsmart.data.HttpResult;
import com.cyveren.sainsmart.data.OrderBean;

/**
 * u_() and a(Throwable) do nothing, so only a delivered response reaches the view.
 */
class OrderInfoSubscriber extends ek {

    final   OrderInfoPresenterImpl  presenter;

    OrderInfoSubscriber(OrderInfoPresenterImpl presenter) {
        this.presenter              = presenter;
    }

    @Override
    public void u_() {

    }

    @Override
    public void a(Throwable e) {

    }

    @Override
    public void a_(Object o) {
        handleOrderResult((HttpResult<OrderBean>) o);
    }

    public void handleOrderResult(HttpResult<OrderBean> result) {
        // A response flagged as failed goes to showError with its message resource.
        if (result.isResult()) {
            presenter.view.showOrder(result.getBean());
        } else {
            presenter.view.showError(result.getErrorMessageRes());
        }
    }
}
