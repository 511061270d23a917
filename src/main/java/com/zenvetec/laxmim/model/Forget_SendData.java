package com.zenvetec.laxmim.model;

/**
 * Forgotten password: with an empty otp it asks for a code, with a code it sets the new password.
 */
public class Forget_SendData {
    private String password;
    private String mobile;
    private String otp;
    private String subdomain;

    public Forget_SendData(String password, String mobile, String otp, String subdomain) {
        this.password = password;
        this.mobile = mobile;
        this.otp = otp;
        this.subdomain = subdomain;
    }
}
