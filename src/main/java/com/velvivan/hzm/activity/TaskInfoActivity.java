/*
 * Shows the details of one task and its product picture. It reads a task id and type from the
 * launching intent, requests the order details from the server, and fills a TaskTaoBaseViewModel
 * bound to the layout. When the reply arrives, loadPic reads that view model to set visibility and
 * start image loads, so it runs only after the view model is filled. Tapping an image opens
 * ViewPagerActivity with a label map and a URL array. Other buttons copy the search keyword and
 * launch a client app, or open a message thread with the seller; a failed load closes the screen.
 */
package com.velvivan.hzm.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;

import com.alibaba.fastjson.JSON;
import com.velvivan.hzm.HzmApplication;
import com.velvivan.hzm.R;
import com.velvivan.hzm.data.ImgData;
import com.velvivan.hzm.data.KeywordData;
import com.velvivan.hzm.data.OrderbuyInfoResult;
import com.velvivan.hzm.data.TaskData;
import com.velvivan.hzm.databinding.ActivityTaskInfoBinding;
import com.velvivan.hzm.image.ImageLoadOptions;
import com.velvivan.hzm.network.OkHttpNetManager;
import com.velvivan.hzm.utils.TaskDataUtil;
import com.velvivan.hzm.utils.Util;
import com.velvivan.hzm.viewmodel.TaskTaoBaseViewModel;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;

import okhttp3.Call;

public class TaskInfoActivity extends BaseActivity {

	ActivityTaskInfoBinding binding;
	TaskTaoBaseViewModel viewModel;

	/**
	 * These start as the intent extras and are replaced by the server's values after a successful
	 * load, which the message intent and the type icon then read.
	 */
	long taskID;
	int taskType;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		binding = DataBindingUtil.setContentView(this,
				R.layout.activity_task_info);
		View view = binding.getRoot();
		// Runs after the data-binding content view is set, because the @OnClick handlers below are
		// attached to views found in that content view.
		ViewUtils.inject(this);
		// The header button fields, and the click handling passed in as this, come from
		// BaseActivity.
		mBackButton = (ImageButton) view.findViewById(R.id.btn_back);
		mBackButton.setOnClickListener(this);
		mChatButton = (ImageButton) view.findViewById(R.id.btn_chat);
		mChatButton.setOnClickListener(this);
		mTitleButton = (Button) view.findViewById(R.id.tv_title);

		viewModel = new TaskTaoBaseViewModel();
		binding.setViewModel(viewModel);
		// Missing extras give id 0 and type 0, and these are sent to the server unchanged.
		taskID = getIntent().getLongExtra("taskID", 0);
		taskType = getIntent().getIntExtra("taskType",0);
		mTitleButton.setText(TaskDataUtil.getTaskTypeString(taskType)+ "详情");

