/*
 * Turns a category response into a view call: on success the category list goes to showCategories,
 * otherwise the response's error message resource goes to showError.
 */
package com.cyveren.sainsmart.module.main;

import rx.Subscriber;

import com.cyveren.sainsmart.data.CategoryBean;
import com.cyveren.sainsmart.data.HttpResult;

import java.util.List;

class CategorySubscriber extends Subscriber {

    final CategoryPresenter presenter;

    CategorySubscriber(CategoryPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onNext(Object bean) {
        // The raw Subscriber hands over an Object, and the cast expects the category service to
        // emit an HttpResult holding a CategoryBean list.
        handleResult((HttpResult<List<CategoryBean>>) bean);
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {

    }

    public void handleResult(HttpResult<List<CategoryBean>> result) {
        if (result.isResult()) {
            presenter.view.showCategories(result.getBean());
        } else {
            presenter.view.showError(result.getErrorMessageRes());
        }
    }
}
