package com.zenvetec.laxmim.model;

import java.io.Serializable;

/**
 * Implements Serializable so instances can be passed whole, for example through an Intent or
 * Bundle. All its fields are Strings, which are themselves serializable.
 */
public class Notificationlist implements Serializable {
    private String Ntitle;
    private String Ndesc ;
    private String remark2;

    /**
     * The parameters are renamed on assignment: ntitle goes to Ntitle and ndesc to Ndesc.
     */
    public Notificationlist(String ntitle, String ndesc, String remark2) {
        Ntitle = ntitle;
        Ndesc = ndesc;
        this.remark2 = remark2;
    }

    public String getNtitle() {
        return Ntitle;
    }

    public String getNdesc() {
        return Ndesc;
    }

    public String getRemark2() {
        return remark2;
    }
}
