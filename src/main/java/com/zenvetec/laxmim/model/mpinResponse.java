/*
 * Gson target for the mpins answer; its getter is getStatus, where UpdateResponse uses isStatus.
 */
package com.zenvetec.laxmim.model;

/**
 * Answer to setting the MPIN.
 */
public class mpinResponse {
    private boolean status;
    private String message;

    public boolean getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}
