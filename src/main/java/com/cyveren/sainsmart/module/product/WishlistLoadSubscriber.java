package com.cyveren.sainsmart.module.product;

import a.ek;

import com.cyveren.sainsmart.data.HttpResult;
import com.cyveren.sainsmart.data.ProductBean;

import java.util.List;

class WishlistLoadSubscriber extends ek {

    final WishlistPresenterImpl owner;

    WishlistLoadSubscriber(WishlistPresenterImpl owner) {
        this.owner = owner;
    }

    @Override
    public void a_(Object o) {
        // Raw cast: a value that is not an HttpResult throws ClassCastException. The
        // List<ProductBean> type is not checked at runtime.
        handleResult((HttpResult) o);
    }

    @Override
    public void u_() {

    }

    /**
     * A failed result passes only its error message value to the view.
     */
    public void handleResult(HttpResult<List<ProductBean>> result) {
        if (result.isResult()) {
            owner.view.showWishlist(result.getBean());
        } else {
            owner.view.showLoadError(result.getErrorMessageRes());
        }
    }

    @Override
    public void a(Throwable e) {

    }

}
