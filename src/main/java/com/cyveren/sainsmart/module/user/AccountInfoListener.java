/*
 * Opens UserAccountInfoActivity when a user is logged in; with no current user a click does
 * nothing and shows no toast, unlike the orders and address handlers.
 */
package com.cyveren.sainsmart.module.user;

import android.view.View;

import com.cyveren.sainsmart.data.UserBean;

class AccountInfoListener implements View.OnClickListener {

    final UserAccountActivity activity;

    AccountInfoListener(final UserAccountActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View v) {
        if (UserBean.getCurrentUser() != null) {
            activity.getLoadingHelper().openActivity(UserAccountInfoActivity.class);
        }
    }

}
