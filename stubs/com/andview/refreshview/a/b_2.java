package com.andview.refreshview.a;

/**
 * Stand-in (XRefreshView is not served): what XRefreshView tells the custom header view it is
 * given (setCustomHeaderView), which implements this.
 */
public interface b_2 {

    /** Hide the header. */
    void a();

    /** Show the header. */
    void b();

    /** Pulled down, not far enough to refresh on release. */
    void c();

    /** Pulled far enough: releasing now refreshes. */
    void d();

    /** Refreshing. */
    void e();

    /** The refresh has ended. */
    void f();

    /**
     * The pull moved: offset is the part of the refresh distance pulled (1 = far enough),
     * rawHeight the refresh distance and extendHeight the distance pulled, both in pixels.
     */
    void a(double offset, int rawHeight, int extendHeight);

    /** Time of the last refresh, in milliseconds. */
    void setRefreshTime(long time);

    int getHeaderHeight();
}
