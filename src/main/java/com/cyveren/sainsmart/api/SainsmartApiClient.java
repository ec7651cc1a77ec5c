/*
 * Implements the UserApi account calls by wrapping a new request object in an RxJava Observable
 * for each call. Nothing runs until something subscribes, and each request object gets this client
 * plus the caller's arguments.
 */
package com.cyveren.sainsmart.api;

import rx.Observable;

import com.cyveren.sainsmart.data.HttpResult;
import com.cyveren.sainsmart.data.UserBean;
import com.cyveren.sainsmart.model.UserApi;

public class SainsmartApiClient implements UserApi {
    @Override
    public Observable<HttpResult<UserBean>> login(String email, String password) {
        // Observable.create runs the wrapped request's subscribe logic once per subscriber, not
        // once per call to this method.
        return Observable.create(new LoginRequest(this, email, password));
    }

    @Override
    public Observable<HttpResult<UserBean>> register(String email, String password, String firstName, String lastName) {
        return Observable.create(new RegisterRequest(this, email, password, firstName, lastName));
    }

    @Override
    public Observable<HttpResult<String>> forgotPassword(String email) {
        return Observable.create(new ForgotPasswordRequest(this, email));
    }

    @Override
    public Observable<HttpResult<String>> resetPassword(String currentPassword, String newPassword, String confirmation) {
        // Passes the three password strings through unchanged and in this order.
        return Observable.create(new ResetPasswordRequest(this, currentPassword, newPassword, confirmation));
    }

    @Override
    public Observable<HttpResult<UserBean>> updateUserInfo(String firstName, String lastName) {
        return Observable.create(new UserInfoUpdateRequest(this, firstName, lastName));
    }
}
