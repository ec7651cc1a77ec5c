/*
 * Drives the cart, checkout and order services end to end against a new shop server from
 * ShopServerRule, with each test signed in by the @Before step and given product 211 fetched
 * fresh. Every request goes through call, which subscribes on the io scheduler and idles the main
 * looper until the first result arrives, so each step sees the server state the previous one left.
 * Cart, address book and order state lives on that server for one test only. The last test instead
 * points the app at a bare HTTP server to check how replies without usable info are reported.
 */
package com.cyveren.sainsmart;

import static com.cyveren.sainsmart.ShopServerRule.call;
import static com.cyveren.sainsmart.ShopServerRule.shopAnswering;
import static com.cyveren.sainsmart.ShopServerRule.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.cyveren.sainsmart.api.AddressServiceImpl;
import com.cyveren.sainsmart.api.CartServiceImpl;
import com.cyveren.sainsmart.api.CategoryServiceImpl;
import com.cyveren.sainsmart.api.CheckoutApiImpl;
import com.cyveren.sainsmart.api.OrderRepositoryImpl;
import com.cyveren.sainsmart.api.ProductReviewServiceImpl;
import com.cyveren.sainsmart.api.ProductServiceImpl;
import com.cyveren.sainsmart.api.SainsmartApiClient;
import com.cyveren.sainsmart.model.CartApi;
import com.cyveren.sainsmart.data.AddressBean;
import com.cyveren.sainsmart.data.CartBean;
import com.cyveren.sainsmart.data.CartPriceBean;
import com.cyveren.sainsmart.data.CheckoutInfoBean;
import com.cyveren.sainsmart.data.HttpResult;
import com.cyveren.sainsmart.data.OrderBean;
import com.cyveren.sainsmart.data.ProductBean;
import com.sun.net.httpserver.HttpServer;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

import rx.Observable;

/** Cart, checkout and order requests against the shop stand-in. */
@RunWith(RobolectricTestRunner.class)
public class CartApiTest {

    /**
     * A new server for each test, so carts, addresses and orders never carry over between tests.
     */
    @Rule
    public final ShopServerRule shop = new ShopServerRule();

    private final CartApi cart = new CartServiceImpl();
    private final CheckoutApiImpl checkout = new CheckoutApiImpl();
    /**
     * Refetched before every test because tests set its first option's selected value before
     * adding it.
     */
    private ProductBean caseProduct;

    @Before
    public void signInAndPickAProduct() {
        // Cart and checkout calls need a token, so the user is registered first; a second signIn
        // in the same test would be refused because the email is already taken.
        signIn();
        caseProduct = call(new ProductServiceImpl().getProduct("211")).getBean();
    }

    @Test
    public void cartLinesQuantitiesAndTotals() {
        // The first option of product 211 is required, so adding it before a value is chosen must
        // come back with result false.
        assertFalse("a required option left unchosen", call(cart.addToCart(caseProduct, 1)).isResult());
        caseProduct.getOptions().get(0).setSelectVauleId("612");
        call(cart.addToCart(caseProduct, 2));
        // The cart now holds 2 of product 211 at 9 each and 1 of product 404; 18 + 4.99 gives the
        // 22.99 total, and 2 + 1 gives the count of 3.
        call(cart.addToCart(call(new ProductServiceImpl().getProduct("404")).getBean(), 1));
        CartBean bean = call(cart.getCart()).getBean();
        assertEquals(3, bean.getSummary_count());
        assertEquals("22.99", bean.getGrand_total());
        // Item 0 is taken to be the product 211 line, the first one added.
        String caseLine = bean.getItems().get(0).getItem_id();
        assertEquals(9, bean.getItems().get(0).getProduct_price(), 0);
        // The quantity is replaced, not added to: 4 cases plus the 1 unit of product 404 gives 5.
        assertEquals(5, call(cart.updateCartItem(caseLine, 4)).getBean().getSummary_count());
        // Only product 404 is left, so its 4.99 is the whole total.
        bean = call(cart.removeFromCart(caseLine)).getBean();
        assertEquals(1, bean.getItems().size());
        assertEquals("4.99", bean.getGrand_total());
    }

    @Test
    public void checkoutFollowsAddressShippingAndCouponChoices() {
        AddressServiceImpl book = new AddressServiceImpl();
        // The first address is the default for shipping and billing, which checkout preselects;
        // the second is not a default.
        AddressBean home = call(book.saveAddress(UserApiTest.address("Home Street 1", true))).getBean();
        AddressBean work = call(book.saveAddress(UserApiTest.address("Work Road 2", false))).getBean();
        caseProduct.getOptions().get(0).setSelectVauleId("611");
        // Five units with option 611, which checkout totals at 45.00.
        call(cart.addToCart(caseProduct, 5));

        CheckoutInfoBean info = call(checkout.getCheckoutInfo()).getBean();
        assertEquals(home.getAddress_book_id(), info.getShipping_address().getAddress_book_id());
        assertEquals(1, info.getProduct_items().size());
        assertEquals("45.00", last(info.getPrice_infos()).getPrice());
        assertEquals("USD", last(info.getPrice_infos()).getCurrency());
        // Each setter answers with the whole recalculated checkout info, so the new state is read
        // from the reply without refetching.
        info = call(checkout.setShippingAddress(work.getAddress_book_id())).getBean();
        assertEquals("Work Road 2", info.getShipping_address().getAddress1());
        info = call(checkout.setBillingAddress(work.getAddress_book_id())).getBean();
        assertEquals(work.getAddress_book_id(), info.getBilling_address().getAddress_book_id());
        // Express raises the total from 45.00 to 55.00, and the coupon then lowers it by 4.00 to
        // 51.00.
        info = call(checkout.setShippingMethod("express")).getBean();
        assertEquals("express", info.getSelected_shipping_method_id());
        assertEquals("55.00", last(info.getPrice_infos()).getPrice());
        info = call(checkout.applyCoupon("SAVE10")).getBean();
        assertEquals("51.00", last(info.getPrice_infos()).getPrice());
        // An unknown code comes back as a failure whose code maps to the coupon message resource.
        HttpResult<CheckoutInfoBean> wrong = call(checkout.applyCoupon("FREE99"));
        assertEquals(R.string.error_coupon, wrong.getErrorMessageRes());
    }

