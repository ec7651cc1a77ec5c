/*
 * Shows one order's details, identified by the increment_id intent extra. initBeforeView reads the
 * extra, initViews creates the presenter and binds the views, and then showLoading asks the
 * presenter to load; the presenter answers through showOrder or showError. showOrder stores the
 * order and either shows a reload hint or fills in the text fields, both address blocks, the item
 * list and a rebuilt totals list. ProductItemClickListener also reads the stored order field when
 * an item is tapped.
 */
package com.cyveren.sainsmart.module.order;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.andview.refreshview.XRefreshView;
import com.cyveren.sainsmart.BaseActivity;
import com.cyveren.sainsmart.R;
import com.cyveren.sainsmart.adapter.CartItemAdapter;
import com.cyveren.sainsmart.data.AddressBean;
import com.cyveren.sainsmart.data.OrderBean;
import com.cyveren.sainsmart.widget.DisableScrollListview;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

public class OrderInfoActivity extends BaseActivity implements OrderInfoContract.OrderInfoView {

    XRefreshView                        refreshView;
    TextView                            statusText;
    TextView                            orderNumberText;
    TextView                            dateText;
    View                                shippingAddressLayout;
    TextView                            shippingNameText;
    TextView                            shippingPhoneText;
    TextView                            shippingAddressText;
    View                                billingAddressLayout;
    TextView                            billingNameText;
    TextView                            billingPhoneText;
    TextView                            billingAddressText;
    TextView                            shippingMethodText;
    TextView                            paymentMethodText;
    DisableScrollListview               itemsListView;
    LinearLayout                        totalsLayout;

    CartItemAdapter                     orderItemsAdapter;

    OrderInfoContract.OrderInfoPresenter  presenter;

