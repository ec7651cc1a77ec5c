/*
 * Answers a category's children from the local store alone, with no network request, by querying
 * stored CategoryBean rows whose parentId matches and emitting them as a successful HttpResult.
 * The finally block guarantees one onNext and onCompleted even if the query throws.
 */
package com.cyveren.sainsmart.api;

import rx.Observable;
import rx.Subscriber;

import com.cyveren.sainsmart.data.CategoryBean;
import com.cyveren.sainsmart.data.HttpResult;

import java.util.List;

class FindCategoriesByParent implements Observable.OnSubscribe<HttpResult<List<CategoryBean>>> {
    final CategoryServiceImpl owner;
    final String parentId;

    FindCategoriesByParent(CategoryServiceImpl owner, String parentId) {
        this.owner = owner;
        this.parentId = parentId;
    }

    @Override
    public void call(Subscriber<? super HttpResult<List<CategoryBean>>> subscriber) {
        HttpResult<List<CategoryBean>> result = new HttpResult<>();
        try {
            List<CategoryBean> list = CategoryBean.find(CategoryBean.class,
                    "parentId= ? ", parentId);
            result.setResult(true);
            result.setBean(list);
        } catch (Exception e) {
            // When the query throws, the initial HttpResult is emitted without its result flag or
            // bean being set.
            e.printStackTrace();
        } finally {
            subscriber.onNext(result);
            subscriber.onCompleted();
        }
    }

}
