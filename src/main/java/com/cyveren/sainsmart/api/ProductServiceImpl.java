package com.cyveren.sainsmart.api;

import a.bh;

import com.cyveren.sainsmart.model.ProductApi;
import com.cyveren.sainsmart.data.DailyDealsBean;
import com.cyveren.sainsmart.data.HomeDataBean;
import com.cyveren.sainsmart.data.HttpResult;
import com.cyveren.sainsmart.data.ProductBean;
import com.cyveren.sainsmart.data.ProductFilterBean;

import java.util.ArrayList;
import java.util.List;

public class ProductServiceImpl implements ProductApi {

    @Override
    public bh<HttpResult<HomeDataBean>> getHomeData() {
        return bh.a(new HomeInfoTask(this));
    }

    @Override
    public bh<HttpResult<HomeDataBean>> getHomeDataCached() {
        return bh.a(new HomeInfoRequest(this));
    }

    @Override
    public bh<HttpResult<List<ProductBean>>> filterProducts(ProductFilterBean filter) {
        return bh.a(new ProductSearchRequest(this, filter));
    }

    @Override
    public bh<HttpResult<List<ProductBean>>> getBestsellers() {
        return bh.a(new BestsellerRequest(this));
    }

    @Override
    public bh<HttpResult<List<ProductBean>>> getNewProducts() {
        return bh.a(new NewProductsRequest(this));
    }

    @Override
    public bh<HttpResult<List<ProductBean>>> getSpecialProducts(int pageNumber, int pageSize, String orderBy) {
        return bh.a(new SpecialProductsRequest(this, pageNumber, orderBy, pageSize));
    }

    @Override
    public bh<HttpResult<ProductBean>> getProduct(String productId) {
        return bh.a(new ProductInfoRequest(this, productId));
    }

    @Override
    public bh<HttpResult<List<String>>> getSearchKeywords() {
        return bh.a(new ProductTermsRequest(this));
    }

    @Override
    public bh<HttpResult<DailyDealsBean>> getDailyDeals() {
        return bh.a(new DailyDealsRequest(this));
    }


    @Override
    public bh<HttpResult<List<ProductBean>>> getWishlist() {
        return bh.a(new WishlistTask(this));
    }

    @Override
    public bh<HttpResult<String>> removeFromWishlist(List<ProductBean> products) {
        return bh.a(new WishlistRemoveRequest(this, products));
    }

    @Override
    public bh<HttpResult<String>> removeFromWishlist(ProductBean product) {
        List<ProductBean> products = new ArrayList<>();
        products.add(product);
        return removeFromWishlist(products);
    }

    @Override
    public bh<HttpResult<String>> addToWishlist(ProductBean product) {
        return bh.a(new WishlistAddRequest(this, product));
    }
}
