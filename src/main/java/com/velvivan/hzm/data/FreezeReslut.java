/*
 * Result wrapper adding one FreezeData object, null until set, to the BaseResult fields.
 */
package com.velvivan.hzm.data;

public class FreezeReslut extends BaseResult {
    private FreezeData freeze;

    public FreezeData getFreeze() {
        return freeze;
    }

    public void setFreeze(FreezeData freeze) {
        this.freeze = freeze;
    }
}
