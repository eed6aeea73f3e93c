/*
 * Fills rows for bound buyer accounts, each with a platform icon, the buyer name, and today's
 * order counts against their limits. Platform 1 rows add browse-order counts. A ViewHolder stored
 * in the view tag lets recycled rows skip the view lookups.
 */
package com.velvivan.hzm.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.velvivan.hzm.R;
import com.velvivan.hzm.data.BindBuyerAccData;
import com.velvivan.hzm.utils.TaskDataUtil;

public class BindBuyerAccAdapter extends XwcBaseAdapter<BindBuyerAccData> {

	public BindBuyerAccAdapter(Context context) {
		super(context);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;

		// A new row is inflated only when there is no recycled view or the recycled view carries
		// no holder.
		if (convertView == null || convertView.getTag() == null) {

			convertView = mLayoutInflater.inflate(
					R.layout.listview_item_bindbuyer_acc, null);
			holder = new ViewHolder();

			holder.mIconView = (ImageView) convertView
					.findViewById(R.id.icon_plat);
			holder.mBuyerNameView = (TextView) convertView
					.findViewById(R.id.tv_buyer_name);
			holder.mBuyerNumView = (TextView) convertView
					.findViewById(R.id.tv_num);

			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		BindBuyerAccData data = (BindBuyerAccData) getItem(position);

		int plat = data.getPlat();
		// The rounded icon is picked from the platform code.
		holder.mIconView.setImageDrawable(TaskDataUtil.getPlatDrawableRound(plat));
		holder.mBuyerNameView.setText(data.getTbuser());
		// For example, daynum 2, limit 5, flow 1 and flow limit 3 give "今日已接垫付2/5单,浏览1/3单". Each
		// %d needs an integer getter, or String.format throws.
		if (plat == 1) {
			// platform 1 also shows the browse-order counts
			holder.mBuyerNumView.setText(String.format("今日已接垫付%d/%d单,浏览%d/%d单", 
					data.getDaynum(), data.getLimit_daynum(), data.getDaynum_flow(), data.getLimit_daynum_flow()));
		} else {
			// Other platforms show only the paid-order count, such as "今日已接垫付2/5单".
			holder.mBuyerNumView.setText(String.format("今日已接垫付%d/%d单", 
					data.getDaynum(), data.getLimit_daynum()));
		}

		return convertView;
	}

	/**
	 * Holds the row's icon, name and count views between binds.
	 */
	public static class ViewHolder {
		ImageView mIconView;
		TextView mBuyerNameView;
		TextView mBuyerNumView;
	}

}
