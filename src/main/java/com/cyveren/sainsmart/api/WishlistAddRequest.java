/*
 * Adds one product to the wishlist when subscribed, posting method Wishlist.Add with that
 * product's id. On success the envelope's info string itself becomes the bean, with no further
 * parsing.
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

import okhttp3.Response;

class WishlistAddRequest implements Observable.OnSubscribe<HttpResult<String>> {
    final ProductServiceImpl service;
    /**
     * Only its product id is read, and only at subscription time.
     */
    final ProductBean product;

    WishlistAddRequest(ProductServiceImpl service, ProductBean product) {
        this.service = service;
        this.product = product;
    }

    @Override
    public void call(Subscriber<? super HttpResult<String>> subscriber) {
        HttpResult<String> result = new HttpResult<>();
        try {
            // A null product throws here and is caught, so the subscriber gets an empty result.
            HttpParams params = HttpParams.newInstance().putParam("method","Wishlist.Add").putParam("product_id", product.getProduct_id());
            Response response = OkHttpUtils.post().url("https://www.shop.example/mobile")
                    .params(params.getParams())
                    .build()
                    .execute();
            if (response.isSuccessful()) {
                final String resultString = response.body().string();
                Log.i("result", resultString);
                result = JSON.parseObject(resultString, HttpResult.class);
                if (result.isResult()) {
                    // Copies info as-is, since this call has no typed payload.
                    result.setBean(result.getInfo());
                }
            }
        } catch (Exception e) {
            result = new HttpResult<>();
            e.printStackTrace();
        } finally {
            // Always emits one result and then completes, whether the post succeeded or not.
            subscriber.onNext(result);
            subscriber.onCompleted();
        }
    }
}
