/*
 * Loads one task's order details from the server, shows the product and the seller's requirements,
 * builds grids of screenshot upload slots, and submits the finished order. onCreate calls
 * getTaskInfo. Its success callback fills the view model, replaces taskID and taskType with server
 * values, and stores a start time under the key taskID plus isflow. It then calls initUpLoadView,
 * which sets the slot id arrays, and finally loadPic. Picked photos are uploaded through RxQiniu
 * into the slots whose ids the pickers were given. updateTaskStatusClick reads the slots back in
 * grid order, validates them and posts the update. On success it removes the timing key,
 * broadcasts the status change and closes the screen.
 */
package com.velvivan.hzm.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.ClipboardManager;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.GravityEnum;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.velvivan.hzm.HzmApplication;
import com.velvivan.hzm.R;
import com.velvivan.hzm.data.AddData;
import com.velvivan.hzm.data.BaseResult;
import com.velvivan.hzm.data.ImageData;
import com.velvivan.hzm.data.ImgData;
import com.velvivan.hzm.data.KeywordData;
import com.velvivan.hzm.data.OrderbuyInfoResult;
import com.velvivan.hzm.data.TaskData;
import com.velvivan.hzm.data.TuwenData;
import com.velvivan.hzm.databinding.ActivityTaskTaoPayBackBinding;
import com.velvivan.hzm.image.ImageLoadOptions;
import com.velvivan.hzm.network.OkHttpNetManager;
import com.velvivan.hzm.rx.rxqiniu.RxQiniu;
import com.velvivan.hzm.utils.TaskDataUtil;
import com.velvivan.hzm.utils.UpTokenHelper;
import com.velvivan.hzm.utils.UploadUtil;
import com.velvivan.hzm.utils.Util;
import com.velvivan.hzm.viewmodel.TaskTaoBaseViewModel;
import com.velvivan.hzm.widgets.UpLoadImageView;
import com.velvivan.hzm.widgets.loggerutil.ArrayUtil;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.lidroid.xutils.view.annotation.event.OnLongClick;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import okhttp3.Call;

public class TaskTaoPayBackActivity extends BaseActivity implements View.OnLongClickListener {

    /**
     * Created in onCreate. Its token must be non-empty before any photo picker opens, as both
     * uploadPicsClick and onClick check.
     */
    UpTokenHelper upTokenHelper;
    /**
     * View ids of the step 1 upload slots: the base resource array, plus one extra block for each
     * additional product. It stays null until initUpLoadView runs inside the task-info success
     * callback.
     */
    private int[] idStep1Array;
    private int[] idStep2Array;

    /**
     * Stays 0 in this activity. It is appended to the task id to form the timing key, and it is
     * passed to the image time checks, the update request and the status broadcast.
     */
    private int isflow = 0;

    /**
     * Kept parallel to idStep1Array. Both are concatenated in the same order, so the title at
     * index i labels the slot with the id at index i.
     */
    private String[] titleStep1Array;

    /**
     * Start as the intent extras, or 0 if an extra is missing. The server response then overwrites
     * them with the order's own values.
     */
    long taskID;
    int taskType;

    TaskTaoBaseViewModel viewModel;
    ActivityTaskTaoPayBackBinding binding;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is inflated through data binding, so the views that ViewUtils.inject and the
        // findViewById calls search all belong to this binding.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_task_tao_pay_back);
        ViewUtils.inject(this); // 要在使用数据绑定的时候使用
        upTokenHelper = new UpTokenHelper(this, 1);
        mBackButton = (ImageButton) binding.getRoot().findViewById(R.id.btn_back);
        mBackButton.setOnClickListener(this);
        mChatButton = (ImageButton) binding.getRoot().findViewById(R.id.btn_chat);
        mChatButton.setOnClickListener(this);

        mTitleButton = (Button)binding.getRoot().findViewById(R.id.tv_title);

