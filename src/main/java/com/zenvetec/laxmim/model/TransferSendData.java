/*
 * Holds token, mobile, tmobile, amount and subdomain as strings set once in the constructor, with
 * getters and no setters.
 */
package com.zenvetec.laxmim.model;

public class TransferSendData {
    private String token;
    private String mobile;
    private String tmobile;
    private String amount;
    private String subdomain;

    /**
     * mobile and tmobile are neighbouring Strings, so passing them in the wrong order still
     * compiles and stores each in the other's field.
     */
    public TransferSendData(String token, String mobile, String tmobile, String amount, String subdomain) {
        this.token = token;
        this.mobile = mobile;
        this.tmobile = tmobile;
        this.amount = amount;
        this.subdomain = subdomain;
    }

    public String getToken() {
        return token;
    }

    public String getMobile() {
        return mobile;
    }

    public String getTmobile() {
        return tmobile;
    }

    public String getAmount() {
        return amount;
    }

    public String getSubdomain() {
        return subdomain;
    }
}
