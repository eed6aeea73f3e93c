/*
 * Shows one buyer order task and lets the user act on it. onCreate reads the task id and type from
 * the intent and calls getTaskinfo, which fills the view model and calls updateView. updateView
 * builds the step-1 and step-2 screenshot grids, the position maps and mAllImgMap, then loads the
 * stored screenshot URLs. A long press (or the taskimg_change broadcast) starts pickOnePhoto with
 * the view id as request code, and onActivityResult resizes the chosen picture before uploadImg
 * stores it and posts the changed URL lists. Broadcasts and buttons reload the task or open the
 * chat, appeal, cancel and comment screens.
 */
package com.velvivan.hzm.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.velvivan.hzm.HzmApplication;
import com.velvivan.hzm.R;
import com.velvivan.hzm.data.AddData;
import com.velvivan.hzm.data.BaseResult;
import com.velvivan.hzm.data.ImageData;
import com.velvivan.hzm.data.ImgData;
import com.velvivan.hzm.data.OrderbuyInfoResult;
import com.velvivan.hzm.data.TaskData;
import com.velvivan.hzm.data.TuwenData;
import com.velvivan.hzm.data.WenziData;
import com.velvivan.hzm.databinding.ActivityTaskDetailPayBackBinding;
import com.velvivan.hzm.image.ImageLoadOptions;
import com.velvivan.hzm.network.OkHttpNetManager;
import com.velvivan.hzm.utils.TaskDataUtil;
import com.velvivan.hzm.utils.UpTokenHelper;
import com.velvivan.hzm.utils.UploadUtil;
import com.velvivan.hzm.utils.Util;
import com.velvivan.hzm.viewmodel.TaskDetailPayViewModel;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;
import com.zhy.http.okhttp.callback.Callback;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

import org.json.JSONObject;

public class TaskDetailPayBackActivity extends BaseActivity implements View.OnLongClickListener {

	/**
	 * Bound to the layout in onCreate and given the task and add-on data after each load; its
	 * timer is stopped in onDestroy.
	 */
	TaskDetailPayViewModel mViewModel;
	ActivityTaskDetailPayBackBinding  mBinding;
	TaskData mTask;
	TuwenData mTuwen;
	WenziData mWenzi;
	/**
	 * Add-on products from the last load; updateView reads at most the first two to pick the
	 * step-1 layout.
	 */
	private List<AddData> mAddDatas;
	
	/**
	 * View ids of the step-1 image views, rebuilt by updateView from the base array plus the
	 * add-on arrays; the view at index i shows the i-th URL of itemimgs1.
	 */
	int[] idStep1Array;
	/**
	 * Maps a step-1 view id to its index in mImgUris1, so uploadImg knows which entry a new upload
	 * replaces.
	 */
	private HashMap<Integer,Integer> mStep1ImgPosition;
    /**
     * Step-1 URLs split from itemimgs1; uploadImg replaces entries in place and sends the array
     * back as a comma list.
     */
    private String[] mImgUris1;
    int[] idStep2Array;
    private HashMap<Integer,Integer> mStep2ImgPosition;
    private String[] mImgUris2;
    /**
     * Step-5 URLs from msgimg; holds one or two entries and is passed as "urls" to the large-image
     * viewer.
     */
    private String[] mStep5Imgs;
	
	private long mTaskID;
	/**
	 * Preview entries keyed by position in mAllImgUris: step-1 views first, then the two step-2
	 * views, each with its view id and two labels.
	 */
	HashMap<Integer, ImgData> mAllImgMap;
	/**
	 * Step-1 URLs followed by step-2 URLs, so the index of a URL matches its key in mAllImgMap.
	 */
	private String[] mAllImgUris;
	UpTokenHelper upTokenHelper;
	/**
	 * Status copied in updateView; 0 blocks previews, 1 allows image replacement, 4 or above
	 * enables step-5 previews.
	 */
	int mTaskStatus;
	
	int mTaskType;
    /**
     * Stays 0 here; it filters status broadcasts and is sent with the cancel and update requests.
     */
    int isflow =0;
    /**
     * Passed to UpTokenHelper when it is created.
     */
    int mPlat = 1;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mBinding = DataBindingUtil.setContentView(this, R.layout.activity_task_detail_pay_back);
		ViewUtils.inject(this);
		upTokenHelper = new UpTokenHelper(this, mPlat);
		
