package com.cyveren.sainsmart.api;

import a.bh;

import com.cyveren.sainsmart.data.HttpResult;
import com.cyveren.sainsmart.data.UserBean;
import com.cyveren.sainsmart.model.UserApi;

public class SainsmartApiClient implements UserApi {
    @Override
    public bh<HttpResult<UserBean>> login(String email, String password) {
        return bh.a(new LoginRequest(this, email, password));
    }

    @Override
    public bh<HttpResult<UserBean>> register(String email, String password, String firstName, String lastName) {
        return bh.a(new RegisterRequest(this, email, password, firstName, lastName));
    }

    @Override
    public bh<HttpResult<String>> forgotPassword(String email) {
        return bh.a(new ForgotPasswordRequest(this, email));
    }

    @Override
    public bh<HttpResult<String>> resetPassword(String currentPassword, String newPassword, String confirmation) {
        return bh.a(new ResetPasswordRequest(this, currentPassword, newPassword, confirmation));
    }

    @Override
    public bh<HttpResult<UserBean>> updateUserInfo(String firstName, String lastName) {
        return bh.a(new UserInfoUpdateRequest(this, firstName, lastName));
    }
}
