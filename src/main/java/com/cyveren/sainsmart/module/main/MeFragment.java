/*
 * Account page that shows either a login button or the signed-in user's name, and links to account
 * info, orders and the address book. updateUserState reads UserBean.getCurrentUser() and switches
 * between the two views. When an activity started for one of the three request codes returns
 * RESULT_OK, onActivityResult opens the screen that matches the code.
 */
package com.cyveren.sainsmart.module.main;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.cyveren.sainsmart.BaseFragment;
import com.cyveren.sainsmart.R;
import com.cyveren.sainsmart.data.UserBean;
import com.cyveren.sainsmart.module.order.OrderListActivity;
import com.cyveren.sainsmart.module.user.UserAccountActivity;
import com.cyveren.sainsmart.module.user.address.AddressManagerActivity;

public class MeFragment extends BaseFragment {
    /**
     * These request codes are matched in onActivityResult, and MainActivity declares the same
     * values.
     */
    static final int REQUEST_ACCOUNT = 10001;
    static final int REQUEST_ORDERS = 10002;
    static final int REQUEST_ADDRESS = 10003;

    Button loginButton;
    TextView usernameText;

    public static MeFragment newInstance(){
        return new MeFragment();
    }

    @Override
    protected void initViews() {
        loginButton = (Button) findViewById(R.id.login);
        usernameText = (TextView) findViewById(R.id.username);
        // Login state is read when the views are built and again on each resume.
        updateUserState();
        loginButton.setOnClickListener(new MeLoginClickListener(this));
        findViewById(R.id.account_info).setOnClickListener(new MeAccountClickListener(this));
        findViewById(R.id.orders).setOnClickListener(new MeOrderClickListener(this));
        findViewById(R.id.address_book).setOnClickListener(new MeAddressClickListener(this));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_me;
    }

    @Override
    public void onResume() {
        super.onResume();
        updateUserState();
    }

    private void updateUserState(){
        if(UserBean.getCurrentUser() == null){
            loginButton.setVisibility(View.VISIBLE);
            usernameText.setVisibility(View.GONE);
        }else{
            loginButton.setVisibility(View.GONE);
            usernameText.setVisibility(View.VISIBLE);
            // The name is shown as last name, a space, then first name.
            usernameText.setText(UserBean.getCurrentUser().getLastName() + " " + UserBean.getCurrentUser().getFirstName());
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any result other than RESULT_OK opens nothing.
        if(resultCode == getActivity().RESULT_OK){
            // Each code is checked on its own, so one result opens at most the one screen for its
            // code.
            if(requestCode == REQUEST_ACCOUNT){
                Intent intent = new Intent(getActivity(), UserAccountActivity.class);
                startActivity(intent);
            }
            if(requestCode == REQUEST_ORDERS){
                Intent intent = new Intent(getActivity(), OrderListActivity.class);
                startActivity(intent);
            }
            if(requestCode == REQUEST_ADDRESS){
                Intent intent = new Intent(getActivity(), AddressManagerActivity.class);
                startActivity(intent);
            }
            super.onActivityResult(requestCode, resultCode, data);
        }
    }
}
