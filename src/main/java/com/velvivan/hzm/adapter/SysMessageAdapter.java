/*
 * Binds system messages to list rows that show a date, expandable content and a read or unread
 * icon. Each getView call reloads the last read id from account data, so a row counts as unread
 * only when its id is above that stored id.
 */
package com.velvivan.hzm.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.velvivan.hzm.HzmApplication;
import com.velvivan.hzm.R;
import com.velvivan.hzm.data.SysMessageData;
import com.velvivan.hzm.widgets.ExpandableTextView;

public class SysMessageAdapter extends XwcBaseAdapter<SysMessageData> {
	/**
	 * Last read id. It stays 0 until the account data holds the key, and keeps its previous value
	 * if the key is later absent.
	 */
	int lastId;

	public SysMessageAdapter(Context context) {
		super(context);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = convertView;
		ViewHolder holder;
		if (view == null || view.getTag() == null) {
			view = mLayoutInflater.inflate(R.layout.listview_item_message_sys, null);
			holder = new ViewHolder();
			holder.mIconView = (ImageView) view.findViewById(R.id.icon_notice);
			holder.mDateView = (TextView) view.findViewById(R.id.tv_date);
			holder.mMsgView = (ExpandableTextView) view.findViewById(R.id.expand_text_view);
			view.setTag(holder);
		} else {
			holder = (ViewHolder) view.getTag();
		}
		
		SysMessageData sysMessageData = (SysMessageData) getItem(position);
		if (HzmApplication.getInstance().hasAccountData("message_sys_last_id")) {
			lastId = Integer.valueOf(HzmApplication.getInstance().getAccountData("message_sys_last_id"));
		}
		// Messages newer than the last read id are shown as unread
		if (lastId > 0 && sysMessageData.getId() > lastId) {
			holder.mIconView.setImageResource(R.drawable.notice_unread);
		} else {
			holder.mIconView.setImageResource(R.drawable.notice_read);
		}
		holder.mDateView.setText(sysMessageData.getItime());
		holder.mMsgView.setText(sysMessageData.getContent());
		return view;
	}
	
	public static class ViewHolder {
		ImageView mIconView;
		TextView mDateView;
		ExpandableTextView mMsgView;
	}
}
