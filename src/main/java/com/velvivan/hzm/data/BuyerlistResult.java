/*
 * Result wrapper carrying a list of BuyerData plus an integer limitbind, alongside the BaseResult
 * fields.
 */
package com.velvivan.hzm.data;

import java.util.List;

public class BuyerlistResult extends BaseResult {
    /**
     * Nothing here ties limitbind to the list size; any such comparison is up to callers.
     */
    private int limitbind;
    private List<BuyerData> list;

    public int getLimitbind() {
        return limitbind;
    }

    public void setLimitbind(int limitbind) {
        this.limitbind = limitbind;
    }

    public List<BuyerData> getList() {
        return list;
    }

    public void setList(List<BuyerData> list) {
        this.list = list;
    }
}
