/*
 * Drives the wishlist screen end to end. As a signed-in user, three products are added through the
 * product service. The screen is built and shown, edit mode is switched on from the menu, and two
 * rows are ticked and deleted. The test then checks both the list and the server's wishlist before
 * opening the remaining product.
 */
package com.cyveren.sainsmart.module.product;

import static com.cyveren.sainsmart.ShopServerRule.call;
import static com.cyveren.sainsmart.ShopServerRule.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.cyveren.sainsmart.R;
import com.cyveren.sainsmart.ShopServerRule;
import com.cyveren.sainsmart.api.ProductServiceImpl;
import com.cyveren.sainsmart.data.ProductBean;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** The wishlist screen. */
@RunWith(RobolectricTestRunner.class)
public class WishlistTest {

    @Rule
    public final ShopServerRule shop = new ShopServerRule();

    @Test
    public void selectedProductsAreDeletedAndTheRestOpen() {
        // Signing in comes first because adding to the wishlist goes through the product service
        // as the current user.
        ShopServerRule.signIn();
        ProductServiceImpl products = new ProductServiceImpl();
        for (String id : new String[]{"101", "202", "403"}) {
            ProductBean product = new ProductBean();
            product.setProduct_id(id);
            call(products.addToWishlist(product));
        }
        WishlistProductLvActivity screen = Robolectric.buildActivity(WishlistProductLvActivity.class).setup().visible().get();
        // The rows load asynchronously, so the test idles until all three are laid out before
        // touching them.
        idleUntil(() -> screen.recyclerView.getChildCount() == 3);
        shadowOf(screen).clickMenuItem(R.id.action_edit);
        assertEquals(View.VISIBLE, screen.bottomBar.getVisibility());
        // Ticking the first and last of three rows leaves one; the server check below expects that
        // one to be 202.
        screen.recyclerView.getChildAt(0).findViewById(R.id.is_select).performClick();
        screen.recyclerView.getChildAt(2).findViewById(R.id.is_select).performClick();
        screen.findViewById(R.id.delete).performClick();
        idleUntil(() -> screen.recyclerView.getChildCount() == 1);
        List<ProductBean> left = call(products.getWishlist()).getBean();
        assertEquals(1, left.size());
        assertEquals("202", left.get(0).getProduct_id());

        // After the delete the single remaining row is at index 0, and clicking its card must
        // start a screen carrying that product as the "product" parcelable extra.
        screen.recyclerView.getChildAt(0).findViewById(R.id.card_view).performClick();
        assertEquals("202", ((ProductBean) shadowOf(screen).getNextStartedActivity().getParcelableExtra("product")).getProduct_id());
    }
}
