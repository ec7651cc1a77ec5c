/*
 * Forwards every click to the review-add activity's onBackPressed, so the bound view acts like the
 * back key.
 */
package com.cyveren.sainsmart.module.product;

import android.view.View;

class ReviewAddBackClickListener implements View.OnClickListener {
    final ProductReviewAddActivity activity;

    ReviewAddBackClickListener(ProductReviewAddActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
