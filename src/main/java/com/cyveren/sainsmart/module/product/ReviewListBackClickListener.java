/*
 * Forwards every click to the review list activity's onBackPressed, so the bound view acts like
 * the back key.
 */
package com.cyveren.sainsmart.module.product;

import android.view.View;

class ReviewListBackClickListener implements View.OnClickListener {
    final ProductReviewListActivity activity;

    ReviewListBackClickListener(ProductReviewListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
