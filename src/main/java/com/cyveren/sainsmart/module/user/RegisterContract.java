/*
 * Defines the registration MVP contract. The presenter submits four fields or cancels, and the
 * view receives success or an error code string.
 */
package com.cyveren.sainsmart.module.user;

public interface RegisterContract {
    interface RegisterView {
        void showError(String errorCode);

        void onRegisterSuccess();
    }

    interface RegisterPresenter {
        void register(String email, String password, String firstName, String lastName);

        void cancel();
    }
}
