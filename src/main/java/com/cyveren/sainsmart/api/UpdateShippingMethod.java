/*
 * Chooses a shipping method for checkout through one blocking POST and parses the reply's info
 * string into the updated CheckoutInfoBean, the same bean type that the address and coupon updates
 * return. It runs once per subscription on the subscribing thread. Every path ends with one onNext
 * and then onCompleted, so errors appear only as a fresh HttpResult.
 */
package com.cyveren.sainsmart.api;

import rx.Observable;
import rx.Subscriber;

import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.cyveren.sainsmart.data.CheckoutInfoBean;
import com.cyveren.sainsmart.data.HttpParams;
import com.cyveren.sainsmart.data.HttpResult;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.Map;

import okhttp3.Response;

class UpdateShippingMethod implements Observable.OnSubscribe<HttpResult<CheckoutInfoBean>> {
    final CheckoutApiImpl owner;
    /**
     * Sent unchanged as shipping_method_id.
     */
    final String shippingMethodId;

    UpdateShippingMethod(CheckoutApiImpl owner, String shippingMethodId) {
        this.owner = owner;
        this.shippingMethodId = shippingMethodId;
    }

    @Override
    public void call(Subscriber<? super HttpResult<CheckoutInfoBean>> subscriber) {
        HttpResult<CheckoutInfoBean> result = new HttpResult<>();
        try {
            Map<String, String> params = HttpParams
                    .newInstance()
                    .putParam("method", "Checkout.ShippingMethodsUpdate")
                    .putParam("shipping_method_id", shippingMethodId)
                    .getParams();
            Response response = OkHttpUtils.post().url("https://www.shop.example/mobile").params(params).build().execute();
            if (response.isSuccessful()) {
                String body = response.body().string();
                Log.i("result", body);
                // The parsed envelope replaces the placeholder, so with a false result flag the
                // server's reply is emitted with no bean.
                result = JSON.parseObject(body, HttpResult.class);
                if (result.isResult()) {
                    result.setResult(true);
                    CheckoutInfoBean checkoutInfoBean = JSON.parseObject(result.getInfo(), CheckoutInfoBean.class);
                    result.setBean(checkoutInfoBean);
                }
            }
        } catch (Exception e) {
            // Catching here also covers a bad info string, so a partly filled result is never
            // emitted.
            result = new HttpResult<>();
            e.printStackTrace();
        }
        subscriber.onNext(result);
        subscriber.onCompleted();
    }
}
