/*
 * Screen for confirming receipt of a task's order, titled "确认收货并好评", which collects a review
 * screenshot and a logistics screenshot and then moves the task to status 4. The boolean
 * isonlyshow extra picks one of two modes: show-only displays two stored URLs from a comma-joined
 * extra, while the normal mode offers two upload slots and the confirm button. The task JSON, plus
 * optional wenzi text or tuwen data, fills the fields that updateView renders by task type and
 * that the click handlers read. A single slot is filled through the system gallery and
 * onActivityResult, while upload-all goes through an image chooser that answers with a broadcast
 * handled in onReceive. Both upload paths send files through RxQiniu with the token from
 * UpTokenHelper.
 */
package com.velvivan.hzm.activity;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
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
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.velvivan.hzm.R;
import com.velvivan.hzm.data.BaseResult;
import com.velvivan.hzm.data.ImageData;
import com.velvivan.hzm.data.ImgData;
import com.velvivan.hzm.data.TaskData;
import com.velvivan.hzm.data.TuwenData;
import com.velvivan.hzm.image.ImageLoadOptions;
import com.velvivan.hzm.network.OkHttpNetManager;
import com.velvivan.hzm.rx.rxqiniu.RxQiniu;
import com.velvivan.hzm.utils.ApkFile;
import com.velvivan.hzm.utils.UpTokenHelper;
import com.velvivan.hzm.utils.Util;
import com.velvivan.hzm.widgets.UpLoadImageView;
import com.likebamboo.imagechooser.ui.ImageChooserActivity;
import com.likebamboo.imagechooser.utils.ConfigUtil;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.Call;

@SuppressLint("NewApi")
public class TaskCommentActivity extends BaseActivity implements View.OnLongClickListener {

    /**
     * Opens the chooser for two images; its id also travels as the viewid that uploadAllImg checks
     * when the selection comes back.
     */
    Button mUploadAllBtn;

    Button mConfirmButton;
    ImageView mCommentView, mExpressView;
    LinearLayout mShowLayout;
    RelativeLayout mUpLayout;
    /**
     * The two upload slots, review then logistics; updateTaskStatus reads the HTTP path each holds
     * to build the request.
     */
    UpLoadImageView mStep1Img1, mStep1Img2;

    Button mPhotoButton;

    TextView mKeywordView;

    /**
     * Image-text pictures; updateView shows each only if its path is non-empty, and the download
     * handler reloads them at original size.
     */
    ImageView mPhoto1View, mPhoto2View, mPhoto3View;
    LinearLayout mLayoutPhoto;

    TextView mPhotoNone;

    private TaskData mTask;
    private TuwenData mTuwen;
    private String mWenzi;
    /**
     * Filled only in show-only mode by splitting the URL extra; index 0 feeds the review view,
     * index 1 the logistics view, and the whole array goes to the pager as its url list.
     */
    private String[] mStep5Imgs;
    /**
     * Read once from the intent; true hides the confirm button and upload area and shows the
     * stored screenshots instead.
     */
    private boolean isOnlyShow;
    private String mShowImgUrl;

    /**
     * Sent as the flow flag in both the status request and the change broadcast; nothing in this
     * class changes it from 0.
     */
    int isflow = 0;

