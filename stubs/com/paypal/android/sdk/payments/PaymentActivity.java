package com.paypal.android.sdk.payments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * Plain stand-in of the PayPal SDK (a billing service, not rebuilt): the payment screen. It
 * finishes at once answering "not paid" (RESULT_CANCELED), unless a test has called
 * payNextForTest: then that one payment is answered paid (RESULT_OK) with the test's payment id.
 */
public class PaymentActivity extends Activity {

    public static final String EXTRA_PAYMENT = "com.paypal.android.sdk.payment";
    public static final String EXTRA_RESULT_CONFIRMATION = "com.paypal.android.sdk.paymentConfirmation";
    public static final String EXTRA_PAYPAL_CONFIGURATION = PayPalService.EXTRA_PAYPAL_CONFIGURATION;

    private static String testPaymentId;

    /** For tests only: the next payment is answered paid with this payment id. */
    public static void payNextForTest(String paymentId) {
        testPaymentId = paymentId;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (testPaymentId != null) {
            setResult(RESULT_OK, new Intent().putExtra(EXTRA_RESULT_CONFIRMATION,
                    new PaymentConfirmation(testPaymentId)));
            testPaymentId = null;
        } else {
            setResult(RESULT_CANCELED);
        }
        finish();
    }
}
