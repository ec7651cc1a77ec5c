/*
 * Handles taps on both category lists of the category activity and tells them apart by which
 * adapter raised the event. It reads and writes the activity's shared fields directly: the flat
 * and root category lists, the child list, the selected category, both adapters and the intent
 * field. A tapped child and a childless root lead to the same product-list launch, with a filter
 * carrying the category id and a title extra.
 */
package com.cyveren.sainsmart.module.product;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.cyveren.sainsmart.data.ProductFilterBean;

/**
 * Selecting a root category shows its children, taken from the flat category list by parent id,
 * and highlights the root. Selecting a child opens its product list.
 */
class CategoryItemClickListener implements AdapterView.OnItemClickListener {
    final CategoryListActivity activity;

    CategoryItemClickListener(CategoryListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Adapter identity separates the lists: an event from any adapter other than childAdapter
        // is treated as a root tap, and position then indexes rootCategories.
        if (parent.getAdapter() == activity.childAdapter) {
            activity.intent = new Intent(activity.context, ProductListActivity.class);
            ProductFilterBean filter = new ProductFilterBean();
            // position indexes childCategories, the list the child adapter shows.
            filter.setCategoryId(activity.childCategories.get(position).getCategory_id());
            activity.intent.putExtra("filter", filter);
            activity.intent.putExtra("title", activity.childCategories.get(position).getName());
            activity.startActivity(activity.intent);
            return;
        }
        activity.selectedCategory = activity.rootCategories.get(position);
        activity.childCategories.clear();
        // Scans the whole flat list on every root tap, so children keep their order from
        // categories; for a root whose id is X, each entry whose parent id equals X is collected.
        for (int i = 0; i < activity.categories.size(); i++) {
            if (activity.categories.get(i).getParent_id().equals(activity.selectedCategory.getCategory_id())) {
                activity.childCategories.add(activity.categories.get(i));
            }
        }

        activity.setToolbarTitle(activity.selectedCategory.getName());
        // The child adapter is handed the childCategories list that was just cleared and refilled
        // above.
        activity.childAdapter.setItems(activity.childCategories);
        activity.childAdapter.notifyDataSetChanged();
        // The highlight and title are updated before the childless check, so they already show the
        // tapped root when the product list opens on top.
        activity.rootAdapter.setSelectedCategoryId(activity.selectedCategory.getCategory_id());
        activity.rootAdapter.notifyDataSetChanged();

        // A category without children opens its product list directly
        if (activity.childCategories.size() == 0) {
            activity.intent = new Intent(activity.context, ProductListActivity.class);
            ProductFilterBean filter = new ProductFilterBean();
            filter.setCategoryId(activity.selectedCategory.getCategory_id());
            activity.intent.putExtra("filter", filter);
            activity.intent.putExtra("title", activity.selectedCategory.getName());
            activity.startActivity(activity.intent);
        }
    }
}
