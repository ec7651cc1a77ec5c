/*
 * Hosts the main screen: a toolbar with a drawer, a bottom bar of four tabs and a frame holding
 * one tab fragment. initViews builds the drawer's category grid and account links, creates the
 * four fragments and adds only Home, and builds the tab bar, whose clicks go to
 * MainTabSelectListener. The activity is registered on the default EventBus from onCreate to
 * onDestroy, and posted events select a tab, set the cart badge, or refresh the cart when the
 * signed-in user changes. The cart presenter is created in initViews and asked to act whenever a
 * user is signed in.
 */
package com.cyveren.sainsmart.module.main;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.view.View;

import com.andview.refreshview.XRefreshView;
import com.cyveren.sainsmart.BaseActivity;
import com.cyveren.sainsmart.R;
import com.cyveren.sainsmart.adapter.CategoryListAdapter;
import com.cyveren.sainsmart.config.AppConfig;
import com.cyveren.sainsmart.data.CategoryBean;
import com.cyveren.sainsmart.data.UserBean;
import com.cyveren.sainsmart.event.CartHolder;
import com.cyveren.sainsmart.event.TabIndexHolder;
import com.cyveren.sainsmart.event.UserChangeHolder;
import com.cyveren.sainsmart.module.cart.CartFragment;
import com.cyveren.sainsmart.widget.DisableScrollGridView;

import java.util.ArrayList;
import java.util.List;

