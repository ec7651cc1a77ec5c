/*
 * Forwards every click to the category list activity's onBackPressed, so the bound view acts like
 * the back key.
 */
package com.cyveren.sainsmart.module.product;

import android.view.View;

class CategoryBackClickListener implements View.OnClickListener {
    final CategoryListActivity activity;

    CategoryBackClickListener(CategoryListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
