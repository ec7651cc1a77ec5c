/*
 * Implements the refresh library's header callbacks with a single centred text: each state
 * callback swaps in the matching hint string, and hide and show toggle visibility.
 */
package com.cyveren.sainsmart.widget;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

import com.andview.refreshview.callback.IHeaderCallBack;
import com.cyveren.sainsmart.R;

/**
 * The app's pull-to-refresh header for XRefreshView: a line saying what releasing will do, or
 * that a refresh is running or done. Hidden while nothing is pulled.
 */
public class XRefreshHeaderView extends TextView implements IHeaderCallBack {

    public XRefreshHeaderView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        setPadding(padding, padding, padding, padding);
        // Starts with the pull hint, the same text as the normal state.
        onStateNormal();
    }

    @Override
    public void hide() {
        setVisibility(GONE);
    }

    @Override
    public void show() {
        setVisibility(VISIBLE);
    }

    @Override
    public void onStateNormal() {
        setText(R.string.hint_pull_to_refresh);
    }

    @Override
    public void onStateReady() {
        setText(R.string.hint_release_to_refresh);
    }

    @Override
    public void onStateRefreshing() {
        setText(R.string.hint_refreshing);
    }

    @Override
    public void onStateFinish() {
        setText(R.string.hint_refreshed);
    }

    /**
     * The pull distance and the refresh time are ignored; the text changes only on state
     * callbacks.
     */
    @Override
    public void onHeaderMove(double offset, int rawHeight, int extendHeight) {
    }

    @Override
    public void setRefreshTime(long time) {
    }

    /**
     * Reports the height from the last measure, so it is 0 until the header has been measured.
     */
    @Override
    public int getHeaderHeight() {
        return getMeasuredHeight();
    }
}