    /**
     * Order key taken from the increment_id extra and passed unchanged to the presenter on each
     * load.
     */
    String                              incrementId;
    /**
     * Last order handed to showOrder, kept so that bindOrderDetails and ProductItemClickListener
     * can read it; it can be null after an empty response.
     */
    OrderBean                           order;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_info);
    }

    @Override
    protected void initBeforeView() {
        super.initBeforeView();

        // Without the extra there is nothing to load, so the user is told and the activity
        // finishes.
        if (getIntent().hasExtra("increment_id")) {
            incrementId                 = getIntent().getStringExtra("increment_id");
        } else {
            getLoadingHelper().showToast(R.string.prompt_order_not_exist);
            finish();
        }
    }

    @Override
    protected void initViews() {
        // Created before the showLoading call at the end of this method, which needs the presenter
        // to be non-null.
        presenter                       = new OrderInfoPresenterImpl(this);

        setToolbarTitle(R.string.prompt_order);
        toolbar.setNavigationIcon(R.drawable.ic_keyboard_arrow_left_white_24dp);
        setToolbar(toolbar);

        toolbar.setNavigationOnClickListener(new BackClickListener(this));

        refreshView                     = findViewById(R.id.xrefreshview);
        // Both pull gestures are turned off, so neither of them starts a load on this screen.
        refreshView.setPullLoadEnable(false);
        refreshView.setPullRefreshEnable(false);

        statusText                      = findViewById(R.id.order_status);
        orderNumberText                 = findViewById(R.id.order_number);
        dateText                        = findViewById(R.id.order_date);

        shippingAddressLayout           = findViewById(R.id.ll_shipping_address);
        billingAddressLayout            = findViewById(R.id.ll_billing_address);
        shippingNameText                = findViewById(R.id.shipping_address_name);
        shippingPhoneText               = findViewById(R.id.shipping_address_telephone);
        shippingAddressText             = findViewById(R.id.shipping_address);
        billingNameText                 = findViewById(R.id.billing_address_name);
        billingPhoneText                = findViewById(R.id.billing_address_telephone);
        billingAddressText              = findViewById(R.id.billing_address);
        shippingMethodText              = findViewById(R.id.shipping_method);
        paymentMethodText               = findViewById(R.id.payment_method);

        itemsListView                   = findViewById(R.id.lv_items);
        totalsLayout                    = findViewById(R.id.ll_totals);

        showLoading();
    }

    /**
     * Adds a fresh request to the base loading state, so each call, including the first one from
     * initViews, fetches the order again by incrementId.
     */
    @Override
    protected void showLoading() {
        super.showLoading();
        presenter.loadOrder(incrementId);
    }

    @Override
    public void showOrder(OrderBean order) {
        this.order                      = order;
        // A null order, or one with an empty increment_id, counts as not found and gets the reload
        // hint instead of the content.
        if (order == null || TextUtils.isEmpty(order.getIncrement_id())) {
            showReloadHint();
        } else {
            showContent();
            bindOrderDetails();
        }
    }

    @Override
    public void showError(int errorMessageRes) {
        // The message resource is ignored, so every error leads to the same reload hint.
        showReloadHint();
    }

    private void bindOrderDetails() {
        statusText.setText(order.getStatus());
        orderNumberText.setText(order.getIncrement_id());

        // When parsing, the single d accepts one- or two-digit days. The output is an abbreviated
        // English month name, a two-digit day, a dot and then the four-digit year.
        SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-d HH:mm:ss");
        SimpleDateFormat outputFormat = new SimpleDateFormat("MMM dd.yyyy", Locale.ENGLISH);
        try {
            dateText.setText(outputFormat.format(inputFormat.parse(order.getCreate_at())));
        } catch (ParseException e) {
            dateText.setText("");
            e.printStackTrace();
        }

        AddressBean shippingAddress     = order.getShipping_address();
        // An address with no address_book_id is treated as absent and its block is hidden; the
        // billing block below follows the same rule.
        if (shippingAddress == null || TextUtils.isEmpty(shippingAddress.getAddress_book_id())) {
            shippingAddressLayout.setVisibility(View.GONE);
        } else {
            shippingAddressLayout.setVisibility(View.VISIBLE);
            shippingNameText.setText(shippingAddress.getFirstname() + "," + shippingAddress.getLastname());

            shippingPhoneText.setText(shippingAddress.getTelephone());
            shippingAddressText.setText(shippingAddress.getAddress1() + "," + shippingAddress.getAddress2());
            // Builds three lines: the first address line, then the zone name and city, then the
            // country name; address2 is not included.
            String address  = shippingAddress.getAddress1() + " \n"
                    + shippingAddress.getZone_name() + " "
                    + shippingAddress.getCity() + "\n"
                    + shippingAddress.getCountry_name();

            shippingAddressText.setText(address);
        }

        Log.i("item", order.getItems().get(0).getProduct_name());


        AddressBean billingAddress      = order.getBilling_address();
        if (billingAddress == null || TextUtils.isEmpty(billingAddress.getAddress_book_id())) {
            billingAddressLayout.setVisibility(View.GONE);
        } else {
            billingAddressLayout.setVisibility(View.VISIBLE);
            billingNameText.setText(billingAddress.getFirstname() + "," + billingAddress.getLastname());
            billingPhoneText.setText(billingAddress.getTelephone());
            String address  = billingAddress.getAddress1() + " \n"
                    + billingAddress.getZone_name() + " "
                    + billingAddress.getCity() + "\n"
                    + billingAddress.getCountry_name();

            billingAddressText.setText(address);
        }

        shippingMethodText.setText(order.getShipping_method().getTitle());
        paymentMethodText.setText(order.getPayment_method().getTitle());

        // A new adapter is built on each bind over the order's item list, so adapter positions
        // match indices in order.getItems(), which ProductItemClickListener relies on.
        orderItemsAdapter               = new CartItemAdapter(this, order.getItems());
        itemsListView.setAdapter(orderItemsAdapter);
        itemsListView.setOnItemClickListener(new ProductItemClickListener(this));

        // Cleared first so that a repeat bind does not stack a second set of total rows.
        totalsLayout.removeAllViews();
        // Inflates one row per price entry, with the name in the title and the price after a
        // dollar sign; for example, a price of 12.5 shows as $12.5.
        for (int i = 0; i < order.getPrice_infos().size(); i ++) {
            View view               =
                    getLayoutInflater().inflate(R.layout.item_total_price, null);
            TextView titleText      = view.findViewById(R.id.title);
            TextView priceText      = view.findViewById(R.id.price);

            titleText.setText(order.getPrice_infos().get(i).getName());
            priceText.setText("$" + order.getPrice_infos().get(i).getPrice());

            titleText.setTextColor(getResources().getColor(R.color.textColor));
            priceText.setTextColor(getResources().getColor(R.color.textColor));

            totalsLayout.addView(view);
        }
    }

}
