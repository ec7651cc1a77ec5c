/*
 * Runs the login call through SainsmartApiClient. The network work runs on the io scheduler, and
 * the result is observed on the main thread by a LoginSubscriber, which updates view.
 */
package com.cyveren.sainsmart.module.user;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import com.cyveren.sainsmart.model.UserApi;
import com.cyveren.sainsmart.api.SainsmartApiClient;

public class LoginPresenterImpl implements LoginContract.LoginPresenter {
    LoginContract.LoginView view;
    private UserApi api;
    private Subscription subscription;

    public LoginPresenterImpl(LoginContract.LoginView view) {
        this.view = view;
        api = new SainsmartApiClient();
    }

    @Override
    public void login(String account, String password) {
        // The Subscription is kept so cancel, called from LoginCancelListener, can unsubscribe; a
        // second login overwrites it.
        subscription = api.login(account, password)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LoginSubscriber(this));
    }

    @Override
    public void cancel() {
        // Cancel before any login sees a null field and does nothing.
        if (subscription != null)
            subscription.unsubscribe();
    }
}
