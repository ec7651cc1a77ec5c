/*
 * Opens UserChangeInfoActivity from the account info screen, keeping the Intent in the activity's
 * intent field before starting it; no login check is made here.
 */
package com.cyveren.sainsmart.module.user;

import android.content.Intent;
import android.view.View;

class AccountChangeInfoListener implements View.OnClickListener {

    final UserAccountInfoActivity activity;

    AccountChangeInfoListener(final UserAccountInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View v) {
        activity.intent = new Intent(activity.context, UserChangeInfoActivity.class);
        activity.startActivity(activity.intent);
    }

}
