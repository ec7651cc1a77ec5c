package com.cyveren.sainsmart.module.product;

import a.ek;

import com.cyveren.sainsmart.data.HttpResult;
import com.cyveren.sainsmart.data.ProductBean;

import java.util.List;

/**
 * Delivers the first page. A failed result reports its message resource through showLoadError.
 */
class ProductsSubscriber extends ek{

    final ProductListPresenterImpl presenter;

    ProductsSubscriber(ProductListPresenterImpl presenter){
        this.presenter=presenter;
    }

    @Override
    public void a_(Object o) {
        // Each emitted item is cast to HttpResult without a check.
        handleResult((HttpResult) o);
    }

    @Override
    public void u_() {

    }

    @Override
    public void a(Throwable e) {

    }

    public void handleResult(HttpResult<List<ProductBean>> result) {
        if(result.isResult()){
            presenter.view.showProducts(result.getBean());
        }else {
            presenter.view.showLoadError(result.getErrorMessageRes());
        }
    }
}
