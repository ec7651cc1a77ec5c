/*
 * Fetches the wishlist with a Wishlist.List POST that carries no other parameters. It emits one
 * HttpResult whose bean is the parsed product list when the server reports success. A non-2xx
 * status, a failed parse or any other exception yields an empty HttpResult, and completion always
 * follows the single emission.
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

class WishlistTask implements Observable.OnSubscribe<HttpResult<List<ProductBean>>> {
    final ProductServiceImpl productService;

    WishlistTask(ProductServiceImpl productService) {
        this.productService = productService;
    }

    @Override
    public void call(Subscriber<? super HttpResult<List<ProductBean>>> subscriber) {
        HttpResult<List<ProductBean>> result = new HttpResult<>();
        try {
            HttpParams params = HttpParams.newInstance()
                    .putParam("method", "Wishlist.List");

            Response response = OkHttpUtils.post().url("https://www.shop.example/mobile")
                    .params(params.getParams()).build().execute();

            if (response.isSuccessful()) {
                String body = response.body().string();
                Log.i("result", body);

                // The envelope is parsed before its info string, and the product list is read only
                // when the success flag is set.
                result = JSON.parseObject(body, HttpResult.class);
                if (result.isResult()) {
                    String info = result.getInfo();
                    // Info must be a JSON array of products. Anything else throws and is replaced
                    // by an empty result in the catch.
                    List<ProductBean> wishlist = JSON.parseArray(info, ProductBean.class);
                    result.setBean(wishlist);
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
