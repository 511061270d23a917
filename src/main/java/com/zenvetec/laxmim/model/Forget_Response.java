package com.zenvetec.laxmim.model;

/**
 * Answer to both steps of the forgotten-password flow.
 */
public class Forget_Response {
    private boolean status;
    private String message;

    public boolean isStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}
