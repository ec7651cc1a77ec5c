/*
 * Returns a typed coupon code to the activity that started InputCouponCodeActivity. The trimmed
 * input goes into a "coupon_code" extra with RESULT_OK, then the screen closes. Blank input leaves
 * the screen open with no result set.
 */
package com.cyveren.sainsmart.module.cart;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

class CouponApplyClickListener implements View.OnClickListener {

    final InputCouponCodeActivity activity;

    CouponApplyClickListener(InputCouponCodeActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onClick(View v) {
        String couponCode = activity.couponCodeInput.getText().toString().trim();
        // Because the input is trimmed first, input made only of spaces counts as empty.
        if (!TextUtils.isEmpty(couponCode)){
            activity.intent = new Intent();
            activity.intent.putExtra("coupon_code",couponCode);
            activity.setResult(Activity.RESULT_OK,activity.intent);
            activity.onBackPressed();
        }
    }
}
