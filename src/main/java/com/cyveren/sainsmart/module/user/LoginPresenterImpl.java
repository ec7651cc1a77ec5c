package com.cyveren.sainsmart.module.user;

import a.el;

import com.cyveren.sainsmart.model.UserApi;
import com.cyveren.sainsmart.api.SainsmartApiClient;

public class LoginPresenterImpl implements LoginContract.LoginPresenter {
    LoginContract.LoginView view;
    private UserApi api;
    /**
     * Holds only the latest login request, and cancel() acts on that one.
     */
    private el subscription;

    public LoginPresenterImpl(LoginContract.LoginView view) {
        this.view = view;
        api = new SainsmartApiClient();
    }

    @Override
    public void login(String account, String password) {
        subscription = api.login(account, password)
                .d(a.i.h.e())
                .a(a.a.b.a_2.a())
                .b(new LoginSubscriber(this));
    }

    @Override
    public void cancel() {
        // This is null until login() has run once.
        if (subscription != null)
            subscription.p_();
    }
}
