/*
 * Loads a page of orders for an OrderListView through an OrderRepositoryImpl that it creates
 * itself.
 */
package com.cyveren.sainsmart.module.order;

import com.cyveren.sainsmart.model.OrderApi;
import com.cyveren.sainsmart.api.OrderRepositoryImpl;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class OrderListPresenterImpl implements OrderListContract.OrderListPresenter {

    OrderListContract.OrderListView    view;
    OrderApi                           repository;

    public OrderListPresenterImpl(OrderListContract.OrderListView view) {
        this.view                   = view;
        this.repository             = new OrderRepositoryImpl();
    }

    @Override
    public void loadOrders(String orderStatus, int pageNumber, int pageSize) {
        // Runs the request on RxJava's io scheduler and delivers results to OrderListSubscriber on
        // the Android main thread, so the view can update its widgets directly.
        repository.getOrders(orderStatus, pageNumber, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new OrderListSubscriber(this));
    }
}
