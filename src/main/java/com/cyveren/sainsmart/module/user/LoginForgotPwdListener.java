/*
 * Opens UserForgotPwdActivity from the login screen through the loading helper, without leaving
 * the login screen's own state.
 */
package com.cyveren.sainsmart.module.user;

import android.view.View;

class LoginForgotPwdListener implements View.OnClickListener {

    final UserLoginActivity activity;

    LoginForgotPwdListener(final UserLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View v) {
        activity.getLoadingHelper().openActivity(UserForgotPwdActivity.class);
    }

}
