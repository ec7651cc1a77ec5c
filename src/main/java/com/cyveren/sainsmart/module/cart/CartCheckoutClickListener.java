/*
 * Opens the checkout screen on click by starting CheckoutActivity from the cart fragment's host
 * activity, keeping the Intent in the fragment's intent field.
 */
package com.cyveren.sainsmart.module.cart;

import android.content.Intent;
import android.view.View;

class CartCheckoutClickListener implements View.OnClickListener {

    final CartFragment fragment;

    CartCheckoutClickListener(CartFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.intent = new Intent(fragment.getActivity(), CheckoutActivity.class);
        fragment.startActivity(fragment.intent);
    }
}
