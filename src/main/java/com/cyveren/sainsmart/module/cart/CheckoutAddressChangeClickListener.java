package com.cyveren.sainsmart.module.cart;

import android.content.Intent;
import android.view.View;

import com.cyveren.sainsmart.module.user.address.AddressManagerActivity;

class CheckoutAddressChangeClickListener implements View.OnClickListener {

    final CheckoutActivity activity;

    CheckoutAddressChangeClickListener(CheckoutActivity activity) {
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
        // Request code 1004 tells this result apart from the 1000 used by the address button.
        activity.startActivityForResult(activity.intent, 1004);
    }
}
