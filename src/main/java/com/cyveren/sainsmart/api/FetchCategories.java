/*
 * Asks the shop's mobile endpoint for the category list with a blocking POST, parses the reply
 * into an HttpResult carrying the category list, stores that list locally and emits it. The
 * request runs inside call, once per subscription, on whichever thread subscribes. Every path ends
 * with one onNext and then onCompleted, so failures arrive as a value, never through onError.
 */
package com.cyveren.sainsmart.api;

import rx.Observable;
import rx.Subscriber;

import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.cyveren.sainsmart.data.CategoryBean;
import com.cyveren.sainsmart.data.HttpParams;
import com.cyveren.sainsmart.data.HttpResult;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.List;
import java.util.Map;

import okhttp3.Response;

class FetchCategories implements Observable.OnSubscribe<HttpResult<List<CategoryBean>>> {
    final CategoryServiceImpl owner;

    FetchCategories(CategoryServiceImpl owner) {
        this.owner = owner;
    }

    @Override
    public void call(Subscriber<? super HttpResult<List<CategoryBean>>> subscriber) {
        HttpResult<List<CategoryBean>> result = new HttpResult<List<CategoryBean>>();
        try {
            Map<String, String> params = HttpParams
                    .newInstance()
                    .putParam("method", "Category.List")
                    .getParams();
            Response response = OkHttpUtils.post().url("https://www.shop.example/mobile").params(params).build().execute();
            if (response.isSuccessful()) {
                String body = response.body().string();
                Log.i("result", body);
                // The parsed envelope replaces the placeholder, so a reply whose result flag is
                // false is emitted as sent, with no bean set.
                result = JSON.parseObject(body, HttpResult.class);
                if (result.isResult()) {
                    result.setResult(true);
                    List<CategoryBean> categories = JSON.parseArray(result.getInfo(), CategoryBean.class);
                    result.setBean(categories);
                    // Storing the list is what lets LoadCategories and FindCategoriesByParent
                    // answer later from the local store.
                    CategoryBean.saveInTx(result.getBean());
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
