package com.zenvetec.laxmim.model;

/**
 * One market: its times (open_time and close_time as HH:mm, time1 and time2 as shown), result and status ("0" is a holiday).
 */
public class DashboardGame {
    private String game_name;
    private String open_time;
    private String close_time;
    private String time1;
    private String time2;
    private String result;
    private String market_status;

    public String getGame_name() {
        return game_name;
    }

    public String getOpen_time() {
        return open_time;
    }

    public String getClose_time() {
        return close_time;
    }

    public String getTime1() {
        return time1;
    }

    public String getTime2() {
        return time2;
    }

    public String getResult() {
        return result;
    }

    public String getMarket_status() {
        return market_status;
    }
}
