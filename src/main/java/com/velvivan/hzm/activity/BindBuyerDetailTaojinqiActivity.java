/*
 * Screen where a buyer submits a Taobao 淘气值 or JD 京享值 value plus a screenshot for manual review,
 * the platform coming from the "plat" intent extra (1 Taobao, 3 JD). onCreate reads the platform
 * and a JSON BuyerData record from the intent, builds one upload slot per title in initFlewLayout,
 * then initView locks or unlocks the form by the record's level status. A broadcast carrying a
 * slot's view id opens that slot's photo picker, and onActivityResult resizes the picked image to
 * a temp file and hands it to uploadImg, which sends it to Qiniu and stores the resulting URL in
 * the slot. commit gathers the typed value and every slot URL and posts them with the record id;
 * upTokenHelper is shared by all slots and uploads.
 */
package com.velvivan.hzm.activity;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.velvivan.hzm.HzmApplication;
import com.velvivan.hzm.R;
import com.velvivan.hzm.data.BaseResult;
import com.velvivan.hzm.data.BuyerData;
import com.velvivan.hzm.data.ImageData;
import com.velvivan.hzm.databinding.ActivityBindBuyerDetailTaojinqiBinding;
import com.velvivan.hzm.network.OkHttpNetManager;
import com.velvivan.hzm.utils.UpTokenHelper;
import com.velvivan.hzm.utils.Util;
import com.velvivan.hzm.widgets.MyCustomUploadImageWithTitleView.MyCustomUploadImageView;
import com.velvivan.hzm.widgets.MyCustomUploadImageWithTitleView.MyCustomUploadImageWithTitleView;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;

import okhttp3.Call;

import org.json.JSONObject;

/**
 * @description 绑定淘宝获取淘气值 以及绑定京东获取京享值详情
 */
public class BindBuyerDetailTaojinqiActivity extends BaseActivity {
    // 1:淘宝，3:京东
    int mPlat = 1;
    /**
     * Level status from the BuyerData record: 5 makes the form read-only as under review, and only
     * 4 lets slots change their image; 4 is kept if parsing fails.
     */
    int mTaojinqiStatus = 4;
    ActivityBindBuyerDetailTaojinqiBinding binding;
    /**
     * Filled by initFlewLayout in title order; commit reads URLs from it and initView writes the
     * saved screenshot into its first entry.
     */
    ArrayList<MyCustomUploadImageView> myCustomUploadImageViews = new ArrayList<>();
    private BuyerData data;
    private String[] UploadTitleTB = {
            "淘气值截图"
    };
    private String[] UploadTitleJD = {
            "京享值截图"
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_bind_buyer_detail_taojinqi);
        mPlat = getIntent().getIntExtra("plat", 1);
        binding.layout.tvTitle.setText(mPlat == 1 ? "绑定淘气值" : "绑定京享值");
        binding.layout.btnBack.setOnClickListener(this);
        binding.layoutExp.tvTotalNote.setText(Html.fromHtml("淘气值每次审核成功30天后失效，须重新提交最新淘气值截图再次审核。<br/>账号审核时间<font color=red>周一至周五9:00-17:00</font>，账号提交后5个工作日内完成审核，如遇周末或节假日顺延，审核工作人工进行，用户请耐心等待，新手务必查看下方<font color=red>审核要求</font>！"));

        // Created before initFlewLayout, which hands this same helper to every slot, so it must
        // exist first.
        upTokenHelper = new UpTokenHelper(this, 0);

        String s = getIntent().getStringExtra("data");
        if (TextUtils.isEmpty(s)) {
            Util.displayToastShort(getApplicationContext(), "请重试");
            finish();
        }
        try {
            data = JSON.parseObject(s, BuyerData.class);
            mTaojinqiStatus = data.getLevel_status();
        } catch (Exception e) {
            Util.displayToastShort(getApplicationContext(), "请重试");
            finish();
        }

