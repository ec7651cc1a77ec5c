package com.cyveren.sainsmart.module.product;

import android.content.Intent;
import android.view.View;

import com.cyveren.sainsmart.adapter.ProductAdapter2;
import com.cyveren.sainsmart.data.ProductBean;

/**
 * 产品点击事件
 */
class WishlistItemClickListener implements ProductAdapter2.OnProductClickListener {

    final WishlistProductLvActivity owner;

    WishlistItemClickListener(WishlistProductLvActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onProductClick(View view, ProductBean product) {
        // Replaces owner.intent on every click. The "product" key matches the one used by the
        // other listeners that open a product.
        owner.intent = new Intent(owner.context, ProductInfoActivity.class);
        owner.intent.putExtra("product", product);
        owner.startActivity(owner.intent);
    }
}
