/*
 * Binds TaskData items to rows listing cancelled orders: shop name, order id, cancel time, cancel
 * reason and a product image. Row views are found once per inflation and cached in a ViewHolder
 * kept as the view tag. Every bind rewrites all five views, so recycled rows carry nothing over.
 */
package com.velvivan.hzm.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.velvivan.hzm.R;
import com.velvivan.hzm.data.TaskData;
import com.velvivan.hzm.image.ImageLoadOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * CancelOrder ListItem
 */
public class CancelOrderAdapter extends XwcBaseAdapter<TaskData> {

	public CancelOrderAdapter(Context context) {
		super(context);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		View myView = convertView;
		TaskData taskData = (TaskData) getItem(position);
		ViewHolder holder;
		// A recycled view without a holder tag is replaced by a fresh inflation rather than
		// reused.
		if (myView == null || myView.getTag() == null) {

			myView = mLayoutInflater.inflate(R.layout.listview_item_cancelorder, null);
			holder = new ViewHolder();
			holder.mShopNameView = (TextView) myView.findViewById(R.id.iv_shopname);
			holder.mOrderIdView = (TextView) myView.findViewById(R.id.tv_orderid);
			holder.mCancelTimeView = (TextView) myView.findViewById(R.id.tv_canceltime);
			holder.mProductView = (ImageView) myView.findViewById(R.id.iv_product);
			holder.mCancelType = (TextView) myView.findViewById(R.id.tv_canceltype);
			myView.setTag(holder);

		} else {
			holder = (ViewHolder) myView.getTag();

		}

		// The product image loads only for a non-empty URL. Otherwise any pending load is
		// cancelled and the ImageView is cleared.
		if (!TextUtils.isEmpty(taskData.getPic())) {
			ImageLoader.getInstance().displayImage(taskData.getPic(), holder.mProductView, ImageLoadOptions.LOADING_OPTIONS);
		} else {
			ImageLoader.getInstance().cancelDisplayTask(holder.mProductView);
			holder.mProductView.setImageDrawable(null);
		}
		holder.mShopNameView.setText(taskData.getTbshopname());
		holder.mOrderIdView.setText("订单编号: " + taskData.getId());
		// The cancel time shown is the task's getExpire_time() value, with a label in front.
		holder.mCancelTimeView.setText("撤销时间: " + taskData.getExpire_time());
		holder.mCancelType.setText("撤销原因: " + taskData.getCancelremark());

		return myView;		
	}

	/**
	 * Holds the five child views looked up at inflation so that rebinding skips findViewById.
	 */
	private static class ViewHolder {
		TextView mShopNameView;

		TextView mOrderIdView;

		TextView mCancelTimeView;

		ImageView mProductView;

		TextView mCancelType;
	}

}
