/*
 * Fetches the bestseller product list when subscribed, blocking the subscribing thread on a
 * synchronous OkHttp post with method Product.Bestseller. The JSON envelope is parsed into
 * HttpResult first. Only when its result flag is set is the info string parsed again into a
 * ProductBean list. Every outcome ends in exactly one onNext followed by onCompleted.
 */
package com.cyveren.sainsmart.api;

import rx.Observable;
import rx.Subscriber;

import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.cyveren.sainsmart.data.HttpParams;
import com.cyveren.sainsmart.data.HttpResult;
import com.cyveren.sainsmart.data.ProductBean;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.List;

import okhttp3.Response;

class BestsellerRequest implements Observable.OnSubscribe<HttpResult<List<ProductBean>>> {
    final ProductServiceImpl service;

    BestsellerRequest(ProductServiceImpl service) {
        this.service = service;
    }

    @Override
    public void call(Subscriber<? super HttpResult<List<ProductBean>>> subscriber) {
        // Starts empty, so a non-2xx status still emits a result, just one without a bean.
        HttpResult<List<ProductBean>> result = new HttpResult<>();
        try {
            HttpParams params = HttpParams.newInstance().putParam("method","Product.Bestseller");

            Response response = OkHttpUtils.post()
                    .url("https://www.shop.example/mobile")
                    .params(params.getParams())
                    .build()
                    .execute();
            if (response.isSuccessful()) {
                final String resultString = response.body().string();
                Log.i("result", resultString);
                result = JSON.parseObject(resultString, HttpResult.class);
                if (result.isResult()) {
                    result.setBean(JSON.parseArray(result.getInfo(), ProductBean.class));
                }
            }
        } catch (Exception e) {
            result = new HttpResult<>();
            e.printStackTrace();
        } finally {
            // Running in finally means failures reach the subscriber as an empty result rather
            // than through onError.
            subscriber.onNext(result);
            subscriber.onCompleted();
        }
    }
}
