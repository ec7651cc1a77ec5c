/*
 * Receives the wishlist response started by WishlistPresenterImpl.loadWishlist. A successful
 * HttpResult gives its product list to showWishlist, and a failed one gives its error message
 * resource to showLoadError.
 */
package com.cyveren.sainsmart.module.product;

import rx.Subscriber;

import com.cyveren.sainsmart.data.HttpResult;
import com.cyveren.sainsmart.data.ProductBean;

import java.util.List;

class WishlistLoadSubscriber extends Subscriber {

    final WishlistPresenterImpl owner;

    WishlistLoadSubscriber(WishlistPresenterImpl owner) {
        this.owner = owner;
    }

    @Override
    public void onNext(Object o) {
        // The cast assumes an HttpResult; any other item type throws ClassCastException.
        handleResult((HttpResult) o);
    }

    @Override
    public void onCompleted() {

    }

    public void handleResult(HttpResult<List<ProductBean>> result) {
        if (result.isResult()) {
            owner.view.showWishlist(result.getBean());
        } else {
            owner.view.showLoadError(result.getErrorMessageRes());
        }
    }

    @Override
    public void onError(Throwable e) {

    }

}
