/*
 * Request body of the api UPDATE call; Gson turns each private field into a JSON key of the same
 * name, so renaming a field changes what the server receives.
 */
package com.zenvetec.laxmim.api;

/**
 * Profile update: the server changes only the fields that are not empty.
 */
public class UpdateSendData {
    /**
     * With Gson's default settings a null field is left out of the JSON entirely, which is not the
     * same as sending an empty string.
     */
    private String username;
    private String token;
    private String subdomain;
    private String gpay;
    private String phonepe;
    private String paytm;
    private String bankname;
    private String accountno;
    private String ifsc;
    private String extra1;
    private String extra2;
    private String password;
    private String branch;
    private String result;
    private String result1;
    private String result2;
    private String extra3;
    private String extra4;

    /**
     * All eighteen arguments are positional Strings, so swapping a pair such as gpay and phonepe
     * still compiles but fills the wrong keys.
     */
    public UpdateSendData(String username, String token, String subdomain, String gpay, String phonepe, String paytm, String bankname, String accountno, String ifsc, String extra1, String extra2, String password, String branch, String result, String result1, String result2, String extra3, String extra4) {
        this.username = username;
        this.token = token;
        this.subdomain = subdomain;
        this.gpay = gpay;
        this.phonepe = phonepe;
        this.paytm = paytm;
        this.bankname = bankname;
        this.accountno = accountno;
        this.ifsc = ifsc;
        this.extra1 = extra1;
        this.extra2 = extra2;
        this.password = password;
        this.branch = branch;
        this.result = result;
        this.result1 = result1;
        this.result2 = result2;
        this.extra3 = extra3;
        this.extra4 = extra4;
    }
}
