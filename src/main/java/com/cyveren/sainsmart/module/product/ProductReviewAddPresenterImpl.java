/*
 * Presenter for adding a review that builds its own ProductReviewApi service. Both requests run on
 * the io scheduler with results observed on the main thread. Rating definitions go to
 * RatingsSubscriber and the submit result to ReviewSubmitSubscriber, and each reaches the view
 * through this presenter's view field.
 */
package com.cyveren.sainsmart.module.product;

import com.cyveren.sainsmart.data.ProductReviewBean;
import com.cyveren.sainsmart.model.ProductReviewApi;
import com.cyveren.sainsmart.api.ProductReviewServiceImpl;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ProductReviewAddPresenterImpl implements ProductReviewAddContract.ReviewAddPresenter {
    ProductReviewAddContract.ReviewAddView view;
    ProductReviewApi model;

    public ProductReviewAddPresenterImpl(ProductReviewAddContract.ReviewAddView view) {
        this.view = view;
        model = new ProductReviewServiceImpl();
    }

    @Override
    public void loadRatings() {
        model.getReviewRatings().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RatingsSubscriber(this));
    }

    @Override
    public void submitReview(String productId, ProductReviewBean review) {
        // productId and review are passed to the service unchanged.
        model.submitReview(productId, review).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ReviewSubmitSubscriber(this));
    }
}
