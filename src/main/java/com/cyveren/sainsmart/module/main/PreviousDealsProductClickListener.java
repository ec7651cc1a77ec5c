/*
 * Product tap handler for the previous deals list. It opens ProductInfoActivity from the deals
 * fragment's activity and passes along the tapped product.
 */
package com.cyveren.sainsmart.module.main;

import android.content.Intent;
import android.view.View;

import com.cyveren.sainsmart.adapter.ProductRecyclerAdapter;
import com.cyveren.sainsmart.data.ProductBean;
import com.cyveren.sainsmart.module.product.ProductInfoActivity;

class PreviousDealsProductClickListener implements ProductRecyclerAdapter.OnProductClickListener {

    final DealsFragment fragment;

    PreviousDealsProductClickListener(DealsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onProductClick(View view, ProductBean product) {
        // getActivity() supplies the context, so this relies on the fragment being attached. The
        // Intent replaces the one in the fragment's intent field.
        fragment.intent = new Intent(fragment.getActivity(), ProductInfoActivity.class);
        // Sends the tapped product to ProductInfoActivity under "product", the same key the other
        // product listeners use.
        fragment.intent.putExtra("product", product);
        // ProductInfoActivity loads the product again by its id, so the passed product needs at
        // least its product id set.
        fragment.startActivity(fragment.intent);
    }
}
