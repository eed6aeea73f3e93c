/*
 * Supplies help rows by inflating a fixed item layout; no item data is bound, so every row shows
 * the same layout content. The empty holder only marks a view as reusable through its tag.
 */
package com.velvivan.hzm.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.velvivan.hzm.R;
import com.velvivan.hzm.data.HelpData;

public class HelpListAdapter extends XwcBaseAdapter<HelpData> {
	
	public HelpListAdapter(Context context) {
		super(context);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		ViewHolder holder = null;
		View view = convertView;
		
		/*-----------------初始化ViewHolder-----------------*/
		if(view == null || view.getTag() == null) {
			view = mLayoutInflater.inflate(R.layout.listview_item_help, null);
			holder = new ViewHolder();
			view.setTag(holder);
		} else {
			holder = (ViewHolder) view.getTag();
		}
		
		return view;
	}
	
	private static class ViewHolder {
	}
}