		mBackButton = (ImageButton) findViewById(R.id.btn_back);
		mBackButton.setOnClickListener(this);
		mChatButton = (ImageButton) findViewById(R.id.btn_chat);
		mChatButton.setOnClickListener(this);
		mTitleButton = (Button) findViewById(R.id.tv_title); 
		
		mViewModel = new TaskDetailPayViewModel();
		mBinding.setViewModel(mViewModel);
		
		mAllImgMap = new HashMap<Integer, ImgData>();
		
		mStep1ImgPosition = new HashMap<Integer, Integer>();
		mStep2ImgPosition = new HashMap<Integer, Integer>();
		
		// Both extras default to 0 when missing, and that value is then used in the request.
		mTaskType = getIntent().getIntExtra("taskType", 0);
		mTaskID = getIntent().getLongExtra("id", 0);
		mTitleButton.setText(TaskDataUtil.getTaskTypeString(mTaskType));
		getTaskinfo();
	}
	
	@Override
	public void onReceive(Context context, Intent data) {
		super.onReceive(context, data);
		
	    if (data.getAction().equals("com.velvivan.hzm.event_task_status_changed")) {
	       if (data.hasExtra("isflow") && data.getIntExtra("isflow",-1) != isflow) return;
	    	int status = data.getIntExtra("status",-1);
	    	// 25 is the status broadcast after this task was cancelled
	    	if(status!=25){
	    		mBinding.btnTaskAction1.setEnabled(false);
	    		mBinding.btnTaskAction2.setEnabled(false);
	    		mBinding.btnTaskAction3.setEnabled(false);
	    		getTaskinfo();
	    	}
	    }
	    
	    if (data.getAction().equals("com.velvivan.hzm.event_taskimg_change")){
	    	// Lets another screen request a new picture for a given image view.
	    	int viewid = data.getExtras().getInt("viewid");
	    	pickOnePhoto(viewid);
	    }
	}
	
    /**
     * Shows a progress dialog and loads the order, its text and image data and the add-ons. On a
     * network error, a failed result or a missing order, the screen is closed with onBackPressed.
     */
    private void getTaskinfo() {
    	super.showDialog("获取任务详情", "");
    	OkHttpNetManager.getInstance().requestOrderBuyinfo(mTaskID,mTaskType, new StringCallback()
        {
            @Override
            public void onError(Call call, Exception error)
            {
            	dismissDialog();
            	onHeepException(error);
            	onBackPressed();
            }
 
            @Override
            public void onResponse(String response)
            {
            	dismissDialog();
            	// The whole response is parsed before success is checked; the order object alone
            	// decides whether the view can be built.
            	OrderbuyInfoResult result = JSON.parseObject(response, OrderbuyInfoResult.class);
        		if(result.isSuccess()){
        			mTask = result.getOrderbuy();
        			mTuwen = result.getOrderselllist_tw();
        			mWenzi = result.getOrderselllist_wz();
        			mAddDatas = result.getOrderselllist_com();
        			if(mTask == null){
        				Util.displayToastShort(getApplicationContext(), "任务详情获取失败");
        				onBackPressed ();
        			}else{
        				mViewModel.setTaskData(mTask);
        				mViewModel.setmAddDatas(mAddDatas);
        				updateView();
        			}
        		}else{
        			onHttpError(result);
        			onBackPressed ();
        		}
            }
        });
    }

	/**
	 * Clears both grids and rebuilds them on every load, so a reload does not add duplicate views.
	 */
	private void updateView() {
		mBinding.gridLayoutStep1.removeAllViews();
		mBinding.gridLayoutStep2.removeAllViews();
		// Spreads a fixed 220dp across the grid's columns; with 3 columns each cell is about 73dp
		// wide.
		int widthStep1 = Util.dp2px(getApplicationContext(), 220) / mBinding.gridLayoutStep1.getColumnCount();

		int[] idStep1ArrayNoadd = getResources().getIntArray(R.array.uploadImageViewID_payback_step1_noadd);
		int[] idStep1ArrayAdd1 = getResources().getIntArray(R.array.uploadImageViewID_payback_step1_add1);
		int[] idStep1ArrayAdd2 = getResources().getIntArray(R.array.uploadImageViewID_payback_step1_add2);
		idStep2Array = getResources().getIntArray(R.array.uploadImageViewID_payback_step2);
		
		int widthStep2 = Util.dp2px(getApplicationContext(), 220) / mBinding.gridLayoutStep2.getColumnCount();
		
		// The first three step-1 entries always describe the main product. The keys after them
		// depend on how many add-ons there are.
		idStep1Array = idStep1ArrayNoadd;
		mAllImgMap.put(0, new ImgData(idStep1Array[0],"搜索结果","浏览店铺"));
		mAllImgMap.put(1, new ImgData(idStep1Array[1],"目标商品头部","浏览店铺"));
		mAllImgMap.put(2, new ImgData(idStep1Array[2],"目标商品尾部","浏览店铺"));
		ImageLoader.getInstance().displayImage(mTask.getPic(), mBinding.ivProduct, ImageLoadOptions.LOADING_OPTIONS);
		
		mTaskStatus = mTask.getStatus();
		// With one add-on, idStep1Array holds five ids, keys 3 and 4 are its two pictures, and
		// keys 5 and 6 are the step-2 views. With none, the step-2 views take keys 3 and 4.
		if(mAddDatas !=null && mAddDatas.size()!=0){
			AddData myAddData1 = mAddDatas.get(0);
			ImageLoader.getInstance().displayImage(myAddData1.getPic(), mBinding.ivCom1product, ImageLoadOptions.LOADING_OPTIONS);
			idStep1Array = Util.arrayConcat(idStep1Array, idStep1ArrayAdd1);
			// Only a size of exactly 2 adds the second add-on's ids and keys, giving seven step-1
			// entries and step-2 at keys 7 and 8.
			if(mAddDatas.size()==2){
				AddData myAddData2 = mAddDatas.get(1);
				ImageLoader.getInstance().displayImage(myAddData2.getPic(), mBinding.ivCom2product, ImageLoadOptions.LOADING_OPTIONS);
				idStep1Array = Util.arrayConcat(idStep1Array, idStep1ArrayAdd2);
				mAllImgMap.put(3, new ImgData(idStep1Array[3],"附加商品1头部","浏览店铺"));
				mAllImgMap.put(4, new ImgData(idStep1Array[4],"附加商品1尾部","浏览店铺"));
				mAllImgMap.put(5, new ImgData(idStep1Array[5],"附加商品2头部","浏览店铺"));
				mAllImgMap.put(6, new ImgData(idStep1Array[6],"附加商品2尾部","浏览店铺"));
				mAllImgMap.put(7, new ImgData(idStep2Array[0],"聊天","聊天下单支付"));
				mAllImgMap.put(8, new ImgData(idStep2Array[1],"下单支付","聊天下单支付"));
			}else{
				mAllImgMap.put(3, new ImgData(idStep1Array[3],"附加商品1头部","浏览店铺"));
				mAllImgMap.put(4, new ImgData(idStep1Array[4],"附加商品1尾部","浏览店铺"));
				mAllImgMap.put(5, new ImgData(idStep2Array[0],"聊天","聊天下单支付"));
				mAllImgMap.put(6, new ImgData(idStep2Array[1],"下单支付","聊天下单支付"));
			}
		}else{
			mAllImgMap.put(3, new ImgData(idStep2Array[0],"聊天","聊天下单支付"));
			mAllImgMap.put(4, new ImgData(idStep2Array[1],"下单支付","聊天下单支付"));
		} 
		// Each grid is filled with image views for its ids, and its id-to-index map is then
		// recorded for uploadImg.
		UploadUtil.createGridLayoutItemWithRightGravity(this, mBinding.gridLayoutStep1, widthStep1, idStep1Array);
		UploadUtil.putViewPositionToMap(mStep1ImgPosition, idStep1Array);
		UploadUtil.createGridLayoutItemWithRightGravity(this, mBinding.gridLayoutStep2, widthStep2, idStep2Array);
		UploadUtil.putViewPositionToMap(mStep2ImgPosition, idStep2Array);
		// Stored screenshots load only at status 1 or above, and step-5 pictures only at status 4
		// or above.
		if(mTask.getStatus()>=1){
			loadStep2Pic();
		}
		if(mTask.getStatus()>=4){
			loadStep5Pic();
		}
	}

	/**
	 * msgimg is split on commas. For "a,b", a goes to the message view and b to the express view;
	 * without a comma, the whole string fills the message view.
	 */
	private void loadStep5Pic() {
		String step5img = mTask.getMsgimg();
		if(step5img.contains(",")){
			mStep5Imgs = step5img.split(",");
			ImageLoader.getInstance().displayImage(mStep5Imgs[0], mBinding.ivStep5msg, ImageLoadOptions.LOADING_OPTIONS);
			ImageLoader.getInstance().displayImage(mStep5Imgs[1], mBinding.ivStep5imgExpress, ImageLoadOptions.LOADING_OPTIONS);
		}else{
			mStep5Imgs = new String[1];
			mStep5Imgs[0] = step5img;
			ImageLoader.getInstance().displayImage(step5img, mBinding.ivStep5msg, ImageLoadOptions.LOADING_OPTIONS);
		}
	}

	/**
	 * Shows the saved URLs in the grid views in index order and then rebuilds mAllImgUris from the
	 * same two strings.
	 */
	private void loadStep2Pic() {
		try {
			if(!TextUtils.isEmpty(mTask.getItemimgs1())){
				mImgUris1 = mTask.getItemimgs1().split(",");
				// A list shorter than the step-1 views leaves the remaining views empty.
				for(int i=0;i<idStep1Array.length && i<mImgUris1.length;i++){
					ImageView iv = (ImageView) mBinding.gridLayoutStep1.findViewById(idStep1Array[i]);
					ImageLoader.getInstance().displayImage(mImgUris1[i] , iv, ImageLoadOptions.LOADING_OPTIONS);
				}
			}
			if(!TextUtils.isEmpty(mTask.getItemimgs2())){
				mImgUris2 = mTask.getItemimgs2().split(",");
				for(int i=0;i<idStep2Array.length;i++){
					ImageView iv = (ImageView) mBinding.gridLayoutStep2.findViewById(idStep2Array[i]);
					ImageLoader.getInstance().displayImage(mImgUris2[i] , iv, ImageLoadOptions.LOADING_OPTIONS);
				}
			}
		}catch (Exception e){
			e.printStackTrace();
		}
		// Joining both strings before splitting keeps step-1 URLs first, matching the key order of
		// mAllImgMap.
		mAllImgUris = (mTask.getItemimgs1() + "," + mTask.getItemimgs2())
				.split(",");
	}
	
	@OnClick(R.id.btn_task_chat)
	public void goConnectActivityClick(View view){
		if(mTask.getStatus()!= 5){
			Intent intent = new Intent(getApplicationContext(),MessageDetailActivity.class);
			intent.putExtra("bid",mTask.getId());
			// The current user id is stored as a string and parsed to int for the chat screen.
			intent.putExtra("s_userid",Integer.parseInt(HzmApplication.getInstance().getAccountData("key_userid")));
			intent.putExtra("r_userid",mTask.getSelluserid());
			intent.putExtra("tasktype",mTask.getTask_type());
			startActivity(intent);
		} else{
			Util.displayToastShort(getApplicationContext(), "订单已完成，无法联系卖家");
		}
	}
	
	@OnClick(R.id.btn_task_action1)
	public void action1ButtonClick(View view){
		Intent intent = TaskDataUtil.getTaskTaoIntent(getApplicationContext(), mTask.getTask_type(), mTask.getId(), 1);
    	intent.putExtra("taskID", mTask.getId());
    	intent.putExtra("taskType", mTask.getTask_type());
		startActivity(intent);
	}
	
	@OnClick(R.id.btn_task_action2)
	public void action2ButtonClick(View view){
		Intent intent = new Intent(getApplicationContext(), AppealAddActivity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.putExtra("task", JSON.toJSONString(mTask));
        startActivity(intent);
	}
	
	@OnClick(R.id.btn_task_action3)
	public void action3ButtonClick(View view){
		goCancelTaskActivity();
	}
	
	/**
	 * The cancel screen gets the task id, isflow and the accept time; a successful cancel there is
	 * reported back through the status broadcast.
	 */
	private void goCancelTaskActivity() {
		Intent intent = new Intent(getApplicationContext(), CancelTaskActivity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.putExtra("taskId", mTask.getId());
		intent.putExtra("isFlow", isflow);
		intent.putExtra("getTime", mTask.getGettime());
		startActivity(intent);
	}
	
	@OnClick(R.id.btn_viewtask)
	public void goTaskInfoActivityClick(View view){
		Intent intent = TaskDataUtil.getTaskInfoIntent(getApplicationContext(),mTask.getTask_type(), mTask.getId(),1);
		startActivity(intent);
	}
	
	@OnClick(R.id.btn_hurrymoney)
	public void hurryMoneyClick(View view){
		doHurryMoney();
	}
	
	@OnClick(R.id.tv_go_comment)
	public void goCommentActivity(View view){
		if(mTask.getStatus()==3){
			showGoToCommitAlert();
		}else{
			goCommentActivityOnlyShow();
		}
	}
	
	@OnClick({R.id.iv_step5imgtag_msg,R.id.iv_step5imgtag_express})
	public void showBigStep5Pic(View view){
		if(mTaskStatus>=4){
			Intent intent = new Intent(getApplicationContext(), ViewPagerActivity.class);
			HashMap<Integer, ImgData> mStep5ImgDatas = new HashMap<Integer, ImgData>();
			mStep5ImgDatas.put(0, new ImgData(R.id.iv_step5msg,"评价截图","收货好评"));
			mStep5ImgDatas.put(1, new ImgData(R.id.iv_step5img_express,"物流截图","收货好评"));
			intent.putExtra("imgdatas", mStep5ImgDatas);
			intent.putExtra("currentPositionId", view.getId());
			intent.putExtra("urls", mStep5Imgs);
			startActivity(intent);
		}
	}
	
	@Override
	public void onClick(View v) {
		super.onClick(v);
		if (v instanceof ImageView && v.getId()!=R.id.btn_back &&v.getId()!=R.id.btn_chat && mTaskStatus!=0 &&
				v.getId() !=R.id.iv_step5msg && v.getId()!=R.id.iv_step5img_express){
			Intent intent = new Intent(getApplicationContext(), ViewPagerActivity.class);
			intent.putExtra("currentPositionId", v.getId());
			intent.putExtra("imgdatas", mAllImgMap);
			intent.putExtra("urls", mAllImgUris);
			// The viewer may replace pictures only at status 1, the same status that allows
			// long-press replacement here.
			if(mTaskStatus==1){
				intent.putExtra("canchangeimg", true);
			}
			startActivity(intent);
		}
	}
	
	
	/**
	 * Sends a reminder request for the refund. On success the button is disabled so it cannot be
	 * tapped again while this screen is open.
	 */
	private void doHurryMoney() {
		showDialog();
		OkHttpNetManager.getInstance().requestHurryMoney( mTaskID, new StringCallback()
        {
            @Override
            public void onError(Call call, Exception error)
            {
            	dismissDialog();
            	onHeepException(error);
            }

            @Override
            public void onResponse(String response)
            {
            	dismissDialog();
            	BaseResult result = JSON.parseObject(response, BaseResult.class);
        		if(result.isSuccess()){
        			// The toast text depends on whether the refund mode is 1.
        			if(mTask.getBackmoneymode() ==1){
        				Util.displayToastShort(getApplicationContext(), "已提醒商家尽快确认；催返款间隔时间为3小时");
        			}else{
        				Util.displayToastShort(getApplicationContext(), "已提醒商家尽快返款；催返款间隔时间为3小时");
        			}
        			mBinding.btnHurrymoney.setEnabled(false);
        		}else{
        			onHttpError(result);
        	   }
           }
       });
	}
	
	/**
	 * Same extras as goToCommit, plus the read-only flag and the saved step-5 picture string.
	 */
	private void goCommentActivityOnlyShow(){
		Intent intent = new Intent(getApplicationContext(), TaskCommentActivity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.putExtra("task", JSON.toJSONString(mTask));
        if(mTuwen!=null){
        	intent.putExtra("tuwen", JSON.toJSONString(mTuwen));
        }
        if(mWenzi!=null){
        	String wenzi = mWenzi.getKeyword();
        	intent.putExtra("wenzi", wenzi);
        }
        intent.putExtra("isonlyshow", true);
        intent.putExtra("showImgUrl", mTask.getMsgimg());
		startActivity(intent);
	}
		
	private void showCancelTaskReasonDialog() {
		CharSequence[] items = getResources().getStringArray(R.array.reason_cancel_task_taskdetail);
		final AlertDialog alert = new AlertDialog.Builder(this).create();
    	ArrayAdapter<CharSequence> mAdapter=new ArrayAdapter<CharSequence>(this,R.layout.listview_item_alert,items);
    	AdapterView.OnItemClickListener mlItemClickListener = new AdapterView.OnItemClickListener(){
				public void onItemClick (AdapterView<?> mAdapterView, View view, int position, long id){
					alert.dismiss();
					showCancelTaskDialog(position+1);
				}
    	};
		View mView= getLayoutInflater().inflate(R.layout.alert_select, null);
		ListView mListView=(ListView)mView.findViewById(R.id.lv_list);
		mListView.setAdapter(mAdapter);
		mListView.setOnItemClickListener(mlItemClickListener);
		TextView title = (TextView) mView.findViewById(R.id.title);
		title.setText("选择取消任务的原因");
		alert.setView(mView,0, 0, 0, 0);
		alert.show();
	}
	
	private void showCancelTaskDialog(final int position) {
		View view = getLayoutInflater().inflate(R.layout.alert_picklistconfirm, null);
		TextView msgView = (TextView) view.findViewById(R.id.msg);
		msgView.setText("确定取消此任务？取消任务将扣除1金，如果是接单15分钟内取消不扣金。");
		TextView text = (TextView) view.findViewById(R.id.text);
		text.setText("");
		final AlertDialog alert = new AlertDialog.Builder(this).create();
		View.OnClickListener listener = new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (v.getId() == R.id.btn_enter) {
					cancelTask(position);
					alert.dismiss();
				} else {
					alert.dismiss();
				}
			}
		};
		Button enterBtn = (Button) view.findViewById(R.id.btn_enter);
		enterBtn.setText("是");
		enterBtn.setOnClickListener(listener);
		Button cancelBtn = (Button) view.findViewById(R.id.btn_cancel);
		cancelBtn.setText("否");
		cancelBtn.setOnClickListener(listener);
		alert.setView(view, 0, 0, 0, 0);
		alert.show();
	}
	
	private void cancelTask(int position) {
		 showDialog("取消任务", "");
	    	OkHttpNetManager.getInstance().requestCancelTask(mTaskID,isflow,position, new StringCallback()
	        {
	            @Override
	            public void onError(Call call, Exception error)
	            {
	            	dismissDialog();
	            	onHeepException(error);
	            }

	            @Override
	            public void onResponse(String response)
	            {
	            	dismissDialog();
	            	OrderbuyInfoResult result = JSON.parseObject(response, OrderbuyInfoResult.class);
	        		if(result.isSuccess()){
	        			if (HzmApplication.getInstance().hasAccountData(String.valueOf(mTask.getId()+isflow))) {
	        				HzmApplication.getInstance().removeAccountData(String.valueOf(mTask.getId()+isflow));
	        			}
	        			Intent intent = new Intent("com.velvivan.hzm.event_task_status_changed");
	        			intent.putExtra("status", 25);
	        			intent.putExtra("isflow", isflow);
	        			intent.putExtra("id", mTask.getId());
	        			sendBroadcast(intent);
	        			Util.displayToastShort(getApplicationContext(), "任务已取消");
	        			finish();
	        		}else{
	        			onHttpError(result);
	        	   }
	           }
	       });
	}
	
	@SuppressWarnings("deprecation")
	public void uploadImg(final int viewid,String path,ArrayList<ImageData> selImgs) {
    	String xwcId = HzmApplication.getInstance().getAccountData("key_userid");
    	final String taskId = String.valueOf(mTask.getId());
    	String timeStamp = String.valueOf(System.currentTimeMillis());
    	// Storage key "<userid>-<taskid>-<millis>.jpg". The time part keeps repeated uploads for
    	// the same task from sharing a key.
    	final String root = String.format("%s-%s-%s", xwcId,taskId,timeStamp)+".jpg";
    	String uptoken = upTokenHelper.getUpToken();
    	final ImageView iv = (ImageView)findViewById(viewid);
    	// The placeholder stays if either request fails; the new picture is shown only after the
    	// server update succeeds.
    	iv.setImageResource(R.drawable.zcrw_tupianshangchuangzhong);
    	UploadManager uploadManager = new UploadManager();
        uploadManager.put(path, root, uptoken, new UpCompletionHandler() {

					@Override
					public void complete(String key, ResponseInfo info,
							JSONObject result) {
						if (info.isOK()) {
							// The public URL is the helper's base address followed by the storage
							// key.
							final String uploadPath = upTokenHelper.getVisite() + root;
							Callback <String> callBack = new StringCallback()
					        {
					            @Override
					            public void onResponse(String response)
					            {
					            	BaseResult updateResult = JSON.parseObject(response, BaseResult.class);
					            	if (updateResult.isSuccess()) {
					            		ImageLoader.getInstance().displayImage(uploadPath, iv, ImageLoadOptions.UPLOADOVER_LOADING_OPTIONS);
					            		Util.displayToastShort(getApplicationContext(), "更改成功");
					            	} else {
					            		onHttpError(updateResult);
					            	}
					           }

							@Override
							public void onError(Call call, Exception error) {
								Util.displayToastShort(getApplicationContext(), "上传失败，请检查网络");						
							}
					      };
					      // A view id found in neither map sends no update. The other step's list
					      // comes from its array if loaded, otherwise from the task string.
					      if(mStep1ImgPosition.containsKey(viewid)){
					    	 mImgUris1[mStep1ImgPosition.get(viewid)] = uploadPath;
					       	 // Arrays.toString gives "[a, b]", and removing brackets and
					       	 // whitespace leaves "a,b", the comma list the server stores.
					       	 String imgsUriStr1 = Arrays.toString(mImgUris1).replaceAll("[\\[\\]\\s]", "");
					       	 String curUriStr2 = mImgUris2 != null ? Arrays.toString(mImgUris2).replaceAll("[\\[\\]\\s]", "") : mTask.getItemimgs2();
					       	 mAllImgUris =(imgsUriStr1 + "," + curUriStr2).split(",");
					       	 // 11 is sent as the update type together with both lists and the
					       	 // unchanged third image string.
					       	 OkHttpNetManager.getInstance().requestUpdateOrderBuy(mTask.getId(), isflow, 11,
					                    imgsUriStr1, curUriStr2, mTask.getItemimgs3(),null, null, null,0, callBack);
						  }else if(mStep2ImgPosition.containsKey(viewid)){
							 mImgUris2[mStep2ImgPosition.get(viewid)] = uploadPath;
							 // Same conversion for the step-2 list. Each step's list is sent from
							 // its current array, so earlier replacements in the other step are kept.
							 String imgsUriStr2 = Arrays.toString(mImgUris2).replaceAll("[\\[\\]\\s]", "");
							 String curUriStr1 = mImgUris1 != null ? Arrays.toString(mImgUris1).replaceAll("[\\[\\]\\s]", "") : mTask.getItemimgs1();
							 mAllImgUris =(curUriStr1 + "," + imgsUriStr2).split(",");
							 OkHttpNetManager.getInstance().requestUpdateOrderBuy(mTask.getId(), isflow, 11,
									   curUriStr1, imgsUriStr2, mTask.getItemimgs3(),null, null, null,0, callBack);
						  }
						} else {
							// Reached when the storage upload itself fails; the server is not
							// contacted.
							Util.displayToastShort(getBaseContext(), "图片更换失败");
						}
					}

				}, null);
    }
	
	/**
	 * Uses the view id as the request code, so onActivityResult knows which image view to replace.
	 */
	private void pickOnePhoto(int viewid){
    	Intent localIntent = new Intent(Intent.ACTION_PICK,
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        localIntent.setType("image/*");
        Intent localIntent2 = Intent.createChooser(localIntent, "选择图片");
        startActivityForResult(localIntent2, viewid);
    }
	
	/**
	 * Only a successful pick with a content URI is handled. A cancelled pick or an error leaves
	 * the old picture.
	 */
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	  {
	    if (resultCode == RESULT_OK)
	    {
	      // the request code is the id of the image view to replace
	      int postion = requestCode;
	      // Each view id writes to its own temp file, so two replacements in a row do not
	      // overwrite each other's file.
	      String temppath = String.format(Environment.getExternalStorageDirectory().getAbsolutePath()+"/taodianjin/%d.jpg",requestCode);
	      Uri selectedImageUri = data.getData();
		    if (selectedImageUri != null)
		    {
		    	try {
		    		String path = Util.getFilePathByUri(getContentResolver(),selectedImageUri);
		    		// When TaskDataUtil rejects the picture, nothing is uploaded and no message is
		    		// shown here.
		    		if(!TaskDataUtil.isImageOverTime(path,2, mTask.getId(),isflow)){
		    			Util.bitmapToFile(Util.resizeBitmapByOptions(path, 800, 800), temppath, 80);
		    			uploadImg(postion,temppath,null);
		    		}
					    } catch (Exception ex)
					    {
					      ex.printStackTrace();
					      Util.displayToastShort(getBaseContext(), "图片更换失败");
					    }	
		    }
	    }
	  }
	
	@Override
	public boolean onLongClick(View v) {
		if (!TextUtils.isEmpty(upTokenHelper.getUpToken())) {
			if(mTaskStatus==1 && v.getId()!=R.id.iv_step5msg){
				pickOnePhoto(v.getId());
		   }
		 } else {
			Util.displayToastShort(getBaseContext(), "请稍后再试");
		}
		// Consuming the event keeps the long press from also firing onClick and opening the
		// viewer.
		return true;
	}
	
	/**
	 * Confirmation shown before commenting at status 3. "是" opens the editable comment screen, and
	 * "否" only closes the dialog.
	 */
	private void showGoToCommitAlert() {
		View view = getLayoutInflater().inflate(R.layout.alert_picklistconfirm, null);
		TextView msgView = (TextView) view.findViewById(R.id.msg);
		msgView.setText(Html.fromHtml("\t务必确认物流信息已显示<font color=red>签收</font>，且距离付款时间至少满<font color=red>3天</font>。"));
		TextView text = (TextView) view.findViewById(R.id.text);
		text.setVisibility(View.GONE);
		final AlertDialog alert = new AlertDialog.Builder(this).create();
		// Window animation is set before show so it applies when the dialog opens.
		alert.getWindow().setWindowAnimations(R.style.dialogWindowAnim);
		View.OnClickListener listener = new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (v.getId() == R.id.btn_enter) {
					alert.dismiss();
					goToCommit();
				} else {
					alert.dismiss();
				}
			}
		};
		Button enterBtn = (Button) view.findViewById(R.id.btn_enter);
		enterBtn.setText("是");
		enterBtn.setOnClickListener(listener);
		Button cancelBtn = (Button) view.findViewById(R.id.btn_cancel);
		cancelBtn.setVisibility(View.VISIBLE);
		cancelBtn.setText("否");
		cancelBtn.setOnClickListener(listener);
		alert.setView(view, 0, 0, 0, 0);
		alert.show();
	}
	
   /**
    * Passes the task, text and image data if loaded, and the keyword only.
    */
   private void goToCommit(){
		Intent intent = new Intent(getApplicationContext(), TaskCommentActivity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.putExtra("task", JSON.toJSONString(mTask));
        if(mTuwen!=null){
        	intent.putExtra("tuwen", JSON.toJSONString(mTuwen));
        }
        if(mWenzi!=null){
        	String wenzi = mWenzi.getKeyword();
        	intent.putExtra("wenzi", wenzi);
        }
		startActivity(intent);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		mViewModel.stopTimer();
	}
	
}
