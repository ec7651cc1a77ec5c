package com.cyveren.sainsmart.module.main;

import a.ek;

import com.cyveren.sainsmart.data.CategoryBean;
import com.cyveren.sainsmart.data.HttpResult;

import java.util.List;

class CategorySubscriber extends ek {

    final CategoryPresenter presenter;

    CategorySubscriber(CategoryPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void a_(Object bean) {
        handleResult((HttpResult<List<CategoryBean>>) bean);
    }

    @Override
    public void u_() {

    }

    @Override
    public void a(Throwable e) {

    }

    /**
     * Success hands the categories to the view, and a failed result shows its message resource.
     * Thrown errors are swallowed, so the view gets no callback.
     */
    public void handleResult(HttpResult<List<CategoryBean>> result) {
        if (result.isResult()) {
            presenter.view.showCategories(result.getBean());
        } else {
            presenter.view.showError(result.getErrorMessageRes());
        }
    }
}
