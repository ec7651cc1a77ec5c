/*
 * A header view for the refresh library's IHeaderCallBack that draws a fixed layout and does not
 * react to pull states. The state, move and refresh-time callbacks are empty, hide and show only
 * toggle visibility, and the reported height is whatever was last measured.
 */
package com.cyveren.sainsmart.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.andview.refreshview.callback.IHeaderCallBack;
import com.cyveren.sainsmart.R;

public class ProductInfoHeaderView extends LinearLayout implements IHeaderCallBack {
    public ProductInfoHeaderView(Context context) {
        super(context);
        initView(context);
    }

    public ProductInfoHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    @Override
    public void onStateNormal() {

    }

    @Override
    public void onStateReady() {

    }

    @Override
    public void onStateRefreshing() {

    }

    @Override
    public void onStateFinish() {

    }

    @Override
    public void onHeaderMove(double offSet, int rawHeight, int extendHeight) {

    }

    @Override
    public void setRefreshTime(long time) {

    }

    @Override
    public void hide() {
        setVisibility(View.GONE);
    }

    @Override
    public void show() {
        setVisibility(View.VISIBLE);
    }

    @Override
    public int getHeaderHeight() {
        // This is zero until the view has been measured at least once.
        return getMeasuredHeight();
    }

    /**
     * Both constructors call this, so the layout is in place before any callback arrives.
     */
    private void initView(Context context) {
        // With a non-null root the layout is attached to this view.
        LayoutInflater.from(context).inflate(
                R.layout.view_product_info_heard, this);
    }
}
