/*
 * Shows static payment information by loading a bundled HTML asset into a WebView with JavaScript
 * enabled and the page fitted to the screen width. The WebView is found and loaded in
 * onViewCreated, and getScrollView returns that same WebView as the fragment's scrolling view, so
 * it is null until onViewCreated has run.
 */
package com.cyveren.sainsmart.module.product;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.cyveren.sainsmart.R;
import com.cyveren.sainsmart.base.fragment.ScrollAbleFragment;

/**
 * This class are responsible for loading product payment information from the payment.html
 */
public class ProductPaymentInfoFragment extends ScrollAbleFragment {

    public static ProductPaymentInfoFragment newInstance() {
        return new ProductPaymentInfoFragment();
    }

    @Override
    protected void initViews() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_payment_info;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        paymentWebView = (WebView) findViewById(R.id.wv_payment);
        // Gives the WebView focus so it receives touch input.
        paymentWebView.requestFocusFromTouch();
        WebSettings webSettings = paymentWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setUseWideViewPort(true);//设置此属性，可任意比例缩放
        // Together with the wide viewport, overview mode zooms out until the page's full width
        // fits the view.
        webSettings.setLoadWithOverviewMode(true);
        paymentWebView.loadUrl("file:///android_asset/payment.html");
    }

    @Override
    public View getScrollView() {
        return paymentWebView;
    }

    WebView paymentWebView;
}
