/*
 * Receives the add-to-wishlist response that ProductPresenterImpl.addToWishlist subscribes it to
 * and passes the outcome to the presenter's ProductView. On failure it hands the result's error
 * message resource to showFavoriteError.
 */
package com.cyveren.sainsmart.module.product;

import rx.Subscriber;

import com.cyveren.sainsmart.data.HttpResult;

class ProductFavoriteSubscriber extends Subscriber {

    final ProductPresenterImpl owner;

    ProductFavoriteSubscriber(ProductPresenterImpl owner) {
        this.owner = owner;
    }

    @Override
    public void onNext(Object o) {
        handleResult((HttpResult) o);
    }

    @Override
    public void onCompleted() {

    }

    /**
     * Success marks the product a favourite and says so. The String body is never read.
     */
    public void handleResult(HttpResult<String> result) {
        if (result.isResult()) {
            // setFavorite runs before onFavoriteSuccess, so the view already shows the favourite
            // state when it is told of success.
            owner.view.setFavorite(true);
            owner.view.onFavoriteSuccess();
        } else {
            owner.view.showFavoriteError(result.getErrorMessageRes());
        }
    }

    @Override
    public void onError(Throwable e) {

    }
}
