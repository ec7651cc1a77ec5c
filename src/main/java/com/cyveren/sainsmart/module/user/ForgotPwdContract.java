package com.cyveren.sainsmart.module.user;

/**
 * Contract for the forgot-password screen. Errors are passed as string resource ids.
 */
public interface ForgotPwdContract {
    interface ForgotPwdView {
        void showError(int errorTxt);

        void onRequestSent();
    }

    interface ForgotPwdPresenter {
        void submitRequest(String account, String verificationCode);
    }
}
