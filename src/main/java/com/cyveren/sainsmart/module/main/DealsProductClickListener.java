/*
 * Opens the detail screen for a product tapped in the deals list: the ProductBean goes into the
 * intent under "product", and ProductInfoActivity starts from the fragment.
 */
package com.cyveren.sainsmart.module.main;

import android.content.Intent;
import android.view.View;

import com.cyveren.sainsmart.adapter.ProductRecyclerAdapter;
import com.cyveren.sainsmart.data.ProductBean;
import com.cyveren.sainsmart.module.product.ProductInfoActivity;

class DealsProductClickListener implements ProductRecyclerAdapter.OnProductClickListener {

    final DealsFragment fragment;

    DealsProductClickListener(DealsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onProductClick(View view, ProductBean product) {
        // The intent is stored in the fragment's shared intent field, replacing any earlier one.
        fragment.intent = new Intent(fragment.getActivity(), ProductInfoActivity.class);
        fragment.intent.putExtra("product", product);
        fragment.startActivity(fragment.intent);
    }
}
