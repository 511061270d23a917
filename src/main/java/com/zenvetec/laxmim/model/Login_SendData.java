/*
 * Holds five strings, among them a username and a password. The constructor sets them once and
 * getters read them back; there are no setters.
 */
package com.zenvetec.laxmim.model;

public class Login_SendData {
    public Login_SendData(String username, String password, String subdomain, String token, String androidId) {
        this.username = username;
        this.password = password;
        this.subdomain = subdomain;
        this.token = token;
        this.androidId = androidId;
    }

    /**
     * Fields are declared both before and after the getters. That order has no effect, because the
     * constructor assigns all five.
     */
    private String username;

    public String getUsername() {
        return username;
    }

    public String getPassword() {
        return password;
    }

    public String getSubdomain() {
        return subdomain;
    }

    public String getToken() {
        return token;
    }

    public String getAndroidId() {
        return androidId;
    }

    private String password;
    private String subdomain;
    private String token;
    private  String androidId;

}
