/*
 * JSON body of the api Dashboard call; Gson names each key after its field, so these six fields
 * are exactly what the server gets.
 */
package com.zenvetec.laxmim.model;

/**
 * Identifies the signed-in user for the dashboard call.
 */
public class Basic_SendData {
    private String username;
    private String token;
    private String subdomain;
    private String type;
    private String language;
    private String androidId;

    public Basic_SendData(String username, String token, String subdomain, String type, String language, String androidId) {
        this.username = username;
        this.token = token;
        this.subdomain = subdomain;
        this.type = type;
        this.language = language;
        this.androidId = androidId;
    }
}
