/*
 * Keyboard action listener on the register form. It calls attemptRegister on a Send action or an
 * Enter key, the same action as the submit button.
 */
package com.cyveren.sainsmart.module.user;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

class RegisterEditorActionListener implements TextView.OnEditorActionListener {

    final UserRegisterActivity activity;

    RegisterEditorActionListener(final UserRegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, final KeyEvent event) {
        // The event may be null for IME actions, hence the null check first.
        if (actionId == EditorInfo.IME_ACTION_SEND ||
                (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
            activity.attemptRegister();
        }
        // False leaves the action unconsumed.
        return false;
    }

}
