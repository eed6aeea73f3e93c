package com.velvivan.hzm.data;

import java.util.List;

/**
 * Reply of the outside Juhuasuan feed. That feed has no status code: it says success itself.
 */
public class JuHuaSuanResult extends BaseResult {
    private boolean success;
    private List<JuHuaSuanData> itemList;

    @Override
    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public List<JuHuaSuanData> getItemList() {
        return itemList;
    }

    public void setItemList(List<JuHuaSuanData> itemList) {
        this.itemList = itemList;
    }
}
