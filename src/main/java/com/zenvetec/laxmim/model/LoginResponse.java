/*
 * Models a login reply that Gson fills from the JSON keys named in each @SerializedName, such as
 * status, message, mpin and token, and exposes them only through getters. Because status is a
 * primitive boolean, a reply without that key reads as false rather than null. A missing string
 * key leaves its field null.
 */
package com.zenvetec.laxmim.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LoginResponse {
    @SerializedName("status")
    @Expose
    private boolean status;

    @SerializedName("message")
    @Expose
    private String message;

    @SerializedName("mpin")
    @Expose
    private String mpin;

    @SerializedName("token")
    @Expose
    private String token;
    @SerializedName("account")
    @Expose
    private String account;
    @SerializedName("gpay")
    @Expose
    private String gpay;
    @SerializedName("phonepay")
    @Expose
    private String phonepay;
    @SerializedName("paytm")
    @Expose
    private String paytm;
    @SerializedName("bankname")
    @Expose
    private String bankname;
    @SerializedName("accountno")
    @Expose
    private String accountno;
    @SerializedName("ifsc")
    @Expose
    private String ifsc;

    /**
     * Takes twelve values, including branch, which is declared below the constructor. Java allows
     * that order, and the assignment still reaches that field.
     */
    public LoginResponse(boolean status, String message, String mpin, String token, String account, String gpay, String phonepay, String paytm, String bankname, String accountno, String ifsc, String branch) {
        this.status = status;
        this.message = message;
        this.mpin = mpin;
        this.token = token;
        this.account = account;
        this.gpay = gpay;
        this.phonepay = phonepay;
        this.paytm = paytm;
        this.bankname = bankname;
        this.accountno = accountno;
        this.ifsc = ifsc;
        this.branch = branch;
    }

    private String branch;

    public boolean isStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public String getMpin() {
        return mpin;
    }

    public String getToken() {
        return token;
    }

    public String getAccount() {
        return account;
    }

    public String getGpay() {
        return gpay;
    }

    public String getPhonepay() {
        return phonepay;
    }

    public String getPaytm() {
        return paytm;
    }

    public String getBankname() {
        return bankname;
    }

    public String getAccountno() {
        return accountno;
    }

    public String getIfsc() {
        return ifsc;
    }

    public String getBranch() {
        return branch;
    }
}
