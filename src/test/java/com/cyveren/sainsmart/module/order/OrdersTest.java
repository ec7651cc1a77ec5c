/*
 * Drives the order screens end to end against the shop server that ShopServerRule provides.
 * placeOrders signs in, saves an address and checks out carts over the API. Each test then builds
 * the order list or the order details activity on top of that data. Orders are always placed
 * before any screen is built, so the first load already sees them. Every asynchronous load is
 * awaited with idleUntil on the state it should produce.
 */
package com.cyveren.sainsmart.module.order;

import static com.cyveren.sainsmart.ShopServerRule.call;
import static com.cyveren.sainsmart.ShopServerRule.idleUntil;
import static com.cyveren.sainsmart.ShopServerRule.signIn;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.cyveren.sainsmart.R;
import com.cyveren.sainsmart.ShopServerRule;
import com.cyveren.sainsmart.UserApiTest;
import com.cyveren.sainsmart.api.AddressServiceImpl;
import com.cyveren.sainsmart.api.CartServiceImpl;
import com.cyveren.sainsmart.api.CheckoutApiImpl;
import com.cyveren.sainsmart.api.ProductServiceImpl;
import com.cyveren.sainsmart.data.ProductBean;
import com.cyveren.sainsmart.module.product.ProductInfoActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** Orders by status tab with load more, order details, a product from an order. */
@RunWith(RobolectricTestRunner.class)
public class OrdersTest {

    @Rule
    public final ShopServerRule shop = new ShopServerRule();

    /** Places count orders of one breadboard each and pays the first; returns their numbers. */
    private static List<String> placeOrders(int count) {
        signIn();
        // The address saved here is the one the details test later reads back as the billing
        // address.
        call(new AddressServiceImpl().saveAddress(UserApiTest.address("Home Street 1", true)));
        ProductBean board = call(new ProductServiceImpl().getProduct("404")).getBean();
        List<String> numbers = new ArrayList<>();
        // Each pass fills the cart with one board and checks it out, so every order holds exactly
        // one item. numbers keeps the orders oldest first, so with count 11 the newest is
        // numbers.get(10).
        for (int i = 0; i < count; i++) {
            call(new CartServiceImpl().addToCart(board, 1));
            numbers.add(call(new CheckoutApiImpl().placeOrder("paypal")).getBean().getIncrement_id());
        }
        // Only the first order is paid, and the rest stay unpaid. The Processing tab check and the
        // processing status in the details test both rely on this split.
        call(new CheckoutApiImpl().completePayment(numbers.get(0), "paypal", "PAY-1"));
        return numbers;
    }

