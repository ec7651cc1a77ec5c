package com.cyveren.sainsmart.model;

import rx.Observable;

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
    public Observable<HttpResult<HomeDataBean>> getHomeData();

    public Observable<HttpResult<HomeDataBean>> getHomeDataCached();

    public Observable<HttpResult<List<ProductBean>>> getNewProducts();

    public Observable<HttpResult<List<ProductBean>>> getBestsellers();

    public Observable<HttpResult<List<ProductBean>>> getSpecialProducts(int pageNumber, int pageSize, String orderBy);

    public Observable<HttpResult<List<ProductBean>>> filterProducts(ProductFilterBean filter);

    public Observable<HttpResult<ProductBean>> getProduct(String productId);

    public Observable<HttpResult<List<String>>> getSearchKeywords();

    public Observable<HttpResult<String>> removeFromWishlist(ProductBean product);

    public Observable<HttpResult<String>> addToWishlist(ProductBean product);

    public Observable<HttpResult<DailyDealsBean>> getDailyDeals();

    public Observable<HttpResult<List<ProductBean>>> getWishlist();

    public Observable<HttpResult<String>> removeFromWishlist(List<ProductBean> products);
}
