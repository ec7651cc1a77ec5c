/*
 * Builds the swipe menu for each address row with a single delete item, which is why
 * SwipeDeleteItemClickListener acts only on index 0. The item's width is 90 dp converted to pixels
 * for the device's density, its background comes from a colour resource, and its title is the
 * delete string drawn in white.
 */
package com.cyveren.sainsmart.module.user.address;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import com.cyveren.sainsmart.R;
import com.cyveren.sainsmart.util.DensityUtil;
import com.cyveren.sainsmart.widget.swipemenu.SwipeMenu;
import com.cyveren.sainsmart.widget.swipemenu.SwipeMenuCreator;
import com.cyveren.sainsmart.widget.swipemenu.SwipeMenuItem;

class SwipeDeleteMenuCreator implements SwipeMenuCreator {
    /**
     * Supplies the context for the item and the density conversion, and the resources for the
     * colour.
     */
    final AddressManagerActivity activity;

    SwipeDeleteMenuCreator(AddressManagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void create(SwipeMenu menu) {
        // create "delete" item
        SwipeMenuItem deleteItem = new SwipeMenuItem(activity.context);
        // set item background
        deleteItem.setBackground(
                new ColorDrawable(activity.getResources().getColor(R.color.product_type_select_color)));
        // set item width
        deleteItem.setWidth(DensityUtil.dp2px(activity.context, 90.0F));
        deleteItem.setTitleSize(14);
        // set item title
        deleteItem.setTitle(R.string.prompt_delete);
        deleteItem.setTitleColor(Color.WHITE);
        // add to menu
        menu.addMenuItem(deleteItem);
    }
}
