/*
 * Supplies the category list cache-first. Rows already in the local store are emitted at once, and
 * only an empty store triggers a blocking POST whose parsed list is saved and emitted. Because
 * later calls find the saved rows, the request normally happens only on first use. The finally
 * block makes every path, including the early return, emit one HttpResult and then onCompleted.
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

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import okhttp3.Response;

class LoadCategories implements Observable.OnSubscribe<HttpResult<List<CategoryBean>>> {
    final CategoryServiceImpl owner;

    LoadCategories(CategoryServiceImpl owner) {
        this.owner = owner;
    }

    @Override
    public void call(Subscriber<? super HttpResult<List<CategoryBean>>> subscriber) {
        HttpResult<List<CategoryBean>> result = new HttpResult<>();
        try {
            // Serve the locally stored categories when there are any, otherwise fetch and store them
            List<CategoryBean> list = new ArrayList<>();
            Iterator<CategoryBean> iterator = CategoryBean.findAll(CategoryBean.class);
            while (iterator.hasNext()) {
                list.add(iterator.next());
            }
            if (list != null && list.size() != 0) {
                result.setResult(true);
                result.setBean(list);
                // Returning here still runs the finally block, which emits this cached result.
                return;
            }
            // This path sends Category.Get, a different method name from the Category.List request
            // that FetchCategories uses.
            Map<String, String> params = HttpParams
                    .newInstance()
                    .putParam("method", "Category.Get")
                    .getParams();
            Response response = OkHttpUtils.post().url("https://www.shop.example/mobile").params(params).build().execute();
            if (response.isSuccessful()) {
                String body = response.body().string();
                Log.i("result", body);
                result = JSON.parseObject(body, HttpResult.class);
                if (result.isResult()) {
                    result.setResult(true);
                    String info = result.getInfo();
                    List<CategoryBean> categories = JSON.parseArray(info, CategoryBean.class);
                    result.setBean(categories);
                    // Saving here fills the store, so the next subscription takes the cached
                    // branch above.
                    CategoryBean.saveInTx(result.getBean());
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
