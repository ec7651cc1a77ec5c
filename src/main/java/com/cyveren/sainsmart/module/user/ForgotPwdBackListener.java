/*
 * Sends the forgot-password screen's back control to onBackPressed, like the system back key.
 */
package com.cyveren.sainsmart.module.user;

import android.view.View;

class ForgotPwdBackListener implements View.OnClickListener {

    final UserForgotPwdActivity activity;

    ForgotPwdBackListener(final UserForgotPwdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View v) {
        activity.onBackPressed();
    }

}
