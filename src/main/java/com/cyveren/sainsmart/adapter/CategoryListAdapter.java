/*
 * Fills item_category rows with each category's name and, when it has one, its bundled image
 * resource.
 */
package com.cyveren.sainsmart.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyveren.sainsmart.R;
import com.cyveren.sainsmart.data.CategoryBean;

import java.util.List;

/**
 * One row per category: its local image, when it has one, over its name.
 */
public class CategoryListAdapter extends BaseListAdapter<CategoryBean> {

    public CategoryListAdapter(Context context, List<CategoryBean> items) {
        super(context, items);
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        if (view == null) {
            view = inflater.inflate(R.layout.item_category, null);
        }
        CategoryBean category = items.get(position);
        ImageView image = ViewHolderUtil.findCachedView(view, R.id.image);
        TextView name = ViewHolderUtil.findCachedView(view, R.id.name);
        // Zero means no image; Android resource ids are never 0.
        if (category.getImageRes() != 0) {
            image.setImageResource(category.getImageRes());
            image.setVisibility(View.VISIBLE);
        } else {
            // Hidden rather than left alone, so a recycled row does not keep another category's
            // image.
            image.setVisibility(View.GONE);
        }
        name.setText(category.getName());
        return view;
    }
}
