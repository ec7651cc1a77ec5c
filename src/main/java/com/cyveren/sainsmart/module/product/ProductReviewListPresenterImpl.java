/*
 * Loads one page of reviews per call from a ProductReviewApi it creates itself, with work on the
 * io scheduler and results delivered on the main thread to ReviewsSubscriber.
 */
package com.cyveren.sainsmart.module.product;

import com.cyveren.sainsmart.model.ProductReviewApi;
import com.cyveren.sainsmart.api.ProductReviewServiceImpl;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ProductReviewListPresenterImpl implements ProductReviewListContract.ReviewListPresenter {
    ProductReviewListContract.ReviewListView view;
    ProductReviewApi model;

    public ProductReviewListPresenterImpl(ProductReviewListContract.ReviewListView view) {
        this.view = view;
        model = new ProductReviewServiceImpl();
    }

    @Override
    public void loadReviews(String productId, int page, int pageSize) {
        model.getProductReviews(productId, page, pageSize).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ReviewsSubscriber(this));
    }
}
