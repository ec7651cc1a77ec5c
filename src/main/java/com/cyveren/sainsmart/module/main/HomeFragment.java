/*
 * Home screen product grid with a row of type tabs above it, built from AppConfig. Tabs 0 and 1
 * load bestsellers and new products, and each later tab loads one category through the filter.
 * selectType resets the filter to page 1 and calls showLoading, which runs loadProducts, and the
 * presenter replies through showProducts or showError. Both callbacks read filter.getPage() to
 * tell a first load from a load-more: page 1 replaces the grid content, later pages append, and a
 * short page switches off pull-to-load.
 */
package com.cyveren.sainsmart.module.main;

import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.andview.refreshview.XRefreshView;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.cyveren.sainsmart.BaseFragment;
import com.cyveren.sainsmart.R;
import com.cyveren.sainsmart.adapter.ProductRecyclerAdapter;
import com.cyveren.sainsmart.config.AppConfig;
import com.cyveren.sainsmart.data.ProductBean;
import com.cyveren.sainsmart.data.ProductFilterBean;
import com.cyveren.sainsmart.widget.MyRecyclerView;
import com.cyveren.sainsmart.widget.XRefreshFooterView;
import com.cyveren.sainsmart.widget.XRefreshHeaderView;

import java.util.ArrayList;
import java.util.List;

public class HomeFragment extends BaseFragment implements ProductListContract.ProductListView {
    XRefreshView refreshView;
    MyRecyclerView productRecycler;
    LinearLayout typesLayout;

    ProductRecyclerAdapter productAdapter;

    GridLayoutManager layoutManager;
    ProductListContract.Presenter presenter;

    List<ProductBean> products;
    ProductFilterBean filter;
    List<View> typeViews;
    /**
     * Stays -1 until selectType(0) runs at the end of initViews.
     */
    int selectedType = -1;

    public static HomeFragment newInstance() {
        return new HomeFragment();
    }

    @Override
    protected void initViews() {
        setEmptyContent(R.string.hint_product_empty);

        filter = new ProductFilterBean();
        presenter = new ProductListPresenter(this);
        refreshView = (XRefreshView) findViewById(R.id.xrefreshview);
        // Pull-to-refresh stays off, and pull-to-load is switched on later by showProducts once a
        // full page arrives.
        refreshView.setPullRefreshEnable(false);
        refreshView.setPullLoadEnable(false);
        XRefreshHeaderView headerView = new XRefreshHeaderView(getActivity());
        refreshView.setCustomHeaderView(headerView);
        refreshView.setXRefreshViewListener(new HomeRefreshListener(this));

        productRecycler = (MyRecyclerView) findViewById(R.id.recycler_view_test_rv);
        // Lays the products out in two columns.
        layoutManager = new GridLayoutManager(getActivity(), 2);
        productRecycler.setLayoutManager(layoutManager);
        productRecycler.setItemAnimator(new DefaultItemAnimator());
        productRecycler.getItemAnimator().setAddDuration(500);
        productRecycler.getItemAnimator().setRemoveDuration(500);

        productRecycler.addPauseOnScrollListener(ImageLoader.getInstance(), false, true);

        products = new ArrayList<>();
        productAdapter = new ProductRecyclerAdapter(products, getActivity(), true);
        productAdapter.setFooterView(new XRefreshFooterView(getActivity()));

        productAdapter.setOnProductClickListener(new HomeProductClickListener(this));
        productRecycler.setAdapter(productAdapter);

        typesLayout = (LinearLayout) findViewById(R.id.product_types);
        typeViews = new ArrayList<>();

        typesLayout.removeAllViews();
        // Each tab view stores its index i as its tag, and its icon comes from the same index i of
        // CATEGORY_IMAGE_RES.
        for (int i = 0; i < AppConfig.MAIN_CATEGORY_TITLES.length; i++) {
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.item_product_type, null);
            ImageView typeIcon = view.findViewById(R.id.type_icon);
            typeIcon.setImageResource(AppConfig.CATEGORY_IMAGE_RES[i]);
            TextView typeName = view.findViewById(R.id.type_name);
            typeName.setText(AppConfig.MAIN_CATEGORY_TITLES[i]);
            view.setTag(i);
            view.setOnClickListener(new HomeTabClickListener(this));
            typesLayout.addView(view);
            typeViews.add(view);
        }
        selectType(0);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    public void showError(int messageRes) {
        // On page 1 nothing has been shown yet for this type, so the whole screen switches to the
        // reload hint.
        if (filter.getPage() == 1) {
            showReloadHint();
        } else {
            // A failed later page steps the page number back by one, so page 3 becomes 2, and the
            // products already shown stay in place.
            filter.setPage(filter.getPage() - 1);
            refreshView.stopLoadMore();
            getLoadingHelper().showToast(R.string.prompt_load_failed);
        }
    }

    @Override
    public void showProducts(List<ProductBean> data) {
        if (filter.getPage() == 1) {
            if (data.size() == 0) {
                showEmpty();
            } else {
                showContent();
                // The field now points at the result list itself, so later pages append into data.
                products = data;
                productAdapter.setProducts(products);
                productAdapter.notifyDataSetChanged();
                productRecycler.scrollToPosition(0);
            }
        } else {
            // Only the new range is notified: with 20 shown and 20 received, start is 20 and items
            // 20 to 39 are inserted.
            int start = products.size();
            refreshView.stopLoadMore();
            products.addAll(data);
            productAdapter.setProducts(products);
            productAdapter.notifyItemRangeInserted(start, products.size() - start);
        }

        // A page shorter than pageSize means no more data, so load-more is disabled; for tabs 0
        // and 1 pageSize is 100, so load-more needs 100 items in one reply.
        if (data.size() < filter.getPageSize()) {
            refreshView.setPullLoadEnable(false);
        } else {
            refreshView.setPullLoadEnable(true);
        }
    }

    public void selectType(int type) {
        selectedType = type;

        for (int i = 0; i < typeViews.size(); i++) {
            if (type != i) {
                // Only the tab at index type gets the selected color, and all others get the
                // normal color.
                typeViews.get(i).setBackgroundColor(getResources().getColor(R.color.product_type_normal_color));
            } else {
                typeViews.get(i).setBackgroundColor(getResources().getColor(R.color.product_type_select_color));
            }
        }
        if (type == 0 || type == 1) {
            filter.setPage(1);
            filter.setPageSize(100);
        } else {
            filter.setPage(1);
            filter.setPageSize(20);
            // Category tabs start at index 2, so tab type reads MENU_CODES[type - 2]: tab 3 uses
            // MENU_CODES[1]. The bestseller and new tabs leave categoryId as an earlier tab set
            // it, since their loads do not send the filter.
            filter.setCategoryId(AppConfig.MENU_CODES[type - 2] + "");
        }
        // A fresh list stops a later page for this tab from being appended to the previous tab's
        // products.
        products = new ArrayList<>();
        showLoading();
    }

    @Override
    protected void showLoading() {
        super.showLoading();
        loadProducts();
    }

    public void loadProducts() {
        // Any pending request is cancelled before the one for selectedType is sent.
        presenter.cancelRequest();
        if (selectedType == 0) {
            presenter.loadBestsellers();
        } else if (selectedType == 1) {
            presenter.loadNewProducts();
        } else {
            presenter.loadFilteredProducts(filter);
        }
    }
}
