package com.cyveren.sainsmart.module.product;

import a.ek;

import com.cyveren.sainsmart.data.HttpResult;

class ProductRemoveSubscriber extends ek {

    final ProductPresenterImpl owner;

    ProductRemoveSubscriber(ProductPresenterImpl owner) {
        this.owner = owner;
    }

    @Override
    public void a_(Object o) {
        handleResult((HttpResult) o);
    }

    @Override
    public void u_() {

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
    public void a(Throwable e) {

    }
}
