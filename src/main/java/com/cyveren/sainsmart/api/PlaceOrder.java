/*
 * Checks out the current shopping cart with the chosen payment method through one blocking POST
 * and parses the reply's info string into an OrderBean. Each subscription sends a new request, so
 * subscribing again repeats the checkout call. The finally block ensures one HttpResult and then
 * onCompleted reach the subscriber, and failures appear only as a fresh HttpResult, never through
 * onError.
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

import java.util.Map;

import okhttp3.Response;

class PlaceOrder implements Observable.OnSubscribe<HttpResult<OrderBean>> {
    final CheckoutApiImpl owner;
    /**
     * Sent as payment_method_id, with no check in this class.
     */
    final String paymentMethodId;

    PlaceOrder(CheckoutApiImpl owner, String paymentMethodId) {
        this.owner = owner;
        this.paymentMethodId = paymentMethodId;
    }

    @Override
    public void call(Subscriber<? super HttpResult<OrderBean>> subscriber) {
        HttpResult<OrderBean> result = new HttpResult<>();
        try {
            Map<String, String> params = HttpParams
                    .newInstance()
                    .putParam("method", "Checkout.ShoppingCartCheckout")
                    .putParam("payment_method_id", paymentMethodId)
                    .getParams();
            Response response = OkHttpUtils.post().url("https://www.shop.example/mobile").params(params).build().execute();
            if (response.isSuccessful()) {
                String body = response.body().string();
                Log.i("result", body);
                // The parsed envelope replaces the placeholder, so a reply with a false result
                // flag is emitted with the server's fields and no OrderBean.
                result = JSON.parseObject(body, HttpResult.class);
                if (result.isResult()) {
                    result.setResult(true);
                    OrderBean order = JSON.parseObject(result.getInfo(), OrderBean.class);
                    result.setBean(order);
                }
            }
        } catch (Exception e) {
            result = new HttpResult<>();
            e.printStackTrace();
        } finally {
            subscriber.onNext(result);
            subscriber.onCompleted();
        }
    }
}
