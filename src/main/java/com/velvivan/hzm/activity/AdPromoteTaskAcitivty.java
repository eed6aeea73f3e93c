/*
 * Shows one ad-promotion task passed in as JSON and lets the user submit proof for it. onCreate
 * parses the task, and updateView shows one of three panels: the action form, the submitted-proof
 * panel or the refused panel. Submitting proof takes a set order of steps. Tapping the upload
 * image opens a picker whose request code is that view's id. onActivityResult resizes the picked
 * file and hands it to uploadImg, which sends it to Qiniu storage and records the public URL in
 * mUploadImgUrl. The submit click then sends mobile, ID number and that URL to the server. mData,
 * mMydata and mUploadImgUrl are the state all these steps share.
 */
package com.velvivan.hzm.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.velvivan.hzm.HzmApplication;
import com.velvivan.hzm.R;
import com.velvivan.hzm.data.AdPromoteTaskData;
import com.velvivan.hzm.data.AdPromoteTaskMyData;
import com.velvivan.hzm.data.AdPromoteTaskResult;
import com.velvivan.hzm.data.BaseResult;
import com.velvivan.hzm.data.ImageData;
import com.velvivan.hzm.data.ImgData;
import com.velvivan.hzm.image.ImageLoadOptions;
import com.velvivan.hzm.network.OkHttpNetManager;
import com.velvivan.hzm.utils.UpTokenHelper;
import com.velvivan.hzm.utils.Util;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.Call;

import org.json.JSONObject;

public class AdPromoteTaskAcitivty extends BaseActivity{
	//去下载
	RelativeLayout mActionView;
	//已领取
	RelativeLayout mGetMoneyView,mRefusedView;
	ImageView mUploadView,mGetImageView;
	EditText mMobileView,mIDCardView;
	TextView mGetMobileView,mGetIDCardView,mGetMsgView;
	WebView mWebView;
	TextView mDescriptionView;
	//按钮
	Button mDownloadBtn,mRuleBtn,mSubmitBtn;
	
