/*
 * Routes the account info screen's back control to onBackPressed, so it behaves like the system
 * back key.
 */
package com.cyveren.sainsmart.module.user;

import android.view.View;

class AccountInfoBackListener implements View.OnClickListener {

    final UserAccountInfoActivity activity;

    AccountInfoBackListener(final UserAccountInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View v) {
        activity.onBackPressed();
    }

}
