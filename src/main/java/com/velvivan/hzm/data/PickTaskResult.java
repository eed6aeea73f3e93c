package com.velvivan.hzm.data;

/**
 * Reply of task!getorder.htm; id is the order the user now holds.
 */
public class PickTaskResult extends BaseResult {
    private long id;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }
}
