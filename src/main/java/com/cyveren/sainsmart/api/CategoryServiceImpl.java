/*
 * Implements CategoryApi with RxJava 1 Observables whose work is done by separate subscribe
 * actions, each given this service. Nothing is requested until something subscribes, and each
 * subscription runs the action again.
 */
package com.cyveren.sainsmart.api;

import rx.Observable;

import com.cyveren.sainsmart.data.CategoryBean;
import com.cyveren.sainsmart.data.HttpResult;

import java.util.List;

public class CategoryServiceImpl implements com.cyveren.sainsmart.model.CategoryApi {

    @Override
    public Observable<HttpResult<List<CategoryBean>>> getCategories() {
        return Observable.create(new FetchCategories(this));
    }

    @Override
    public Observable<HttpResult<List<CategoryBean>>> getTopCategories() {
        return Observable.create(new LoadCategories(this));
    }

    @Override
    public Observable<HttpResult<List<CategoryBean>>> getSubCategories(String categoryId) {
        // categoryId goes to the action unchanged.
        return Observable.create(new FindCategoriesByParent(this, categoryId));
    }
}
