/*
 * Exercises the main screen end to end under Robolectric. Each test starts MainActivity through
 * start(), acts by tapping text found in the view tree, and checks which screen the app asked to
 * open through the application's started-activity queue. Server data is seeded through the rule,
 * the service classes and extra JSON products added to shop.server(). Every screen built by
 * start() is recorded in started so closeScreens can destroy them all, and started.get(0) is
 * always the main screen because openMainScreen runs first. Loads are awaited with idleUntil,
 * while plain taps rely on tap idling the main looper.
 */
package com.cyveren.sainsmart.module.main;

import static com.cyveren.sainsmart.ShopServerRule.call;
import static com.cyveren.sainsmart.ShopServerRule.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.cyveren.sainsmart.R;
import com.cyveren.sainsmart.ShopServerRule;
import com.cyveren.sainsmart.adapter.HomeAdapter;
import com.cyveren.sainsmart.config.AppConfig;
import com.cyveren.sainsmart.api.CartServiceImpl;
import com.cyveren.sainsmart.api.ProductServiceImpl;
import com.cyveren.sainsmart.data.CategoryBean;
import com.cyveren.sainsmart.data.HomeDataItemBean;
import com.cyveren.sainsmart.data.ProductBean;
import com.cyveren.sainsmart.data.ProductFilterBean;
import com.cyveren.sainsmart.data.UserBean;
import com.cyveren.sainsmart.module.cart.CartFragment;
import com.cyveren.sainsmart.module.cart.CartPresenterImpl;
import com.cyveren.sainsmart.module.order.OrderListActivity;
import com.cyveren.sainsmart.module.product.CategoryListActivity;
import com.cyveren.sainsmart.module.product.ProductInfoActivity;
import com.cyveren.sainsmart.module.product.ProductListActivity;
import com.cyveren.sainsmart.module.product.WishlistProductLvActivity;
import com.cyveren.sainsmart.module.setting.SettingActivity;
import com.cyveren.sainsmart.module.user.UserAccountActivity;
import com.cyveren.sainsmart.module.user.UserAccountInfoActivity;
import com.cyveren.sainsmart.module.user.UserLoginActivity;
import com.cyveren.sainsmart.module.user.UserRegisterActivity;
import com.cyveren.sainsmart.util.AppPreferences;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The main screen's jobs as a user runs them, against the shop stand-in. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    @Rule
    public final ShopServerRule shop = new ShopServerRule();

    /**
     * Controllers of every screen opened through start, in opening order.
     */
    private final List<ActivityController<?>> started = new ArrayList<>();
    private MainActivity main;

    @Before
    public void openMainScreen() {
        // A fresh main screen for every test; the empty intent carries no tab index.
        main = start(MainActivity.class, new Intent());
    }

    /** Screens are destroyed so that none stays on the EventBus for the next test. */
    @After
    public void closeScreens() {
        // Pause, stop and destroy run in lifecycle order, as a real teardown would.
        for (ActivityController<?> screen : started) screen.pause().stop().destroy();
    }

    @Test
    public void tabsSwitchAndTheCartTabLogsInFirstThenGoShoppingReturnsHome() {
        // The user exists on the server while the app is logged out, so the Cart tab must ask for
        // a login.
        registerLoggedOut();
        tap("Deals");
        assertTrue(main.fragments.get(1).isVisible());
        tap("Search");
        assertTrue(main.fragments.get(2).isVisible());
        assertEquals(View.VISIBLE, main.findViewById(R.id.ll_search).getVisibility());

        tap("Cart");
        // TARGET_MAIN tells the login screen to send the user back to the main screen afterwards.
        Intent login = next(UserLoginActivity.class);
        assertEquals(UserLoginActivity.TARGET_MAIN, login.getIntExtra("to", -1));
        assertEquals("Please log in first.", ShadowToast.getTextOfLatestToast());
        // The tab bar stays on Search; the cart tab is not shown while logged out.
        assertTrue(main.fragments.get(2).isVisible() && tab(2).isSelected());

        logIn(login);
        Intent back = next(MainActivity.class);
        assertEquals(3, back.getIntExtra("index", -1));
        // With CLEAR_TOP the existing main screen receives this intent instead of a new one
        // opening.
        assertTrue((back.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        // The intent is delivered to the running main screen by hand, as the framework would with
        // CLEAR_TOP.
        started.get(0).newIntent(back);
        // The cart is empty after login, so its empty view's Go shopping text appears.
        idleUntil(() -> find(main.getWindow().getDecorView(), "Go shopping") != null);
        assertTrue(main.fragments.get(3).isVisible() && tab(3).isSelected());
        tap("Go shopping");
        assertTrue(main.fragments.get(0).isVisible() && tab(0).isSelected());
    }

    @Test
    public void cartBadgeAndCartTabFollowLoginCartChangesAndLogout() {
        ShopServerRule.signIn();
        // Two breadboards are added while signed in; after logout the badge is hidden even though
        // the server keeps the cart.
        call(new CartServiceImpl().addToCart(call(new ProductServiceImpl().getProduct("404")).getBean(), 2));
        UserBean.logout();
        assertEquals(View.GONE, badge().getVisibility());

        logIn(new Intent(main, UserLoginActivity.class));
        // Logging in loads the cart, and the badge shows its quantity: 2.
        idleUntil(() -> badge().getVisibility() == View.VISIBLE);
        assertEquals("2", badge().getText().toString());

        tap("Cart");
        CartFragment cart = (CartFragment) main.fragments.get(3);
        // The line id is read from the server so the presenter can be driven directly, as the
        // quantity buttons would drive it.
        String line = call(new CartServiceImpl().getCart()).getBean().getItems().get(0).getItem_id();
        new CartPresenterImpl(cart).updateItemQuantity(line, 5);
        // The badge follows the new quantity, from 2 to 5.
        idleUntil(() -> "5".equals(badge().getText().toString()));
        String total = ((TextView) cart.getView().findViewById(R.id.grand_total)).getText().toString();
        // find skips hidden views, so this holds while the cart content, grand total included, is
        // shown; after sign-out the same lookup must give null.
        assertNotNull(find(cart.getView(), total));

        // Signing out on another screen must update the main screen's badge and cart tab.
        start(UserAccountInfoActivity.class, new Intent()).findViewById(R.id.sign_out).performClick();
        assertEquals(View.GONE, badge().getVisibility());
        assertNotNull(find(cart.getView(), "Go shopping"));
        assertNull(find(cart.getView(), total));
    }

    @Test
    public void homeTypeTabsLoadMoreAndOpenAProduct() {
        // Adds 22 products in category 4, with ids 911 to 932.
        for (int i = 11; i <= 32; i++) {
            shop.server().products().add(new JSONObject().fluentPut("product_id", "9" + i).fluentPut("category_id", "4")
                    .fluentPut("product_name", "Tool " + i).fluentPut("price", 1).fluentPut("qty", 1).fluentPut("desc", ""));
        }
        HomeFragment home = (HomeFragment) main.fragments.get(0);
        tap("Tools");
        // The first load holds 20 products, one full page.
        idleUntil(() -> home.products.size() == 20);
        assertTrue(find(home.getView(), "Soldering Station 60W") != null);

        new HomeRefreshListener(home).onLoadMore(false);
        // Load-more brings the rest, 27 in all, so the second page adds 7.
        idleUntil(() -> home.products.size() == 27);
        // A RecyclerView only creates views for rows near the shown range, so the last row is
        // scrolled to before it can be found.
        home.productRecycler.scrollToPosition(26);
        idleUntil(() -> find(home.getView(), "Tool 32") != null);

        tap("Tool 32");
        // "Tool 32" was added with id "9" + 32 = "932".
        assertEquals("932", ((ProductBean) next(ProductInfoActivity.class).getParcelableExtra("product")).getProduct_id());
    }

    /** Bestsellers and new arrivals are the server's own lists; each later type is its category. */
    @Test
    public void eachHomeTypeLoadsItsOwnList() {
        HomeFragment home = (HomeFragment) main.fragments.get(0);
        String[] first = {"Jumper Wire Set", "Helping Hands with Magnifier"};
        // Expected list sizes for types 0 to 5, in order.
        int[] counts = {10, 10, 12, 7, 5, 5};
        for (int type = 0; type < 6; type++) {
            home.selectType(type);
            int t = type;
            idleUntil(() -> home.products.size() == counts[t]);
            // Only the first two types have a known first product; the others are checked by
            // category.
            if (type < 2) assertEquals(first[type], home.products.get(0).getProduct_name());
            for (ProductBean product : home.products) {
                // Type t needs category ids that begin with MENU_CODES[t - 2]; the + "" turns the
                // code into a String.
                assertTrue(type < 2 || product.getCategory_id().startsWith(AppConfig.MENU_CODES[type - 2] + ""));
            }
        }
    }

    @Test
    public void dealsCountDownAndSwitchBetweenDailyAndPrevious() {
        tap("Deals");
        View deals = main.fragments.get(1).getView();
        idleUntil(() -> find(deals, "Arduino Nano V3 Board") != null);
        TextView timeLeft = deals.findViewById(R.id.time_left);
        String before = timeLeft.getText().toString();
        // The countdown reads four fields joined by " : ", the first a single 0 or 1 and the
        // others two digits each.
        assertTrue(before, before.matches("[01] : \\d\\d : \\d\\d : \\d\\d"));
        // Moving the looper clock on by 3 seconds runs the countdown's ticks, so the text must
        // differ afterwards.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertFalse(before.equals(timeLeft.getText().toString()));

        tap("Previous deals");
        // Switching hides the daily list at once, before the previous deals arrive.
        assertNull(find(deals, "Arduino Nano V3 Board"));
        idleUntil(() -> find(deals, "Desktop 3D Printer 220") != null);
        tap("Desktop 3D Printer 220");
        assertEquals("301", ((ProductBean) next(ProductInfoActivity.class).getParcelableExtra("product")).getProduct_id());
        tap("Daily deals");
        // Switching back shows the daily list without a wait, so it was kept.
        assertNotNull(find(deals, "Arduino Nano V3 Board"));
    }

    @Test
    public void searchByHotWordKeywordAndRecentSearch() {
        tap("Search");
        View search = main.fragments.get(2).getView();
        idleUntil(() -> find(search, "filament") != null);
        // No search has run yet, so the recent-searches heading is hidden.
        assertNull(find(search, "Recent searches"));

        tap("filament");
        // A hot word opens the product list with a filter whose query is that word.
        assertEquals("filament", ((ProductFilterBean) next(ProductListActivity.class).getParcelableExtra("filter")).getQuery());
        EditText box = main.findViewById(R.id.search_content);
        box.setText("shield");
        main.findViewById(R.id.bt_search).performClick();
        Intent list = next(ProductListActivity.class);
        assertEquals("shield", list.getStringExtra("title"));
        box.setText("relay");
        // Submitting from the keyboard with the box's own IME action searches as the button does.
        box.onEditorAction(box.getImeOptions() & EditorInfo.IME_MASK_ACTION);
        assertEquals("relay", next(ProductListActivity.class).getStringExtra("title"));
        assertNotNull(find(search, "Recent searches"));

        tap(search.findViewById(R.id.recent_searches), "shield");
        assertEquals("shield", next(ProductListActivity.class).getStringExtra("title"));
        // Searching filament, shield and relay gives relay, shield, filament, newest first;
        // searching shield again moves it to the front.
        assertEquals(Arrays.asList("shield", "relay", "filament"), new AppPreferences(main).getRecentSearches());

        ProductListActivity results = start(ProductListActivity.class, list);
        idleUntil(() -> find(results.getWindow().getDecorView(), "Arduino Motor Shield") != null);
    }

    /** Six searches are kept, newest first; searching one again moves it to the front. */
    @Test
    public void recentSearchesKeepTheSixNewestFirst() {
        tap("Search");
        SearchProductFragment search = (SearchProductFragment) main.fragments.get(2);
        // After a to g the list is g f e d c b, since six are kept and a drops out; searching c
        // again moves it to the front without a copy, giving c g f e d b.
        for (String word : new String[]{"a", "b", "c", "d", "e", "f", "g", "c"}) search.search(word);
        assertEquals(Arrays.asList("c", "g", "f", "e", "d", "b"), new AppPreferences(main).getRecentSearches());
        // There is one view per kept search.
        assertEquals(6, search.recentLayout.getChildCount());
    }

    /** A home row reused for a section without products shows none of the earlier section's. */
    @Test
    public void aHomeRowReusedForAnEmptySectionHidesItsProducts() {
        HomeDataItemBean full = new HomeDataItemBean(), empty = new HomeDataItemBean();
        full.setProducts(new ArrayList<>());
        for (int i = 0; i < 3; i++) full.getProducts().add(new ProductBean());
        empty.setProducts(new ArrayList<>());
        HomeAdapter adapter = new HomeAdapter(main, Arrays.asList(full, empty));
        // The row built for position 0 is handed back as the convertView for position 1, the way a
        // list reuses rows.
        View row = adapter.getView(1, adapter.getView(0, null, new FrameLayout(main)), new FrameLayout(main));
        for (int id : new int[]{R.id.product_1, R.id.product_2, R.id.product_3}) {
            assertEquals(View.GONE, row.findViewById(id).getVisibility());
        }
    }

    /** A failed load-more of the specials is asked for again by the next load-more. */
    @Test
    public void specialProductsLoadTheFailedPageAgain() {
        for (int i = 11; i <= 22; i++) {
            shop.server().products().add(new JSONObject().fluentPut("product_id", "9" + i).fluentPut("category_id", "4")
                    .fluentPut("product_name", "Deal " + i).fluentPut("price", 2).fluentPut("special_price", 1).fluentPut("qty", 1).fluentPut("desc", ""));
        }
        // Hosted directly, since no screen opens it; the first page brings 10.
        SpecialProductFragment specials = host(SpecialProductFragment.newInstance());
        idleUntil(() -> specials.products.size() == 10);
        // The shop.url property is switched so the next load-more fails with a toast, and it is
        // restored afterwards.
        String url = System.getProperty("shop.url");
        // The reset lets the wait below see only this failure's toast.
        ShadowToast.reset();
        System.setProperty("shop.url", "http://127.0.0.1:1/mobile");
        new SpecialProductRefreshListener(specials).onLoadMore(false);
        idleUntil(() -> ShadowToast.getLatestToast() != null);
        System.setProperty("shop.url", url);
        new SpecialProductRefreshListener(specials).onLoadMore(false);
        // 17 means the failed second page was fetched on the retry, not skipped.
        idleUntil(() -> specials.products.size() == 17);
    }

    /** Back from logging in, the account panel shows the user's name instead of the login button. */
    @Test
    public void theAccountPanelFollowsALoginOnResume() {
        MeFragment me = host(MeFragment.newInstance());
        assertEquals(View.VISIBLE, me.loginButton.getVisibility());
        ShopServerRule.signIn();
        // started.get(0) is the main screen hosting the panel; pause then resume runs its resume
        // step again.
        started.get(0).pause().resume();
        assertEquals(View.GONE, me.loginButton.getVisibility());
        assertEquals("Lovelace Ada", me.usernameText.getText().toString());
    }

    @Test
    public void drawerOpensCategoriesAccountAndAfterLoginOrdersAndWishlist() {
        registerLoggedOut();
        ((DrawerLayout) main.findViewById(R.id.drawerLayout)).openDrawer(Gravity.START, false);
        shadowOf(Looper.getMainLooper()).idle();
        GridView grid = main.findViewById(R.id.lv_categories);
        // The first category in the grid has id "1".
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        Intent category = next(CategoryListActivity.class);
        assertEquals("1", ((CategoryBean) category.getParcelableExtra("select_category")).getCategory_id());
        Activity categories = start(CategoryListActivity.class, category);
        idleUntil(() -> find(categories.getWindow().getDecorView(), "Shields") != null);

        tap("My account");
        // My account opens without a login.
        next(UserAccountActivity.class);

        tap("My orders");
        // My orders asks for a login first and opens the order list afterwards.
        logIn(next(UserLoginActivity.class));
        next(OrderListActivity.class);
        // Logged out again, so Wishlist also has to go through login.
        UserBean.logout();

        tap("Wishlist");
        UserLoginActivity loginScreen = start(UserLoginActivity.class, next(UserLoginActivity.class));
        shadowOf(loginScreen).clickMenuItem(R.id.action_sign_up);
        UserRegisterActivity register = start(UserRegisterActivity.class, next(UserRegisterActivity.class));
        ((EditText) register.findViewById(R.id.et_username)).setText("grace@example.com");
        ((EditText) register.findViewById(R.id.et_password)).setText("secret2");
        ((EditText) register.findViewById(R.id.et_first_name)).setText("Grace");
        ((EditText) register.findViewById(R.id.et_last_name)).setText("Hopper");
        register.findViewById(R.id.bt_register).performClick();
        // Registration is asynchronous, so the test waits until some screen has been started.
        idleUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        next(WishlistProductLvActivity.class);
        // A successful registration opens the wishlist and finishes the login screen that led
        // there.
        assertTrue(loginScreen.isFinishing());
    }

    @Test
    public void settingsOpenFromTheDrawerAndGoBack() {
        main.findViewById(R.id.ll_setting).performClick();
        SettingActivity settings = start(SettingActivity.class, next(SettingActivity.class));
        assertNotNull(find(settings.getWindow().getDecorView(), "Shop for Android, version 1.0"));
        for (int i = 0; i < ((ViewGroup) settings.findViewById(R.id.toolbar)).getChildCount(); i++) {
            View child = ((ViewGroup) settings.findViewById(R.id.toolbar)).getChildAt(i);
            // The toolbar's ImageButton is its navigation button; tapping it must finish the
            // settings screen.
            if (child instanceof ImageButton) child.performClick();
        }
        assertTrue(settings.isFinishing());
    }

    private <T extends Activity> T start(Class<T> screen, Intent intent) {
        // visible() attaches the window, so views are measured and find treats them as shown.
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup().visible();
        started.add(controller);
        shadowOf(Looper.getMainLooper()).idle();
        return controller.get();
    }

    /** Shows a fragment that no screen opens in the main screen's frame. */
    private <T extends Fragment> T host(T fragment) {
        // commitNow attaches the fragment before it returns, so its views exist at once.
        main.getSupportFragmentManager().beginTransaction().add(R.id.frameLayout, fragment).commitNow();
        return fragment;
    }

    /** Registers Ada on the stand-in and leaves the app logged out. */
    private static void registerLoggedOut() {
        ShopServerRule.signIn();
        UserBean.logout();
    }

    /** Logs Ada in on the login screen opened with this intent; waits until that screen is done. */
    private void logIn(Intent intent) {
        UserLoginActivity login = start(UserLoginActivity.class, intent);
        ((EditText) login.findViewById(R.id.et_username)).setText(ShopServerRule.EMAIL);
        ((EditText) login.findViewById(R.id.et_password)).setText(ShopServerRule.PASSWORD);
        login.findViewById(R.id.bt_login).performClick();
        // Logging in goes to the server, so the test waits until the login screen finishes.
        idleUntil(login::isFinishing);
    }

    /** The next screen the app started (in start order, whichever screen started it); it must be screen. */
    private static Intent next(Class<?> screen) {
        // Reads the application-wide queue, so intents started by any screen, the login screen
        // included, are seen in the order they were started.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private View tab(int index) {
        return ((ViewGroup) main.findViewById(R.id.tab)).getChildAt(index);
    }

    private TextView badge() {
        ViewGroup cartTab = (ViewGroup) tab(3);
        // The badge is the last child of the Cart tab.
        return (TextView) cartTab.getChildAt(cartTab.getChildCount() - 1);
    }

    /** Taps the shown text, through the nearest view that takes clicks. */
    private void tap(String text) {
        tap(main.getWindow().getDecorView(), text);
    }

    private static void tap(View root, String text) {
        View view = find(root, text);
        assertNotNull(text, view);
        while (!view.hasOnClickListeners()) view = (View) view.getParent();
        view.performClick();
        // Idling runs the work posted by the click before the next assertion.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The shown text view under view that reads text, or null. */
    private static TextView find(View view, String text) {
        // An invisible or gone view hides its whole subtree, so its children are not searched.
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return (TextView) view;
        // The search is depth-first in child order, and the first match wins.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            TextView found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }
}
