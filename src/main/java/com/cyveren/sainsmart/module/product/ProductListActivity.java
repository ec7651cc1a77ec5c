/*
 * Shows a two-column grid of products that a presenter fetches page by page, with pull-to-refresh,
 * pull-to-load-more and three sort headers. initBeforeView reads the filter and the optional title
 * from the intent. initViews then builds the views, wires the listeners and calls showLoading,
 * which hands the shared filter to the presenter. The presenter answers through showProducts,
 * showMoreProducts or one of the two error callbacks. The filter carries the page number, page
 * size and ordering, so sortProducts and showLoadMoreError change it in place and every later
 * request sees those changes.
 */
package com.cyveren.sainsmart.module.product;

import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.andview.refreshview.XRefreshView;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.cyveren.sainsmart.BaseActivity;
import com.cyveren.sainsmart.R;
import com.cyveren.sainsmart.adapter.ProductRecyclerAdapter;
import com.cyveren.sainsmart.data.ProductBean;
import com.cyveren.sainsmart.data.ProductFilterBean;
import android.support.v7.widget.DividerItemDecoration;
import com.cyveren.sainsmart.widget.MyRecyclerView;
import com.cyveren.sainsmart.widget.XRefreshFooterView;
import com.cyveren.sainsmart.widget.XRefreshHeaderView;

import java.util.ArrayList;
import java.util.List;

// ProductListActivity view implementation
public class ProductListActivity extends BaseActivity implements ProductListContract.ProductListView {

    // for product list
    ProductRecyclerAdapter productAdapter;
    /**
     * Created once in initViews and passed to the adapter; the callbacks below clear and add to
     * this same instance before calling notifyDataSetChanged.
     */
    List<ProductBean> products;

    // view presenter
    ProductListContract.ProductListPresenter presenter;

