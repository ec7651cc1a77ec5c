/*
 * Provides the change-password screen. attemptReset checks the three fields locally, then hands
 * them to ResetPwdPresenterImpl and shows the loading message. The presenter's callbacks,
 * showError and onResetSuccess, dismiss that message. attemptReset relies on initViews having run,
 * since the presenter and input fields are set there.
 */
package com.cyveren.sainsmart.module.user;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.cyveren.sainsmart.BaseActivity;
import com.cyveren.sainsmart.R;

/**
 * Screen to reset the password
 */
public class UserResetPwdActivity extends BaseActivity implements ResetPwdContract.ResetPwdView {

    ResetPwdContract.ResetPwdPresenter presenter;

    EditText currentPasswordInput;

    EditText newPasswordInput;

    EditText confirmPasswordInput;

    View resetButton;

    @Override
    protected void onCreate(final Bundle b) {
        super.onCreate(b);

        // The layout must contain et_current_password, et_new_password, et_confirmation and
        // bt_reset, which initViews looks up.
        setContentView(R.layout.activity_user_change_pwd);
    }

    @Override
    protected void initViews() {
        presenter = new ResetPwdPresenterImpl(this);

        setToolbarTitle(R.string.prompt_reset);
        toolbar.setNavigationIcon(R.drawable.ic_keyboard_arrow_left_white_24dp);
        setToolbar(toolbar);
        toolbar.setNavigationOnClickListener(new ResetPwdBackListener(this));
        currentPasswordInput = findViewById(R.id.et_current_password);
        newPasswordInput = findViewById(R.id.et_new_password);
        confirmPasswordInput = findViewById(R.id.et_confirmation);
        resetButton = findViewById(R.id.bt_reset);
        resetButton.setOnClickListener(new ResetPwdSubmitListener(this));
        // Only the confirmation field submits from the keyboard; the other two fields use default
        // editor actions.
        confirmPasswordInput.setOnEditorActionListener(new ResetPwdEditorActionListener(this));
    }

    @Override
    public void showError(int stringRes) {
        // Dismiss comes first so the loading message does not stay over the error toast.
        getLoadingHelper().dismiss();
        getLoadingHelper().showToast(stringRes);
    }

    @Override
    public void onResetSuccess() {
        getLoadingHelper().dismiss();
        getLoadingHelper().showToast(R.string.success_reset_password);
        // After a successful reset the screen closes itself.
        onBackPressed();
    }

    /**
     * Inputs are trimmed, then checked in order: current password present, new password at least 6
     * characters, confirmation equal to the new password. The first failure shows its toast and
     * stops. For example, " abc123 " trims to 6 characters and passes, while "abc12" fails the
     * length check.
     */
    void attemptReset() {
        String currentPassword = currentPasswordInput.getText().toString().trim();
        String password = newPasswordInput.getText().toString().trim();
        String confirm = confirmPasswordInput.getText().toString().trim();

        if (TextUtils.isEmpty(currentPassword)) {
            getLoadingHelper().showToast(R.string.error_missing_current_password);
        } else if (password.length() < 6) {
            getLoadingHelper().showToast(R.string.error_password_format);
        } else if (!confirm.equals(password)) {
            getLoadingHelper().showToast(R.string.error_confirmation);
        } else {
            // The request is sent before the loading message is shown; both callbacks dismiss that
            // message.
            presenter.resetPassword(currentPassword, password, confirm);
            getLoadingHelper().showMessage("");
        }
    }
}
