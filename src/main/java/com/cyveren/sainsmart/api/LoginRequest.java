/*
 * Signs a user in: the password is encrypted with AesCipher under a fixed key before a
 * "User.Login" post, and the reply's info text is parsed into a UserBean. The subscriber receives
 * one HttpResult with the signed-in user as its bean; a success flag with empty info is downgraded
 * to failure. The call blocks the subscribing thread.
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

class LoginRequest implements Observable.OnSubscribe<HttpResult<UserBean>> {

    final SainsmartApiClient api;
    final String email;
    final String password;

    LoginRequest(SainsmartApiClient api, String email, String password) {
        this.api = api;
        this.email = email;
        this.password = password;
    }

    @Override
    public void call(Subscriber<? super HttpResult<UserBean>> subscriber) {
        // This default is what the subscriber gets when the HTTP call is not successful; a step
        // that throws leaves a failed result.
        HttpResult<UserBean> result = new HttpResult<>();
        try {
            // A new AesCipher is built per call; if encryption throws, nothing is sent and the
            // default result is emitted.
            Map<String,String> params = HttpParams.newInstance().putParam("email", email)
                    .putParam("password", new AesCipher("CIPHER_KEY_PLACEHOLDER").encrypt(password))
                    .putParam("method", "User.Login")
                    .getParams();
            Response response = OkHttpUtils.post().url("https://shop.example/mobile").params(params).build().execute();
            if (response.isSuccessful()) {

                String body = response.body().string();
                Log.i("result", body);
                result = JSON.parseObject(body, HttpResult.class);

                Log.i("result", body);

                if (result.isResult()) {
                    // A successful envelope with empty or null info carries no user, so it is
                    // reported as failed rather than as success with a null bean.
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
