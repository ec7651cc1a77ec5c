package com.cyveren.sainsmart.api;

import a.bh;

import com.cyveren.sainsmart.data.HttpResult;
import com.cyveren.sainsmart.data.UserBean;
import com.cyveren.sainsmart.c.UserApi;

public class SainsmartApiClient implements UserApi {
    @Override
    public bh<HttpResult<UserBean>> login(String phone, String password) {
        return bh.a(new LoginRequest(this, phone, password));
    }

    @Override
    public bh<HttpResult<UserBean>> register(String phone, String password, String firstName, String lastName) {
        return bh.a(new RegisterRequest(this, phone, password, firstName, lastName));
    }

    @Override
    public bh<HttpResult<String>> sendVerificationCode(String phone) {
        return bh.a(new ForgotPasswordRequest(this, phone));
    }

    @Override
    public bh<HttpResult<String>> resetPassword(String phone, String code, String password) {
        return bh.a(new ResetPasswordRequest(this, phone, code, password));
    }

    @Override
    public bh<HttpResult<UserBean>> loginByPhone(String phone, String identifyCode) {
        return bh.a(new UserInfoUpdateRequest(this, phone, identifyCode));
    }
}
