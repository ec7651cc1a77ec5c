/*
 * Opens ProductInfoActivity for a product tapped on the home screen, passing the ProductBean as
 * the "product" extra; the intent is stored in the fragment's intent field before the activity
 * starts.
 */
package com.cyveren.sainsmart.module.main;

import android.content.Intent;
import android.view.View;

import com.cyveren.sainsmart.adapter.ProductRecyclerAdapter;
import com.cyveren.sainsmart.data.ProductBean;
import com.cyveren.sainsmart.module.product.ProductInfoActivity;

class HomeProductClickListener implements ProductRecyclerAdapter.OnProductClickListener {

    final HomeFragment fragment;

    HomeProductClickListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onProductClick(View view, ProductBean product) {
        fragment.intent = new Intent(fragment.getActivity(), ProductInfoActivity.class);
        fragment.intent.putExtra("product", product);
        fragment.startActivity(fragment.intent);
    }
}
