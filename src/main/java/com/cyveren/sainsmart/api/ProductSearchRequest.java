/*
 * Runs a paged product search described by a ProductFilterBean, posting method Product.Search. The
 * returned info is parsed into a ProductBean list. Query and category are optional, while the
 * paging and ordering fields are always sent.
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
import com.cyveren.sainsmart.data.ProductFilterBean;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.List;

import okhttp3.Response;

class ProductSearchRequest implements Observable.OnSubscribe<HttpResult<List<ProductBean>>> {
    final ProductServiceImpl service;
    final ProductFilterBean filter;

    ProductSearchRequest(ProductServiceImpl service, ProductFilterBean filter) {
        this.service = service;
        this.filter = filter;
    }

    @Override
    public void call(Subscriber<? super HttpResult<List<ProductBean>>> subscriber) {
        HttpResult<List<ProductBean>> result = new HttpResult<>();
        try {
            HttpParams params = HttpParams.newInstance().putParam("method","Product.Search");
            // TextUtils.isEmpty is true for null or a zero-length string, so a blank query or
            // category id is left out of the request instead of being sent empty.
            if (!TextUtils.isEmpty(filter.getQuery()))
                params.putParam("q", filter.getQuery());

            if (!TextUtils.isEmpty(filter.getCategoryId()))
                params.putParam("category_id", filter.getCategoryId());

            // Numbers are sent as text. For example, page 2 and size 20 with category 12 and no
            // query give method, category_id=12, page_number=2, page_size=20 and order_by.
            params.putParam("page_number", (filter.getPage()) + "");
            params.putParam("page_size", filter.getPageSize() + "");
            params.putParam("order_by", filter.getOrderBy());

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
            // A null filter throws inside the try and ends here, so the subscriber still gets an
            // empty result.
            result = new HttpResult<>();
            e.printStackTrace();
        }
        subscriber.onNext(result);
        subscriber.onCompleted();
    }
}
