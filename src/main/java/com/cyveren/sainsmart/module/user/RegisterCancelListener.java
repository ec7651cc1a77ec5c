/*
 * On the register screen, cancelling the dialog unsubscribes the pending registration through the
 * presenter, so its result no longer reaches the view.
 */
package com.cyveren.sainsmart.module.user;

import android.content.DialogInterface;

class RegisterCancelListener implements DialogInterface.OnCancelListener {

    final UserRegisterActivity activity;

    RegisterCancelListener(final UserRegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel(final DialogInterface dialog) {
        activity.presenter.cancel();
    }

}
