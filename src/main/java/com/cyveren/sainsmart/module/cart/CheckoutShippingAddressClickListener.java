/*
 * Click handler for the shipping address row. It starts the address manager for a selection result
 * and stores the Intent in the activity's shared intent field, replacing the previous one. The
 * picked address comes back through the activity's onActivityResult under the shipping request
 * code.
 */
package com.cyveren.sainsmart.module.cart;

import android.content.Intent;
import android.view.View;

import com.cyveren.sainsmart.module.user.address.AddressManagerActivity;

class CheckoutShippingAddressClickListener implements View.OnClickListener {

    final CheckoutActivity activity;

    CheckoutShippingAddressClickListener(CheckoutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Once an order exists, the address can no longer be changed.
        if (activity.order != null) {
            return;
        }
        activity.intent = new Intent(activity.context, AddressManagerActivity.class);
        // The is_select extra is set exactly as in the billing handler, so both rows open the same
        // screen in the same mode.
        activity.intent.putExtra("is_select", true);
        // REQUEST_SHIPPING_ADDRESS tells this result apart from the billing address pick.
        activity.startActivityForResult(activity.intent, CheckoutActivity.REQUEST_SHIPPING_ADDRESS);
    }
}
