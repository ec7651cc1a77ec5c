/*
 * Shows one list of orders, filtered by status and loaded a page at a time. The status comes from
 * the order_status argument set by newInstance, and paging starts at page 1 with 10 orders per
 * page. showLoading requests the current page, and OrderListRefreshListener increments pageNumber
 * before requesting more. showOrders replaces the list on page 1 and appends on later pages, and
 * showLoadError rolls pageNumber back when a later page fails.
 */
package com.cyveren.sainsmart.module.order;

import android.os.Bundle;
import android.widget.ListView;

import com.andview.refreshview.XRefreshView;
import com.cyveren.sainsmart.BaseFragment;
import com.cyveren.sainsmart.R;
import com.cyveren.sainsmart.adapter.OrderAdapter;
import com.cyveren.sainsmart.data.OrderBean;
import com.cyveren.sainsmart.widget.XRefreshFooterView;

import java.util.ArrayList;
import java.util.List;

public class OrderListFragment extends BaseFragment implements OrderListContract.OrderListView {

    XRefreshView                    refreshView;
    ListView                        listView;

    OrderAdapter                    adapter;

    /**
     * Backing list shared with the adapter and read by position in OrderItemClickListener; it is
     * replaced as a whole by a non-empty page-1 result.
     */
    List<OrderBean>                 orders;

    OrderListContract.OrderListPresenter  presenter;

    int                             pageNumber;
    int                             pageSize;
    String                          orderStatus;

    public OrderListFragment() {
        this.pageNumber             = 1;
        this.pageSize               = 10;
    }

    public static OrderListFragment newInstance(String orderStatus) {
        OrderListFragment fragment  = new OrderListFragment();
        Bundle args                 = new Bundle();
        // Stored in the arguments so that onCreate can read it back into orderStatus.
        args.putString("order_status", orderStatus);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            orderStatus                 = getArguments().getString("order_status");
        }
    }

    @Override
    protected void initViews() {
        setEmptyContent(R.string.hint_no_orders);

        presenter                   = new OrderListPresenterImpl(this);

        refreshView                 = (XRefreshView) findViewById(R.id.xrefreshview);
        // Load-more starts off and showOrders enables it only after a full page arrives;
        // pull-to-refresh stays off.
        refreshView.setPullLoadEnable(false);
        refreshView.setPullRefreshEnable(false);
        listView                    = (ListView) findViewById(R.id.listview);

        orders                      = new ArrayList<>();

        adapter                     = new OrderAdapter(getActivity(), orders);
        refreshView.setCustomFooterView(new XRefreshFooterView(getActivity()));

        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new OrderItemClickListener(this));

        refreshView.setXRefreshViewListener(new OrderListRefreshListener(this));

        showLoading();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_order_list;
    }

    @Override
    public void showOrders(List<OrderBean> orders) {
        // Ends any load-more in progress before the result is applied.
        refreshView.stopLoadMore();

        // On page 1, a null or empty result shows the empty state and keeps the previous list.
        // With pageSize 10, a first page of 10 orders enables load-more, while a page of 4
        // disables it.
        if (pageNumber == 1) {
            if (orders == null || orders.size() == 0) {
                showEmpty();
            } else {
                showContent();
                this.orders             = orders;
            }
        } else {
            showContent();
            this.orders.addAll(orders);
        }

        // a short page means there is nothing more to load
        if (orders == null || orders.size() < pageSize) {
            refreshView.setPullLoadEnable(false);
        } else {
            refreshView.setPullLoadEnable(true);
        }

        adapter.setItems(this.orders);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showLoadError(int errorMessageRes) {
        // Undoing the increment from onLoadMore lets the next load-more retry the same page; a
        // failure on page 1 shows the reload hint instead.
        if (pageNumber > 1) {
            pageNumber--;
            getLoadingHelper().showToast(R.string.prompt_load_failed);
        } else {
            showReloadHint();
        }
    }

    @Override
    protected void showLoading() {
        super.showLoading();
        presenter.loadOrders(orderStatus, pageNumber, pageSize);
    }
}
