/*
 * Receives the result of a remove started by CartPresenterImpl.removeItem. On success the view
 * shows the updated cart and a CartHolder is posted on the default EventBus. On failure the view
 * shows an update error rather than a load error.
 */
package com.cyveren.sainsmart.module.cart;

import rx.Subscriber;

import com.cyveren.sainsmart.data.CartBean;
import com.cyveren.sainsmart.data.HttpResult;
import com.cyveren.sainsmart.event.CartHolder;

import org.greenrobot.eventbus.EventBus;

class CartRemoveSubscriber extends Subscriber {

    final CartPresenterImpl presenter;

    CartRemoveSubscriber(CartPresenterImpl presenter) {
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

    public void handleResult(HttpResult<CartBean> result) {
        if (result.isResult()) {
            presenter.view.showCart(result.getBean());
            EventBus.getDefault().post(new CartHolder(result.getBean()));
        } else {
            presenter.view.showUpdateError(result.getErrorMessageRes());
        }
    }
}
