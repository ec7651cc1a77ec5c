/*
 * Shows special products in a two-column staggered grid with pull-to-refresh and load-more. The
 * refresh listener sets page and asks the presenter for it. The presenter's subscriber answers
 * through showProducts or showError, and each of these stops the matching refresh or load-more
 * indicator. Auto refresh, switched on at the end of setup, fetches the first page.
 */
package com.cyveren.sainsmart.module.main;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.widget.Toast;

import android.support.v7.widget.DefaultItemAnimator;
import com.andview.refreshview.XRefreshView;
import com.andview.refreshview.XRefreshViewFooter;
import com.cyveren.sainsmart.BaseFragment;
import com.cyveren.sainsmart.R;
import com.cyveren.sainsmart.adapter.ProductRecyclerAdapter;
import com.cyveren.sainsmart.data.ProductBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Paged special-product grid. page starts at 1 and is moved by SpecialProductRefreshListener; a
 * failed load-more steps it back. Both display methods read it to decide whether to replace the list
 * or append to it.
 */
public class SpecialProductFragment extends BaseFragment implements SpecialProductContract.SpecialProductView {

    XRefreshView refreshView;

    RecyclerView recyclerView;

    ProductRecyclerAdapter adapter;

    List<ProductBean> products;

    SpecialProductContract.Presenter presenter;

    StaggeredGridLayoutManager layoutManager;

    /**
     * pageSize also marks the end of paging: a page that returns fewer items than this marks
     * loading complete.
     */
    int page = 1, pageSize = 10;

    public static SpecialProductFragment newInstance() {
        return new SpecialProductFragment();
    }

    @Override
    protected void initViews() {
        presenter = new SpecialProductPresenter(this);

        refreshView = (XRefreshView) findViewById(R.id.xrefreshview);
        refreshView.setPullRefreshEnable(true);
        refreshView.setPullLoadEnable(true);
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view_test_rv);
        recyclerView.setHasFixedSize(true);
        products = new ArrayList<>();
        adapter = new ProductRecyclerAdapter(products, getActivity(), true);
        layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        recyclerView.getItemAnimator().setAddDuration(500L);
        recyclerView.getItemAnimator().setRemoveDuration(500L);

        refreshView.setPinnedTime(1000);
        refreshView.setMoveForHorizontal(true);

        adapter.setFooterView(new XRefreshViewFooter(getActivity()));
        refreshView.setXRefreshViewListener(new SpecialProductRefreshListener(this));

        // Set last, after the listener is attached, so the automatic first refresh reaches
        // SpecialProductRefreshListener.
        refreshView.setAutoRefresh(true);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_special_product;
    }

    @Override
    public void showError(int messageRes) {
        // A page above 1 means the failed request was a load-more, not a first-page reload. It is
        // stepped back so the next load-more asks for the same page again.
        if(page > 1) {
            refreshView.stopLoadMore();
            page--;
        } else {
            refreshView.stopRefresh();
        }
        Toast.makeText(getActivity(), messageRes, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showProducts(List<ProductBean> newProducts) {
        // With pageSize 10, a page of 7 items reports loading complete to the refresh view, while
        // exactly 10 keeps it open even if the next page turns out empty.
        if(newProducts.size() < pageSize) {
            refreshView.setLoadComplete(true);
        } else {
            refreshView.setLoadComplete(false);
        }
        // Page 1 replaces the list with the response list, and later pages are appended, so page 2
        // with 10 items after page 1's 10 gives 20.
        if(page > 1) {
            refreshView.stopLoadMore();
            products.addAll(newProducts);
        } else {
            refreshView.stopRefresh();
            products = newProducts;
        }
        // products may now be a different list object from the adapter's, so it is handed over
        // again before redrawing.
        adapter.setProducts(products);
        adapter.notifyDataSetChanged();
    }
}
