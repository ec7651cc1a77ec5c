/*
 * Collects a review for the product passed in the intent. It loads the rating categories through
 * the presenter, builds one star bar per category, and on submit checks the stars and text fields
 * before sending the review. initBeforeView needs the product extra or it finishes the activity;
 * initViews creates the presenter, pre-fills the nickname from the signed-in user and calls
 * showLoading. The presenter answers with showRatings or showLoadError for the categories, and
 * with showReview or showSubmitError for the submission. The rating list it returns is kept and
 * later updated with each chosen option id before it is sent.
 */
package com.cyveren.sainsmart.module.product;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.andview.refreshview.XRefreshView;
import com.cyveren.sainsmart.BaseActivity;
import com.cyveren.sainsmart.R;
import com.cyveren.sainsmart.data.ProductBean;
import com.cyveren.sainsmart.data.ProductReviewBean;
import com.cyveren.sainsmart.data.ProductReviewRatingBean;
import com.cyveren.sainsmart.data.ProductReviewRatingOptionBean;
import com.cyveren.sainsmart.data.UserBean;

import java.util.ArrayList;
import java.util.List;

/**
 * This class are responsible for upload the product review
 */

public class ProductReviewAddActivity extends BaseActivity implements ProductReviewAddContract.ReviewAddView {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_review_add);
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
        presenter = new ProductReviewAddPresenterImpl(this);
        setToolbarTitle(R.string.prompt_review);
        toolbar.setNavigationIcon(R.drawable.ic_keyboard_arrow_left_white_24dp);
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(new ReviewAddBackClickListener(this));
        refreshView = findViewById(R.id.xrefreshview);
        refreshView.setPullRefreshEnable(false);
        refreshView.setPullLoadEnable(false);
        ratingsLayout = findViewById(R.id.ratings);
        nicknameEdit = findViewById(R.id.review_nickname);
        // Null when no user is signed in, which leaves the nickname field empty for typing.
        currentUser = UserBean.getCurrentUser();
        if (currentUser != null) {
            // The nickname is filled as last name, a space, then first name.
            nicknameEdit.setText(currentUser.getLastName() + " " + currentUser.getFirstName());
        }
        titleEdit = findViewById(R.id.review_title);
        detailEdit = findViewById(R.id.review_detail);
        findViewById(R.id.submit).setOnClickListener(new ReviewSubmitClickListener(this));
        showLoading();
    }

    @Override
    protected void showLoading() {
        super.showLoading();
        presenter.loadRatings();
    }

    @Override
    public void showRatings(List<ProductReviewRatingBean> ratingList) {
        showContent();
        // Stored even when null or empty; in those cases submitReview skips the star check
        // entirely.
        this.ratings = ratingList;
        if (ratingList != null && ratingList.size() > 0) {
            ratingBars = new ArrayList<RatingBar>();
            ratingsLayout.setVisibility(View.VISIBLE);
            // Existing rows are removed before rebuilding, so a repeated load does not duplicate
            // them.
            ratingsLayout.removeAllViews();
            for (int i = 0; i < ratingList.size(); i++) {
                View ratingView = LayoutInflater.from(this).inflate(R.layout.item_review_rating, null);
                TextView title = ratingView.findViewById(R.id.rating_name);
                title.setTextColor(getResources().getColor(R.color.text_color_1));
                title.setText(ratingList.get(i).getTitle());
                RatingBar ratingBar = ratingView.findViewById(R.id.review_star);
                ratingBar.setIsIndicator(false);
                // The category title is the key submitReview uses to find this bar again with
                // findViewWithTag.
                ratingBar.setTag(ratingList.get(i).getTitle());
                ratingBar.setRating(0);
                // One star per option, so n stars selects option n-1; with 5 options, 3 stars
                // picks options.get(2).
                ratingBar.setNumStars(ratingList.get(i).getOptions().size());
                ratingBars.add(ratingBar);
                ratingsLayout.addView(ratingView);
            }
        } else {
            ratingsLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void showLoadError(int errorMessageRes) {
        // Only the reload hint is shown here, with no toast.
        showReloadHint();
    }

    @Override
    public void showReview(ProductReviewBean review) {
        // Closes the progress message that submitReview opened with showMessage.
        getLoadingHelper().dismiss();
        getLoadingHelper().showToast(R.string.success_review);
        finish();
    }

    @Override
    public void showSubmitError(int errorMessageRes) {
        getLoadingHelper().dismiss();
        getLoadingHelper().showToast(errorMessageRes);
    }

    final void submitReview() {
        String nickname = nicknameEdit.getText().toString().trim();
        String title = titleEdit.getText().toString().trim();
        String detail = detailEdit.getText().toString().trim();
        RatingBar ratingBar;
        int value;
        if (ratings != null) {
            for (int i = 0; i < ratings.size(); i++) {
                ratingBar = ratingsLayout.findViewWithTag(ratings.get(i).getTitle());
                // The rating is truncated to a whole number, and 0 means the category was left
                // unrated, which stops the whole submit before any text field is checked.
                value = (int) ratingBar.getRating();
                if (value == 0) {
                    getLoadingHelper().showToast(R.string.hint_select_rating);
                    return;
                }
                List<ProductReviewRatingOptionBean> options = ratings.get(i).getOptions();
                // Stars map to a zero-based option index; e.g. 4 stars stores the id of
                // options.get(3) on the category.
                ratings.get(i).setSelect_option_id(options.get(value - 1).getId());
            }
        }
        // The text fields are checked in the order nickname, title, detail, and only the first
        // missing one is reported.
        if (TextUtils.isEmpty(nickname)) {
            getLoadingHelper().showToast(R.string.error_missing_nickname);
        } else if (TextUtils.isEmpty(title)) {
            getLoadingHelper().showToast(R.string.error_missing_title);
        } else if (TextUtils.isEmpty(detail)) {
            getLoadingHelper().showToast(R.string.error_missing_review);
        } else {
            ProductReviewBean review = new ProductReviewBean();
            review.setTitle(title);
            review.setDetail(detail);
            review.setNickname(nickname);
            review.setRatings(ratings);
            // Sends the product id together with the review, whose ratings now carry the selected
            // option ids.
            presenter.submitReview(product.getProduct_id(), review);
            // Opens a progress message with empty text; showReview or showSubmitError closes it.
            getLoadingHelper().showMessage("");
        }
    }

    ProductReviewAddContract.ReviewAddPresenter presenter;
    XRefreshView refreshView;
    ProductBean product;
    LinearLayout ratingsLayout;
    EditText nicknameEdit;
    EditText titleEdit;
    EditText detailEdit;
    List<ProductReviewRatingBean> ratings;
    /**
     * Filled in showRatings; submitReview looks the bars up by tag instead of reading this list.
     */
    List<RatingBar> ratingBars;
    RatingBar ratingBar;
    UserBean currentUser;
}
