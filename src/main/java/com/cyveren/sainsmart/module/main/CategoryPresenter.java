package com.cyveren.sainsmart.module.main;

import a.a.b.a_2;
import a.i.h;

import com.cyveren.sainsmart.model.CategoryApi;

public class CategoryPresenter implements CategoryContract.Presenter {

    CategoryContract.CategoryView view;
    private CategoryApi api;

    public CategoryPresenter(CategoryContract.CategoryView view) {
        this.view = view;
        api = new com.cyveren.sainsmart.api.CategoryServiceImpl();
    }

    @Override
    public void loadCategories() {
        // Requests top-level categories only. A new subscriber is made per call, and no handle is
        // kept for cancelling.
        api.getTopCategories().d(h.e()).a(a_2.a()).b(new CategorySubscriber(this));
    }
}
