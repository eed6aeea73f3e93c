/*
 * Holds one set of dispatch preferences: integer codes for back type, pay type, device type and
 * tmallplat, plus a long bindid. It has no logic.
 */
package com.velvivan.hzm.data;

public class DispatchHabitData {
    private int backtype;
    private int paytype;
    /**
     * A long while the codes are int; storing it in an int would truncate ids above
     * Integer.MAX_VALUE.
     */
    private long bindid;
    private int devicetype;
    private int tmallplat;

    public int getTmallplat() {
        return tmallplat;
    }

    public void setTmallplat(int tmallplat) {
        this.tmallplat = tmallplat;
    }

    public int getBacktype() {
        return backtype;
    }

    public void setBacktype(int backtype) {
        this.backtype = backtype;
    }

    public int getPaytype() {
        return paytype;
    }

    public void setPaytype(int paytype) {
        this.paytype = paytype;
    }

    public long getBindid() {
        return bindid;
    }

    public void setBindid(long bindid) {
        this.bindid = bindid;
    }

    public int getDevicetype() {
        return devicetype;
    }

    public void setDevicetype(int devicetype) {
        this.devicetype = devicetype;
    }
}
