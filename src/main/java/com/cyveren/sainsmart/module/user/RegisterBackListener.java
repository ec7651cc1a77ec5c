/*
 * Sends the register screen's back control to onBackPressed, like the system back key.
 */
package com.cyveren.sainsmart.module.user;

import android.view.View;

class RegisterBackListener implements View.OnClickListener {

    final UserRegisterActivity activity;

    RegisterBackListener(final UserRegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View v) {
        activity.onBackPressed();
    }

}
