/*
 * A plain list of items that a SwipeMenuCreator fills and SwipeMenuListView turns into buttons.
 */
package com.cyveren.sainsmart.widget.swipemenu;

import java.util.ArrayList;
import java.util.List;

/**
 * The items of one row's swipe menu, left to right.
 */
public class SwipeMenu {

    final List<SwipeMenuItem> items = new ArrayList<>();

    public void addMenuItem(SwipeMenuItem item) {
        items.add(item);
    }
}
