/*
 * Serves one activity or fragment, and its progress dialog is created at construction and bound to
 * that activity. wrap must run before showState, getState or setEmptyContent, because states is
 * null until then. Each later wrap replaces the states. The states array always holds content,
 * empty, failed and progress in that order. The retry listener is found by that order.
 */
package com.cyveren.sainsmart;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.andview.refreshview.XRefreshView;
import com.cyveren.sainsmart.module.user.UserLoginActivity;

/**
 * What BaseActivity and BaseFragment hand out through getLoadingHelper(): a progress dialog, short
 * messages and screen starts. It also holds the state views (content, empty, failed, progress) the
 * bases switch between.
 */
public class LoadingHelper {

    private final Activity activity;
    private final ProgressDialog dialog;
    /**
     * Index 2 is always view_failed; wrap relies on this order when it attaches the retry
     * listener.
     */
    private View[] states;

    public LoadingHelper(Activity activity) {
        this.activity = activity;
        dialog = new ProgressDialog(activity);
    }

    /**
     * Inflates the state views and puts the layout inside view_content; a layout that holds its own
     * four state views is used as it is. A tap on view_failed runs retry.
     */
    View wrap(LayoutInflater inflater, ViewGroup parent, int layoutId, View.OnClickListener retry) {
        // Inflated against parent for its layout params but not attached, so the caller decides
        // where the result goes.
        View root = inflater.inflate(layoutId, parent, false);
        if (root.findViewById(R.id.view_content) == null) {
            View screen = root;
            root = inflater.inflate(R.layout.view_state, parent, false);
            XRefreshView content = (XRefreshView) root.findViewById(R.id.view_content);
            // Pull-to-refresh is off only for layouts wrapped here; a layout with its own
            // view_content keeps its own setting.
            content.setPullRefreshEnable(false);
            content.addView(screen);
        }
        states = new View[]{root.findViewById(R.id.view_content), root.findViewById(R.id.view_empty),
                root.findViewById(R.id.view_failed), root.findViewById(R.id.view_progress)};
        states[2].setOnClickListener(retry);
        return root;
    }

    /**
     * Shows the state view with this id and hides the other three.
     */
    void showState(int id) {
        for (View state : states) {
            // An id that matches none of the four hides all of them.
            state.setVisibility(state.getId() == id ? View.VISIBLE : View.GONE);
        }
    }

    View getState(int id) {
        for (View state : states) {
            if (state.getId() == id) {
                return state;
            }
        }
        // Null for any id that is not one of the four state views.
        return null;
    }

    /**
     * view_empty must be a TextView, or this throws ClassCastException.
     */
    void setEmptyContent(int textRes) {
        ((TextView) getState(R.id.view_empty)).setText(textRes);
    }

    public void showToast(int textRes) {
        Toast.makeText(activity, textRes, Toast.LENGTH_SHORT).show();
    }

    /**
     * An empty text shows the progress dialog; any other text is shown as a short message.
     */
    public void showMessage(String text) {
        // TextUtils.isEmpty is true for null and for a zero-length string: showMessage(null) opens
        // the progress dialog with no message, and showMessage("Saved") shows a toast.
        if (TextUtils.isEmpty(text)) {
            showProgress(text);
        } else {
            Toast.makeText(activity, text, Toast.LENGTH_SHORT).show();
        }
    }

    public void showProgress(String text) {
        dialog.setMessage(text);
        // The dialog stays up until dismiss() is called.
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public void setCancelable(boolean cancelable) {
        dialog.setCancelable(cancelable);
    }

    public void setOnCancelListener(DialogInterface.OnCancelListener listener) {
        // Fires when the user cancels the dialog while it is cancelable, not when dismiss() is
        // called.
        dialog.setOnCancelListener(listener);
    }

    public void openActivity(Class<?> screen) {
        activity.startActivity(new Intent(activity, screen));
    }

    /**
     * Asks for a login first: opens the login screen, which goes on to the target named by code
     * (its TARGET_MAIN, TARGET_ORDERS, TARGET_WISHLIST or TARGET_ADDRESSES) once logged in.
     */
    public void openActivityForResult(int code) {
        Intent intent = new Intent(activity, UserLoginActivity.class);
        // The same code is both the "to" extra and the request code, so onActivityResult receives
        // the number the login screen was given.
        intent.putExtra("to", code);
        activity.startActivityForResult(intent, code);
    }
}
