package com.zenvetec.laxmim.model;

/**
 * One entry of ReferalData's list.
 */
public class ReferalDataa {
}
