package com.cyveren.sainsmart.module.product;

import com.cyveren.sainsmart.model.CategoryApi;

public class CategoryPresenterImpl implements CategoryContract.CategoryPresenter {

    CategoryContract.CategoryView view;
    private CategoryApi service;

    public CategoryPresenterImpl(CategoryContract.CategoryView view) {
        this.view = view;
        service = new com.cyveren.sainsmart.api.CategoryServiceImpl();
    }

    @Override
    public void loadCategories() {
        // The response is handled by CategorySubscriber, which calls showCategories on success and
        // showError otherwise.
        service.getCategories().d(a.i.h.e()).a(a.a.b.a_2.a()).b(new CategorySubscriber(this));
    }
}
