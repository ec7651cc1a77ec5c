/*
 * Serves as the address editor's toolbar navigation listener; a click calls onBackPressed, just as
 * the back key would.
 */
package com.cyveren.sainsmart.module.user.address;

import android.view.View;

class AddressEditBackListener implements View.OnClickListener {
    final AddressEditActivity activity;

    AddressEditBackListener(AddressEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
