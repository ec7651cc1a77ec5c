/*
 * Fetches a page of special-offer products on subscription, posting method Product.Special. The
 * page number, page size and an optional sort order come from the constructor. A successful
 * envelope's info string is parsed into a ProductBean list, and every outcome emits one result and
 * completes.
 */
package com.cyveren.sainsmart.api;

import rx.Observable;
import rx.Subscriber;

import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.cyveren.sainsmart.data.HttpParams;
import com.cyveren.sainsmart.data.HttpResult;
import com.cyveren.sainsmart.data.ProductBean;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.List;

import okhttp3.Response;

class SpecialProductsRequest implements Observable.OnSubscribe<HttpResult<List<ProductBean>>> {
    final ProductServiceImpl service;
    /**
     * Page settings are fixed per instance, so each page needs a new request object.
     */
    final int pageNumber;
    final String orderBy;
    final int pageSize;

    SpecialProductsRequest(ProductServiceImpl service, int pageNumber, String orderBy, int pageSize) {
        this.service = service;
        this.pageNumber = pageNumber;
        this.orderBy = orderBy;
        this.pageSize = pageSize;
    }

    @Override
    public void call(Subscriber<? super HttpResult<List<ProductBean>>> subscriber) {
        HttpResult<List<ProductBean>> result = new HttpResult<>();
        try {
            HttpParams params = HttpParams.newInstance().putParam("method","Product.Special");
            // Converted by string concatenation; for example, pageNumber 3 and pageSize 20 are
            // sent as "3" and "20".
            params.putParam("page_number", pageNumber + "");

            // A null or empty orderBy means no order_by parameter is sent at all, unlike the
            // search request, which always sends it.
            if (!TextUtils.isEmpty(orderBy))
                params.putParam("order_by", orderBy);

            params.putParam("page_size", pageSize + "");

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
                    result.setBean(JSON.parseArray(result.getInfo(), ProductBean.class));
                }
            }
        } catch (Exception e) {
            // Any exception, including a failed list parse, yields an empty result.
            result = new HttpResult<>();
            e.printStackTrace();
        } finally {
            subscriber.onNext(result);
            subscriber.onCompleted();
        }
    }
}
