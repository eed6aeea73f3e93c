/*
 * Lets the user submit a photo of the front of an ID card plus the name on it, or view an earlier
 * submission, depending on the idCardStatus extra. In submit mode, tapping the front-image button
 * opens a camera dialog, but only once an upload token is available. onActivityResult then resizes
 * the photo, and uploadImg sends it to Qiniu storage and sets mFrontUrl. The save button posts the
 * name and that URL to the server. In view mode, getIdCardInfo shows the stored image, name and
 * review status; if the submission was rejected, it fetches the reason and offers a button that
 * switches back to the submit layout.
 */
package com.velvivan.hzm.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.velvivan.hzm.HzmApplication;
import com.velvivan.hzm.R;
import com.velvivan.hzm.data.BaseResult;
import com.velvivan.hzm.data.IDCardReasonResult;
import com.velvivan.hzm.data.ImageData;
import com.velvivan.hzm.data.ImgData;
import com.velvivan.hzm.data.UserData;
import com.velvivan.hzm.image.ImageLoadOptions;
import com.velvivan.hzm.network.OkHttpNetManager;
import com.velvivan.hzm.utils.UpTokenHelper;
import com.velvivan.hzm.utils.Util;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.Call;

import org.json.JSONObject;

public class BindIDCardActivity extends BaseActivity implements View.OnClickListener {
	
	private ImageButton mFrontBtn;
	private ImageView mFrontView;

	private String mName;
	
	private RelativeLayout mNoCardLayout, mHaveCardLayout;
	private TextView mSureNameView, mStatusView, mReasonView;
	
	private Button mReapproveBtn, mSaveBtn, mExpBtn;
	/**
	 * Public URL of the uploaded front image, or null before any upload succeeds. While it is set,
	 * the front button opens the viewer instead of the picker, and saving is refused until it is
	 * set.
	 */
	private String mFrontUrl;
	private TextView mNameView;
	
