package com.cyveren.sainsmart.module.product;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.cyveren.sainsmart.data.ProductFilterBean;

class CategoryItemClickListener implements AdapterView.OnItemClickListener {

    final CategoryListActivity owner;

    CategoryItemClickListener(CategoryListActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        owner.intent = new Intent(owner.context, ProductListActivity.class);
        ProductFilterBean filter = new ProductFilterBean();
        // position indexes owner.categories directly, so the adapter must show that exact list in
        // the same order. A header row or a stale list would shift the index or push it out of
        // range.
        filter.setCategoryId(owner.categories.get(position).getCategory_id());
        owner.intent.putExtra("filter", filter);
        owner.intent.putExtra("title", owner.categories.get(position).getName());
        owner.startActivity(owner.intent);
    }
}
