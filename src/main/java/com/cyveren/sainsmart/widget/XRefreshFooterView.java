/*
 * Adds no behaviour to XRefreshViewFooter; it only offers the library footer under an app class
 * with a Context constructor.
 */
package com.cyveren.sainsmart.widget;

import android.content.Context;

import com.andview.refreshview.XRefreshViewFooter;

/**
 * The app's load-more footer for XRefreshView and ProductRecyclerAdapter: the refresh library's footer,
 * which says its state.
 */
public class XRefreshFooterView extends XRefreshViewFooter {

    public XRefreshFooterView(Context context) {
        super(context);
    }
}
