package com.cyveren.sainsmart.module.cart;

import a.el;

import com.cyveren.sainsmart.model.CartApi;
import com.cyveren.sainsmart.api.CartServiceImpl;

public class CartPresenterImpl implements CartContract.CartPresenter {

    CartContract.CartView view;
    CartApi repository;
    /**
     * Holds only the most recent request, and starting another one replaces the reference.
     */
    el subscription;

    public CartPresenterImpl(CartContract.CartView view) {
        this.view = view;
        this.repository = new CartServiceImpl();
    }

    @Override
    public void loadCart() {
        subscription = repository.getCart()
                .d(a.i.h.e())
                .a(a.a.b.a_2.a())
                .b(new CartLoadSubscriber(this));
    }

    @Override
    public void removeItem(String itemId) {
        subscription = repository.removeFromCart(itemId)
                .d(a.i.h.e())
                .a(a.a.b.a_2.a())
                .b(new CartRemoveSubscriber(this));
    }

    @Override
    public void updateItemQuantity(String itemId, int quantity) {
        subscription = repository.updateCartItem(itemId,quantity)
                .d(a.i.h.e())
                .a(a.a.b.a_2.a())
                .b(new CartUpdateSubscriber(this));
    }

    /**
     * Only the request stored last is affected, and nothing happens if no request was ever
     * started.
     */
    @Override
    public void detach() {
        if (subscription != null) {
            subscription.p_();
        }
    }
}
