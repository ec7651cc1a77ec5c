/*
 * Toggles name sorting: a click while name is already the sort field flips the order between asc
 * and desc, otherwise name sorting starts ascending.
 */
package com.cyveren.sainsmart.module.product;

import android.view.View;

class NameSortClickListener implements View.OnClickListener {
    final ProductListActivity activity;

    NameSortClickListener(ProductListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.sortField.equals("name")) {
            // Any order other than asc, such as desc, switches back to asc.
            if (activity.sortOrder.equals("asc")) {
                activity.sortProducts("name", "desc");
            } else {
                activity.sortProducts("name", "asc");
            }
        } else {
            activity.sortProducts("name", "asc");
        }
    }
}
