/*
 * Opens the product detail screen for a tapped home slot. The listener keeps its slot view and
 * reads the ProductBean tag at click time, so it sends the product bound last. The adapter's
 * context both builds the Intent and starts the activity.
 */
package com.cyveren.sainsmart.adapter;

import android.content.Intent;
import android.view.View;

import com.cyveren.sainsmart.data.ProductBean;
import com.cyveren.sainsmart.module.product.ProductInfoActivity;

class ProductClickListener implements View.OnClickListener {

    final HomeAdapter adapter;
    final View view;
    ProductClickListener(HomeAdapter adapter, View view) {
        this.adapter = adapter;
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        ProductBean product = (ProductBean) view.getTag();
        Intent intent = new Intent(adapter.context, ProductInfoActivity.class);
        intent.putExtra("product", product);
        adapter.context.startActivity(intent);
    }
}
