/*
 * Confirms a finished purchase. It shows the order's increment id when the launching intent
 * carries one, and offers buttons to continue shopping on the main screen or to open that order's
 * details.
 */
package com.cyveren.sainsmart.module.cart;

import android.os.Bundle;
import android.widget.TextView;

import com.cyveren.sainsmart.BaseActivity;
import com.cyveren.sainsmart.R;

public class CheckoutSuccessActivity extends BaseActivity {
    String incrementId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_checkout_success);
    }

    @Override
    protected void initViews() {
        setToolbarTitle(R.string.prompt_buy_success);
        toolbar.setNavigationIcon(R.drawable.ic_keyboard_arrow_left_white_24dp);
        setToolbar(toolbar);
        toolbar.setNavigationOnClickListener(new CheckoutSuccessBackListener(this));

        // Without the extra, incrementId stays null, and OrderInfoListener passes that null on to
        // the order screen.
        if (getIntent().hasExtra("increment_id")) {
            incrementId = getIntent().getStringExtra("increment_id");
            ((TextView) findViewById(R.id.increment_id)).setText(incrementId);
        }

        findViewById(R.id.continue_shopping).setOnClickListener(new ContinueShoppingListener(this));

        findViewById(R.id.order_info).setOnClickListener(new OrderInfoListener(this));
    }
}
