package com.paypal.android.sdk.payments;

import android.os.Parcel;
import android.os.Parcelable;

/** Plain stand-in of the PayPal SDK (a billing service, not rebuilt): the answer to a payment made. */
public class PaymentConfirmation implements Parcelable {

    /**
     * This carries only the proof of payment, whereas the SDK's confirmation also gives back the
     * payment and its environment.
     */
    private final ProofOfPayment proofOfPayment;

    PaymentConfirmation(String paymentId) {
        proofOfPayment = new ProofOfPayment(paymentId);
    }

    public ProofOfPayment getProofOfPayment() {
        return proofOfPayment;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(proofOfPayment.getPaymentId());
    }

    public static final Creator<PaymentConfirmation> CREATOR = new Creator<PaymentConfirmation>() {
        @Override
        public PaymentConfirmation createFromParcel(Parcel in) {
            return new PaymentConfirmation(in.readString());
        }

        @Override
        public PaymentConfirmation[] newArray(int size) {
            return new PaymentConfirmation[size];
        }
    };
}
