/*
 * Sends the reviews screen's back control to onBackPressed, like the system back key.
 */
package com.cyveren.sainsmart.module.user;

import android.view.View;

class ProductReviewsBackListener implements View.OnClickListener {

    final UserProductReviewsActivity activity;

    ProductReviewsBackListener(final UserProductReviewsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View v) {
        activity.onBackPressed();
    }

}
