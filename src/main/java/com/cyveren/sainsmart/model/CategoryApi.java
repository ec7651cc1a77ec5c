package com.cyveren.sainsmart.model;

import a.bh;

import com.cyveren.sainsmart.data.CategoryBean;
import com.cyveren.sainsmart.data.HttpResult;

import java.util.List;

/**
 * Category lists. getSubCategories takes the parent category id as a string.
 */
public interface CategoryApi {
	public bh<HttpResult<List<CategoryBean>>> getCategories();

	public bh<HttpResult<List<CategoryBean>>> getTopCategories();
	
	public bh<HttpResult<List<CategoryBean>>> getSubCategories(String categoryId);
}
