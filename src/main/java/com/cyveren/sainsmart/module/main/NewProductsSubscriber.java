/*
 * Delivers the newest-products response to the product list view held by the presenter: success
 * shows the list, and failure shows the error resource from the response.
 */
package com.cyveren.sainsmart.module.main;

import rx.Subscriber;

import com.cyveren.sainsmart.data.HttpResult;
import com.cyveren.sainsmart.data.ProductBean;

import java.util.List;

class NewProductsSubscriber extends Subscriber {

    final ProductListPresenter presenter;

    NewProductsSubscriber(ProductListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onNext(Object bean) {
        handleResult((HttpResult<List<ProductBean>>) bean);
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {

    }

    /**
     * Uses the same branching as FilteredProductsSubscriber, so both load paths render through one
     * showProducts.
     */
    public void handleResult(HttpResult<List<ProductBean>> result) {
        if(result.isResult()) {
            presenter.view.showProducts(result.getBean());
        } else {
            presenter.view.showError(result.getErrorMessageRes());
        }
    }
}
