/*
 * Loads and bulk-deletes the wishlist for a WishlistView through a ProductServiceImpl that it
 * creates itself. Both calls run on the io scheduler, deliver on the Android main thread and hand
 * the HttpResult to a subscriber that reports back through this presenter's view field.
 */
package com.cyveren.sainsmart.module.product;

import com.cyveren.sainsmart.model.ProductApi;
import com.cyveren.sainsmart.api.ProductServiceImpl;
import com.cyveren.sainsmart.data.ProductBean;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class WishlistPresenterImpl implements WishlistContract.WishlistPresenter {

    WishlistContract.WishlistView view;
    private ProductApi service;

    public WishlistPresenterImpl(WishlistContract.WishlistView view) {
        this.view = view;
        service = new ProductServiceImpl();
    }

    @Override
    public void loadWishlist() {
        service.getWishlist().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new WishlistLoadSubscriber(this));
    }

    @Override
    public void deleteProducts(List<ProductBean> list) {
        // Here removeFromWishlist takes a list, while ProductPresenterImpl passes it a single
        // ProductBean.
        service.removeFromWishlist(list).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new WishlistDeleteSubscriber(this));
    }
}
