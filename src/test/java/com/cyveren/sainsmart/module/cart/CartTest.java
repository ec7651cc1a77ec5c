/*
 * Drives the cart screen under Robolectric against the shop server that ShopServerRule provides.
 * Each test seeds the server through the service classes (signIn, getProduct, addToCart, each
 * wrapped in call). It then opens either the Cart tab of MainActivity, where the fragment is
 * tagged "Cart", or a standalone CartActivity, where it is tagged "cart", and reads the fragment's
 * fields and views. Loading is asynchronous, so every check that follows an action first waits
 * with idleUntil for a visible result.
 */
package com.cyveren.sainsmart.module.cart;

import static com.cyveren.sainsmart.ShopServerRule.call;
import static com.cyveren.sainsmart.ShopServerRule.idleUntil;
import static com.cyveren.sainsmart.ShopServerRule.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cyveren.sainsmart.R;
import com.cyveren.sainsmart.ShopServerRule;
import com.cyveren.sainsmart.api.CartServiceImpl;
import com.cyveren.sainsmart.api.ProductServiceImpl;
import com.cyveren.sainsmart.data.ProductBean;
import com.cyveren.sainsmart.module.main.MainActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The cart tab's lines and total, quantity, swipe delete, empty state, checkout. */
@RunWith(RobolectricTestRunner.class)
public class CartTest {

    /**
     * The static helpers used here (call, signIn, idleUntil) come from this rule's class; the
     * instance lets JUnit run the rule around every test.
     */
    @Rule
    public final ShopServerRule shop = new ShopServerRule();

    /** Signs in and puts two black cases (9.00 each) and a breadboard (4.99) in the cart. */
    static void fillCart() {
        // Items go into the signed-in user's cart, so signIn must come before any addToCart.
        signIn();
        ProductBean box = call(new ProductServiceImpl().getProduct("211")).getBean();
        // The product's first option needs a selected value before it can be added; the value is
        // set on the fetched bean, which is then sent as it is.
        box.getOptions().get(0).setSelectVauleId("612");
        call(new CartServiceImpl().addToCart(box, 2));
        // The cart total after this is 2 × 9.00 + 4.99 = 22.99, the figure the tests below start
        // from.
        call(new CartServiceImpl().addToCart(call(new ProductServiceImpl().getProduct("404")).getBean(), 1));
    }

    /** Opens the main screen's Cart tab and waits for the cart. */
    private static CartFragment openCartTab() {
        // setup() runs create, start and resume; child 3 of the tab bar is the Cart tab.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((ViewGroup) main.findViewById(R.id.tab)).getChildAt(3).performClick();
        // Waits until the fragment is attached and its cart field is loaded; reading the list
        // earlier would find no items.
        idleUntil(() -> cart(main, "Cart") != null && cart(main, "Cart").cart != null);
        return cart(main, "Cart");
    }

    /**
     * Returns null while no fragment with that tag is attached, which the waits above rely on.
     */
    private static CartFragment cart(FragmentActivity host, String tag) {
        return (CartFragment) host.getSupportFragmentManager().findFragmentByTag(tag);
    }

