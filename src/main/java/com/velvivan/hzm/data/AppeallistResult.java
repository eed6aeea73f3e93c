/*
 * Response holding a page of AppealData in alleallist plus a total count; total is stored apart
 * from the list, so it can exceed the list's size.
 */
package com.velvivan.hzm.data;

import java.util.List;

public class AppeallistResult extends BaseResult {


    /**
     * 申诉列表
     */
    private List<AppealData> alleallist;

    private int total;

    public List<AppealData> getAlleallist() {
        return alleallist;
    }

    public void setAlleallist(List<AppealData> appealDataList) {
        this.alleallist = appealDataList;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int listCount) {
        this.total = listCount;
    }


}
