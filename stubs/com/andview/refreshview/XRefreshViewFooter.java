package com.andview.refreshview;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

/** Stand-in (XRefreshView is not served): a plain load-more footer that says its state. */
public class XRefreshViewFooter extends TextView implements com.andview.refreshview.callback.IFooterCallBack {

    public XRefreshViewFooter(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        setPadding(padding, padding, padding, padding);
        onStateReady();
    }

    @Override
    public void show(boolean show) {
        setVisibility(show ? VISIBLE : GONE);
    }

    @Override
    public void onStateReady() {
        // These are fixed English texts on a plain TextView, whereas the library's footer is a
        // layout that also shows a progress bar while loading.
        setText("Scroll for more");
    }

    @Override
    public void onStateRefreshing() {
        setText("Loading…");
    }

    @Override
    public void onStateComplete() {
        setText("No more");
    }
}
