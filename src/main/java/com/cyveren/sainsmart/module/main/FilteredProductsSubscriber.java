/*
 * Delivers the result of a filtered product query to the presenter's view: a successful response
 * shows its product list, and any other shows the error message resource it carries.
 */
package com.cyveren.sainsmart.module.main;

import rx.Subscriber;

import com.cyveren.sainsmart.data.HttpResult;
import com.cyveren.sainsmart.data.ProductBean;

import java.util.List;

class FilteredProductsSubscriber extends Subscriber {

    final ProductListPresenter presenter;

    FilteredProductsSubscriber(ProductListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onNext(Object bean) {
        // Cast from Object because the raw Subscriber type carries no element type.
        handleResult((HttpResult<List<ProductBean>>) bean);
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {

    }

    public void handleResult(HttpResult<List<ProductBean>> result) {
        if(result.isResult()) {
            presenter.view.showProducts(result.getBean());
        } else {
            presenter.view.showError(result.getErrorMessageRes());
        }
    }
}
