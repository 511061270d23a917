/*
 * Carries seven strings that are fixed at construction and read back through getters. There are no
 * setters, so changing any value needs a new instance.
 */
package com.zenvetec.laxmim.model;

public class MembershipSendData {

    private String token;
    private String mobile;
    private String amount;
    private String tid;
    private String status;
    private String subdomain;
    private String type;

    /**
     * Parameters run token, mobile, amount, tid, status, subdomain, type. All are Strings, so a
     * wrong order at a call site compiles without any warning.
     */
    public MembershipSendData(String token, String mobile, String amount, String tid, String status, String subdomain, String type) {
        this.token = token;
        this.mobile = mobile;
        this.amount = amount;
        this.tid = tid;
        this.status = status;
        this.subdomain = subdomain;
        this.type = type;
    }

    public String getMobile() {
        return mobile;
    }

    public String getType() {
        return type;
    }

    public String getAmount() {
        return amount;
    }

    public String getTid() {
        return tid;
    }

    public String getStatus() {
        return status;
    }

    public String getSubdomain() {
        return subdomain;
    }

    public String getToken() {
        return token;
    }
}
