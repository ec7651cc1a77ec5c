/*
 * Removes several products from the wishlist in one call. It collects their ids and sends them as
 * one JSON array string under product_ids with method Wishlist.Remove. On success the envelope's
 * info string is passed through as the bean.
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

import java.util.ArrayList;
import java.util.List;

import okhttp3.Response;

class WishlistRemoveRequest implements Observable.OnSubscribe<HttpResult<String>> {
    final ProductServiceImpl service;
    final List<ProductBean> products;

    WishlistRemoveRequest(ProductServiceImpl service, List<ProductBean> products) {
        this.service = service;
        this.products = products;
    }

    @Override
    public void call(Subscriber<? super HttpResult<String>> subscriber) {
        HttpResult<String> result = new HttpResult<>();
        try {
            List<String> ids = new ArrayList<>();
            // Ids keep their list order, and duplicates are not removed.
            for (int i = 0; i < products.size(); i++) {
                ProductBean product = products.get(i);
                ids.add(product.getProduct_id());
            }

            // JSON.toJSONString packs the ids into one parameter. For example, products with ids
            // "5" and "9" give ["5","9"], and an empty list gives [].
            HttpParams params = HttpParams.newInstance().putParam("method","Wishlist.Remove").putParam("product_ids", JSON.toJSONString(ids));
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
                    result.setBean(result.getInfo());
                }
            }
        } catch (Exception e) {
            // A null products list fails in the loop above and lands here, emitting an empty
            // result.
            result = new HttpResult<>();
            e.printStackTrace();
        } finally {
            // The finally block sends exactly one result and one completion on every path.
            subscriber.onNext(result);
            subscriber.onCompleted();
        }
    }
}
