/*
 * Receives the result of the product-detail request and routes it to the presenter's view, which
 * either shows the product or shows a load error.
 */
package com.cyveren.sainsmart.module.product;

import rx.Subscriber;

import com.cyveren.sainsmart.data.HttpResult;
import com.cyveren.sainsmart.data.ProductBean;

/**
 * 产品详情订阅者
 */
class ProductInfoSubscriber extends Subscriber {

    final ProductPresenterImpl owner;

    ProductInfoSubscriber(ProductPresenterImpl owner) {
        this.owner = owner;
    }

    @Override
    public void onNext(Object o) {
        // The cast is unchecked: every emitted item is taken to be an HttpResult, so an item of
        // another type throws ClassCastException here.
        handleResult((HttpResult) o);
    }

    @Override
    public void onCompleted() {

    }

    /**
     * showProduct gets getBean() as is. On failure only the error value is passed, and the product
     * shown is not cleared.
     */
    public void handleResult(HttpResult<ProductBean> result) {
        if (result.isResult()) {
            owner.view.showProduct(result.getBean());
        } else {
            owner.view.showLoadError(result.getErrorMessageRes());
        }
    }

    @Override
    public void onError(Throwable e) {

    }

}
