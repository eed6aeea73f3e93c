/*
 * Lets a user upload a set of screenshots for a bound buyer account and submit them for review, or
 * cancel a review that is already pending. onCreate reads the account id, status, platform and any
 * stored comma-joined image URLs from the launching intent. It builds one titled upload slot per
 * title in a FlexboxLayout and decides whether the save button submits or cancels. A photo pick
 * starts in onReceive, which asks the slot to pick; onActivityResult then writes a resized copy to
 * a file, and uploadImg sends it to Qiniu storage and stores the resulting URL in the slot.
 * Submitting joins every slot's URL with commas and posts them, and a successful submit or cancel
 * broadcasts a binding-change event and pops two activities.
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
import android.widget.ImageButton;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.google.android.flexbox.FlexboxLayout;
import com.velvivan.hzm.HzmApplication;
import com.velvivan.hzm.R;
import com.velvivan.hzm.data.BaseResult;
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

public class BindBuyerDetailHBActivity extends BaseActivity {
    private Button mExpButton;
    private Button mSaveButton;
    private TextView mNoteView;

    /**
     * Set in onCreate: true when the save button submits, false when it cancels a pending review.
     */
    private boolean isEditable;
    private int id;
    /**
     * Review status from the intent. A value of 1 (and also 33 when mPlat is 3) counts as pending,
     * which locks the slots and turns the save button into a cancel button.
     */
    private int hb_status;
    /**
     * Platform from the intent. A value of 3 selects the second title set and the JD endpoints;
     * every other value uses the first title set and the HB endpoints.
     */
    private int mPlat;
    /**
     * Comma-separated image URLs. It is first read from the intent and is overwritten with the
     * freshly joined string on each submit attempt.
     */
    private String imgUrls;

    /**
     * Both listeners are built once in initCommitBtnListener, and onCreate then assigns one of
     * them to the save button depending on status.
     */
    private View.OnClickListener mCancelBindListener;
    private View.OnClickListener mRequestBindListener;


    FlexboxLayout flexboxLayout;
    /**
     * The two lists are filled in parallel, so entry i of this list is the image view inside entry
     * i of the titled-view list.
     */
    ArrayList<MyCustomUploadImageView> myCustomUploadImageViews = new ArrayList();
    ArrayList<MyCustomUploadImageWithTitleView> myCustomUploadImageWithTitleViews = new ArrayList();

    /**
     * Shared by every slot and by uploadImg; it supplies the upload token and the URL prefix of
     * uploaded files.
     */
    UpTokenHelper upTokenHelper;

    /**
     * Each set has three titles, and that length fixes how many slots are created.
     */
    private String[] UploadTitleTB ={"信誉等级","花呗","实名认证"};
    private String[] UploadTitleJD ={"账号截图","京东白条","实名认证"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_bind_buyer_detail_hb);

        // get action-bar button
        mBackButton = (ImageButton) findViewById(R.id.btn_back);
        mBackButton.setOnClickListener(this);
        mChatButton = (ImageButton) findViewById(R.id.btn_chat);
        mChatButton.setOnClickListener(this);

        // title
        mTitleButton = (Button) findViewById(R.id.tv_title);
        mTitleButton.setText("完善信息");

        mExpButton = (Button) findViewById(R.id.btn_exp);
        mExpButton.setOnClickListener(this);
        mNoteView = (TextView) findViewById(R.id.tv_total_note);
        mNoteView.setText(Html.fromHtml("按下方要求上传正确的图片"));

        mSaveButton = (Button) findViewById(R.id.btn_save);
        mSaveButton.setOnClickListener(this);

        flexboxLayout = (FlexboxLayout)findViewById(R.id.flexlayout);

        // Must exist before initFlewLayout, which hands this helper to every slot it builds.
        upTokenHelper = new UpTokenHelper(this, 0);

        // Must run before the status branch at the end of onCreate, which assigns one of these
        // listeners to the save button.
        initCommitBtnListener();

        // Missing extras default to 0; a platform of 0 falls through to the first title set and
        // the HB endpoints.
        id = getIntent().getIntExtra("id", 0);
        hb_status = getIntent().getIntExtra("hb_status", 0);
        mPlat = getIntent().getIntExtra("plat", 0);
        imgUrls = getIntent().getStringExtra("imgurl");

        // Runs after the intent reads because it depends on mPlat and hb_status to pick titles and
        // lock slots.
        initFlewLayout(R.drawable.zcrw_shangchuantupian);

        // With platform 1 and three slots, the first and third slots are hidden, so only the
        // second slot stays visible.
        if(mPlat == 1){
            if(myCustomUploadImageWithTitleViews.size() == 3){
                myCustomUploadImageWithTitleViews.get(0).setVisibility(View.GONE);
                myCustomUploadImageWithTitleViews.get(2).setVisibility(View.GONE);
            }
        }else{
            if(myCustomUploadImageWithTitleViews.size() == 4){
                if(hb_status < 3){
                    myCustomUploadImageWithTitleViews.get(0).setVisibility(View.GONE);
                }else{
                    myCustomUploadImageWithTitleViews.get(0).setVisibility(View.GONE);
                    myCustomUploadImageWithTitleViews.get(2).setVisibility(View.GONE);
                    myCustomUploadImageWithTitleViews.get(3).setVisibility(View.GONE);
                }
            }
        }

        // Stored URLs are restored only when their count equals the slot count. For example,
        // "a,b,c" fills three slots in order, while "a,b" leaves every slot empty.
        if(!TextUtils.isEmpty(imgUrls)){
            String[] urls = imgUrls.split(",");
            if (urls.length == myCustomUploadImageViews.size()){
                // When pending, every slot shows its stored URL. Otherwise only hidden slots are
                // filled, so visible slots start empty for a new upload while hidden ones still
                // carry their URL into the submit, which joins all slots.
                if (isShowImgUrls(mPlat, hb_status)) {
                    for(int i = 0; i< myCustomUploadImageViews.size(); i++){
                        MyCustomUploadImageView myCustomUploadImageView = myCustomUploadImageViews.get(i);
                        myCustomUploadImageView.setImageUrl(urls[i]);
                    }
                }else {
                    for(int i = 0; i< myCustomUploadImageViews.size(); i++){
                        MyCustomUploadImageWithTitleView myCustomUploadImageWithTitleView = myCustomUploadImageWithTitleViews.get(i);
                        if (myCustomUploadImageWithTitleView.getVisibility() ==  View.GONE){
                            MyCustomUploadImageView myCustomUploadImageView = myCustomUploadImageViews.get(i);
                            myCustomUploadImageView.setImageUrl(urls[i]);
                        }
                    }
                }
            }
        }

        // Platform 3 treats status 1 or 33 as pending, and other platforms treat only 1 as
        // pending, which matches isShowImgUrls.
        if(mPlat == 3){
            mTitleButton.setText("账号信息完善");
            mNoteView.setText(Html.fromHtml("按下方要求上传正确的实名/白条图片"));
            if (hb_status == 1) {
                isEditable = false;
                mSaveButton.setText("取消审核");
                mSaveButton.setOnClickListener(mCancelBindListener);
            }else if(hb_status==33) {
                isEditable = false;
                mSaveButton.setText("取消审核");
                mSaveButton.setOnClickListener(mCancelBindListener);
            }else {
                isEditable = true;
                mSaveButton.setText("提交审核");
                mSaveButton.setOnClickListener(mRequestBindListener);
            }
        }else{
            if (hb_status == 1) {
                isEditable = false;
                mSaveButton.setText("取消审核");
                mSaveButton.setOnClickListener(mCancelBindListener);
            } else {
                isEditable = true;
                mSaveButton.setText("提交审核");
                mSaveButton.setOnClickListener(mRequestBindListener);
            }
        }
    }

    /**
     * Returns true when the review is pending: platform 3 with status 1 or 33, or any other
     * platform with status 1. For example, platform 1 with status 33 gives false.
     */
    private boolean isShowImgUrls(int plat, int hb_status) {
        if (plat == 3) {
            if (hb_status == 1|| hb_status == 33) {
                return true;
            }else {
                return false;
            }
        }else {
            if (hb_status == 1){
                return true;
            }else {
                return false;
            }
        }

    }

    /**
     * Creates one titled slot per platform title, adds it to the flex layout and records it in
     * both lists. Each slot's image can be changed only when no review is pending.
     */
    private void initFlewLayout(int holderPic){
        String[] titles = getUploadTitles(mPlat);
        for(int i=0;i<titles.length;i++){
            // The index plus 1000 gives each slot a distinct number, so three titles produce 1000,
            // 1001 and 1002.
            MyCustomUploadImageWithTitleView myCustomUploadImageWithTitleView = new MyCustomUploadImageWithTitleView(this,titles[i],i+1000,holderPic);
            myCustomUploadImageWithTitleView.getMyCustomUploadImageView().setUpTokenHelper(upTokenHelper);
            if (isShowImgUrls(mPlat, hb_status)) {
                myCustomUploadImageWithTitleView.getMyCustomUploadImageView().setCanChangeImg(false);
            }else {
                myCustomUploadImageWithTitleView.getMyCustomUploadImageView().setCanChangeImg(true);
            }

            flexboxLayout.addView(myCustomUploadImageWithTitleView);
            myCustomUploadImageViews.add(myCustomUploadImageWithTitleView.getMyCustomUploadImageView());
            myCustomUploadImageWithTitleViews.add(myCustomUploadImageWithTitleView);
        }

    }

    /**
     * Returns the JD title set for platform 3 and the first set for 1 and for any other value.
     */
    private String[] getUploadTitles(int plat){
        switch (plat){
            case 1:
                return UploadTitleTB;
            case 3:
                return UploadTitleJD;
        }
        return UploadTitleTB;
    }
    /**
     * Builds the two save-button listeners: one asks for confirmation before cancelling, the other
     * submits to the endpoint that matches the platform.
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
            public void onClick(View v) {
                // Platform 3 uses the JD submit call; every other platform uses the HB call.
                if (mPlat != 3) {
                    requestBindBuyerHB(v);
                }else {
                    requestBindBuyerJDBT(v);
                }

            }
        };
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);


        int id = v.getId();
        // NOTE: BaseActivity also do onClick
        if (id==R.id.btn_exp){
            Intent intent = new Intent(getApplicationContext(), WebActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            if (mPlat == 1) {
                intent.putExtra("url", "http://203.0.113.10/inspage!apptips.htm?keyword=yq_tb_bc");
                intent.putExtra("title", "补充信息要求");
            }else if(mPlat==3){
                intent.putExtra("url", "http://203.0.113.10/inspage!apptips.htm?keyword=yq_jd");
                intent.putExtra("title", "补充信息要求");
            }
            startActivity(intent);
            return;
        }
    }

    /**
     * Joins the URL of every slot, hidden ones included, into one comma-separated string and posts
     * it with the account id. Any empty URL shows a toast and returns before a request is made.
     * For example, u1, u2 and u3 produce "u1,u2,u3".
     */
    private void requestBindBuyerHB(final View v) {
        StringBuilder imgAllUrlBuilder = new StringBuilder();
        if(myCustomUploadImageViews.size() > 0) {
            for (int i = 0; i < myCustomUploadImageViews.size(); i++) {
                String url = myCustomUploadImageViews.get(i).getImageUrl();
                if (TextUtils.isEmpty(url)) {
                    Util.displayToastShort(getApplicationContext(), "请先上传截图");
                    return;
                }
                if (i != myCustomUploadImageViews.size() - 1) {
                    imgAllUrlBuilder.append(url).append(",");
                } else {
                    imgAllUrlBuilder.append(url);
                }
            }
        }

        // The joined string replaces the stored field value, even if the request later fails.
        imgUrls = imgAllUrlBuilder.toString();
        L.d("msg",imgUrls);
        OkHttpNetManager.getInstance().requestBindHBImg(id, imgUrls, new StringCallback() {
            @Override
            public void onResponse(String response) {
                dismissDialog();
                BaseResult result = JSON.parseObject(response, BaseResult.class);
                if (result.isSuccess()) {
                    sendBroadcast(new Intent("com.velvivan.hzm.event_binding_change"));
                    Util.displayToastShort(getApplicationContext(), "提交成功");
                    // popActivity is called twice on success. On failure the screen stays open and
                    // the pressed button is enabled again for another try.
                    HzmApplication.getInstance().popActivity();
                    HzmApplication.getInstance().popActivity();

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
    /**
     * Same joining and validation as requestBindBuyerHB; only the endpoint differs.
     */
    private void requestBindBuyerJDBT(final View v) {
        StringBuilder imgAllUrlBuilder = new StringBuilder();
        if(myCustomUploadImageViews.size() > 0) {
            for (int i = 0; i < myCustomUploadImageViews.size(); i++) {
                String url = myCustomUploadImageViews.get(i).getImageUrl();
                if (TextUtils.isEmpty(url)) {
                    Util.displayToastShort(getApplicationContext(), "请先上传截图");
                    return;
                }
                if (i != myCustomUploadImageViews.size() - 1) {
                    imgAllUrlBuilder.append(url).append(",");
                } else {
                    imgAllUrlBuilder.append(url);
                }
            }
        }

        imgUrls = imgAllUrlBuilder.toString();
        L.d("msg",imgUrls);

        OkHttpNetManager.getInstance().requestBindHBImgToJd(id, imgUrls, new StringCallback() {
            @Override
            public void onResponse(String response) {
                dismissDialog();
                BaseResult result = JSON.parseObject(response, BaseResult.class);
                if (result.isSuccess()) {
                    sendBroadcast(new Intent("com.velvivan.hzm.event_binding_change"));
                    Util.displayToastShort(getApplicationContext(), "提交成功");
                    HzmApplication.getInstance().popActivity();
                    HzmApplication.getInstance().popActivity();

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

    /**
     * Cancels the pending HB review for this id. No button is re-enabled here; failures are only
     * reported, and success broadcasts and pops twice like a submit.
     */
    private void requestCancelBindBuyerHB() {
        OkHttpNetManager.getInstance().requestCancelBindHBImg(id, new StringCallback() {
            @Override
            public void onResponse(String response) {
                dismissDialog();
                BaseResult result = JSON.parseObject(response, BaseResult.class);
                if (result.isSuccess()) {
                    sendBroadcast(new Intent("com.velvivan.hzm.event_binding_change"));
                    Util.displayToastShort(getApplicationContext(), "审核已取消");
                    HzmApplication.getInstance().popActivity();
                    HzmApplication.getInstance().popActivity();
                }else{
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
     * Cancels the JD review; the same flow as requestCancelBindBuyerHB, with a different endpoint.
     */
    private void requestCancelBindBuyerHBToJd() {
        OkHttpNetManager.getInstance().requestCancelBindHBImgToJd(id, new StringCallback() {
            @Override
            public void onResponse(String response) {
                dismissDialog();
                BaseResult result = JSON.parseObject(response, BaseResult.class);
                if (result.isSuccess()) {
                    sendBroadcast(new Intent("com.velvivan.hzm.event_binding_change"));
                    Util.displayToastShort(getApplicationContext(), "审核已取消");
                    HzmApplication.getInstance().popActivity();
                    HzmApplication.getInstance().popActivity();
                }else{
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
     * Shows a confirmation dialog whose message depends on the platform. Both buttons share one
     * listener, only btn_enter starts the cancel request, and the dialog is dismissed either way.
     */
    private void askCancelBindBuyer() {
        View alertLayout = getLayoutInflater().inflate(R.layout.alert_picklistconfirm, null);
        TextView msgView = (TextView) alertLayout.findViewById(R.id.msg);
        if(mPlat ==3){
            msgView.setText("确定取消该京东图片审核？取消后可以重新提交审核。");
        }else{
            msgView.setText("确定取消该花呗图片审核？取消后可以重新提交审核。");
        }
        ((TextView) alertLayout.findViewById(R.id.text)).setText("");

        // The dialog is created empty, and the inflated layout is attached below with zero spacing
        // just before show.
        final AlertDialog alert = new AlertDialog.Builder(this).create();
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v.getId() == R.id.btn_enter) {
                    if (mPlat != 3) {
                        requestCancelBindBuyerHB();
                    }else {
                        requestCancelBindBuyerHBToJd();
                    }
                    alert.dismiss();
                } else {
                    alert.dismiss();
                }
            }
        };

        Button enterBtn = (Button) alertLayout.findViewById(R.id.btn_enter);
        enterBtn.setText("是");
        enterBtn.setOnClickListener(listener);
        Button cancelBtn = (Button) alertLayout.findViewById(R.id.btn_cancel);
        cancelBtn.setText("否");
        cancelBtn.setOnClickListener(listener);

        alert.setView(alertLayout, 0, 0, 0, 0);
        alert.show();
    }

    /**
     * Treats requestCode as the slot's image-view id. A resized copy of the picked image is
     * written to a file named after that id, and then the upload starts. Cancelled picks and
     * results without a data URI are ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent returnIntent) {
        if (resultCode == RESULT_OK){

            int postion = requestCode;
            // For example, requestCode 1001 gives taodianjin/1001.jpg under external storage, the
            // same path uploadImg rebuilds from the id.
            String temppath = String.format(Environment.getExternalStorageDirectory().getAbsolutePath() + "/taodianjin/%d.jpg",requestCode);
            Uri selectedImageUri = returnIntent.getData();
            if (selectedImageUri != null) {
                try {
                    // Any failure while reading, resizing or writing is printed and shown to the
                    // user, and no upload starts for that pick.
                    Util.bitmapToFile(Util.resizeBitmap(Util.getFilePathByUri(getContentResolver(),selectedImageUri), 1000, 1000), temppath ,90);
                    // postion goes in as the view id, so the upload and its result land in the
                    // slot that started the pick.
                    uploadImg(postion, temppath, null);

                }catch (Exception e){
                    e.printStackTrace();
                    Util.displayToastShort(getApplicationContext(), "图片处理失败，请重新选择");
                }
            }
        }
    }
    /**
     * Uploads the file built from viewid under the key <userid>-<millis>.jpg. It shows an
     * in-progress image first, then on completion stores the visit prefix plus the key as the
     * slot's URL, or marks the slot as failed.
     */
    public void uploadImg(int viewid, String path,ArrayList<ImageData> selImgs) {

        // Rebuilt from viewid with the same format as onActivityResult, so it points at the file
        // just written for that slot.
        String temppath = String.format(Environment.getExternalStorageDirectory().getAbsolutePath() + "/taodianjin/%d.jpg",viewid);
        String xwcId=HzmApplication.getInstance().getAccountData("key_userid");
        String timeStamp=String.valueOf(System.currentTimeMillis());
        // The millisecond timestamp keeps keys from the same user distinct across uploads.
        final String root= String.format("%s-%s",xwcId,timeStamp)+".jpg";
        String uptoken = upTokenHelper.getUpToken();
        final MyCustomUploadImageView iv = (MyCustomUploadImageView) findViewById(viewid);
        iv.setImageResource(R.drawable.zcrw_tupianshangchuangzhong);
        UploadManager uploadManager = new UploadManager();
        // The handler runs after the upload finishes, and iv is captured so the result reaches the
        // slot that started it.
        uploadManager.put(temppath, root, uptoken, new UpCompletionHandler() {
            @Override
            public void complete(String arg0, ResponseInfo info, JSONObject arg2) {
                if (info.isOK()) {
                    String uploadPath = upTokenHelper.getVisite() + root;
                    iv.setImageUrl(uploadPath);
                } else {
                    iv.setUploadFailed();
                }
            }
        }, null);
    }
    /**
     * Handles the task-image event by reading the slot's view id from the extras and starting a
     * photo pick in that slot. This happens only when an upload token is already available, so
     * without a token the event starts nothing.
     */
    @Override
    public void onReceive(Context context,Intent intent){
        super.onReceive(context, intent);
        if(intent.getAction().equals("com.velvivan.hzm.event_taskimg_change")){
            Bundle bundle=intent.getExtras();
            int viewid = bundle.getInt("viewid");
            if (!TextUtils.isEmpty(upTokenHelper.getUpToken())) {
                MyCustomUploadImageView iv = (MyCustomUploadImageView) flexboxLayout.findViewById(viewid);
                iv.pickOnePhoto();
            }
        }
    }

}
