package com.cyveren.sainsmart.module.main;

import android.view.View;

import com.cyveren.sainsmart.data.UserBean;
import com.cyveren.sainsmart.module.product.WishlistProductLvActivity;
import com.cyveren.sainsmart.module.user.UserLoginActivity;

class WishlistClickListener implements View.OnClickListener {

    final   MainActivity    activity;

    WishlistClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Signed-in users go straight to the wishlist; otherwise the helper is asked for a result
        // under the login target TARGET_WISHLIST.
        if (UserBean.getCurrentUser() != null) {
            activity.getLoadingHelper()
                    .openActivity(WishlistProductLvActivity.class);
        } else {
            activity.getLoadingHelper()
                    .openActivityForResult(UserLoginActivity.TARGET_WISHLIST);
        }
    }
}
