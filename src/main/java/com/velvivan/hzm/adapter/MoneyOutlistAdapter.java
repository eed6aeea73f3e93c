/*
 * Binds withdrawal records to rows. The time line joins the record time with its status text, the
 * detail line joins bank name and account, and the amount and remaining balance appear as plain
 * text. A reason line appears only when the record carries a non-empty reason. The inflated
 * listview_item_moneyhistory layout supplies the status-description view that holds the reason.
 */
package com.velvivan.hzm.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.velvivan.hzm.R;
import com.velvivan.hzm.data.MoneyOutData;

public class MoneyOutlistAdapter extends XwcBaseAdapter<MoneyOutData> {

	public MoneyOutlistAdapter(Context context) {
		super(context);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		ViewHolder holder = null;
		View view = convertView;

		/*-----------------初始化ViewHolder-----------------*/
		if (view == null || view.getTag() == null) {
			view = mLayoutInflater.inflate(R.layout.listview_item_moneyhistory, null);
			holder = new ViewHolder();
			holder.mTimeView = (TextView) view.findViewById(R.id.tv_money_time);
			holder.mDetailView = (TextView) view.findViewById(R.id.tv_money_desc);
			holder.mMoneyView = (TextView) view.findViewById(R.id.tv_money);
			holder.mRestmoneyView = (TextView) view.findViewById(R.id.tv_restmoney);
			holder.mStatusView = (TextView) view.findViewById(R.id.tv_status_desc);
			view.setTag(holder);
		} else {
			holder = (ViewHolder) view.getTag();
		}

		MoneyOutData data = (MoneyOutData) getItem(position);
		
		holder.mTimeView.setText(data.getItime() + " " + data.getStatusString());
		
		// Null and empty reasons are treated alike; both branches set visibility, so a recycled
		// row never keeps an earlier record's reason.
		if (data.getReason() == null || data.getReason().length() <= 0) {
			holder.mStatusView.setVisibility(View.GONE);
		} else {
			holder.mStatusView.setText(data.getReason());
			holder.mStatusView.setVisibility(View.VISIBLE);
		}
		
		holder.mDetailView.setText(data.getBankname() + " " + data.getBankaccount());
		// Unlike the history list, the amount gets no sign prefix and no color change.
		holder.mMoneyView.setText(String.valueOf(data.getMoney()));
		holder.mRestmoneyView.setText("余额:" + String.valueOf(data.getRestmoney()));

		return view;
	}

	private static class ViewHolder {
		TextView mTimeView;
		TextView mDetailView;
		TextView mMoneyView;
		TextView mStatusView;
		TextView mRestmoneyView;
	}
}
