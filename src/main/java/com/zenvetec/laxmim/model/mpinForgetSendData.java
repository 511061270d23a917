/*
 * Holds mpin, mobile, otp and subdomain as strings. Unlike most models here, each field has a
 * setter, so an instance can be filled in or changed after construction.
 */
package com.zenvetec.laxmim.model;

public class mpinForgetSendData {
    private String mpin;
    private String mobile;
    private String otp;
    private String subdomain;

    public mpinForgetSendData(String mpin, String mobile, String otp, String subdomain) {
        this.mpin = mpin;
        this.mobile = mobile;
        this.otp = otp;
        this.subdomain = subdomain;
    }

    /**
     * The accessors getmpin and setmpin use a lowercase mpin, so code that looks for getMpin, as
     * in mpinsenddata, will not find them.
     */
    public String getmpin() {
        return mpin;
    }

    public String getMobile() {
        return mobile;
    }

    public String getOtp() {
        return otp;
    }

    public String getSubdomain() {
        return subdomain;
    }
    public void setOtp(String otp) {
        this.otp = otp;
    }
    public void setmpin(String mpin) {
        this.mpin = mpin;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setSubdomain(String subdomain) {
        this.subdomain = subdomain;
    }
}
