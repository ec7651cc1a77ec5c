/*
 * Click handler for the checkout coupon action. It reads the activity's order field on every click
 * to decide whether to call CheckoutActivity.applyCoupon.
 */
package com.cyveren.sainsmart.module.cart;

import android.view.View;

class CheckoutApplyCouponClickListener implements View.OnClickListener {

    final CheckoutActivity activity;

    CheckoutApplyCouponClickListener(CheckoutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Ignored once an order exists; otherwise the activity applies the coupon.
        if (activity.order != null) {
            return;
        }
        activity.applyCoupon();
    }
}
