/*
 * Routes the bestsellers response to the product list presenter's view. Each emission passes
 * through onNext to handleResult, and the view is reached only through presenter.view.
 */
package com.cyveren.sainsmart.module.main;

import rx.Subscriber;

import com.cyveren.sainsmart.data.HttpResult;
import com.cyveren.sainsmart.data.ProductBean;

import java.util.List;

class BestsellersSubscriber extends Subscriber {

    final ProductListPresenter presenter;

    BestsellersSubscriber(ProductListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onNext(Object bean) {
        // Only HttpResult is checked by this cast, because the list's element type is erased.
        handleResult((HttpResult<List<ProductBean>>) bean);
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {

    }

    /**
     * Success passes the products to the view, and a failed result passes its message resource. A
     * thrown error is dropped with no view callback.
     */
    public void handleResult(HttpResult<List<ProductBean>> result) {
        // isResult picks the branch, so getBean is read only on success. A successful result whose
        // bean is null reaches showProducts as null.
        if(result.isResult()) {
            presenter.view.showProducts(result.getBean());
        } else {
            presenter.view.showError(result.getErrorMessageRes());
        }
    }
}
