package com.cyveren.sainsmart.widget;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

import com.cyveren.sainsmart.R;

/**
 * The app's pull-to-refresh header for XRefreshView: a line saying what releasing will do, or
 * that a refresh is running or done. Hidden while nothing is pulled.
 */
public class XRefreshHeaderView extends TextView implements com.andview.refreshview.a.b_2 {

    public XRefreshHeaderView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        setPadding(padding, padding, padding, padding);
        c();
    }

    @Override
    public void a() {
        setVisibility(GONE);
    }

    @Override
    public void b() {
        setVisibility(VISIBLE);
    }

    @Override
    public void c() {
        setText(R.string.hint_pull_to_refresh);
    }

    @Override
    public void d() {
        setText(R.string.hint_release_to_refresh);
    }

    @Override
    public void e() {
        setText(R.string.hint_refreshing);
    }

    @Override
    public void f() {
        setText(R.string.hint_refreshed);
    }

    @Override
    public void a(double offset, int rawHeight, int extendHeight) {
    }

    @Override
    public void setRefreshTime(long time) {
    }

    @Override
    public int getHeaderHeight() {
        return getMeasuredHeight();
    }
}
