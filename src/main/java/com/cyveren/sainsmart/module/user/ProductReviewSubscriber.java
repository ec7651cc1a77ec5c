/*
 * Passes a page of reviews to the view on success. On failure it passes an error string resource
 * id, not a code string as the login and register subscribers do.
 */
package com.cyveren.sainsmart.module.user;

import rx.Subscriber;

import com.cyveren.sainsmart.data.HttpResult;
import com.cyveren.sainsmart.data.ProductReviewBean;

import java.util.List;

class ProductReviewSubscriber extends Subscriber {
    final ProductReviewPresenterImpl presenter;

    ProductReviewSubscriber(ProductReviewPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onNext(Object o) {
        // The cast is unchecked, so anything other than an HttpResult throws ClassCastException.
        handleResult((HttpResult) o);
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
    }

    public void handleResult(HttpResult<List<ProductReviewBean>> result) {
        if (result.isResult()) {
            // getBean() is passed on as is, so the view receives whatever list the result carries.
            presenter.view.showReviews(result.getBean());
        } else {
            presenter.view.showError(result.getErrorMessageRes());
        }
    }


}