        viewModel = new TaskTaoBaseViewModel();
        binding.setViewModel(viewModel);
        // These values are only used for the first request. getTaskInfo replaces both once the
        // server answers.
        taskID = getIntent().getLongExtra("taskID", 0);
        taskType = getIntent().getIntExtra("taskType", 0);
        mTitleButton.setText("操作任务");
        // Most handlers below assume the task data and slot arrays that this request's callback
        // sets up.
        getTaskInfo();
    }

    @OnLongClick(R.id.tv_sellerrequire)
    public void copySellerRequireClick(View view) {
        // Copies the remark string held by the bound view model, so this long-press only has text
        // once the task info has loaded.
        String text = binding.getViewModel().getRemarkString();
        Util.clipString(getApplicationContext(), text);
        Util.displayToastShort(getApplicationContext(), "商家额外要求已复制");
    }

    /**
     * 获取任务信息
     */
    private void getTaskInfo() {
        // The progress dialog is dismissed at the start of both callbacks, whatever the outcome.
        showDialog("获取信息中...", "");
        OkHttpNetManager.getInstance().requestOrderBuyinfo(taskID, taskType, new StringCallback() {

            @Override
            public void onError(Call call, Exception error) {
                // Nothing can be shown without task data, so a network error reports the exception
                // and closes the screen.
                dismissDialog();
                onHeepException(error);
                // 直接返回列表
                finish();
            }

            @Override
            public void onResponse(String s) {
                dismissDialog();
                OrderbuyInfoResult taskBaseInfoResult;
                // A parse failure only shows a retry toast. The screen stays open with the loading
                // layer still visible, so pressing back then finishes immediately.
                try {
                    taskBaseInfoResult = JSON.parseObject(s, OrderbuyInfoResult.class);
                } catch (JSONException e) {
                    Util.displayToastShort(getApplicationContext(), "请重试");
                    return;
                }

                if (taskBaseInfoResult.isSuccess()) {
                    final TaskData taskData = taskBaseInfoResult.getOrderbuy();
                    if (taskData == null) {
                        Util.displayToastShort(getBaseContext(), "获取任务详情失败，请重试");
                        finish();
                        return;
                    }

                    // 初始化数据显示
                    viewModel.setTaskData(taskData);


                    KeywordData keywordData = taskBaseInfoResult.getOrderbuy_keyword();
                    TuwenData tuwenData = taskBaseInfoResult.getOrderselllist_tw();
                    viewModel.setKeywordData(keywordData);
                    viewModel.setTuwenData(tuwenData);
                    viewModel.setmAddDatas(taskBaseInfoResult.getOrderselllist_com());
                    // From here on, requests, the chat intent, the timing key and the broadcast
                    // all use the server's id and type, not the intent extras.
                    taskID = taskData.getId();
                    taskType = taskData.getTask_type();
                    // 获取base信息后需要显示了
                    binding.poplayout.setVisibility(View.GONE);
                    // 如果没有添加过记录，记录开始时间
                    if (!HzmApplication.getInstance().hasAccountData(String.valueOf(taskID) + isflow)) {
                        // The current time in epoch milliseconds is written only when the key is
                        // absent. Reopening the same task therefore keeps the first start time
                        // until a successful submit removes it.
                        HzmApplication.getInstance().setAccountData(String.valueOf(taskID) + isflow, String.valueOf(System.currentTimeMillis()));
                    }
                    // 需要先初始化上传图片控件
                    initUpLoadView();
                    // loadPic labels the upload-all buttons with the slot counts, so it needs the
                    // arrays that initUpLoadView has just filled.
                    loadPic();
                } else {
                    onHttpError(taskBaseInfoResult);
                    finish();
                }

            }
        });

    }


    @OnClick(R.id.btn_paste)
    public void pasteClick(View view) {
        // This is the only way the order field gets filled, because initUpLoadView removes its key
        // listener.
        ClipboardManager clipboardManager = (ClipboardManager) getBaseContext().getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboardManager.getText() == null) {
            Util.displayToastShort(getApplicationContext(), "请先去复制订单编号");
        } else {
            String text = clipboardManager.getText().toString();
            if (!TextUtils.isEmpty(text)) {
                // Only all-digit text of at least 4 characters is accepted. For example, "12345"
                // is pasted, while "123" or "12a45" get the error toast. Empty text is ignored
                // without a message.
                if (!Util.isNumeric(text)) {
                    Util.displayToastShort(getApplicationContext(), "请粘贴正确的淘宝订单编号");
                } else {
                    if (text.length() < 4) {
                        Util.displayToastShort(getApplicationContext(), "请粘贴正确的淘宝订单编号");
                    } else {
                        binding.etPickOrderid.setText(text);
                    }
                }
            }
        }
    }

    /**
     * 去商家聊天
     * @param view
     */
    @OnClick(R.id.tv_goconnect)
    public void goConnectActivityClick(View view) {
        Intent intent = new Intent(getApplicationContext(), MessageDetailActivity.class);
        intent.putExtra("bid", taskID);
        // The sender id is parsed from the stored "key_userid" account string, so that value must
        // be a decimal integer or parseInt throws.
        intent.putExtra("s_userid", Integer.parseInt(HzmApplication.getInstance().getAccountData("key_userid")));
        intent.putExtra("r_userid", viewModel.getTaskData().getSelluserid());
        intent.putExtra("tasktype", viewModel.getTaskData().getTask_type());
        startActivity(intent);
    }


    @OnClick({R.id.tv_example1, R.id.tv_example2, R.id.tv_example3})
    public void goExampleActivityClick(View view) {
        // Any other id keeps the default step 1. The step becomes a query parameter: tv_example2,
        // for example, yields "?step=2" on the example page URL.
        int step = 1;
        switch (view.getId()) {
            case R.id.tv_example1:
                step = 1;
                break;
            case R.id.tv_example2:
                step = 2;
                break;
            case R.id.tv_example3:
                step = 3;
                break;
        }
        String exuri = String.format("%s?step=%s", "http://203.0.113.10/inspage!rebuyExample.html", step);
        Intent intent = new Intent(getApplicationContext(), WebActivity.class);
        intent.putExtra("title", "操作示例");
        intent.putExtra("url", exuri);
        startActivity(intent);
    }

    @OnClick({R.id.btn_step1uploadall, R.id.btn_step2uploadall})
    public void uploadPicsClick(View view) {
        // An empty token means uploads cannot start yet, so no picker opens.
        if (TextUtils.isEmpty(upTokenHelper.getUpToken())) {
            Util.displayToastShort(getApplicationContext(), "请稍等。。");
        } else {
            int num;
            if (view.getId() == R.id.btn_step1uploadall) {
                // The picker is limited to the number of slots in the clicked step's grid. The
                // clicked button id goes to the picker with it.
                num = idStep1Array.length;
            } else {
                num = idStep2Array.length;
            }
            UploadUtil.pickPhoto(this, view.getId(), num);
        }
    }

    /**
     * 设置大图，进入到详情
     *
     * @param view
     */
    @OnClick({R.id.iv_product, R.id.iv_com1product, R.id.iv_com2product})
    public void loadProductBigPicClick(View view) {
        HashMap<Integer, ImgData> mProductDatas = new HashMap<>();
        String url = "";
        // Each branch pairs one URL with one ImgData at key 0, matching the single-element urls
        // array. The else branch covers the second additional product, index 1 of the add list.
        if (view.getId() == R.id.iv_product) {
            url = this.viewModel.getTaskData().getPic();
            mProductDatas.put(0, new ImgData(view.getId(), "商品图片", "操作任务"));
        } else if (view.getId() == R.id.iv_com1product) {
            url = this.viewModel.getmAddDatas().get(0).getPic();
            mProductDatas.put(0, new ImgData(view.getId(), "附加商品图片1", "操作任务"));
        } else {
            url = this.viewModel.getmAddDatas().get(1).getPic();
            mProductDatas.put(0, new ImgData(view.getId(), "附加商品图片2", "操作任务"));
        }
        Intent intent = new Intent(getApplicationContext(), ViewPagerActivity.class);
        intent.putExtra("imgdatas", mProductDatas);
        intent.putExtra("currentPositionId", view.getId());
        intent.putExtra("urls", new String[]{url});
        startActivity(intent);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);
        // Only the image-selected action is handled here. If any selected image fails the time
        // check, the whole batch is dropped and nothing uploads.
        if (intent.getAction().equals("com.velvivan.hzm.image_selected")) {
            // 选中多张图片时全部上传，任一图片超时则不上传
            ArrayList<ImageData> imageDatas = com.likebamboo.imagechooser.utils.Util.getSeletedImages(getApplicationContext());
            if (imageDatas != null) {
                for (ImageData data :imageDatas) {
                    if (TaskDataUtil.isImageOverTime(data.getPath(), 2, taskID, isflow)) {
                        return;
                    }
                }
                // The target grid comes from the "viewid" extra. A missing extra gives 0, which
                // uploadAllImg routes to the step 2 slots, because only btn_step1uploadall selects
                // step 1.
                int id = intent.getIntExtra("viewid", 0);
                uploadAllImg(id, imageDatas);
            }
        }
    }


    /**
     * Boxes the chosen grid's int ids into an Integer array and passes that same array to both the
     * upload observable and its observer. The images and the slots therefore share one id list, in
     * grid order.
     */
    public void uploadAllImg(int id, ArrayList<ImageData> uploadAllImgs) {
        if (uploadAllImgs != null) {

            Integer[] idArray;
            if (id == R.id.btn_step1uploadall) {
                idArray = ArrayUtil.arrayToObject(idStep1Array);
            } else {
                idArray = ArrayUtil.arrayToObject(idStep2Array);
            }

            RxQiniu.createUploadQiniuObservable(idArray, uploadAllImgs, viewModel.getTaskData().getId(), upTokenHelper)
                    .subscribe(RxQiniu.createRxQiniuObserver(this, idArray));
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The request code is used as the target slot's id. onClick passes the tapped slot's view
        // id to pickOnePhoto as that code.
        if (RESULT_OK == resultCode) {
            int postion = requestCode;
            Uri selectedImageUri = data.getData();
            if (null != selectedImageUri) {
                try {
                    String path = Util.getFilePathByUri(getContentResolver(), selectedImageUri);
                    // An image that fails the time check for this task and flag is silently
                    // skipped, leaving the slot unchanged.
                    if (TaskDataUtil.isImageOverTime(path, 2, taskID, isflow)) {
                        return;
                    } else {
                        RxQiniu.createUploadQiniuObservable(path, postion, viewModel.getTaskData().getId(), upTokenHelper)
                                .subscribe(RxQiniu.createRxQiniuObserver(this, postion));
                    }
                } catch (Exception e) {
                    // Any failure while resolving the file path or starting the upload is caught
                    // here. The user only sees a retry toast.
                    e.printStackTrace();
                    Util.displayToastShort(getApplicationContext(), "图片上传失败，请重试");
                }
            }
        }
    }

    /**
     * Reads the ImageData of every step 1 slot, then every step 2 slot, in id-array order. List
     * index therefore equals grid position, and empty slots contribute null entries.
     */
    protected ArrayList<ImageData> getImgLists() {
        ArrayList<ImageData> uploadImgs = new ArrayList<>();
        if (this.idStep1Array != null) {
            for (int i = 0; i < this.idStep1Array.length; i++) {
                UpLoadImageView view = (UpLoadImageView) binding.gridLayoutStep1.findViewById(idStep1Array[i]);
                uploadImgs.add(view.getImageData());
            }
        }
        if (this.idStep2Array != null) {
            for (int i = 0; i < idStep2Array.length; i++) {
                UpLoadImageView view = (UpLoadImageView) binding.gridLayoutStep2.findViewById(idStep2Array[i]);
                uploadImgs.add(view.getImageData());
            }
        }
        return uploadImgs;
    }

    /**
     * 提交任务
     *
     * @param view
     */
    @OnClick(R.id.btn_submitrebuy)
    public void updateTaskStatusClick(View view) {
        ArrayList<ImageData> uploadImgList = getImgLists();

        // Validation runs in a fixed order: every slot has both a local path and an uploaded URL,
        // then the screenshot time gap, then the pay amount, then the order id. The first failure
        // shows its toast and stops.
        if (uploadImgList == null || uploadImgList.size() == 0) {
            Util.displayToastShort(getApplicationContext(), "请确认上传全部截图");
            return;
        }
        for (Object o: uploadImgList) {
            if (o == null) {
                Util.displayToastShort(getApplicationContext(), "请先上传截图");
                return;
            } else {
                ImageData imageData = (ImageData) o;
                if (imageData.getPath() == null) {
                    Util.displayToastShort(getApplicationContext(), "请先上传截图");
                    return;
                }
                if (imageData.getHttpPath() == null) {
                    Util.displayToastShort(getApplicationContext(), "请等待截图上传完成后再提交任务");
                    return;
                }
            }
        }

        // Uses entries 1 and 2 of the slot list. For example, create times of 1,000,000 and
        // 1,150,000 give 150,000 ms, below the 180,000 ms (three-minute) minimum, so submission is
        // refused.
        long timespan = uploadImgList.get(2).getCreateTime() - uploadImgList.get(1).getCreateTime();
        timespan = Math.abs(timespan);
        // 头部和尾部截图间隔需至少三分钟
        if (timespan >= 0 && timespan < 180000L) {
            Util.displayToastLong(getApplicationContext(), "你的目标商品头部和尾部截图时间的间隔不足三分钟，请重新浏览并截取目标商品尾部图片上传");
            return;
        }
        String payMoneyStr = binding.etPaymoney.getText().toString().trim();
        double payMoney;
        try {
            // Input such as "abc" or an empty field throws and gets the format toast. "0" or "-5"
            // parse, but then fail the positive-amount check below.
            payMoney = Double.parseDouble(payMoneyStr);
        }catch (NumberFormatException e) {
            Util.displayToastShort(getApplicationContext(), "请输入正确的金额数字");
            return;
        }
        if (payMoneyStr == null || payMoneyStr.length() == 0 || payMoney <= 0.0) {
            Util.displayToastShort(getApplicationContext(), "请输入实际付款金额");
            return;
        }

        String orderId = binding.etPickOrderid.getText().toString();
        if (TextUtils.isEmpty(orderId)) {
            Util.displayToastShort(getBaseContext(), "请填写订单编号");
            return;
        }
        String fourShot = "";
        String shot2 = "";
        String shot1 = "";
        int plat = viewModel.getTaskData().getPlat();
        List<AddData> addDatas = viewModel.getmAddDatas();
        // For plat 1 or 2, fourShot joins the first 3, 5 or 7 slot URLs with commas, for 0, 1 or 2
        // additional products. shot2 joins the last two entries of the list. For any other plat
        // value, both stay empty. shot1 is empty in every case.
        if (plat == 1 || plat == 2) {
            if (addDatas == null || addDatas.size() == 0) {
                fourShot = String.format("%s,%s,%s", uploadImgList.get(0).getHttpPath(),
                        uploadImgList.get(1).getHttpPath(), uploadImgList.get(2).getHttpPath());
            } else if (addDatas.size() == 1) {
                fourShot = String.format("%s,%s,%s,%s,%s",
                        uploadImgList.get(0).getHttpPath(), uploadImgList.get(1).getHttpPath(),
                        uploadImgList.get(2).getHttpPath(), uploadImgList.get(3).getHttpPath(),
                        uploadImgList.get(4).getHttpPath());
            } else if (addDatas.size() == 2) {
                fourShot = String.format("%s,%s,%s,%s,%s,%s,%s",
                        uploadImgList.get(0).getHttpPath(), uploadImgList.get(1).getHttpPath(),
                        uploadImgList.get(2).getHttpPath(), uploadImgList.get(3).getHttpPath(),
                        uploadImgList.get(4).getHttpPath(), uploadImgList.get(5).getHttpPath(),
                        uploadImgList.get(6).getHttpPath());
            }
            shot2 = String.format("%s,%s", uploadImgList.get(uploadImgList.size() - 2).getHttpPath(),
                    uploadImgList.get(uploadImgList.size() - 1).getHttpPath());
        }
        showDialog();
        // The string amount is sent as typed and trimmed; the parsed double is only used for
        // validation.
        OkHttpNetManager.getInstance().requestUpdateOrderBuy(taskID, isflow, 1, fourShot, shot2, shot1
                , payMoneyStr, null, orderId, 0, new StringCallback() {

            @Override
            public void onError(Call call, Exception error) {
                // The screen stays open on a network error, so the uploaded screenshots remain and
                // the user can submit again.
                dismissDialog();
                onHeepException(error);
                // 不用finish,显示成功再finish
            }

            @Override
            public void onResponse(String s) {
                dismissDialog();
                BaseResult result;
                try {
                    result = JSON.parseObject(s, BaseResult.class);
                } catch (JSONException e) {
                    Util.displayToastShort(getApplicationContext(), "请重试");
                    return;
                }
                if (result.isSuccess()) {
                    // 移除对应的计时数据Tag
                    if (HzmApplication.getInstance().hasAccountData(String.valueOf(taskID) + isflow)) {
                        HzmApplication.getInstance().removeAccountData(String.valueOf(taskID) + isflow);
                    }
                    // 需要finish并且，状态改变的后需要通知首页去重载数据
                    Intent intent = new Intent("com.velvivan.hzm.event_task_status_changed");
                    // Listeners receive status 1, the flow flag and the server's task id.
                    intent.putExtra("status", 1);
                    intent.putExtra("isflow", isflow);
                    intent.putExtra("id", taskID); // 任务id
                    sendBroadcast(intent);
                    Util.displayToastShort(getApplicationContext(), result.getMsg());
                    finish();
                } else {
                    // On a server-side failure, the result goes to onHttpError and the screen
                    // stays open for another attempt.
                    onHttpError(result);
                }

            }
        });
    }

    @Override
    public void onClick(View v) {
        // The base class sees every click first, including the back and chat buttons that onCreate
        // registers with this listener. Only upload slots are handled below.
        super.onClick(v);
        if (v instanceof UpLoadImageView) {
            if (!TextUtils.isEmpty(upTokenHelper.getUpToken())) {
                // The slot's own view id is used as the picker's request code, which is how
                // onActivityResult knows which slot to fill.
                UploadUtil.pickOnePhoto(this, v.getId());
            } else {
                Util.displayToastShort(getBaseContext(), "请稍后再试");
            }
        }
    }

    @Override
    public boolean onLongClick(View view) {
        // The preview opens only for a slot whose image has finished uploading and has an http
        // path. The method returns true in every case, so each long-press is consumed.
        if (view instanceof UpLoadImageView) {
            ImageData data = ((UpLoadImageView) view).getImageData();
            if (data != null) {
                String url = data.getHttpPath();
                if (url != null) {
                    Intent intent = new Intent(getApplicationContext(), ViewPagerActivity.class);
                    intent.putExtra("currentPositionId", view.getId());
                    intent.putExtra("urls", new String[]{url});
                    HashMap<Integer, ImgData> mImgDatas = new HashMap<>();
                    mImgDatas.put(0, new ImgData(view.getId(), "查看", "任务图片"));
                    intent.putExtra("imgdatas", mImgDatas);
                    startActivity(intent);
                }
            }
        }
        return true;

    }

    @Override
    public void onBackPressed() {
        // A visible loading layer means the task never finished loading, so there is nothing to
        // lose and the screen closes without asking.
        if (binding.poplayout.getVisibility() == View.VISIBLE) {
            finish();
        } else {
            View dialogView = getLayoutInflater().inflate(R.layout.alert_picklistconfirm, null);
            ((TextView) dialogView.findViewById(R.id.msg)).setText("返回后将不保存所做操作,下次需要重新上传截图哦,确定要返回吗？");
            ((TextView) dialogView.findViewById(R.id.text)).setText("");
            final AlertDialog alert  = new AlertDialog.Builder(this).create();

            View.OnClickListener listener = new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The confirm button closes the screen. Any other button with this listener
                    // only closes the dialog.
                    if (view.getId() == R.id.btn_enter) {
                        finish();
                        alert.dismiss();
                    } else {
                        alert.dismiss();
                    }

                }
            };
            Button enterBtn = (Button)dialogView.findViewById(R.id.btn_enter);
            enterBtn.setOnClickListener(listener);
            Button cancelBtn = (Button)dialogView.findViewById(R.id.btn_cancel);

            cancelBtn.setOnClickListener(listener);
            // Zero spacing lets the inflated layout fill the dialog edge to edge.
            alert.setView(dialogView,0,0,0,0);
            alert.show();
        }
    }

    /**
     * 初始化上传图片控件
     */
    private void initUpLoadView() {
        // Removing the key listener blocks keyboard input, so the order id can only arrive through
        // pasteClick.
        binding.etPickOrderid.setKeyListener(null);

        // Slot width is the screen width minus 30dp, divided by the grid's column count. For
        // example, 1080 px minus 90 px (30dp at density 3) over 3 columns gives 330 px per slot.
        int wSize = (Util.getWidthPixels() - Util.dp2px(getApplicationContext(), 30)) / binding.gridLayoutStep1.getColumnCount();

        String[] tmpStep1Title = getResources().getStringArray(R.array.uploadImageViewTitle_payback_step1_noadd);
        int[] tmpStep1Id = getResources().getIntArray(R.array.uploadImageViewID_payback_step1_noadd);
        String[] tmpStep1Add1Title = getResources().getStringArray(R.array.uploadImageViewTitle_payback_step1_add1);
        int[] tmpStep1Add1ID = getResources().getIntArray(R.array.uploadImageViewID_payback_step1_add1);
        String[] tmpStep1Add2Title = getResources().getStringArray(R.array.uploadImageViewTitle_payback_step1_add2);
        int[] tmpStep1Add2ID = getResources().getIntArray(R.array.uploadImageViewID_payback_step1_add2);

        this.idStep1Array = tmpStep1Id;
        this.titleStep1Array = tmpStep1Title;
        List<AddData> addDatas = this.viewModel.getmAddDatas();
        // The first additional product appends the add1 ids and titles. Only a list of exactly two
        // entries also appends add2.
        if (addDatas != null && addDatas.size() > 0) {
            titleStep1Array = Util.arrayConcat(titleStep1Array, tmpStep1Add1Title);
            idStep1Array = Util.arrayConcat(idStep1Array, tmpStep1Add1ID);
            if (addDatas.size() == 2) {
                titleStep1Array = Util.arrayConcat(titleStep1Array, tmpStep1Add2Title);
                idStep1Array = Util.arrayConcat(idStep1Array, tmpStep1Add2ID);
            }
        }
        UploadUtil.createGridLayoutItemByUploadImageView(this, binding.gridLayoutStep1, wSize, idStep1Array, titleStep1Array);

        String[] tmpStep2Title = getResources().getStringArray(R.array.uploadImageViewTitle_payback_step2);
        int[] tmpStep2ID = getResources().getIntArray(R.array.uploadImageViewID_payback_step2);
        this.idStep2Array = tmpStep2ID;
        // The step 2 grid never depends on additional products, and its titles are not stored in a
        // field.
        UploadUtil.createGridLayoutItemByUploadImageView(this, binding.gridLayoutStep2, wSize, idStep2Array, tmpStep2Title);
    }

    private void loadPic() {
        // 下面是主要商品信息的数据显示
        // 1加载商家截图
        String remarkPicString = viewModel.getTaskData().getRemark_img();
        // An empty remark image string hides the whole requirement picture row.
        if (TextUtils.isEmpty(remarkPicString)) {
            binding.layoutSellerrequireinfo.linRequirepic.setVisibility(View.GONE);
        } else {
            binding.layoutSellerrequireinfo.linRequirepic.setVisibility(View.VISIBLE);
            final HashMap<Integer, ImgData> mRequirePicsMap = new HashMap<>();
            // The comma-separated URLs are split, but at most three thumbnails are shown. For
            // "a,b,c,d", views 1 to 3 show a, b and c. A click still passes all four URLs, along
            // with the three ImgData entries and the clicked view's id.
            final String[] requirePicStrings = remarkPicString.split(",");
            View.OnClickListener clickListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getApplicationContext(), ViewPagerActivity.class);
                    intent.putExtra("imgdatas", mRequirePicsMap);
                    intent.putExtra("currentPositionId", v.getId());
                    intent.putExtra("urls", requirePicStrings);
                    startActivity(intent);
                }
            };
            ImageView[] requirePicImageViews = new ImageView[]{binding.layoutSellerrequireinfo.ivRequire1,
                    binding.layoutSellerrequireinfo.ivRequire2, binding.layoutSellerrequireinfo.ivRequire3};
            int requirePicNum = requirePicStrings.length;
            if (requirePicNum > 3) {
                requirePicNum = 3;
            }
            for (int i = 0; i < requirePicNum; i++) {
                requirePicImageViews[i].setVisibility(View.VISIBLE);
                mRequirePicsMap.put(i, new ImgData(requirePicImageViews[i].getId(), "图片" + (i + 1), "商家备注"));
                ImageLoader.getInstance().displayImage(requirePicStrings[i], requirePicImageViews[i], ImageLoadOptions.LOADING_OPTIONS);
                requirePicImageViews[i].setOnClickListener(clickListener);
            }
        }

        if (this.viewModel.getTaskData() != null && this.viewModel.getTaskData().getPic() != null) {
            ImageLoader.getInstance().displayImage(this.viewModel.getTaskData().getPic(),
                    binding.layoutBaseinfo.ivProduct, ImageLoadOptions.LOADING_OPTIONS);
        } else {
            // Without a product picture URL, the default file icon is shown.
            binding.layoutBaseinfo.ivProduct.setImageResource(R.drawable.icon_file_default);
        }
        // 添加额外商品展示
        if (viewModel.getComShop1Visibility() == View.VISIBLE) {
            ImageLoader.getInstance().displayImage(this.viewModel.getmAddDatas().get(0).getPic(),
                    binding.layoutBaseinfo.ivCom1product, ImageLoadOptions.LOADING_OPTIONS);
        }
        if (viewModel.getComShop2Visibility() == View.VISIBLE) {
            ImageLoader.getInstance().displayImage(this.viewModel.getmAddDatas().get(1).getPic(),
                    binding.layoutBaseinfo.ivCom2product, ImageLoadOptions.LOADING_OPTIONS);
        }

           // The icon uses taskType, which the success callback has already replaced with the
           // server's value.
           binding.layoutBaseinfo.ivTasktype.setImageDrawable(TaskDataUtil.getTaskTypeDrawable(taskType));
        // The labels state each grid's slot count; five step 1 ids, for example, give "一次上传5张图片".
        binding.btnStep1uploadall.setText("一次上传" + idStep1Array.length + "张图片");
        binding.btnStep2uploadall.setText("一次上传" + idStep2Array.length + "张图片");
    }

    @OnClick({R.id.tv_pick_getservermsg})
    public void showCommitHelpDialogBtnClick(View view) {
        // The hint text is passed through Html.fromHtml. The dialog closes on an outside touch, on
        // back, or on its only button.
        String alertStr = "遇到点击提交任务没有反应的情况，请到手机系统设置或安全管理里面找到通知管理，" +
                "找到淘点金应用，打开淘点金的通知开关。";
                    MaterialDialog alertDialog = new MaterialDialog.Builder(this)
                    .canceledOnTouchOutside(true)
                    .cancelable(true)
                    .buttonsGravity(GravityEnum.CENTER)
                    .title("提示")
                    .content(Html.fromHtml(alertStr))
                            .positiveColor(getResources().getColor(R.color.orange_normal))
                        .positiveText("好的").onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            dialog.dismiss();
                        }
                    })
                    .build();
            alertDialog.show();

    }

}
