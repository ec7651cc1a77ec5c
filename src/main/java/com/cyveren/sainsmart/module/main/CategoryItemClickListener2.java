package com.cyveren.sainsmart.module.main;

import android.content.Intent;
import android.os.Parcelable;
import android.view.View;
import android.widget.AdapterView;

import com.cyveren.sainsmart.module.product.CategoryListActivity;

/**
 * Opens the category list for the tapped item, handing over that category in the "select_category"
 * extra.
 */
class CategoryItemClickListener2 implements AdapterView.OnItemClickListener {

    final   MainActivity     activity;

    CategoryItemClickListener2(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        activity.intent                 = new Intent(activity.context, CategoryListActivity.class);
        // The cast requires every element of activity.categories to be Parcelable; position
        // indexes that list directly.
        activity.intent.putExtra("select_category", (Parcelable)activity.categories.get(position));
        activity.startActivity(activity.intent);
    }
}
