/*
 * Loads top-level categories from the category service on an IO thread and, on the main thread,
 * hands the response to a CategorySubscriber that reports back to the view held here.
 */
package com.cyveren.sainsmart.module.main;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import com.cyveren.sainsmart.model.CategoryApi;

public class CategoryPresenter implements CategoryContract.Presenter {

    /**
     * Package-private so that CategorySubscriber can reach the view.
     */
    CategoryContract.CategoryView view;
    private CategoryApi api;

    public CategoryPresenter(CategoryContract.CategoryView view) {
        this.view = view;
        api = new com.cyveren.sainsmart.api.CategoryServiceImpl();
    }

    @Override
    public void loadCategories() {
        api.getTopCategories().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new CategorySubscriber(this));
    }
}
