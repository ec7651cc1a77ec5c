package com.cyveren.sainsmart.c;

import a.bh;

import com.cyveren.sainsmart.data.DailyDealsBean;
import com.cyveren.sainsmart.data.HomeDataBean;
import com.cyveren.sainsmart.data.HttpResult;
import com.cyveren.sainsmart.data.ProductBean;
import com.cyveren.sainsmart.data.ProductFilterBean;

import java.util.List;

/**
 * getProductsByCategory puts page and count before the category id, unlike getProductReviews,
 * which takes the id first. Save, delete and sync return only a String. getHomeDataCached has the
 * same result type as getHomeData.
 */
public interface ProductApi {
    public bh<HttpResult<HomeDataBean>> getHomeData();

    public bh<HttpResult<HomeDataBean>> getHomeDataCached();

    public bh<HttpResult<List<ProductBean>>> getNewProducts();

    public bh<HttpResult<List<ProductBean>>> getFeaturedProducts();

    public bh<HttpResult<List<ProductBean>>> getProductsByCategory(int page, int count, String categoryId);

    public bh<HttpResult<List<ProductBean>>> filterProducts(ProductFilterBean filter);

    public bh<HttpResult<ProductBean>> getProduct(String productId);

    public bh<HttpResult<List<String>>> getSearchKeywords();

    public bh<HttpResult<String>> saveProduct(ProductBean product);

    public bh<HttpResult<String>> deleteProduct(ProductBean product);

    public bh<HttpResult<DailyDealsBean>> getDailyDeals();

    public bh<HttpResult<List<ProductBean>>> getBestSellers();

    public bh<HttpResult<String>> syncProducts(List<ProductBean> products);
}
