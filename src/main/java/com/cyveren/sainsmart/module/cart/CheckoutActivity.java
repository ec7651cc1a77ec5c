/*
 * Drives checkout: loads checkout data through CheckoutPresenterImpl, shows shipping and billing
 * addresses, shipping methods and price lines, then takes the order through creation, PayPal
 * payment and submission. Two fields stage that flow. With no order, placeOrder asks the presenter
 * to create one; showOrder stores it, posts a CartHolder so a cart screen refreshes, and launches
 * PayPal. A successful payment result stores paymentId and submits the order, and a later tap with
 * both fields set submits again directly. Address picks come back through onActivityResult and go
 * to the presenter, and the PayPal service runs from onCreate to onDestroy.
 */
package com.cyveren.sainsmart.module.cart;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.andview.refreshview.XRefreshView;
import com.paypal.android.sdk.payments.PayPalConfiguration;
import com.paypal.android.sdk.payments.PayPalPayment;
import com.paypal.android.sdk.payments.PayPalService;
import com.paypal.android.sdk.payments.PaymentActivity;
import com.paypal.android.sdk.payments.PaymentConfirmation;
import com.cyveren.sainsmart.BaseActivity;
import com.cyveren.sainsmart.R;
import com.cyveren.sainsmart.event.CartHolder;
import com.cyveren.sainsmart.data.AddressBean;
import com.cyveren.sainsmart.data.CartPriceBean;
import com.cyveren.sainsmart.data.CheckoutInfoBean;
import com.cyveren.sainsmart.data.OrderBean;

import java.math.BigDecimal;

import org.greenrobot.eventbus.EventBus;

public class CheckoutActivity extends BaseActivity implements CheckoutContract.CheckoutView {
    /**
     * These are request codes for startActivityForResult. onActivityResult tells the returning
     * screens apart by these values, so they must stay distinct.
     */
    static final int REQUEST_SHIPPING_ADDRESS = 1000;
	private static final int REQUEST_COUPON_CODE = 1002;
    private static final int REQUEST_PAYPAL_PAYMENT = 1003;
	static final int REQUEST_BILLING_ADDRESS = 1004;

    XRefreshView refreshView;

    View shippingAddressLayout;
    TextView shippingNameText;
    TextView shippingPhoneText;
    TextView shippingAddressText;

    View billingAddressLayout;
    TextView billingNameText;
    TextView billingPhoneText;
    TextView billingAddressText;

    LinearLayout shippingMethodsLayout;

    EditText couponInput;
    Button applyCouponButton;

    LinearLayout totalsLayout;
    View grandTotalLayout;
    TextView grandTotalText;

    CheckoutContract.CheckoutPresenter presenter;
    /**
     * Set only by a showCheckoutInfo call that has product items. placeOrder and onActivityResult
     * expect it to be set.
     */
    CheckoutInfoBean checkoutInfo;
    /**
     * Set by showOrder. startPayment, createPayment, showPaymentComplete and submission all read
     * its increment id or price lines.
     */
    OrderBean order;
    /**
     * Taken from the PayPal confirmation. A non-empty value means payment went through and only
     * submission remains.
     */
    String paymentId;

