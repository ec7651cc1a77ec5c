/*
 * Submits a review with one star choice per rating and checks the scores the server returns, then
 * finds the review in the product's list and in the user's own list. The rating definitions are
 * fetched first because the review sends them back, each with its chosen option id.
 */
package com.cyveren.sainsmart;

import static com.cyveren.sainsmart.ShopServerRule.call;
import static com.cyveren.sainsmart.ShopServerRule.signIn;
import static org.junit.Assert.assertEquals;

import com.cyveren.sainsmart.api.ProductReviewServiceImpl;
import com.cyveren.sainsmart.model.ProductReviewApi;
import com.cyveren.sainsmart.data.ProductReviewBean;
import com.cyveren.sainsmart.data.ProductReviewRatingBean;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** Review requests against the shop stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ProductReviewApiTest {

    @Rule
    public final ShopServerRule shop = new ShopServerRule();

    private final ProductReviewApi reviews = new ProductReviewServiceImpl();

    @Test
    public void aReviewIsScoredFromItsRatingsAndListed() {
        signIn();
        List<ProductReviewRatingBean> ratings = call(reviews.getReviewRatings()).getBean();
        assertEquals(3, ratings.size());
        // Options are taken to run from one star at index 0 to five stars at index 4, so index 4 -
        // i steps down one star per rating.
        for (int i = 0; i < ratings.size(); i++) {
            // five, four and three stars
            ratings.get(i).setSelect_option_id(ratings.get(i).getOptions().get(4 - i).getId());
        }
        ProductReviewBean review = new ProductReviewBean();
        review.setTitle("Solid board");
        review.setDetail("Works with every shield I own.");
        review.setNickname("Ada");
        review.setRatings(ratings);
        // Scores come back as percentages: three stars is 60, and the mean of 100, 80 and 60 gives
        // the sum of 80.
        ProductReviewBean saved = call(reviews.submitReview("101", review)).getBean();
        assertEquals(80, saved.getSum());
        assertEquals(60, saved.getRatings().get(2).getPercent());

        // Page 1 of 10 holds the single new review, so page 2 must be empty.
        List<ProductReviewBean> forProduct = call(reviews.getProductReviews("101", 1, 10)).getBean();
        assertEquals("Solid board", forProduct.get(0).getTitle());
        // The user's own reviews carry the reviewed product, here product 101.
        List<ProductReviewBean> mine = call(reviews.getUserReviews(1, 10)).getBean();
        assertEquals("Arduino Uno R3 Board", mine.get(0).getProduct().getProduct_name());
        assertEquals(0, call(reviews.getProductReviews("101", 2, 10)).getBean().size());
    }
}
