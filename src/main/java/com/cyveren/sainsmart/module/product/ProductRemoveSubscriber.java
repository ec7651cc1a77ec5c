/*
 * Receives the remove-from-wishlist response that ProductPresenterImpl.removeFromWishlist
 * subscribes it to. Unlike the add path, setFavorite(false) is the only call it makes on success.
 */
package com.cyveren.sainsmart.module.product;

import rx.Subscriber;

import com.cyveren.sainsmart.data.HttpResult;

class ProductRemoveSubscriber extends Subscriber {

    final ProductPresenterImpl owner;

    ProductRemoveSubscriber(ProductPresenterImpl owner) {
        this.owner = owner;
    }

    @Override
    public void onNext(Object o) {
        // The cast assumes every emitted item is an HttpResult.
        handleResult((HttpResult) o);
    }

    @Override
    public void onCompleted() {

    }

    /**
     * Success clears the favorite state, failure goes to showFavoriteError.
     */
    public void handleResult(HttpResult<String> result) {
        if (result.isResult()) {
            owner.view.setFavorite(false);
        } else {
            owner.view.showFavoriteError(result.getErrorMessageRes());
        }
    }

    @Override
    public void onError(Throwable e) {

    }
}
