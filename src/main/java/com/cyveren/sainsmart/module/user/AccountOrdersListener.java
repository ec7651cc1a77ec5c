/*
 * Handles clicks on the orders entry. With no current user it shows the please-log-in toast and
 * stays on the screen; otherwise it opens OrderListActivity.
 */
package com.cyveren.sainsmart.module.user;

import android.view.View;

import com.cyveren.sainsmart.R;
import com.cyveren.sainsmart.data.UserBean;
import com.cyveren.sainsmart.module.order.OrderListActivity;

class AccountOrdersListener implements View.OnClickListener {

    final UserAccountActivity activity;

    AccountOrdersListener(final UserAccountActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View v) {
        // The check is made per click, so the handler follows login and logout without being
        // rebound.
        if (UserBean.getCurrentUser() == null) {
            activity.getLoadingHelper().showToast(R.string.hint_please_login_first);
        }else {
            activity.getLoadingHelper().openActivity(OrderListActivity.class);
        }
    }

}
