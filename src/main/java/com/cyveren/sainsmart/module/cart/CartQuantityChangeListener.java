/*
 * Connects the cart adapter's quantity callback to the cart fragment. It forwards the item id and
 * the new quantity to the fragment's presenter, then raises a progress on the fragment's loading
 * helper. Only the id is taken from the item, and the item itself is left unchanged.
 */
package com.cyveren.sainsmart.module.cart;

import com.cyveren.sainsmart.adapter.CartAdapter;
import com.cyveren.sainsmart.data.CartItemBean;

class CartQuantityChangeListener implements CartAdapter.OnCartItemChangeListener {

    final CartFragment fragment;

    CartQuantityChangeListener(CartFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Sends the new quantity and blocks the screen with a non-cancelable loading until the
     * response arrives.
     */
    @Override
    public void onQuantityChanged(final CartItemBean item, int quantity) {
        fragment.presenter.updateItemQuantity(item.getItem_id(), quantity);
        fragment.getLoadingHelper().showProgress("");
        fragment.getLoadingHelper().setCancelable(false);
    }
}
