/*
 * Opens ProductInfoActivity for a product tapped in the ProductListActivity list. It passes the
 * product object as the "product" extra and stores the Intent in the activity's intent field
 * before starting it.
 */
package com.cyveren.sainsmart.module.product;

import android.content.Intent;
import android.view.View;

import com.cyveren.sainsmart.adapter.ProductRecyclerAdapter;
import com.cyveren.sainsmart.data.ProductBean;

/**
 * 产品点击
 */
class ProductListItemClickListener implements ProductRecyclerAdapter.OnProductClickListener {

    final ProductListActivity owner;

    ProductListItemClickListener(ProductListActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onProductClick(View view, ProductBean product) {
        owner.intent = new Intent(owner.context, ProductInfoActivity.class);
        owner.intent.putExtra("product", product);
        owner.startActivity(owner.intent);
    }
}
