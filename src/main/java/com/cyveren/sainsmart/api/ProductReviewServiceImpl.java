/*
 * Exposes the review operations of ProductReviewApi as Observables, each backed by a task object
 * whose blocking request runs only when subscribed, on the subscribing thread.
 */
package com.cyveren.sainsmart.api;

import rx.Observable;

import com.cyveren.sainsmart.model.ProductReviewApi;
import com.cyveren.sainsmart.data.HttpResult;
import com.cyveren.sainsmart.data.ProductReviewBean;
import com.cyveren.sainsmart.data.ProductReviewRatingBean;

import java.util.List;

public class ProductReviewServiceImpl implements ProductReviewApi {

    @Override
    public Observable<HttpResult<List<ProductReviewBean>>> getProductReviews(String productId, int pageNumber, int pageSize) {
        return Observable.create(new ProductReviewsTask(this, productId, pageNumber, pageSize));
    }

    @Override
    public Observable<HttpResult<ProductReviewBean>> submitReview(String productId, ProductReviewBean review) {
        // The task's constructor takes the review before the product id, the reverse of this
        // method's parameter order.
        return Observable.create(new AddProductReviewTask(this, review, productId));
    }

    @Override
    public Observable<HttpResult<List<ProductReviewRatingBean>>> getReviewRatings() {
        return Observable.create(new ReviewRatingsTask(this));
    }

    @Override
    public Observable<HttpResult<List<ProductReviewBean>>> getUserReviews(int pageNumber, int pageSize) {
        // Unlike getProductReviews, no product id is passed on. The request is scoped only by the
        // paging values.
        return Observable.create(new UserReviewsTask(this, pageNumber, pageSize));
    }
}
