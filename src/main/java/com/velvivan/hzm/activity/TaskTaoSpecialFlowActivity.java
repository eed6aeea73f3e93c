/*
 * Runs a task screen where the user uploads screenshots into grids of upload cells and then
 * submits them. onCreate copies the intent extras into fields and the view model, then builds a
 * step-1 grid and, when the attached section is visible, a step-2 grid whose cells depend on the
 * three is_fav flags. Images arrive in two ways: one at a time through onClick and
 * onActivityResult, or in batches through a group button and the image-selected broadcast handled
 * in onReceive. Each image passes TaskDataUtil.isImageOverTime before RxQiniu uploads it with the
 * token held by upTokenHelper. On submit, getImgLists reads every cell in id-array order, the
 * images are checked, their remote paths are joined into comma lists and sent through
 * OkHttpNetManager, and a success triggers a status broadcast.
 */
package com.velvivan.hzm.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.GravityEnum;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.velvivan.hzm.HzmApplication;
import com.velvivan.hzm.R;
import com.velvivan.hzm.data.BaseResult;
import com.velvivan.hzm.data.ImageData;
import com.velvivan.hzm.data.ImgData;
import com.velvivan.hzm.databinding.ActivityTaskTaoSpecialFlowBinding;
import com.velvivan.hzm.network.OkHttpNetManager;
import com.velvivan.hzm.rx.rxqiniu.RxQiniu;
import com.velvivan.hzm.utils.TaskDataUtil;
import com.velvivan.hzm.utils.UpTokenHelper;
import com.velvivan.hzm.utils.UploadUtil;
import com.velvivan.hzm.utils.Util;
import com.velvivan.hzm.viewmodel.TaskTaoSpecialViewModel;
import com.velvivan.hzm.widgets.UpLoadImageView;
import com.velvivan.hzm.widgets.loggerutil.ArrayUtil;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.Call;

/**
 * Implements long-click so an upload cell can open a full-screen preview of the image it has
 * already uploaded.
 */
public class TaskTaoSpecialFlowActivity extends BaseActivity implements View.OnLongClickListener {
    ActivityTaskTaoSpecialFlowBinding binding;
    TaskTaoSpecialViewModel viewModel;

    private long taskID;
    /**
     * Type 4 changes both the is_fav defaults in onCreate and whether submission sends a second
     * image list.
     */
    private int type;
    private int taskType;
    /**
     * Each is_fav flag is 1 when its attached operation is required; each one adds its own cells
     * to the step-2 grid.
     */
    private int is_fav_goods;
    private int is_fav_cart;
    private int is_fav_shop;
    /**
     * Fixed at 1 and passed unchanged to the time check, the server request, the cache key and the
     * status broadcast.
     */
    private int isflow = 1;

    /**
     * Cell view ids per group; their order decides both batch-upload placement and the order of
     * paths in the submission.
     */
    private int[] idStep1Array;
    /**
     * Stays null unless the attached section is built, which is why getImgLists checks it.
     */
    private int[] idStep2Array;
    private String[] titleStep2Array;

