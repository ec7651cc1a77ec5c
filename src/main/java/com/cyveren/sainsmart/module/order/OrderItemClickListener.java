/*
 * Opens OrderInfoActivity for a tapped row and passes that order's increment_id, which is the
 * extra the detail screen requires.
 */
package com.cyveren.sainsmart.module.order;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class OrderItemClickListener implements AdapterView.OnItemClickListener {

    final OrderListFragment     fragment;

    OrderItemClickListener(OrderListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        fragment.intent             = new Intent(fragment.getActivity(), OrderInfoActivity.class);
        // position indexes fragment.orders directly, and that list is the same one showOrders
        // gives to the adapter.
        fragment.intent.putExtra("increment_id", fragment.orders.get(position).getIncrement_id());
        fragment.startActivity(fragment.intent);
    }
}
