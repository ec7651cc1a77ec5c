/*
 * Removes one item from the cart through a blocking POST that sends its item_id, then parses the
 * reply's info string into the updated CartBean. It runs once per subscription on the subscribing
 * thread. On every path the finally block emits one HttpResult followed by onCompleted.
 */
package com.cyveren.sainsmart.api;

import rx.Observable;
import rx.Subscriber;

import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.cyveren.sainsmart.data.CartBean;
import com.cyveren.sainsmart.data.HttpParams;
import com.cyveren.sainsmart.data.HttpResult;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.Map;

import okhttp3.Response;

class RemoveCartItem implements Observable.OnSubscribe<HttpResult<CartBean>> {

    final CartServiceImpl owner;
    /**
     * Sent as item_id to identify the line to remove.
     */
    final String itemId;

    RemoveCartItem(CartServiceImpl owner, String itemId) {
        this.owner = owner;
        this.itemId = itemId;
    }

    @Override
    public void call(Subscriber<? super HttpResult<CartBean>> subscriber) {
        HttpResult<CartBean> result = new HttpResult<CartBean>();
        try {
            Map<String, String> params = HttpParams
                    .newInstance()
                    .putParam("method", "Cart.RemoveItem")
                    .putParam("item_id", itemId)
                    .getParams();
            Response response = OkHttpUtils.post().url("https://www.shop.example/mobile").params(params).build().execute();
            // A non-successful status skips parsing and emits the empty HttpResult created above.
            if (response.isSuccessful()) {
                String body = response.body().string();
                Log.i("result", body);
                result = JSON.parseObject(body, HttpResult.class);
                // The inner try covers only the info parse, yet its handler matches the outer one:
                // either failure leaves a fresh HttpResult for the finally block to emit.
                try {
                    if (result.isResult()) {
                        result.setResult(true);
                        String info = result.getInfo();
                        CartBean bean = JSON.parseObject(info, CartBean.class);
                        result.setBean(bean);
                    }
                } catch (Exception e) {
                    result = new HttpResult<>();
                    e.printStackTrace();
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
