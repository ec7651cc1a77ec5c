/*
 * Opens ProductDesActivity with the current product's detail description in the "des" extra. It
 * reads owner.product, so the product must be set before the click.
 */
package com.cyveren.sainsmart.module.product;

import android.content.Intent;
import android.view.View;

/**
 * 点击查看完整产品描述
 */
class ProductInfoDescriptionClickListener implements View.OnClickListener {

    final ProductInfoActivity owner;

    ProductInfoDescriptionClickListener(ProductInfoActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.intent = new Intent(owner, ProductDesActivity.class);
        owner.intent.putExtra("des", owner.product.getDetail_description());
        owner.startActivity(owner.intent);
    }
}
