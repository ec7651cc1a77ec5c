/*
 * Fetches the home page data with a Home.Info POST when subscribed and emits one HttpResult whose
 * bean is the parsed HomeDataBean. On a successful reply it also stores the raw info JSON and the
 * current time in AppPreferences, which gives later readers a cached copy and its age. Exceptions
 * are swallowed into an empty HttpResult, and exactly one result is always emitted before
 * completion.
 */
package com.cyveren.sainsmart.api;

import rx.Observable;
import rx.Subscriber;

import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.cyveren.sainsmart.CurrentApplication;
import com.cyveren.sainsmart.data.HomeDataBean;
import com.cyveren.sainsmart.data.HttpParams;
import com.cyveren.sainsmart.data.HttpResult;
import com.cyveren.sainsmart.util.AppPreferences;
import com.zhy.http.okhttp.OkHttpUtils;

import okhttp3.Response;

class HomeInfoTask implements Observable.OnSubscribe<HttpResult<HomeDataBean>> {
    final ProductServiceImpl productService;

    HomeInfoTask(ProductServiceImpl productService) {
        this.productService = productService;
    }

    @Override
    public void call(Subscriber<? super HttpResult<HomeDataBean>> subscriber) {
        HttpResult<HomeDataBean> result = new HttpResult<>();
        try {
            HttpParams params = HttpParams.newInstance()
                    .putParam("method", "Home.Info");

            Response response = OkHttpUtils.post().url("https://www.shop.example/mobile")
                    .params(params.getParams()).build().execute();

            if (response.isSuccessful()) {
                String body = response.body().string();
                Log.i("result", body);

                result = JSON.parseObject(body, HttpResult.class);
                if (result.isResult()) {
                    String info = result.getInfo();
                    HomeDataBean homeDataBean = JSON.parseObject(info, HomeDataBean.class);
                    result.setBean(homeDataBean);

                    // Caching runs only after the bean parsed without throwing, so a malformed
                    // payload never replaces the stored home data. The timestamp is written before
                    // the JSON itself.
                    AppPreferences preferences = new AppPreferences(CurrentApplication.getInstance());
                    preferences.setHomeDataRefreshTime(System.currentTimeMillis());
                    preferences.setHomeData(result.getInfo());
                }
            }
        } catch (Exception e) {
            result = new HttpResult<>();
            e.printStackTrace();
        } finally {
            // Because emission sits in finally, subscribers get a result even when the network
            // call or the cache write throws.
            subscriber.onNext(result);
            subscriber.onCompleted();
        }
    }
}
