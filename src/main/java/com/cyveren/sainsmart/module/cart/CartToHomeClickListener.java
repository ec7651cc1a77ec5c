/*
 * Sends the user to the home tab, and the host activity decides how. In MainActivity it posts a
 * TabIndexHolder(0) event. In CartActivity it starts MainActivity with an "index" extra of 0 and
 * finishes the cart screen. Under any other host a click does nothing.
 */
package com.cyveren.sainsmart.module.cart;

import android.content.Intent;
import android.view.View;

import com.cyveren.sainsmart.event.TabIndexHolder;
import com.cyveren.sainsmart.module.main.MainActivity;

import org.greenrobot.eventbus.EventBus;

class CartToHomeClickListener implements View.OnClickListener {

    final CartFragment fragment;

    CartToHomeClickListener(CartFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Inside MainActivity, a TabIndexHolder(0) is posted for its EventBus subscribers.
        if(fragment.getActivity() instanceof MainActivity) {
            EventBus.getDefault().post(new TabIndexHolder(0));
        }

        if(fragment.getActivity() instanceof CartActivity) {
            fragment.intent = new Intent(fragment.getActivity(),MainActivity.class);
            fragment.intent.putExtra("index",0);
            fragment.startActivity(fragment.intent);
            // Finishing takes CartActivity off the back stack, so going back from MainActivity
            // does not return to the cart.
            fragment.getActivity().finish();
        }


    }
}
