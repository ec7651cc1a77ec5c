/*
 * Forwards clicks on whatever view it is set on to the owning WishlistProductLvActivity's
 * deleteSelected; it keeps no state besides that activity.
 */
package com.cyveren.sainsmart.module.product;

import android.view.View;

class WishlistDeleteClickListener implements View.OnClickListener {

    final WishlistProductLvActivity owner;

    WishlistDeleteClickListener(WishlistProductLvActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        // The bottom bar's delete button removes the selected products.
        owner.deleteSelected();
    }
}
