/*
 * Passes the rating definitions requested by ProductReviewAddPresenterImpl to its view, or the
 * error resource to showLoadError when the result flag is false.
 */
package com.cyveren.sainsmart.module.product;

import rx.Subscriber;

import com.cyveren.sainsmart.data.HttpResult;
import com.cyveren.sainsmart.data.ProductReviewRatingBean;

import java.util.List;

class RatingsSubscriber extends Subscriber{
    final ProductReviewAddPresenterImpl presenter;

    RatingsSubscriber(ProductReviewAddPresenterImpl presenter){
        this.presenter=presenter;
    }

    @Override
    public void onNext(Object o) {
        // Each emission is cast because the subscriber is raw-typed; onCompleted and onError have
        // empty bodies, so only onNext produces a view call.
        handleResult((HttpResult) o);
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {

    }

    public void handleResult(HttpResult<List<ProductReviewRatingBean>> result) {
        if(result.isResult()){
            presenter.view.showRatings(result.getBean());
        }else {
            presenter.view.showLoadError(result.getErrorMessageRes());
        }
    }
}
