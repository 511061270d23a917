/*
 * Holds eleven strings set once in the constructor. They are paired team, banner, capton and
 * vcapton values with suffixes 1 and 2, plus single status, date and time values. There are no
 * setters, and date and time stay as raw strings with no parsing or format check.
 */
package com.zenvetec.laxmim.model;

public class NewsResponseData {
    private String team1;
    private String  team2;
    private String banner1;
    private String banner2;
    private String capton1;
    private String  capton2;
    private String vcapton1;
    private String  vcapton2;
    private String status;
    private String  date;
    private String time;

    /**
     * Arguments alternate between the 1 and 2 member of each pair. Team1, team2, banner1, banner2
     * and the rest must be passed in that order to land in the right fields, since every parameter
     * is a String and a swap still compiles.
     */
    public NewsResponseData(String team1, String team2, String banner1, String banner2, String capton1, String capton2, String vcapton1, String vcapton2, String status, String date, String time) {
        this.team1 = team1;
        this.team2 = team2;
        this.banner1 = banner1;
        this.banner2 = banner2;
        this.capton1 = capton1;
        this.capton2 = capton2;
        this.vcapton1 = vcapton1;
        this.vcapton2 = vcapton2;
        this.status = status;
        this.date = date;
        this.time = time;
    }

    public String getTeam1() {
        return team1;
    }

    public String getTeam2() {
        return team2;
    }

    public String getBanner1() {
        return banner1;
    }

    public String getBanner2() {
        return banner2;
    }

    public String getCapton1() {
        return capton1;
    }

    public String getCapton2() {
        return capton2;
    }

    public String getVcapton1() {
        return vcapton1;
    }

    public String getVcapton2() {
        return vcapton2;
    }

    public String getStatus() {
        return status;
    }

    public String getDate() {
        return date;
    }

    public String getTime() {
        return time;
    }
}
