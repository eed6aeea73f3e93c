/*
 * Lets the user fill in or review extra details for a bound buyer account (sex, birthday, credit
 * level, a value field and a row of screenshots), then submit them for review or cancel a pending
 * review. onCreate reads the id, two status flags and a JSON BuyerData from the Intent, fills the
 * form and builds one upload tile per title. It then picks submit or cancel mode from
 * credit_status and hb_status. Picker results come back through onActivityResult, keyed by request
 * code: field view ids for the pickers and tile view ids for images. A tile asks for a photo
 * through a broadcast to onReceive, and the picked image is resized to a file, uploaded by
 * uploadImg, and its URL stored in the tile for requestUpdateBindBuyer to collect.
 */
package com.velvivan.hzm.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.google.android.flexbox.FlexboxLayout;
import com.velvivan.hzm.HzmApplication;
import com.velvivan.hzm.R;
import com.velvivan.hzm.data.BaseResult;
import com.velvivan.hzm.data.BuyerData;
import com.velvivan.hzm.data.ImageData;
import com.velvivan.hzm.network.OkHttpNetManager;
import com.velvivan.hzm.utils.UpTokenHelper;
import com.velvivan.hzm.utils.Util;
import com.velvivan.hzm.widgets.MyCustomUploadImageWithTitleView.MyCustomUploadImageView;
import com.velvivan.hzm.widgets.MyCustomUploadImageWithTitleView.MyCustomUploadImageWithTitleView;
import com.velvivan.hzm.widgets.loggerutil.L;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;

import okhttp3.Call;

import org.json.JSONObject;

public class BindBuyerDetailAdditionalActivity extends BaseActivity {
    FlexboxLayout flexboxLayout;
    private TextView mNoteView;

    private Button mExpButton;
    private Button mSaveButton;
    private RelativeLayout mSexyLayout;
    private RelativeLayout mAgeLayout;
    private RelativeLayout mCreditLayout;
    private TextView mCreditText;
    private TextView mSexyText;
    private TextView mAgeText;
    private EditText mTaojinqiText;

    private View.OnClickListener mRequestBindListener;
    private View.OnClickListener mCancelBindListener;

    /**
     * Platform type from data.getType(). The value 3 selects UploadTitleJD,
     * R.array.jd_buyer_credit and the JD-style hints; 1 and every other value fall back to the
     * UploadTitleTB side.
     */
    private int mPlat = 0;

    /**
     * Birthday string, first taken from BuyerData and replaced by the SelectAgeActivity result. It
     * must be non-empty to submit and is sent unchanged.
     */
    private String birth;
    /**
     * Index into the list {"男","女"}, sent as index + 1. It starts as 0 when data.getSex() is 1,
     * otherwise 1.
     */
    private int sexyPosition;
    /**
     * Stays 0 until the credit picker returns a position, and is sent as tblevel = position + 1.
     */
    private int creditPosition;
    /**
     * Both status flags come from the Intent and default to 0. hb_status 1 also makes every tile
     * read-only in initFlewLayout.
     */
    private int hb_status;
    private int credit_status;
    private BuyerData data;
    private int id;
    
    UpTokenHelper upTokenHelper;
    private TextView mTvTitleCredit;

