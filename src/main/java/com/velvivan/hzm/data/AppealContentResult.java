package com.velvivan.hzm.data;

import java.util.List;

/**
 * The messages of one appeal and the reason of a pending cancel request.
 */
public class AppealContentResult extends BaseResult {
    private List<AppealContentData> data;
    private int reason;

    public List<AppealContentData> getData() {
        return data;
    }

    public void setData(List<AppealContentData> data) {
        this.data = data;
    }

    public int getReason() {
        return reason;
    }

    public void setReason(int reason) {
        this.reason = reason;
    }
}
