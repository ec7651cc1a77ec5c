/*
 * Shows the user's cart as a swipeable list with a grand total, or else an empty or failed state.
 * A CartPresenterImpl loads and updates the cart: showLoading shows the overlay and asks the
 * presenter to load, and the presenter answers through showCart, showLoadError or showUpdateError.
 * The fragment is registered on the default EventBus from onCreate to onDestroy, so a posted
 * CartHolder redraws the cart; CheckoutActivity posts one after an order is created.
 */
package com.cyveren.sainsmart.module.cart;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.andview.refreshview.XRefreshView;
import com.cyveren.sainsmart.BaseFragment;
import com.cyveren.sainsmart.R;
import com.cyveren.sainsmart.adapter.CartAdapter;
import com.cyveren.sainsmart.event.CartHolder;
import com.cyveren.sainsmart.data.CartBean;
import com.cyveren.sainsmart.widget.swipemenu.SwipeMenuListView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class CartFragment extends BaseFragment implements CartContract.CartView {
    XRefreshView refreshView;
    SwipeMenuListView listView;
    View contentView;
    View emptyView;
    View failedView;
    View bottomLayout;

    TextView grandTotalText;

    CartContract.CartPresenter presenter;

    private CartAdapter cartAdapter;

    CartBean cart;

    public static CartFragment newInstance() {
        return new CartFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so the two calls pair over the fragment's
        // lifetime.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initViews() {
        // The presenter must exist before the showLoading call at the end of this method, because
        // that call starts presenter.loadCart.
        presenter = new CartPresenterImpl(this);
        contentView = findViewById(R.id.view_content);
        listView = (SwipeMenuListView) findViewById(R.id.listview);
        emptyView = findViewById(R.id.view_empty);
        grandTotalText = (TextView) findViewById(R.id.grand_total);
        refreshView = (XRefreshView) findViewById(R.id.xrefreshview);
        // Both pull-to-refresh and load-more are off. setMoveForHorizontal is turned on because
        // the list rows take horizontal swipes for their menus.
        refreshView.setPullLoadEnable(false);
        refreshView.setPullRefreshEnable(false);
        refreshView.setMoveForHorizontal(true);

        failedView = findViewById(R.id.view_failed);
        // The failed view may be absent from the layout, hence the null check; when present, a tap
        // on it retries the load.
        if (failedView != null) {
            failedView.setOnClickListener(new CartReloadClickListener(this));
        }

        findViewById(R.id.checkout).setOnClickListener(new CartCheckoutClickListener(this));
        findViewById(R.id.go_shopping).setOnClickListener(new CartToHomeClickListener(this));

        bottomLayout = findViewById(R.id.ll_bottom);

        CartSwipeMenuCreator creator = new CartSwipeMenuCreator(this);

        listView.setMenuCreator(creator);
        listView.setOnMenuItemClickListener(new CartSwipeDeleteListener(this));

        // The user cannot cancel the loading overlay. showLoading then both shows it and starts
        // the first cart request.
        getLoadingHelper().setCancelable(false);
        showLoading();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_cart;
    }

    @Override
    protected void showLoading() {
        super.showLoading();
        presenter.loadCart();
    }

    @Override
    public void showLoadError(int messageRes) {
        showReloadHint();
    }

    @Override
    public void showCart(CartBean cart) {
        // Each call builds a new adapter over cart.getItems() instead of updating the old one. A
        // null cart, a null item list or an empty list all lead to showEmpty, and the previous
        // adapter stays on the list.
        getLoadingHelper().dismiss();
        this.cart = cart;
        if (cart == null || cart.getItems() == null || cart.getItems().size() == 0) {
            showEmpty();
        } else {
            showContent();
            cartAdapter = new CartAdapter(getActivity(), cart.getItems());
            cartAdapter.setChangeListener(new CartQuantityChangeListener(this));
            listView.setAdapter(cartAdapter);

            // The total is prefixed with a fixed dollar sign, whatever currency the cart uses.
            grandTotalText.setText("$" + cart.getGrand_total());
        }
    }

    @Override
    public void showUpdateError(int messageRes) {
        // After a failed update, the adapter is reset to the items of the last cart shown and
        // redrawn from them before the network error toast appears.
        cartAdapter.setItems(cart.getItems());
        cartAdapter.notifyDataSetChanged();
        getLoadingHelper().dismiss();
        getLoadingHelper().showToast(R.string.error_network);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Unregisters from the bus and detaches the presenter, pairing the registration in
        // onCreate and the presenter created in initViews.
        presenter.detach();
    }

    //购物车数量变化刷新布局
    @Subscribe
    public void onEvent(CartHolder holder) {
        // CheckoutActivity posts a CartHolder with a null cart after an order is created, so
        // showCart takes its empty branch and the screen shows an empty cart.
        showCart(holder.getCart());
    }
}