    /** The row at position as the list shows it: the line with its swipe menu. */
    private static ViewGroup row(CartFragment cart, int position) {
        // Builds a row from the adapter instead of reading a child of the list, so the row exists
        // even if the list was never laid out; child 1 of the row is its swipe menu.
        return (ViewGroup) cart.listView.getAdapter().getView(position, null, cart.listView);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void theCartTabShowsItsLinesAndTotal() {
        fillCart();
        CartFragment cart = openCartTab();
        assertEquals(View.VISIBLE, cart.contentView.getVisibility());
        assertEquals(2, cart.listView.getAdapter().getCount());
        View line = row(cart, 0);
        assertEquals("Raspberry Pi Official Case (Black)", text(line, R.id.product_name));
        // The price shown is the unit price, 9.00, not the line total of 18.00.
        assertEquals("$9.00", text(line, R.id.product_price));
        // Child 1 of the quantity control holds the count; child 2 is the plus button tapped in
        // the next test.
        assertEquals("2", ((TextView) ((ViewGroup) line.findViewById(R.id.quantity)).getChildAt(1)).getText());
        // 22.99 = 2 × 9.00 + 4.99.
        assertEquals("$22.99", cart.grandTotalText.getText().toString());
    }

    @Test
    public void plusOnALineSendsTheNewQuantity() {
        fillCart();
        CartFragment cart = openCartTab();
        ((ViewGroup) row(cart, 1).findViewById(R.id.quantity)).getChildAt(2).performClick();
        // Plus on row 1 raises the breadboard from 1 to 2, so the total becomes 18.00 + 2 × 4.99 =
        // 27.98; waiting on the total shows that the server's answer has arrived.
        idleUntil(() -> "$27.98".equals(cart.grandTotalText.getText().toString()));
        assertEquals(2, cart.cart.getItems().get(1).getQty());
    }

    @Test
    public void swipeDeleteRemovesTheLine() {
        fillCart();
        CartFragment cart = openCartTab();
        // Child 1 of the row is the swipe menu, whose first entry is Delete.
        ViewGroup menu = (ViewGroup) row(cart, 0).getChildAt(1);
        assertEquals("Delete", ((TextView) menu.getChildAt(0)).getText().toString());
        menu.getChildAt(0).performClick();
        idleUntil(() -> cart.cart.getItems().size() == 1);
        assertEquals("Breadboard 830 Points", text(row(cart, 0), R.id.product_name));
        // Only the breadboard remains, so the total falls to 4.99.
        assertEquals("$4.99", cart.grandTotalText.getText().toString());
    }

    @Test
    public void anEmptyCartOffersGoShopping() {
        signIn();
        CartActivity host = Robolectric.buildActivity(CartActivity.class).setup().get();
        // No fillCart here, so the signed-in user's cart is empty and the fragment shows its empty
        // view.
        idleUntil(() -> cart(host, "cart") != null && cart(host, "cart").emptyView.getVisibility() == View.VISIBLE);
        CartFragment cart = cart(host, "cart");
        assertEquals(View.GONE, cart.contentView.getVisibility());
        cart.emptyView.findViewById(R.id.go_shopping).performClick();
        Intent home = shadowOf(host).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        // Index 0 asks the main screen for its first tab, and the cart screen finishes itself.
        assertEquals(0, home.getIntExtra("index", -1));
        assertTrue(host.isFinishing());
    }

    /** A cart screen closed while its cart loads is not redrawn by the late answer. */
    @Test
    public void aClosedCartScreenIgnoresTheCartStillOnItsWay() throws InterruptedException {
        signIn();
        ActivityController<CartActivity> screen = Robolectric.buildActivity(CartActivity.class).setup();
        idleUntil(() -> cart(screen.get(), "cart") != null && cart(screen.get(), "cart").cart != null);
        CartFragment cart = cart(screen.get(), "cart");
        // Clearing the field and reloading starts a fresh request whose answer would fill cart
        // again if it reached the fragment.
        cart.cart = null;
        cart.reload();
        screen.pause().stop().destroy();
        // A real wait lets the background request finish; idling the main looper then runs any
        // callback it posted.
        Thread.sleep(1000);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(cart.cart);
    }

    /** Recreated after a rotation, the cart screen keeps its restored cart and adds no second one. */
    @Test
    public void aRecreatedCartScreenHoldsOneCart() {
        signIn();
        ActivityController<CartActivity> screen = Robolectric.buildActivity(CartActivity.class).setup();
        // recreate() destroys the activity and rebuilds it from its saved state, as a rotation
        // does; the fragment manager restores the old fragment, so adding one more would give two.
        screen.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        int carts = 0;
        for (Fragment fragment : screen.get().getSupportFragmentManager().getFragments()) {
            if (fragment instanceof CartFragment) carts++;
        }
        assertEquals(1, carts);
    }

    @Test
    public void checkoutOpensTheCheckoutScreen() {
        fillCart();
        CartFragment cart = openCartTab();
        cart.getView().findViewById(R.id.checkout).performClick();
        // The checkout screen is started from the cart fragment's host activity.
        Intent next = shadowOf(cart.getActivity()).getNextStartedActivity();
        assertEquals(CheckoutActivity.class.getName(), next.getComponent().getClassName());
    }
}
