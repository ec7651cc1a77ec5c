/*
 * Turns a click on its view into the login activity's onBackPressed, so the view behaves like the
 * back key.
 */
package com.cyveren.sainsmart.module.user;

import android.view.View;

class LoginBackClickListener implements View.OnClickListener {
    final UserLoginActivity activity;

    LoginBackClickListener(UserLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
