package com.zenvetec.laxmim.model;

import java.util.List;

/**
 * A user's payment history, as PAYMENTT_RESPONSE_CALL lists it.
 */
public class PaymentResponse {
    private boolean status;
    private List<PaymentResponseData> data;

    public boolean isStatus() {
        return status;
    }

    public List<PaymentResponseData> getData() {
        return data;
    }
}
