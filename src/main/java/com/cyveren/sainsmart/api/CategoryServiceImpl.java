package com.cyveren.sainsmart.api;

import a.bh;

import com.cyveren.sainsmart.data.CategoryBean;
import com.cyveren.sainsmart.data.HttpResult;

import java.util.List;

public class CategoryServiceImpl implements com.cyveren.sainsmart.model.CategoryApi {

    @Override
    public bh<HttpResult<List<CategoryBean>>> getCategories() {
        return bh.a(new FetchCategories(this));
    }

    @Override
    public bh<HttpResult<List<CategoryBean>>> getTopCategories() {
        return bh.a(new LoadCategories(this));
    }

    @Override
    public bh<HttpResult<List<CategoryBean>>> getSubCategories(String categoryId) {
        return bh.a(new FindCategoriesByParent(this, categoryId));
    }
}
