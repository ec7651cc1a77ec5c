/*
 * Unwraps the HttpResult from the order-detail stream and routes it to the presenter's view: a
 * success passes the bean, and a failure passes the error message resource.
 */
package com.cyveren.sainsmart.module.order;

import rx.Subscriber;

import com.cyveren.sainsmart.data.HttpResult;
import com.cyveren.sainsmart.data.OrderBean;

/**
 * onCompleted() and onError(Throwable) do nothing, so only a delivered response reaches the view.
 */
class OrderInfoSubscriber extends Subscriber {

    final   OrderInfoPresenterImpl  presenter;

    OrderInfoSubscriber(OrderInfoPresenterImpl presenter) {
        this.presenter              = presenter;
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onNext(Object o) {
        // The raw Subscriber type delivers items as Object, so this cast relies on the stream
        // emitting HttpResult<OrderBean>.
        handleOrderResult((HttpResult<OrderBean>) o);
    }

    public void handleOrderResult(HttpResult<OrderBean> result) {
        if (result.isResult()) {
            presenter.view.showOrder(result.getBean());
        } else {
            presenter.view.showError(result.getErrorMessageRes());
        }
    }
}
