/*
 * Pairs the forgot-password view and presenter: the presenter requests or cancels a reset, and the
 * view receives an error code or success.
 */
package com.cyveren.sainsmart.module.user;

public interface UserForgotPwdContract {

    interface ForgotPwdView {
        void showError(String errorCode);

        void onResetSuccess();
    }

    interface ForgotPwdPresenter {
        void requestReset(String email);

        void cancelRequest();
    }
}
