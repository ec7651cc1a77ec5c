/*
 * Item click handler for MainActivity's category list. It builds an Intent for
 * CategoryListActivity with the tapped CategoryBean and starts it.
 */
package com.cyveren.sainsmart.module.main;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.cyveren.sainsmart.module.product.CategoryListActivity;

/**
 * Opens the category list for the tapped item, handing over that category in the "select_category"
 * extra.
 */
class DrawerCategoryClickListener implements AdapterView.OnItemClickListener {

    final   MainActivity     activity;

    DrawerCategoryClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The Intent is kept in the activity's intent field and overwrites any earlier one.
        activity.intent                 = new Intent(activity.context, CategoryListActivity.class);
        // position indexes activity.categories directly.
        activity.intent.putExtra("select_category", activity.categories.get(position));
        // CategoryListActivity reads select_category and takes its toolbar title from it, so this
        // extra is what lets that screen open.
        activity.startActivity(activity.intent);
    }
}
