/*
 * Lets the user file an appeal against the task passed as JSON in the "task" extra. The user picks
 * a type on ChooseAppealTypeActivity, writes an explanation and may attach up to two images. Each
 * image pick returns to onActivityResult with the tapped button's id as request code. The image is
 * resized, written to a file on external storage and uploaded with the Qiniu UploadManager using a
 * token from UpTokenHelper. Successful uploads build mImgurl, which the confirm button sends with
 * the type, text and task fields; on success a task-status broadcast is sent and the screen
 * closes.
 */
package com.velvivan.hzm.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.velvivan.hzm.HzmApplication;
import com.velvivan.hzm.R;
import com.velvivan.hzm.data.BaseResult;
import com.velvivan.hzm.data.TaskData;
import com.velvivan.hzm.image.ImageLoadOptions;
import com.velvivan.hzm.network.OkHttpNetManager;
import com.velvivan.hzm.utils.UpTokenHelper;
import com.velvivan.hzm.utils.Util;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

import org.json.JSONObject;

/**
 * 我要申诉
 */
public class AppealAddActivity extends BaseActivity {
    private Button mConfirmButton;
    private TextView mTypeView;
    private EditText mAppealText;
    private RelativeLayout mLayoutType;
    private ImageButton mAppealImg;
    private ImageButton mAppealImg2;
    /**
     * Stays null until ChooseAppealTypeActivity returns a name; confirm rejects a null or empty
     * value before any request is made.
     */
    private String mAppealType = null;
    /**
     * Null until the first upload succeeds, then one URL; after a second-slot upload it is
     * "first,second". It is sent to the server as-is, so it is null when no image was attached.
     */
    private String mImgurl= null;
    /**
     * Filled only when the "task" extra is present; uploadImg reads its id, and the confirm
     * request reads its seller id, task type and id.
     */
    private TaskData mTask;
    UpTokenHelper upTokenHelper;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_appeal_add_new);

        // Its token gates the image buttons: onClick opens the picker only once getUpToken returns
        // a non-empty value.
        upTokenHelper = new UpTokenHelper(this,1);

        mBackButton = (ImageButton) findViewById(R.id.btn_back);
        mBackButton.setOnClickListener(this);
        mChatButton = (ImageButton) findViewById(R.id.btn_chat);
        mChatButton.setOnClickListener(this);

        mTitleButton = (Button) findViewById(R.id.tv_title);
        mTitleButton.setText("申诉");
        mConfirmButton = (Button) findViewById(R.id.btn_confirm);
        mConfirmButton.setOnClickListener(this);
        mTypeView = (TextView) findViewById(R.id.tv_appealtype);

        mAppealText = (EditText) findViewById(R.id.et_appealtext);

        mLayoutType = (RelativeLayout) findViewById(R.id.layout_type);
        mLayoutType.setOnClickListener(this);
        mAppealImg = (ImageButton) findViewById(R.id.btn_appealimg);
        mAppealImg.setOnClickListener(this);
        mAppealImg2 = (ImageButton) findViewById(R.id.btn_appealimg2);
        mAppealImg2.setOnClickListener(this);
        // The task arrives as a JSON string and is parsed with fastjson into TaskData.
        String taskjson = getIntent().getStringExtra("task");
        if (taskjson!=null){
            mTask = JSON.parseObject(taskjson,TaskData.class);
        }


    }

    /**
     * Uploads the file at path under the key "<userid>-<taskid>-<millis>.jpg", e.g. user 12, task
     * 345, time 1000 gives "12-345-1000.jpg". btnid chooses which slot the result fills. The
     * handler dismisses the progress dialog opened in onActivityResult in both the success and
     * failure branches.
     */
    public void uploadImg(String path,int btnid) {
        final String temppath = path;
        final int btnidfinal = btnid;
        String xwcId = HzmApplication.getInstance().getAccountData("key_userid");
        String taskId = String.valueOf(mTask.getId());
        String timeStamp = String.valueOf(System.currentTimeMillis());

        final String root = String.format("%s-%s-%s", xwcId, taskId, timeStamp) + ".jpg";
        // The token is read at call time; onClick only reaches the picker after this value was
        // non-empty.
        String uptoken = upTokenHelper.getUpToken();
        UploadManager uploadManager = new UploadManager();

        // Arguments are the local file path, the object key, the token, the completion handler and
        // null upload options.
        uploadManager.put(temppath, root, uptoken,new UpCompletionHandler() {
            @Override
            public void complete(String key, ResponseInfo info, JSONObject res) {
                if (info.isOK()) {
                    dismissDialog();
                    if (btnidfinal == R.id.btn_appealimg) {
                        // The first slot replaces mImgurl with the visit prefix plus key. The
                        // second button only becomes visible after this, so a second image can
                        // only follow a first.
                        mImgurl = upTokenHelper.getVisite()  + root;
                        ImageLoader.getInstance().displayImage(mImgurl, mAppealImg, ImageLoadOptions.UPLOADOVER_LOADING_OPTIONS);
                        mAppealImg2.setVisibility(View.VISIBLE);
                    } else if (btnidfinal == R.id.btn_appealimg2) {
                        // Keeps only the text before the first comma and appends the new URL, so a
                        // repeated second upload replaces the second entry instead of growing the
                        // list: "A,B" followed by C gives "A,C".
                        mImgurl = String.valueOf(mImgurl).split(",")[0] + "," + upTokenHelper.getVisite() + root;
                        // Shows only the new URL in the second button, not the combined string.
                        ImageLoader.getInstance().displayImage(upTokenHelper.getVisite()  + root, mAppealImg2, ImageLoadOptions.UPLOADOVER_LOADING_OPTIONS);

                    }
                    Util.displayToastShort(getBaseContext(),"图片上传成功");
                } else {
                    dismissDialog();
                    Util.displayToastShort(getBaseContext(),"图片上传失败");
                }

            }
        }, null);
    }

    /**
     * Handles three cases: confirm submits the appeal, the type row opens the type chooser, and
     * either image button opens the gallery picker.
     */
    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.btn_confirm) {
            String type = mAppealType;
            String text = mAppealText.getText().toString().trim();
            // The type is checked before the text, so each tap shows at most one toast. The text
            // is trimmed, so whitespace alone counts as empty.
            if (mAppealType == null || mAppealType.length() == 0) {
                Util.displayToastShort(getBaseContext(), "请选择投诉类型");
            }  else if (text == null || text.length() == 0) {
                Util.displayToastShort(getBaseContext(), "请填写投诉说明");
            }  else {
                // Both the error and response callbacks dismiss this dialog.
                showDialog("","操作中");
                OkHttpNetManager.getInstance().requestAddAppeal(mTask.getSelluserid(), mTask.getTask_type(),mTask.getId(),type, text, mImgurl,new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        dismissDialog();
                        onHeepException(e);
                    }

                    @Override
                    public void onResponse(String s) {
                        dismissDialog();
                        BaseResult result;
                        // A body that fastjson cannot parse is treated like a null result and gets
                        // the same failure toast.
                        try {
                            result = JSON.parseObject(s,BaseResult.class);
                        } catch (Exception e) {
                            result = null;
                        }
                        if (result == null) {
                            Util.displayToastShort(getBaseContext(), "操作失败");
                        } else if (result.isSuccess()) {
                            Util.displayToastShort(getBaseContext(), "已提交申诉");
                            // Other screens listen for this action to refresh task status; it is
                            // sent before onBackPressed closes this screen.
                            Intent intent = new Intent("com.velvivan.hzm.event_task_status_changed");
                            sendBroadcast(intent);
                            onBackPressed();
                        } else {
                            onHttpError(result);
                        }
                    }
                });
            }
        } else if (v.getId() == R.id.layout_type) {
            selectAppealType();

        } else if(v.getId() == R.id.btn_appealimg||v.getId() == R.id.btn_appealimg2){
            // While the upload token is still empty, only a "please wait" toast is shown and the
            // picker is not opened.
            if (TextUtils.isEmpty(upTokenHelper.getUpToken())) {
                Util.displayToastShort(getApplicationContext(), "请稍等。。");
            } else {

                Intent localIntent = new Intent(Intent.ACTION_PICK,
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                localIntent.setType("image/*");
                Intent pickIntent = Intent.createChooser(localIntent, "选择图片");
                // The request code is the tapped button's id, which tells onActivityResult's
                // default branch which slot to fill.
                startActivityForResult(pickIntent, v.getId());
            }
        }
    }

    /**
     * Cancelled or failed results are ignored. The layout_type code is the type chooser; any other
     * code is treated as an image pick from one of the two image buttons.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            switch (requestCode) {

                case R.id.layout_type:
                    // The chooser returns the selected label in "appealtypename". It is both
                    // displayed and stored as the type sent to the server.
                    mAppealType = data.getStringExtra("appealtypename");
                    mTypeView.setText(mAppealType);
                    break;
                default:
                    final int btnid = requestCode;
                    // The storage path is concatenated first and then used as the format string,
                    // so %d becomes the request code. This gives one file per button, overwritten
                    // on each pick.
                    final String temppath = String.format(Environment.getExternalStorageDirectory().getAbsolutePath() + "/taodianjin/%d.jpg", requestCode);
                    Uri selectedImageUri = data.getData();
                    // With no URI in the result nothing happens, and no dialog is shown.
                    if (null != selectedImageUri) {
                        try {
                            showDialog("","上传图片");
                            // Resolves the content URI to a file path, resizes it with limits 800
                            // and 800, and writes it to the temp path with the value 80 before
                            // uploading.
                            Bitmap cropBitmap = Util.resizeBitmap(Util.getFilePathByUri(getContentResolver(), selectedImageUri), 800, 800);
                            Util.bitmapToFile(cropBitmap, temppath, 80);
                            uploadImg(temppath,btnid);

                        } catch (Exception e) {
                            // Any exception from resolving, resizing, writing or starting the
                            // upload closes the dialog and shows the upload-failed toast.
                            e.printStackTrace();
                            dismissDialog();
                            Util.displayToastShort(getBaseContext(),"图片上传失败");
                        }
                    }
                    break;
            }
        }
    }

    /**
     * Offers four fixed appeal-type labels in "appeallist"; the choice comes back with the
     * layout_type request code.
     */
    private void selectAppealType() {
        String[] items = new String[]{"商品错误","返款问题","快递问题","其它问题"};
        Intent myintent = new Intent(getApplicationContext(), ChooseAppealTypeActivity.class);
        myintent.putExtra("appeallist", items);
        startActivityForResult(myintent, R.id.layout_type);
    }

}
