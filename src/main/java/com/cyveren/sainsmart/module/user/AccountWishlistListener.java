/*
 * Handles clicks on the wishlist entry. It checks for a current user first and then either shows a
 * toast or opens WishlistProductLvActivity.
 */
package com.cyveren.sainsmart.module.user;

import android.view.View;

import com.cyveren.sainsmart.R;
import com.cyveren.sainsmart.data.UserBean;
import com.cyveren.sainsmart.module.product.WishlistProductLvActivity;

class AccountWishlistListener implements View.OnClickListener {

    final UserAccountActivity activity;

    AccountWishlistListener(final UserAccountActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View v) {
        // A null user means nobody is logged in, so the screen shows the please-log-in hint
        // instead of opening an empty wishlist.
        if (UserBean.getCurrentUser() == null) {
            activity.getLoadingHelper().showToast(R.string.hint_please_login_first);
        } else {
            activity.getLoadingHelper().openActivity(WishlistProductLvActivity.class);
        }
    }
}
