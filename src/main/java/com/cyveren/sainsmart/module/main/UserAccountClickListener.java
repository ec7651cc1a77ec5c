/*
 * Click listener that holds its MainActivity and, on each tap, asks the activity's loading helper
 * to open UserAccountActivity without any sign-in check.
 */
package com.cyveren.sainsmart.module.main;

import android.view.View;

import com.cyveren.sainsmart.module.user.UserAccountActivity;

class UserAccountClickListener implements View.OnClickListener {

    final   MainActivity    activity;

    UserAccountClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.getLoadingHelper()
                .openActivity(UserAccountActivity.class);
    }
}
