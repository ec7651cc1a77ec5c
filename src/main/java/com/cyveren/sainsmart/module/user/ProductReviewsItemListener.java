/*
 * Item-click listener bound to the reviews screen; its onItemClick takes no action, so clicking a
 * row through this listener changes nothing.
 */
package com.cyveren.sainsmart.module.user;

import android.view.View;
import android.widget.AdapterView;

class ProductReviewsItemListener implements AdapterView.OnItemClickListener {

    final UserProductReviewsActivity activity;

    ProductReviewsItemListener(final UserProductReviewsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(final AdapterView<?> parent, final View v, final int position, final long id) {
    }

}
