package com.cyveren.sainsmart.module.user;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

class ForgotPwdEditorActionListener implements TextView.OnEditorActionListener {

    final UserForgotPwdActivity activity;

    ForgotPwdEditorActionListener(final UserForgotPwdActivity a) {
        activity = a;
    }

    @Override
    public boolean onEditorAction(final TextView tv, final int id, final KeyEvent e) {
        // Submits on the Send action or on Enter. The event can be null, so it is checked first.
        // Returns false.
        if (id == EditorInfo.IME_ACTION_SEND ||
                (e != null && e.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
            activity.sendResetEmail();
        }
        return false;
    }

}
