/*
 * Item click listener for the review list activity; its handler has an empty body, so tapping an
 * item does nothing.
 */
package com.cyveren.sainsmart.module.product;

import android.view.View;
import android.widget.AdapterView;

class NoOpReviewItemClickListener implements AdapterView.OnItemClickListener {
    final ProductReviewListActivity activity;

    NoOpReviewItemClickListener(ProductReviewListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }
}
