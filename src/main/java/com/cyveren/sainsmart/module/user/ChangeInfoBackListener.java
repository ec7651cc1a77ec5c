/*
 * Sends the change-info screen's back control to onBackPressed, so it behaves like the system back
 * key.
 */
package com.cyveren.sainsmart.module.user;

import android.view.View;

class ChangeInfoBackListener implements View.OnClickListener {

    final UserChangeInfoActivity activity;

    ChangeInfoBackListener(final UserChangeInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View v) {
        activity.onBackPressed();
    }

}
