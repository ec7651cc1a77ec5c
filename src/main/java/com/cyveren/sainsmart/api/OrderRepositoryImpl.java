package com.cyveren.sainsmart.api;

import a.bh;

import com.cyveren.sainsmart.model.OrderApi;
import com.cyveren.sainsmart.data.HttpResult;
import com.cyveren.sainsmart.data.OrderBean;

import java.util.List;

public class OrderRepositoryImpl implements OrderApi {

    @Override public bh<HttpResult<List<OrderBean>>> getOrders(String status,int pageNumber, int pageSize) {
        return bh.a(new OrderListTask(this, status, pageNumber, pageSize));
    }

    @Override
    public bh<HttpResult<OrderBean>> getOrderDetail(String incrementId) {
        return bh.a(new OrderInfoTask(this, incrementId));
    }
}
