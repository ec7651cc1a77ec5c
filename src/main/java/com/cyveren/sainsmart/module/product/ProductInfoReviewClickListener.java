/*
 * Opens ProductReviewListActivity, passing the whole current product as the "product" extra, and
 * keeps the Intent in the activity's shared intent field.
 */
package com.cyveren.sainsmart.module.product;

import android.content.Intent;
import android.view.View;

/**
 * 点击查看全部评论
 */
class ProductInfoReviewClickListener implements View.OnClickListener {

    final ProductInfoActivity owner;

    ProductInfoReviewClickListener(ProductInfoActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.intent = new Intent(owner, ProductReviewListActivity.class);
        owner.intent.putExtra("product", owner.product);
        owner.startActivity(owner.intent);
    }
}
