package com.cyveren.sainsmart.c;

import a.bh;

import com.cyveren.sainsmart.data.HttpResult;
import com.cyveren.sainsmart.data.OrderBean;

import java.util.List;

public interface OrderApi {
	public bh<HttpResult<OrderBean>> getOrderDetail(String orderNo);
	/**
	 * Orders come page by page, with count orders per page.
	 */
	public bh<HttpResult<List<OrderBean>>> getOrders(String type,int page,int count);
}
