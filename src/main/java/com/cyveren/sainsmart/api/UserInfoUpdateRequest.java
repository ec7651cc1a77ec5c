/*
 * Updates the account's first and last name via "User.InfoUpdate" and, on a success reply with
 * user info, makes the returned user current in two places: the raw info JSON is written to
 * private SharedPreferences under "current_user", and the parsed UserBean is set through
 * UserBean.setCurrentUser. The subscriber receives that bean on the result; the whole sequence
 * runs synchronously on the subscribing thread.
 */
package com.cyveren.sainsmart.api;

import rx.Observable;
import rx.Subscriber;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.cyveren.sainsmart.CurrentApplication;
import com.cyveren.sainsmart.data.HttpParams;
import com.cyveren.sainsmart.data.HttpResult;
import com.cyveren.sainsmart.data.UserBean;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.Map;

import okhttp3.Response;

class UserInfoUpdateRequest implements Observable.OnSubscribe<HttpResult<UserBean>> {

    final SainsmartApiClient api;
    final String firstName;
    final String lastName;

    UserInfoUpdateRequest(SainsmartApiClient api, String firstName, String lastName) {
        this.api = api;
        this.firstName = firstName;
        this.lastName = lastName;
    }

    @Override
    public void call(Subscriber<? super HttpResult<UserBean>> subscriber) {
        HttpResult<UserBean> result = new HttpResult<>();
        try {
            Map<String,String> params = HttpParams.newInstance()
                    .putParam("firstname", firstName)
                    .putParam("lastname", lastName)
                    .putParam("method", "User.InfoUpdate")
                    .getParams();
            Response response = OkHttpUtils.post().url("https://shop.example/mobile").params(params).build().execute();
            if (response.isSuccessful()) {
                String body = response.body().string();
                result = JSON.parseObject(body, HttpResult.class);
                Log.i("result", body);
                if (result.isResult()) {
                    if (!TextUtils.isEmpty(result.getInfo())) {
                        // Persist the updated user so it survives restarts
                        CurrentApplication.getInstance().getSharedPreferences("sainsmart_config.conf", Activity.MODE_PRIVATE)
                                .edit().putString("current_user", result.getInfo()).commit();
                        // The preference write comes first and commit() writes synchronously; if
                        // parsing then throws, the stored string stays updated while the
                        // subscriber gets a default result and the in-memory user is unchanged.
                        UserBean user = JSON.parseObject(result.getInfo(), UserBean.class);
                        UserBean.setCurrentUser(user);
                        result.setBean(user);
                    } else {
                        // Success without info is reported as failure, and neither the stored nor
                        // the in-memory user is touched.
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
