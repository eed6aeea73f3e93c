/*
 * Fills each row of a list of NewHandData items with an icon, the task name, the score reward and
 * a done/not-done label. Rows are reused through a ViewHolder stored as the view tag.
 */
package com.velvivan.hzm.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.velvivan.hzm.R;
import com.velvivan.hzm.data.NewHandData;
import com.velvivan.hzm.image.ImageManager;

public class NewHandAdapter extends XwcBaseAdapter<NewHandData> {
	public NewHandAdapter(Context context) {
		super(context);
	}

	public static class ViewHolder {
		ImageView mIconView;
		TextView mTitleVIew, mMoneyView, mDetailView;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		View rootView;
		ViewHolder holder;

		if (convertView != null && (convertView.getTag() != null)) {
			rootView = convertView;
			holder = (ViewHolder) convertView.getTag();
		} else {
			holder = new ViewHolder();
			rootView = mLayoutInflater.inflate(R.layout.listview_item_newhandtask, null);

			holder.mIconView = (ImageView) rootView.findViewById(R.id.iv_icon);
			holder.mTitleVIew = (TextView) rootView.findViewById(R.id.tv_title);
			holder.mMoneyView = (TextView) rootView.findViewById(R.id.tv_money);
			holder.mDetailView = (TextView) rootView.findViewById(R.id.taskdetail);

			rootView.setTag(holder);
		}

		final NewHandData data = (NewHandData) getItem(position);
		// The icon goes through ImageManager's shared asyncBitmapLoader, which is given the target
		// view and the task's image value.
		ImageManager.asyncBitmapLoader.loadBitmap(holder.mIconView, data.getTaskimg());
		holder.mTitleVIew.setText(data.getTaskname());
		// The score is placed between fixed text; a score of 5, for example, reads 奖励5分.
		holder.mMoneyView.setText("奖励" + data.getScore()+"分");
		// Status 0 shows 未完成 in green and status 1 shows 已完成 in grey. Any other status leaves the
		// recycled row's label and colour unchanged.
		if (data.getStatus() == 0) {
			holder.mDetailView.setText("未完成");
			holder.mDetailView.setTextColor(parent.getResources().getColor(
					R.color.newhandlist_textcolor_green));
		} else if (data.getStatus() == 1) {
			holder.mDetailView.setText("已完成");
			holder.mDetailView.setTextColor(parent.getResources().getColor(
					R.color.newhandlist_textcolor_gray));
		}

		return rootView;
	}
}
