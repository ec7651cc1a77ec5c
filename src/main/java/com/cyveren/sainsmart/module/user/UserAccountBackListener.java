/*
 * Sends the account screen's back control to onBackPressed, like the system back key.
 */
package com.cyveren.sainsmart.module.user;

import android.view.View;

class UserAccountBackListener implements View.OnClickListener {

    final UserAccountActivity activity;

    UserAccountBackListener(final UserAccountActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View v) {
        activity.onBackPressed();
    }

}
