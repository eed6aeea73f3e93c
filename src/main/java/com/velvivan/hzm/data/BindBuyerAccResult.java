/*
 * Result wrapper adding a list of BindBuyerAccData records to the shared BaseResult fields.
 */
package com.velvivan.hzm.data;

import java.util.List;

public class BindBuyerAccResult extends BaseResult {
    /**
     * Package-private with no initializer, so getList returns null until setList runs.
     */
    List<BindBuyerAccData> list;

    public List<BindBuyerAccData> getList() {
        return list;
    }

    public void setList(List<BindBuyerAccData> list) {
        this.list = list;
    }
}
