/*
 * Holds eleven strings fixed at construction, with getters and no setters, so each instance is a
 * read-only snapshot of the values passed in.
 */
package com.zenvetec.laxmim.model;

public class PaymentSendData {
    private String token;
    private String mobile;
    private String amount;
    private String tid;
    private String status;
    private String subdomain;
    private String type;
    private String mode;
    private String typef;
    private String statusf;
    private String gamef;

    /**
     * Parameters run token, mobile, amount, tid, status, subdomain, type, mode, typef, statusf,
     * gamef. Because all share one type, swapping for example status and statusf still compiles
     * and stores each in the other's field.
     */
    public PaymentSendData(String token, String mobile, String amount, String tid, String status, String subdomain, String type, String mode, String typef, String statusf, String gamef) {
        this.token = token;
        this.mobile = mobile;
        this.amount = amount;
        this.tid = tid;
        this.status = status;
        this.subdomain = subdomain;
        this.type = type;
        this.mode = mode;
        this.typef = typef;
        this.statusf = statusf;
        this.gamef = gamef;
    }

    public String getToken() {
        return token;
    }

    public String getMobile() {
        return mobile;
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

    public String getType() {
        return type;
    }

    public String getMode() {
        return mode;
    }

    public String getTypef() {
        return typef;
    }

    public String getStatusf() {
        return statusf;
    }

    public String getGamef() {
        return gamef;
    }
}
