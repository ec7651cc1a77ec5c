/*
 * Defines the login MVP contract. The presenter starts or cancels a request, and the view receives
 * success or an error code string.
 */
package com.cyveren.sainsmart.module.user;

public interface LoginContract {
    interface LoginView {
        void showError(String errorCode);

        void onLoginSuccess();
    }

    interface LoginPresenter {
        void login(String account, String password);

        void cancel();
    }
}
