/*
 * Fills appeal list rows from AppeallistNewData items: the order number, the type and reason, a
 * colored status, and the date. Rows are reused through a ViewHolder stored in each view's tag, so
 * the view lookups run only when a row is inflated.
 */
package com.velvivan.hzm.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.velvivan.hzm.R;
import com.velvivan.hzm.data.AppeallistNewData;

public class AppealListAdapter extends XwcBaseAdapter<AppeallistNewData> {

	public AppealListAdapter(Context context) {
		super(context);

	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		ViewHolder holder;

		// A recycled view is reused only if it carries a holder. Otherwise a fresh row is inflated
		// and its holder attached.
		if (convertView == null || convertView.getTag() == null) {

			convertView = mLayoutInflater.inflate(
					R.layout.listview_item_appeal_new, null);

			holder = new ViewHolder();

			holder.mTitleView = (TextView) convertView
					.findViewById(R.id.tv_title);

			holder.mDetailView = (TextView) convertView
					.findViewById(R.id.tv_detail);

			holder.mStatusView = (TextView) convertView
					.findViewById(R.id.tv_status);
			
			holder.mDateView = (TextView) convertView
					.findViewById(R.id.tv_date);

			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		// 填充数据
		AppeallistNewData appeallistNewData = (AppeallistNewData) getItem(position);
		
		holder.mTitleView.setText("订单编号:" + appeallistNewData.getOrderid());
		// For example, type X and reason Y give "[类型]X  [原因]Y", with two spaces before the reason
		// label.
		holder.mDetailView.setText("[类型]" + appeallistNewData.getAppealtype() + 
				"  [原因]" + appeallistNewData.getAppealreason());
		holder.mStatusView.setText(appeallistNewData.getStatusString());
		
		// getStatusString() must not be null here. Only the exact in-progress text gets orange,
		// and every other status gets the other color.
		if (appeallistNewData.getStatusString().equals("进行中")) {
			holder.mStatusView.setTextColor(parent.getResources().getColor(R.color.orange_normal));
		} else {
			holder.mStatusView.setTextColor(parent.getResources().getColor(R.color.textcolor_tv_bindpayaccounts));
		}
		
		// The date is shown as the raw itime string.
		holder.mDateView.setText(appeallistNewData.getItime());

		return convertView;
	}

	/**
	 * Caches the row's four text views so each bind skips findViewById.
	 */
	private static class ViewHolder {

		TextView mTitleView;// 订单编号
		TextView mDetailView;// 申诉类型和原因
		TextView mStatusView;// 申诉状态
		TextView mDateView;// 日期
		
	}

}
