/*
 * Exercises the product details screen, its option popup, and the wishlist and share actions
 * against the ShopServerRule server. Most tests go through open, which starts the details activity
 * with a product holding only an id and waits for the loaded prices, so later assertions see
 * server data. The option tests drive SelectProductOptionPopup through child views picked by
 * index. They check both the cart that results on the server and that option views are registered
 * on the default EventBus only while shown. One test skips the screen and builds the cart request
 * straight from a product bean.
 */
package com.cyveren.sainsmart.module.product;

import static com.cyveren.sainsmart.ShopServerRule.call;
import static com.cyveren.sainsmart.ShopServerRule.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.cyveren.sainsmart.CurrentApplication;
import com.cyveren.sainsmart.R;
import com.cyveren.sainsmart.ShopServerRule;
import com.cyveren.sainsmart.api.CartServiceImpl;
import com.cyveren.sainsmart.api.ProductServiceImpl;
import com.cyveren.sainsmart.data.CartBean;
import com.cyveren.sainsmart.data.ProductBean;
import com.cyveren.sainsmart.data.ProductOptionBean;

import org.greenrobot.eventbus.EventBus;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** Product details, options and add to cart, wishlist, share. */
@RunWith(RobolectricTestRunner.class)
public class ProductInfoTest {

    @Rule
    public final ShopServerRule shop = new ShopServerRule();

