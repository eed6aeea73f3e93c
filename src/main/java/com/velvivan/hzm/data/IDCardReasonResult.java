/*
 * Result wrapper adding one IDCardReasonData object to BaseResult; getIdcardreason returns null
 * until setIdcardreason is called.
 */
package com.velvivan.hzm.data;

public class IDCardReasonResult extends BaseResult {
    private IDCardReasonData idcardreason;

    public IDCardReasonData getIdcardreason() {
        return idcardreason;
    }

    public void setIdcardreason(IDCardReasonData idcardreason) {
        this.idcardreason = idcardreason;
    }
}