	/**
	 * Zero selects the submit layout; any other value selects the stored-info layout and is turned
	 * into a status label.
	 */
	int idCardStatus;
	UpTokenHelper upTokenHelper;
	/**
	 * mAllImgMap and uris are filled only by getIdCardInfo and are passed to the image viewer for
	 * the stored picture.
	 */
	HashMap<Integer, ImgData> mAllImgMap;
	String[] uris;
	String idCardUris;
	String idCardName;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_bind_idcard);
		
		// The helper supplies the upload token; both picker entry points check that getUpToken is
		// non-empty before opening the camera dialog.
		upTokenHelper = new UpTokenHelper(this, 0);
		
		mBackButton = (ImageButton) findViewById(R.id.btn_back);
		mBackButton.setOnClickListener(this);

		mChatButton = (ImageButton) findViewById(R.id.btn_chat);
		mChatButton.setOnClickListener(this);

		mTitleButton = (Button) findViewById(R.id.tv_title);
		mTitleButton.setText("身份认证信息");

		
		idCardStatus = getIntent().getIntExtra("idCardStatus", 0);
		mNoCardLayout = (RelativeLayout) findViewById(R.id.rl_noidcard);
		mHaveCardLayout = (RelativeLayout) findViewById(R.id.rl_haveidcard);
		
		mFrontBtn = (ImageButton) findViewById(R.id.btn_frontimg);
		mFrontBtn.setOnClickListener(this);
		mFrontView = (ImageView) findViewById(R.id.iv_front);
		
		mSaveBtn = (Button) findViewById(R.id.btn_save);
		mSaveBtn.setOnClickListener(this);
		
		mNameView = (TextView) findViewById(R.id.et_cname);
		mSureNameView = (TextView) findViewById(R.id.tv_xm);
		mStatusView = (TextView) findViewById(R.id.tv_status);
		mReapproveBtn = (Button) findViewById(R.id.btn_reapprove);
		mReapproveBtn.setOnClickListener(this);
		
		mExpBtn = (Button) findViewById(R.id.btn_exp);
		mExpBtn.setOnClickListener(this);
		mReasonView = (TextView) findViewById(R.id.tv_reason);


		if(idCardStatus != 0){
			mHaveCardLayout.setVisibility(View.VISIBLE);
			mNoCardLayout.setVisibility(View.GONE);
			getIdCardInfo();
		}else{
			mHaveCardLayout.setVisibility(View.GONE);
			mNoCardLayout.setVisibility(View.VISIBLE);
		}
	}
	
	private void getIdCardInfo(){
		
		// When the extra holds a comma-separated list, only the first entry is kept, so
		// "a.jpg,b.jpg" becomes "a.jpg"; uris is then rebuilt as a one-element array holding that
		// entry.
		idCardUris = getIntent().getStringExtra("idCardPic");
		if(idCardUris.contains(",")){
			uris = idCardUris.split(",");
			idCardUris = uris[0];
		}
		
		uris = new String[1];
		uris[0] =  idCardUris;
		
		ImageLoader.getInstance().displayImage(idCardUris , mFrontView, ImageLoadOptions.LOADING_OPTIONS);
		idCardName = getIntent().getStringExtra("idCardName");
		String status = UserData.getIstatusString(idCardStatus);
		mStatusView.setText("审核状态：" + status);
		mSureNameView.setText("姓名：" + idCardName);

		mAllImgMap = new HashMap();
		mAllImgMap.put(0, new ImgData(mFrontView.getId(), "正面", "身份认证信息"));
		
		// The rejection case is detected by comparing the display text from
		// UserData.getIstatusString, so the reason is fetched only when that exact label comes
		// back.
		if(status.equals("审核不通过")){
			mReasonView.setVisibility(View.VISIBLE);
			OkHttpNetManager.getInstance().requestUnapprovedReason(new StringCallback() {
				
				@Override
				public void onResponse(String response) {
					IDCardReasonResult result = JSON.parseObject(response, IDCardReasonResult.class);
					// The resubmit button is shown on any successful response, even when no reason
					// text is present.
					if(result.isSuccess()){
						if(result.getIdcardreason() != null && result.getIdcardreason().getReason() != null){
							mReasonView.setText("审核未通过原因：" + result.getIdcardreason().getReason());
						}
						mReapproveBtn.setVisibility(View.VISIBLE);
					}else{
						onHttpError(result);
					}
				}
				
				@Override
				public void onError(Call call, Exception e) {
					onHeepException(e);
				}
			});
		}
	}
	
	@Override
	public void onClick(View v) {
		super.onClick(v);
		// The front button has three outcomes: an existing upload opens the viewer with image
		// changing allowed; otherwise a token opens the picker; with no token yet, the user is
		// asked to retry later.
		if(v.getId() == R.id.btn_frontimg){
			if(mFrontUrl != null && mFrontUrl.length() != 0){
				Intent intent = new Intent(getApplicationContext(), ViewPagerActivity.class);
				intent.putExtra("currentPositionId", v.getId());
				// This local map hides the field and describes only the freshly uploaded image.
				HashMap<Integer, ImgData> mAllImgMap = new HashMap();
				mAllImgMap.put(0, new ImgData(v.getId(), "身份证正面", "查看"));
				String[] mAllImgUris={mFrontUrl};
				intent.putExtra("imgdatas", mAllImgMap);
				intent.putExtra("urls", mAllImgUris);				
				intent.putExtra("canchangeimg", true);
				startActivity(intent);
			}else if(!TextUtils.isEmpty(upTokenHelper.getUpToken())){
				ShowPickDialogio(v.getId());
			}else{
				Util.displayToastShort(getApplicationContext(), "请稍后再试");
			}
		}
		
		// Validation runs in order: the image must be uploaded, then the name must be non-empty,
		// then it must not match the digits-and-letters pattern.
		if(v.getId() == R.id.btn_save){
			mName = mNameView.getText().toString().trim();
			if(mFrontUrl == null){
				Util.displayToastShort(getApplicationContext(), "请先上传身份证图片");
			}else if(mName == null || mName.length() == 0){
				Util.displayToastShort(getApplicationContext(), "请先填写身份证姓名");
			}else if(mName.matches("^[\\d[a-z]]+$")){
				Util.displayToastShort(getApplicationContext(), "请先填写正确的身份证姓名");
			}else{
				OkHttpNetManager.getInstance().requestUploadIDCard(mName, mFrontUrl, new StringCallback() {
					
					@Override
					public void onResponse(String response) {
						BaseResult  result = JSON.parseObject(response, BaseResult.class);
						if(result.isSuccess()){
							Util.displayToastShort(getApplicationContext(), "上传身份证信息成功");
							// The broadcast lets other screens listening for binding changes
							// refresh before this screen closes.
							sendBroadcast(new Intent("com.velvivan.hzm.event_binding_change"));
							onBackPressed();
						}else{
							onHttpError(result);
						}
					}
					
					@Override
					public void onError(Call call, Exception e) {
						onHeepException(e);						
					}
				});
			}
		}
		
		// Resubmitting only swaps the visible layouts; the new upload and save then follow the
		// normal submit path.
		if(v.getId() == R.id.btn_reapprove){
			mHaveCardLayout.setVisibility(View.GONE);
			mNoCardLayout.setVisibility(View.VISIBLE);
		}else if(v.getId() == R.id.iv_front){
			Intent intent = new Intent(getApplicationContext(), ViewPagerActivity.class);
			intent.putExtra("currentPositionId", v.getId());
			intent.putExtra("imgdatas", mAllImgMap);
			intent.putExtra("urls", uris);
			startActivity(intent);			
		}else if(v.getId() == R.id.btn_exp){
			Intent intent = new Intent(getApplicationContext(), WebActivity.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			String url = "http://203.0.113.10/inspage!apptips.htm?keyword=yq_sfz";
			intent.putExtra("url",url);//地址添加
			intent.putExtra("title", "绑定身份证要求");
			startActivity(intent);
		}
	}

	/**
	 * Offers a single "take photo" button. The camera writes to a fixed file in the external
	 * storage root, and the tapped view's id is used as the request code so that onActivityResult
	 * and uploadImg know which view to update.
	 */
	private void ShowPickDialogio(final int viewid) {
		new AlertDialog.Builder(this)
				.setTitle("上传身份证图片...")
				.setPositiveButton("拍照",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int whichButton) {
								dialog.dismiss();
								Intent intent2 = new Intent(
										MediaStore.ACTION_IMAGE_CAPTURE);
								intent2.putExtra(MediaStore.EXTRA_OUTPUT,
										Uri.fromFile(new File(Environment
												.getExternalStorageDirectory(),
												"taodianjin_idcardimg.jpg")));
								startActivityForResult(intent2, viewid);
							}
						}).show();
	}


	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The resized copy is named after the request code, so view id 2131230800 gives
        // ".../taodianjin/2131230800.jpg".
        if (resultCode == RESULT_OK) {
        	String temppath = String.format(
                    Environment.getExternalStorageDirectory().getAbsolutePath()+"/taodianjin/%d.jpg", requestCode);
        	String path;
            // Because EXTRA_OUTPUT is supplied, the camera returns no data Intent, and the photo
            // is read from the fixed capture file instead.
            if (data == null) {//调用相机拍照
            	path = Environment.getExternalStorageDirectory().getAbsolutePath() + "/taodianjin_idcardimg.jpg";
            }else{//调用相册选择
            	try {
            		path = Util.getFilePathByUri(getContentResolver(), data.getData());				
				} catch (NullPointerException e) {
					Util.displayToastShort(getApplicationContext(), "无法获取图片，请重试");
					return;
				}
            }
            
            // The image is scaled within 1000×1000 and saved as a quality-90 JPEG, and that copy
            // is what gets uploaded.
            Bitmap resizeBitmap = Util.resizeBitmap(path, 1000, 1000);
            Util.bitmapToFile(resizeBitmap, temppath, 90);
            
            uploadImg(requestCode, temppath, null);
        }
    }
    
    /**
     * The storage key is the user id and the current milliseconds, for example "42-1234.jpg". The
     * target view shows an in-progress drawable until the callback completes. Only the front-image
     * button records the resulting URL (the visit prefix plus the key). On failure, the view is
     * reset to the add-image drawable.
     */
    public void uploadImg(int viewid,String path, ArrayList<ImageData> selImgs) {
    	String mXwcid = HzmApplication.getInstance().getAccountData("key_userid");
    	String timeStamp = String.valueOf(System.currentTimeMillis());
    	String fileRoot = String.format("%s-%s", mXwcid, timeStamp) + ".jpg"; 
    	String uptoken = upTokenHelper.getUpToken();
		ImageView iv = (ImageView) findViewById(viewid);
		iv.setImageResource(R.drawable.zcrw_tupianshangchuangzhong);
        UploadManager uploadManager = new UploadManager();
        uploadManager.put(path, fileRoot, uptoken,
                new UpCompletionHandler() {
                    @Override
                    public void complete(String arg0, ResponseInfo info, JSONObject arg2) {
                        if (info.isOK()) {
                        	if (viewid == R.id.btn_frontimg) {
                        		mFrontUrl = upTokenHelper.getVisite() + fileRoot;
								ImageLoader
										.getInstance()
										.displayImage(
												mFrontUrl, iv,
												ImageLoadOptions.UPLOADOVER_LOADING_OPTIONS);
							}                       	
                        }else{                      	
                        	iv.setImageResource(R.drawable.fqss_tianjiatupian);
                        	Util.displayToastShort(getApplicationContext(), "图片上传失败");
                        }
                    }
                }, null);
	}
	/**
	 * Another screen can ask for a retake by broadcasting the task-image event with a view id; the
	 * picker opens only if a token is already available.
	 */
	@Override
	public void onReceive(Context context, Intent intent) {
		super.onReceive(context, intent);
		if (intent.getAction().equals("com.velvivan.hzm.event_taskimg_change")) {
			int viewid = intent.getExtras().getInt("viewid");
			if(!TextUtils.isEmpty(upTokenHelper.getUpToken())){
				ShowPickDialogio(viewid);
			}
		}
	}


}
