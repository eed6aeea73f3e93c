/*
 * Binds balance history entries to rows showing time, remark, signed amount and remaining balance.
 * Non-negative amounts, including zero, get a leading "+" and the green color, while negative ones
 * keep their own minus sign and use light blue. The balance is shown after a fixed label.
 */
package com.velvivan.hzm.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.velvivan.hzm.R;
import com.velvivan.hzm.data.MoneyHistoryData;

public class MoneyHistoryAdapter extends XwcBaseAdapter<MoneyHistoryData> {

	public MoneyHistoryAdapter(Context context) {
		super(context);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		ViewHolder holder = null;
		View view = convertView;

		/*-----------------初始化ViewHolder-----------------*/
		if (view == null || view.getTag() == null) {
			view = mLayoutInflater.inflate(R.layout.listview_item_moneyhistory_new, null);
			holder = new ViewHolder();
			holder.mTimeView = (TextView) view.findViewById(R.id.tv_money_time);
			holder.mDetailView = (TextView) view.findViewById(R.id.tv_money_desc);
			holder.mMoneyView = (TextView) view.findViewById(R.id.tv_money);
			holder.mRestmoneyView = (TextView) view.findViewById(R.id.tv_restmoney);
			view.setTag(holder);
		} else {
			holder = (ViewHolder) view.getTag();
		}

		MoneyHistoryData data = (MoneyHistoryData) getItem(position);
		
		holder.mTimeView.setText(data.getItime());
		holder.mDetailView.setText(data.getRemark());
		// Both branches set the color, so a recycled row does not keep the previous entry's color.
		if (data.getMoney() >= 0) {
			holder.mMoneyView.setText("+" + data.getMoney());
			holder.mMoneyView.setTextColor(parent.getResources().getColor(R.color.textcolor_history_green));
		} else {
			// No prefix is added here, because the number's own string form already carries the
			// minus sign.
			holder.mMoneyView.setText("" + data.getMoney());
			holder.mMoneyView.setTextColor(parent.getResources().getColor(R.color.lightBlue));
		}
		
		holder.mRestmoneyView.setText("余额 " + String.valueOf(data.getRestmoney()));

		return view;
	}

	private static class ViewHolder {
		TextView mTimeView;
		TextView mDetailView;
		TextView mMoneyView;
		TextView mRestmoneyView;
	}
}
