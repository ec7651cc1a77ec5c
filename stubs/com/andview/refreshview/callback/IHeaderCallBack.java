package com.andview.refreshview.callback;

/**
 * Stand-in (XRefreshView is not served): what XRefreshView tells the custom header view it is
 * given (setCustomHeaderView), which implements this.
 */
public interface IHeaderCallBack {

    /** Hide the header. */
    void hide();

    /** Show the header. */
    void show();

    /** Pulled down, not far enough to refresh on release. */
    void onStateNormal();

    /** Pulled far enough: releasing now refreshes. */
    void onStateReady();

    /** Refreshing. */
    void onStateRefreshing();

    /** The refresh has ended. */
    void onStateFinish();

    /**
     * The pull moved: offset is the part of the refresh distance pulled (1 = far enough),
     * rawHeight the refresh distance and extendHeight the distance pulled, both in pixels.
     */
    void onHeaderMove(double offset, int rawHeight, int extendHeight);

    /** Time of the last refresh, in milliseconds. */
    void setRefreshTime(long time);

    int getHeaderHeight();
}
