/*
 * Makes a click on its view close ShippingMethodSelectActivity as the back button would, without
 * choosing a method.
 */
package com.cyveren.sainsmart.module.cart;

import android.view.View;

class ShippingBackClickListener implements View.OnClickListener {

    final ShippingMethodSelectActivity activity;

    ShippingBackClickListener(ShippingMethodSelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
