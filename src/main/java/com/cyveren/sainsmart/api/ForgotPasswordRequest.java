/*
 * Asks the server to start a password reset for an email address via a "User.ForgotPassword" post.
 * Only the envelope is parsed; its success flag and info text are what the subscriber sees, with
 * no bean set. The call blocks the subscribing thread and ends with one onNext and onCompleted.
 */
package com.cyveren.sainsmart.api;

import rx.Observable;
import rx.Subscriber;

import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.cyveren.sainsmart.data.HttpParams;
import com.cyveren.sainsmart.data.HttpResult;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.Map;

import okhttp3.Response;

class ForgotPasswordRequest implements Observable.OnSubscribe<HttpResult<String>> {

    final SainsmartApiClient api;
    final String email;

    ForgotPasswordRequest(SainsmartApiClient api, String email) {
        this.api = api;
        this.email = email;
    }

    @Override
    public void call(Subscriber<? super HttpResult<String>> subscriber) {
        HttpResult<String> result = new HttpResult<>();
        try {
            // The email is not checked here; whatever the caller passes goes to the server.
            Map<String,String> params = HttpParams.newInstance().putParam("email", email)
                    .putParam("method", "User.ForgotPassword")
                    .getParams();
            Response response = OkHttpUtils.post().url("https://shop.example/mobile").params(params).build().execute();
            if (response.isSuccessful()) {
                String body = response.body().string();
                Log.i("result", body);
                result = JSON.parseObject(body, HttpResult.class);

                if (result.isResult()) {
                    result.setResult(true);
                }
            }

        }catch (Exception e) {
            // An exception replaces any parsed envelope with a fresh default, so the server's info
            // text is lost on that path.
            result = new HttpResult<>();
            e.printStackTrace();
        }
        subscriber.onNext(result);
        subscriber.onCompleted();
    }
}
