package com.cyveren.sainsmart.model;

import rx.Observable;

import com.cyveren.sainsmart.data.HttpResult;
import com.cyveren.sainsmart.data.OrderBean;

import java.util.List;

public interface OrderApi {
	public Observable<HttpResult<OrderBean>> getOrderDetail(String incrementId);
	/**
	 * Orders come page by page, with pageSize orders per page.
	 */
	public Observable<HttpResult<List<OrderBean>>> getOrders(String status,int pageNumber,int pageSize);
}