	/**
	 * Parsed from the "task" extra; mData holds the ad details and mMydata holds the user's
	 * earlier submission.
	 */
	AdPromoteTaskResult mTask;
	AdPromoteTaskData mData;
	AdPromoteTaskMyData mMydata;
	/**
	 * Stays empty until an upload succeeds, and submit refuses to send while it is empty.
	 */
	String mUploadImgUrl;
	/**
	 * Supplies the upload token and the public URL prefix; the upload click waits while the token
	 * is still empty.
	 */
	UpTokenHelper upTokenHelper;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_ad_promote_task_acitivty);
		upTokenHelper=new UpTokenHelper(this, 1);
		mBackButton = (ImageButton) findViewById(R.id.btn_back);
		mBackButton.setOnClickListener(this);
		mTitleButton=(Button)findViewById(R.id.tv_title);
		
		mDescriptionView=(TextView)findViewById(R.id.tv_description_jdb);
		mRuleBtn=(Button)findViewById(R.id.btn_gorulepage);
		mRuleBtn.setOnClickListener(this);
		mDownloadBtn=(Button)findViewById(R.id.btn_download_jdb);
		mDownloadBtn.setOnClickListener(this);
		mActionView=(RelativeLayout)findViewById(R.id.rl_action_jdb);
		mMobileView=(EditText)findViewById(R.id.et_mobile_jdb);
		mIDCardView=(EditText)findViewById(R.id.et_idcard_jdb);
		mUploadView=(ImageView)findViewById(R.id.iv_upload_jdb);
		mUploadView.setOnClickListener(this);
		mGetMoneyView=(RelativeLayout)findViewById(R.id.rl_getmoney_jdb);
		mGetImageView=(ImageView)findViewById(R.id.iv_img_jdb);
		mGetImageView.setOnClickListener(this);
		mGetMobileView=(TextView)findViewById(R.id.tv_mobile_jdb);
		mGetIDCardView=(TextView)findViewById(R.id.tv_icard_jdb);
		mGetMsgView=(TextView)findViewById(R.id.tv_getmsg);
		mRefusedView=(RelativeLayout)findViewById(R.id.rl_confused_jdb);
		mSubmitBtn=(Button)findViewById(R.id.btn_submit_jdb);
		mSubmitBtn.setOnClickListener(this);
		mWebView=(WebView)findViewById(R.id.webview_jdb);
		mWebView.getSettings().setJavaScriptEnabled(true);
		mWebView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
		// A load error hides the page view. Links are loaded into the same view, and returning
		// true stops the system from opening another app.
		mWebView.setWebViewClient(new WebViewClient(){

			@Override
			public void onReceivedError(WebView view, int errorCode,
					String description, String failingUrl) {
				mWebView.setVisibility(View.GONE);
			}

			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				view.loadUrl(url);
				return true;
			}
			
		});
		
		String taskjson=getIntent().getStringExtra("task");
		// A missing extra or an unparseable task closes the screen before updateView, which would
		// otherwise dereference null data.
		if(taskjson!=null){
			mTask=JSON.parseObject(taskjson, AdPromoteTaskResult.class);
			if(mTask==null){
				Util.displayToastShort(getApplicationContext(), "详情获取失败");
				onBackPressed();
				return;
			}
			mData=mTask.getData();
			mMydata=mTask.getMydata();
			updateView();
		}else{
			Util.displayToastShort(getApplicationContext(), "详情获取失败");
			onBackPressed();
		}
	}
	
	/**
	 * Panel choice, worked through. If istake is 0 the form is shown. Otherwise status 2 shows the
	 * refused panel. Any other status shows the submitted image, mobile and userdata_1. It then
	 * sets the review message for 0 or the paid message for 1, and leaves the text unchanged for
	 * other values. mMydata is only read when istake is not 0.
	 */
	private void updateView(){
		mTitleButton.setText(mData.getAdname());
		String description=mData.getDescription();
		// An empty description keeps whatever text the layout already has.
		if(!TextUtils.isEmpty(description)){
			mDescriptionView.setText(description);
		}
		mWebView.loadUrl(mData.getLinkurl());
		int isTake=mTask.getIstake();
		if(isTake==0){
			mActionView.setVisibility(View.VISIBLE);
			mGetMoneyView.setVisibility(View.GONE);
			mRefusedView.setVisibility(View.GONE);
		}else{
			int status=mMydata.getStatus();
			if(status==2){
				mActionView.setVisibility(View.GONE);
				mGetMoneyView.setVisibility(View.GONE);
				mRefusedView.setVisibility(View.VISIBLE);
			}else{
				mActionView.setVisibility(View.GONE);
				mGetMoneyView.setVisibility(View.VISIBLE);
				mRefusedView.setVisibility(View.GONE);
				ImageLoader.getInstance().displayImage(mMydata.getImgs(), mGetImageView, ImageLoadOptions.LOADING_OPTIONS);
				mGetMobileView.setText("手机："+mMydata.getMobile());
				mGetIDCardView.setText("身份证："+mMydata.getUserdata_1());
				if(status==0){
					mGetMsgView.setText("信息已提交，系统审核中");
				}else if(status==1){
					mGetMsgView.setText("审核通过，奖励已经发放到佣金账户中");
				}
			}
		}
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		if (v.getId()==R.id.btn_submit_jdb) {
			String mobile=mMobileView.getText().toString();
			String idCard=mIDCardView.getText().toString();
			// Checks run in this order: both fields filled, image uploaded, then the ID format, so
			// only the first failing check is reported.
			if(TextUtils.isEmpty(mobile)||TextUtils.isEmpty(idCard)){
				Util.displayToastShort(getApplicationContext(), "请填写完整信息！");
				return;
			}
			if(TextUtils.isEmpty(mUploadImgUrl)){
				Util.displayToastShort(getApplicationContext(), "请先上传图片！");
				return;
			}
			// Only uppercase letters and digits pass, so "12345X" is accepted but "12345x" or a
			// value with spaces is rejected.
			if(!idCard.matches("^[A-Z0-9]+$")){
				Util.displayToastShort(getApplicationContext(), "请输入正确的身份证号码！");
				return;
			}
			OkHttpNetManager.getInstance().requestSubmitAdPromoteTask(mData.getId(), mobile,
					mUploadImgUrl, idCard, null, null, new StringCallback(){

						@Override
						public void onResponse(String s) {
							// A response that is not valid JSON shows a retry toast. Success
							// closes the screen. Any other result goes to the shared error
							// handler.
							BaseResult result=null;
							try{
								result=JSON.parseObject(s, BaseResult.class);
							}catch(Exception e){
								Util.displayToastShort(getApplicationContext(), "请重试！");
								return;
							}
							if(result.isSuccess()){
								Util.displayToastShort(getApplicationContext(), "上传成功，请等待审核！");
								onBackPressed();
							}else{
								onHttpError(result);
							}
						}

						@Override
						public void onError(Call call, Exception error) {
							onHeepException(error);
						}
						
					});
		}else if (v.getId()==R.id.iv_upload_jdb) {
			if(TextUtils.isEmpty(upTokenHelper.getUpToken())){
				Util.displayToastShort(getApplicationContext(), "请稍等。。");
			}else
				pickOnePhoto(v.getId());
		}else if (v.getId()==R.id.btn_download_jdb) {
			Intent intent = new Intent(Intent.ACTION_VIEW);
			Uri content_url = Uri.parse(mData.getDownurl());
			intent.setData(content_url);
			startActivity(intent);
		}else if (v.getId()==R.id.btn_gorulepage) {
			Intent intent = new Intent(getApplicationContext(), WebActivity.class);
			intent.putExtra("title", "截图要求");
			intent.putExtra("url", mData.getImgfmurl());
			startActivity(intent);
		}else if (v.getId()==R.id.iv_img_jdb) {
			// Opens the viewer on a single image keyed 0. The tapped view's id is used as the
			// current position, matching the ImgData built from the same view's id.
			Intent intent = new Intent(getApplicationContext(), ViewPagerActivity.class);
			HashMap<Integer, ImgData> mProductDatas = new HashMap<Integer, ImgData>();
			mProductDatas.put(0, new ImgData(mGetImageView.getId(), "图片","已提交截图"));
			intent.putExtra("imgdatas", mProductDatas);
			intent.putExtra("currentPositionId", v.getId());
			String[] urls={mMydata.getImgs()};
			intent.putExtra("urls", urls);
			startActivity(intent);
		}
		
	}

	/**
	 * The view id doubles as the request code, so onActivityResult knows which ImageView to
	 * update.
	 */
	private void pickOnePhoto(int viewid) {
		Intent localIntent = new Intent("android.intent.action.PICK",
				MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
		localIntent.setType("image/*");
		Intent localIntent2 = Intent.createChooser(localIntent, "选择图片");
		startActivityForResult(localIntent2, viewid);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// -1 is Activity.RESULT_OK; a cancelled pick does nothing.
		if (resultCode == -1) {
			// 获取data中的信息
			int postion = requestCode;
			// The temp file is named after the request code, so repeated picks for the same view
			// overwrite one file under taodianjin on external storage.
			String temppath = String.format(Environment
					.getExternalStorageDirectory().getAbsolutePath()
					+ "/taodianjin/%d.jpg", requestCode);
			Uri selectedImageUri = data.getData();
			if (selectedImageUri != null) {

				try {
					// The picked image is rewritten to the temp path and that copy is uploaded.
					// Any failure is logged and reported to the user, and no upload starts.
					Util.bitmapToFile(Util.resizeBitmapByOptions(Util.getFilePathByUri(getContentResolver(), selectedImageUri), 800, 800),
							temppath, 85);
					uploadImg(postion, temppath, null);
				} catch (Exception e) {
					e.printStackTrace();
					Util.displayToastShort(getApplicationContext(), "图片处理失败，请重试！");
				}
			}
		}
	}
	
	/**
	 * The storage key is userid-taskid-millis.jpg, for example "u-t-123.jpg", so each upload gets
	 * a fresh key. The target view shows an "uploading" image until the callback swaps in the
	 * result.
	 */
	public void uploadImg(int viewid, String path, ArrayList<ImageData> selImgs) {
		String xwcId = HzmApplication.getInstance().getAccountData(
				"key_userid");
		String timeStamp = String.valueOf(System.currentTimeMillis());
		final String root = String.format("%s-%s-%s", xwcId, mData.getId(),
				timeStamp) + ".jpg";
		String uptoken=upTokenHelper.getUpToken();
		// viewid comes from the request code, so this finds the same ImageView the user tapped.
		final ImageView iv = (ImageView) findViewById(viewid);
		iv.setImageResource(R.drawable.zcrw_tupianshangchuangzhong);
		UploadManager uploadManager = new UploadManager();
		uploadManager.put(path, root, uptoken, new UpCompletionHandler() {
			@Override
			public void complete(String arg0, ResponseInfo info,
					JSONObject response) {
				if (info.isOK()) {
					// The public URL is the helper's visit prefix plus the same key used for the
					// upload.
					String uploadPath = upTokenHelper.getVisite()+ root;
					ImageLoader.getInstance().displayImage(uploadPath, iv,
							ImageLoadOptions.UPLOADOVER_LOADING_OPTIONS);
					// The URL is set only on success, so a later failed upload leaves an earlier
					// successful URL in place.
					mUploadImgUrl=uploadPath;
				} else {
					iv.setImageResource(R.drawable.zcrw_tupianshangchuangshibai);
					// Only a 400 status adds the hint to switch the mobile network access point;
					// other failures just show the failure image.
					if(info.statusCode==400)
						Util.displayToastShort(getBaseContext(),
								"如一直无法上传，请尝试切换手机数据网络接入点");
				}
			}
		}, null);
	}
}
