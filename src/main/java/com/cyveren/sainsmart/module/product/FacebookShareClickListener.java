/*
 * Handles the Facebook button in SharePopupWindow. It reports "facebook" to the window's share
 * listener, if one is set, and then closes the window.
 */
package com.cyveren.sainsmart.module.product;

import android.view.View;

/**
 * Facebook分享
 */
class FacebookShareClickListener implements View.OnClickListener {

    final SharePopupWindow owner;

    FacebookShareClickListener(SharePopupWindow owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        if (owner.shareListener != null) {
            owner.shareListener.onShare("facebook");
        }
        owner.dismiss();
    }
}
