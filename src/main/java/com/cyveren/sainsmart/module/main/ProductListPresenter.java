package com.cyveren.sainsmart.module.main;

import a.a.b.a_2;
import a.el;
import a.i.h;

import com.cyveren.sainsmart.data.ProductFilterBean;
import com.cyveren.sainsmart.model.ProductApi;
import com.cyveren.sainsmart.api.ProductServiceImpl;

public class ProductListPresenter implements ProductListContract.Presenter {

    ProductListContract.ProductListView view;
    private ProductApi api;

    /**
     * Holds only the latest request. Each load overwrites it without cancelling the request before
     * it.
     */
    public el subscription;

    public ProductListPresenter(ProductListContract.ProductListView view) {
        this.view = view;
        api = new ProductServiceImpl();
    }

    @Override
    public void loadBestsellers() {
        subscription = api.getBestsellers().d(h.e())
                .a(a_2.a()).b(new BestsellersSubscriber(this));
    }

    @Override
    public void loadNewProducts() {
        subscription = api.getNewProducts().d(h.e())
                .a(a_2.a()).b(new NewProductsSubscriber(this));
    }

    @Override
    public void loadFilteredProducts(ProductFilterBean filter) {
        subscription = api.filterProducts(filter).d(h.e())
                .a(a_2.a()).b(new FilteredProductsSubscriber(this));
    }

    @Override
    public void cancelRequest() {
        // The field is null until the first load, so cancelling before any request does nothing.
        if(subscription != null && !subscription.b()) {
            subscription.p_();
        }
    }
}
