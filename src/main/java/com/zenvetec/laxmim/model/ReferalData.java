/*
 * Models a reply that Gson maps from the JSON keys status, message, star, gold, pending, total and
 * data, with data parsed into a list of ReferalDataa elements. Unlike most models here, every
 * field has a setter, so an instance can be changed after construction.
 */
package com.zenvetec.laxmim.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ReferalData {
    @SerializedName("status")
    @Expose
    private Boolean status;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("star")
    @Expose
    private String star;
    @SerializedName("gold")
    @Expose
    private String gold;
    @SerializedName("pending")
    @Expose
    private String pending;
    @SerializedName("total")
    @Expose
    private String total;
    /**
     * The field starts as null, so a reply without a data key leaves the list null, and callers
     * must check it before iterating.
     */
    @SerializedName("data")
    @Expose
    private List<ReferalDataa> data = null;

    public ReferalData(Boolean status, String message, String star, String gold, String pending, String total, List<ReferalDataa> data) {
        this.status = status;
        this.message = message;
        this.star = star;
        this.gold = gold;
        this.pending = pending;
        this.total = total;
        this.data = data;
    }

    /**
     * Named like a boolean accessor but returns a Boolean wrapper. It is null when status is
     * absent, and unboxing it then throws NullPointerException.
     */
    public Boolean isStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public String getStar() {
        return star;
    }

    public String getGold() {
        return gold;
    }

    public String getPending() {
        return pending;
    }

    public String getTotal() {
        return total;
    }

    public List<ReferalDataa> getData() {
        return data;
    }

    public void setStatus(Boolean status) {
        this.status = status;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setStar(String star) {
        this.star = star;
    }

    public void setGold(String gold) {
        this.gold = gold;
    }

    public void setPending(String pending) {
        this.pending = pending;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public void setData(List<ReferalDataa> data) {
        this.data = data;
    }
}
