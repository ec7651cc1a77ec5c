/*
 * Opens ProductInfoActivity for a product tapped in the wishlist. It passes the ProductBean as the
 * "product" extra, the same extra ProductListItemClickListener uses, and stores the Intent in the
 * activity's intent field.
 */
package com.cyveren.sainsmart.module.product;

import android.content.Intent;
import android.view.View;

import com.cyveren.sainsmart.adapter.ProductRecyclerAdapter;
import com.cyveren.sainsmart.data.ProductBean;

/**
 * 产品点击事件
 */
class WishlistItemClickListener implements ProductRecyclerAdapter.OnProductClickListener {

    final WishlistProductLvActivity owner;

    WishlistItemClickListener(WishlistProductLvActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onProductClick(View view, ProductBean product) {
        owner.intent = new Intent(owner.context, ProductInfoActivity.class);
        owner.intent.putExtra("product", product);
        owner.startActivity(owner.intent);
    }
}
