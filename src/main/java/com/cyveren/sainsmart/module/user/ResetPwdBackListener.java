/*
 * Sends the reset-password screen's back control to onBackPressed, like the system back key.
 */
package com.cyveren.sainsmart.module.user;

import android.view.View;

class ResetPwdBackListener implements View.OnClickListener {

    final UserResetPwdActivity activity;

    ResetPwdBackListener(final UserResetPwdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View v) {
        activity.onBackPressed();
    }

}
