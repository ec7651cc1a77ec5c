package com.cyveren.sainsmart.module.product;

import com.cyveren.sainsmart.data.ProductReviewBean;
import com.cyveren.sainsmart.model.ProductReviewApi;
import com.cyveren.sainsmart.api.ProductReviewServiceImpl;

public class ProductReviewAddPresenterImpl implements ProductReviewAddContract.ReviewAddPresenter {
    ProductReviewAddContract.ReviewAddView view;
    ProductReviewApi model;

    public ProductReviewAddPresenterImpl(ProductReviewAddContract.ReviewAddView view) {
        this.view = view;
        model = new ProductReviewServiceImpl();
    }

    @Override
    public void loadRatings() {
        // Ratings arrive in RatingsSubscriber, which calls showRatings or showLoadError.
        model.getReviewRatings().d(a.i.h.e())
                .a(a.a.b.a_2.a())
                .b(new RatingsSubscriber(this));
    }

    @Override
    public void submitReview(String productId, ProductReviewBean review) {
        // The result goes to ReviewSubmitSubscriber, which calls showReview or showSubmitError.
        model.submitReview(productId, review).d(a.i.h.e())
                .a(a.a.b.a_2.a())
                .b(new ReviewSubmitSubscriber(this));
    }
}
