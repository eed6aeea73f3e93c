/*
 * Fills a picker list with MoneyData items. Each row shows the item's trade name followed by its
 * price as formatted by Util.doubleTrans.
 */
package com.velvivan.hzm.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.velvivan.hzm.R;
import com.velvivan.hzm.data.MoneyData;
import com.velvivan.hzm.utils.Util;

/**
 * One row per amount: its trade name and its price.
 */
public class ChooseMoneyAdapter extends XwcBaseAdapter<MoneyData> {

    public ChooseMoneyAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        if (view == null) {
            view = mLayoutInflater.inflate(R.layout.listview_item_choose, null);
        }
        MoneyData data = (MoneyData) getItem(position);
        TextView nameView = (TextView) view.findViewById(R.id.tv_name);
        // Name and price share the single tv_name view, joined by two spaces. The row layout
        // listview_item_choose has only that one text field and is shared with the other picker
        // adapters.
        nameView.setText(data.getTradename() + "  " + Util.doubleTrans(data.getPrice()));
        return view;
    }
}
