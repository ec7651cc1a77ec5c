/*
 * Returns the tapped shipping method to the caller. The row's method id goes into a
 * "shipping_method_id" extra with RESULT_OK, then the screen closes.
 */
package com.cyveren.sainsmart.module.cart;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class ShippingMethodClickListener implements AdapterView.OnItemClickListener {

    final ShippingMethodSelectActivity activity;

    ShippingMethodClickListener(ShippingMethodSelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        activity.intent = new Intent();
        // The row position indexes activity.methods directly, so that list must be in the same
        // order as the rows.
        activity.intent.putExtra("shipping_method_id", activity.methods.get(position)
                .getMethod_id());
        // The result must be set before the activity finishes, or the caller will not receive it.
        activity.setResult(Activity.RESULT_OK, activity.intent);
        activity.onBackPressed();
    }
}
