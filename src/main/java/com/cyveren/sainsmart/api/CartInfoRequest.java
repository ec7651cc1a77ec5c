/*
 * Loads the current cart with a "Cart.Info" post that adds no arguments beyond the method name,
 * and parses a CartBean out of the reply's info text. Runs synchronously on subscription; the
 * subscriber gets one HttpResult and onCompleted whatever happens.
 */
package com.cyveren.sainsmart.api;

import rx.Observable;
import rx.Subscriber;

import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.cyveren.sainsmart.data.CartBean;
import com.cyveren.sainsmart.data.HttpParams;
import com.cyveren.sainsmart.data.HttpResult;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.Map;

import okhttp3.Response;

class CartInfoRequest implements Observable.OnSubscribe<HttpResult<CartBean>> {

    final CartServiceImpl api;

    CartInfoRequest(CartServiceImpl api) {
        this.api = api;
    }

    @Override
    public void call(Subscriber<? super HttpResult<CartBean>> subscriber) {
        HttpResult<CartBean> result = new HttpResult<>();
        try {

            Map<String,String> params = HttpParams.newInstance()
                    .putParam("method", "Cart.Info")
                    .getParams();
            Response response = OkHttpUtils.post().url("https://shop.example/mobile").params(params).build().execute();
            // On a non-2xx status the initial default result is emitted unchanged.
            if (response.isSuccessful()) {
                String body = response.body().string();
                Log.i("result", body);
                result = JSON.parseObject(body, HttpResult.class);
                if (result.isResult()) {
                    result.setResult(true);
                    // A success flag with unparseable info still throws here and ends as a default
                    // result, dropping the server's flag.
                    CartBean cart = JSON.parseObject(result.getInfo(), CartBean.class);
                    result.setBean(cart);
                }
            }

        }catch (Exception e) {
            // A fresh failed result, also when the reply gave none.
            result = new HttpResult<>();
            e.printStackTrace();
        } finally {
            // In finally, so the subscriber gets the result and onCompleted even if the catch block throws.
            subscriber.onNext(result);
            subscriber.onCompleted();
        }
    }
}