    UpTokenHelper upTokenHelper;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_task_tao_special_flow);
        ViewUtils.inject(this);
        // The upload token may be empty at first; every upload gesture below refuses to start
        // until it is non-empty.
        upTokenHelper = new UpTokenHelper(this, 1);
        // Loaded before initUpLoadView because the grid builder and every later cell lookup use
        // these ids.
        idStep1Array = getResources().getIntArray(R.array.uploadImageViewID_collection_tasktaospecial_step1);

        mBackButton = (ImageButton) findViewById(R.id.btn_back);
        mBackButton.setOnClickListener(this);

        mChatButton = (ImageButton) findViewById(R.id.btn_chat);
        mChatButton.setOnClickListener(this);
        mTitleButton = (Button) findViewById(R.id.tv_title);

        viewModel = new TaskTaoSpecialViewModel();
        // Missing extras default to 0, so a type of 0 with all flags 0 skips the type-4 override
        // below.
        taskID = getIntent().getLongExtra("taskid", 0);
        taskType = getIntent().getIntExtra("taskType", 0);
        type = getIntent().getIntExtra("type", 0);
        is_fav_goods = getIntent().getIntExtra("is_fav_goods", 0);
        is_fav_cart = getIntent().getIntExtra("is_fav_cart", 0);
        is_fav_shop = getIntent().getIntExtra("is_fav_shop", 0);
        // type 4 with no attached operation selected means all of them
        if (type == 4 && is_fav_cart == 0 && (is_fav_shop == 0 & is_fav_goods == 0)) {
            is_fav_cart = 1;
            is_fav_shop = 1;
            is_fav_goods = 1;
        }
        mTitleButton.setText("操作任务");
        viewModel.setType(type);
        viewModel.setTakType(taskType);
        viewModel.setTaskID(taskID);
        viewModel.setIs_fav_shop(is_fav_shop);
        viewModel.setIs_fav_cart(is_fav_cart);
        viewModel.setIs_fav_goods(is_fav_goods);
        binding.setViewModel(viewModel);

        // Runs only after the view model is filled, because initUpLoadView asks it whether the
        // attached section is visible.
        initUpLoadView();
    }

    /**
     * 加载上传图片
     */
    private void initUpLoadView() {
        String[] titleStep1Array = getResources().getStringArray(R.array.uploadImageViewTitle_collection_tasktaospecial_step1);
        int width = Util.getWidthPixels();
        // Each cell gets an equal share of the screen width; for example, 1080 px over 3 columns
        // gives 360 px per cell.
        width = width / binding.gridLayoutStep1.getColumnCount();
        UploadUtil.createGridLayoutItemByUploadImageView(this,
                binding.gridLayoutStep1, width, idStep1Array, titleStep1Array);


        if (viewModel.getAttachTaskVisibility() == View.VISIBLE) {
            // Starts empty so each enabled flag can append to it; ids and titles are concatenated
            // in parallel, keeping each title at the same index as its id.
            idStep2Array = new int[]{};
            titleStep2Array = new String[]{};
            //同时操作关注店铺，收藏商品，购物车……
            if (is_fav_goods == 1) {
                int[] idStep2ArrayAdd = getResources().getIntArray(R.array.uploadImageViewID_collection_goods);
                String[] titleStep2ArrayAdd = getResources().getStringArray(R.array.uploadImageViewTitle_collection_goods);
                idStep2Array = Util.arrayConcat(idStep2Array, idStep2ArrayAdd);
                titleStep2Array = Util.arrayConcat(titleStep2Array, titleStep2ArrayAdd);
            }
            if (is_fav_cart == 1) {
                int[] idStep2ArrayAdd = getResources().getIntArray(R.array.uploadImageViewID_collection_cart);
                String[] titleStep2ArrayAdd = getResources().getStringArray(R.array.uploadImageViewTitle_collection_cart);
                idStep2Array = Util.arrayConcat(idStep2Array, idStep2ArrayAdd);
                titleStep2Array = Util.arrayConcat(titleStep2Array, titleStep2ArrayAdd);
            }
            if (is_fav_shop == 1) {
                int[] idStep2ArrayAdd = getResources().getIntArray(R.array.uploadImageViewID_collection_shop);
                String[] titleStep2ArrayAdd = getResources().getStringArray(R.array.uploadImageViewTitle_collection_shop);
                idStep2Array = Util.arrayConcat(idStep2Array, idStep2ArrayAdd);
                titleStep2Array = Util.arrayConcat(titleStep2Array, titleStep2ArrayAdd);
            }

            UploadUtil.createGridLayoutItemByUploadImageView(this,
                    binding.gridLayoutStep2, width, idStep2Array, titleStep2Array);
            // Label counts the total; for example, goods plus cart cells of 2 each would give 4
            // images.
            binding.btnStep2uploadall.setText("一次上传" + idStep2Array.length + "张图片");
        }
    }

    @OnClick({R.id.btn_step2uploadall, R.id.btn_step1uploadall})
    public void uploadPicsClick(View v) {
        if (TextUtils.isEmpty(upTokenHelper.getUpToken())) {
            Util.displayToastShort(getApplicationContext(), "请稍等。。");
            return;
        }
        // The pick limit equals the group's cell count, and the button id is passed along so the
        // selection can later be matched back to its group.
        if (v.getId() == R.id.btn_step1uploadall)
            UploadUtil.pickPhoto(this, v.getId(), idStep1Array.length);
        else
            UploadUtil.pickPhoto(this, v.getId(), idStep2Array.length);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);
        String action = intent.getAction();
        if (action.equals("com.velvivan.hzm.image_selected")) {
            ArrayList<ImageData> imgList = com.likebamboo.imagechooser.utils.Util.getSeletedImages(getApplicationContext());
            if (null != imgList) {
                // If any one selected image fails the time check, the whole batch is dropped and
                // nothing is uploaded.
                for (ImageData imgItem : imgList) {
                    if (TaskDataUtil.isImageOverTime(imgItem.getPath(), 1, viewModel.getTaskID(), isflow)) {
                        return;
                    }
                }
                // A missing viewid defaults to 0, which uploadAllImg treats as the step-2 group.
                int viewid = intent.getIntExtra("viewid", 0);
                uploadAllImg(viewid, imgList);
            }
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // The tapped cell's id goes to the single-photo picker so the result can be routed back to
        // that cell.
        if (v instanceof UpLoadImageView) {
            if (!TextUtils.isEmpty(upTokenHelper.getUpToken())) {
                UploadUtil.pickOnePhoto(this, v.getId());
            } else {
                Util.displayToastShort(getBaseContext(), "请稍后再试");
            }
        }
    }

    @Override
    public boolean onLongClick(View v) {
        // Always consumes the long press; the preview opens only when the cell holds an image that
        // already has a remote path.
        if (v instanceof UpLoadImageView) {
            ImageData imgData = ((UpLoadImageView) v).getImageData();
            if (imgData != null) {
                String path = imgData.getHttpPath();
                if (path != null) {
                    Intent intent = new Intent(getApplicationContext(), ViewPagerActivity.class);
                    intent.putExtra("currentPositionId", v.getId());
                    // The viewer gets a one-element url list and an ImgData map keyed at index 0
                    // that describes the same cell.
                    intent.putExtra("urls", new String[]{path});
                    HashMap<Integer, ImgData> imgDatas = new HashMap<>();
                    imgDatas.put(0, new ImgData(v.getId(), "查看", "任务图片"));

                    intent.putExtra("imgdatas", imgDatas);
                    startActivity(intent);
                }
            }
        }
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            // The request code is forwarded as the upload target to both the observable and its
            // observer, tying the upload to the cell that asked for it.
            int postion = requestCode;
            Uri imageUri = data.getData();
            if (imageUri != null) {
                try {
                    String path = Util.getFilePathByUri(getContentResolver(), imageUri);
                    // Uses the taskID field, while the upload uses viewModel.getTaskID(); both
                    // come from the same intent extra.
                    if (TaskDataUtil.isImageOverTime(path, 1, taskID, isflow)) {
                        return;
                    }
                    RxQiniu.createUploadQiniuObservable(path, postion,
                            viewModel.getTaskID(), upTokenHelper).subscribe(
                            RxQiniu.createRxQiniuObserver(this, postion));
                } catch (Exception e) {
                    e.printStackTrace();
                    Util.displayToastShort(getApplicationContext(), "图片上传失败，请重试");
                }
            }
        }
    }

    public void uploadAllImg(int viewid, ArrayList<ImageData> imgList) {
        if (null != imgList) {
            Integer[] references;
            // Any viewid other than the step-1 button selects the step-2 ids; they are boxed so
            // RxQiniu can pair each image with a cell.
            if (viewid == R.id.btn_step1uploadall) {
                references = ArrayUtil.arrayToObject(idStep1Array);
            } else {
                references = ArrayUtil.arrayToObject(idStep2Array);
            }

            RxQiniu.createUploadQiniuObservable(references, imgList,
                    viewModel.getTaskID(), upTokenHelper).subscribe(
                    RxQiniu.createRxQiniuObserver(this, references));
        }
    }

    @Override
    public void onBackPressed() {
        // Leaving discards every upload on this screen, so back press asks for confirmation
        // instead of finishing at once.
        LayoutInflater li = getLayoutInflater();
        View dialogView = li.inflate(R.layout.alert_picklistconfirm, null);
        TextView msgTV = (TextView) dialogView.findViewById(R.id.msg);
        msgTV.setText("返回后将不保存所做操作,下次需要重新上传截图哦,确定要返回吗？");
        TextView text = (TextView) dialogView.findViewById(R.id.text);
        text.setText("");
        final AlertDialog alert = new AlertDialog.Builder(this).create();
        View.OnClickListener ocl = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both buttons share one listener; only the confirm button finishes the activity,
                // and either one closes the dialog.
                if (v.getId() == R.id.btn_enter) {
                    TaskTaoSpecialFlowActivity.this.finish();
                    alert.dismiss();
                } else {
                    alert.dismiss();
                }
            }
        };
        Button enterBtn = (Button) dialogView.findViewById(R.id.btn_enter);
        enterBtn.setOnClickListener(ocl);
        Button cancelBtn = (Button) dialogView.findViewById(R.id.btn_cancel);
        cancelBtn.setOnClickListener(ocl);
        int left = 0;
        int top = 0;
        int right = 0;
        int bottom = 0;
        // Zero padding on every side lets the inflated layout fill the dialog.
        alert.setView(dialogView, left, top, right, bottom);
        alert.show();
    }

    /**
     * Returns one entry per cell, step-1 cells first and then step-2 cells; a cell with no image
     * adds a null entry so submission can catch it.
     */
    protected ArrayList<ImageData> getImgLists() {
        ArrayList<ImageData> lists = new ArrayList<>();
        for (int i = 0; i < idStep1Array.length; i++) {
            UpLoadImageView child = (UpLoadImageView) binding.gridLayoutStep1.findViewById(idStep1Array[i]);
            lists.add(child.getImageData());
        }
        if (idStep2Array != null) {
            for (int i = 0; i < idStep2Array.length; i++) {
                UpLoadImageView child = (UpLoadImageView) binding.gridLayoutStep2.findViewById(idStep2Array[i]);
                lists.add(child.getImageData());
            }
        }
        return lists;
    }

    @OnClick(R.id.btn_submit)
    public void updateTaskStatusClick(View v) {
        ArrayList<ImageData> mImgList = getImgLists();
        if (mImgList == null || mImgList.size() == 0) {
            return;
        }

        // Checks stop at the first bad entry: no image or no local path means nothing was
        // uploaded, and no remote path means the upload is still running.
        for (int i = 0; i < mImgList.size(); i++) {
            ImageData imgdata = mImgList.get(i);
            if (imgdata == null) {
                Util.displayToastShort(getBaseContext(), "请先上传截图");
                return;
            }
            if (imgdata.getPath() == null) {
                Util.displayToastShort(getBaseContext(), "请先上传截图");
                return;
            }
            if (imgdata.getHttpPath() == null) {
                Util.displayToastShort(getBaseContext(), "请等待截图上传完成后再提交任务");
                return;
            }
        }
        int mType = viewModel.getType();

        // the head and tail screenshots of the target item must be at least two minutes apart
        long mTime = Math.abs(mImgList.get(2).getCreateTime() - mImgList.get(1).getCreateTime());
        // Create times are in milliseconds, so 90,000 ms between the two images is below 120,000
        // and is rejected.
        if (mTime >= 0 && mTime < 1000 * 60 * 2) {
            Util.displayToastLong(getApplicationContext(), "你的目标商品头部和尾部截图时间的间隔不足两分钟，请重新浏览并截取目标商品尾部图片上传");
            return;
        }
        showDialog();
        StringBuffer sb = new StringBuffer();

        // The first three entries always form imgParam1, for example "a,b,c", so step 1 needs at
        // least three cells.
        sb.append(mImgList.get(0).getHttpPath()).append(",");
        sb.append(mImgList.get(1).getHttpPath()).append(",");
        sb.append(mImgList.get(2).getHttpPath());
        String imgParam1 = sb.toString();
        String imgParam2 = "";
        // Only type 4 sends the remaining entries; with five entries, indices 3 and 4 give "d,e",
        // with no trailing comma.
        if (mType == 4) {
            StringBuffer sb1 = new StringBuffer();
            for (int i = 3; i < mImgList.size(); i++) {
                if (i != mImgList.size() - 1) {
                    sb1.append(mImgList.get(i).getHttpPath()).append(",");
                } else {
                    sb1.append(mImgList.get(i).getHttpPath());
                }
            }
            imgParam2 = sb1.toString();
        }
        // Apart from the task id, isflow and the two image lists, every argument is a constant or
        // null.
        OkHttpNetManager.getInstance().requestUpdateOrderBuy(taskID, isflow, 1, imgParam1, imgParam2, null, null, null, null, 0,
                new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        dismissDialog();
                        onHeepException(e);
                    }

                    @Override
                    public void onResponse(String response) {
                        dismissDialog();
                        BaseResult baseResult;
                        try {
                            // A response that cannot be parsed only shows a retry toast; the
                            // screen stays open with its uploads intact.
                            baseResult = JSON.parseObject(response, BaseResult.class);
                        } catch (JSONException e) {
                            Util.displayToastShort(getApplicationContext(), "请重试");
                            return;
                        }
                        if (baseResult.isSuccess()) {
                            // The cache key is the task id with isflow appended as text; for
                            // example, id 123 gives "1231".
                            if (HzmApplication.getInstance().hasAccountData(String.valueOf(taskID) + isflow)) {
                                HzmApplication.getInstance().removeAccountData(String.valueOf(taskID) + isflow);
                            }
                            // Tells listeners that this task has moved to status 4, with the same
                            // id and flow flag that were submitted.
                            Intent intent = new Intent("com.velvivan.hzm.event_task_status_changed");
                            intent.putExtra("status", 4);
                            intent.putExtra("isflow", isflow);
                            intent.putExtra("id", taskID);
                            sendBroadcast(intent);
                            Util.displayToastShort(getBaseContext(), baseResult.getMsg());
                            // popActivity is called twice, so two entries are removed from the
                            // application's activity stack.
                            HzmApplication.getInstance().popActivity();
                            HzmApplication.getInstance().popActivity();
                        } else {
                            dismissDialog();
                            onHttpError(baseResult);
                        }
                    }
                }
        );
    }

    @OnClick(R.id.show_fail_tip_btn)
    public void showCommitHelpDialogBtnClick(View v) {
        // The help text is passed through Html.fromHtml before it is shown; the dialog closes on
        // its button, on back, or on a tap outside it.
        String text = "遇到点击提交任务没有反应的情况，请到手机系统设置或安全管理里面找到通知管理，找到淘点金应用，打开淘点金的通知开关。";
        MaterialDialog dialogHelp = new MaterialDialog.Builder(this)
                .canceledOnTouchOutside(true)
                .cancelable(true)
                .buttonsGravity(GravityEnum.CENTER)
                .title("提示")
                .content(Html.fromHtml(text))
                .positiveColor(getResources().getColor(R.color.orange_normal))
                .positiveText("好的")
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        dialog.dismiss();
                    }
                })
                .build();
        dialogHelp.show();
    }

}
