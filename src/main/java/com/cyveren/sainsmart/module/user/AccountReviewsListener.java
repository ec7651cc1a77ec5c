/*
 * Handles clicks on the reviews entry. Without a current user it only shows the please-log-in
 * toast; with one it opens UserProductReviewsActivity through the loading helper.
 */
package com.cyveren.sainsmart.module.user;

import android.view.View;

import com.cyveren.sainsmart.R;
import com.cyveren.sainsmart.data.UserBean;

class AccountReviewsListener implements View.OnClickListener {

    final UserAccountActivity activity;

    AccountReviewsListener(final UserAccountActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View v) {
        if (UserBean.getCurrentUser() == null) {
            activity.getLoadingHelper().showToast(R.string.hint_please_login_first);
        }else {
            activity.getLoadingHelper().openActivity(UserProductReviewsActivity.class);
        }

    }
}
