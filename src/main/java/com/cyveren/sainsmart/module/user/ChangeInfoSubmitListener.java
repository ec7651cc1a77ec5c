/*
 * Submit button handler for the change-info form; each click calls the activity's saveUserInfo.
 */
package com.cyveren.sainsmart.module.user;

import android.view.View;

class ChangeInfoSubmitListener implements View.OnClickListener {

    final UserChangeInfoActivity activity;

    ChangeInfoSubmitListener(final UserChangeInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View v) {
        activity.saveUserInfo();
    }

}
