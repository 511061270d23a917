/*
 * Has the same three fields and getters as MiniResponse: a Boolean status, a message and an
 * upiintent, all set once in the constructor.
 */
package com.zenvetec.laxmim.model;

public class MinniResponse {


    private Boolean status;
    private String message;
    private String upiintent;


    public MinniResponse(Boolean status, String message, String upiintent) {
        this.status = status;
        this.message = message;
        this.upiintent = upiintent;
    }

    /**
     * Can return null because the field is a Boolean wrapper, so check it before unboxing.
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
