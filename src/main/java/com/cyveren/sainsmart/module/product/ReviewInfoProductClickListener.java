/*
 * Opens the product detail screen for the product attached to the displayed review, passing it as
 * the product extra and keeping the intent in the activity's intent field.
 */
package com.cyveren.sainsmart.module.product;

import android.content.Intent;
import android.view.View;

class ReviewInfoProductClickListener implements View.OnClickListener {
    final ProductReviewInfoActivity activity;

    ReviewInfoProductClickListener(ProductReviewInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.intent=new Intent(activity.context, ProductInfoActivity.class);
        activity.intent.putExtra("product",activity.review.getProduct());
        activity.startActivity(activity.intent);
    }
}
