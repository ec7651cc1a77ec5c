package com.cyveren.sainsmart.module.user.address;

import android.content.Intent;
import android.view.View;

class AddAddressClickListener implements View.OnClickListener {
    final AddressManagerActivity activity;

    AddAddressClickListener(AddressManagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Request code 1000 marks a new address; edits of an existing one use 1001.
        activity.intent = new Intent(activity.context, AddressEditActivity.class);
        activity.startActivityForResult(activity.intent, 1000);
    }

}
