package com.cyveren.sainsmart.model;

import a.bh;

import com.cyveren.sainsmart.data.DailyDealsBean;
import com.cyveren.sainsmart.data.HomeDataBean;
import com.cyveren.sainsmart.data.HttpResult;
import com.cyveren.sainsmart.data.ProductBean;
import com.cyveren.sainsmart.data.ProductFilterBean;

import java.util.List;

/**
 * getSpecialProducts puts page and page size before the order, unlike getProductReviews,
 * which takes the id first. The wishlist changes return only a String. getHomeDataCached has the
 * same result type as getHomeData.
 */
public interface ProductApi {
    public bh<HttpResult<HomeDataBean>> getHomeData();

    public bh<HttpResult<HomeDataBean>> getHomeDataCached();

    public bh<HttpResult<List<ProductBean>>> getNewProducts();

    public bh<HttpResult<List<ProductBean>>> getBestsellers();

    public bh<HttpResult<List<ProductBean>>> getSpecialProducts(int pageNumber, int pageSize, String orderBy);

    public bh<HttpResult<List<ProductBean>>> filterProducts(ProductFilterBean filter);

    public bh<HttpResult<ProductBean>> getProduct(String productId);

    public bh<HttpResult<List<String>>> getSearchKeywords();

    public bh<HttpResult<String>> removeFromWishlist(ProductBean product);

    public bh<HttpResult<String>> addToWishlist(ProductBean product);

    public bh<HttpResult<DailyDealsBean>> getDailyDeals();

    public bh<HttpResult<List<ProductBean>>> getWishlist();

    public bh<HttpResult<String>> removeFromWishlist(List<ProductBean> products);
}
