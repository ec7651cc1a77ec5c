/*
 * Hosts five OrderListFragment instances, one per status tab, in a single frame layout. initViews
 * builds the tab titles from string resources and creates fragments whose status filter is the
 * lower-cased title, or blank for the first tab. It adds only the first fragment, then wires the
 * tab strip to OrderListPageChangeListener, which swaps fragments and tracks currentPage.
 */
package com.cyveren.sainsmart.module.order;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.cyveren.sainsmart.BaseActivity;
import com.cyveren.sainsmart.R;
import com.cyveren.sainsmart.widget.tabstrip.PagerSlidingTabStrip;

import java.util.ArrayList;
import java.util.List;

public class OrderListActivity extends BaseActivity {

    PagerSlidingTabStrip    tabStrip;
    List<String>            titles;
    List<OrderListFragment> fragments;
    /**
     * Index of the fragment currently shown; it starts at 0, matching the fragment added in
     * initViews.
     */
    int                     currentPage;
    FragmentManager         fragmentManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_list);

    }

    @Override
    protected void initViews() {
        setEmptyContent(R.string.hint_order_empty);

        setToolbarTitle(R.string.prompt_my_orders);
        toolbar.setNavigationIcon(R.drawable.ic_keyboard_arrow_left_white_24dp);
        setToolbar(toolbar);

        toolbar.setNavigationOnClickListener(new OrderListBackClickListener(this));

        titles                      = new ArrayList<>();
        titles.add(getResources().getString(R.string.prompt_all));
        titles.add(getResources().getString(R.string.prompt_pending));
        titles.add(getResources().getString(R.string.prompt_processing));
        titles.add(getResources().getString(R.string.prompt_complete));
        titles.add(getResources().getString(R.string.prompt_canceled));

        fragments                   = new ArrayList<>();
        // The first tab passes an empty status string, while the others pass the lower-cased
        // title; for example, a title of Pending would become pending.
        fragments.add(OrderListFragment.newInstance(""));
        fragments.add(OrderListFragment.newInstance(titles.get(1).toLowerCase()));
        fragments.add(OrderListFragment.newInstance(titles.get(2).toLowerCase()));
        fragments.add(OrderListFragment.newInstance(titles.get(3).toLowerCase()));
        fragments.add(OrderListFragment.newInstance(titles.get(4).toLowerCase()));

        fragmentManager             = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.setCustomAnimations(R.anim.push_right_in, R.anim.push_left_out);
        // Tagged with its title; the other fragments are added by the page listener only when they
        // are first selected.
        transaction.add(R.id.frameLayout, fragments.get(0), titles.get(0));
        transaction.commit();

        tabStrip                    = findViewById(R.id.order_status_tabs);
        tabStrip.setIndicatorColorResource(R.color.product_type_select_color);
        tabStrip.setUnderlineColorResource(R.color.product_type_normal_color);
        tabStrip.setTextColorResource(R.color.white);
        tabStrip.setAllCaps(false);

        // The strip is given the title list rather than a ViewPager, and its page-change callback
        // drives the fragment switching.
        tabStrip.setViewPager(titles);
        tabStrip.setOnPageChangeListener(new OrderListPageChangeListener(this));
    }

}
