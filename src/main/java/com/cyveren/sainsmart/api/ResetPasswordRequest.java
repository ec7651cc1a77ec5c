/*
 * Changes the account password with a "User.ResetPassword" post carrying the current password, the
 * new one and its confirmation, each encrypted separately. Whether the new password and
 * confirmation match is not checked here; the server's reply decides. The subscriber receives the
 * parsed envelope, with no bean, then onCompleted.
 */
package com.cyveren.sainsmart.api;

import rx.Observable;
import rx.Subscriber;

import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.cyveren.sainsmart.data.HttpParams;
import com.cyveren.sainsmart.data.HttpResult;
import com.cyveren.sainsmart.util.AesCipher;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.Map;

import okhttp3.Response;

class ResetPasswordRequest implements Observable.OnSubscribe<HttpResult<String>> {

    final SainsmartApiClient api;
    final String newPassword;
    final String currentPassword;
    final String confirmation;

    /**
     * Argument order is current, new, confirmation, which differs from the field declaration
     * order; callers must pass them positionally in that order.
     */
    ResetPasswordRequest(SainsmartApiClient api, String currentPassword, String newPassword, String confirmation) {
        this.api = api;
        this.currentPassword = currentPassword;
        this.newPassword = newPassword;
        this.confirmation = confirmation;
    }

    @Override
    public void call(Subscriber<? super HttpResult<String>> subscriber) {
        HttpResult<String> result = new HttpResult<>();
        try {
            Map<String,String> params = HttpParams.newInstance()
                    .putParam("currentPassword", new AesCipher("CIPHER_KEY_PLACEHOLDER").encrypt(currentPassword))
                    .putParam("newPassword", new AesCipher("CIPHER_KEY_PLACEHOLDER").encrypt(newPassword))
                    .putParam("confirmation", new AesCipher("CIPHER_KEY_PLACEHOLDER").encrypt(confirmation))
                    .putParam("method", "User.ResetPassword")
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
        subscriber.onNext(result);
        subscriber.onCompleted();
    }
}
