/*
 * Receives the first-page product filter result for ProductListPresenterImpl and gives its view
 * either the product list or the error message resource.
 */
package com.cyveren.sainsmart.module.product;

import rx.Subscriber;

import com.cyveren.sainsmart.data.HttpResult;
import com.cyveren.sainsmart.data.ProductBean;

import java.util.List;

class ProductsSubscriber extends Subscriber{

    final ProductListPresenterImpl presenter;

    ProductsSubscriber(ProductListPresenterImpl presenter){
        this.presenter=presenter;
    }

    @Override
    public void onNext(Object o) {
        // The cast is needed because the subscriber is raw-typed; onCompleted and onError have
        // empty bodies, so only onNext reaches the view.
        handleResult((HttpResult) o);
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {

    }

    public void handleResult(HttpResult<List<ProductBean>> result) {
        if(result.isResult()){
            presenter.view.showProducts(result.getBean());
        }else {
            presenter.view.showLoadError(result.getErrorMessageRes());
        }
    }
}
