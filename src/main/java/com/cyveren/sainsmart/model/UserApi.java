package com.cyveren.sainsmart.model;

import rx.Observable;

import com.cyveren.sainsmart.data.HttpResult;
import com.cyveren.sainsmart.data.UserBean;

/**
 * Login, registration and password reset send the passwords encrypted. forgotPassword asks for a
 * reset by email; updateUserInfo changes the signed-in user's name.
 */
public interface UserApi {
    public Observable<HttpResult<String>> forgotPassword(String email);

    public Observable<HttpResult<UserBean>> login(String email, String password);

    public Observable<HttpResult<UserBean>> updateUserInfo(String firstName, String lastName);

    public Observable<HttpResult<String>> resetPassword(String currentPassword, String newPassword, String confirmation);

    public Observable<HttpResult<UserBean>> register(String email, String password, String firstName, String lastName);

}
