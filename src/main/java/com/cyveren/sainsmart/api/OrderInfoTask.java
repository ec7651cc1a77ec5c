/*
 * Loads one order by its increment id through an Order.Info POST. It emits a single HttpResult
 * whose bean is the parsed OrderBean when the server flags success. On an unsuccessful status or
 * any exception, the emitted result is an empty HttpResult instead.
 */
package com.cyveren.sainsmart.api;

import rx.Observable;
import rx.Subscriber;

import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.cyveren.sainsmart.data.HttpParams;
import com.cyveren.sainsmart.data.HttpResult;
import com.cyveren.sainsmart.data.OrderBean;
import com.zhy.http.okhttp.OkHttpUtils;

import okhttp3.Response;

class OrderInfoTask implements Observable.OnSubscribe<HttpResult<OrderBean>> {
    final OrderRepositoryImpl orderService;
    final String incrementId;

    OrderInfoTask(OrderRepositoryImpl orderService, String incrementId) {
        this.orderService = orderService;
        this.incrementId = incrementId;
    }

    @Override
    public void call(Subscriber<? super HttpResult<OrderBean>> subscriber) {
        HttpResult<OrderBean> result = new HttpResult<>();
        try {
            HttpParams params = HttpParams.newInstance()
                    .putParam("method", "Order.Info")
                    .putParam("increment_id", incrementId);

            Response response = OkHttpUtils.post()
                    .url("https://www.shop.example/mobile").params(params.getParams()).build()
                    .execute();

            if (response.isSuccessful()) {
                String body = response.body().string();
                Log.i("result", body);

                // The envelope is parsed first. The info string is parsed into an OrderBean only
                // when the success flag is set, and a parse failure there falls into the catch
                // below.
                result = JSON.parseObject(body, HttpResult.class);
                if (result.isResult()) {
                    result.setResult(true);
                    result.setBean(JSON.parseObject(result.getInfo(), OrderBean.class));
                }
            }
        } catch (Exception e) {
            result = new HttpResult<>();
            e.printStackTrace();
        }
        // These calls follow the try/catch instead of a finally. Since every Exception is caught,
        // exactly one result is still emitted after a network or parse failure.
        subscriber.onNext(result);
        subscriber.onCompleted();
    }
}
