/*
 * Back button on ProductListActivity: a click runs the activity's onBackPressed, the same path the
 * system back key takes.
 */
package com.cyveren.sainsmart.module.product;

import android.view.View;

/**
 * 返回键
 */
class ProductListBackClickListener implements View.OnClickListener {

    final ProductListActivity owner;

    ProductListBackClickListener(ProductListActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.onBackPressed();
    }
}
