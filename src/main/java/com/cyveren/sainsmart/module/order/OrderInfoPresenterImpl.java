/*
 * Fetches the detail of one order for an OrderInfoView through an OrderRepositoryImpl that each
 * presenter creates for itself.
 */
package com.cyveren.sainsmart.module.order;

import com.cyveren.sainsmart.model.OrderApi;
import com.cyveren.sainsmart.api.OrderRepositoryImpl;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class OrderInfoPresenterImpl implements OrderInfoContract.OrderInfoPresenter {

    OrderInfoContract.OrderInfoView    view;
    OrderApi                           repository;

    public OrderInfoPresenterImpl(OrderInfoContract.OrderInfoView view) {
        this.view                   = view;
        this.repository             = new OrderRepositoryImpl();
    }

    @Override
    public void loadOrder(String incrementId) {
        // The request runs on RxJava's io scheduler and results come back on the Android main
        // thread, so OrderInfoSubscriber can update the view's widgets directly.
        repository.getOrderDetail(incrementId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new OrderInfoSubscriber(this));
    }
}