    /**
     * Created at the end of onCreate; slot clicks proceed only once it returns a non-empty token,
     * and both upload paths pass it to RxQiniu.
     */
    UpTokenHelper upTokenHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_task_comment_new);

        // The header widgets are fields inherited from BaseActivity; back and chat both route into
        // this class's onClick, which calls the base handler first.
        mBackButton = (ImageButton) findViewById(R.id.btn_back);
        mBackButton.setOnClickListener(this);

        mChatButton = (ImageButton) findViewById(R.id.btn_chat);
        mChatButton.setOnClickListener(this);

        mTitleButton = (Button) findViewById(R.id.tv_title);
        mTitleButton.setText("确认收货并好评");

        mStep1Img1 = (UpLoadImageView) findViewById(R.id.btn_step1_img1);
        mStep1Img1.setOnClickListener(this);

        mStep1Img2 = (UpLoadImageView) findViewById(R.id.btn_step1_img2);
        mStep1Img2.setOnClickListener(this);

        mShowLayout = (LinearLayout) findViewById(R.id.lin_shoimg);
        mUpLayout = (RelativeLayout) findViewById(R.id.rl_showimg);


        mCommentView = (ImageView) findViewById(R.id.iv_comment);
        mCommentView.setOnClickListener(this);

        mExpressView = (ImageView) findViewById(R.id.iv_express);
        mExpressView.setOnClickListener(this);

        mConfirmButton = (Button) findViewById(R.id.btn_confirm);
        mConfirmButton.setOnClickListener(this);

        mUploadAllBtn = (Button) findViewById(R.id.btn_uploadall);
        mUploadAllBtn.setOnClickListener(this);


        mPhotoButton = (Button) findViewById(R.id.btn_download);
        mPhotoButton.setOnClickListener(this);

        mKeywordView = (TextView) findViewById(R.id.tv_keyword);
        mKeywordView.setOnClickListener(this);
        mKeywordView.setOnLongClickListener(this);

        mPhoto1View = (ImageView) findViewById(R.id.iv_photo1);
        mPhoto2View = (ImageView) findViewById(R.id.iv_photo2);
        mPhoto3View = (ImageView) findViewById(R.id.iv_photo3);

        mLayoutPhoto = (LinearLayout) findViewById(R.id.layout_photo);

        mPhotoNone = (TextView) findViewById(R.id.tv_photo_none);

        // Show-only mode expects two URLs joined by a comma, for example "a.jpg,b.jpg" puts a.jpg
        // in the review view and b.jpg in the logistics view; a value with no comma hides both
        // views.
        isOnlyShow = getIntent().getBooleanExtra("isonlyshow", false);
        if (isOnlyShow) {
            mShowImgUrl = getIntent().getStringExtra("showImgUrl");
            if (mShowImgUrl.contains(",")) {
                mStep5Imgs = mShowImgUrl.split(",");
                ImageLoader.getInstance().displayImage(mStep5Imgs[0], mCommentView, ImageLoadOptions.UPLOADOVER_LOADING_OPTIONS);
                ImageLoader.getInstance().displayImage(mStep5Imgs[1], mExpressView, ImageLoadOptions.UPLOADOVER_LOADING_OPTIONS);
            } else {
                mCommentView.setVisibility(View.GONE);
                mExpressView.setVisibility(View.GONE);
            }
            // In either mode exactly one of the show layout and the upload layout is visible, and
            // confirm appears only with the upload layout.
            mConfirmButton.setVisibility(View.GONE);
            mShowLayout.setVisibility(View.VISIBLE);
            mUpLayout.setVisibility(View.GONE);
        } else {
            mConfirmButton.setVisibility(View.VISIBLE);
            mShowLayout.setVisibility(View.GONE);
            mUpLayout.setVisibility(View.VISIBLE);
        }

        // A missing or empty task extra leaves mTask null and skips updateView, so the toast is
        // the only sign of the failure.
        String json = getIntent().getStringExtra("task");
        if (null != json && json.length() > 0) {
            mTask = JSON.parseObject(json, TaskData.class);

            // The keyword text and image-text data are read only when a task exists; tuwen is
            // parsed only if present, so mTuwen may stay null.
            mWenzi = getIntent().getStringExtra("wenzi");

            String tuwen = getIntent().getStringExtra("tuwen");
            if (null != tuwen) {
                mTuwen = JSON.parseObject(tuwen, TuwenData.class);
            }
            // 刷新界面
            updateView();

        } else {
            Util.displayToastShort(getApplicationContext(), "加载失败");
        }

        upTokenHelper = new UpTokenHelper(this, 1);
    }

    /**
     * Fills the keyword and photos from the task type: type 1 shows the wenzi text with the
     * no-photo note, type 2 shows the tuwen message and each non-empty image, and any other type
     * shows a disabled "无" keyword.
     */
    private void updateView() {

        // INVISIBLE keeps each photo cell's space, so an absent image leaves a gap rather than
        // shifting the others; the download button starts hidden.
        mPhoto1View.setVisibility(View.INVISIBLE);
        mPhoto2View.setVisibility(View.INVISIBLE);
        mPhoto3View.setVisibility(View.INVISIBLE);
        mPhotoButton.setVisibility(View.GONE);
        if (mTask.getType() == 1) {
            mPhotoNone.setVisibility(View.VISIBLE);

            // The keyword view is enabled only when there is text to set.
            if (null != mWenzi) {
                mKeywordView.setEnabled(true);
                mKeywordView.setText(mWenzi);
            }
        } else if (mTask.getType() == 2) {
            mPhotoNone.setVisibility(View.GONE);

            if (null != mTuwen) {

                String keywordText = mTuwen.getMessage_tw();

                if (!TextUtils.isEmpty(keywordText)) {
                    mKeywordView.setEnabled(true);
                    mKeywordView.setText(keywordText);
                }

                if (null != mTuwen.getImgpath1() && mTuwen.getImgpath1().length() > 0) {
                    ImageLoader.getInstance().displayImage(mTuwen.getImgpath1(),
                            mPhoto1View, ImageLoadOptions.LOADING_NOCACHE_OPTIONS);

                    mPhoto1View.setVisibility(View.VISIBLE);
                    // Any one present image is enough to offer the download button.
                    mPhotoButton.setVisibility(View.VISIBLE);
                }

                if (null != mTuwen.getImgpath2() && mTuwen.getImgpath2().length() > 0) {
                    ImageLoader.getInstance().displayImage(mTuwen.getImgpath2(),
                            mPhoto2View, ImageLoadOptions.LOADING_NOCACHE_OPTIONS);

                    mPhoto2View.setVisibility(View.VISIBLE);
                    mPhotoButton.setVisibility(View.VISIBLE);
                }

                if (null != mTuwen.getImgpath3() && mTuwen.getImgpath3().length() > 0) {
                    ImageLoader.getInstance().displayImage(mTuwen.getImgpath3(),
                            mPhoto3View, ImageLoadOptions.LOADING_NOCACHE_OPTIONS);

                    mPhoto3View.setVisibility(View.VISIBLE);
                    mPhotoButton.setVisibility(View.VISIBLE);
                }

            }

        } else {
            mKeywordView.setText("无");
            mKeywordView.setEnabled(false);
            mPhotoNone.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Requires both slots to hold an uploaded image, checking review first and stopping at the
     * first missing one with its own toast; the two paths are then sent as one string, for example
     * "u1" and "u2" become "u1,u2".
     */
    private void updateTaskStatus() {
        // A slot with no ImageData or no HTTP path counts as not uploaded.
        String path1 = mStep1Img1.getImageData() == null ? null : mStep1Img1.getImageData().getHttpPath();
        if (null == path1) {
            Util.displayToastShort(getBaseContext(), "请上传评论截图");

            return;
        }

        String path2 = mStep1Img2.getImageData() == null ? null : mStep1Img2.getImageData().getHttpPath();
        if (null == path2) {
            Util.displayToastShort(getBaseContext(), "请上传物流截图");

            return;
        }

        // Both callbacks dismiss this dialog before doing anything else.
        showDialog("操作中...", "");

        // Requests this task's move to status 4. A network error closes the dialog, shows a message
        // and leaves the screen open for a retry.
        OkHttpNetManager.getInstance().requestUpdateOrderBuy(mTask.getId(), isflow, 4,
                null, null, null, null, path1 + "," + path2, null, 0,
                new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        dismissDialog();
                        onHeepException(e);
                    }

                    @Override
                    public void onResponse(String response) {
                        dismissDialog();

                        // A body that is not valid JSON shows a retry message and leaves the
                        // screen open.
                        BaseResult result;
                        try {
                            result = JSON.parseObject(response, BaseResult.class);
                        } catch (JSONException e) {
                            Util.displayToastShort(getApplicationContext(), "请重试");
                            return;
                        }
                        // On success, broadcasts the task-status-changed action carrying status 4,
                        // the flow flag and the task id, then closes the screen.
                        if (result.isSuccess()) {
                            Intent intent = new Intent("com.velvivan.hzm.event_task_status_changed");
                            intent.putExtra("status", 4);
                            intent.putExtra("isflow", isflow);
                            intent.putExtra("id", mTask.getId());
                            sendBroadcast(intent);

                            Util.displayToastShort(getApplicationContext(), "任务操作成功！");

                            finish();
                        } else {
                            // A result that is not success goes to the base class's error handler
                            // and the screen stays open.
                            onHttpError(result);
                        }
                    }
                });
    }

    /**
     * Clears the chooser's stored selection first, so the later broadcast reads only this pick;
     * viewid comes back in that broadcast and picnum is passed as the image count, 2 for
     * upload-all. FLAG_ACTIVITY_NEW_TASK is needed because the start uses the application context.
     */
    private void pickPhoto(int viewid, int picnum) {
        ConfigUtil.getInstance(getApplicationContext()).remove(ConfigUtil.C_SELECTED_IMAGES);

        Intent intent = new Intent(getApplicationContext(), ImageChooserActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("picnum", picnum);
        intent.putExtra("viewid", viewid);
        startActivity(intent);
    }

    /**
     * 广播接收
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        // Only the image-selected action is handled; the images are read from the chooser's stored
        // list rather than the intent, and the viewid extra defaults to 0, which uploadAllImg
        // ignores like any id other than the upload-all button.
        super.onReceive(context, intent);
        String action = intent.getAction();
        if (action.equals("com.velvivan.hzm.image_selected")) {
            ArrayList<ImageData> selImgs = com.likebamboo.imagechooser.utils.Util.getSeletedImages(getApplicationContext());
            if (null != selImgs) {
                uploadAllImg(intent.getIntExtra("viewid", 0), selImgs);
            }
        }
    }

    /**
     * A long press copies the keyword's current text, the same as a plain click, and returns true
     * to consume the press.
     */
    @Override
    public boolean onLongClick(View view) {
        Util.clipString(getApplicationContext(), mKeywordView.getText().toString());
        Util.displayToastShort(getApplicationContext(), "关键词已复制");
        return true;
    }

    /**
     * Acts only for the upload-all button: it passes the two slot ids, review then logistics, with
     * the selected images, task id and token helper to RxQiniu, and builds the observer from the
     * same id array.
     */
    public void uploadAllImg(int viewid, ArrayList<ImageData> selImgs) {
        if (selImgs == null)
            return;

        if ((viewid == R.id.btn_uploadall)) {

            Integer[] imgViews = {R.id.btn_step1_img1, R.id.btn_step1_img2};
            RxQiniu.createUploadQiniuObservable(imgViews, selImgs, mTask.getId(), upTokenHelper).subscribe(RxQiniu.createRxQiniuObserver(this, imgViews));
        }
    }

    /**
     * Dispatches by view id after calling the base handler.
     */
    @Override
    public void onClick(View v) {
        super.onClick(v);

        if (v.getId() == R.id.btn_confirm) {
            updateTaskStatus();
        } else if (v.getId() == R.id.btn_step1_img1) {
            // A slot pick waits for the upload token, and without it only a wait message appears;
            // the slot's view id becomes the request code so onActivityResult knows which slot to
            // fill.
            if (TextUtils.isEmpty(upTokenHelper.getUpToken())) {
                Util.displayToastShort(getApplicationContext(), "请稍等。。");
            } else {
                pickPhoto(R.id.btn_step1_img1);
            }
        } else if (v.getId() == R.id.btn_step1_img2) {
            if (TextUtils.isEmpty(upTokenHelper.getUpToken())) {
                Util.displayToastShort(getApplicationContext(), "请稍等。。");
            } else {
                pickPhoto(R.id.btn_step1_img2);
            }
        } else if (v.getId() == R.id.btn_uploadall) {
            // Upload-all opens the chooser for two images without checking the token here.
            pickPhoto(v.getId(), 2);
        } else if (v.getId() == R.id.iv_express || v.getId() == R.id.iv_comment) {
            // Either screenshot opens the pager at the tapped view; keys 0 and 1 follow the order
            // of mStep5Imgs, review then logistics.
            Intent intent = new Intent(getApplicationContext(), ViewPagerActivity.class);
            HashMap<Integer, ImgData> mStep5ImgDatas = new HashMap<>();
            mStep5ImgDatas.put(0, new ImgData(R.id.iv_comment, "评价截图", "收货好评"));
            mStep5ImgDatas.put(1, new ImgData(R.id.iv_express, "物流截图", "收货好评"));
            intent.putExtra("imgdatas", mStep5ImgDatas);
            intent.putExtra("currentPositionId", v.getId());
            intent.putExtra("urls", mStep5Imgs);
            startActivity(intent);
        } else if (v.getId() == R.id.tv_keyword) {
            Util.clipString(getApplicationContext(), mKeywordView.getText().toString());
            Util.displayToastShort(getApplicationContext(), "关键词已复制");
        } else if (v.getId() == R.id.btn_tao_keyword) {
            // The wenzi keyword is copied only for type 1 tasks, with the framework clipboard on
            // Honeycomb and later and the older text clipboard before it; the external app is
            // launched for every task type.
            if (mTask.getType() == 1) {
                if (null != mWenzi) {
                    // 复制关键字到剪切版
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                        ClipboardManager clipboardManager = (ClipboardManager) getBaseContext().getSystemService(Context.CLIPBOARD_SERVICE);
                        ClipData clipData = ClipData.newPlainText("", mWenzi);
                        clipboardManager.setPrimaryClip(clipData);
                    } else {
                        android.text.ClipboardManager clipboardManager = (android.text.ClipboardManager) getBaseContext().getSystemService(Context.CLIPBOARD_SERVICE);
                        clipboardManager.setText(mWenzi);
                    }

                    Util.displayToastShort(getBaseContext(), "关键词已复制");
                }
            }

            // 启动淘宝主界面
            ApkFile.startAnotherApp(getBaseContext(), "com.taobao.taobao");
        } else if (v.getId() == R.id.btn_download) {
            // 下载图片到手机
            if (mTask.getType() == 2) {
                // Downloads only for type 2 tasks with parsed tuwen data; each present image
                // starts its own load, and with several images the first callback to finish
                // dismisses the shared dialog.
                if (null != mTuwen) {

                    // Each present image is reloaded at original size. Its load callback writes it
                    // to /taodianjin/ with suffix _1, _2 or _3 matching its slot, adds it to the
                    // gallery, then closes the dialog; a failed load also closes it.
                    showDialog("下载中...", "");

                    if (null != mTuwen.getImgpath1() && mTuwen.getImgpath1().length() > 0) {
                        ImageLoader.getInstance().displayImage(mTuwen.getImgpath1(),
                                mPhoto1View, ImageLoadOptions.LOADING_ORIGIN_OPTIONS, new SimpleImageLoadingListener() {
                                    @Override
                                    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                                        // Writes at quality 100, then adds the same path to the
                                        // media store and announces it to the scanner as a file
                                        // URI.
                                        Util.bitmapToFile(loadedImage,
                                                Environment.getExternalStorageDirectory().getAbsolutePath() + "/taodianjin/" + mTuwen + "_1.jpg", 100, false);
                                        try {
                                            MediaStore.Images.Media.insertImage(getContentResolver(), Environment.getExternalStorageDirectory().getAbsolutePath() + "/taodianjin/" + mTuwen + "_1.jpg", mTuwen + "_1", null);
                                        } catch (FileNotFoundException e) {
                                            e.printStackTrace();
                                        }
                                        sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + Environment.getExternalStorageDirectory().getAbsolutePath() + "/taodianjin/" + mTuwen + "_1.jpg")));

                                        dismissDialog();
                                        Util.displayToastShort(getBaseContext(), "图片已下载");
                                    }

                                    @Override
                                    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                                        dismissDialog();
                                    }
                                });
                    }

                    // Same steps as the first image, writing the _2 file from the reload into
                    // mPhoto2View.
                    if (null != mTuwen.getImgpath2() && mTuwen.getImgpath2().length() > 0) {
                        ImageLoader.getInstance().displayImage(mTuwen.getImgpath2(),
                                mPhoto2View, ImageLoadOptions.LOADING_ORIGIN_OPTIONS, new SimpleImageLoadingListener() {
                                    @Override
                                    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                                        Util.bitmapToFile(loadedImage,
                                                Environment.getExternalStorageDirectory().getAbsolutePath() + "/taodianjin/" + mTuwen + "_2.jpg", 100, false);
                                        try {
                                            MediaStore.Images.Media.insertImage(getContentResolver(), Environment.getExternalStorageDirectory().getAbsolutePath() + "/taodianjin/" + mTuwen + "_2.jpg", mTuwen + "_2", null);
                                        } catch (FileNotFoundException e) {
                                            e.printStackTrace();
                                        }
                                        sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + Environment.getExternalStorageDirectory().getAbsolutePath() + "/taodianjin/" + mTuwen + "_2.jpg")));

                                        dismissDialog();
                                        Util.displayToastShort(getBaseContext(), "图片已下载");
                                    }

                                    @Override
                                    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                                        dismissDialog();
                                    }
                                });
                    }

                    // Same steps again for the third image, writing the _3 file.
                    if (null != mTuwen.getImgpath3() && mTuwen.getImgpath3().length() > 0) {
                        ImageLoader.getInstance().displayImage(mTuwen.getImgpath3(),
                                mPhoto3View, ImageLoadOptions.LOADING_ORIGIN_OPTIONS, new SimpleImageLoadingListener() {
                                    @Override
                                    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                                        Util.bitmapToFile(loadedImage,
                                                Environment.getExternalStorageDirectory().getAbsolutePath() + "/taodianjin/" + mTuwen + "_3.jpg", 100, false);
                                        try {
                                            MediaStore.Images.Media.insertImage(getContentResolver(), Environment.getExternalStorageDirectory().getAbsolutePath() + "/taodianjin/" + mTuwen + "_3.jpg", mTuwen + "_3", null);
                                        } catch (FileNotFoundException e) {
                                            e.printStackTrace();
                                        }
                                        sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + Environment.getExternalStorageDirectory().getAbsolutePath() + "/taodianjin/" + mTuwen + "_3.jpg")));

                                        dismissDialog();
                                        Util.displayToastShort(getBaseContext(), "图片已下载");
                                    }

                                    @Override
                                    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                                        dismissDialog();
                                    }
                                });
                    }
                }
            }
        }
    }

    /**
     * 从图库获取图片
     */
    private void pickPhoto(int requestCode) {
        // Opens a chooser over the gallery for one image of any type; the request code is the
        // slot's view id and comes back unchanged in onActivityResult.
        Intent intent = new Intent(Intent.ACTION_PICK,
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        Intent chooseIntent = Intent.createChooser(intent, "选择图片");
        startActivityForResult(chooseIntent, requestCode);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled picks and results without a data URI do nothing; the request code is used as
        // the slot id, so R.id.btn_step1_img2 sends the upload to the logistics slot.
        if (resultCode == RESULT_OK) {
            int btnid = requestCode;
            Uri selectedImageUri = data.getData();
            if (selectedImageUri != null) {
                try {
                    // Failures resolving the file path or starting the upload are logged and
                    // reported, so the slot stays empty and confirm will still ask for it.
                    String filePath = Util.getFilePathByUri(getContentResolver(), selectedImageUri);
                    RxQiniu.createUploadQiniuObservable(filePath, btnid, mTask.getId(), upTokenHelper).subscribe(RxQiniu.createRxQiniuObserver(this, btnid));
                } catch (Exception e) {
                    e.printStackTrace();
                    Util.displayToastShort(getApplicationContext(), "图片上传失败，请重试");
                }
            }

        }
    }
}
