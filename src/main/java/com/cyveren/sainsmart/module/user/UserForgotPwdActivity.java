/*
 * Collects an email address for a password reset. sendResetEmail checks the format, asks
 * ForgotPwdPresenterImpl for the reset and shows a progress dialog until a callback dismisses it.
 * On success the screen shows a confirmation and finishes; on any error it stays open for another
 * try.
 */
package com.cyveren.sainsmart.module.user;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.cyveren.sainsmart.BaseActivity;
import com.cyveren.sainsmart.R;
import com.cyveren.sainsmart.util.FormatUtils;

public class UserForgotPwdActivity extends BaseActivity implements UserForgotPwdContract.ForgotPwdView {

    EditText emailField;

    View sendButton;
    UserForgotPwdContract.ForgotPwdPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_forgot_pwd);
    }


    @Override
    protected void initViews() {
        presenter = new ForgotPwdPresenterImpl(this);

        setToolbarTitle(R.string.prompt_forgot_password);
        toolbar.setNavigationIcon(R.drawable.ic_keyboard_arrow_left_white_24dp);
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(new ForgotPwdBackListener(this));
        emailField = findViewById(R.id.et_username);
        sendButton = findViewById(R.id.bt_send);

        emailField.setOnEditorActionListener(new ForgotPwdEditorActionListener(this));
        sendButton.setOnClickListener(new ForgotPwdClickListener(this));

        // Cancelling the loading dialog is routed to ForgotPwdCancelListener, which is handed this
        // activity.
        getLoadingHelper().setOnCancelListener(new ForgotPwdCancelListener(this));
    }

    @Override
    public void showError(String errorCode) {
        // errorCode is not inspected; every failure shows the same network-error message.
        getLoadingHelper().dismiss();
        getLoadingHelper().showToast(R.string.error_network);
    }

    @Override
    public void onResetSuccess() {
        getLoadingHelper().dismiss();
        getLoadingHelper().showToast(R.string.success_send_forgot_password);

        finish();
    }

    void sendResetEmail() {

        String email = emailField.getText().toString().trim();

        // The FormatUtils email check is the only guard before the request; an address it rejects
        // gives a toast and sends nothing.
        if (!FormatUtils.isValidEmail(email)) {
            getLoadingHelper().showToast(R.string.error_email_format);
        } else {
            presenter.requestReset(email);
            getLoadingHelper().showProgress("");
        }
    }
}