		getTaskinfo();
	}

	private void getTaskinfo() {
		// Both callbacks dismiss this dialog before doing anything else, so it does not stay up
		// after the request ends.
		showDialog("获取信息中...","");
		OkHttpNetManager.getInstance().requestOrderBuyinfo(taskID,taskType, new StringCallback() {
			@Override
			public void onError(Call call, Exception e) {
				dismissDialog();
				onHeepException(e);
				finish();
			}

			@Override
			public void onResponse(String response) {
				dismissDialog();
				final OrderbuyInfoResult result = JSON.parseObject(response, OrderbuyInfoResult.class);
				// A successful reply without an order object is handled like a failure: a toast,
				// then the screen closes.
				if(result.isSuccess()){
					TaskData sellTask = result.getOrderbuy();
					if(sellTask == null){
						Util.displayToastShort(getBaseContext(), "获取任务详情失败，请重试");
						finish();
					}else{
						viewModel.setTaskData(sellTask);
						KeywordData keywordData = result.getOrderbuy_keyword();
						viewModel.setKeywordData(keywordData);
						viewModel.setmAddDatas(result.getOrderselllist_com());
						viewModel.setTuwenData(result.getOrderselllist_tw());
						viewModel.setSkuDatas(result.getSku());

						// The intent values are replaced by the server's, so later taps and the
						// type icon use the task as returned.
						taskID = sellTask.getId();
						taskType = sellTask.getTask_type();
						// Must follow the view-model setters above, because loadPic takes all its
						// data from the view model.
						loadPic();
					}
				}else{
					onHttpError(result);
					finish();
				}
			}
		});
	}

	private void loadPic(){
		// remark_img holds comma-separated image URLs; an empty or null value hides the whole
		// remark-picture row.
		String remarkPicString = viewModel.getTaskData().getRemark_img();
		if (TextUtils.isEmpty(remarkPicString)) {
			binding.layoutSellerrequireinfo.linRequirepic.setVisibility(View.GONE);
		} else {
			binding.layoutSellerrequireinfo.linRequirepic.setVisibility(View.VISIBLE);

			final HashMap<Integer,ImgData> mRequirePicsMap = new HashMap<Integer, ImgData>();//如果此图片是备注图，以下是图片映射

			final String[] requirePicStrings = remarkPicString.split(",");
			// One listener serves all remark views. It passes the tapped view's id so the viewer
			// can match an ImgData entry in the map, which the loop below fills before any tap can
			// happen.
			View.OnClickListener onClickListener = new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					Intent intent = new Intent(getApplicationContext(),ViewPagerActivity.class);
					intent.putExtra("imgdatas", mRequirePicsMap);
					intent.putExtra("currentPositionId", v.getId());
					intent.putExtra("urls", requirePicStrings);
					startActivity(intent);
				}
			};
			ImageView[] imageViewIDs = new ImageView[]{
					binding.layoutSellerrequireinfo.ivRequire1,
					binding.layoutSellerrequireinfo.ivRequire2,
					binding.layoutSellerrequireinfo.ivRequire3
			};
			// Only three views exist, so at most three are shown. For example, "a,b,c,d" gives 4,
			// which is capped to 3, yet the viewer still receives all four URLs. With "a,b" the
			// third view keeps its layout visibility.
			int size = requirePicStrings.length;
			if(size>3){
				size = 3;
			}
			for (int i = 0; i < size; i++) {
				imageViewIDs[i].setVisibility(View.VISIBLE);
				// The key is the position, and the value carries the view id and the labels for
				// that image.
				mRequirePicsMap.put(i, new ImgData(imageViewIDs[i].getId(),"图片"+ (i+1),"商家备注"));
				ImageLoader.getInstance().displayImage(requirePicStrings[i], imageViewIDs[i], ImageLoadOptions.LOADING_OPTIONS);
				imageViewIDs[i].setOnClickListener(onClickListener);
			}
		}

		// The copy-keyword button shows only when a keyword exists and the task is not a PC task.
		if(TextUtils.isEmpty(viewModel.getKeywordData().getKeyword()) || TaskDataUtil.isPCTask(viewModel.getTaskData().getTask_type())){
			binding.layoutFindinfo.btnTaoKeyword.setVisibility(View.GONE);
		}else{
			binding.layoutFindinfo.btnTaoKeyword.setVisibility(View.VISIBLE);
		}

		if(viewModel.getTaskData() == null || viewModel.getTaskData().getPic() == null){
			binding.layoutBaseinfo.ivProduct.setImageResource(R.drawable.icon_file_default);
		}else{
			ImageLoader.getInstance().displayImage(viewModel.getTaskData().getPic(),binding.layoutBaseinfo.ivProduct, ImageLoadOptions.LOADING_OPTIONS);
		}

		// Add-on product images load only for slots the view model reports as visible, taken from
		// the list given to setmAddDatas.
		if(viewModel.getComShop1Visibility() == View.VISIBLE){
			ImageLoader.getInstance().displayImage(viewModel.getmAddDatas().get(0).getPic(),binding.layoutBaseinfo.ivCom1product, ImageLoadOptions.LOADING_OPTIONS);
		}
		if(viewModel.getComShop2Visibility() == View.VISIBLE){
			ImageLoader.getInstance().displayImage(viewModel.getmAddDatas().get(1).getPic(),binding.layoutBaseinfo.ivCom2product, ImageLoadOptions.LOADING_OPTIONS);
		}

		// Uses taskType as replaced by the server reply.
		binding.layoutBaseinfo.ivTasktype.setImageDrawable(TaskDataUtil.getTaskTypeDrawable(taskType));
	}

	/**
	 * Opens the viewer with a one-entry map and a single URL for the tapped image. The final else
	 * covers iv_com2product, the only remaining bound id.
	 */
	@OnClick({R.id.iv_product,R.id.iv_com1product,R.id.iv_com2product})
	public void loadProductBigPicClick(View v){
		HashMap<Integer,ImgData> mProductDatas = new HashMap<Integer, ImgData>();
		String picUrl;
		if(v.getId() == R.id.iv_product){
			picUrl = viewModel.getTaskData().getPic();
			mProductDatas.put(0, new ImgData(v.getId(),"商品图片","操作任务"));
		}else if(v.getId() == R.id.iv_com1product){
			picUrl = viewModel.getmAddDatas().get(0).getPic();
			mProductDatas.put(0, new ImgData(v.getId(),"附加商品图片1","操作任务"));
		}else {
			picUrl = viewModel.getmAddDatas().get(1).getPic();
			mProductDatas.put(0, new ImgData(v.getId(),"附加商品图片2","操作任务"));
		}

		Intent intent = new Intent(getApplicationContext(),ViewPagerActivity.class);
		intent.putExtra("imgdatas", mProductDatas);
		intent.putExtra("currentPositionId", v.getId());
		intent.putExtra("urls",new String[]{picUrl});
		startActivity(intent);
	}

	/**
	 * The keyword goes to the clipboard before the client app starts, so it can be pasted there.
	 */
	@OnClick({R.id.btn_taokeyword})
	public void goAPPClientClick(View v){
		Util.clipString(getBaseContext(),viewModel.getKeywordData().getKeyword());
		Util.displayToastShort(getBaseContext(), "关键词已复制");
		TaskDataUtil.startAPPClientAndToast(getApplicationContext(), viewModel.getTaskData());
	}

	@OnClick(R.id.tv_nametobuyerlist)
	public void goConnectActivityClick(View v){
		Intent intent = new Intent(getApplicationContext(), MessageDetailActivity.class);
		intent.putExtra("bid", taskID);
		// The stored key_userid must be a decimal integer string, because Integer.parseInt throws
		// otherwise; bid is the task id returned by the server.
		intent.putExtra("s_userid",Integer.parseInt(HzmApplication.getInstance().getAccountData("key_userid")));
		intent.putExtra("r_userid", viewModel.getTaskData().getSelluserid());
		intent.putExtra("tasktype",viewModel.getTaskData().getTask_type());
		startActivity(intent);
	}

}
