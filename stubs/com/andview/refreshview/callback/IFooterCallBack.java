package com.andview.refreshview.callback;

/**
 * Stand-in (XRefreshView is not served): what XRefreshView tells the load-more footer view,
 * given by XRefreshView.setCustomFooterView or the recycler adapter's setFooterView, which
 * implements this.
 */
public interface IFooterCallBack {

    /** Show or hide the footer (load-more enabled or not). */
    void show(boolean show);

    /** Idle: more can be loaded by scrolling to the end. */
    void onStateReady();

    /** Loading more. */
    void onStateRefreshing();

    /** Everything is loaded: nothing more comes. */
    void onStateComplete();
}
