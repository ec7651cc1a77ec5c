package com.cyveren.sainsmart.module.product;

import android.view.View;

class ProductInfoActionClickListener implements View.OnClickListener {

    final ProductInfoActivity owner;

    ProductInfoActionClickListener(ProductInfoActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        // All action handling is in the activity's addToCart().
        owner.addToCart();
    }
}
