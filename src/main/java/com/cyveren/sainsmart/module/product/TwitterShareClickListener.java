/*
 * Handles the Twitter button in SharePopupWindow. It reports "twitter" to the share listener when
 * one is set and then always dismisses the window.
 */
package com.cyveren.sainsmart.module.product;

import android.view.View;

/**
 * 推特分享
 */
class TwitterShareClickListener implements View.OnClickListener {

    final SharePopupWindow owner;

    TwitterShareClickListener(SharePopupWindow owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        if (owner.shareListener != null) {
            owner.shareListener.onShare("twitter");
        }
        owner.dismiss();
    }
}
