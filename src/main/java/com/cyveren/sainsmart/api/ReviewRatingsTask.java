/*
 * Fetches the list of rating criteria available for product reviews with a parameterless
 * Review.Ratings POST. The list is emitted as the bean of a single HttpResult. Any failure leaves
 * the bean unset in a fresh empty result, and completion always follows the one emission.
 */
package com.cyveren.sainsmart.api;

import rx.Observable;
import rx.Subscriber;

import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.cyveren.sainsmart.data.HttpParams;
import com.cyveren.sainsmart.data.HttpResult;
import com.cyveren.sainsmart.data.ProductReviewRatingBean;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.List;

import okhttp3.Response;

class ReviewRatingsTask implements Observable.OnSubscribe<HttpResult<List<ProductReviewRatingBean>>> {
    final ProductReviewServiceImpl reviewService;

    ReviewRatingsTask(ProductReviewServiceImpl reviewService) {
        this.reviewService = reviewService;
    }

    @Override
    public void call(Subscriber<? super HttpResult<List<ProductReviewRatingBean>>> subscriber) {
        HttpResult<List<ProductReviewRatingBean>> result = new HttpResult<>();
        try {
            HttpParams params = HttpParams.newInstance()
                    .putParam("method", "Review.Ratings");

            Response response = OkHttpUtils.post().url("https://www.shop.example/mobile")
                    .params(params.getParams()).build().execute();

            // A non-2xx status emits the initial empty result without reading anything further.
            if (response.isSuccessful()) {
                String body = response.body().string();
                Log.i("result", body);

                result = JSON.parseObject(body, HttpResult.class);
                if (result.isResult()) {
                    String info = result.getInfo();
                    // Info is expected to be a JSON array. Anything else throws, and the catch
                    // below turns it into an empty result.
                    List<ProductReviewRatingBean> ratingList = JSON.parseArray(info, ProductReviewRatingBean.class);
                    result.setBean(ratingList);
                }
            }
        } catch (Exception e) {
            result = new HttpResult<>();
            e.printStackTrace();
        } finally {
            // Placing emission in finally guarantees one onNext and one onCompleted however the
            // request ended.
            subscriber.onNext(result);
            subscriber.onCompleted();
        }
    }
}
