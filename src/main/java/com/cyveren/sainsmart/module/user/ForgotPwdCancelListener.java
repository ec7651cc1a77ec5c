/*
 * Cancels the forgot-password screen's pending reset request when its dialog is cancelled, by
 * calling cancelRequest on that activity's presenter.
 */
package com.cyveren.sainsmart.module.user;

import android.content.DialogInterface;

class ForgotPwdCancelListener implements DialogInterface.OnCancelListener{
    final UserForgotPwdActivity activity;

    ForgotPwdCancelListener(UserForgotPwdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel(DialogInterface dialogInterface) {
        activity.presenter.cancelRequest();
    }
}
