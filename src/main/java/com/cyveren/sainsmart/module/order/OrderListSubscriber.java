/*
 * Unwraps each HttpResult from the order-list stream: a success sends the order list to the
 * presenter's view, and a failure sends its error message resource. Completion and errors are
 * ignored.
 */
package com.cyveren.sainsmart.module.order;

import rx.Subscriber;

import com.cyveren.sainsmart.data.HttpResult;
import com.cyveren.sainsmart.data.OrderBean;

import java.util.List;

class OrderListSubscriber extends Subscriber {

    final   OrderListPresenterImpl presenter;

    OrderListSubscriber(OrderListPresenterImpl presenter) {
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
        // The raw Subscriber passes items as Object, so this cast relies on the stream emitting
        // HttpResult<List<OrderBean>>.
        handleOrdersResult((HttpResult<List<OrderBean>>) o);
    }

    public void handleOrdersResult(HttpResult<List<OrderBean>> result) {
        if (result.isResult()) {
            presenter.view.showOrders(result.getBean());
        } else {
            presenter.view.showLoadError(result.getErrorMessageRes());
        }
    }
}
