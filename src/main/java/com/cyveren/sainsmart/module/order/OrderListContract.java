/*
 * Pairs a paged order-list view with its loader, which takes a status, page number and page size
 * and answers through showOrders or showLoadError.
 */
package com.cyveren.sainsmart.module.order;

import com.cyveren.sainsmart.data.OrderBean;

import java.util.List;

public interface OrderListContract {

    interface OrderListView {

        void showOrders(List<OrderBean> orders);

        void showLoadError(int errorMessageRes);
    }

    interface OrderListPresenter {

        void loadOrders(String orderStatus, int pageNumber, int pageSize);
    }
}
