/*
 * Builds each cart row's swipe menu with a single delete item. The item has a background colour
 * from resources, a width of 90dp converted to pixels for the device, and a white title of size 14
 * taken from a string resource.
 */
package com.cyveren.sainsmart.module.cart;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import com.cyveren.sainsmart.R;
import com.cyveren.sainsmart.util.DensityUtil;
import com.cyveren.sainsmart.widget.swipemenu.SwipeMenu;
import com.cyveren.sainsmart.widget.swipemenu.SwipeMenuCreator;
import com.cyveren.sainsmart.widget.swipemenu.SwipeMenuItem;

class CartSwipeMenuCreator implements SwipeMenuCreator {

    final CartFragment fragment;

    CartSwipeMenuCreator(CartFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void create(SwipeMenu menu) {
        SwipeMenuItem deleteItem = new SwipeMenuItem(fragment.getActivity());
        deleteItem.setBackground(new ColorDrawable(fragment.getResources().getColor(
                R.color.product_type_select_color)));
        deleteItem.setWidth(DensityUtil.dp2px(fragment.getActivity(), 90.0F));
        deleteItem.setTitleSize(14);
        deleteItem.setTitle(R.string.prompt_delete);
        deleteItem.setTitleColor(Color.WHITE);
        // As the only item added, it becomes index 0, which CartSwipeDeleteListener treats as
        // delete.
        menu.addMenuItem(deleteItem);
    }
}
