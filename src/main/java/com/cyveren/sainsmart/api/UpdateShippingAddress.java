/*
 * Selects a saved address as the shipping address for checkout through one blocking POST and
 * parses the reply's info string into the updated CheckoutInfoBean. It uses the same
 * Checkout.AddressUpdate method as UpdateBillingAddress, and the shipping_address_book_id key is
 * what makes this a shipping change. Each subscription emits one HttpResult followed by
 * onCompleted, and failures arrive as a fresh HttpResult rather than through onError.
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

class UpdateShippingAddress implements Observable.OnSubscribe<HttpResult<CheckoutInfoBean>> {
    final CheckoutApiImpl owner;
    /**
     * An address-book entry id, passed through unchanged as shipping_address_book_id.
     */
    final String shippingAddressId;

    UpdateShippingAddress(CheckoutApiImpl owner, String shippingAddressId) {
        this.owner = owner;
        this.shippingAddressId = shippingAddressId;
    }

    @Override
    public void call(Subscriber<? super HttpResult<CheckoutInfoBean>> subscriber) {
        HttpResult<CheckoutInfoBean> result = new HttpResult<>();
        try {
            Map<String, String> params = HttpParams
                    .newInstance()
                    .putParam("method", "Checkout.AddressUpdate")
                    .putParam("shipping_address_book_id", shippingAddressId)
                    .getParams();
            Response response = OkHttpUtils.post().url("https://www.shop.example/mobile").params(params).build().execute();
            // On a non-successful status nothing is parsed and the empty HttpResult created above
            // is emitted.
            if (response.isSuccessful()) {
                String body = response.body().string();
                Log.i("result", body);
                result = JSON.parseObject(body, HttpResult.class);
                if (result.isResult()) {
                    result.setResult(true);
                    CheckoutInfoBean checkoutInfoBean = JSON.parseObject(result.getInfo(), CheckoutInfoBean.class);
                    result.setBean(checkoutInfoBean);
                }
            }
        } catch (Exception e) {
            result = new HttpResult<>();
            e.printStackTrace();
        }
        subscriber.onNext(result);
        subscriber.onCompleted();
    }
}
