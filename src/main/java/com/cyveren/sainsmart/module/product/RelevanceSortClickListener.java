/*
 * Toggles relevance sorting on the product list activity: a repeat click flips asc and desc, and a
 * click from another field starts at asc.
 */
package com.cyveren.sainsmart.module.product;

import android.view.View;

class RelevanceSortClickListener implements View.OnClickListener {
    final ProductListActivity activity;

    RelevanceSortClickListener(ProductListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.sortField.equals("relevance")) {
            // Example: relevance asc becomes relevance desc; any other order while on relevance
            // becomes asc.
            if (activity.sortOrder.equals("asc")) {
                activity.sortProducts("relevance", "desc");
            } else {
                activity.sortProducts("relevance", "asc");
            }
        } else {
            activity.sortProducts("relevance", "asc");
        }
    }
}
