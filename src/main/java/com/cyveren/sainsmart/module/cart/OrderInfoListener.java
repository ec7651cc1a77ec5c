/*
 * Opens OrderInfoActivity for the order whose increment id the success screen received, then
 * finishes that screen. A missing id is passed on as null.
 */
package com.cyveren.sainsmart.module.cart;

import android.content.Intent;
import android.view.View;

import com.cyveren.sainsmart.module.order.OrderInfoActivity;

class OrderInfoListener implements View.OnClickListener {
    final CheckoutSuccessActivity activity;

    OrderInfoListener(CheckoutSuccessActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.intent = new Intent(activity, OrderInfoActivity.class);
        activity.intent.putExtra("increment_id", activity.incrementId);
        activity.startActivity(activity.intent);
        activity.finish();
    }
}
