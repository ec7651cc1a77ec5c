/*
 * Receives the add-to-cart response that ProductPresenterImpl subscribes it to and reports the
 * outcome through the presenter's view. On success it also posts a CartHolder wrapping the
 * returned CartBean on the default EventBus, so that cart listeners get the new data.
 */
package com.cyveren.sainsmart.module.product;

import rx.Subscriber;

import com.cyveren.sainsmart.event.CartHolder;
import com.cyveren.sainsmart.data.CartBean;
import com.cyveren.sainsmart.data.HttpResult;

import org.greenrobot.eventbus.EventBus;

/**
 * 添加到购物车订阅者
 */
class AddToCartSubscriber extends Subscriber {

    final ProductPresenterImpl owner;

    AddToCartSubscriber(ProductPresenterImpl owner) {
        this.owner = owner;
    }

    @Override
    public void onNext(Object o) {
        // The raw Subscriber hands over an Object, and the cast assumes the stream emits an
        // HttpResult.
        handleResult((HttpResult) o);
    }

    @Override
    public void onCompleted() {

    }

    public void handleResult(HttpResult<CartBean> result) {
        if (result.isResult()) {// 更新成功，同步购物车全局数据并返回
            owner.view.onCartSuccess();
            // 通知购物车，更新购物车视图
            EventBus.getDefault().post(new CartHolder(result.getBean()));
        } else {// 请求失败，返回错误信息
            owner.view.showCartError(result.getErrorMessageRes());
        }
    }

    @Override
    public void onError(Throwable e) {

    }
}
