/*
 * Fills a picker list with PlaceData items and shows only each place's name. The id stays in the
 * item for the caller to read back through getItem.
 */
package com.velvivan.hzm.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.velvivan.hzm.R;
import com.velvivan.hzm.data.PlaceData;

/**
 * One row per province, city or area name.
 */
public class SelectPlaceAdapter extends XwcBaseAdapter<PlaceData> {

    public SelectPlaceAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        if (view == null) {
            view = mLayoutInflater.inflate(R.layout.listview_item_choose, null);
        }
        TextView nameView = (TextView) view.findViewById(R.id.tv_name);
        // getItem returns Object, so the cast back to PlaceData is needed before the name can be
        // read.
        nameView.setText(((PlaceData) getItem(position)).getName());
        return view;
    }
}
