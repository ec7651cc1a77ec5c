/*
 * Deletes one address by its address_book_id through a "User.AddressRemove" post, run
 * synchronously on whichever thread subscribes. The reply envelope is parsed into an HttpResult
 * whose bean stays unset, since only the success flag and info text matter here; the subscriber
 * gets that result and onCompleted, never onError.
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

class AddressRemoveRequest implements Observable.OnSubscribe<HttpResult<String>> {

    final AddressServiceImpl api;
    final String addressBookId;

    AddressRemoveRequest(AddressServiceImpl api, String addressBookId) {
        this.api = api;
        this.addressBookId = addressBookId;
    }

    @Override
    public void call(Subscriber<? super HttpResult<String>> subscriber) {
        HttpResult<String> result = new HttpResult<>();
        try {
            Map<String,String> params = HttpParams.newInstance()
                    .putParam("address_book_id", addressBookId)
                    .putParam("method", "User.AddressRemove")
                    .getParams();
            Response response = OkHttpUtils.post().url("https://shop.example/mobile").params(params).build().execute();
            // A non-2xx reply skips parsing, so the subscriber gets the initial default result.
            if (response.isSuccessful()) {
                String body = response.body().string();
                Log.i("result", body);
                result = JSON.parseObject(body, HttpResult.class);

                if (result.isResult()) {
                    result.setResult(true);
                }
            }

        }catch (Exception e) {
            // Any exception, including a failed parse, swaps in a fresh default result so nothing
            // partly filled is emitted.
            result = new HttpResult<>();
            e.printStackTrace();
        }
        subscriber.onNext(result);
        subscriber.onCompleted();
    }
}