import me.majiajie.pagerbottomtabstrip.Controller;
import me.majiajie.pagerbottomtabstrip.PagerBottomTabLayout;
import me.majiajie.pagerbottomtabstrip.TabItemBuilder;
import me.majiajie.pagerbottomtabstrip.listener.OnTabItemSelectListener;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class MainActivity extends BaseActivity implements MainCallbacks.EmptyCallback {

    private DrawerLayout drawerLayout;
    private ActionBarDrawerToggle drawerToggle;
    private DisableScrollGridView categoryGrid;
    private View accountView, ordersView, wishlistView, settingView;
    private XRefreshView menuRefreshView;

    private MainCallbacks.ActionCallback presenter;

    PagerBottomTabLayout bottomTabLayout;
    FragmentManager fragmentManager;
    Controller bottomController;

    List<Fragment> fragments;
    List<CategoryBean> categories;
    /**
     * The tags follow the same order as the fragments list and the tab items: index 0 is Home and
     * 3 is Cart.
     */
    String[] tabTags = new String[]{"Home", "Deals", "Search", "Cart"};
    int currentIndex = 0;

    private static final int REQUEST_ACCOUNT = 10001;
    private static final int REQUEST_ORDERS = 10002;
    private static final int REQUEST_ADDRESS = 10003;

    /**
     * Created at field initialization, before bottomController exists; initBottomTabs attaches it.
     */
    OnTabItemSelectListener tabListener = new MainTabSelectListener(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // This registration is matched by the unregister in onDestroy; without it the bus would
        // keep a reference to this activity after it is destroyed.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Needs bottomController from initBottomTabs. Only an intent carrying "index" changes the
        // tab, and the currentIndex default applies only if that extra cannot be read as an int.
        if (intent.hasExtra("index")) {
            bottomController.setSelect(intent.getIntExtra("index", currentIndex));
        }
    }

    @Override
    protected void initViews() {
        presenter = new CartPresenter(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setToolbarLogoMode(true);

        initFragments();
        initBottomTabs();

        drawerLayout = findViewById(R.id.drawerLayout);
        drawerToggle = new ActionBarDrawerToggle(this, drawerLayout, toolbar,
                R.string.prompt_open, R.string.prompt_close);
        // syncState draws the toggle icon to match the drawer's current state, and the listener
        // added next keeps it in step afterwards.
        drawerToggle.syncState();

        drawerLayout.addDrawerListener(drawerToggle);

        menuRefreshView = findViewById(R.id.menu_xrefreshview);
        menuRefreshView.setPullLoadEnable(false);
        menuRefreshView.setPullRefreshEnable(false);

        categoryGrid = findViewById(R.id.lv_categories);
        categoryGrid.setOnItemClickListener(new DrawerCategoryClickListener(this));
        categories = new ArrayList<>();
        // Drawer entry i pairs MENU_CODES[i] with image i + 2, the same pair Home tab i + 2 uses,
        // because Home's first two tabs have no category code.
        for (int i = 0; i < AppConfig.SUB_CATEGORY_TITLES.length; i++) {
            CategoryBean category = new CategoryBean();
            category.setName(getResources().getString(AppConfig.SUB_CATEGORY_TITLES[i]));
            category.setCategory_id(AppConfig.MENU_CODES[i] + "");
            category.setImageRes(AppConfig.CATEGORY_IMAGE_RES[i + 2]);
            categories.add(category);
        }

        categoryGrid.setAdapter(new CategoryListAdapter(this, categories));

        accountView = findViewById(R.id.ll_account);
        accountView.setOnClickListener(new UserAccountClickListener(this));
        ordersView = findViewById(R.id.ll_orders);
        ordersView.setOnClickListener(new OrderListClickListener(this));
        wishlistView = findViewById(R.id.ll_wishlist);
        wishlistView.setOnClickListener(new WishlistClickListener(this));
        settingView = findViewById(R.id.ll_setting);
        settingView.setOnClickListener(new SettingClickListener(this));
        // Nothing is requested here when no user is signed in.
        if (UserBean.getCurrentUser() != null) {
            presenter.onAction();
        }
    }

    private void initFragments() {
        fragments = new ArrayList<>();
        fragments.add(HomeFragment.newInstance());
        fragments.add(DealsFragment.newInstance());
        fragments.add(SearchProductFragment.newInstance());
        fragments.add(CartFragment.newInstance());
        fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.setCustomAnimations(R.anim.push_right_in, R.anim.push_left_out);
        // Only Home is attached now, under tag "Home"; the other three fragments are created but
        // not added here.
        transaction.add(R.id.frameLayout, fragments.get(0), tabTags[0]);
        transaction.commit();
    }

    private void initBottomTabs() {
        bottomTabLayout = findViewById(R.id.tab);
        TabItemBuilder menuHome = new TabItemBuilder(this).create()
                .setDefaultIcon(R.drawable.btn_home_normal)
                .setSelectedIcon(R.drawable.btn_home_pressed)
                .setText(getResources().getString(R.string.prompt_home))
                .setDefaultColor(getResources().getColor(R.color.textColor))
                .setSelectedColor(getResources().getColor(R.color.product_type_select_color))
                .setTag("home").build();

        TabItemBuilder menuDeals = new TabItemBuilder(this).create()
                .setDefaultIcon(R.drawable.btn_deals_normal)
                .setSelectedIcon(R.drawable.btn_deals_pressed)
                .setText(getResources().getString(R.string.prompt_deals))
                .setDefaultColor(getResources().getColor(R.color.textColor))
                .setSelectedColor(getResources().getColor(R.color.product_type_select_color))
                .setTag("deals").build();

        TabItemBuilder menuSearch = new TabItemBuilder(this).create()
                .setDefaultIcon(R.drawable.btn_search_normal)
                .setSelectedIcon(R.drawable.btn_search_pressed)
                .setText(getResources().getString(R.string.prompt_search))
                .setDefaultColor(getResources().getColor(R.color.textColor))
                .setSelectedColor(getResources().getColor(R.color.product_type_select_color))
                .setTag("search").build();

        TabItemBuilder menuCart = new TabItemBuilder(this).create()
                .setDefaultIcon(R.drawable.btn_cart_normal)
                .setSelectedIcon(R.drawable.btn_cart_pressed)
                .setText(getResources().getString(R.string.prompt_cart))
                .setDefaultColor(getResources().getColor(R.color.textColor))
                .setSelectedColor(getResources().getColor(R.color.product_type_select_color))
                .setTag("cart").build();

        // Tab items are added in the order Home, Deals, Search, Cart, matching fragments and
        // tabTags, so one index addresses all three.
        bottomController = bottomTabLayout.builder().addTabItem(menuHome).addTabItem(menuDeals).addTabItem(menuSearch).addTabItem(menuCart).build();
        bottomController.addTabItemClickListener(tabListener);
        bottomTabLayout.setBackgroundColor(getResources().getColor(R.color.main_bottom_color));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEvent(TabIndexHolder holder) {
        // The holder's index goes straight to the tab bar, which numbers its tabs the same way as
        // fragments.
        bottomController.setSelect(holder.getIndex());
    }

    @Subscribe
    public void onEvent(CartHolder holder) {
        if (holder.getCart() != null) {
            // "cart" is the tag given to menuCart and picks out its badge; a null cart sets the
            // badge to 0.
            bottomController.setMessageNumber("cart", holder.getCart().getSummary_count());
        } else {
            bottomController.setMessageNumber("cart", 0);
        }
    }

    @Subscribe
    public void onEvent(UserChangeHolder holder) {
        // Login, registration and logout post this: the count follows the user now signed in.
        // On logout a null cart is posted, so the badge and the Cart tab both redraw.
        if (UserBean.getCurrentUser() != null) {
            presenter.onAction();
        } else {
            EventBus.getDefault().post(new CartHolder(null));
        }
    }
}
