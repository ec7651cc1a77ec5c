/*
 * Tests the signed-in user's reviews list. Twelve reviews are submitted through the review API and
 * the screen shows the first page. Load more is then triggered by hand, and tapping the last row
 * opens the review detail. A second test checks the failure toast and the failed view when the
 * shop answers with an empty body.
 */
package com.cyveren.sainsmart.module.user;

import static com.cyveren.sainsmart.ShopServerRule.call;
import static com.cyveren.sainsmart.ShopServerRule.idleUntil;
import static com.cyveren.sainsmart.ShopServerRule.signIn;
import static com.cyveren.sainsmart.ShopServerRule.shopAnswering;
import static com.cyveren.sainsmart.module.user.UserFormsTest.toast;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.andview.refreshview.XRefreshView;
import com.cyveren.sainsmart.R;
import com.cyveren.sainsmart.ShopServerRule;
import com.cyveren.sainsmart.api.ProductReviewServiceImpl;
import com.cyveren.sainsmart.model.ProductReviewApi;
import com.cyveren.sainsmart.data.ProductReviewBean;
import com.cyveren.sainsmart.data.ProductReviewRatingBean;
import com.cyveren.sainsmart.module.product.ProductReviewInfoActivity;
import com.sun.net.httpserver.HttpServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.io.IOException;
import java.util.List;

/** My reviews: the list, load more and opening one. */
@RunWith(RobolectricTestRunner.class)
public class UserReviewsTest {

    @Rule
    public final ShopServerRule shop = new ShopServerRule();

    @Test
    public void myReviewsLoadMoreAndOpenOne() {
        signIn();
        ProductReviewApi api = new ProductReviewServiceImpl();
        List<ProductReviewRatingBean> ratings = call(api.getReviewRatings()).getBean();
        // Each rating gets its first option so every submitted review carries a complete set of
        // ratings.
        for (ProductReviewRatingBean rating : ratings) {
            rating.setSelect_option_id(rating.getOptions().get(0).getId());
        }
        // All twelve go to product 101 in order 1 to 12, so "Text 12" is the newest.
        for (int i = 1; i <= 12; i++) {
            ProductReviewBean review = new ProductReviewBean();
            review.setTitle("Review " + i);
            review.setDetail("Text " + i);
            review.setNickname("Ada");
            review.setRatings(ratings);
            call(api.submitReview("101", review));
        }

        UserProductReviewsActivity screen = Robolectric.buildActivity(UserProductReviewsActivity.class).setup().visible().get();
        ListView list = screen.findViewById(R.id.listview);
        // The first page holds ten items; the second wait makes sure rows are laid out before one
        // is read.
        idleUntil(() -> list.getAdapter().getCount() == 10);
        idleUntil(() -> list.getChildCount() > 0);
        // Newest first: the top row holds the twelfth review's text.
        assertEquals("Text 12", ((TextView) list.getChildAt(0).findViewById(R.id.detail)).getText().toString());
        XRefreshView refresh = screen.findViewById(R.id.view_content);
        ((XRefreshView.SimpleXRefreshListener) ReflectionHelpers.getField(refresh, "listener")).onLoadMore(false);
        // The second page adds the remaining two, for 12 in all.
        idleUntil(() -> list.getAdapter().getCount() == 12);

        // Position 11 is the last of 12 rows which, newest first, is review 1.
        list.performItemClick(null, 11, 11);
        ProductReviewInfoActivity review = Robolectric.buildActivity(ProductReviewInfoActivity.class,
                shadowOf(screen).getNextStartedActivity()).setup().get();
        assertEquals("Text 1", ((TextView) review.findViewById(R.id.detail)).getText().toString());
    }

    @Test
    public void myReviewsSaySoWhenTheShopAnswersNothing() throws IOException {
        signIn();
        HttpServer blank = shopAnswering("");
        UserProductReviewsActivity screen = Robolectric.buildActivity(UserProductReviewsActivity.class).setup().get();
        // The error appears from setup alone, with no click, because the screen requests its list
        // while it is being created.
        assertEquals(screen.getString(R.string.error_network), toast());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.view_failed).getVisibility());
        blank.stop(0);
    }
}
