/*
 * Exposes order queries as cold Observables. Each call wraps a new task, nothing is sent until
 * someone subscribes, and every subscription runs the task again.
 */
package com.cyveren.sainsmart.api;

import rx.Observable;

import com.cyveren.sainsmart.model.OrderApi;
import com.cyveren.sainsmart.data.HttpResult;
import com.cyveren.sainsmart.data.OrderBean;

import java.util.List;

public class OrderRepositoryImpl implements OrderApi {

    @Override public Observable<HttpResult<List<OrderBean>>> getOrders(String status,int pageNumber, int pageSize) {
        return Observable.create(new OrderListTask(this, status, pageNumber, pageSize));
    }

    @Override
    public Observable<HttpResult<OrderBean>> getOrderDetail(String incrementId) {
        return Observable.create(new OrderInfoTask(this, incrementId));
    }
}
