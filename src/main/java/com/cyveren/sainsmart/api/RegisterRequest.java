/*
 * Creates an account by posting email, AES-encrypted password, first and last name as
 * "User.Register", then reads the new user from the reply's info text. As in login, a success
 * reply without info never reaches the subscriber as success. The request blocks the subscribing
 * thread and emits one HttpResult then onCompleted.
 */
package com.cyveren.sainsmart.api;

import rx.Observable;
import rx.Subscriber;

import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.cyveren.sainsmart.data.HttpParams;
import com.cyveren.sainsmart.data.HttpResult;
import com.cyveren.sainsmart.data.UserBean;
import com.cyveren.sainsmart.util.AesCipher;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.Map;

import okhttp3.Response;

class RegisterRequest implements Observable.OnSubscribe<HttpResult<UserBean>> {

    final SainsmartApiClient api;
    final String email;
    final String password;
    final String firstName;
    final String lastName;

    RegisterRequest(SainsmartApiClient api, String email, String password, String firstName, String lastName) {
        this.api = api;
        this.email = email;
        this.password = password;
        this.firstName = firstName;
        this.lastName = lastName;
    }

    @Override
    public void call(Subscriber<? super HttpResult<UserBean>> subscriber) {
        // This default is handed on when the HTTP call is not successful; anything that throws
        // leaves a failed result.
        HttpResult<UserBean> result = new HttpResult<>();
        try {
            // Names go through unencrypted; only the password passes through AesCipher, with the
            // same fixed key the login request uses.
            Map<String,String> params = HttpParams.newInstance().putParam("email", email)
                    .putParam("password", new AesCipher("CIPHER_KEY_PLACEHOLDER").encrypt(password))
                    .putParam("firstname", firstName)
                    .putParam("lastname", lastName)
                    .putParam("method", "User.Register")
                    .getParams();
            Response response = OkHttpUtils.post().url("https://shop.example/mobile").params(params).build().execute();
            if (response.isSuccessful()) {

                String body = response.body().string();
                Log.i("result", body);
                result = JSON.parseObject(body, HttpResult.class);

                if (result.isResult()) {
                    // E.g. a success envelope with info "" gives result false and no bean; a
                    // non-empty info is parsed, and a parse error ends in the catch block.
                    if (!TextUtils.isEmpty(result.getInfo())) {
                        result.setBean(JSON.parseObject(result.getInfo(), UserBean.class));
                    } else {
                        result.setResult(false);
                    }
                }
            }

        }catch (Exception e) {
            result = new HttpResult<>();
            e.printStackTrace();
        }
        subscriber.onNext(result);
        subscriber.onCompleted();
    }
}
