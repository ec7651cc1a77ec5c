/*
 * Pairs the start view's single navigation callback with the presenter's first-launch flag and
 * data loading.
 */
package com.cyveren.sainsmart.module.start;

public interface StartContract {
    public interface StartView {
        void navigateToMain();
    }

    public interface StartPresenter {
        boolean isFirstLaunch();

        void loadStartData();

        void setFirstLaunch(boolean firstLaunch);
    }
}
