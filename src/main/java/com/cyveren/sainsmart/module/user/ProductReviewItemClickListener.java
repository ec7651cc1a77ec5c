package com.cyveren.sainsmart.module.user;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.cyveren.sainsmart.module.product.ProductReviewInfoActivity;

class ProductReviewItemClickListener implements AdapterView.OnItemClickListener {

    final UserProductReviewsActivity activity;

    ProductReviewItemClickListener(final UserProductReviewsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(final AdapterView<?> parent, final View v, final int position, final long id) {
        // The clicked review goes in the "review" extra. position must be a valid index into
        // activity.reviews, so that list must stay in step with the adapter.
        activity.intent = new Intent(activity.context, ProductReviewInfoActivity.class);
        activity.intent.putExtra("review", activity.reviews.get(position));
        activity.startActivity(activity.intent);
    }
}