        // Must run before initView, because initView looks for the first upload slot to show an
        // already saved screenshot.
        initFlewLayout(R.drawable.rwxq_tupian);
        initView();
    }

    private void initView() {
        binding.layoutExp.btnExp.setOnClickListener(this);
        if (mPlat == 1) {
            binding.tvTitleTaojinqi.setText("淘气值");
        } else {
            binding.tvTitleTaojinqi.setText("京享值");
        }

        // Under review: value and submit button are disabled and the saved value and image are
        // shown; the submit click listener is never attached in this branch.
        if (mTaojinqiStatus == 5) {
            binding.etTaojinqi.setEnabled(false);
            binding.btnSave.setEnabled(false);
            binding.btnSave.setText("审核中");
            binding.btnSave.setTextColor(getResources().getColor(R.color.gray_normal));

            String taojinqiVal = data.getTaojinqi_val();
            if (!TextUtils.isEmpty(taojinqiVal)) {
                binding.etTaojinqi.setText(taojinqiVal);
            }

            String taojinqiImg = data.getTaojinqi_img();
            // The size check keeps get(0) from failing when no slot was built.
            if (!TextUtils.isEmpty(taojinqiImg) && myCustomUploadImageViews.size() > 0) {
                myCustomUploadImageViews.get(0).setImageUrl(taojinqiImg);
            }
        } else {
            binding.etTaojinqi.setEnabled(true);
            binding.btnSave.setEnabled(true);
            binding.btnSave.setTextColor(getResources().getColor(R.color.orange_normal));
            binding.btnSave.setOnClickListener(this);
            binding.btnSave.setText("提交");
        }

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // The requirements page is chosen by platform; a plat other than 1 or 3 starts WebActivity
        // with no url or title extras.
        if (v.getId() == R.id.btn_exp) {
            Intent intent = new Intent(getApplicationContext(), WebActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            if (mPlat == 1) {
                intent.putExtra("url", "http://203.0.113.10/inspage!apptips.htm?keyword=yq_tb_taoqizhi");
                intent.putExtra("title", "淘气值绑定要求");
            } else if (mPlat == 3) {
                intent.putExtra("url", "http://203.0.113.10/inspage!apptips.htm?keyword=yq_tb_jinxiangzhi");
                intent.putExtra("title", "京享值绑定要求");
            }
            startActivity(intent);
        } else if (v.getId() == R.id.btn_save) {
            commit();
        }
    }

    private void commit() {
        String etString = binding.etTaojinqi.getText().toString();
        if (TextUtils.isEmpty(etString)) {
            Util.toastShortShow(this, "请先填写" + (mPlat == 1 ? "淘气值" : "京享值"));
            return;
        }
        // Every slot must hold a URL, otherwise the method stops with a toast before any request
        // is sent.
        StringBuilder imgAllUrlBuilder = new StringBuilder();
        for (int i = 0; i < myCustomUploadImageViews.size(); i++) {
            MyCustomUploadImageView myCustomUploadImageView = myCustomUploadImageViews.get(i);
            String url = myCustomUploadImageView.getImageUrl();
            if (TextUtils.isEmpty(url)) {
                Util.displayToastShort(getApplicationContext(), "请先上传截图");
                return;
            }

            // URLs are joined with commas and no trailing comma, e.g. slots "a" and "b" give
            // "a,b"; with the single title used today the string is just that URL.
            if (i != myCustomUploadImageViews.size() - 1) {
                imgAllUrlBuilder.append(url).append(",");
            } else {
                imgAllUrlBuilder.append(url);
            }

        }
        showDialog("操作中", "请耐心等待...");
        OkHttpNetManager.getInstance().requestRefreshTaojinqi(data.getId(), etString, imgAllUrlBuilder.toString(),
                new StringCallback() {
                    @Override
                    public void onResponse(String response) {
                        dismissDialog();
                        BaseResult rst = JSON.parseObject(response, BaseResult.class);
                        // On success the binding-change broadcast goes out before the activity is
                        // popped, so listeners learn of the new submission.
                        if (rst.isSuccess()) {
                            sendBroadcast(new Intent("com.velvivan.hzm.event_binding_change"));
                            Util.displayToastShort(getApplicationContext(), "提交成功");
                            HzmApplication.getInstance().popActivity();
                        } else {
                            onHttpError(rst);
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e) {
                        dismissDialog();
                        onHeepException(e);
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The request code is used as the slot's view id, so it names both the temp file and the
        // view that uploadImg updates.
        int postion = -1;
        if (resultCode == RESULT_OK) {
            postion = requestCode;
            // For the slot with id 1000 this gives <external storage>/taodianjin/1000.jpg, the
            // same path uploadImg rebuilds from the id.
            String temppath = String
                    .format(Environment.getExternalStorageDirectory().getAbsolutePath() + "/taodianjin/%d.jpg", requestCode);
            // This parameter shadows the data field; it is the picker's result intent, not the
            // BuyerData record.
            Uri path = data.getData();
            if (path != null) {
                try {
                    // The picked image is scaled to fit 1000x1000 and saved as a JPEG at quality
                    // 90 before it is uploaded. If this fails, the error is printed, a message is
                    // shown and the view is left unchanged.
                    Bitmap bmp = Util.resizeBitmap(Util.getFilePathByUri(this.getContentResolver(), path), 1000, 1000);
                    Util.bitmapToFile(bmp, temppath, 90);
                    uploadImg(postion, temppath, null);
                } catch (Exception e) {
                    e.printStackTrace();
                    Util.displayToastShort(getApplicationContext(), "图片处理失败，请重新选择");
                }
            }
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);
        // The picker opens only when an upload token is already present; otherwise the event is
        // ignored.
        if (intent.getAction().equals("com.velvivan.hzm.event_taskimg_change")) {
            int viewid = intent.getExtras().getInt("viewid");
            if (!TextUtils.isEmpty(upTokenHelper.getUpToken())) {
                MyCustomUploadImageView iv = (MyCustomUploadImageView) binding.flexlayout.findViewById(viewid);
                iv.pickOnePhoto();
            }
        }
    }

    /**
     * Uploads the temp file of slot viewid to Qiniu and, on success, sets the slot's URL; the path
     * and selImgs parameters are not read.
     */
    public void uploadImg(int viewid, String path, final ArrayList<ImageData> selImgs) {
        // Rebuilt from viewid with the same format as onActivityResult so it points at the file
        // just written there.
        String temppath = String
                .format(Environment.getExternalStorageDirectory().getAbsolutePath() + "/taodianjin/%d.jpg", viewid);
        String xwcId = HzmApplication.getInstance().getAccountData("key_userid");
        String timeStamp = String.valueOf(System.currentTimeMillis());
        // Storage key is "<user id>-<milliseconds>.jpg", e.g. "u1-123.jpg", so repeated uploads by
        // one user get different keys.
        final String root = String.format("%s-%s", xwcId, timeStamp) + ".jpg";
        String uptoken = upTokenHelper.getUpToken();
        final MyCustomUploadImageView iv = (MyCustomUploadImageView) findViewById(viewid);
        // A placeholder shows while uploading; complete() replaces it with the URL or a failed
        // state.
        iv.setImageResource(R.drawable.zcrw_tupianshangchuangzhong);

        UploadManager uploadManager = new UploadManager();
        UpCompletionHandler upCompletionHandler = new UpCompletionHandler() {
            @Override
            public void complete(String key, ResponseInfo info, JSONObject res) {
                if (info.isOK()) {
                    // The public URL is the helper's visit prefix plus the key; commit later sends
                    // this string.
                    String uploadPath = upTokenHelper.getVisite() + root;
                    iv.setImageUrl(uploadPath);
                } else {
                    iv.setUploadFailed();
                }
            }
        };
        // Upload runs asynchronously; until complete() sets a URL, commit sees an empty URL for
        // this slot and refuses to submit.
        uploadManager.put(temppath, root, uptoken, upCompletionHandler, null);
    }

    /**
     * 初始化上传图片列表
     */
    private void initFlewLayout(int holderPic) {
        String[] titles = getUploadTitles(mPlat);

        // Each slot gets view id 1000 + index, the number later used as request code, temp file
        // name and findViewById target.
        for (int i = 0; i < titles.length; i++) {
            MyCustomUploadImageWithTitleView myCustomUploadImageWithTitleView = new MyCustomUploadImageWithTitleView(this,
                    titles[i], 1000 + i, holderPic);
            myCustomUploadImageWithTitleView.getMyCustomUploadImageView().setUpTokenHelper(upTokenHelper);
            // Only status 4 lets a slot pick a new image; any other status leaves it fixed.
            if (mTaojinqiStatus == 4) {
                myCustomUploadImageWithTitleView.getMyCustomUploadImageView().setCanChangeImg(true);
            } else {
                myCustomUploadImageWithTitleView.getMyCustomUploadImageView().setCanChangeImg(false);
            }
            binding.flexlayout.addView(myCustomUploadImageWithTitleView);
            myCustomUploadImageViews.add(myCustomUploadImageWithTitleView.getMyCustomUploadImageView());
        }
    }

    /**
     * Returns the slot titles for a platform, one slot per title.
     */
    private String[] getUploadTitles(int plat) {
        String[] ret;
        switch (plat) {
            case 1:// 淘宝
                ret = UploadTitleTB;
                break;
            case 3:// 京东
                ret = UploadTitleJD;
                break;
            // Any plat besides 1 and 3 falls back to the Taobao title.
            default:
                ret = UploadTitleTB;
        }

        return ret;
    }

    /**
     * Token source for Qiniu uploads, shared by this activity and every upload slot.
     */
    UpTokenHelper upTokenHelper;
}