    //PayPal start
    private static PayPalConfiguration payPalConfiguration = new PayPalConfiguration()
            .environment(PayPalConfiguration.ENVIRONMENT_PRODUCTION)
			.clientId("YOUR_PAYPAL_CLIENT_ID");

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_checkout);

		// The PayPal service is started with the same configuration later put on each payment
		// intent, and it is stopped again in onDestroy.
		Intent service = new Intent(this, PayPalService.class);
		service.putExtra(PayPalService.EXTRA_PAYPAL_CONFIGURATION, payPalConfiguration);
		startService(service);

	}

	@Override
    protected void initViews() {
        // The presenter is created first, because showLoading at the end of this method calls
        // presenter.loadCheckout.
        presenter = new CheckoutPresenterImpl(this);
        setToolbarTitle(R.string.prompt_checkout);
        toolbar.setNavigationIcon(R.drawable.ic_keyboard_arrow_left_white_24dp);
        setToolbar(toolbar);
        toolbar.setNavigationOnClickListener(new CheckoutBackClickListener(this));

        // Pull refresh, load-more and auto refresh are all off, so loading happens only through
        // showLoading.
        refreshView = findViewById(R.id.xrefreshview);
        refreshView.setPullLoadEnable(false);
        refreshView.setPullRefreshEnable(false);
        refreshView.setAutoRefresh(false);

        shippingAddressLayout = findViewById(R.id.ll_shipping_address);
        shippingAddressLayout.setOnClickListener(new CheckoutShippingAddressClickListener(this));


        billingAddressLayout = findViewById(R.id.ll_billing_address);
        shippingNameText = findViewById(R.id.shipping_address_name);
        shippingPhoneText = findViewById(R.id.shipping_address_telephone);
        shippingAddressText = findViewById(R.id.shipping_address);
        billingAddressLayout.setOnClickListener(new CheckoutBillingAddressClickListener(this));


        billingNameText = findViewById(R.id.billing_address_name);
        billingPhoneText = findViewById(R.id.billing_address_telephone);
        billingAddressText = findViewById(R.id.billing_address);

        shippingMethodsLayout = findViewById(R.id.ll_shipping_methods);


        applyCouponButton = findViewById(R.id.apply_coupon);
        couponInput = findViewById(R.id.input_coupon);
        applyCouponButton.setOnClickListener(new CheckoutApplyCouponClickListener(this));


        findViewById(R.id.place_order).setOnClickListener(new CheckoutSubmitClickListener(this));
        grandTotalLayout = findViewById(R.id.ll_grand_total);
        grandTotalText = findViewById(R.id.grand_total);
        totalsLayout = findViewById(R.id.ll_totals);

        // The user cannot dismiss the loading overlay; showLoading then shows it and requests the
        // checkout data.
        getLoadingHelper().setCancelable(false
        );
        showLoading();
    }


    @Override
    public void showLoadError(int messageRes) {
        // The reload hint replaces the screen only when nothing has loaded yet. After a first
        // success, a later failure keeps the shown data and only toasts the message.
        if (checkoutInfo == null) {
            showReloadHint();
        }
        getLoadingHelper().dismiss();
        getLoadingHelper().showToast(messageRes);
    }

    @Override
    public void showCheckoutInfo(CheckoutInfoBean checkoutInfo) {
        getLoadingHelper().dismiss();
        // With no product items, the screen toasts a hint and finishes, and checkoutInfo keeps its
        // old value.
        if (checkoutInfo.getProduct_items() != null && checkoutInfo.getProduct_items().size() != 0) {
            showContent();

            //shipping address
            if (checkoutInfo.getShipping_address() != null && !TextUtils.isEmpty(checkoutInfo.getShipping_address().getCountry_id())) {
                AddressBean address = checkoutInfo.getShipping_address();
                shippingNameText.setText(address.getLastname() + " " + address.getFirstname());
                shippingPhoneText.setText(address.getTelephone());
                String addressText = address.getAddress1() + " \n" +
                        address.getZone_name() + " " + address.getCity() + "\n" +
                        address.getCountry_name();
                shippingAddressText.setText(addressText);
            }

            // Each address block, shipping above and billing here, is filled only when the address
            // has a non-empty country id; otherwise its text views are left as they were. The name
            // shows last name then first name, and the address shows line one, then zone and city,
            // then country, over three lines.
            if (checkoutInfo.getBilling_address() != null && !TextUtils.isEmpty(checkoutInfo.getBilling_address().getCountry_id())) {
                AddressBean address = checkoutInfo.getBilling_address();
                billingNameText.setText(address.getLastname() + " " + address.getFirstname());
                billingPhoneText.setText(address.getTelephone());
                String addressText = address.getAddress1() + " \n" +
                        address.getZone_name() + " " + address.getCity() + "\n" +
                        address.getCountry_name();
                billingAddressText.setText(addressText);
            }


            //shipping methods

            shippingMethodsLayout.removeAllViews();
            // Rows are rebuilt from scratch on each update. Each row gets its method id as its tag
            // and its own CheckoutShippingMethodClickListener.
            for (int i = 0; i < checkoutInfo.getShipping_methods().size(); i++) {
                View view = getLayoutInflater().inflate(R.layout.item_shipping_method, null);

                ((TextView) view.findViewById(R.id.method_name)).setText(checkoutInfo.getShipping_methods().get(i).getTitle());
                CheckBox select = view.findViewById(R.id.method_select);
                // equals is called on the row's own id, so a null selected id leaves every box
                // unchecked.
                if (checkoutInfo.getShipping_methods().get(i).getMethod_id().equals(checkoutInfo.getSelected_shipping_method_id())) {
                    select.setChecked(true);
                } else {
                    select.setChecked(false);
                }
                ((TextView) view.findViewById(R.id.method_price)).setText("+$" + checkoutInfo.getShipping_methods().get(i).getPrice());

                view.setTag(checkoutInfo.getShipping_methods().get(i).getMethod_id());
                view.setOnClickListener(new CheckoutShippingMethodClickListener(this));
                shippingMethodsLayout.addView(view);
            }

            //totals
            totalsLayout.removeAllViews();

            // Price lines are drawn in server order, and the last one is treated as the grand
            // total: it gets the stronger text color and its price also fills grandTotalText. With
            // lines subtotal, shipping and total, only the third is highlighted and copied below.
            for (int i = 0; i < checkoutInfo.getPrice_infos().size(); i++) {
                View view = getLayoutInflater().inflate(R.layout.item_total_price, null);
                TextView title = view.findViewById(R.id.title);
                TextView price = view.findViewById(R.id.price);
                title.setText(checkoutInfo.getPrice_infos().get(i).getName());
                price.setText("$" + checkoutInfo.getPrice_infos().get(i).getPrice());
                if (i == checkoutInfo.getPrice_infos().size() - 1) {
                    title.setTextColor(getResources().getColor(R.color.textColor));
                    price.setTextColor(getResources().getColor(R.color.textColor));
                }
                totalsLayout.addView(view);
            }

            grandTotalText.setText("$" + checkoutInfo.getPrice_infos().get(checkoutInfo.getPrice_infos().size() - 1).getPrice());

            this.checkoutInfo = checkoutInfo;
        } else {
            getLoadingHelper().showToast(R.string.hint_no_product_need_to_pay);
            finish();
        }
    }

    /**
     * The checks run in order: first a shipping address with an address book id, then a selected
     * shipping method; only then does the order move one stage on. The first payment method's code
     * is always used. A progress dialog follows each of the three actions, including the PayPal
     * launch, and onActivityResult dismisses it when PayPal returns.
     */
    final void placeOrder() {
        if (checkoutInfo.getShipping_address() == null || TextUtils.isEmpty(checkoutInfo.getShipping_address().getAddress_book_id())) {
            getLoadingHelper().showToast(R.string.select_shipping_address_hint);
        } else {
            if (TextUtils.isEmpty(checkoutInfo.getSelected_shipping_method_id())) {
                getLoadingHelper().showToast(R.string.select_shipping_method_hint);
            } else {
                if (order == null) {
                    presenter.createOrder(checkoutInfo.getPayment_methods().get(0).getCode());
                } else {
                    if (TextUtils.isEmpty(paymentId)) {
                        startPayment();
                    } else {
                        presenter.submitOrder(order.getIncrement_id(), checkoutInfo.getPayment_methods().get(0).getCode(), paymentId);
                    }
                }
                getLoadingHelper().showProgress("");
            }
        }
    }

    @Override
    public void showAddressError(int messageRes) {
        getLoadingHelper().dismiss();
        getLoadingHelper().showToast(messageRes);
    }

    @Override
    public void showShippingMethodError(int messageRes) {
        getLoadingHelper().dismiss();
        getLoadingHelper().showToast(messageRes);
    }

    @Override
    public void showCouponError(int messageRes) {
        getLoadingHelper().dismiss();
        getLoadingHelper().showToast(messageRes);
    }

    @Override
    public void showOrderError(int messageRes) {
        getLoadingHelper().dismiss();
        getLoadingHelper().showToast(messageRes);
    }

    @Override
    public void showOrder(OrderBean order) {
        // Keeps the order for payment and submission. The empty CartHolder makes a listening cart
        // screen show empty, and PayPal starts at once with the progress dialog still up.
        this.order = order;

        //刷新购物车
        EventBus.getDefault().post(new CartHolder(null));

        startPayment();
    }

    public void startPayment() {
        // Builds a sale payment from the stored order and launches PayPal's PaymentActivity, whose
        // answer arrives in onActivityResult under REQUEST_PAYPAL_PAYMENT. The order must already
        // be set.
        PayPalPayment payment = createPayment((PayPalPayment.PAYMENT_INTENT_SALE));
        Intent intent = new Intent(context, PaymentActivity.class);
        intent.putExtra(PaymentActivity.EXTRA_PAYPAL_CONFIGURATION, payPalConfiguration);
        intent.putExtra(PaymentActivity.EXTRA_PAYMENT, payment);

        startActivityForResult(intent, REQUEST_PAYPAL_PAYMENT);
    }

    @Override
    public void showPaymentComplete() {
        getLoadingHelper().dismiss();
        // Passes the order's increment id to the success screen, which shows it and hands it on to
        // the order details. Checkout then finishes, so Back does not return here.
        intent = new Intent(this, CheckoutSuccessActivity.class);
        intent.putExtra("increment_id", order.getIncrement_id());
        startActivity(intent);
        finish();
    }

    @Override
    public void showPaymentCompleteError(int messageRes) {
        getLoadingHelper().dismiss();
        getLoadingHelper().showToast(messageRes);
    }

    @Override
    protected void showLoading() {
        super.showLoading();
        // Each call refetches the checkout data after the base overlay is shown.
        presenter.loadCheckout();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any progress dialog left from placeOrder or an earlier step is dismissed first,
        // whichever screen returned.
        getLoadingHelper().dismiss();
        if (requestCode == REQUEST_SHIPPING_ADDRESS) {
            switch (resultCode) {
                case RESULT_OK:
                    AddressBean address = data.getParcelableExtra("address");
                    // The presenter is called only when the chosen address differs from the
                    // current one by address book id, so picking the same address again sends
                    // nothing. Result codes other than RESULT_OK are ignored.
                    if (checkoutInfo.getShipping_address() == null ||
                            !checkoutInfo.getShipping_address()
                                    .getAddress_book_id()
                                    .equals(address.getAddress_book_id())) {
                        presenter.selectShippingAddress(address.getAddress_book_id());
                        getLoadingHelper().showProgress("");
                    }
                    break;
            }
        }

		// Billing follows the same rule: choosing the current billing address again sends no
		// request.
		if (requestCode == REQUEST_BILLING_ADDRESS) {
			switch (resultCode) {
				case RESULT_OK:
					AddressBean address = data.getParcelableExtra("address");
					if (checkoutInfo.getBilling_address() == null ||
							!checkoutInfo.getBilling_address()
									.getAddress_book_id()
									.equals(address.getAddress_book_id())) {
						presenter.selectBillingAddress(address.getAddress_book_id());
						getLoadingHelper().showProgress("");
					}
					break;
			}
		}
		if (requestCode == REQUEST_COUPON_CODE) {
			switch (resultCode) {
				case RESULT_OK:
					String couponCode = data.getStringExtra("coupon_code");
					presenter.applyCoupon(couponCode);
					getLoadingHelper().showProgress("");
					break;
			}
		}

        if (requestCode == REQUEST_PAYPAL_PAYMENT) {
            // On success, the payment id is kept in paymentId before submitting, so if submission
            // fails, a later place-order tap resubmits with it instead of paying again. Any other
            // result code only toasts that the payment was cancelled and leaves paymentId
            // unchanged.
            if (resultCode == RESULT_OK) {
                PaymentConfirmation confirm = data.getParcelableExtra(PaymentActivity.EXTRA_RESULT_CONFIRMATION);
                paymentId = confirm.getProofOfPayment().getPaymentId();
                presenter.submitOrder(order.getIncrement_id(), checkoutInfo.getPayment_methods().get(0).getCode(), paymentId);
                getLoadingHelper().showProgress("");
            } else {
                getLoadingHelper().showToast(R.string.payment_cancelled);
            }
        }
    }


    private PayPalPayment createPayment(String intent) {
        // The amount and currency come from the order's last price line, the same line checkout
        // shows as the grand total. With lines subtotal, shipping and total, the third is charged,
        // and the increment id becomes the payment's short description.
        CartPriceBean priceBean = order.getPrice_infos().get(order.getPrice_infos().size() - 1);
        PayPalPayment payment = new PayPalPayment(new BigDecimal(
                priceBean.getPrice()),
                priceBean.getCurrency(),
                order.getIncrement_id(),
                intent);
        return payment;
    }


	final void applyCoupon() {
		// Blank input sends nothing and shows no progress; otherwise the code goes to the
		// presenter, and a progress dialog waits for its answer.
		String couponCode = couponInput.getText().toString();
		if(!TextUtils.isEmpty(couponCode)) {
			presenter.applyCoupon(couponCode);
			getLoadingHelper().showProgress("");
		}
	}

    @Override
    public void onDestroy() {
        // Stops the PayPal service started in onCreate before the activity's own teardown runs.
        stopService(new Intent(this, PayPalService.class));
        super.onDestroy();
    }
}
