/*
 * Holds the wheel's picture resource ids; with a null list the count is 0.
 */
package com.velvivan.hzm.widgets.wheelpircker.wheelpicpicker;

import java.util.List;

/**
 * 转盘图片适配器: the wheel's items, one drawable resource id each.
 */
public class FruitsPicAdapter {

    private List<Integer> mPicResIds;

    public FruitsPicAdapter(List<Integer> picResIds) {
        mPicResIds = picResIds;
    }

    public int getCount() {
        return mPicResIds == null ? 0 : mPicResIds.size();
    }

    public int getPicResId(int index) {
        return mPicResIds.get(index);
    }
}
