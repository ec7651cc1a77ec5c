/*
 * Fetches one product's details by id on subscription, posting method Product.Info together with
 * product_id. When the envelope reports success, the info string is parsed as a single
 * ProductBean.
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

import java.util.Map;

import okhttp3.Response;

class ProductInfoRequest implements Observable.OnSubscribe<HttpResult<ProductBean>> {
    final ProductServiceImpl service;
    /**
     * Sent as product_id. It is set once at construction, so every subscription to this instance
     * asks for the same product.
     */
    final String productId;

    ProductInfoRequest(ProductServiceImpl service, String productId) {
        this.service = service;
        this.productId = productId;
    }

    @Override
    public void call(Subscriber<? super HttpResult<ProductBean>> subscriber) {
        HttpResult<ProductBean> result = new HttpResult<>();
        try {
            Map<String, String> params = HttpParams.newInstance().putParam("method","Product.Info").putParam("product_id", productId).getParams();
            Response response = OkHttpUtils.post()
                    .url("https://www.shop.example/mobile")
                    .params(params)
                    .build()
                    .execute();
            // Any non-2xx status skips parsing and emits the empty result created above.
            if (response.isSuccessful()) {
                final String resultString = response.body().string();
                Log.i("result", resultString);
                result = JSON.parseObject(resultString, HttpResult.class);
                if (result.isResult()) {
                    result.setBean(JSON.parseObject(result.getInfo(), ProductBean.class));
                }
            }
        } catch (Exception e) {
            // Parse errors and I/O failures both end here and become an empty result.
            result = new HttpResult<>();
            e.printStackTrace();
        }
        // Emission follows the try/catch rather than a finally block, with the same effect for
        // caught exceptions.
        subscriber.onNext(result);
        subscriber.onCompleted();
    }
}
