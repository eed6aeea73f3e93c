/*
 * Shows the details of one task, using one product picture and no add-on products. The task id and
 * type come from the intent, and the server's order details fill a TaskTaoBaseViewModel bound to
 * the layout. After the reply, loadPic reads that view model to set visibility and load the
 * remark, product and type images. Tapping an image opens ViewPagerActivity. Buttons copy the
 * keyword and launch a client app, or open a message thread with the seller; any load failure
 * finishes the activity.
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
import com.velvivan.hzm.databinding.ActivityTaskInfoCollectionBinding;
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

public class TaskInfoCollectionActivity extends BaseActivity {

	ActivityTaskInfoCollectionBinding binding;
	TaskTaoBaseViewModel viewModel;

	/**
	 * Taken from the intent at first and replaced by the server's values after a successful reply;
	 * the type icon and the message intent read the replaced values.
	 */
	long taskID;
	int taskType;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		binding = DataBindingUtil.setContentView(this,
				R.layout.activity_task_info_collection);
		View view = binding.getRoot();
		// Needs the content view set by DataBindingUtil first, because the @OnClick methods bind
		// to views in it.
		ViewUtils.inject(this);
		// The header fields and the click handling on this are inherited from BaseActivity.
		mBackButton = (ImageButton) view.findViewById(R.id.btn_back);
		mBackButton.setOnClickListener(this);
		mChatButton = (ImageButton) view.findViewById(R.id.btn_chat);
		mChatButton.setOnClickListener(this);
		mTitleButton = (Button) view.findViewById(R.id.tv_title);

		viewModel = new TaskTaoBaseViewModel();
		binding.setViewModel(viewModel);
		// Absent extras default to 0 and are still sent in the request.
		taskID = getIntent().getLongExtra("taskID", 0);
		taskType = getIntent().getIntExtra("taskType",0);
		mTitleButton.setText(TaskDataUtil.getTaskTypeString(taskType)+ "详情");

		getTaskinfo();
	}

	private void getTaskinfo() {
		showDialog("获取信息中...","");
		OkHttpNetManager.getInstance().requestOrderBuyinfo(taskID,taskType, new StringCallback() {
			@Override
			public void onError(Call call, Exception e) {
				// Error, empty-order and failed-reply paths all end in finish(), so the screen
				// never stays open without data.
				dismissDialog();
				onHeepException(e);
				finish();
			}

			@Override
			public void onResponse(String response) {
				dismissDialog();
				final OrderbuyInfoResult result = JSON.parseObject(response, OrderbuyInfoResult.class);
				if(result.isSuccess()){
					TaskData sellTask = result.getOrderbuy();
					// Even a success flag with no order object closes the screen after a toast.
					if(sellTask == null){
						Util.displayToastShort(getBaseContext(), "获取任务详情失败，请重试");
						finish();
					}else{
						viewModel.setTaskData(sellTask);
						KeywordData keywordData = result.getOrderbuy_keyword();
						viewModel.setTaskData(sellTask);
						viewModel.setKeywordData(keywordData);
						viewModel.setmAddDatas(result.getOrderselllist_com());
						viewModel.setTuwenData(result.getOrderselllist_tw());

						// Server values replace the intent ones for later use.
						taskID = sellTask.getId();
						taskType = sellTask.getTask_type();
						// Called only after the view model is filled, because loadPic reads every
						// value from it.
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
		String remarkPicString = viewModel.getTaskData().getRemark_img();
		// An empty or null remark_img hides the remark-picture row; otherwise it is split on
		// commas into URLs.
		if (TextUtils.isEmpty(remarkPicString)) {
			binding.layoutSellerrequireinfo.linRequirepic.setVisibility(View.GONE);
		} else {
			binding.layoutSellerrequireinfo.linRequirepic.setVisibility(View.VISIBLE);

			final HashMap<Integer,ImgData> mRequirePicsMap = new HashMap<Integer, ImgData>();//如果此图片是备注图，以下是图片映射

			final String[] requirePicStrings = remarkPicString.split(",");
			// The shared listener sends the tapped view's id and the full URL array, so the viewer
			// can open at the matching map entry.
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
			// Capped at the three available views. Five URLs show three pictures, but all five
			// reach the viewer; one URL leaves the second and third views as the layout set them.
			int size = requirePicStrings.length;
			if(size>3){
				size = 3;
			}
			for (int i = 0; i < size; i++) {
				imageViewIDs[i].setVisibility(View.VISIBLE);
				// The position maps to ImgData holding the view id and the labels.
				mRequirePicsMap.put(i, new ImgData(imageViewIDs[i].getId(),"图片"+ (i+1),"商家备注"));
				ImageLoader.getInstance().displayImage(requirePicStrings[i], imageViewIDs[i], ImageLoadOptions.LOADING_OPTIONS);
				imageViewIDs[i].setOnClickListener(onClickListener);
			}
		}

		// Hidden when there is no keyword or the task is a PC task.
		if(TextUtils.isEmpty(viewModel.getKeywordData().getKeyword()) || TaskDataUtil.isPCTask(viewModel.getTaskData().getTask_type())){
			binding.layoutFindinfo.btnTaoKeyword.setVisibility(View.GONE);
		}else{
			binding.layoutFindinfo.btnTaoKeyword.setVisibility(View.VISIBLE);
		}

		// A null product URL falls back to the default file icon.
		if(viewModel.getTaskData() == null || viewModel.getTaskData().getPic() == null){
			binding.layoutBaseinfo.ivProduct.setImageResource(R.drawable.icon_file_default);
		}else{
			ImageLoader.getInstance().displayImage(viewModel.getTaskData().getPic(),binding.layoutBaseinfo.ivProduct, ImageLoadOptions.LOADING_OPTIONS);
		}

		// The icon reflects the task type returned by the server.
		binding.layoutBaseinfo.ivTasktype.setImageDrawable(TaskDataUtil.getTaskTypeDrawable(taskType));
	}

	/**
	 * Only the main product image is bound here, so the viewer always gets one entry keyed 0 and
	 * one URL.
	 */
	@OnClick({R.id.iv_product})
	public void loadProductBigPicClick(View v){
		HashMap<Integer,ImgData> mProductDatas = new HashMap<Integer, ImgData>();
		String picUrl = viewModel.getTaskData().getPic();
		mProductDatas.put(0, new ImgData(v.getId(),"商品图片","操作任务"));
		Intent intent = new Intent(getApplicationContext(),ViewPagerActivity.class);
		intent.putExtra("imgdatas", mProductDatas);
		intent.putExtra("currentPositionId", v.getId());
		intent.putExtra("urls",new String[]{picUrl});
		startActivity(intent);
	}

	@OnClick({R.id.btn_taokeyword})
	public void goAPPClientClick(View v){
		// The keyword is copied first so it can be pasted once the client app opens.
		Util.clipString(getBaseContext(),viewModel.getKeywordData().getKeyword());
		Util.displayToastShort(getBaseContext(), "关键词已复制");
		TaskDataUtil.startAPPClientAndToast(getApplicationContext(), viewModel.getTaskData());
	}

	@OnClick(R.id.tv_nametobuyerlist)
	public void goConnectActivityClick(View v){
		Intent intent = new Intent(getApplicationContext(), MessageDetailActivity.class);
		intent.putExtra("bid", taskID);
		// key_userid must parse as an int, because Integer.parseInt throws on any other text;
		// r_userid is the seller of the loaded task.
		intent.putExtra("s_userid",Integer.parseInt(HzmApplication.getInstance().getAccountData("key_userid")));
		intent.putExtra("r_userid", viewModel.getTaskData().getSelluserid());
		intent.putExtra("tasktype",viewModel.getTaskData().getTask_type());
		startActivity(intent);
	}

}
