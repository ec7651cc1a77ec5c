package com.cyveren.sainsmart.api;

import a.bh;
import a.ek;

import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.cyveren.sainsmart.data.HttpParams;
import com.cyveren.sainsmart.data.HttpResult;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.Map;

import okhttp3.Response;

/**
 * Asks the server to start a password reset for the email. Only the success flag and message
 * matter; no bean is set.
 */
class ForgotPasswordRequest implements bh.f<HttpResult<String>> {

    final SainsmartApiClient api;
    final String email;

    ForgotPasswordRequest(SainsmartApiClient api, String email) {
        this.api = api;
        this.email = email;
    }

    @Override
    public void a(ek<? super HttpResult<String>> subscriber) {
        // Returned unchanged if the HTTP status is not successful or the request throws.
        HttpResult<String> result = new HttpResult<>();
        try {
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
            result = new HttpResult<>();
            e.printStackTrace();
        }
        subscriber.a_(result);
        subscriber.u_();
    }
}
