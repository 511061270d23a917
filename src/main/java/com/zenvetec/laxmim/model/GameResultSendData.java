/*
 * Holds eleven string values that are fixed at construction and returned through getters. There
 * are no setters, so changing any value needs a new instance. Every field is a String, so amounts,
 * digits and pannas are kept exactly as given, with no parsing or range check.
 */
package com.zenvetec.laxmim.model;

public class GameResultSendData {
    private String token;
    private String mobile;
    private String amount;
    private String gtype;
    private String game;
    private String timetype;
    private String openpanna;
    private String closepanna;
    private String opendigit;
    private String closedigit;
    private String subdomain;

    /**
     * Arguments are stored by position. Swapping two neighbouring strings at a call site, for
     * example openpanna and closepanna, still compiles but stores each value in the other's field.
     * Null is accepted for every argument.
     */
    public GameResultSendData(String token, String mobile, String amount, String gtype, String game, String timetype, String openpanna, String closepanna, String opendigit, String closedigit, String subdomain) {
        this.token = token;
        this.mobile = mobile;
        this.amount = amount;
        this.gtype = gtype;
        this.game = game;
        this.timetype = timetype;
        this.openpanna = openpanna;
        this.closepanna = closepanna;
        this.opendigit = opendigit;
        this.closedigit = closedigit;
        this.subdomain = subdomain;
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

    public String getGtype() {
        return gtype;
    }

    public String getGame() {
        return game;
    }

    public String getTimetype() {
        return timetype;
    }

    public String getOpenpanna() {
        return openpanna;
    }

    public String getClosepanna() {
        return closepanna;
    }

    public String getOpendigit() {
        return opendigit;
    }

    public String getClosedigit() {
        return closedigit;
    }

    public String getSubdomain() {
        return subdomain;
    }
}
