/*
 * Hosts the shopping-cart screen. It sets up a back-arrow toolbar titled with the cart prompt and
 * places a CartFragment, which holds the list itself, in the cart_fragment container.
 */
package com.cyveren.sainsmart.module.cart;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.cyveren.sainsmart.BaseActivity;
import com.cyveren.sainsmart.R;

public class CartActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cart);
    }

    @Override
    protected void initViews() {
        setToolbarTitle(R.string.prompt_cart);
        toolbar.setNavigationIcon(R.drawable.ic_keyboard_arrow_left_white_24dp);
        setToolbar(toolbar);
        toolbar.setNavigationOnClickListener(new CartBackListener(this));


        // The custom animations are set before add so that they apply to that operation. When the
        // tagged fragment is already present, the transaction is committed with nothing in it.
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = supportFragmentManager.beginTransaction();
        //加载到actitivy
        transaction.setCustomAnimations(R.anim.push_right_in, R.anim.push_left_out);
        // The "cart" tag lets the fragment be found again through findFragmentByTag, so a screen
        // recreated with its restored fragment adds no second one.
        if (supportFragmentManager.findFragmentByTag("cart") == null) {
            transaction.add(R.id.cart_fragment, new CartFragment(), "cart");
        }
        transaction.commit();
    }
}
