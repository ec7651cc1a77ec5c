/*
 * Drives CheckoutActivity against the rule's shop server. A cart from CartTest.fillCart and two
 * saved addresses are set up through the services, checkout is opened with a plain intent, and
 * each test waits for checkoutInfo before reading views. Address changes go through a real
 * AddressManagerActivity opened in select mode, whose result is handed back with receiveResult.
 * Shipping method and coupon changes are taps that bring a new server answer, so each is followed
 * by idleUntil on the grand total. PlaceOrderTest reuses the static helpers.
 */
package com.cyveren.sainsmart.module.cart;

import static com.cyveren.sainsmart.ShopServerRule.call;
import static com.cyveren.sainsmart.ShopServerRule.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.cyveren.sainsmart.R;
import com.cyveren.sainsmart.ShopServerRule;
import com.cyveren.sainsmart.UserApiTest;
import com.cyveren.sainsmart.api.AddressServiceImpl;
import com.cyveren.sainsmart.data.AddressBean;
import com.cyveren.sainsmart.module.user.address.AddressManagerActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** Checkout's addresses, shipping methods, totals and coupon; the place-order guards. */
@RunWith(RobolectricTestRunner.class)
public class CheckoutTest {

    @Rule
    public final ShopServerRule shop = new ShopServerRule();

    /** A full cart, the home address (default) and the work address in the book. */
    static void fillCartAndBook() {
        // fillCart signs in, so the address saves below run as that user.
        CartTest.fillCart();
        // Saved with the default flag true, so checkout starts with this address as both the
        // shipping and the billing address.
        call(new AddressServiceImpl().saveAddress(UserApiTest.address("Home Street 1", true)));
        call(new AddressServiceImpl().saveAddress(UserApiTest.address("Work Road 2", false)));
    }

