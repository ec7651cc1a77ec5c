/*
 * Turns the category-list response into a call on its presenter's view. A successful HttpResult
 * gives its list to showCategories, and a failed one gives its error message resource to
 * showError.
 */
package com.cyveren.sainsmart.module.product;

import rx.Subscriber;

import com.cyveren.sainsmart.data.CategoryBean;
import com.cyveren.sainsmart.data.HttpResult;

import java.util.List;

/**
 * 获取所有分类
 */
class CategorySubscriber extends Subscriber {

    final CategoryPresenterImpl owner;

    CategorySubscriber(CategoryPresenterImpl owner) {
        this.owner = owner;
    }

    @Override
    public void onNext(Object o) {
        // The cast assumes each emitted item is an HttpResult; any other type throws
        // ClassCastException.
        handleResult((HttpResult) o);
    }

    @Override
    public void onCompleted() {

    }

    public void handleResult(HttpResult<List<CategoryBean>> result) {
        if (result.isResult()) {
            owner.view.showCategories(result.getBean());
        } else {
            owner.view.showError(result.getErrorMessageRes());
        }
    }

    @Override
    public void onError(Throwable e) {

    }
}
