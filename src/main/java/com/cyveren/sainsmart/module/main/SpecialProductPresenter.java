package com.cyveren.sainsmart.module.main;

import a.a.b.a_2;
import a.i.h;

import com.cyveren.sainsmart.model.ProductApi;
import com.cyveren.sainsmart.api.ProductServiceImpl;

public class SpecialProductPresenter implements SpecialProductContract.Presenter {

    SpecialProductContract.View2 view;
    private ProductApi api;

    public SpecialProductPresenter(SpecialProductContract.View2 view) {
        this.view = view;
        api = new ProductServiceImpl();
    }

    @Override
    public void loadProducts(int page, int pageSize, String code) {
        // Each call creates a fresh subscriber and keeps no handle, so nothing here cancels an
        // earlier request when a newer one starts.
        api.getSpecialProducts(page, pageSize, code).d(h.e())
                .a(a_2.a()).b(new SpecialProductSubscriber(this));
    }
}
