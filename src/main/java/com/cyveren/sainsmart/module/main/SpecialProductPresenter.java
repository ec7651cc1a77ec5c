/*
 * Requests one page of special products from the product service on an IO thread, passing page,
 * size and category id as given, and delivers the response on the main thread to a
 * SpecialProductSubscriber.
 */
package com.cyveren.sainsmart.module.main;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import com.cyveren.sainsmart.model.ProductApi;
import com.cyveren.sainsmart.api.ProductServiceImpl;

public class SpecialProductPresenter implements SpecialProductContract.Presenter {

    SpecialProductContract.SpecialProductView view;
    private ProductApi api;

    public SpecialProductPresenter(SpecialProductContract.SpecialProductView view) {
        this.view = view;
        api = new ProductServiceImpl();
    }

    @Override
    public void loadProducts(int page, int pageSize, String categoryId) {
        api.getSpecialProducts(page, pageSize, categoryId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new SpecialProductSubscriber(this));
    }
}
