/*
 * Shows the account hub: a sign-in and sign-up block when no user is signed in, otherwise the
 * account info row and the user's name. Each row tap goes to its own listener class, built with
 * this activity. The screen keeps itself current through EventBus and re-runs updateUserInfo on
 * every UserChangeHolder event between onCreate and onDestroy.
 */
package com.cyveren.sainsmart.module.user;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.andview.refreshview.XRefreshView;
import com.cyveren.sainsmart.BaseActivity;
import com.cyveren.sainsmart.R;
import com.cyveren.sainsmart.data.UserBean;
import com.cyveren.sainsmart.event.UserChangeHolder;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class UserAccountActivity extends BaseActivity {

    TextView usernameView;
    TextView signInView;
    TextView signUpView;
    View accountInfoView;
    View loginInfoView;
    View myOrdersView;
    View wishlistView;
    View myReviewsView;
    View addressBooksView;
    View recentlyViewedView;
    XRefreshView refreshView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_account);

        // Any UserChangeHolder event refreshes the header. Login, registration and profile saves
        // post one. Unregistered in onDestroy.
        EventBus.getDefault().register(this);
    }


    @Override
    protected void initViews() {
        setToolbarTitle(R.string.prompt_my_account);
        toolbar.setNavigationIcon(R.drawable.ic_keyboard_arrow_left_white_24dp);
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(new UserAccountBackListener(this));

        refreshView = findViewById(R.id.xrefreshview);
        // Both pull gestures are off, so the XRefreshView never starts a refresh or a load here.
        refreshView.setPullLoadEnable(false);
        refreshView.setPullRefreshEnable(false);

        usernameView = findViewById(R.id.username);
        signInView = findViewById(R.id.sign_in);
        signUpView = findViewById(R.id.sign_up);

        myOrdersView = findViewById(R.id.my_orders);
        myReviewsView = findViewById(R.id.my_product_reviews);

        wishlistView = findViewById(R.id.my_wishlist);
        addressBooksView = findViewById(R.id.address_books);
        accountInfoView = findViewById(R.id.ll_account_info);
        loginInfoView = findViewById(R.id.login_info);

        recentlyViewedView = findViewById(R.id.recently_viewed);

        signInView.setOnClickListener(new AccountLoginListener(this));
        signUpView.setOnClickListener(new AccountRegisterListener(this));
        accountInfoView.setOnClickListener(new AccountInfoListener(this));
        wishlistView.setOnClickListener(new AccountWishlistListener(this));

        myReviewsView.setOnClickListener(new AccountReviewsListener(this));
        myOrdersView.setOnClickListener(new AccountOrdersListener(this));
        addressBooksView.setOnClickListener(new AccountAddressListener(this));

        // Runs once at setup so the first view matches the signed-in state; later changes arrive
        // through onEvent.
        updateUserInfo();

    }

    /**
     * The null check on UserBean.getCurrentUser() picks the layout: null hides account info and
     * the name and shows the login block; otherwise the reverse, with the name filled in.
     */
    private void updateUserInfo() {

        if (UserBean.getCurrentUser() == null) {
            accountInfoView.setVisibility(View.GONE);
            loginInfoView.setVisibility(View.VISIBLE);

            usernameView.setVisibility(View.GONE);
        } else {
            accountInfoView.setVisibility(View.VISIBLE);
            loginInfoView.setVisibility(View.GONE);

            usernameView.setVisibility(View.VISIBLE);
            // The name is last name, a space, then first name: last "Smith" and first "Ann" give
            // "Smith Ann".
            usernameView.setText(UserBean.getCurrentUser().getLastName()
                    + " " + UserBean.getCurrentUser().getFirstName());

        }
    }

    /**
     * Called for any UserChangeHolder whatever its flag, so the header follows both a new sign-in
     * and a cleared user.
     */
    @Subscribe
    public void onEvent(UserChangeHolder holder) {
        updateUserInfo();
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register in onCreate; without it the bus would keep delivering events to a
        // destroyed activity.
        EventBus.getDefault().unregister(this);
    }

}
