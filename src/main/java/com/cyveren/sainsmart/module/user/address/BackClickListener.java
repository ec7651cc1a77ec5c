/*
 * Makes a tap on its view act like the system Back key on the address manager screen, through
 * onBackPressed.
 */
package com.cyveren.sainsmart.module.user.address;

import android.view.View;

class BackClickListener implements View.OnClickListener {
    final AddressManagerActivity activity;

    BackClickListener(AddressManagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }

}
