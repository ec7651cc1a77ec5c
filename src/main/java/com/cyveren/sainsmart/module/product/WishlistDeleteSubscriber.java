/*
 * Receives the bulk wishlist-removal response started by WishlistPresenterImpl.deleteProducts.
 * Success calls onDeleteSuccess with no data, and failure passes the error resource to
 * showDeleteError.
 */
package com.cyveren.sainsmart.module.product;

import rx.Subscriber;

import com.cyveren.sainsmart.data.HttpResult;

class WishlistDeleteSubscriber extends Subscriber {

    final WishlistPresenterImpl owner;

    WishlistDeleteSubscriber(WishlistPresenterImpl owner) {
        this.owner = owner;
    }

    @Override
    public void onNext(Object o) {
        // The cast assumes each emitted item is an HttpResult.
        handleResult((HttpResult) o);
    }

    @Override
    public void onCompleted() {

    }

    public void handleResult(HttpResult<String> result) {
        if (result.isResult()) {
            owner.view.onDeleteSuccess();
        } else {
            owner.view.showDeleteError(result.getErrorMessageRes());
        }
    }

    @Override
    public void onError(Throwable e) {

    }

}
