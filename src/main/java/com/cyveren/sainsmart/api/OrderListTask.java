/*
 * Fetches one page of orders with a blocking POST when subscribed, then emits exactly one
 * HttpResult followed by onCompleted. The request names the Order.List method along with the
 * status and paging values. A successful reply is parsed into an HttpResult. When its result flag
 * is set, its info string is parsed again as a JSON array of OrderBean and stored as the bean.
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

import java.util.List;
import java.util.Map;

import okhttp3.Response;

class OrderListTask implements Observable.OnSubscribe<HttpResult<List<OrderBean>>> {
    final OrderRepositoryImpl repository;
    final String status;
    final int pageNumber;
    final int pageSize;

    OrderListTask(OrderRepositoryImpl repository, String status,int pageNumber, int pageSize) {
        this.repository = repository;
        this.status = status;
        this.pageNumber = pageNumber;
        this.pageSize = pageSize;
    }

    @Override public void call(Subscriber<? super HttpResult<List<OrderBean>>> subscriber) {
        HttpResult<List<OrderBean>> result = new HttpResult<>();
        try {
            // Page values are sent as decimal strings, e.g. pageNumber 2 and pageSize 20 become
            // "2" and "20".
            Map<String, String> params = HttpParams.newInstance()
                    .putParam("method", "Order.List")
                    .putParam("status",status)
                    .putParam("page_number", pageNumber+"")
                    .putParam("page_size", pageSize+"")
                    .getParams();
            // execute() blocks the thread the Observable is subscribed on until the reply arrives.
            Response response = OkHttpUtils.post().url("https://www.shop.example/mobile").params(params).build().execute();
            // A non-2xx reply falls through and emits the empty HttpResult created above.
            if (response.isSuccessful()) {
                String json = response.body().string();
                Log.i("result",json);
                result = JSON.parseObject(json, HttpResult.class);
                if (result.isResult()) {
                    result.setResult(true);
                    result.setBean(JSON.parseArray(result.getInfo(), OrderBean.class));
                }
            }
        }  catch (Exception e) {
            // Any failure, including a parse error after result was already replaced, resets to a
            // fresh empty result, so subscribers never receive a half-filled one.
            result = new HttpResult<>();
            e.printStackTrace();
        }
        subscriber.onNext(result);
        subscriber.onCompleted();
    }
}
