/*
 * Adds a page list of TaskData and a total count to the status and msg inherited from BaseResult.
 * A caller gets isSuccess and getMsg from the same object.
 */
package com.velvivan.hzm.data;

import java.util.List;

/**
 * One page of orders (task!canceledOrderList.htm); total counts every page.
 */
public class CancelOrderlistResult extends BaseResult {
    private List<TaskData> data;
    private int total;

    public List<TaskData> getData() {
        return data;
    }

    public void setData(List<TaskData> data) {
        this.data = data;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
