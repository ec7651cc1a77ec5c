/*
 * Starts UserResetPwdActivity from the account info screen, building the Intent from the
 * activity's context and storing it in the activity's intent field before calling startActivity.
 */
package com.cyveren.sainsmart.module.user;

import android.content.Intent;
import android.view.View;

class AccountResetPwdListener implements View.OnClickListener {

    final UserAccountInfoActivity activity;

    AccountResetPwdListener(final UserAccountInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View v) {
        activity.intent = new Intent(activity.context, UserResetPwdActivity.class);
        activity.startActivity(activity.intent);
    }

}
