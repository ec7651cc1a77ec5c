/*
 * Back button on WishlistProductLvActivity: a click runs the activity's onBackPressed, as the
 * system back key would.
 */
package com.cyveren.sainsmart.module.product;

import android.view.View;

class WishlistBackClickListener implements View.OnClickListener {

    final WishlistProductLvActivity owner;

    WishlistBackClickListener(WishlistProductLvActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.onBackPressed();
    }
}
