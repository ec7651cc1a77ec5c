/*
 * Sends a tap on the success screen's toolbar arrow to the activity's onBackPressed, just like the
 * system Back key.
 */
package com.cyveren.sainsmart.module.cart;

import android.view.View;

class CheckoutSuccessBackListener implements View.OnClickListener {
    final CheckoutSuccessActivity activity;

    CheckoutSuccessBackListener(CheckoutSuccessActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
