/*
 * Loads product categories for a CategoryView. The request runs on the io scheduler, its result
 * comes back on the Android main thread, and CategorySubscriber passes it to the view.
 */
package com.cyveren.sainsmart.module.product;

import com.cyveren.sainsmart.model.CategoryApi;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CategoryPresenterImpl implements CategoryContract.CategoryPresenter {

    CategoryContract.CategoryView view;
    private CategoryApi service;

    public CategoryPresenterImpl(CategoryContract.CategoryView view) {
        this.view = view;
        service = new com.cyveren.sainsmart.api.CategoryServiceImpl();
    }

    @Override
    public void loadCategories() {
        service.getCategories().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new CategorySubscriber(this));
    }
}
