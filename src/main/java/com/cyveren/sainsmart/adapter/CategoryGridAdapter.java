package com.cyveren.sainsmart.adapter;

import android.content.Context;

import com.cyveren.sainsmart.data.CategoryBean;

import java.util.List;

/**
 * The drawer's category grid: each cell is a CategoryListAdapter row, image over name.
 */
public class CategoryGridAdapter extends CategoryListAdapter {

    public CategoryGridAdapter(Context context, List<CategoryBean> items) {
        super(context, items);
    }
}
