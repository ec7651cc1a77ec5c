/*
 * Lists the reviews of the product passed in the intent, fetched from the presenter ten per page,
 * with pull-to-load-more at the bottom. initViews builds the adapter over the reviews list, shows
 * the add-review button only when the product allows reviews, and calls showLoading, which asks
 * the presenter for the current page. Results arrive in showReviews, which appends them to
 * reviews, or in showLoadError, which steps page back after a later page fails. The page field is
 * read by showLoading and lowered by showLoadError.
 */
package com.cyveren.sainsmart.module.product;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.andview.refreshview.XRefreshView;
import com.cyveren.sainsmart.BaseActivity;
import com.cyveren.sainsmart.R;
import com.cyveren.sainsmart.adapter.ReviewAdapter;
import com.cyveren.sainsmart.data.ProductBean;
import com.cyveren.sainsmart.data.ProductReviewBean;

import java.util.ArrayList;
import java.util.List;

/**
 * This class are responsible for displaying product review list
 */
public class ProductReviewListActivity extends BaseActivity implements ProductReviewListContract.ReviewListView {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_review_list);
    }

    @Override
    protected void initBeforeView() {
        super.initBeforeView();
        if (getIntent().hasExtra("product")) {
            product = getIntent().getParcelableExtra("product");
        } else {
            finish();
            getLoadingHelper().showToast(R.string.error_product_not_exist);
        }
    }

    @Override
    protected void initViews() {
        presenter = new ProductReviewListPresenterImpl(this);
        setToolbarTitle(R.string.prompt_review);
        toolbar.setNavigationIcon(R.drawable.ic_keyboard_arrow_left_white_24dp);
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(new ReviewListBackClickListener(this));
        refreshView = findViewById(R.id.xrefreshview);
        // Pull-to-refresh is off; this screen only loads more at the bottom.
        refreshView.setPullRefreshEnable(false);
        listView = findViewById(R.id.listview);
        failedView = findViewById(R.id.view_failed);
        refreshView.setXRefreshViewListener(new ReviewListLoadMoreListener(this));

        // get product review list
        reviews = new ArrayList<ProductReviewBean>();
        reviewAdapter = new ReviewAdapter(this, reviews);
        listView.setAdapter(reviewAdapter);
        // A ListView holds a single item click listener, so this one is replaced by the one set
        // further down.
        listView.setOnItemClickListener(new NoOpReviewItemClickListener(this));

        addReviewButton = findViewById(R.id.add_review);
        // set add review button
        if (product.isReview_enable()) {
            addReviewButton.setVisibility(View.VISIBLE);
        } else {
            addReviewButton.setVisibility(View.GONE);
        }
        addReviewButton.setOnClickListener(new ReviewListAddClickListener(this));
        // set review item click listener
        listView.setOnItemClickListener(new ReviewListItemClickListener(this));
        showLoading();
    }

    @Override
    protected void showLoading() {
        super.showLoading();
        // The page size is 10 and must match the 10 checked in showReviews.
        presenter.loadReviews(product.getProduct_id(), page, 10);
    }

    @Override
    public void showReviews(List<ProductReviewBean> reviewList) {
        refreshView.stopLoadMore();
        // Only an empty first page switches to the empty state.
        if (page == 1 && reviewList.size() == 0) {
            showEmpty();
            reviews = reviewList;
        } else {
            showContent();
            // Later pages are appended, e.g. a second page of 10 after a first page of 10 gives 20
            // items.
            reviews.addAll(reviewList);
        }
        // The adapter shows every page loaded, the list a tap reads.
        reviewAdapter.setItems(reviews);
        reviewAdapter.notifyDataSetChanged();
        // A page shorter than 10 is treated as the last one, e.g. 7 results turn load-more off.
        if (reviewList.size() < 10) {
            refreshView.setPullLoadEnable(false);
        } else {
            refreshView.setPullLoadEnable(true);
        }
    }

    @Override
    public void showLoadError(int errorMessageRes) {
        refreshView.stopLoadMore();
        // After a failed later page the counter steps back, e.g. a failed page 3 returns to 2; a
        // failed first page shows the reload hint only when no reviews are shown.
        if (page > 1) {
            page--;
        } else {
            if (reviews == null || reviews.size() == 0) {
                showReloadHint();
            }
        }
    }

    final void openAddReview() {
        intent = new Intent(this, ProductReviewAddActivity.class);
        intent.putExtra("product", product);
        // onActivityResult below reacts only to REQUEST_LOGIN, so the add-review screen's result
        // changes nothing on this screen.
        startActivityForResult(intent, REQUEST_ADD_REVIEW);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results are ignored.
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_LOGIN) {
                // open the add review activity
                openAddReview();
            }
        }
    }

    private static final int REQUEST_LOGIN = 10001;
    private static final int REQUEST_ADD_REVIEW = 10002;

    XRefreshView refreshView;
    ListView listView;

    ReviewAdapter reviewAdapter;
    List<ProductReviewBean> reviews;

    ProductBean product;
    ProductReviewListContract.ReviewListPresenter presenter;

    /**
     * One-based page number sent to the presenter.
     */
    int page = 1;

    TextView addReviewButton;
}
