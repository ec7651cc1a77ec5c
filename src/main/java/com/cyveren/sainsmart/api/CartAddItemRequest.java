/*
 * Adds a product to the cart: builds a JSON item from the product id, the quantity and each
 * option's selected value, sends it as the "params" field of a "Cart.AddItem" post, and returns
 * the cart parsed from the reply. Runs synchronously on the subscribing thread and emits one
 * HttpResult then onCompleted; both calls sit in finally so they run on the success and the
 * exception path.
 */
package com.cyveren.sainsmart.api;

import rx.Observable;
import rx.Subscriber;

import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.cyveren.sainsmart.data.CartBean;
import com.cyveren.sainsmart.data.HttpParams;
import com.cyveren.sainsmart.data.HttpResult;
import com.cyveren.sainsmart.data.ProductBean;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.Map;

import okhttp3.Response;

class CartAddItemRequest implements Observable.OnSubscribe<HttpResult<CartBean>> {

    final CartServiceImpl api;
    final ProductBean product;
    final int quantity;

    CartAddItemRequest(CartServiceImpl api, ProductBean product, int quantity) {
        this.api = api;
        this.product = product;
        this.quantity = quantity;
    }

    @Override
    public void call(Subscriber<? super HttpResult<CartBean>> subscriber) {
        HttpResult<CartBean> result = new HttpResult<>();
        try {
            JSONObject item = new JSONObject();
            item.put("product_id", product.getProduct_id());
            item.put("qty", quantity);

            // Configurable options go to "super_attribute", customer options to "options"
            JSONObject superAttribute = new JSONObject();
            JSONObject customOption = new JSONObject();
            // Each option lands under its option id, e.g. a configurable option "92" with selected
            // value "5" gives super_attribute {"92":"5"}; types other than the two cases are
            // skipped, and a repeated id keeps the last value.
            for (int i = 0; i < product.getOptions().size(); i++) {
                // Switching on a null type throws NullPointerException, which the catch block
                // turns into a default result.
                switch (product.getOptions().get(i).getType()) {
                    case "configurable_option":
                        superAttribute.put(product.getOptions().get(i).getOption_id(), product.getOptions().get(i).getSelectVauleId());
                        Log.i("params", product.getOptions().get(i).getOption_id() + "--" + product.getOptions().get(i).getSelectVauleId());
                        break;
                    case "customer_option":
                        customOption.put(product.getOptions().get(i).getOption_id(), product.getOptions().get(i).getSelectVauleId());
                        break;
                }
            }
            // Empty groups are left out, so a product with no options posts only product_id and
            // qty, e.g. {"product_id":"10","qty":2}.
            if (superAttribute.size() > 0) {
                item.put("super_attribute", superAttribute);
            }
            if (customOption.size() > 0) {
                item.put("options", customOption);
            }

            Map<String,String> params = HttpParams.newInstance()
                    .putParam("method", "Cart.AddItem")
                    .putParam("params", item.toJSONString())
                    .getParams();
            Response response = OkHttpUtils.post().url("https://shop.example/mobile").params(params).build().execute();
            if (response.isSuccessful()) {
                String body = response.body().string();
                Log.i("result", body);
                result = JSON.parseObject(body, HttpResult.class);
                if (result.isResult()) {
                    result.setResult(true);
                    // info is parsed as a full CartBean, so callers can refresh the cart from this
                    // reply without a separate Cart.Info call.
                    CartBean cart = JSON.parseObject(result.getInfo(), CartBean.class);
                    result.setBean(cart);
                }
            }

        }catch (Exception e) {
            result = new HttpResult<>();
            e.printStackTrace();
        } finally {
            subscriber.onNext(result);
            subscriber.onCompleted();
        }
    }
}
