/*
 * Response wrapping a list of BankData entries, stored without checks.
 */
package com.velvivan.hzm.data;

import java.util.List;

public class BanklistResult extends BaseResult{
    private List<BankData> list;

    public List<BankData> getList() {
        return list;
    }

    public void setList(List<BankData> list) {
        this.list = list;
    }
}
