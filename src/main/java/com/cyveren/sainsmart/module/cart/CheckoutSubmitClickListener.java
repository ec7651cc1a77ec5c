/*
 * Passes a click on its view to CheckoutActivity.placeOrder.
 */
package com.cyveren.sainsmart.module.cart;

import android.view.View;

class CheckoutSubmitClickListener implements View.OnClickListener {

    final CheckoutActivity activity;

    CheckoutSubmitClickListener(CheckoutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.placeOrder();
    }
}
