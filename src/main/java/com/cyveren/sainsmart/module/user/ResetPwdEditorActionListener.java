/*
 * Keyboard action listener on the reset form's confirmation field. It calls attemptReset on a Send
 * action or an Enter key.
 */
package com.cyveren.sainsmart.module.user;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

class ResetPwdEditorActionListener implements TextView.OnEditorActionListener {

    final UserResetPwdActivity activity;

    ResetPwdEditorActionListener(final UserResetPwdActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(final TextView v, final int actionId, final KeyEvent event) {
        // The event can be null for IME actions, so it is checked before its key code is read.
        if (actionId == EditorInfo.IME_ACTION_SEND ||
                (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
            activity.attemptReset();
        }
        // False leaves the action unconsumed.
        return false;
    }

}
