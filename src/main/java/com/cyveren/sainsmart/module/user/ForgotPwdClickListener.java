/*
 * Relays a click on its view to the forgot-password activity's sendResetEmail, so the sending
 * logic stays in the activity.
 */
package com.cyveren.sainsmart.module.user;

import android.view.View;

class ForgotPwdClickListener implements View.OnClickListener {
    final UserForgotPwdActivity activity;

    ForgotPwdClickListener(UserForgotPwdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.sendResetEmail();
    }
}
