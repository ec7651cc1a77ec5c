/*
 * Displays one review passed in the intent: the product image and name, one rating row per
 * category, then the nickname, title and detail. initBeforeView takes the review from the extra,
 * and shows a toast and finishes the activity when the extra is absent or null. initViews then
 * fills every view from that review in one pass; apart from the image load, it makes no presenter
 * or network call. Taps on the product area go to a separate listener that is given this activity.
 */
package com.cyveren.sainsmart.module.product;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.andview.refreshview.XRefreshView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.imageaware.ImageViewAware;
import com.cyveren.sainsmart.BaseActivity;
import com.cyveren.sainsmart.R;
import com.cyveren.sainsmart.data.ProductReviewBean;

/**
 * This class are responsible for displaying product review information
 */
public class ProductReviewInfoActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_review_info);
    }

    @Override
    protected void initBeforeView() {
        super.initBeforeView();
        if (getIntent().hasExtra("review")) {
            review = getIntent().getParcelableExtra("review");
            if (review == null) {
                getLoadingHelper().showToast(R.string.prompt_review_not_exist);
                finish();
            }
        } else {
            getLoadingHelper().showToast(R.string.prompt_review_not_exist);
            finish();
        }
    }

    @Override
    protected void initViews() {
        setToolbarTitle(R.string.prompt_review);
        toolbar.setNavigationIcon(R.drawable.ic_keyboard_arrow_left_white_24dp);
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(new ReviewInfoBackClickListener(this));
        refreshView = findViewById(R.id.xrefreshview);
        refreshView.setPullLoadEnable(false);
        refreshView.setPullRefreshEnable(false);
        productImage = findViewById(R.id.product_image);
        productName = findViewById(R.id.product_name);
        ratingsLayout = findViewById(R.id.ratings);
        nicknameText = findViewById(R.id.nickname);
        titleText = findViewById(R.id.title);
        detailText = findViewById(R.id.detail);
        ImageViewAware imageAware = new ImageViewAware(productImage, false);
        // displayOptions is a field initializer, so it is already built by the time this runs.
        ImageLoader.getInstance().displayImage(review.getProduct().getProduct_image(), imageAware, displayOptions);
        productName.setText(review.getProduct().getProduct_name());
        // Clears any rows before adding one per rating.
        ratingsLayout.removeAllViews();
        if (review.getRatings() != null) {
            ratingsLayout.setVisibility(View.VISIBLE);
            for (int i = 0; i < review.getRatings().size(); i++) {
                View ratingView = getLayoutInflater().inflate(R.layout.item_review_rating, null);
                TextView ratingTitle = ratingView.findViewById(R.id.rating_name);
                ratingTitle.setText(review.getRatings().get(i).getTitle());
                RatingBar ratingBar = ratingView.findViewById(R.id.review_star);
                // Converts a percentage to the five-star scale, e.g. 80 percent gives 80 * 5 / 100
                // = 4 stars.
                ratingBar.setRating(review.getRatings().get(i).getPercent() * 5 / 100);
                ratingsLayout.addView(ratingView);
            }
        } else {
            ratingsLayout.setVisibility(View.GONE);
        }
        nicknameText.setText(review.getNickname());
        titleText.setText(review.getTitle());
        detailText.setText(review.getDetail());
        // product area click listener
        productLayout = findViewById(R.id.ll_product);
        productLayout.setOnClickListener(new ReviewInfoProductClickListener(this));
    }

    XRefreshView refreshView;
    ImageView productImage;
    TextView productName;
    View productLayout;

    LinearLayout ratingsLayout;
    TextView nicknameText;
    TextView titleText;
    TextView detailText;

    ProductReviewBean review;

    /**
     * Images are cached in memory and on disk and shown without scaling. The view is cleared
     * before each load, bitmaps use RGB_565 (two bytes per pixel, no alpha), and loading starts
     * after a 100 ms delay.
     */
    DisplayImageOptions displayOptions = new DisplayImageOptions.Builder()
            .cacheInMemory(true).cacheOnDisk(true).imageScaleType(ImageScaleType.NONE).resetViewBeforeLoading(true).bitmapConfig(Bitmap.Config.RGB_565).delayBeforeLoading(100).build();
}
