/*
 * Holds token, mobile and mpin as strings set once in the constructor and read through getters;
 * there are no setters.
 */
package com.zenvetec.laxmim.model;

public class mpinsenddata {
    private String token;
    private String mobile;
    private String mpin;

    public mpinsenddata(String token, String mobile, String mpin) {
        this.token = token;
        this.mobile = mobile;
        this.mpin = mpin;
    }

    public String getToken() {
        return token;
    }

    public String getMobile() {
        return mobile;
    }

    public String getMpin() {
        return mpin;
    }
}
