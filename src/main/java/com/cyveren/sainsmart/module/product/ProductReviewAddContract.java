/*
 * Declares the review-add presenter and its view callbacks; each request has its own error path,
 * showLoadError for a failed ratings load and showSubmitError for a failed submission.
 */
package com.cyveren.sainsmart.module.product;

import com.cyveren.sainsmart.data.ProductReviewBean;
import com.cyveren.sainsmart.data.ProductReviewRatingBean;

import java.util.List;

/**
 * loadRatings delivers rating definitions through showRatings. The stored review
 * comes back through showReview.
 */
public interface ProductReviewAddContract {
    interface ReviewAddPresenter {
        void loadRatings();
        void submitReview(String productId, ProductReviewBean review);
    }

    interface ReviewAddView{
        void showRatings(List<ProductReviewRatingBean> ratings);
        void showReview(ProductReviewBean review);
        void showLoadError(int errorMessageRes);
        void showSubmitError(int errorMessageRes);
    }
}
