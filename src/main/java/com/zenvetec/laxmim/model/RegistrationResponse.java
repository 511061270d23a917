package com.zenvetec.laxmim.model;

/**
 * Answer to sign-up and to the support-number and withdraw calls; the message carries the support number for WHATSAPP.
 */
public class RegistrationResponse {
    private boolean status;
    private String message;
    private String token;

    public boolean isStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public String getToken() {
        return token;
    }
}
