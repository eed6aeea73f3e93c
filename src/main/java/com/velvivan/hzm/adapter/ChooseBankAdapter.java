/*
 * Fills a picker list with the bank name strings passed to setData, one text row per name.
 */
package com.velvivan.hzm.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.velvivan.hzm.R;

/**
 * One text row per bank name.
 */
public class ChooseBankAdapter extends XwcBaseAdapter<String> {

    public ChooseBankAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        // A recycled row is reused as is, so the only work per row is setting the name text.
        if (view == null) {
            view = mLayoutInflater.inflate(R.layout.listview_item_choose, null);
        }
        TextView nameView = (TextView) view.findViewById(R.id.tv_name);
        nameView.setText((String) getItem(position));
        return view;
    }
}
