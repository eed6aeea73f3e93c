/*
 * Adds a page list of AppeallistNewData and a total count to the status and msg inherited from
 * BaseResult. A caller gets isSuccess and getMsg from the same object.
 */
package com.velvivan.hzm.data;

import java.util.List;

/**
 * One page of appeals; total counts every page.
 */
public class AppeallistNewResult extends BaseResult {
    private List<AppeallistNewData> data;
    private int total;

    public List<AppeallistNewData> getData() {
        return data;
    }

    public void setData(List<AppeallistNewData> data) {
        this.data = data;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
