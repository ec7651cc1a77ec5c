/*
 * Runs a search from the keyboard: the IME send action or an Enter key event triggers it, and only
 * non-empty text is searched.
 */
package com.cyveren.sainsmart.module.main;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

class SearchEditorActionListener implements TextView.OnEditorActionListener {

    final SearchProductFragment fragment;

    SearchEditorActionListener(SearchProductFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEND
                || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
            String keyword = fragment.searchEdit.getText().toString();
            if(!TextUtils.isEmpty(keyword)) {
                fragment.search(keyword);
            }
        }
        // Returning false leaves the event unconsumed, so the editor's default handling still
        // runs.
        return false;
    }
}
