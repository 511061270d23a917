/*
 * Read-only holder of a Boolean status, a message and an upiintent string, with the same shape as
 * MinniResponse.
 */
package com.zenvetec.laxmim.model;

public class MiniResponse {

    private Boolean status;
    private String message;
    private String upiintent;

    public MiniResponse(Boolean status, String message, String upiintent) {
        this.status = status;
        this.message = message;
        this.upiintent = upiintent;
    }

    /**
     * May return null because the field is a Boolean wrapper, and unboxing null in a condition
     * throws NullPointerException.
     */
    public Boolean getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public String getUpiintent() {
        return upiintent;
    }
}
