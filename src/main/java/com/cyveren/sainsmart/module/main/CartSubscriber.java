/*
 * Receives cart responses and, when a response reports success, posts its cart bean wrapped in a
 * CartHolder to the default EventBus, so any registered subscriber gets it rather than a view.
 */
package com.cyveren.sainsmart.module.main;

import rx.Subscriber;

import com.cyveren.sainsmart.data.CartBean;
import com.cyveren.sainsmart.data.HttpResult;
import com.cyveren.sainsmart.event.CartHolder;

import org.greenrobot.eventbus.EventBus;

class CartSubscriber extends Subscriber {

    final CartPresenter presenter;

    CartSubscriber(CartPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onNext(Object bean) {
        handleResult((HttpResult<CartBean>) bean);
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {

    }

    /**
     * A result whose isResult() is false posts nothing.
     */
    public void handleResult(HttpResult<CartBean> result) {
        if(result.isResult()) {
            EventBus.getDefault().post(new CartHolder(result.getBean()));
        }
    }
}
