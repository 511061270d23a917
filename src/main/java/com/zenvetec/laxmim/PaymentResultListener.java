package com.zenvetec.laxmim;

/**
 * Callback pair for the outcome of one payment attempt.
 */
public interface PaymentResultListener {
    /**
     * Called when payment is successful
     */
    void onPaymentSuccess(String razorpayPaymentId);

    /**
     * Called when payment fails
     */
    void onPaymentError(int errorCode, String errorMessage);
}
