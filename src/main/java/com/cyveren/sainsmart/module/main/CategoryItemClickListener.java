/*
 * Opens the product list for a tapped category: it builds a ProductFilterBean holding that
 * category's id, attaches it to the intent under the "filter" key and starts ProductListActivity
 * from the fragment.
 */
package com.cyveren.sainsmart.module.main;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.cyveren.sainsmart.data.ProductFilterBean;
import com.cyveren.sainsmart.module.product.ProductListActivity;

class CategoryItemClickListener implements AdapterView.OnItemClickListener {

    final CategoryFragment fragment;

    CategoryItemClickListener(CategoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        fragment.intent = new Intent(fragment.getActivity(), ProductListActivity.class);
        ProductFilterBean filter = new ProductFilterBean();
        // position indexes the fragment's categories list, so the adapter must show that same list
        // in the same order.
        filter.setCategoryId(fragment.categories.get(position).getCategory_id());
        fragment.intent.putExtra("filter", filter);
        fragment.startActivity(fragment.intent);
    }
}
