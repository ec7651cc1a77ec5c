/*
 * Mutable settings for one menu button, read directly by SwipeMenuListView when it builds a row;
 * numbers left unset stay 0, and the title and background stay null.
 */
package com.cyveren.sainsmart.widget.swipemenu;

import android.content.Context;
import android.graphics.drawable.Drawable;

/**
 * One button of a swipe menu: its title, text size (sp) and colour, background and width (px).
 */
public class SwipeMenuItem {

    /**
     * Kept only to resolve title resources to strings when setTitle is called.
     */
    final Context context;
    Drawable background;
    int width;
    int titleSize;
    int titleColor;
    String title;

    public SwipeMenuItem(Context context) {
        this.context = context;
    }

    public void setBackground(Drawable background) {
        this.background = background;
    }

    /**
     * A width of 0 gives the button no visible width and adds nothing to the row's menu width.
     */
    public void setWidth(int width) {
        this.width = width;
    }

    public void setTitleSize(int titleSize) {
        this.titleSize = titleSize;
    }

    public void setTitle(int titleRes) {
        this.title = context.getString(titleRes);
    }

    public void setTitleColor(int titleColor) {
        this.titleColor = titleColor;
    }
}
