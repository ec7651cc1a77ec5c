package com.cyveren.sainsmart.module.main;

import a.ek;

import com.cyveren.sainsmart.data.HttpResult;
import com.cyveren.sainsmart.data.ProductBean;

import java.util.List;

class NewProductsSubscriber extends ek {

    final ProductListPresenter presenter;

    NewProductsSubscriber(ProductListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void a_(Object bean) {
        handleResult((HttpResult<List<ProductBean>>) bean);
    }

    @Override
    public void u_() {

    }

    @Override
    public void a(Throwable e) {

    }

    /**
     * Same routing as the other product subscribers. Thrown errors never reach the view.
     */
    public void handleResult(HttpResult<List<ProductBean>> result) {
        if(result.isResult()) {
            presenter.view.showProducts(result.getBean());
        } else {
            presenter.view.showError(result.getErrorMessageRes());
        }
    }
}
