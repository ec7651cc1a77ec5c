/*
 * Lists the shipping methods handed over in the launching intent and lets the user pick one
 * through a ShippingMethodClickListener. initBeforeView reads the list from the intent's "methods"
 * extra, and initViews builds the list view from it. The code therefore depends on initBeforeView
 * running before initViews.
 */
package com.cyveren.sainsmart.module.cart;

import android.os.Bundle;
import android.widget.ListView;

import com.cyveren.sainsmart.BaseActivity;
import com.cyveren.sainsmart.R;
import com.cyveren.sainsmart.adapter.ShippingMethodAdapter;
import com.cyveren.sainsmart.data.ShippingMethodBean;

import java.util.List;

public class ShippingMethodSelectActivity extends BaseActivity {
    ListView methodListView;

    List<ShippingMethodBean> methods;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shipping_method_select);
    }

    @Override
    protected void initViews() {
        setToolbarTitle(R.string.prompt_select_shipping_method);
        toolbar.setNavigationIcon(R.drawable.ic_keyboard_arrow_left_white_24dp);
        setToolbar(toolbar);
        toolbar.setNavigationOnClickListener(new ShippingBackClickListener(this));

        methodListView = findViewById(R.id.listview);

        if (methods == null || methods.size() == 0) {
            // A missing or empty list shows a message instead of an adapter, but the item click
            // listener is still set on the list.
            getLoadingHelper().showMessage("There is no available shipping method.");
        } else {
            ShippingMethodAdapter adapter = new ShippingMethodAdapter(context, methods);
            methodListView.setAdapter(adapter);
        }

        methodListView.setOnItemClickListener(new ShippingMethodClickListener(this));
    }

    @Override
    protected void initBeforeView() {
        super.initBeforeView();
        // getParcelableArrayListExtra returns null when the extra is absent, and initViews treats
        // that the same as an empty list.
        methods = getIntent().getParcelableArrayListExtra("methods");

    }
}
