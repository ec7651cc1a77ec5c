package com.cyveren.sainsmart.module.cart;

import android.content.Intent;
import android.view.View;

import com.cyveren.sainsmart.module.user.address.AddressManagerActivity;

class CheckoutAddressClickListener implements View.OnClickListener {

    final CheckoutActivity activity;

    CheckoutAddressClickListener(CheckoutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Once an order exists, the address can no longer be changed.
        if (activity.order != null) {
            return;
        }
        activity.intent = new Intent(activity.context, AddressManagerActivity.class);
        activity.intent.putExtra("is_select", true);
        // Request code 1000 tells this result apart from the 1004 used by the change button.
        activity.startActivityForResult(activity.intent, 1000);
    }
}
