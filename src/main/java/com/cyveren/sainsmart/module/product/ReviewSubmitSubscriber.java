/*
 * Handles the result of a review submission for ProductReviewAddPresenterImpl, giving the view the
 * returned review or the error resource for showSubmitError.
 */
package com.cyveren.sainsmart.module.product;

import rx.Subscriber;

import com.cyveren.sainsmart.data.HttpResult;
import com.cyveren.sainsmart.data.ProductReviewBean;

class ReviewSubmitSubscriber extends Subscriber{

    final ProductReviewAddPresenterImpl presenter;

    ReviewSubmitSubscriber(ProductReviewAddPresenterImpl presenter){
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

    public void handleResult(HttpResult<ProductReviewBean> result) {
        if(result.isResult()){
            presenter.view.showReview(result.getBean());
        }else {
            presenter.view.showSubmitError(result.getErrorMessageRes());
        }
    }
}
