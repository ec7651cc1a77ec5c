/*
 * Reports a finished payment to the server with a blocking POST naming the Checkout.PayComplete
 * method plus the payment id, payment method and order id. It then emits exactly one HttpResult
 * and completes. It follows the same shape as the order list task, except that on a true result
 * flag the raw info string itself becomes the bean, with no further parsing.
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

class PayCompleteTask implements Observable.OnSubscribe<HttpResult<String>> {
    final CheckoutApiImpl repository;
    final String paymentId;
    final String paymentMethod;
    final String orderId;

    PayCompleteTask(CheckoutApiImpl repository, String paymentId, String paymentMethod, String orderId) {
        this.repository = repository;
        this.paymentId = paymentId;
        this.paymentMethod = paymentMethod;
        this.orderId = orderId;
    }

    @Override public void call(Subscriber<? super HttpResult<String>> subscriber) {
        HttpResult<String> result = new HttpResult<>();
        try {
            Map<String, String> params = HttpParams.newInstance()
                    .putParam("method", "Checkout.PayComplete")
                    .putParam("payment_id", paymentId)
                    .putParam("payment_method", paymentMethod)
                    .putParam("order_id", orderId)
                    .getParams();
            // The POST blocks the subscribing thread. A non-2xx status emits the empty result from
            // above unchanged.
            Response response = OkHttpUtils.post().url("https://www.shop.example/mobile").params(params).build().execute();
            if (response.isSuccessful()) {
                String json = response.body().string();
                Log.i("result",json);
                result = JSON.parseObject(json, HttpResult.class);
                if (result.isResult()) {
                    result.setResult(true);
                    result.setBean(result.getInfo());
                }
            }
        }  catch (Exception e) {
            // Exceptions from the request or from JSON parsing replace any partial result with a
            // fresh empty one before emitting.
            result = new HttpResult<>();
            e.printStackTrace();
        }
        subscriber.onNext(result);
        subscriber.onCompleted();
    }
}
