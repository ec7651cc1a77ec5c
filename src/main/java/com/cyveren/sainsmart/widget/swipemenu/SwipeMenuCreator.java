/*
 * Called once for each new row, with an empty menu to fill.
 */
package com.cyveren.sainsmart.widget.swipemenu;

/**
 * Fills the menu that a row of a SwipeMenuListView shows when swiped left.
 */
public interface SwipeMenuCreator {
    void create(SwipeMenu menu);
}
