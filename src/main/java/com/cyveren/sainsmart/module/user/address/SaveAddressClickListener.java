/*
 * Relays a click on the save button to the editor's saveAddress, which validates the form before
 * anything is sent.
 */
package com.cyveren.sainsmart.module.user.address;

import android.view.View;

class SaveAddressClickListener implements View.OnClickListener {
    final AddressEditActivity activity;

    SaveAddressClickListener(AddressEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.saveAddress();
    }
}
