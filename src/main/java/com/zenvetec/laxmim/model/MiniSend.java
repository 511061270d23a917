/*
 * Holds four strings, username, token, subdomian and amount. The constructor fixes them and they
 * can only be read through getters.
 */
package com.zenvetec.laxmim.model;

public class MiniSend {

    private String username;
    private String token;
    private String subdomian;
    private String amount;

    public MiniSend(String username, String token, String subdomian, String amount) {
        this.username = username;
        this.token = token;
        this.subdomian = subdomian;
        this.amount = amount;
    }

    public String getUsername() {
        return username;
    }

    public String getToken() {
        return token;
    }

    public String getSubdomian() {
        return subdomian;
    }

    /**
     * amount stays a String, so any text passes through unchecked and any numeric parsing happens
     * elsewhere.
     */
    public String getAmount() {
        return amount;
    }
}