	private TextView mTvTitleTaojinqi;
    // 添加上传图片(保存,可替换选择图片)
    ArrayList<MyCustomUploadImageView> myCustomUploadImageViews = new ArrayList<MyCustomUploadImageView>();
    /**
     * Order matters: the last title is the value screenshot, matching how requestUpdateBindBuyer
     * splits the URLs.
     */
    private String[] UploadTitleTB = new String[]{"信誉等级","花呗","实名认证","淘气值截图"};
    private String[] UploadTitleJD = new String[]{"账号截图","京东白条","实名认证","京享值截图"};
    /**
     * Comma-joined URLs of every tile except the last; imgTaojinqiUrl holds the last one.
     */
    private String imgUrls;
    private String imgTaojinqiUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_buyer_detail_additional);
        mTvTitleCredit = (TextView) findViewById(R.id.tv_title_credit);
        
        mBackButton = (ImageButton) findViewById(R.id.btn_back);
        mBackButton.setOnClickListener(this);

        mChatButton = (ImageButton) findViewById(R.id.btn_chat);
        mChatButton.setOnClickListener(this);

        mTitleButton = (Button) findViewById(R.id.tv_title);
        mTitleButton.setText("完善账号信息");

        mExpButton = (Button) findViewById(R.id.btn_exp);
        mExpButton.setOnClickListener(this);

        mNoteView = (TextView) findViewById(R.id.tv_total_note);
        mNoteView.setText(Html.fromHtml("平台为了完善任务及增加任务类型，要求用户相关的账号信息，请先点击下方黄色按钮查看要求，淘点金感谢您的使用及配合!"));

        mSaveButton = (Button) findViewById(R.id.btn_save);
        mSaveButton.setOnClickListener(this);
        flexboxLayout = (FlexboxLayout) findViewById(R.id.flexlayout);
        upTokenHelper = new UpTokenHelper(this, 0);
        
        mSexyText = (TextView) findViewById(R.id.tv_sexy);
        mAgeText = (TextView) findViewById(R.id.tv_age);
        mCreditText = (TextView) findViewById(R.id.tv_credit);

        mSexyLayout = (RelativeLayout) findViewById(R.id.layout_sexy);
        mSexyLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectSexy(R.id.et_sexy);
            }
        });

        mAgeLayout = (RelativeLayout) findViewById(R.id.layout_age);
        mAgeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startSelectAgeActivity(R.id.et_age);
            }
        });

        mCreditLayout = (RelativeLayout) findViewById(R.id.layout_credit);
        mCreditLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectCredit(R.id.et_credit);
            }
        });

        mTaojinqiText = (EditText) findViewById(R.id.et_taojinqi);
        mTvTitleTaojinqi = (TextView) findViewById(R.id.tv_title_taojinqi);

        initCommitBtnListener();

        // An id of 0 means there is no account to update, so the screen is closed.
        id = getIntent().getIntExtra("id", 0);
        hb_status = getIntent().getIntExtra("hb_status", 0);
        credit_status = getIntent().getIntExtra("credit_status", 0);
        if (id == 0) {
            Util.displayToastShort(getApplicationContext(), "请重试");
            finish();
        }

        // The account arrives as a JSON string, and a missing or unparsable one closes the screen
        // before any field is read.
        String dataString = getIntent().getStringExtra("data");
        if (TextUtils.isEmpty(dataString)) {
            Util.displayToastShort(getApplicationContext(), "请重试");
            finish();
            return;
        }
        try {
            data = JSON.parseObject(dataString, BuyerData.class);
        } catch (Exception ex) {
            Util.displayToastShort(getApplicationContext(), "请重试");
            finish();
            return;
        }

        birth = data.getBirthday();

        String sexy = "男";
        if (data.getSex() == 1) {
            sexy = "男";
        } else {
            sexy = "女";
        }
        mSexyText.setText(sexy);
        mAgeText.setText(data.getAge() + "周岁");
        sexyPosition = data.getSex() == 1 ? 0 : 1;

        mPlat = data.getType();

        if (!TextUtils.isEmpty(data.getTaojinqi_val())) {
            mTaojinqiText.setText(data.getTaojinqi_val());
        }

        // The value screenshot is appended as a final entry, so "a,b,c" plus "d" gives "a,b,c,d",
        // one URL per tile.
        imgUrls = data.getAudit_img();
        imgTaojinqiUrl = data.getTaojinqi_img();
        if (!TextUtils.isEmpty(imgTaojinqiUrl)) {
            imgUrls += ","+imgTaojinqiUrl;
		} 

        // 生成FlewLayout
        initFlewLayout(R.drawable.rwxq_tupian);

        // 显示图片
        if (!TextUtils.isEmpty(imgUrls)) {
        	// URLs are applied only when their count equals the tile count. For example, three
        	// URLs against four tiles leave every tile on its placeholder.
        	String[] urls = imgUrls.split(",");
        	if (urls.length == myCustomUploadImageViews.size()) {
	            for(int i=0;i < myCustomUploadImageViews.size(); i++){
	            	myCustomUploadImageViews.get(i).setImageUrl(urls[i]);
	            }
			}
          
        }

        if (mPlat == 3) {
            mTvTitleCredit.setHint("等级");
            mTvTitleTaojinqi.setText("京享值");
        } else {
        	mTvTitleCredit.setHint("信誉");
        	mTvTitleTaojinqi.setText("淘气值");
        	
        	if (myCustomUploadImageViews.size() == 3) {
        		myCustomUploadImageViews.get(2).setVisibility(View.INVISIBLE);	
			}
		}
        // 初始化状态
        if (credit_status == 1) {
            setAttrEditable(false);
            if (hb_status == 1) {
                mSaveButton.setText("取消审核");
                mSaveButton.setOnClickListener(mCancelBindListener);

                String[] items;
                if (mPlat == 3) {
                    items = getResources().getStringArray(R.array.jd_buyer_credit);
                    mCreditText.setText(items[data.getTblevel() - 1]);
                } else {
                    items = getResources().getStringArray(R.array.buyer_credit);
                    mCreditText.setText(items[data.getTblevel() - 1]);
                }

            }

        } else if (credit_status == 0 || credit_status == 3) {
            setAttrEditable(true);
            mSaveButton.setText("提交审核");
            mSaveButton.setOnClickListener(mRequestBindListener);
        }
    }
    
    /**
     * Tile i gets view id 1000 + i. That id is later the request code in onActivityResult and the
     * viewid in the broadcast and in uploadImg. Every tile shares upTokenHelper so it can check
     * for a token before picking.
     */
    private void initFlewLayout(int holderPic) {
        String[] titles = getUploadTitles(mPlat);
        for (int i = 0; i < titles.length; i++) {
            MyCustomUploadImageWithTitleView myCustomUploadImageWithTitleView = new MyCustomUploadImageWithTitleView(this, titles[i],1000+i, holderPic);
            myCustomUploadImageWithTitleView.getMyCustomUploadImageView().setUpTokenHelper(upTokenHelper);
            if (hb_status != 1) {
                myCustomUploadImageWithTitleView.getMyCustomUploadImageView().setCanChangeImg(true);
            }else {
                myCustomUploadImageWithTitleView.getMyCustomUploadImageView().setCanChangeImg(false);
            }
            flexboxLayout.addView(myCustomUploadImageWithTitleView);
            myCustomUploadImageViews.add(myCustomUploadImageWithTitleView.getMyCustomUploadImageView());
        }
    }
    
    /**
     * Only 3 chooses the JD titles; 1 and any unknown value give the TB titles.
     */
    private String[] getUploadTitles(int plat){
    	String[] UploadTitles;
    	switch (plat) {
		case 1:
			UploadTitles = UploadTitleTB;
			break;
		case 3:
			UploadTitles = UploadTitleJD;
			break;

		default:
			UploadTitles = UploadTitleTB;
			break;
		}
    	
    	return UploadTitles;
    }


    /**
     * Both listeners must exist before onCreate's status branch, which assigns one of them to the
     * save button.
     */
    private void initCommitBtnListener() {

        mCancelBindListener = new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                askCancelBindBuyer();
            }

        };

        mRequestBindListener = new View.OnClickListener() {

            @Override
            public void onClick(final View v) {
                requestUpdateBindBuyer(v);
            }

        };
    }

    /**
     * Only the false branch disables the three TextViews. The true branch changes clickability and
     * the EditText only.
     */
    private void setAttrEditable(boolean editable) {
        if (editable) {
            mSexyLayout.setClickable(true);
            mAgeLayout.setClickable(true);
            mCreditLayout.setClickable(true);
            mTaojinqiText.setEnabled(true);
        } else {
            mSexyLayout.setClickable(false);
            mAgeLayout.setClickable(false);
            mCreditLayout.setClickable(false);
            mSexyText.setEnabled(false);
            mAgeText.setEnabled(false);
            mCreditText.setEnabled(false);
            mTaojinqiText.setEnabled(false);
        }
    }

    /**
     * The request code is R.id.et_sexy, so onActivityResult routes the result by it. List order
     * fixes position 0 as 男 and 1 as 女.
     */
    private void selectSexy(int requestCode) {
        String[] items = new String[]{"男", "女"};

        Intent myintent = new Intent(getApplicationContext(), ChooseItemActivity.class);
        myintent.putExtra("list", items);// 列表的集合类
        myintent.putExtra("title", "选择性别");// 标题
        startActivityForResult(myintent, requestCode);
    }

    /**
     * Both branches use the same request code. Only the list and title differ, so the returned
     * position indexes whichever array was shown.
     */
    private void selectCredit(int requestCode) {
        if (mPlat != 3) {
            String[] items = getResources().getStringArray(R.array.buyer_credit);
            Intent myintent = new Intent(getApplicationContext(), ChooseItemActivity.class);
            myintent.putExtra("list", items);// 列表的集合类
            myintent.putExtra("title", "信誉等级");// 标题
            startActivityForResult(myintent, requestCode);
        } else {
            String[] items = getResources().getStringArray(R.array.jd_buyer_credit);
            Intent myintent = new Intent(getApplicationContext(), ChooseItemActivity.class);
            myintent.putExtra("list", items);// 列表的集合类
            myintent.putExtra("title", "账号等级");// 标题
            startActivityForResult(myintent, requestCode);
        }

    }

    /**
     * The current birthday is passed only when known, so the picker can start from it.
     */
    private void startSelectAgeActivity(int requestCode) {
        Intent intent = new Intent(getApplicationContext(), SelectAgeActivity.class);
        if (birth != null)
            intent.putExtra("birth", birth);
        startActivityForResult(intent, requestCode);
    }

    /**
     * Handles clicks by view id: the three picker fields and the requirements button. The layouts
     * call the same picker methods with these ids directly.
     */
    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.et_sexy) {
            selectSexy(v.getId());
            return;
        }
        if (v.getId() == R.id.et_age) {
            startSelectAgeActivity(v.getId());
            return;
        }
        if (v.getId() == R.id.et_credit) {
            selectCredit(v.getId());
            return;
        }

        if (v.getId() == R.id.btn_exp) {
            Intent intent = new Intent(getApplicationContext(), WebActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // Only mPlat 1 and 3 add the url and title extras to the web page Intent.
            if (mPlat == 1) {
                intent.putExtra("url", "http://203.0.113.10/inspage!apptips.htm?keyword=yq_tb_bc");
                intent.putExtra("title", "补充信息要求");
            } else if (mPlat == 3) {
                intent.putExtra("url", "http://203.0.113.10/inspage!apptips.htm?keyword=yq_jd");
                intent.putExtra("title", "补充信息要求");
            }
            startActivity(intent);
        }
    }

    /**
     * Cancels the pending review for id. On success it broadcasts the binding-change action so
     * other screens can refresh, then leaves. A server failure goes to onHttpError and a network
     * failure to onHeepException.
     */
    private void requestCancelRepairBindBuyer() {
        showDialog("操作中", "请耐心等待...");
        OkHttpNetManager.getInstance().requestCancelRepairBuyerBind(id, new StringCallback() {

            @Override
            public void onResponse(String content) {
                dismissDialog();
                BaseResult result = JSON.parseObject(content, BaseResult.class);

                if (result.isSuccess()) {
                    sendBroadcast(new Intent("com.velvivan.hzm.event_binding_change"));
                    Util.displayToastShort(getApplicationContext(), "审核已取消");
                    onBackPressed();
                } else {
                    onHttpError(result);
                }
            }

            @Override
            public void onError(Call call, Exception e) {
                dismissDialog();
                onHeepException(e);
            }
        });
    }

    /**
     * Asks for confirmation first. Both buttons share one listener, which sends the cancel request
     * only for btn_enter and closes the dialog in either case.
     */
    private void askCancelBindBuyer() {
        View view = getLayoutInflater().inflate(R.layout.alert_picklistconfirm, null);

        TextView tv = (TextView) view.findViewById(R.id.msg);

        if (mPlat == 3) {
            tv.setText("您确定要取消账号信息审核吗？取消后可以重新提交。");
        } else {
            tv.setText("确定取消该完善资料审核？取消后可以重新提交审核。");
        }
        TextView tv_val = (TextView) view.findViewById(R.id.text);
        tv_val.setText("");

        final AlertDialog alert = new AlertDialog.Builder(this).create();

		View.OnClickListener listener = new View.OnClickListener() {
        	  @Override
        	  public void onClick(View v) {
        	    if (v.getId() == R.id.btn_enter) {
        	    	requestCancelRepairBindBuyer();
        	    	alert.dismiss();
        	    } else {
        	    	 alert.dismiss();
        	    }
        	  }
        	};
        
        Button btn_enter = (Button) view.findViewById(R.id.btn_enter);
        btn_enter.setText("是");
        btn_enter.setOnClickListener(listener);
        
        Button btn_cancel = (Button) view.findViewById(R.id.btn_cancel);
        btn_cancel.setText("否");
        btn_cancel.setOnClickListener(listener);

        alert.setView(view, 0, 0, 0, 0);

        alert.show();
    }

    /**
     * Checks the fields in order, and the first empty one shows its toast and stops. Then it
     * gathers the tile URLs, where any missing upload also stops before the request.
     */
    private void requestUpdateBindBuyer(final View v) {
        String sexy = mSexyText.getText().toString();
        String credit = mCreditText.getText().toString();
        String taojinqi = mTaojinqiText.getText().toString();

        if (TextUtils.isEmpty(sexy)) {
            Util.displayToastShort(getBaseContext(), "请填写性别");
        } else if (TextUtils.isEmpty(birth)) {
            Util.displayToastShort(getBaseContext(), "请填写年龄");
        } else if (TextUtils.isEmpty(credit)) {
            Util.displayToastShort(getBaseContext(), "请填写信誉等级");
        } else if (TextUtils.isEmpty(taojinqi)) {
            Util.displayToastShort(getBaseContext(), "请填写" + (mPlat == 3 ? "京享值" : "淘气值"));
        } else {
            // check input and create bind

        	StringBuilder sb = new StringBuilder();
        	// For four tiles with URLs u0..u3, the loop builds imgUrls "u0,u1,u2" (no comma after
        	// the second-to-last) and sets imgTaojinqiUrl to u3.
        	if (myCustomUploadImageViews.size()>0) {
        		for (int i=0; i<myCustomUploadImageViews.size();i++){
        			
        			String url = myCustomUploadImageViews.get(i).getImageUrl();
        			if (TextUtils.isEmpty(url)) {
        				Util.displayToastShort(getApplicationContext(), "请先上传截图");
        				return;
        			}else {
        				if (i==(myCustomUploadImageViews.size()-1)) {
        					imgTaojinqiUrl = url;
						}else if (i==(myCustomUploadImageViews.size()-2)) {
							sb.append(url);
						}else {
							sb.append(url).append(",");
						}
					}
        		}
        		
			}
        	
        	imgUrls = sb.toString();
        	
        	L.d("msg", imgUrls);
        	L.d("msg", imgTaojinqiUrl);

            // Both positions are 0-based, while the server takes 1-based codes, so credit position
            // 0 is sent as tblevel 1.
            int tblevel = creditPosition + 1;
            int txsex = sexyPosition + 1;
            showDialog("操作中", "请耐心等待...");
            // The button is disabled to stop repeat submissions. It is re-enabled on either
            // failure, while success leaves the screen.
            v.setEnabled(false);
            OkHttpNetManager.getInstance().requestRepairBuyerBind(id, txsex, birth, tblevel, imgUrls, taojinqi, imgTaojinqiUrl, new StringCallback() {

                @Override
                public void onResponse(String content) {
                    dismissDialog();
                    BaseResult result = JSON.parseObject(content, BaseResult.class);

                    if (result.isSuccess()) {
                        sendBroadcast(new Intent("com.velvivan.hzm.event_binding_change"));
                        Util.displayToastShort(getApplicationContext(), "提交成功");
                        onBackPressed();
                    } else {
                        v.setEnabled(true);
                        onHttpError(result);
                    }
                }

                @Override
                public void onError(Call call, Exception e) {
                    dismissDialog();
                    v.setEnabled(true);
                    onHeepException(e);
                }
            });
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled pickers are ignored, so the earlier values stay.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case R.id.et_sexy: {

                    String item = data.getStringExtra("itemString");
                    // The position is stored even when the item text is empty; it is what the
                    // submission sends.
                    sexyPosition = data.getIntExtra("position", 0);

                    if (!TextUtils.isEmpty(item)) {
                        mSexyText.setText(item);
                    }
                    break;
                }

                case R.id.et_credit: {
                    String item = data.getStringExtra("itemString");
                    creditPosition = data.getIntExtra("position", 0);

                    if (!TextUtils.isEmpty(item)) {
                        mCreditText.setText(item);
                    }

                    break;
                }

                // Age text and birthday are updated separately, each only when the picker returned
                // it.
                case R.id.et_age: {
                    String birthday = data.getStringExtra("birth");
                    String age_str = data.getStringExtra("age");

                    if (!TextUtils.isEmpty(age_str))
                        mAgeText.setText(age_str);

                    if (!TextUtils.isEmpty(birthday))
                        birth = birthday;

                    break;
                }

                // Any other request code is an upload tile's id (1000 + i). The picked image is
                // written to <external storage>/taodianjin/<id>.jpg, so tile 1002 writes
                // .../taodianjin/1002.jpg, which uploadImg rebuilds from the same id.
                default:
                	// 选择的截图，请求码即图片控件的id
                	int postion = requestCode;
    				String temppath = String.format(Environment.getExternalStorageDirectory().getAbsolutePath()
    						+ "/taodianjin/%d.jpg", Integer.valueOf(requestCode));
                    Uri selectedImageUri=data.getData();
                    if(selectedImageUri!=null){
	                    try {
	                    	// Limits the width and height passed to resizeBitmap, and the JPEG is
	                    	// saved at quality 90.
	                    	int MAX_SIZE = 1000;
	                    	Util.bitmapToFile(
									Util.resizeBitmap(Util.getFilePathByUri(getContentResolver(), selectedImageUri), MAX_SIZE, MAX_SIZE),
									temppath, 90);
							
							uploadImg(postion, temppath, null);

						} catch (Exception e) {
							e.printStackTrace();
							// A failure while reading, resizing or writing the image shows this
							// toast, and no upload starts.
							Util.displayToastShort(getApplicationContext(), "图片读取失败，请重试");
						}
                    }
                    break;
            }
        }
    }

    @Override
	public void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);

    	// A tile sends this broadcast with its view id. Picking starts only once upTokenHelper
    	// holds a token; otherwise the tap does nothing.
    	if (intent.getAction().equals("com.velvivan.hzm.event_taskimg_change")) {
			int viewid = intent.getExtras().getInt("viewid");

			if (!TextUtils.isEmpty(upTokenHelper.getUpToken())) {
				MyCustomUploadImageView iv = (MyCustomUploadImageView) flexboxLayout.findViewById(viewid);
				iv.pickOnePhoto();
			}
		}
	}
  	
	/**
	 * Uploads the temp file for the tile viewid to Qiniu storage. The tile shows the uploading
	 * drawable until complete() sets the public URL or marks the upload as failed.
	 */
	public void uploadImg( final int viewid, String path, final ArrayList<ImageData> selImgs) {

		String temppath = String.format(Environment.getExternalStorageDirectory().getAbsolutePath()
				+ "/taodianjin/%d.jpg", Integer.valueOf(viewid));
		String xwcId = HzmApplication.getInstance().getAccountData("key_userid");
		String timeStamp = String.valueOf(System.currentTimeMillis());
		// The storage key is "<user id>-<current millis>.jpg", for example "42-123456.jpg", so
		// repeated uploads by one user get distinct keys.
		final String root = String.format("%s-%s", xwcId, timeStamp)+".jpg";

		String uptoken = upTokenHelper.getUpToken();

		final MyCustomUploadImageView iv = (MyCustomUploadImageView) findViewById(viewid);
		iv.setImageResource(R.drawable.zcrw_tupianshangchuangzhong);
		UploadManager uploadManager = new UploadManager();
		uploadManager.put(temppath, root, uptoken, new UpCompletionHandler() {
			@Override
			public void complete(String key, ResponseInfo info, JSONObject response) {
				if (info.isOK()) {
					// The public URL is getVisite() followed by the key. The tile keeps this URL,
					// and requestUpdateBindBuyer later reads it.
					String uploadPath = upTokenHelper.getVisite() + root;
					iv.setImageUrl(uploadPath);
				} else {
					iv.setUploadFailed();
				}
			}
		}, null);

	}

}
