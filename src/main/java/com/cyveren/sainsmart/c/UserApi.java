package com.cyveren.sainsmart.c;

import a.bh;

import com.cyveren.sainsmart.data.HttpResult;
import com.cyveren.sainsmart.data.UserBean;

/**
 * Login works with a password or a verification code. resetPassword also needs a code, like
 * loginByPhone.
 */
public interface UserApi {
    public bh<HttpResult<String>> sendVerificationCode(String phoneNumber);

    public bh<HttpResult<UserBean>> login(String phoneNumber, String pwd);

    public bh<HttpResult<UserBean>> loginByPhone(String phoneNumber, String vcode);

    public bh<HttpResult<String>> resetPassword(String phoneNumber, String newPwd, String vcode);

    public bh<HttpResult<UserBean>> register(String username, String email, String password, String invitation);

}
