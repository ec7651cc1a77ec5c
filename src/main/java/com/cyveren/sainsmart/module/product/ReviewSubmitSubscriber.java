package com.cyveren.sainsmart.module.product;

import a.ek;

import com.cyveren.sainsmart.data.HttpResult;
import com.cyveren.sainsmart.data.ProductReviewBean;

/**
 * Passes the review returned by the server to the view. A failed result goes to showSubmitError.
 */
class ReviewSubmitSubscriber extends ek{

    final ProductReviewAddPresenterImpl presenter;

    ReviewSubmitSubscriber(ProductReviewAddPresenterImpl presenter){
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

    public void handleResult(HttpResult<ProductReviewBean> result) {
        if(result.isResult()){
            presenter.view.showReview(result.getBean());
        }else {
            presenter.view.showSubmitError(result.getErrorMessageRes());
        }
    }
}
