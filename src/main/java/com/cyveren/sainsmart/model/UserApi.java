package com.cyveren.sainsmart.model;

import a.bh;

import com.cyveren.sainsmart.data.HttpResult;
import com.cyveren.sainsmart.data.UserBean;

/**
 * Login, registration and password reset send the passwords encrypted. forgotPassword asks for a
 * reset by email; updateUserInfo changes the signed-in user's name.
 */
public interface UserApi {
    public bh<HttpResult<String>> forgotPassword(String email);

    public bh<HttpResult<UserBean>> login(String email, String password);

    public bh<HttpResult<UserBean>> updateUserInfo(String firstName, String lastName);

    public bh<HttpResult<String>> resetPassword(String currentPassword, String newPassword, String confirmation);

    public bh<HttpResult<UserBean>> register(String email, String password, String firstName, String lastName);

}
