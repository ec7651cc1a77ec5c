/*
 * Opens UserRegisterActivity from the account screen through the loading helper; a click is
 * handled the same way whatever the login state.
 */
package com.cyveren.sainsmart.module.user;

import android.view.View;

class AccountRegisterListener implements View.OnClickListener {

    final UserAccountActivity activity;

    AccountRegisterListener(final UserAccountActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View v) {
        activity.getLoadingHelper().openActivity(UserRegisterActivity.class);
    }
}
