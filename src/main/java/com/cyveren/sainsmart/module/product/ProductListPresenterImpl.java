/*
 * Runs product filter requests through a ProductApi created in the constructor. Work is subscribed
 * on the io scheduler and observed on the Android main thread, so view callbacks run on the UI
 * thread. Both load methods make the same filterProducts call and differ only in the subscriber.
 */
package com.cyveren.sainsmart.module.product;

import com.cyveren.sainsmart.data.ProductFilterBean;
import com.cyveren.sainsmart.model.ProductApi;
import com.cyveren.sainsmart.api.ProductServiceImpl;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ProductListPresenterImpl implements ProductListContract.ProductListPresenter {
    /**
     * Package-private because the subscribers read it through this presenter to call the view.
     */
    ProductListContract.ProductListView view;
    ProductApi model;
    public ProductListPresenterImpl(ProductListContract.ProductListView view){
        this.view=view;
        model=new ProductServiceImpl();
    }
    @Override
    public void loadMoreProducts(ProductFilterBean filter) {
        model.filterProducts(filter).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MoreProductsSubscriber(this));
    }

    /**
     * ProductsSubscriber sends the result to showProducts or showLoadError, whereas the load-more
     * path uses showMoreProducts and showLoadMoreError.
     */
    @Override
    public void loadProducts(ProductFilterBean filter) {
        model.filterProducts(filter).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProductsSubscriber(this));
    }
}
