/*
 * Exercises the review list, a single review and writing a review, all for product 101 on the
 * ShopServerRule server. openReviews reaches the list the way a user does, through the details
 * screen's reviews row, and each started intent is replayed into the next activity. The first test
 * seeds 21 reviews over the API before opening the list, so that paging can be checked. The second
 * test starts with no reviews and walks the add screen's validation in order. The reviews field is
 * the API client both tests use to seed data and read it back.
 */
package com.cyveren.sainsmart.module.product;

import static com.cyveren.sainsmart.ShopServerRule.call;
import static com.cyveren.sainsmart.ShopServerRule.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.cyveren.sainsmart.CurrentApplication;
import com.cyveren.sainsmart.R;
import com.cyveren.sainsmart.ShopServerRule;
import com.cyveren.sainsmart.api.ProductReviewServiceImpl;
import com.cyveren.sainsmart.api.ProductServiceImpl;
import com.cyveren.sainsmart.data.ProductBean;
import com.cyveren.sainsmart.data.ProductReviewBean;
import com.cyveren.sainsmart.data.ProductReviewRatingBean;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** A product's reviews, one review, writing a review. */
@RunWith(RobolectricTestRunner.class)
public class ProductReviewTest {

    @Rule
    public final ShopServerRule shop = new ShopServerRule();

    private final ProductReviewServiceImpl reviews = new ProductReviewServiceImpl();

    /** Opens the reviews of product 101 from its details screen. */
    private static ProductReviewListActivity openReviews() {
        // The fully fetched product is passed in, unlike the id-only product that
        // ProductInfoTest's open uses.
        ProductBean product = call(new ProductServiceImpl().getProduct("101")).getBean();
        ProductInfoActivity info = Robolectric.buildActivity(ProductInfoActivity.class,
                new Intent(CurrentApplication.getInstance(), ProductInfoActivity.class).putExtra("product", product)).setup().get();
        info.findViewById(R.id.ll_reviews).performClick();
        return Robolectric.buildActivity(ProductReviewListActivity.class, shadowOf(info).getNextStartedActivity()).setup().visible().get();
    }

    @Test
    public void theReviewsLoadPageByPageAndOneOpensWithItsProduct() {
        ShopServerRule.signIn();
        List<ProductReviewRatingBean> ratings = call(reviews.getReviewRatings()).getBean();
        for (ProductReviewRatingBean rating : ratings) {
            // Every rating gets the option at index 3, so each seeded review carries a choice for
            // every rating.
            rating.setSelect_option_id(rating.getOptions().get(3).getId());
        }
        // Reviews 1 to 21 are submitted in order, which is two full pages plus one.
        for (int i = 1; i <= 21; i++) {
            ProductReviewBean review = new ProductReviewBean();
            review.setTitle("Review " + i);
            review.setDetail("Text " + i);
            review.setNickname("Ada");
            review.setRatings(ratings);
            call(reviews.submitReview("101", review));
        }
        ProductReviewListActivity list = openReviews();
        ListView rows = list.findViewById(R.id.listview);
        idleUntil(() -> rows.getCount() == 10);
        // Selecting the last loaded row loads the next page of 10, and then the remaining 1.
        rows.setSelection(9);
        idleUntil(() -> rows.getCount() == 20);
        rows.setSelection(19);
        idleUntil(() -> rows.getCount() == 21);

        // The list is newest first, so with 21 reviews, position 15 is review 21 - 15 = 6.
        rows.performItemClick(null, 15, 15);
        ProductReviewInfoActivity one = Robolectric.buildActivity(ProductReviewInfoActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
        assertEquals("Review 6", ((TextView) one.findViewById(R.id.title)).getText().toString());
        assertEquals("Arduino Uno R3 Board", ((TextView) one.findViewById(R.id.product_name)).getText().toString());
        // There is one row per rating, and this server has three ratings.
        assertEquals(3, ((ViewGroup) one.findViewById(R.id.ratings)).getChildCount());
        // The product row opens the details of the reviewed product, 101.
        one.findViewById(R.id.ll_product).performClick();
        assertEquals("101", ((ProductBean) shadowOf(one).getNextStartedActivity().getParcelableExtra("product")).getProduct_id());
    }

    @Test
    public void theFirstReviewIsWrittenFromTheEmptyListAndChecked() {
        ShopServerRule.signIn();
        ProductReviewListActivity list = openReviews();
        TextView empty = list.findViewById(R.id.view_empty);
        // With no reviews yet, the empty view shows its hint and the add button is offered.
        idleUntil(empty::isShown);
        assertEquals(list.getString(R.string.hint_review_empty), empty.getText().toString());
        assertTrue(list.findViewById(R.id.add_review).isShown());
        list.findViewById(R.id.add_review).performClick();
        ProductReviewAddActivity add = Robolectric.buildActivity(ProductReviewAddActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
        ViewGroup ratings = add.findViewById(R.id.ratings);
        // The add screen loads the rating rows itself, so all three appear asynchronously.
        idleUntil(() -> ratings.getChildCount() == 3);
        EditText nickname = add.findViewById(R.id.review_nickname);
        // The nickname starts prefilled, so it is cleared below to reach the missing-nickname
        // check.
        assertEquals("Lovelace Ada", nickname.getText().toString());
        // Validation runs in a fixed order: rating, nickname, title, then detail. Each refusal is
        // checked before the next field is filled, so reordering the checks breaks this test.
        submitRefused(add, R.string.hint_select_rating);
        // The stars are 5, 4 and 3 out of 5, 12 of 15 in all, which matches the saved sum of 80
        // asserted below.
        for (int i = 0; i < 3; i++) {
            ((RatingBar) ratings.getChildAt(i).findViewById(R.id.review_star)).setRating(5 - i);
        }
        nickname.setText("");
        submitRefused(add, R.string.error_missing_nickname);
        nickname.setText("Ada");
        submitRefused(add, R.string.error_missing_title);
        ((EditText) add.findViewById(R.id.review_title)).setText("Solid board");
        submitRefused(add, R.string.error_missing_review);
        ((EditText) add.findViewById(R.id.review_detail)).setText("Works with every shield.");
        add.findViewById(R.id.submit).performClick();
        // Finishing is the sign that a valid submit went through, so waiting for it awaits the
        // server.
        idleUntil(add::isFinishing);
        assertEquals(add.getString(R.string.success_review), ShadowToast.getTextOfLatestToast());
        ProductReviewBean saved = call(reviews.getProductReviews("101", 1, 10)).getBean().get(0);
        assertEquals("Solid board", saved.getTitle());
        assertEquals(80, saved.getSum());
        // A fresh list now shows the one review instead of the empty view.
        ListView rows = openReviews().findViewById(R.id.listview);
        idleUntil(() -> rows.getCount() == 1 && rows.isShown());
    }

    /**
     * A refused submit shows the given message as the latest toast and leaves the add screen open.
     */
    private static void submitRefused(ProductReviewAddActivity add, int message) {
        add.findViewById(R.id.submit).performClick();
        assertEquals(add.getString(message), ShadowToast.getTextOfLatestToast());
        assertFalse(add.isFinishing());
    }
}
