/*
 * Click handler bound to one cart fragment; any click, whatever the view, calls that fragment's
 * reload.
 */
package com.cyveren.sainsmart.module.cart;

import android.view.View;

class CartReloadClickListener implements View.OnClickListener {

    final CartFragment fragment;

    CartReloadClickListener(CartFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Retry action that asks the fragment to reload the cart.
     */
    @Override
    public void onClick(View v) {
        fragment.reload();
    }
}
