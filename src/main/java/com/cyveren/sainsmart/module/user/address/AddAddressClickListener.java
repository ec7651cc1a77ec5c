/*
 * Opens AddressEditActivity without an "address" extra, unlike the edit path in
 * AddressItemClickListener, and waits for its result under REQUEST_ADD_ADDRESS; the new intent
 * also replaces the activity's shared intent field.
 */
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
        activity.intent = new Intent(activity.context, AddressEditActivity.class);
        activity.startActivityForResult(activity.intent, AddressManagerActivity.REQUEST_ADD_ADDRESS);
    }

}
