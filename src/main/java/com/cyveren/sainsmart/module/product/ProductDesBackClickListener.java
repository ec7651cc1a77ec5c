/*
 * Back button on ProductDesActivity: a click runs the activity's own onBackPressed, the same path
 * the system back key takes.
 */
package com.cyveren.sainsmart.module.product;

import android.view.View;

class ProductDesBackClickListener implements View.OnClickListener {

    final ProductDesActivity owner;

    ProductDesBackClickListener(ProductDesActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.onBackPressed();
    }
}
