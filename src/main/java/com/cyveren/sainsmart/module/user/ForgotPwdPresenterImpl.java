/*
 * Sends a forgot-password request for an email through SainsmartApiClient. The call runs on the io
 * scheduler, and the result is delivered on the main thread to a ForgotPwdSubscriber, which
 * reports to view. The Subscription is kept so cancelRequest can stop delivery.
 */
package com.cyveren.sainsmart.module.user;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import com.cyveren.sainsmart.model.UserApi;
import com.cyveren.sainsmart.api.SainsmartApiClient;

public class ForgotPwdPresenterImpl implements UserForgotPwdContract.ForgotPwdPresenter {
    UserForgotPwdContract.ForgotPwdView view;

    private UserApi userApi;

    public ForgotPwdPresenterImpl(UserForgotPwdContract.ForgotPwdView view) {
        this.view = view;
        userApi = new SainsmartApiClient();
    }

    @Override
    public void requestReset(String email) {

        // Each call overwrites subscription, so cancelRequest only stops the most recent request.
        this.subscription = userApi.forgotPassword(email)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ForgotPwdSubscriber(this));
    }
    private Subscription subscription;
    @Override
    public void cancelRequest() {
        // Before any requestReset the field is null, so cancelling then does nothing.
        if(subscription!=null){
            subscription.unsubscribe();
        }
    }
}
