/*
 * Opens the detail screen for a tapped review in the review list activity.
 */
package com.cyveren.sainsmart.module.product;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.cyveren.sainsmart.data.ProductReviewBean;

class ReviewListItemClickListener implements AdapterView.OnItemClickListener {
    final ProductReviewListActivity activity;

    ReviewListItemClickListener(ProductReviewListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        activity.intent = new Intent(activity.context, ProductReviewInfoActivity.class);
        // position indexes activity.reviews, the list the review items come from.
        ProductReviewBean review = activity.reviews.get(position);
        // The review is given the list's product before it goes into the intent, so the detail
        // screen can open the product; this changes the object held in reviews.
        review.setProduct(activity.product);
        activity.intent.putExtra("review", review);
        activity.startActivity(activity.intent);
    }
}
