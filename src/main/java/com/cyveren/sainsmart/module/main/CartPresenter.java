/*
 * When an action fires, requests the cart from the cart service on an IO thread and hands each
 * result, on the Android main thread, to a CartSubscriber, which publishes it as an event.
 */
package com.cyveren.sainsmart.module.main;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import com.cyveren.sainsmart.model.CartApi;
import com.cyveren.sainsmart.api.CartServiceImpl;

public class CartPresenter implements MainCallbacks.ActionCallback {

    private CartApi api;

    private MainCallbacks.EmptyCallback view;

    public CartPresenter(MainCallbacks.EmptyCallback view) {
        this.view = view;
        api = new CartServiceImpl();
    }

    @Override
    public void onAction() {
        api.getCart().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new CartSubscriber(this));
    }
}
