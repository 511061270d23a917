/*
 * Holds nine strings set in the constructor and read through getters. The amounts amount, bamount
 * and aamount stay as text, so no arithmetic or format check happens here.
 */
package com.zenvetec.laxmim.model;

import java.io.Serializable;

/**
 * Serializable works because every field is a String. No serialVersionUID is declared, so the JVM
 * derives one from the class shape, and adding or renaming a field makes older serialized
 * instances unreadable.
 */
public class PaymentResponseData implements Serializable {
    private String amount;
    private String remark;
    private String date;
    private String time;
    private String type;
    private String status;
    private String mode;
    private String bamount;
    private String aamount;

    public PaymentResponseData(String amount, String remark, String date, String time, String type, String status, String mode, String bamount, String aamount) {
        this.amount = amount;
        this.remark = remark;
        this.date = date;
        this.time = time;
        this.type = type;
        this.status = status;
        this.mode = mode;
        this.bamount = bamount;
        this.aamount = aamount;
    }

    public String getAmount() {
        return amount;
    }

    public String getRemark() {
        return remark;
    }

    public String getDate() {
        return date;
    }

    public String getTime() {
        return time;
    }

    public String getType() {
        return type;
    }

    public String getStatus() {
        return status;
    }

    public String getMode() {
        return mode;
    }

    public String getBamount() {
        return bamount;
    }

    public String getAamount() {
        return aamount;
    }
}
