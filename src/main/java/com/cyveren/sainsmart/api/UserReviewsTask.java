/*
 * Requests one page of reviews with a Review.UserProductReviews POST that carries only paging
 * values and no product id. It emits a single HttpResult whose bean is the parsed list when the
 * server reports success. Its shape matches ProductReviewsTask: parse the envelope, then parse
 * info as an array only on success. Any exception yields an empty HttpResult and never onError.
 */
package com.cyveren.sainsmart.api;

import rx.Observable;
import rx.Subscriber;

import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.cyveren.sainsmart.data.HttpParams;
import com.cyveren.sainsmart.data.HttpResult;
import com.cyveren.sainsmart.data.ProductReviewBean;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.List;

import okhttp3.Response;

class UserReviewsTask implements Observable.OnSubscribe<HttpResult<List<ProductReviewBean>>> {
    final ProductReviewServiceImpl reviewService;
    final int pageNumber;
    final int pageSize;

    UserReviewsTask(ProductReviewServiceImpl reviewService, int pageNumber, int pageSize) {
        this.reviewService = reviewService;
        this.pageNumber = pageNumber;
        this.pageSize = pageSize;
    }

    @Override
    public void call(Subscriber<? super HttpResult<List<ProductReviewBean>>> subscriber) {
        HttpResult<List<ProductReviewBean>> result = new HttpResult<>();
        try {
            HttpParams params = HttpParams.newInstance()
                    .putParam("method", "Review.UserProductReviews")
                    .putParam("page_number", "" + pageNumber)
                    .putParam("page_size", "" + pageSize);

            Response response = OkHttpUtils.post().url("https://www.shop.example/mobile")
                    .params(params.getParams()).build().execute();

            if (response.isSuccessful()) {
                String body = response.body().string();
                Log.i("result", body);

                result = JSON.parseObject(body, HttpResult.class);
                if (result.isResult()) {
                    String info = result.getInfo();
                    // A non-array or malformed info string throws here and ends in the empty
                    // result from the catch, so the bean is either the full page or absent.
                    List<ProductReviewBean> reviewList = JSON.parseArray(info, ProductReviewBean.class);
                    result.setBean(reviewList);
                }
            }
        } catch (Exception e) {
            result = new HttpResult<>();
            e.printStackTrace();
        } finally {
            // One emission followed by completion happens on every path, including exceptions.
            subscriber.onNext(result);
            subscriber.onCompleted();
        }
    }
}
