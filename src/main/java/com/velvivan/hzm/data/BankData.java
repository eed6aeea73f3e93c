/*
 * Plain Serializable bean for one bound account. It holds id, type, bindaccount, cname, the
 * province and city, and the bank and branch names, each read and written through a getter and
 * setter.
 */
package com.velvivan.hzm.data;

import java.io.Serializable;

/**
 * A bound withdrawal account; type 3 is a bank card.
 */
public class BankData implements Serializable {
    /**
     * Every field is an int or a String, so the whole object serializes as is, for instance into
     * an Intent extra passed between screens.
     */
    private int id;
    private int type;
    private String bindaccount;
    private String cname;
    private String province;
    private String city;
    /**
     * bankname and branchname are separate fields, so each can be set without touching the other.
     */
    private String bankname;
    private String branchname;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getBindaccount() {
        return bindaccount;
    }

    public void setBindaccount(String bindaccount) {
        this.bindaccount = bindaccount;
    }

    public String getCname() {
        return cname;
    }

    public void setCname(String cname) {
        this.cname = cname;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getBankname() {
        return bankname;
    }

    public void setBankname(String bankname) {
        this.bankname = bankname;
    }

    public String getBranchname() {
        return branchname;
    }

    public void setBranchname(String branchname) {
        this.branchname = branchname;
    }
}
