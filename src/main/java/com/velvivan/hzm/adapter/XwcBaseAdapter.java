/*
 * Holds the rows of a ListView adapter in one list and asks the list view to redraw after every
 * change. Subclasses only supply getView and read their items through getItem.
 */
package com.velvivan.hzm.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * List adapter base of the app's ListView adapters. Subclasses only build the rows.
 * setData keeps the caller's list, so rows the caller adds later show after notifyDataSetChanged.
 */
public abstract class XwcBaseAdapter<T> extends BaseAdapter {

    protected Context mContext;
    protected LayoutInflater mLayoutInflater;
    private List<T> mDatas = new ArrayList<T>();

    public XwcBaseAdapter(Context context) {
        mContext = context;
        mLayoutInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return mDatas.size();
    }

    @Override
    public Object getItem(int position) {
        return mDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row position doubles as its id, so ids shift when rows are added or removed ahead of
        // it.
        return position;
    }

    public List<T> getDatas() {
        return mDatas;
    }

    public void setData(List<T> datas) {
        // A null argument becomes an empty list, so getCount and the add methods never see null.
        mDatas = datas == null ? new ArrayList<T>() : datas;
        notifyDataSetChanged();
    }

    public void echoData(T data) {
        mDatas.add(data);
        notifyDataSetChanged();
    }

    public void echoDatas(List<T> datas) {
        // A null list is ignored, but the list view is still told to refresh.
        if (datas != null) {
            mDatas.addAll(datas);
        }
        notifyDataSetChanged();
    }

    public void clearData() {
        mDatas.clear();
        notifyDataSetChanged();
    }
}
