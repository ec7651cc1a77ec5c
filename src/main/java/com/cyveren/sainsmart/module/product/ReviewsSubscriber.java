/*
 * Handles one page of reviews for ProductReviewListPresenterImpl, giving its view the review list
 * or the error message resource.
 */
package com.cyveren.sainsmart.module.product;

import rx.Subscriber;

import com.cyveren.sainsmart.data.HttpResult;
import com.cyveren.sainsmart.data.ProductReviewBean;

import java.util.List;

class ReviewsSubscriber extends Subscriber{
    final ProductReviewListPresenterImpl presenter;

    ReviewsSubscriber(ProductReviewListPresenterImpl presenter){
        this.presenter=presenter;
    }

    @Override
    public void onNext(Object o) {
        // Raw-typed subscriber, hence the cast; onCompleted and onError have empty bodies, so only
        // onNext reaches the view.
        handleResult((HttpResult) o);
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {

    }

    public void handleResult(HttpResult<List<ProductReviewBean>> result) {
        if(result.isResult()){
            presenter.view.showReviews(result.getBean());
        }else {
            presenter.view.showLoadError(result.getErrorMessageRes());
        }
    }
}
