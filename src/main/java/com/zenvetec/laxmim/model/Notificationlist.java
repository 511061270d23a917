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
     * The parameters are renamed on assignment: ntitle goes to Ntitle, ndesc to Ndesc and r2 to
     * remark2.
     */
    public Notificationlist(String ntitle, String ndesc, String r2) {
        Ntitle = ntitle;
        Ndesc = ndesc;
        remark2 = r2;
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
