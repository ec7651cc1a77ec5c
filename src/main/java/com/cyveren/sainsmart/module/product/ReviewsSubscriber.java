package com.cyveren.sainsmart.module.product;

import a.ek;

import com.cyveren.sainsmart.data.HttpResult;
import com.cyveren.sainsmart.data.ProductReviewBean;

import java.util.List;

/**
 * Passes a page of reviews to the view. A failed result goes to showLoadError.
 */
class ReviewsSubscriber extends ek{
    final ProductReviewListPresenterImpl presenter;

    ReviewsSubscriber(ProductReviewListPresenterImpl presenter){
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

    public void handleResult(HttpResult<List<ProductReviewBean>> result) {
        if(result.isResult()){
            presenter.view.showReviews(result.getBean());
        }else {
            presenter.view.showLoadError(result.getErrorMessageRes());
        }
    }
}
