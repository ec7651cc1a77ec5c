package com.andview.refreshview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/** Stand-in (XRefreshView is not served): the scroll view to put inside an XRefreshView. */
public class XScrollView extends ScrollView {

    /**
     * This adds nothing to ScrollView, whereas the library's XScrollView reports its own scrolling
     * to XRefreshView.
     */
    public XScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