    /** Opens the details as an order does, with a product holding only its id; signed in. */
    private static ProductInfoActivity open(String id) {
        ShopServerRule.signIn();
        // Only the id is set, as an order passes it, so the screen must fetch everything else
        // itself.
        ProductBean onlyId = new ProductBean();
        onlyId.setProduct_id(id);
        ProductInfoActivity screen = Robolectric.buildActivity(ProductInfoActivity.class,
                new Intent(CurrentApplication.getInstance(), ProductInfoActivity.class).putExtra("product", onlyId)).setup().visible().get();
        // Non-null prices show that the fully loaded product has replaced the id-only one.
        idleUntil(() -> screen.product.getPrices() != null);
        return screen;
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void detailsLoadFromAnIdWithBannerPagesDescriptionAndInfoPages() {
        ProductInfoActivity screen = open("301");
        assertEquals("Desktop 3D Printer 220", text(screen, R.id.product_name));
        assertEquals("$199.00", text(screen, R.id.product_price));
        assertEquals("$229.00", text(screen, R.id.product_original_price));
        // The indicator reads current page over page count, so moving the banner to item 1 turns
        // 1/2 into 2/2.
        assertEquals("1/2", text(screen, R.id.page_indicator));
        screen.banner.setCurrentItem(1);
        assertEquals("2/2", text(screen, R.id.page_indicator));
        // Shipping and payment information come from bundled asset pages, not from the product.
        assertEquals("file:///android_asset/shipping.html", shadowOf((WebView) screen.findViewById(R.id.wv_shipping)).getLastLoadedUrl());
        assertEquals("file:///android_asset/payment.html", shadowOf((WebView) screen.findViewById(R.id.wv_payment)).getLastLoadedUrl());

        GridView related = screen.findViewById(R.id.gv_related);
        assertEquals(2, related.getCount());
        // Position 1 of the related grid is product 312. Clicking it starts the details screen
        // again with that product.
        related.performItemClick(null, 1, 1);
        assertEquals("312", ((ProductBean) shadowOf(screen).getNextStartedActivity().getParcelableExtra("product")).getProduct_id());

        screen.findViewById(R.id.ll_description).performClick();
        // The description screen is built from the intent that the click started.
        ProductDesActivity des = Robolectric.buildActivity(ProductDesActivity.class, shadowOf(screen).getNextStartedActivity()).setup().get();
        assertTrue(text(des, R.id.description).startsWith("Desktop 3D Printer 220. "));
    }

    @Test
    public void theOptionsPopupRefusesAMissingRequiredOptionThenTheProductGoesToTheCart() {
        ProductInfoActivity screen = open("201");
        screen.findViewById(R.id.add_to_cart).performClick();
        SelectProductOptionPopup popup = screen.optionPopupWindow;
        assertTrue(popup.isShowing());
        View content = popup.getContentView();
        ViewGroup options = content.findViewById(R.id.product_options);
        // Gift wrap (optional), then Memory and Case (required)
        ViewGroup memory = options.getChildAt(1).findViewById(R.id.option_values);
        ViewGroup cases = options.getChildAt(2).findViewById(R.id.option_values);
        // Picking memory value 2 rebuilds the case values to those sold with it, leaving one.
        memory.getChildAt(2).performClick();
        assertEquals("only the case sold with 8GB is left", 1, cases.getChildCount());
        // While a required option is unset, the popup refuses with a toast and stays open.
        content.findViewById(R.id.add_cart).performClick();
        assertEquals(screen.getString(R.string.hint_select_option), ShadowToast.getTextOfLatestToast());
        assertTrue(popup.isShowing());

        cases.getChildAt(0).performClick();
        ((ViewGroup) content.findViewById(R.id.select_quantity)).getChildAt(2).performClick();
        content.findViewById(R.id.add_cart).performClick();
        // The looper is advanced a second so that the dismissal completes before it is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(popup.isShowing());
        // With the options chosen, the screen's add button sends the request, and the success
        // toast marks its end.
        screen.findViewById(R.id.add_to_cart).performClick();
        idleUntil(() -> screen.getString(R.string.success_add_to_cart).equals(ShadowToast.getTextOfLatestToast()));
        // The cart is read back from the server. The item name carries the chosen memory and case,
        // and a count of 2 shows that quantity child 2 raised the quantity from 1.
        CartBean cart = call(new CartServiceImpl().getCart()).getBean();
        assertEquals("Raspberry Pi 4 Starter Kit (8GB, Black)", cart.getItems().get(0).getProduct_name());
        assertEquals(2, cart.getSummary_count());
    }

    @Test
    public void optionViewsListenWhileShownAndAgainWhenShownAgain() {
        ProductInfoActivity screen = open("201");
        // ll_options opens the same popup as add to cart, and idling lets it build its option
        // views.
        screen.findViewById(R.id.ll_options).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        SelectProductOptionPopup popup = screen.optionPopupWindow;
        ViewGroup options = popup.getContentView().findViewById(R.id.product_options);
        ViewGroup memory = options.getChildAt(1).findViewById(R.id.option_values);
        ViewGroup cases = options.getChildAt(2).findViewById(R.id.option_values);
        View oldCase = cases.getChildAt(0);
        memory.getChildAt(2).performClick();
        // Rebuilding the case values must unregister the replaced view, otherwise it would stay
        // subscribed while detached.
        assertFalse("a case value rebuilt away stops listening", EventBus.getDefault().isRegistered(oldCase));

        popup.dismiss();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // After dismissal, neither the option row nor its values stay registered.
        assertFalse(EventBus.getDefault().isRegistered(options.getChildAt(2)));
        assertFalse(EventBus.getDefault().isRegistered(cases.getChildAt(0)));
        // Reopening reuses these same views. The memory click still rebuilds the cases to two and
        // checks its box, which needs them listening again.
        screen.findViewById(R.id.ll_options).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        memory.getChildAt(0).performClick();
        assertEquals("both cases come with 2GB", 2, cases.getChildCount());
        assertTrue(((CheckBox) memory.getChildAt(0).findViewById(R.id.option_select)).isChecked());
    }

    @Test
    public void aConfigurableChoiceLeavesTheSecondCustomerOptionsValues() {
        ProductInfoActivity screen = open("201");
        // A customer_option is appended to the loaded product before the popup is built, so it
        // appears as an extra row.
        screen.product.getOptions().add(JSON.parseObject("{option_id:'54',type:'customer_option',name:'Engraving',"
                + "values:[{value_id:'541',name:'Initials',products:[]}]}", ProductOptionBean.class));
        screen.findViewById(R.id.ll_options).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ViewGroup options = screen.optionPopupWindow.getContentView().findViewById(R.id.product_options);
        // Gift wrap and Engraving, then Memory and Case
        ((ViewGroup) options.getChildAt(2).findViewById(R.id.option_values)).getChildAt(0).performClick();
        // Choosing a value of Memory, at child 2, must leave Engraving at child 1 with its one
        // value, even though that value lists no products.
        assertEquals(1, ((ViewGroup) options.getChildAt(1).findViewById(R.id.option_values)).getChildCount());
    }

    @Test
    public void theCartRequestSendsEachOptionUnderItsType() {
        ShopServerRule.signIn();
        // The product is fetched over the API and its options are set by index on the bean. This
        // checks how the request is built, with no popup involved.
        ProductBean kit = call(new ProductServiceImpl().getProduct("201")).getBean();
        kit.getOptions().get(0).setSelectVauleId("512");
        kit.getOptions().get(1).setSelectVauleId("522");
        kit.getOptions().get(2).setSelectVauleId("531");
        // The item name lists all three selections, which shows that each one reached the server
        // under its option.
        CartBean cart = call(new CartServiceImpl().addToCart(kit, 1)).getBean();
        assertEquals("Raspberry Pi 4 Starter Kit (4GB, Clear, Gift wrap)", cart.getItems().get(0).getProduct_name());
        assertEquals("112.99", cart.getGrand_total());
    }

    @Test
    public void theWishlistTakesTheProductAndGivesItBack() {
        ProductInfoActivity screen = open("403");
        ProductServiceImpl products = new ProductServiceImpl();
        // The favorite item toggles. The first click adds the product and waits for is_wishlist to
        // turn true, and the second click removes it.
        shadowOf(screen).clickMenuItem(R.id.action_favorite);
        idleUntil(() -> screen.product.is_wishlist());
        assertEquals(screen.getString(R.string.success_add_to_wishlist), ShadowToast.getTextOfLatestToast());
        // The wishlist is read back from the server, not from the screen.
        assertEquals("403", call(products.getWishlist()).getBean().get(0).getProduct_id());

        shadowOf(screen).clickMenuItem(R.id.action_favorite);
        idleUntil(() -> !screen.product.is_wishlist());
        assertTrue(call(products.getWishlist()).getBean().isEmpty());
    }

    @Test
    public void sharingSendsTheProductsLink() {
        ProductInfoActivity screen = open("301");
        shadowOf(screen).clickMenuItem(R.id.action_share);
        // The share sheet is a popup window found through the application shadow, and its Facebook
        // button starts a chooser.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.share_facebook).performClick();
        Intent chooser = shadowOf(screen).getNextStartedActivity();
        // The chooser wraps the actual send intent in EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // The shared text is the product name, then a space, then its product URL.
        assertEquals("Desktop 3D Printer 220 " + screen.product.getProduct_url(), send.getStringExtra(Intent.EXTRA_TEXT));
        assertTrue(screen.product.getProduct_url().endsWith("/product/301"));
    }
}
