/*
 * Pairs the view the change-info presenter reports to with the presenter the screen calls:
 * saveUserInfo goes in, then onUserInfoSaved or showError comes out.
 */
package com.cyveren.sainsmart.module.user;

/**
 * Contract for the change-info screen (first and last name). Errors are passed as string resource ids.
 */
public interface ChangeInfoContract {
    interface ChangeInfoView {
        void showError(int messageId);

        void onUserInfoSaved();
    }

    interface ChangeInfoPresenter {
        void saveUserInfo(String firstName, String lastName);
    }
}
