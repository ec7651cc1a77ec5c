package com.cyveren.sainsmart.module.product;

import com.cyveren.sainsmart.model.ProductApi;
import com.cyveren.sainsmart.api.ProductServiceImpl;
import com.cyveren.sainsmart.data.ProductBean;

import java.util.List;

public class WishlistPresenterImpl implements WishlistContract.WishlistPresenter {

    WishlistContract.WishlistView view;
    private ProductApi service;

    /**
     * Builds its own ProductServiceImpl, so each presenter has a separate service.
     */
    public WishlistPresenterImpl(WishlistContract.WishlistView view) {
        this.view = view;
        service = new ProductServiceImpl();
    }

    @Override
    public void loadWishlist() {
        // The response is handled by WishlistLoadSubscriber.
        service.getWishlist().d(a.i.h.e()).a(a.a.b.a_2.a()).b(new WishlistLoadSubscriber(this));
    }

    @Override
    public void deleteProducts(List<ProductBean> list) {
        // The response is handled by WishlistDeleteSubscriber, which calls onDeleteSuccess or
        // showDeleteError.
        service.removeFromWishlist(list).d(a.i.h.e()).a(a.a.b.a_2.a()).b(new WishlistDeleteSubscriber(this));
    }
}
