/*
 * Shows the details of a cancelled task passed as a JSON string in the "task" intent extra:
 * product image, shop name, seller and order ids, pick-up and cancel times, and the cancel reason.
 * onCreate parses the extra into TaskData once and writes it into the views. Without the extra the
 * screen closes and shows a load-failure toast.
 */
package com.velvivan.hzm.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.velvivan.hzm.R;
import com.velvivan.hzm.data.TaskData;
import com.velvivan.hzm.image.ImageLoadOptions;
import com.velvivan.hzm.utils.Util;
import com.nostra13.universalimageloader.core.ImageLoader;

public class CancelOrderDetailActivity extends BaseActivity {

	TaskData mCancelTask;
	
	private TextView mCanceReasonView;
	private TextView mCancelTimeView;
	private TextView mPickTimeView;
	private TextView mOrderidView;
	private TextView mSelleridView;

	private TextView mShopNameView;
	private ImageView mProductView;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_cancel_order_detail);
		
		mBackButton = (ImageButton) findViewById(R.id.btn_back);
		mBackButton.setOnClickListener(this);
		mTitleButton = (Button) findViewById(R.id.tv_title);
		mTitleButton.setText("已撤销任务");
		
		mCanceReasonView = (TextView) findViewById(R.id.tv_cancereason);
		mCancelTimeView = (TextView) findViewById(R.id.tv_cancetime);
		mPickTimeView = (TextView) findViewById(R.id.tv_picktime);
		mOrderidView = (TextView) findViewById(R.id.tv_orderid);
		mSelleridView = (TextView) findViewById(R.id.tv_sellerid);
		mShopNameView = (TextView) findViewById(R.id.iv_shopname);
		mProductView = (ImageView) findViewById(R.id.iv_product);
		
		// Without the extra, mCancelTask stays null and updateView is never called, so the screen
		// backs out instead.
		String str = getIntent().getStringExtra("task");
		if (str != null) {
			mCancelTask = JSON.parseObject(str, TaskData.class);
			updateView();
		} else {
			onBackPressed();
			Util.displayToastShort(getApplicationContext(), "加载失败");
		}
	}
	
	private void updateView() {
		// The image is requested only for a non-empty URL; otherwise the view keeps what the
		// layout gives it.
		if (!TextUtils.isEmpty(mCancelTask.getPic()))
			ImageLoader.getInstance().displayImage(mCancelTask.getPic(), mProductView,
				ImageLoadOptions.LOADING_OPTIONS);
		mShopNameView.setText(mCancelTask.getTbshopname());
		
		mSelleridView.setText("商家ID: " + mCancelTask.getSelluserid());
		mOrderidView.setText("订单编号: " + mCancelTask.getId());
		mPickTimeView.setText("接单时间: " + mCancelTask.getGettime());
		// The cancel time shown comes from the task's expire_time field.
		mCancelTimeView.setText("撤销时间: " + mCancelTask.getExpire_time());
		mCanceReasonView.setText("撤销原因: " + mCancelTask.getCancelremark());
	}

	
}