    // product filter
    ProductFilterBean filter;
    /**
     * Stays null when the intent has no title extra, and initViews then falls back to the default
     * toolbar string.
     */
    String title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_list);
    }

    @Override
    protected void initBeforeView() {
        super.initBeforeView();
        // get filter bean
        if (getIntent().hasExtra("filter")) {
            filter = getIntent().getParcelableExtra("filter");
        } else {
            // Without a filter extra, a fresh ProductFilterBean is used, so the page, page size
            // and ordering come from that bean's own defaults.
            filter = new ProductFilterBean();
        }
        if (getIntent().hasExtra("title")) {
            title = getIntent().getStringExtra("title");
        }
    }

    @Override
    protected void initViews() {
        // Text that showEmpty displays when a load returns no products.
        setEmptyContent(R.string.hint_product_empty);
        // The presenter must exist before the showLoading call at the end of this method, because
        // showLoading calls presenter.loadProducts.
        presenter = new ProductListPresenterImpl(this);
        if (TextUtils.isEmpty(title)) {
            setToolbarTitle(R.string.prompt_products);
        } else {
            setToolbarTitle(title);
        }
        toolbar.setNavigationIcon(R.drawable.ic_keyboard_arrow_left_white_24dp);
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(new ProductListBackClickListener(this));

        orderByRelevanceView = findViewById(R.id.order_by_relevance);
        orderByNameView = findViewById(R.id.order_by_name);
        orderByPriceView = findViewById(R.id.order_by_price);
        refreshView = findViewById(R.id.xrefreshview);
        refreshView.setPullRefreshEnable(true);
        // Load-more starts enabled; showProducts and showMoreProducts turn it off when a page
        // comes back shorter than the page size.
        refreshView.setPullLoadEnable(true);
        refreshView.setCustomHeaderView(new XRefreshHeaderView(this));
        products = new ArrayList<>();
        productAdapter = new ProductRecyclerAdapter(products, this, true);
        recyclerView = findViewById(R.id.rv_products);
        recyclerView.addPauseOnScrollListener(ImageLoader.getInstance(), false, true);
        // Two columns per row.
        GridLayoutManager layoutManager = new GridLayoutManager(context, 2);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.getItemAnimator().setAddDuration(500);
        recyclerView.getItemAnimator().setRemoveDuration(500);
        recyclerView.setAdapter(productAdapter);
        productAdapter.setFooterView(new XRefreshFooterView(this));
        recyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        refreshView.setXRefreshViewListener(new ProductListRefreshListener(this));

        relevanceText = findViewById(R.id.relevance_text);
        nameText = findViewById(R.id.name_text);
        priceText = findViewById(R.id.price_text);

        relevanceUpIcon = findViewById(R.id.relevance_up);
        relevanceDownIcon = findViewById(R.id.relevance_down);
        priceUpIcon = findViewById(R.id.price_up);
        priceDownIcon = findViewById(R.id.price_down);
        nameUpIcon = findViewById(R.id.name_up);
        nameDownIcon = findViewById(R.id.name_down);

        // Product list item click listener
        productAdapter.setOnProductClickListener(new ProductListItemClickListener(this));
        // Order by relevance
        orderByRelevanceView.setOnClickListener(new RelevanceSortClickListener(this));
        // Order by name
        orderByNameView.setOnClickListener(new NameSortClickListener(this));
        // Order by price
        orderByPriceView.setOnClickListener(new PriceSortClickListener(this));

        // The first fetch is started last, after every view and listener the callbacks use has
        // been assigned.
        showLoading();
    }

    @Override
    public void showLoadError(int errorMessageRes) {
        refreshView.stopRefresh();

        // The reload hint appears only when nothing is on screen; products already shown stay, and
        // only the toast reports the failure.
        if (products.size() == 0) {
            showReloadHint();
        }
        getLoadingHelper().showToast(errorMessageRes);
    }

    @Override
    public void showLoadMoreError(int errorMessageRes) {
        // The failed page number is taken back, e.g. a failed page 3 leaves the filter on page 2,
        // the last page that loaded.
        refreshView.stopLoadMore();
        // load more, page number reduction
        filter.setPage(filter.getPage() - 1);
        getLoadingHelper().showToast(errorMessageRes);
    }

    @Override
    public void showProducts(List<ProductBean> productList) {
        refreshView.stopLoadMore();
        refreshView.stopRefresh();
        // An empty result switches to the empty state; in this branch neither products nor the
        // adapter is touched.
        if (productList.size() == 0) {
            showEmpty();
        } else {
            showContent();
            products.clear();
            products.addAll(productList);
            // A full page means more may exist: with a page size of 20, 20 results keep load-more
            // on and 15 turn it off.
            if (productList.size() >= filter.getPageSize()) {
                refreshView.setPullLoadEnable(true);
            } else {
                refreshView.setPullLoadEnable(false);
            }
            productAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showMoreProducts(List<ProductBean> newProductList) {
        refreshView.stopLoadMore(true);
        // Appends to the items already shown instead of replacing them.
        products.addAll(newProductList);
        if (newProductList.size() < filter.getPageSize()) {
            // has been loaded all
            refreshView.setPullLoadEnable(false);
        } else {
            refreshView.setPullLoadEnable(true);
        }
        productAdapter.notifyDataSetChanged();
    }

    @Override
    protected void showLoading() {
        super.showLoading();
        // Every load sends the current filter, so the page and ordering set beforehand decide what
        // is fetched.
        presenter.loadProducts(filter);
    }

    // Sort products by the given field and order, then reload
    final void sortProducts(String sortField, String sortType) {
        // Clearing and resetting to page 1 makes the new ordering start from the first page; the
        // adapter is only notified when showProducts delivers the result.
        products.clear();
        filter.setPage(1);
        // The ordering is sent as "field:type", e.g. "price:asc".
        filter.setOrderBy(sortField + ":" + sortType);
        // All three headers are reset to their normal colour and arrows first, so only the chosen
        // header ends up highlighted; a field matching no case leaves every header normal.
        relevanceText.setTextColor(getResources().getColor(R.color.text_color_1));
        priceText.setTextColor(getResources().getColor(R.color.text_color_1));
        nameText.setTextColor(getResources().getColor(R.color.text_color_1));
        relevanceUpIcon.setImageResource(R.drawable.up_normal);
        nameUpIcon.setImageResource(R.drawable.up_normal);
        priceUpIcon.setImageResource(R.drawable.up_normal);
        relevanceDownIcon.setImageResource(R.drawable.down_normal);
        nameDownIcon.setImageResource(R.drawable.down_normal);
        priceDownIcon.setImageResource(R.drawable.down_normal);

        switch (sortField) {
            case "relevance":
                // sort relevance
                relevanceText.setTextColor(getResources().getColor(R.color.product_type_select_color));
                // Any sort type other than "asc", such as "desc", lights the down arrow.
                if (sortType.equals("asc")) {
                    relevanceUpIcon.setImageResource(R.drawable.up_pressed);
                } else {
                    relevanceDownIcon.setImageResource(R.drawable.down_pressed);
                }
                break;
            case "name":
                nameText.setTextColor(getResources().getColor(R.color.product_type_select_color));
                if (sortType.equals("asc")) {
                    nameUpIcon.setImageResource(R.drawable.up_pressed);
                } else {
                    nameDownIcon.setImageResource(R.drawable.down_pressed);
                }
                break;
            case "price":
                priceText.setTextColor(getResources().getColor(R.color.product_type_select_color));
                if (sortType.equals("asc")) {
                    priceUpIcon.setImageResource(R.drawable.up_pressed);
                } else {
                    priceDownIcon.setImageResource(R.drawable.down_pressed);
                }
                break;
        }
        this.sortField = sortField;
        sortOrder = sortType;
        showLoading();
    }

    /**
     * Last field and order passed to sortProducts; before any header is tapped they hold
     * relevance, descending.
     */
    String sortField = "relevance";
    String sortOrder = "desc";

    View orderByRelevanceView;
    View orderByNameView;
    View orderByPriceView;

    XRefreshView refreshView;
    MyRecyclerView recyclerView;

    TextView relevanceText;
    TextView nameText;
    TextView priceText;

    ImageView relevanceUpIcon;
    ImageView relevanceDownIcon;
    ImageView nameUpIcon;
    ImageView nameDownIcon;
    ImageView priceUpIcon;
    ImageView priceDownIcon;
}
