package com.cyveren.sainsmart.module.product;

import a.ek;

import com.cyveren.sainsmart.data.HttpResult;

class WishlistDeleteSubscriber extends ek {

    final WishlistPresenterImpl owner;

    WishlistDeleteSubscriber(WishlistPresenterImpl owner) {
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
     * On success the view is only told that the delete worked. The String body is never read.
     */
    public void handleResult(HttpResult<String> result) {
        if (result.isResult()) {
            owner.view.onDeleteSuccess();
        } else {
            owner.view.showDeleteError(result.getErrorMessageRes());
        }
    }

    @Override
    public void a(Throwable e) {

    }

}
