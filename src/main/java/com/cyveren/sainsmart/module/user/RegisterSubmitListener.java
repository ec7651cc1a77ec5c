/*
 * Register button handler; each click calls the activity's attemptRegister.
 */
package com.cyveren.sainsmart.module.user;

import android.view.View;

class RegisterSubmitListener implements View.OnClickListener {

    final UserRegisterActivity activity;

    RegisterSubmitListener(final UserRegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View v) {
        activity.attemptRegister();
    }

}
