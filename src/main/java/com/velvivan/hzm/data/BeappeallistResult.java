/*
 * Response holding a page of AppealData in beappeallist plus a total count; total is kept apart
 * from the list, so it can differ from the list's size.
 */
package com.velvivan.hzm.data;

import java.util.List;

public class BeappeallistResult extends BaseResult {

    /**
     * 申诉列表
     */
    private List<AppealData> beappeallist;

    private int total;

    public List<AppealData> getBeappeallist() {
        return beappeallist;
    }

    public void setBeappeallist(List<AppealData> res) {
        this.beappeallist = res;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int listCount) {
        this.total = listCount;
    }

}
