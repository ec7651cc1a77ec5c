/*
 * A screen where the user types a coupon code. It sets up a back-arrow toolbar and wires the apply
 * button to a CouponApplyClickListener. That listener is given this activity and can reach the
 * package-visible couponCodeInput through it.
 */
package com.cyveren.sainsmart.module.cart;

import android.os.Bundle;
import android.widget.EditText;

import com.cyveren.sainsmart.BaseActivity;
import com.cyveren.sainsmart.R;

public class InputCouponCodeActivity extends BaseActivity {
    EditText couponCodeInput;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_input_coupon_code);
    }

    @Override
    protected void initViews() {
        setToolbarTitle(R.string.prompt_coupon_code);
        toolbar.setNavigationIcon(R.drawable.ic_keyboard_arrow_left_white_24dp);
        setToolbar(toolbar);
        toolbar.setNavigationOnClickListener(new CouponBackClickListener(this));

        couponCodeInput = findViewById(R.id.coupon_code);
        findViewById(R.id.apply_coupon).setOnClickListener(new CouponApplyClickListener(this));
    }
}
