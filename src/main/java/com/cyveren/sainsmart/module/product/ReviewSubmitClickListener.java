/*
 * Forwards every click to the review-add activity's submitReview.
 */
package com.cyveren.sainsmart.module.product;

import android.view.View;

class ReviewSubmitClickListener implements View.OnClickListener {
    final ProductReviewAddActivity activity;

    ReviewSubmitClickListener(ProductReviewAddActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.submitReview();
    }
}
