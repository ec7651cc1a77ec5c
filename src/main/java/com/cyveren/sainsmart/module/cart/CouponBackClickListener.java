/*
 * Makes a click on its view close InputCouponCodeActivity as the back button would, without
 * setting a result.
 */
package com.cyveren.sainsmart.module.cart;

import android.view.View;

class CouponBackClickListener implements View.OnClickListener {

    final InputCouponCodeActivity activity;

    CouponBackClickListener(InputCouponCodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
