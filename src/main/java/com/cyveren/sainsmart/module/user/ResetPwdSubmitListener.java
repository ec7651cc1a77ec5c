/*
 * Reset button handler; each click calls the activity's attemptReset.
 */
package com.cyveren.sainsmart.module.user;

import android.view.View;

class ResetPwdSubmitListener implements View.OnClickListener {

    final UserResetPwdActivity activity;

    ResetPwdSubmitListener(final UserResetPwdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View v) {
        activity.attemptReset();
    }

}
