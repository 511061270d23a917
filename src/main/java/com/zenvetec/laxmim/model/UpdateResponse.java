/*
 * Gson target for the UPDATE answer; status stays false if the key is absent.
 */
package com.zenvetec.laxmim.model;

/**
 * Answer to a profile update.
 */
public class UpdateResponse {
    private boolean status;
    private String message;

    public boolean isStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}
