/*
 * Binds OrderlistNumData entries to task-category rows, each with an icon, a name, an optional
 * remark and a dot marker. Views are cached in a ViewHolder stored as the view tag. Each bind sets
 * every view's content and visibility, so recycled rows show only the current entry.
 */
package com.velvivan.hzm.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.velvivan.hzm.R;
import com.velvivan.hzm.data.OrderlistNumData;
import com.velvivan.hzm.image.ImageManager;

public class ChooseTaskCategoryAdapter extends XwcBaseAdapter<OrderlistNumData> {

	public ChooseTaskCategoryAdapter(Context context) {
		super(context);

	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		View myView = convertView;
		ViewHolder item;

		if (myView == null || myView.getTag() == null) {

			myView = mLayoutInflater.inflate(R.layout.listview_item_picktaskcategory, null);
			item = new ViewHolder();
			item.taskIconView = (ImageView) myView.findViewById(R.id.iv_taskicon);
			item.taskNameView = (TextView) myView.findViewById(R.id.tv_tasktitle);
			item.taskRemarkView = (TextView) myView.findViewById(R.id.tv_taskremark);
			item.pointView = (ImageView) myView.findViewById(R.id.iv_point);
			myView.setTag(item);

		} else {

			item = (ViewHolder) myView.getTag();

		}

		OrderlistNumData menuData = (OrderlistNumData) getItem(position);
		item.taskNameView.setText(menuData.getTask_name());
		// The dot shows only for a non-empty count other than the string "0". For example, "3"
		// shows it, while "0", "" and null hide it. The test compares strings, so "00" still shows
		// the dot.
		if (menuData.getTask_count() != null && menuData.getTask_count().length() > 0 && !menuData.getTask_count().equals("0")) {
			item.pointView.setVisibility(View.VISIBLE);
		}else {
			item.pointView.setVisibility(View.GONE);
		}

		if (menuData.getTask_remark() != null && menuData.getTask_remark().length() > 0) {
			item.taskRemarkView.setVisibility(View.VISIBLE);
			item.taskRemarkView.setText(menuData.getTask_remark());
		} else {
			item.taskRemarkView.setVisibility(View.GONE);
			// The text is cleared as well as hidden, so a recycled row holds no stale remark.
			item.taskRemarkView.setText("");
		}
		// The icon is fetched asynchronously through the shared loader. A null image path clears
		// the icon.
		if (menuData.getTask_img() != null) {
			ImageManager.asyncBitmapLoader.loadBitmap(item.taskIconView, menuData.getTask_img());
		} else {
			item.taskIconView.setTag(null);
			item.taskIconView.setImageDrawable(null);
		}

		return myView;
	}

	/**
	 * Caches the icon, name, remark and dot views found at inflation for reuse on each rebind.
	 */
	private static class ViewHolder {

		ImageView taskIconView;
		TextView taskNameView;
		TextView taskRemarkView;
		ImageView pointView;

	}

}
