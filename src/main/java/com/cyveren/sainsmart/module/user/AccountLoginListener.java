/*
 * Opens UserLoginActivity from the account screen through the loading helper, whether or not a
 * user is already logged in.
 */
package com.cyveren.sainsmart.module.user;

import android.view.View;

class AccountLoginListener implements View.OnClickListener {

    final UserAccountActivity activity;

    AccountLoginListener(final UserAccountActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View v) {
        activity.getLoadingHelper().openActivity(UserLoginActivity.class);
    }
}
