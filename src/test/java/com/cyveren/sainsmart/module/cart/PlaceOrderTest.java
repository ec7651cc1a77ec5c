/*
 * Runs the whole place-order path. Checkout is set up through the CheckoutTest helpers, and place
 * order creates an order and starts PaymentActivity. The payment screen is run for real and its
 * result handed back to checkout, and the order's status is then read through the order
 * repository. payNextForTest must be called before placeAndPay to make a payment go through.
 * checkout.order keeps the created order between taps, so a later tap pays that same order.
 */
package com.cyveren.sainsmart.module.cart;

import static com.cyveren.sainsmart.ShopServerRule.call;
import static com.cyveren.sainsmart.ShopServerRule.idleUntil;
import static com.cyveren.sainsmart.module.cart.CheckoutTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Parcel;

import com.cyveren.sainsmart.R;
import com.cyveren.sainsmart.ShopServerRule;
import com.cyveren.sainsmart.api.OrderRepositoryImpl;
import com.cyveren.sainsmart.data.OrderBean;
import com.cyveren.sainsmart.module.main.MainActivity;
import com.cyveren.sainsmart.module.order.OrderInfoActivity;
import com.paypal.android.sdk.payments.PayPalPayment;
import com.paypal.android.sdk.payments.PaymentActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** Place the order, pay (the stand-in answers not paid unless the test sets it), success. */
@RunWith(RobolectricTestRunner.class)
public class PlaceOrderTest {

    @Rule
    public final ShopServerRule shop = new ShopServerRule();

    /** Taps place order, checks that the payment asks for the grand total, runs the payment screen and hands its answer back. */
    private static void placeAndPay(CheckoutActivity checkout) {
        checkout.findViewById(R.id.place_order).performClick();
        // A one-slot array lets the lambda store the intent it found, since a lambda can only
        // capture effectively final locals.
        Intent[] started = new Intent[1];
        // Placing the order waits for the server, so the payment screen only starts later.
        idleUntil(() -> (started[0] = shadowOf(checkout).getNextStartedActivity()) != null);
        assertEquals(PaymentActivity.class.getName(), started[0].getComponent().getClassName());
        Parcel payment = Parcel.obtain();
        // Writing the payment to a parcel and reading its first string checks the amount it asks
        // for; the test relies on the amount being the first string written.
        started[0].<PayPalPayment>getParcelableExtra(PaymentActivity.EXTRA_PAYMENT).writeToParcel(payment, 0);
        payment.setDataPosition(0);
        // 27.99 is the subtotal 22.99 plus the flat-rate shipping of 5.00.
        assertEquals("27.99", payment.readString());
        PaymentActivity screen = Robolectric.buildActivity(PaymentActivity.class, started[0]).setup().get();
        // The payment screen answers during setup and is already finishing.
        assertTrue(screen.isFinishing());
        shadowOf(checkout).receiveResult(started[0], shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
    }

    private static List<OrderBean> orders(String status) {
        // Reads the first page, at most 10 orders.
        return call(new OrderRepositoryImpl().getOrders(status, 1, 10)).getBean();
    }

    @Test
    public void anUnpaidOrderIsKeptAndTheNextTapPaysTheSameOrder() {
        CheckoutTest.fillCartAndBook();
        CheckoutActivity checkout = CheckoutTest.openCheckout();
        placeAndPay(checkout);
        // A cancelled payment leaves the order pending and kept.
        assertEquals(checkout.getString(R.string.payment_cancelled), ShadowToast.getTextOfLatestToast());
        assertEquals(1, orders("pending").size());
        assertEquals(orders("pending").get(0).getIncrement_id(), checkout.order.getIncrement_id());

        // Only the next payment is set to go through.
        PaymentActivity.payNextForTest("PAY-7");
        placeAndPay(checkout);
        idleUntil(checkout::isFinishing);
        // There is still one order in all, so the second tap paid checkout.order instead of
        // placing another.
        assertEquals(1, orders("").size());
        assertEquals(checkout.order.getIncrement_id(), orders("processing").get(0).getIncrement_id());
    }

    @Test
    public void aPaidOrderOpensTheSuccessScreen() {
        CheckoutTest.fillCartAndBook();
        CheckoutActivity checkout = CheckoutTest.openCheckout();
        PaymentActivity.payNextForTest("PAY-1");
        placeAndPay(checkout);
        idleUntil(checkout::isFinishing);
        Intent success = shadowOf(checkout).getNextStartedActivity();
        String number = checkout.order.getIncrement_id();
        // The success screen receives the order number in its intent.
        assertEquals(number, success.getStringExtra("increment_id"));
        assertEquals("processing", orders("processing").get(0).getStatus());

        CheckoutSuccessActivity done = Robolectric.buildActivity(CheckoutSuccessActivity.class, success).setup().get();
        assertEquals(number, text(done, R.id.increment_id));
        done.findViewById(R.id.continue_shopping).performClick();
        Intent main = shadowOf(done).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // Index 0 takes the main screen to its first tab.
        assertEquals(0, main.getIntExtra("index", -1));

        // A fresh success screen is built from the same intent so the second button is tested on
        // its own.
        done = Robolectric.buildActivity(CheckoutSuccessActivity.class, success).setup().get();
        done.findViewById(R.id.order_info).performClick();
        Intent info = shadowOf(done).getNextStartedActivity();
        assertEquals(OrderInfoActivity.class.getName(), info.getComponent().getClassName());
        assertEquals(number, info.getStringExtra("increment_id"));
        assertTrue(done.isFinishing());
    }
}
