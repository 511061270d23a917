/*
 * Holds nine strings, from name and mobile through otp, token and androidId. They are set once in
 * the constructor and read back through getters; there are no setters.
 */
package com.zenvetec.laxmim.model;

public class Registration_SendData {

    /**
     * Declared before the fields it assigns, which Java permits. Arguments map to fields by
     * position, so pin and password, both plain strings, can be swapped at a call site without a
     * compile error.
     */
    public Registration_SendData(String name, String mobile, String email, String pin, String password, String subdomain, String otp, String token, String androidId) {
        this.name = name;
        this.mobile = mobile;
        this.email = email;
        this.pin = pin;
        this.password = password;
        this.subdomain = subdomain;
        this.otp = otp;
        this.token = token;
        this.androidId = androidId;
    }

    private String name;
    private String mobile;
    private String email;
    private String pin;
    private String password;
    private String subdomain;
    private String otp;
    private String token;
    private  String androidId;

    public String getName() {
        return name;
    }

    public String getMobile() {
        return mobile;
    }

    public String getEmail() {
        return email;
    }

    public String getPin() {
        return pin;
    }

    public String getPassword() {
        return password;
    }

    public String getSubdomain() {
        return subdomain;
    }

    public String getOtp() {
        return otp;
    }

    public String getToken() {
        return token;
    }

    public String getAndroidId() {
        return androidId;
    }
}
