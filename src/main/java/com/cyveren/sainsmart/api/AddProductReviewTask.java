/*
 * Submits one product review as a blocking form POST when subscribed, then emits exactly one
 * HttpResult followed by completion. The review's rating choices are flattened into a JSON object
 * keyed by rating id and sent alongside nickname, title and detail. When the server reports
 * success, the reply's info string is parsed back into a ProductReviewBean and attached as the
 * bean. Any exception, including a failed parse, replaces the result with a fresh empty
 * HttpResult, so subscribers see failure only through the result's own fields and never through
 * onError.
 */
package com.cyveren.sainsmart.api;

import rx.Observable;
import rx.Subscriber;

import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.cyveren.sainsmart.data.HttpParams;
import com.cyveren.sainsmart.data.HttpResult;
import com.cyveren.sainsmart.data.ProductReviewBean;
import com.zhy.http.okhttp.OkHttpUtils;

import okhttp3.Response;

class AddProductReviewTask implements Observable.OnSubscribe<HttpResult<ProductReviewBean>> {
    final ProductReviewServiceImpl reviewService;
    final String productId;
    final ProductReviewBean review;

    AddProductReviewTask(ProductReviewServiceImpl reviewService, ProductReviewBean review, String productId) {
        this.reviewService = reviewService;
        this.review = review;
        this.productId = productId;
    }

    @Override
    public void call(Subscriber<? super HttpResult<ProductReviewBean>> subscriber) {
        HttpResult<ProductReviewBean> result = new HttpResult<>();
        try {
            JSONObject ratingMap = new JSONObject();
            // Each rating adds one entry mapping its id to the chosen option id. A later rating
            // with the same id overwrites the earlier one, and an empty list sends the string {}.
            for (int i = 0; i < review.getRatings().size(); i++) {
                ratingMap.put(review.getRatings().get(i).getId(), review.getRatings().get(i).getSelect_option_id());
            }
            Log.i("ratings", ratingMap.toJSONString());

            HttpParams params = HttpParams.newInstance()
                    .putParam("method", "Review.Add")
                    .putParam("product_id", productId)
                    .putParam("nickname", review.getNickname())
                    .putParam("title", review.getTitle())
                    .putParam("detail", review.getDetail())
                    .putParam("ratings", ratingMap.toJSONString());

            Response response = OkHttpUtils.post().url("https://www.shop.example/mobile")
                    .params(params.getParams()).build().execute();

            // A non-2xx status skips all parsing, so the empty result created above is what gets
            // emitted.
            if (response.isSuccessful()) {
                String body = response.body().string();
                Log.i("result", body);

                // The first parse yields the envelope with the payload still as the info string.
                // That string is parsed a second time only when the success flag is set.
                result = JSON.parseObject(body, HttpResult.class);
                if (result.isResult()) {
                    String info = result.getInfo();
                    ProductReviewBean reviewBean = JSON.parseObject(info, ProductReviewBean.class);
                    result.setBean(reviewBean);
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
