/*
 * Any click on the bound view calls the review list activity's openAddReview.
 */
package com.cyveren.sainsmart.module.product;

import android.view.View;

class ReviewListAddClickListener implements View.OnClickListener {
    final ProductReviewListActivity activity;

    ReviewListAddClickListener(ProductReviewListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.openAddReview();
    }
}
