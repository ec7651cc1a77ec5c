package com.cyveren.sainsmart.module.user;

/**
 * Contract between the register screen and its presenter.
 */
public interface RegisterContract {
    interface RegisterView {
        void showError(String errorTxt);

        void onRegisterSuccess();
    }

    interface RegisterPresenter {
        void register(String account, String password, String confirmPassword, String invitationCode);

        void cancel();
    }
}
