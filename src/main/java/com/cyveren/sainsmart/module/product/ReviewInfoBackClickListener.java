/*
 * Forwards every click to the review detail activity's onBackPressed, so the bound view acts like
 * the back key.
 */
package com.cyveren.sainsmart.module.product;

import android.view.View;

class ReviewInfoBackClickListener implements View.OnClickListener {
    final ProductReviewInfoActivity activity;

    ReviewInfoBackClickListener(ProductReviewInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
