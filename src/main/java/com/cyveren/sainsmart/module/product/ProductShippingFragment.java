/*
 * Shows static shipping information by loading a bundled HTML asset into a WebView. onViewCreated
 * finds the WebView through the hosting activity, enables JavaScript and fits the page width to
 * the screen before loading. getScrollView returns that WebView, which stays null until
 * onViewCreated has run.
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
 * This class is responsible for loading the product shipping information from the shipping.html
 */
public class ProductShippingFragment extends ScrollAbleFragment {

    public static ProductShippingFragment newInstance() {
        return new ProductShippingFragment();
    }

    @Override
    protected void initViews() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_product_shipping;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Searches the activity's whole layout rather than only this fragment's view.
        shippingWebView = getActivity().findViewById(R.id.wv_shipping);
        shippingWebView.requestFocusFromTouch();
        WebSettings webSettings = shippingWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setUseWideViewPort(true);//设置此属性，可任意比例缩放
        // Together with the wide viewport, overview mode zooms out until the whole page width is
        // visible.
        webSettings.setLoadWithOverviewMode(true);
        shippingWebView.loadUrl("file:///android_asset/shipping.html");
    }

    @Override
    public View getScrollView() {
        return shippingWebView;
    }

    WebView shippingWebView;

}
