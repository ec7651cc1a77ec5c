package com.cyveren.sainsmart.module.user;

import android.view.View;

/**
 * Opens the forgot-password screen through the activity's loading helper.
 */
class LoginForgotPwdListener implements View.OnClickListener {

    final UserLoginActivity activity;

    LoginForgotPwdListener(final UserLoginActivity a) {
        activity = a;
    }

    @Override
    public void onClick(final View v) {
        activity.getLoadingHelper().openActivity(UserForgotPwdActivity.class);
    }

}
