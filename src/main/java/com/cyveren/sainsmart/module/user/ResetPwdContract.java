/*
 * Defines the password-reset MVP contract. The presenter takes three password fields, and the view
 * gets success or a message resource id.
 */
package com.cyveren.sainsmart.module.user;

public interface ResetPwdContract {
    interface ResetPwdView {
        void showError(int messageId);

        void onResetSuccess();
    }

    interface ResetPwdPresenter {
        void resetPassword(String currentPassword, String pwd, String confirmPassword);
    }
}
