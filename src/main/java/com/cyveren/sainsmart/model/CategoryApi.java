/*
 * Category calls that each return an Observable of HttpResult wrapping a list of CategoryBean.
 * Only getSubCategories takes an argument, a category id.
 */
package com.cyveren.sainsmart.model;

import rx.Observable;

import com.cyveren.sainsmart.data.CategoryBean;
import com.cyveren.sainsmart.data.HttpResult;

import java.util.List;

public interface CategoryApi {
	public Observable<HttpResult<List<CategoryBean>>> getCategories();

	public Observable<HttpResult<List<CategoryBean>>> getTopCategories();
	
	public Observable<HttpResult<List<CategoryBean>>> getSubCategories(String categoryId);
}
