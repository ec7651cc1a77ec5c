/*
 * Makes a click on its view behave like the system back button for CheckoutActivity.
 */
package com.cyveren.sainsmart.module.cart;

import android.view.View;

class CheckoutBackClickListener implements View.OnClickListener {

    final CheckoutActivity activity;

    CheckoutBackClickListener(CheckoutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