    /**
     * Each status tab's fragment is found by its title as the tag, so this returns null until that
     * tab's fragment has been added.
     */
    private static OrderListFragment tab(OrderListActivity screen, String title) {
        return (OrderListFragment) screen.getSupportFragmentManager().findFragmentByTag(title);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Opens the details of the newest order from the All tab and waits for them. */
    private static OrderInfoActivity openNewestOrder() {
        OrderListActivity screen = Robolectric.buildActivity(OrderListActivity.class).setup().get();
        // Waits for both the All fragment and its first orders, because clicking row 0 before they
        // arrive would start nothing.
        idleUntil(() -> tab(screen, "All") != null && tab(screen, "All").orders.size() > 0);
        ListView list = tab(screen, "All").listView;
        // Row 0 is the newest order. The click starts OrderInfoActivity, and its intent is
        // replayed into a real activity below.
        list.performItemClick(null, 0, 0);
        Intent intent = shadowOf(screen).getNextStartedActivity();
        OrderInfoActivity info = Robolectric.buildActivity(OrderInfoActivity.class, intent).setup().get();
        // The details load asynchronously, so the activity is returned only once its order field
        // is filled.
        idleUntil(() -> info.order != null);
        return info;
    }

    @Test
    public void ordersAreListedByStatusTabWithLoadMore() {
        // Eleven orders are one more than a page. The first page holds 10, and the 11th, which is
        // the oldest and the only paid one, arrives only after load more.
        List<String> numbers = placeOrders(11);
        OrderListActivity screen = Robolectric.buildActivity(OrderListActivity.class).setup().visible().get();
        idleUntil(() -> tab(screen, "All") != null && tab(screen, "All").adapter.getCount() == 10);
        OrderListFragment all = tab(screen, "All");
        // Row 0 is numbers.get(10), the last order placed. This shows newest-first ordering and
        // the pending status of an unpaid order.
        View newest = all.adapter.getView(0, null, all.listView);
        assertEquals(numbers.get(10), text(newest, R.id.order_number));
        assertEquals("pending", text(newest, R.id.order_status));
        assertEquals("Breadboard 830 Points", text(newest, R.id.name));
        assertEquals("1 Items", text(newest, R.id.order_itmes));
        // Selecting the last row of the page loads the next page, which takes the count from 10 to
        // 11 and puts numbers.get(0) last.
        all.listView.setSelection(9);
        idleUntil(() -> all.adapter.getCount() == 11);
        assertEquals(numbers.get(0), all.orders.get(10).getIncrement_id());

        ((ViewGroup) screen.findViewById(R.id.order_status_tabs)).getChildAt(2).performClick();
        // Tab child 2 is Processing, and it lists only the paid order. The All fragment is kept
        // but hidden rather than removed.
        idleUntil(() -> tab(screen, "Processing") != null && tab(screen, "Processing").adapter.getCount() == 1);
        assertEquals(numbers.get(0), tab(screen, "Processing").orders.get(0).getIncrement_id());
        assertEquals(true, all.isHidden());
        ((ViewGroup) screen.findViewById(R.id.order_status_tabs)).getChildAt(4).performClick();
        // Tab child 4 is Canceled. With no canceled orders, its fragment shows the empty view
        // instead of a list.
        idleUntil(() -> tab(screen, "Canceled") != null && tab(screen, "Canceled").getView().findViewById(R.id.view_empty).isShown());
    }

    @Test
    public void anOrderShowsItsDetails() {
        // placeOrders pays this single order, hence the processing status asserted below.
        String number = placeOrders(1).get(0);
        OrderInfoActivity info = openNewestOrder();
        assertEquals(number, text(info.getWindow().getDecorView(), R.id.order_number));
        assertEquals("processing", info.statusText.getText().toString());
        assertEquals("Ada,Lovelace", info.shippingNameText.getText().toString());
        assertEquals("Home Street 1 \nMassachusetts Springfield\nUnited States", info.billingAddressText.getText().toString());
        assertEquals("Flat Rate", info.shippingMethodText.getText().toString());
        assertEquals("PayPal", info.paymentMethodText.getText().toString());
        assertEquals(1, info.itemsListView.getAdapter().getCount());
        // The totals rows are checked by position, so reordering them in the layout moves this
        // assertion onto another row.
        assertEquals("$9.99", text(info.totalsLayout.getChildAt(2), R.id.price));
    }

    @Test
    public void aProductOpensFromAnOrder() {
        placeOrders(1);
        OrderInfoActivity info = openNewestOrder();
        // The order's only item is product 404, the board from placeOrders, and it is passed on as
        // the product extra.
        info.itemsListView.performItemClick(null, 0, 0);
        Intent product = shadowOf(info).getNextStartedActivity();
        assertEquals(ProductInfoActivity.class.getName(), product.getComponent().getClassName());
        assertEquals("404", ((ProductBean) product.getParcelableExtra("product")).getProduct_id());
    }

    /** The server's "yyyy-MM-d HH:mm:ss" shows as "MMM dd.yyyy"; a date that does not parse shows blank. */
    @Test
    public void theOrderDateIsShownAsMonthDayYear() {
        placeOrders(1);
        OrderInfoActivity info = openNewestOrder();
        // Setting create_at and calling showOrder directly re-renders the order without another
        // server call. The single-digit day 5 in the server format comes out zero-padded as 05.
        info.order.setCreate_at("2024-03-5 09:15:00");
        info.showOrder(info.order);
        assertEquals("Mar 05.2024", info.dateText.getText().toString());
        // A date that does not parse blanks the date text, yet the rest of showOrder still runs,
        // as the payment method check shows.
        info.order.setCreate_at("5 March 2024");
        info.showOrder(info.order);
        assertEquals("", info.dateText.getText().toString());
        assertEquals("PayPal", info.paymentMethodText.getText().toString());
    }
}
