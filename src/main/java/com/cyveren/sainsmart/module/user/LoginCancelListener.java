/*
 * On the login screen, cancelling the dialog unsubscribes the pending login through the presenter,
 * so its result no longer reaches the view.
 */
package com.cyveren.sainsmart.module.user;

import android.content.DialogInterface;

class LoginCancelListener implements DialogInterface.OnCancelListener {

    final UserLoginActivity activity;

    LoginCancelListener(final UserLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel(final DialogInterface dialog) {
        activity.presenter.cancel();
    }
}
