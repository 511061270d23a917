/*
 * Holds username, token, subdomian and amount as strings set once by the constructor, matching
 * MiniSend field for field.
 */
package com.zenvetec.laxmim.model;

public class MinniSend {
    private String username;
    private String token;
    private String subdomian;
    private String amount;

    /**
     * Null is accepted for every argument, and nothing here checks or trims the values.
     */
    public MinniSend(String username, String token, String subdomian, String amount) {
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

    public String getAmount() {
        return amount;
    }
}
