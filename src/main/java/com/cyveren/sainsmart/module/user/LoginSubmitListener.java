/*
 * Login button handler; each click calls the activity's attemptLogin.
 */
package com.cyveren.sainsmart.module.user;

import android.view.View;

class LoginSubmitListener implements View.OnClickListener {

    final UserLoginActivity activity;

    LoginSubmitListener(final UserLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View v) {
        activity.attemptLogin();
    }

}
