/*
 * Sends the current, new and confirmation passwords through SainsmartApiClient on the io
 * scheduler. A ResetPwdSubscriber observes the result on the main thread and reports to view. No
 * Subscription is kept, so the call cannot be cancelled here.
 */
package com.cyveren.sainsmart.module.user;

import com.cyveren.sainsmart.model.UserApi;
import com.cyveren.sainsmart.api.SainsmartApiClient;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ResetPwdPresenterImpl implements ResetPwdContract.ResetPwdPresenter {
    ResetPwdContract.ResetPwdView view;
    private UserApi api;

    public ResetPwdPresenterImpl(ResetPwdContract.ResetPwdView view) {
        this.view = view;
        api = new SainsmartApiClient();
    }

    @Override
    public void resetPassword(String currentPassword, String pwd, String confirmPassword) {
        api.resetPassword(currentPassword, pwd, confirmPassword)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResetPwdSubscriber(this));
    }
}