    /** Opens checkout as the cart's checkout button does and waits for its info. */
    static CheckoutActivity openCheckout() {
        CheckoutActivity checkout = Robolectric.buildActivity(CheckoutActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CheckoutActivity.class)).setup().get();
        // setup() only starts the load; checkoutInfo stays null until the server answers.
        idleUntil(() -> checkout.checkoutInfo != null);
        return checkout;
    }

    static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** The totals rows as "title price". */
    static List<String> totals(Activity screen) {
        // Each child of ll_totals is one row with a title and a price view; rows come back in
        // display order, for example "Subtotal $22.99".
        List<String> rows = new ArrayList<>();
        ViewGroup layout = screen.findViewById(R.id.ll_totals);
        for (int i = 0; i < layout.getChildCount(); i++) {
            rows.add(((TextView) layout.getChildAt(i).findViewById(R.id.title)).getText() + " "
                    + ((TextView) layout.getChildAt(i).findViewById(R.id.price)).getText());
        }
        return rows;
    }

    /** Taps the address block, picks row position in the address book and hands the pick back. */
    private static void pickAddress(CheckoutActivity checkout, int block, int position) {
        // Tapping the block must start the address book in select mode, which the is_select extra
        // shows.
        checkout.findViewById(block).performClick();
        Intent select = shadowOf(checkout).getNextStartedActivity();
        assertTrue(select.getBooleanExtra("is_select", false));
        AddressManagerActivity book = Robolectric.buildActivity(AddressManagerActivity.class, select).setup().get();
        ListView list = book.findViewById(R.id.listview);
        // Two rows: the home and the work address from fillCartAndBook.
        idleUntil(() -> list.getAdapter().getCount() == 2);
        // No view is passed; the position also serves as the row id.
        list.performItemClick(null, position, position);
        assertTrue(book.isFinishing());
        // receiveResult matches the answer to its request through the same intent that started the
        // book, as the framework would.
        shadowOf(checkout).receiveResult(select, shadowOf(book).getResultCode(), shadowOf(book).getResultIntent());
    }

    @Test
    public void checkoutFollowsAddressShippingMethodAndCouponChoices() {
        fillCartAndBook();
        CheckoutActivity checkout = openCheckout();
        assertEquals("Lovelace Ada", text(checkout, R.id.shipping_address_name));
        // The default address is laid out as street, then state and city, then country, one per
        // line.
        assertEquals("Home Street 1 \nMassachusetts Springfield\nUnited States", text(checkout, R.id.shipping_address));
        // The starting total is 27.99 = subtotal 22.99 + flat-rate shipping 5.00.
        assertEquals("$27.99", text(checkout, R.id.grand_total));

        pickAddress(checkout, R.id.ll_shipping_address, 1);
        idleUntil(() -> text(checkout, R.id.shipping_address).startsWith("Work Road 2"));
        // Changing the shipping address leaves billing at the default, so each block has to be
        // picked on its own.
        assertTrue(text(checkout, R.id.billing_address).startsWith("Home Street 1"));
        pickAddress(checkout, R.id.ll_billing_address, 1);
        idleUntil(() -> text(checkout, R.id.billing_address).startsWith("Work Road 2"));

        // Child 1 of the shipping methods list is Express.
        View express = checkout.shippingMethodsLayout.getChildAt(1);
        assertEquals("Express", ((TextView) express.findViewById(R.id.method_name)).getText().toString());
        assertEquals("+$15.00", ((TextView) express.findViewById(R.id.method_price)).getText().toString());
        express.performClick();
        // Express replaces the flat rate instead of adding to it: 22.99 + 15.00 = 37.99.
        idleUntil(() -> "$37.99".equals(text(checkout, R.id.grand_total)));
        // The checkbox is looked up again after the new answer, and the tapped method must be the
        // checked one.
        assertTrue(((CheckBox) checkout.shippingMethodsLayout.getChildAt(1).findViewById(R.id.method_select)).isChecked());

        ((EditText) checkout.findViewById(R.id.input_coupon)).setText("SAVE10");
        checkout.findViewById(R.id.apply_coupon).performClick();
        // The discount is 2.30, which is 10% of the 22.99 subtotal rounded, not of the total with
        // shipping: 37.99 − 2.30 = 35.69.
        idleUntil(() -> "$35.69".equals(text(checkout, R.id.grand_total)));
        // A negative amount shows its sign after the currency symbol, as in "$-2.30".
        assertEquals("[Subtotal $22.99, Shipping (Express) $15.00, Discount (SAVE10) $-2.30, Grand Total $35.69]",
                totals(checkout).toString());
    }

    @Test
    public void aWrongCouponIsRefused() {
        fillCartAndBook();
        CheckoutActivity checkout = openCheckout();
        ((EditText) checkout.findViewById(R.id.input_coupon)).setText("FREE99");
        checkout.findViewById(R.id.apply_coupon).performClick();
        // The refusal arrives asynchronously, so the test waits for the toast first.
        idleUntil(() -> ShadowToast.getLatestToast() != null);
        assertEquals(checkout.getString(R.string.error_coupon), ShadowToast.getTextOfLatestToast());
        // After the refusal the total stays at 27.99, with no discount taken.
        assertEquals("$27.99", text(checkout, R.id.grand_total));
    }

    /** Only the grand total, the last row, is drawn in the text colour. */
    @Test
    public void theGrandTotalRowIsTheHighlightedLastRow() {
        fillCartAndBook();
        CheckoutActivity checkout = openCheckout();
        // With no coupon there is no discount row, so the grand total sits at index 2.
        assertEquals("[Subtotal $22.99, Shipping (Flat Rate) $5.00, Grand Total $27.99]", totals(checkout).toString());
        int highlight = checkout.getResources().getColor(R.color.textColor);
        ViewGroup rows = checkout.findViewById(R.id.ll_totals);
        // Both sides are resolved colour ints, so the comparison is exact.
        assertNotEquals(highlight, ((TextView) rows.getChildAt(0).findViewById(R.id.price)).getCurrentTextColor());
        assertEquals(highlight, ((TextView) rows.getChildAt(2).findViewById(R.id.price)).getCurrentTextColor());
    }

    @Test
    public void placeOrderNeedsAShippingAddressAndAShippingMethod() {
        // No address is saved, so checkout opens without a shipping address.
        CartTest.fillCart();
        CheckoutActivity checkout = openCheckout();
        // The guards run at once on the click: the toast is there without any wait.
        checkout.findViewById(R.id.place_order).performClick();
        assertEquals(checkout.getString(R.string.select_shipping_address_hint), ShadowToast.getTextOfLatestToast());

        // The address is saved on the server but put straight into checkoutInfo, which gets past
        // the first guard without reloading checkout.
        AddressBean home = call(new AddressServiceImpl().saveAddress(UserApiTest.address("Home Street 1", true))).getBean();
        checkout.checkoutInfo.setShipping_address(home);
        // An empty method id counts as no method chosen, which trips the second guard.
        checkout.checkoutInfo.setSelected_shipping_method_id("");
        checkout.findViewById(R.id.place_order).performClick();
        assertEquals(checkout.getString(R.string.select_shipping_method_hint), ShadowToast.getTextOfLatestToast());
        // Neither guard starts a screen or creates an order.
        assertEquals(null, shadowOf(checkout).getNextStartedActivity());
        assertEquals(null, checkout.order);
    }
}
