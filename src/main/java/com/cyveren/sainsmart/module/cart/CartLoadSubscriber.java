/*
 * Receives the result of the cart load started by CartPresenterImpl.loadCart and passes it to the
 * presenter's view. On success the view shows the cart and a CartHolder with the same cart is
 * posted on the default EventBus for other subscribers. On failure the view shows a load error.
 */
package com.cyveren.sainsmart.module.cart;

import rx.Subscriber;

import com.cyveren.sainsmart.data.CartBean;
import com.cyveren.sainsmart.data.HttpResult;
import com.cyveren.sainsmart.event.CartHolder;

import org.greenrobot.eventbus.EventBus;

class CartLoadSubscriber extends Subscriber {

    final CartPresenterImpl presenter;

    CartLoadSubscriber(CartPresenterImpl presenter) {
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
        // The raw item is cast to HttpResult, so any other type throws ClassCastException here.
        handleResult((HttpResult) result);
    }

    public void handleResult(HttpResult<CartBean> result) {
        if (result.isResult()) {
            presenter.view.showCart(result.getBean());
            EventBus.getDefault().post(new CartHolder(result.getBean()));
        } else {
            presenter.view.showLoadError(result.getErrorMessageRes());
        }
    }
}
