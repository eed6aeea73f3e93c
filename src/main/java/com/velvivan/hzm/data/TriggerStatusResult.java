/*
 * Result record adding a bind id and two time values; the times are kept as unparsed strings, and
 * the int id reads 0 until set.
 */
package com.velvivan.hzm.data;

public class TriggerStatusResult extends BaseResult {

    private int bindid;
    private String itime;
    private String systime;

    public String getSystime() {
        return systime;
    }

    public void setSystime(String systime) {
        this.systime = systime;
    }

    public int getBindid() {
        return bindid;
    }

    public void setBindid(int bindid) {
        this.bindid = bindid;
    }

    public String getItime() {
        return itime;
    }

    public void setItime(String itime) {
        this.itime = itime;
    }
}
