package com.cyveren.sainsmart.module.user;

import com.cyveren.sainsmart.model.UserApi;
import com.cyveren.sainsmart.api.SainsmartApiClient;

public class ForgotPwdPresenterImpl implements ForgotPwdContract.ForgotPwdPresenter {
    ForgotPwdContract.ForgotPwdView view;
    private UserApi api;

    public ForgotPwdPresenterImpl(ForgotPwdContract.ForgotPwdView view) {
        this.view = view;
        api = new SainsmartApiClient();
    }

    @Override
    public void submitRequest(String account, String verificationCode) {
        // The account and verification code are sent through updateUserInfo. A new client is built
        // for each call.
        new SainsmartApiClient().updateUserInfo(account, verificationCode)
                .d(a.i.h.e())
                .a(a.a.b.a_2.a())
                .b(new ForgotPwdSubscriber(this));
    }
}
