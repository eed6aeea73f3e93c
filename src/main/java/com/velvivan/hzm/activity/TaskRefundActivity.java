/*
 * Lets the user upload one refund screenshot for a task and submit it, or, when opened with
 * "isonlyshow", only display a screenshot uploaded earlier. In upload mode, tapping the image
 * button checks that an upload token is ready and opens the image picker. onActivityResult then
 * shrinks the chosen picture into a temporary file, which uploadImg sends through a qiniu
 * UploadManager. A successful upload stores the image's URL in mStep1Path1. The confirm button
 * does nothing until that field is set; then it sends status 4 with this URL to the server and
 * broadcasts the status change. Image taps open ViewPagerActivity with a one-entry ImgData map.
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
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.velvivan.hzm.HzmApplication;
import com.velvivan.hzm.R;
import com.velvivan.hzm.data.BaseResult;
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

import java.util.HashMap;

import okhttp3.Call;

import org.json.JSONObject;

public class TaskRefundActivity extends BaseActivity {
    /**
     * Read from the "taskid" extra with a default of 0; it goes into the upload file name, the
     * update request and the broadcast.
     */
    private long taskID;
    /**
     * Never reassigned in this class, so both the request and the broadcast always carry 0.
     */
    private int isflow = 0;

    ImageButton mStep1Img1;

    private ImageView mCommentView, mExampleView;

    private Button mConfirmButton;

    /**
     * True only when the screen is opened to view an existing screenshot; mShowImgUrl is set only
     * in that mode.
     */
    private boolean isOnlyShow;
    private String mShowImgUrl;

    RelativeLayout mUpLayout;
    LinearLayout mShowLayout;
    /**
     * Stays null until an upload succeeds; updateTaskStatus uses this null check as its gate.
     */
    String mStep1Path1;
    UpTokenHelper upTokenHelper;
    /**
     * The only URL handed to the viewer when the example image is tapped.
     */
    String drawableUrl = "drawable://2130837912";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_task_refund);

        upTokenHelper = new UpTokenHelper(this, 1);


        mBackButton = (ImageButton) findViewById(R.id.btn_back);// 返回
        mBackButton.setOnClickListener(this);
        mChatButton = (ImageButton) findViewById(R.id.btn_chat);
        mChatButton.setOnClickListener(this);
        mTitleButton = (Button) findViewById(R.id.tv_title);//初始化标题
        mTitleButton.setText("上传截图收佣金");

        mStep1Img1 = (ImageButton) findViewById(R.id.btn_step1_img1);
        mStep1Img1.setOnClickListener(this);
        mCommentView = (ImageView) findViewById(R.id.iv_comment);
        mCommentView.setOnClickListener(this);
        mConfirmButton = (Button) findViewById(R.id.btn_confirm);
        mConfirmButton.setOnClickListener(this);

        mShowLayout = (LinearLayout) findViewById(R.id.lin_shoimg);
        mUpLayout = (RelativeLayout) findViewById(R.id.rl_showimg);
        mExampleView = (ImageView) findViewById(R.id.iv_example);
        mExampleView.setOnClickListener(this);

        isOnlyShow = getIntent().getBooleanExtra("isonlyshow", false);
        taskID = getIntent().getLongExtra("taskid", 0);
        // Display mode hides the confirm button and the upload area; upload mode does the reverse.
        if (isOnlyShow) {
            mShowImgUrl = getIntent().getStringExtra("showImgUrl");
            ImageLoader.getInstance().displayImage(mShowImgUrl, mCommentView, ImageLoadOptions.UPLOADOVER_LOADING_OPTIONS);
            mConfirmButton.setVisibility(View.GONE);
            mShowLayout.setVisibility(View.VISIBLE);
            mUpLayout.setVisibility(View.GONE);
        } else {
            mConfirmButton.setVisibility(View.VISIBLE);
            mShowLayout.setVisibility(View.GONE);
            mUpLayout.setVisibility(View.VISIBLE);
        }

    }


    /**
     * 选择图片
     *
     * @param requestCode requestCode
     */
    private void pickPhoto(int requestCode) {
        // The request code is the button's view id, which lets onActivityResult and uploadImg find
        // that button again.
        Intent innerIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        innerIntent.setType("image/*");
        Intent wrapperIntent = Intent.createChooser(innerIntent, "选择图片");
        startActivityForResult(wrapperIntent, requestCode);
    }

    @Override
    protected void onActivityResult(int requestCode,
                                    int resultCode, Intent imageReturnIntent) {
        // Cancelled picks and other result codes are ignored.
        if (resultCode == RESULT_OK) {
            final int btnid = requestCode;
            // The temp file is named after the request code, so repeated picks for the same button
            // overwrite one file.
            final String temppath = String.format(Environment.getExternalStorageDirectory().getAbsolutePath() + "/taodianjin/%d.jpg", requestCode);
            Uri selectedImageUri = imageReturnIntent.getData();
            if (selectedImageUri != null) {
                try {
                    // The picture is resized with the 800 and 800 limits, written to the temp path
                    // with the value 80, and only then uploaded.
                    Bitmap tempBitmap = Util.resizeBitmapByOptions(Util.getFilePathByUri(getContentResolver(), selectedImageUri), 800, 800);
                    Util.bitmapToFile(tempBitmap, temppath, 80);
                    uploadImg(temppath, btnid);
                } catch (Exception e) {
                    // Decode or write failures are logged and a message is shown. No upload
                    // starts and the button keeps its current image.
                    e.printStackTrace();
                    Util.displayToastShort(getApplicationContext(), "退款图片上传失败");
                }
            }

        }

    }


    @Override
    public void onClick(View v) {
        super.onClick(v);
        // super.onClick runs first and handles the back and chat buttons; the branches below cover
        // this screen's own views.
        if (v.getId() == R.id.btn_confirm) {
            updateTaskStatus();
        } else if (v.getId() == R.id.btn_step1_img1) {
            // Picking is blocked while the helper has no upload token yet, because uploadImg needs
            // that token.
            if (TextUtils.isEmpty(upTokenHelper.getUpToken())) {
                Util.displayToastShort(getApplicationContext(), "请稍等。。");
            } else {
                pickPhoto(R.id.btn_step1_img1);
            }
        } else if (v.getId() == R.id.iv_comment) {
            final Intent intent = new Intent(getApplicationContext(), ViewPagerActivity.class);
            final HashMap<Integer, ImgData> mStep5ImgDatas = new HashMap<>();
            mStep5ImgDatas.put(0, new ImgData(R.id.iv_comment, "退款截图", "图片"));
            intent.putExtra("imgdatas", mStep5ImgDatas);// map传递
            intent.putExtra("currentPositionId", v.getId());
            // In upload mode mShowImgUrl was never set, so the viewer gets a null entry here.
            intent.putExtra("urls", new String[]{mShowImgUrl});
            startActivity(intent);
        } else if (v.getId() == R.id.iv_example) {
            final Intent intent = new Intent(getApplicationContext(), ViewPagerActivity.class);
            final HashMap<Integer, ImgData> mExpImgDatas = new HashMap<>();
            mExpImgDatas.put(0, new ImgData(R.id.iv_example, "退款截图示例", "图片"));
            intent.putExtra("imgdatas", mExpImgDatas);// map传递
            intent.putExtra("currentPositionId", v.getId());
            intent.putExtra("urls", new String[]{drawableUrl});
            startActivity(intent);
        }
    }


    /**
     * 提交退款截图，更新任务状态
     */
    private void updateTaskStatus() {
        // Submitting requires a finished upload, not just a picked image.
        if (mStep1Path1 == null) {
            Util.displayToastShort(getBaseContext(), "请上传退款截图");
        } else {
            showDialog("操作中...", "");
            // Only status 4 and the screenshot URL are filled in; every other field is passed as
            // null or 0.
            OkHttpNetManager.getInstance().requestUpdateOrderBuy(taskID, isflow, 4,
                    null, null, null,
                    null, mStep1Path1, null,
                    0,
                    new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e) {
                            // On error the dialog closes, a message is shown and the screen stays
                            // open for another try.
                            dismissDialog();
                            onHeepException(e);
                        }

                        @Override
                        public void onResponse(String result) {
                            dismissDialog();
                            BaseResult taskUpdateResult;
                            // A response that cannot be parsed shows a retry message and leaves
                            // the screen open.
                            try {
                                taskUpdateResult = JSON.parseObject(result, BaseResult.class);
                            } catch (JSONException e) {
                                Util.displayToastShort(getApplicationContext(), "请重试");
                                return;
                            }
                            if (taskUpdateResult.isSuccess()) {
                                // Listeners get the new status, isflow and task id so they can
                                // refresh; the screen closes only after a successful update.
                                final Intent intent = new Intent("com.velvivan.hzm.event_task_status_changed");
                                intent.putExtra("status", 4);
                                intent.putExtra("isflow", isflow);
                                intent.putExtra("id", taskID);
                                sendBroadcast(intent);//消息广播
                                Util.displayToastShort(getApplicationContext(), "任务操作成功！");
                                finish();
                            } else {
                                onHttpError(taskUpdateResult);
                            }
                        }
                    });
        }
    }


    /**
     * 上传图片
     *
     * @param path  上传的图片路径
     * @param btnid button 标签
     */
    public void uploadImg(String path, final int btnid) {
        String temppath = path;
        String userId = HzmApplication.getInstance().getAccountData("key_userid");
        String taskId = String.valueOf(taskID);
        String timeStamp = String.valueOf(System.currentTimeMillis());
        // Example: user "12", task 345 and time 1000 give "12-345-1000.jpg"; the timestamp makes
        // every upload a new key.
        final String fileName = String.format("%s-%s-%s", userId, taskId, timeStamp) + ".jpg";
        String uptoken = upTokenHelper.getUpToken();
        final ImageButton button = (ImageButton) findViewById(btnid);
        // Shows the "uploading" image at once; on success it is replaced by the uploaded picture,
        // and on failure it goes back to the "add picture" image.
        button.setImageResource(R.drawable.fqss_tupianshangchuangzhong);
        UploadManager uploadManager = new UploadManager();
        uploadManager.put(temppath, fileName, uptoken,
                new UpCompletionHandler() {
                    @Override
                    public void complete(String key, ResponseInfo info, JSONObject res) {
                        if (info.isOK()) {
                            if (btnid == R.id.btn_step1_img1) {
                                // The stored URL is the helper's visit prefix plus the file name,
                                // and it is the value that updateTaskStatus submits.
                                mStep1Path1 = upTokenHelper.getVisite() + fileName;
                                ImageLoader.getInstance().displayImage(mStep1Path1, mStep1Img1, ImageLoadOptions.UPLOADOVER_LOADING_OPTIONS);
                            }

                        } else {
                            button.setImageResource(R.drawable.fqss_tianjiatupian);
                            Util.displayToastShort(getBaseContext(), "退款图片上传失败");
                        }
                    }
                }, null);

    }

}
