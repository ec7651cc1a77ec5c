/*
 * Fetches the address list from the shop's mobile endpoint as an RxJava OnSubscribe: each
 * subscription posts one "User.AddressList" call synchronously on the subscribing thread, parses
 * the reply envelope and then the list inside its info text, and emits exactly one HttpResult
 * followed by onCompleted. Failures never reach onError; they show up as a default result instead.
 */
package com.cyveren.sainsmart.api;

import rx.Observable;
import rx.Subscriber;

import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.cyveren.sainsmart.data.AddressBean;
import com.cyveren.sainsmart.data.HttpParams;
import com.cyveren.sainsmart.data.HttpResult;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.List;
import java.util.Map;

import okhttp3.Response;

class AddressListRequest implements Observable.OnSubscribe<HttpResult<List<AddressBean>>> {

    final AddressServiceImpl api;

    AddressListRequest(AddressServiceImpl api) {
        this.api = api;
    }

    @Override
    public void call(Subscriber<? super HttpResult<List<AddressBean>>> subscriber) {
        HttpResult<List<AddressBean>> result = new HttpResult<>();
        // Declared outside the try so the finally block can close the body whether parsing
        // succeeded or threw.
        Response response = null;
        try {
            Map<String,String> params = HttpParams.newInstance()
                    .putParam("method", "User.AddressList")
                    .getParams();
            response = OkHttpUtils.post().url("https://shop.example/mobile").params(params).build().execute();
            if (response.isSuccessful()) {
                String body = response.body().string();
                Log.i("result", body);
                result = JSON.parseObject(body, HttpResult.class);
                if(result.isResult()) {
                    result.setResult(true);
                    // info carries the list as a JSON array string, e.g. "[{...},{...}]" becomes a
                    // List of two AddressBean; the envelope parse alone leaves the bean unset.
                    List<AddressBean> addressBeans = JSON.parseArray(result.getInfo(), AddressBean.class);
                    result.setBean(addressBeans);
                }

            }
        } catch (Exception e) {
            result = new HttpResult<>();
            e.printStackTrace();
        }finally {
            if (response != null && response.body() != null) {
                response.body().close();
            }
        }
        subscriber.onNext(result);
        subscriber.onCompleted();
    }
}
