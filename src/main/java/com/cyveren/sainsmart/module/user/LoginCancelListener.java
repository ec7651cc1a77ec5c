package com.cyveren.sainsmart.module.user;

import android.content.DialogInterface;

/**
 * Cancelling the dialog cancels the login through the presenter.
 */
class LoginCancelListener implements DialogInterface.OnCancelListener {

    final UserLoginActivity activity;

    LoginCancelListener(final UserLoginActivity a) {
        activity = a;
    }

    @Override
    public void onCancel(final DialogInterface i) {
        activity.presenter.cancel();
    }
}
