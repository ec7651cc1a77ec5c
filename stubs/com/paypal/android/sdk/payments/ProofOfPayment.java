package com.paypal.android.sdk.payments;

/** Plain stand-in of the PayPal SDK (a billing service, not rebuilt): the proof of a payment made. */
public class ProofOfPayment {

    /**
     * Only the id is held, whereas the SDK's proof also gives the payment state.
     */
    private final String paymentId;

    ProofOfPayment(String paymentId) {
        this.paymentId = paymentId;
    }

    public String getPaymentId() {
        return paymentId;
    }
}