    @Test
    public void anOrderIsPlacedPaidAndListedByStatus() {
        // Checkout needs a saved address before an order can be placed.
        call(new AddressServiceImpl().saveAddress(UserApiTest.address("Home Street 1", true)));
        caseProduct.getOptions().get(0).setSelectVauleId("611");
        call(cart.addToCart(caseProduct, 1));
        // Uses whichever payment method the server lists first.
        String payment = call(checkout.getCheckoutInfo()).getBean().getPayment_methods().get(0).getCode();

        // A placed order starts as pending and empties the server cart; completing payment with a
        // transaction id moves it to processing.
        OrderBean order = call(checkout.placeOrder(payment)).getBean();
        assertEquals("pending", order.getStatus());
        assertEquals("13.00", last(order.getPrice_infos()).getPrice());
        assertTrue(call(cart.getCart()).getBean().getItems().isEmpty());
        assertTrue(call(checkout.completePayment(order.getIncrement_id(), payment, "PAY-42")).isResult());

        OrderRepositoryImpl orders = new OrderRepositoryImpl();
        // Pages are 1-based with 10 per page; after payment the order is no longer listed as
        // pending.
        assertTrue(call(orders.getOrders("pending", 1, 10)).getBean().isEmpty());
        List<OrderBean> processing = call(orders.getOrders("processing", 1, 10)).getBean();
        assertEquals(order.getIncrement_id(), processing.get(0).getIncrement_id());
        OrderBean detail = call(orders.getOrderDetail(order.getIncrement_id())).getBean();
        assertEquals("processing", detail.getStatus());
        assertEquals("Raspberry Pi Official Case (Red/White)", detail.getItems().get(0).getProduct_name());
    }

    /** An empty reply, or a success whose info does not parse, reaches the screens as a failure. */
    @Test
    public void aReplyWithoutUsableInfoIsAFailure() throws Exception {
        ProductServiceImpl products = new ProductServiceImpl();
        ProductReviewServiceImpl reviews = new ProductReviewServiceImpl();
        // Requests that parse the reply's info into a bean or a list; each must fail when info is
        // absent or does not parse.
        List<Observable<? extends HttpResult<?>>> parsing = Arrays.asList(checkout.getCheckoutInfo(),
                checkout.applyCoupon("SAVE10"), checkout.placeOrder("checkmo"), new CategoryServiceImpl().getCategories(),
                cart.getCart(), cart.removeFromCart("1"), new AddressServiceImpl().getAddresses(),
                new OrderRepositoryImpl().getOrderDetail("1"), products.getProduct("211"), products.getDailyDeals(),
                products.getWishlist(), reviews.getProductReviews("211", 1, 10), reviews.getReviewRatings(),
                new SainsmartApiClient().login(ShopServerRule.EMAIL, ShopServerRule.PASSWORD));
        // Requests that read only the result flag, so they are checked against the empty body
        // only.
        List<Observable<? extends HttpResult<?>>> plain = Arrays.asList(checkout.completePayment("1", "checkmo", "PAY-1"),
                new SainsmartApiClient().forgotPassword(ShopServerRule.EMAIL),
                new AddressServiceImpl().deleteAddress("1"));
        // Moves shop.url to a server that answers every request with an empty 200. The Observables
        // were built before this, so the test relies on each one reading shop.url and sending its
        // request when subscribed.
        HttpServer broken = shopAnswering("");
        for (Observable<? extends HttpResult<?>> request : plain) assertFalse(call(request).isResult());
        for (Observable<? extends HttpResult<?>> request : parsing) assertFalse(call(request).isResult());
        // stop(0) closes without waiting for open exchanges, so the next server can start at once.
        broken.stop(0);
        // The same lists are subscribed again: result true and code 0x0000, but info is a JSON
        // array cut short, so only the parsing requests are expected to fail.
        broken = shopAnswering("{\"result\":true,\"code\":\"0x0000\",\"info\":\"[1,\"}");
        for (Observable<? extends HttpResult<?>> request : parsing) assertFalse(call(request).isResult());
        broken.stop(0);
    }

    /**
     * The tests treat the last price row as the amount to pay; an empty list throws
     * IndexOutOfBoundsException.
     */
    private static CartPriceBean last(List<CartPriceBean> rows) {
        return rows.get(rows.size() - 1);
    }
}
