/*
 * Loads the list of product terms on subscription, posting method Product.Terms with no other
 * parameters. When the envelope reports success, its info string is parsed as a JSON array of
 * plain strings.
 */
package com.cyveren.sainsmart.api;

import rx.Observable;
import rx.Subscriber;

import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.cyveren.sainsmart.data.HttpParams;
import com.cyveren.sainsmart.data.HttpResult;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.List;
import java.util.Map;

import okhttp3.Response;

class ProductTermsRequest implements Observable.OnSubscribe<HttpResult<List<String>>> {
    final ProductServiceImpl service;

    ProductTermsRequest(ProductServiceImpl service) {
        this.service = service;
    }

    @Override
    public void call(Subscriber<? super HttpResult<List<String>>> subscriber) {
        // Emitted unchanged, with no bean, if the status is not 2xx.
        HttpResult<List<String>> result = new HttpResult<>();
        try {
            Map<String, String> params = HttpParams.newInstance().putParam("method","Product.Terms").getParams();
            Response response = OkHttpUtils.post()
                    .url("https://www.shop.example/mobile")
                    .params(params)
                    .build()
                    .execute();
            if (response.isSuccessful()) {
                final String resultString = response.body().string();
                Log.i("result", resultString);
                result = JSON.parseObject(resultString, HttpResult.class);
                if (result.isResult()) {
                    // Only the info field holds the terms; the envelope itself was parsed untyped
                    // just above.
                    result.setBean(JSON.parseArray(result.getInfo(), String.class));
                }
            }
        } catch (Exception e) {
            // Resetting here drops any envelope parsed before the failure, so callers see success
            // only when the terms list was parsed.
            result = new HttpResult<>();
            e.printStackTrace();
        }
        subscriber.onNext(result);
        subscriber.onCompleted();
    }
}
