/*
 * Lists the user's product reviews ten at a time with load-more paging. showLoading requests the
 * current page, showReviews replaces the list for page 1 or appends to it for later pages, and
 * showError rolls paging back or shows a reload hint. Pull-to-refresh is off; only load-more is
 * used, through ProductReviewsLoadMoreListener.
 */
package com.cyveren.sainsmart.module.user;

import android.os.Bundle;
import android.widget.ListView;

import com.andview.refreshview.XRefreshView;
import com.cyveren.sainsmart.BaseActivity;
import com.cyveren.sainsmart.R;
import com.cyveren.sainsmart.adapter.ProductReviewAdapter;
import com.cyveren.sainsmart.data.ProductReviewBean;

import java.util.ArrayList;
import java.util.List;

public class UserProductReviewsActivity extends BaseActivity implements ProductReviewContract.ProductReviewView {

    ListView listView;
    List<ProductReviewBean> reviews;
    ProductReviewAdapter adapter;

    ProductReviewContract.ProductReviewPresenter presenter;

    /**
     * The 1-based page index sent to the presenter.
     */
    int page = 1;
    XRefreshView refreshView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_product_reviews);
    }

    @Override
    protected void initViews() {
        presenter = new ProductReviewPresenterImpl(this);

        setToolbarTitle(R.string.prompt_review);
        toolbar.setNavigationIcon(R.drawable.ic_keyboard_arrow_left_white_24dp);
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(new ProductReviewsBackListener(this));

        refreshView = findViewById(R.id.view_content);
        refreshView.setPullRefreshEnable(false);
        refreshView.setXRefreshViewListener(new ProductReviewsLoadMoreListener(this));

        listView = findViewById(R.id.listview);
        reviews = new ArrayList<>();

        adapter = new ProductReviewAdapter(this, reviews);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new ProductReviewsItemListener(this));
        listView.setOnItemClickListener(new ProductReviewItemClickListener(this));

        showLoading();
    }


    @Override
    protected void showLoading() {
        super.showLoading();
        // Every showLoading call requests the page held in page, with a fixed size of 10.
        presenter.loadReviews(page, 10);
    }

    @Override
    public void showReviews(List<ProductReviewBean> reviews) {
        refreshView.stopLoadMore();
        // An empty first page shows the empty state; an empty later page goes to the else branch
        // and adds nothing.
        if (page == 1 && reviews.size() == 0) {
            showEmpty();
        } else {
            showContent();
            if (page == 1) {
                this.reviews = reviews;
            } else {
                this.reviews.addAll(reviews);
            }

            adapter.updateData(this.reviews);
            adapter.notifyDataSetChanged();

            // A short batch means there are no more pages: 7 reviews turns load-more off, exactly
            // 10 leaves it on.
            if (reviews.size() < 10) {
                refreshView.setPullLoadEnable(false);
            } else {
                refreshView.setPullLoadEnable(true);
            }
        }
    }


    @Override
    public void showError(int messageId) {
        refreshView.stopLoadMore();

        // A failed later page steps page back by one; a failed first page with nothing listed
        // shows the reload hint instead. The toast shows in both cases.
        if (page > 1) {
            page--;
        } else if (reviews == null || reviews.size() == 0) {
            showReloadHint();
        }
        getLoadingHelper().showToast(messageId);
    }
}
