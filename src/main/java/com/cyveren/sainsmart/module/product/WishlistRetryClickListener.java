package com.cyveren.sainsmart.module.product;

import android.view.View;

class WishlistRetryClickListener implements View.OnClickListener {

    final WishlistProductLvActivity owner;

    WishlistRetryClickListener(WishlistProductLvActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        // Retry is handed entirely to owner.reload().
        owner.reload();
    }
}
