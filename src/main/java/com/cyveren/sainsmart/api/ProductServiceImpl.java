/*
 * Implements ProductApi by handing each call to a request object that runs only when the returned
 * Observable is subscribed. The blocking network work therefore runs on whatever thread
 * subscribes. Home data has two entry points. getHomeData always goes through HomeInfoTask, which
 * also refreshes the stored copy in preferences. getHomeDataCached uses HomeInfoRequest instead.
 */
package com.cyveren.sainsmart.api;

import rx.Observable;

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
    public Observable<HttpResult<HomeDataBean>> getHomeData() {
        return Observable.create(new HomeInfoTask(this));
    }

    @Override
    public Observable<HttpResult<HomeDataBean>> getHomeDataCached() {
        return Observable.create(new HomeInfoRequest(this));
    }

    @Override
    public Observable<HttpResult<List<ProductBean>>> filterProducts(ProductFilterBean filter) {
        return Observable.create(new ProductSearchRequest(this, filter));
    }

    @Override
    public Observable<HttpResult<List<ProductBean>>> getBestsellers() {
        return Observable.create(new BestsellerRequest(this));
    }

    @Override
    public Observable<HttpResult<List<ProductBean>>> getNewProducts() {
        return Observable.create(new NewProductsRequest(this));
    }

    @Override
    public Observable<HttpResult<List<ProductBean>>> getSpecialProducts(int pageNumber, int pageSize, String orderBy) {
        // SpecialProductsRequest takes orderBy before pageSize, the reverse of this method's
        // parameter order, so the arguments are swapped here on purpose.
        return Observable.create(new SpecialProductsRequest(this, pageNumber, orderBy, pageSize));
    }

    @Override
    public Observable<HttpResult<ProductBean>> getProduct(String productId) {
        return Observable.create(new ProductInfoRequest(this, productId));
    }

    @Override
    public Observable<HttpResult<List<String>>> getSearchKeywords() {
        return Observable.create(new ProductTermsRequest(this));
    }

    @Override
    public Observable<HttpResult<DailyDealsBean>> getDailyDeals() {
        return Observable.create(new DailyDealsRequest(this));
    }


    @Override
    public Observable<HttpResult<List<ProductBean>>> getWishlist() {
        return Observable.create(new WishlistTask(this));
    }

    @Override
    public Observable<HttpResult<String>> removeFromWishlist(List<ProductBean> products) {
        return Observable.create(new WishlistRemoveRequest(this, products));
    }

    @Override
    public Observable<HttpResult<String>> removeFromWishlist(ProductBean product) {
        // Wrapping the single product in a one-element list lets single and bulk removal share the
        // same request path.
        List<ProductBean> products = new ArrayList<>();
        products.add(product);
        return removeFromWishlist(products);
    }

    @Override
    public Observable<HttpResult<String>> addToWishlist(ProductBean product) {
        return Observable.create(new WishlistAddRequest(this, product));
    }
}
