/*
 * Supplies home screen data, serving it from AppPreferences while the stored copy is fresh and
 * otherwise posting method Home.Info. A successful fetch writes both the current time and the raw
 * info string back to preferences. Later subscriptions read that stored copy on the cache path.
 * Either way exactly one result is emitted, then completion.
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

class HomeInfoRequest implements Observable.OnSubscribe<HttpResult<HomeDataBean>> {
    final ProductServiceImpl service;

    HomeInfoRequest(ProductServiceImpl service) {
        this.service = service;
    }

    @Override
    public void call(Subscriber<? super HttpResult<HomeDataBean>> subscriber) {
        HttpResult<HomeDataBean> result = new HttpResult<>();
        try {
            AppPreferences preferences = new AppPreferences(CurrentApplication.getInstance());
            // The window is 24*60*60*1000 = 86,400,000 ms. A refresh 23 hours ago is reused, while
            // one 25 hours ago triggers a fetch. A stored time of zero or less always fetches.
            long refreshTime  = preferences.getHomeDataRefreshTime();

            // Cached home data is used while it is less than a day old
            if (refreshTime > 0 && (System.currentTimeMillis() - refreshTime < 24 * 60 * 60 * 1000)) {
                // Marks the cached copy as a success so callers handle it like freshly fetched
                // data.
                result.setResult(true);
                result.setBean(preferences.getHomeData());
            } else {
                HttpParams params = HttpParams.newInstance().putParam("method","Home.Info");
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
                        result.setBean(JSON.parseObject(result.getInfo(), HomeDataBean.class));
                        // Caching happens only when the server reports success. A failed fetch
                        // leaves the old, expired timestamp, so the next subscription tries the
                        // network again.
                        AppPreferences cachePreferences = new AppPreferences(CurrentApplication.getInstance());
                        cachePreferences.setHomeDataRefreshTime(System.currentTimeMillis());
                        cachePreferences.setHomeData(result.getInfo());
                    }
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
