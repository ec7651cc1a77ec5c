/*
 * Toggles price sorting on the product list activity, flipping between asc and desc while price is
 * already the sort field.
 */
package com.cyveren.sainsmart.module.product;

import android.view.View;

class PriceSortClickListener implements View.OnClickListener {
    final ProductListActivity activity;

    PriceSortClickListener(ProductListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Example: sorted by price asc, a click gives price desc; sorted by name, a click gives
        // price asc.
        if (activity.sortField.equals("price")) {
            if (activity.sortOrder.equals("asc")) {
                activity.sortProducts("price", "desc");
            } else {
                activity.sortProducts("price", "asc");
            }
        } else {
            activity.sortProducts("price", "asc");
        }
    }
}
