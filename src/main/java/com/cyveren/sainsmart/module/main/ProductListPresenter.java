/*
 * Runs one of three product queries, for bestsellers, newest or filtered products, on an IO
 * thread. Each is observed on the main thread by its own subscriber, which calls back into the
 * view. Each load keeps its Subscription in one shared field, so cancelRequest only reaches the
 * most recent request.
 */
package com.cyveren.sainsmart.module.main;

import rx.android.schedulers.AndroidSchedulers;
import rx.Subscription;
import rx.schedulers.Schedulers;

import com.cyveren.sainsmart.data.ProductFilterBean;
import com.cyveren.sainsmart.model.ProductApi;
import com.cyveren.sainsmart.api.ProductServiceImpl;

public class ProductListPresenter implements ProductListContract.Presenter {

    ProductListContract.ProductListView view;
    private ProductApi api;

    /**
     * Overwritten by each load call, after which an earlier request's subscription is no longer
     * held here.
     */
    public Subscription subscription;

    public ProductListPresenter(ProductListContract.ProductListView view) {
        this.view = view;
        api = new ProductServiceImpl();
    }

    @Override
    public void loadBestsellers() {
        subscription = api.getBestsellers().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new BestsellersSubscriber(this));
    }

    @Override
    public void loadNewProducts() {
        subscription = api.getNewProducts().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new NewProductsSubscriber(this));
    }

    @Override
    public void loadFilteredProducts(ProductFilterBean filter) {
        subscription = api.filterProducts(filter).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new FilteredProductsSubscriber(this));
    }

    @Override
    public void cancelRequest() {
        // The field is null before any load, and a subscription that has already finished or been
        // cancelled is left alone.
        if(subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }
}
