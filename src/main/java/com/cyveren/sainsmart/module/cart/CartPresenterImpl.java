/*
 * Runs cart requests against a CartServiceImpl on the io scheduler and delivers results on the
 * Android main thread. Each operation uses its own subscriber class, and that subscriber updates
 * the view. Every call overwrites the one subscription field, so detach cancels only the request
 * started last.
 */
package com.cyveren.sainsmart.module.cart;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import com.cyveren.sainsmart.model.CartApi;
import com.cyveren.sainsmart.api.CartServiceImpl;

public class CartPresenterImpl implements CartContract.CartPresenter {

    CartContract.CartView view;
    CartApi repository;
    /**
     * Holds only the latest request, and earlier requests are not reachable from here for
     * cancelling.
     */
    Subscription subscription;

    public CartPresenterImpl(CartContract.CartView view) {
        this.view = view;
        this.repository = new CartServiceImpl();
    }

    @Override
    public void loadCart() {
        subscription = repository.getCart()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CartLoadSubscriber(this));
    }

    @Override
    public void removeItem(String itemId) {
        subscription = repository.removeFromCart(itemId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CartRemoveSubscriber(this));
    }

    @Override
    public void updateItemQuantity(String itemId, int quantity) {
        subscription = repository.updateCartItem(itemId,quantity)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CartUpdateSubscriber(this));
    }

    @Override
    public void detach() {
        // Null until a load, remove or update has been started, so detaching first does nothing.
        if (subscription != null) {
            subscription.unsubscribe();
        }
    }
}
