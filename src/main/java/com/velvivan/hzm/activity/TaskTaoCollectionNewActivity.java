/*
 * Runs one task-operation screen. onCreate reads the task ID and type from the Intent, and
 * getTaskInfo fetches the order details into the shared TaskTaoFlowViewModel, then builds the
 * screenshot grids (initUpLoadView) and the pictures (loadPic). Images are picked for one slot or
 * for a whole group; results arrive through onActivityResult or the image_selected broadcast in
 * onReceive and are uploaded by RxQiniu into UpLoadImageView slots whose IDs come from
 * idStep1Array and idStep2Array. An optional link check stores its outcome in checkResult.
 * Submitting reads every slot's ImageData in grid order, validates it, joins the URLs with commas
 * and posts them through requestOrderbuy.
 */
package com.velvivan.hzm.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.Html;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.GravityEnum;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSON;
import com.velvivan.hzm.HzmApplication;
import com.velvivan.hzm.R;
import com.velvivan.hzm.data.BaseResult;
import com.velvivan.hzm.data.ImageData;
import com.velvivan.hzm.data.ImgData;
import com.velvivan.hzm.data.KeywordData;
import com.velvivan.hzm.data.OrderbuyInfoResult;
import com.velvivan.hzm.data.TaskData;
import com.velvivan.hzm.databinding.ActivityTaskTaoCollectionNewBinding;
import com.velvivan.hzm.image.ImageLoadOptions;
import com.velvivan.hzm.network.OkHttpNetManager;
import com.velvivan.hzm.rx.rxqiniu.RxQiniu;
import com.velvivan.hzm.utils.TaskDataUtil;
import com.velvivan.hzm.utils.UpTokenHelper;
import com.velvivan.hzm.utils.UploadUtil;
import com.velvivan.hzm.utils.Util;
import com.velvivan.hzm.viewmodel.TaskTaoFlowViewModel;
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
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.Call;

/**
 * As the long-click listener, onLongClick opens a preview of an upload slot's already uploaded
 * image.
 */
public class TaskTaoCollectionNewActivity extends BaseActivity implements View.OnLongClickListener{

    /**
     * Both pick entry points refuse to start while getUpToken is empty, and the same helper is
     * handed to every RxQiniu upload.
     */
    UpTokenHelper upTokenHelper;//七牛token

    TaskTaoFlowViewModel viewModel;
    /**
     * Starts as the Intent extra (0 when absent) and is replaced by the server's ID once
     * getTaskInfo succeeds; it then feeds the account-data key, the image age check and the submit
     * request.
     */
    long taskID;//操作任务的任务ID
    int taskType;//操作任务的任务类型


    //截取的目标控件ID和标题-----------------

    private int[] idStep1Array;
    /**
     * Stays null until initUpLoadView fills it, and that happens only when the attach section is
     * visible; getImgLists checks for null before walking it.
     */
    private int[] idStep2Array;

    /**
     * Grows in step with idStep2Array, in the same order, so title i labels slot i.
     */
    private String[] titleStep2Array;


    ActivityTaskTaoCollectionNewBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // idStep1Array is loaded before the layout, and getTaskInfo runs last, because its
        // callback writes into binding and viewModel.
        super.onCreate(savedInstanceState);
        upTokenHelper = new UpTokenHelper(this, 1);
        idStep1Array = getResources().getIntArray(R.array.uploadImageViewID_collection_step1);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_task_tao_collection_new);
        ViewUtils.inject(this);
        mBackButton = (ImageButton) findViewById(R.id.btn_back);
        mBackButton.setOnClickListener(this);
        mChatButton = (ImageButton) findViewById(R.id.btn_chat);
        mChatButton.setOnClickListener(this);
        mTitleButton = (Button) findViewById(R.id.tv_title);
        viewModel = new TaskTaoFlowViewModel();
        binding.setViewModel(viewModel);
        taskID = getIntent().getLongExtra("taskID", 0);
        taskType = getIntent().getIntExtra("taskType",0);
        mTitleButton.setText("操作任务");

        setListener();
        getTaskInfo();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Clearing focus keeps the link field from grabbing focus, and the keyboard, each time the
        // screen comes back.
        binding.linCheckview.etCheck.clearFocus();
    }

    private void getTaskInfo() {
        // Every failure path below (network error, unparseable JSON, an unsuccessful result or a
        // missing orderbuy) finishes the activity, so the screen never stays open without task
        // data.
        showDialog("获取信息中...", "");
        OkHttpNetManager.getInstance().requestOrderBuyinfo(taskID, taskType, new StringCallback() {
            @Override
            public void onError(Call call, Exception e) {
                dismissDialog();
                onHeepException(e);
                finish();
            }

            @Override
            public void onResponse(String s) {
                dismissDialog();
                OrderbuyInfoResult result;
                try {
                    result = JSON.parseObject(s, OrderbuyInfoResult.class);
                } catch (Exception e) {
                    Util.displayToastShort(getApplicationContext(), "请重试~");
                    finish();
                    return;
                }
                if (result.isSuccess()) {
                    TaskData sellTaskData = result.getOrderbuy();
                    if (sellTaskData == null) {
                        Util.displayToastShort(getBaseContext(), "获取任务详情失败，请重试");
                        finish();
                    } else {
                        viewModel.setTaskData(sellTaskData);
                        KeywordData mKeywordData = result.getOrderbuy_keyword();
                        viewModel.setKeywordData(mKeywordData);
                        viewModel.setmAddDatas(result.getOrderselllist_com());
                        viewModel.setTuwenData(result.getOrderselllist_tw());
                        // The server's ID and type replace the Intent values, so all later
                        // requests use what was actually loaded.
                        taskID = sellTaskData.getId();
                        taskType = sellTaskData.getTask_type();
                        // Hiding poplayout marks the task as loaded; onBackPressed reads this
                        // visibility to decide whether to ask before leaving.
                        binding.poplayout.setVisibility(View.GONE);
                        // The key is taskID followed by isflow, so task 123 with isflow 1 gives
                        // "1231". The current time is stored only if the key is absent, so
                        // reopening keeps the first timestamp. requestOrderbuy removes the key
                        // after a successful submit, and the same ID and isflow pair goes to
                        // TaskDataUtil.isImageOverTime.
                        if(!HzmApplication.getInstance().hasAccountData(taskID + "" + isflow)){
                            HzmApplication.getInstance().setAccountData(taskID+""+isflow, System.currentTimeMillis() + "");
                        }
                        // The grids are built first because they depend on the task's fav flags
                        // and attach visibility set just above.
                        initUpLoadView();
                        loadPic();
                    }
                } else {
                    onHttpError(result);
                    finish();
                }
            }
        });
    }

    @OnLongClick(R.id.tv_original_product_require)
    public void copySellerRequireClick(View v) {
        String remarkString = ((TaskTaoFlowViewModel) binding.getViewModel()).getRemarkString();
        Util.clipString(getApplicationContext(), remarkString);
        Util.displayToastShort(getApplicationContext(), "商家额外要求已复制");
    }

    @OnClick(R.id.tv_openapp)
    public void goAPPClientClick(View v) {
        // The keyword goes to the clipboard before the client app is launched, so the user can
        // paste it straight into that app's search.
        Util.clipString(getBaseContext(), viewModel.getKeywordData().getKeyword());
        Util.displayToastShort(getBaseContext(), "关键词已复制");
        TaskDataUtil.startAPPClientAndToast(getApplicationContext(), viewModel.getTaskData());
    }

    @OnClick(R.id.btn_operation)
    public void goConnectActivityClick(View v) {
        Intent intent = new Intent(getApplicationContext(), MessageDetailActivity.class);
        intent.putExtra("bid", taskID);
        // The stored user ID is a string and is parsed to int for the extra; a non-numeric value
        // would throw here.
        intent.putExtra("s_userid", Integer.parseInt(HzmApplication.getInstance().getAccountData("key_userid")));
        intent.putExtra("r_userid", viewModel.getTaskData().getSelluserid());
        intent.putExtra("tasktype", viewModel.getTaskData().getTask_type());
        startActivity(intent);
    }

    private void setListener() {
        binding.linCheckview.etCheck.setFilters(new InputFilter[]{
                new InputFilter() {
                    @Override
                    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                        String subRet = source.toString();
                        Pattern pattern = Pattern.compile("http\\S*");
                        Matcher matcher = pattern.matcher(subRet);
                        if (matcher.find()) subRet = matcher.group();
                        return subRet;
                    }
                }
        });
        binding.linCheckview.etCheck.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The clear button shows only while the field holds text; INVISIBLE keeps its
                // space in the layout.
                if (editable.length() == 0) {
                    binding.linCheckview.btnCheckClear.setVisibility(View.INVISIBLE);
                } else {
                    binding.linCheckview.btnCheckClear.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * checkResult is also sent with the submit request and chooses the wording of the confirmation
     * dialog in updateTaskStatusClick. isChecked is set to true whenever a check request finishes.
     */
    int checkResult = 2;//核对商品ID结果，0正确，1错误，2未核对
    boolean isChecked = false;//是否已经核对


    @OnClick(R.id.btn_check_clear)
    public void clearCheckLayoutClick(View v) {
        // Only the two text views are emptied; checkResult and isChecked keep the last outcome.
        binding.linCheckview.etCheck.setText("");
        binding.linCheckview.tvCheckresult.setText("");
    }

    @OnClick(R.id.btn_check_goodsid_example)
    public void goCheckExpActivityClick(View v) {
        Intent intent = new Intent(getApplicationContext(), WebActivity.class);
        intent.putExtra("title", "操作示例");
        String url;
        // The example page shown depends only on whether TaskDataUtil.isCheckLinkUrl accepts the
        // task type.
        if (TaskDataUtil.isCheckLinkUrl(viewModel.getTaskData().getTask_type())) {
            url = "http://203.0.113.10/inspage!apptips.htm?keyword=example_tb_hd";
        } else {
            url = "http://203.0.113.10/inspage!apptips.htm?keyword=example_jd_hd";
        }
        intent.putExtra("url", url);
        startActivity(intent);
    }

    @OnClick(R.id.btn_check_goodsid)
    public void checkGoodsIDClick(View v) {
        // The checks run in order: empty input, missing goods ID, then no "http" prefix. Only
        // input that passes all three is sent, and a response body counts as correct when it
        // contains the goods ID text; for goods ID "5566", a page containing "id=5566" gives
        // checkResult 0.
        final String mGoodsID = viewModel.getTaskData().getGoodsid();
        String mKeyWord = binding.linCheckview.etCheck.getText().toString().trim();
        if (TextUtils.isEmpty(mKeyWord)){
            Util.displayToastShort(getApplicationContext(), "请输入商品地址再进行核对");
        }else if(TextUtils.isEmpty(mGoodsID)) {
            Util.displayToastShort(getApplicationContext(), "无法核对~");
        } else if(!mKeyWord.startsWith("http") && !mKeyWord.startsWith("https")) {
            Util.displayToastShort(getApplicationContext(), "请输入有效的商品地址再进行核对");
        } else {
            // getCurrentFocus can be null, so the keyboard is hidden only when some view holds
            // focus.
            if (getCurrentFocus() != null) {
                //隐藏软键盘
                InputMethodManager manager = ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE));
                manager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
            binding.linCheckview.tvCheckresult.setVisibility(View.VISIBLE);
            // The red "checking" text stays until one of the callbacks below replaces it.
            binding.linCheckview.tvCheckresult.setTextColor(getResources().getColor(R.color.textcolor_checkgoodsid_red));
            binding.linCheckview.tvCheckresult.setText("正在核对，请稍等~");
            OkHttpNetManager.getInstance().requestCheckGoodsId(mKeyWord, new StringCallback() {
                @Override
                public void onError(Call call, Exception e) {
                    binding.linCheckview.tvCheckresult.setTextColor(getResources().getColor(R.color.textcolor_checkgoodsid_red));
                    binding.linCheckview.tvCheckresult.setText("核对结果:核对失败,请确认网址是否输入正确");
                    // A network error is stored as 1, the same value as a mismatch, not 2, so the
                    // submit dialog then says the link may be wrong rather than unchecked.
                    checkResult = 1;
                    isChecked = true;
                }

                @Override
                public void onResponse(String s) {
                    String stringContent = s;
                    if (stringContent.contains(mGoodsID)) {
                        binding.linCheckview.tvCheckresult.setTextColor(getResources().getColor(R.color.textcolor_checkgoodsid_blue));
                        binding.linCheckview.tvCheckresult.setText("核对结果:商品正确");
                        checkResult = 0;
                        isChecked = true;
                    } else {
                        binding.linCheckview.tvCheckresult.setTextColor(getResources().getColor(R.color.textcolor_checkgoodsid_red));
                        // When the goods ID is missing, a body naming either of the two
                        // marketplaces gets the "may be wrong" wording and anything else gets
                        // "failed"; both record checkResult 1.
                        if (!TextUtils.isEmpty(stringContent) && (stringContent.contains("taobao") || stringContent.contains("tmall"))) {
                            binding.linCheckview.tvCheckresult.setText("核对结果:商品可能不正确哦~");
                        } else {
                            binding.linCheckview.tvCheckresult.setText("核对结果:核对失败");
                        }
                        checkResult = 1;
                        isChecked = true;
                    }
                }
            });
        }
    }


    @OnClick({R.id.tv_example1, R.id.tv_example2})
    public void goExampleActivityClick(View v) {
        // Any other view ID leaves type at 1. The example URL is built from the platform, the task
        // type, false and this type.
        int type = 1;
        switch (v.getId()) {
            case R.id.tv_example1:
                type = 1;
                break;
            case R.id.tv_example2:
                type = 2;
                break;
        }
        String exuri = TaskDataUtil.getExampleActionUrl(viewModel.getTaskData().getPlat(),viewModel.getTaskData().getTask_type(), false, type);
        Intent intent = new Intent(getApplicationContext(), WebActivity.class);
        intent.putExtra("title", "操作示例");
        intent.putExtra("url", exuri);
        startActivity(intent);
    }


    //上传图片
    @OnClick({R.id.btn_step1uploadall, R.id.btn_step2uploadall})
    public void uploadPicsClick(View v) {

        // Uploading needs the upload token, so nothing is picked until the helper has one.
        if (TextUtils.isEmpty(upTokenHelper.getUpToken())){
            Util.displayToastShort(getApplicationContext(), "请稍等。。");
        } else {
            // The button ID travels with the pick request, and the group's slot count caps how
            // many images may be selected.
            if(v.getId() == R.id.btn_step1uploadall)
                UploadUtil.pickPhoto(this, v.getId(), idStep1Array.length);
            else
                UploadUtil.pickPhoto(this, v.getId(), idStep2Array.length);
        }
    }

    @OnClick(R.id.iv_product)
    public void loadProductBigPicClick(View v) {

        // A single entry at key 0 describes this view, matching the one URL passed under "urls".
        HashMap<Integer, ImgData> mProductDatas = new HashMap<Integer, ImgData>();
        String picUrl = viewModel.getTaskData().getPic();
        mProductDatas.put(0, new ImgData(v.getId(), "商品图片", "操作任务"));
        Intent intent = new Intent(getApplicationContext(), ViewPagerActivity.class);
        intent.putExtra("imgdatas", mProductDatas);
        intent.putExtra("currentPositionId", v.getId());
        intent.putExtra("urls", new String[]{picUrl});
        startActivity(intent);
    }

    //点击按钮提交失败

    @OnClick(R.id.btn_commithelp)
    public void showCommitHelpDialogBtnClick(View v) {
        String message = "遇到点击提交任务没有反应的情况，请到手机系统设置或手机安全中心里面找到通知管理，找到淘点金APP，打开淘点金的通知开关。";
        MaterialDialog dialog = new MaterialDialog.Builder(this)
                .canceledOnTouchOutside(true)
                .cancelable(true)
                .buttonsGravity(GravityEnum.CENTER)
                .title("提示")
                .content(Html.fromHtml(message))
                .positiveColor(getResources().getColor(R.color.orange_normal))
                .positiveText("好的")
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        dialog.dismiss();
                    }
                })
                .build();
        dialog.show();
    }


    @Override
    public void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);
        // The selection is dropped as a whole as soon as any image fails
        // TaskDataUtil.isImageOverTime. Otherwise the batch goes to uploadAllImg, with viewid
        // naming the button that started the pick; when the extra is absent it is 0, which falls
        // into the step-2 branch.
        if (intent.getAction().equals("com.velvivan.hzm.image_selected")) {
            ArrayList<ImageData> selImgs = com.likebamboo.imagechooser.utils.Util.getSeletedImages(getApplicationContext());
            if (selImgs != null){
                Iterator<ImageData> iterator = selImgs.iterator();
                while (iterator.hasNext()) {
                    ImageData data = iterator.next();
                    if(TaskDataUtil.isImageOverTime(data.getPath(), 1, viewModel.getTaskData().getId(), isflow)) {
                        return;
                    }
                }
                uploadAllImg(intent.getIntExtra("viewid", 0), selImgs);
            }
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // super handles the back and chat buttons registered in onCreate; here only upload slots
        // react, and each picks a single photo once a token exists.
        if (v instanceof UpLoadImageView) {
            if(TextUtils.isEmpty(upTokenHelper.getUpToken())){
                Util.displayToastShort(getBaseContext(), "请稍后再试");
                return;
            }
            // The slot's view ID serves as the request code, which onActivityResult reads back as
            // the target slot.
            UploadUtil.pickOnePhoto(this, v.getId());
        }
    }

    @Override
    public boolean onLongClick(View v) {
        if(v instanceof UpLoadImageView){
            ImageData imageData = ((UpLoadImageView)v).getImageData();
            // Slots with no ImageData or no uploaded httpPath do nothing; the event is consumed
            // either way because true is always returned.
            if(imageData != null){
                String httpPath = imageData.getHttpPath();
                if(httpPath != null) {
                    Intent intent = new Intent(getApplicationContext(), ViewPagerActivity.class);
                    intent.putExtra("currentPositionId", v.getId());
                    intent.putExtra("urls", new String[] { httpPath });
                    HashMap<Integer, ImgData> map = new HashMap();
                    map.put(0, new ImgData(v.getId(), "查看", "任务图片"));
                    intent.putExtra("imgdatas", map);
                    startActivity(intent);
                }
            }
        }
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            // requestCode is the slot view ID given to pickOnePhoto, so the upload result goes
            // back into the slot that was tapped.
            int postion = requestCode;
            Uri uri = data.getData();

            if(uri != null){
                try {
                    String path = Util.getFilePathByUri(getContentResolver(), uri);
                    // An image for which isImageOverTime returns true is not uploaded. Errors
                    // while resolving the path or starting the upload are caught and shown as a
                    // retry toast.
                    if(!TaskDataUtil.isImageOverTime(path, 1, taskID, isflow)) {
                        RxQiniu.createUploadQiniuObservable(path, postion, viewModel.getTaskData().getId(), upTokenHelper)
                                .subscribe(RxQiniu.createRxQiniuObserver(this, postion));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Util.displayToastShort(getApplicationContext(), "请重试~");
                }
            }
        }
    }

    public void uploadAllImg(int viewid, ArrayList<ImageData> selImgs) {
        if(selImgs != null){
            Integer[] integers;
            // Only the step-1 button selects group 1; any other viewid, including 0, maps the
            // images onto the group-2 slot IDs.
            if (viewid == R.id.btn_step1uploadall) {
                integers = ArrayUtil.arrayToObject(idStep1Array);
            } else {
                integers = ArrayUtil.arrayToObject(idStep2Array);
            }

            // The observable and the observer get the same boxed ID array, so each uploaded image
            // is written back to the slot at the same position.
            RxQiniu.createUploadQiniuObservable(integers, selImgs, viewModel.getTaskData().getId(), upTokenHelper)
                    .subscribe(RxQiniu.createRxQiniuObserver(this, integers));
        }
    }

    @Override
    public void onBackPressed() {
        // A visible poplayout means the task never loaded, so back leaves at once. Otherwise a
        // dialog warns that the uploaded screenshots will be lost.
        if (binding.poplayout.getVisibility() == View.VISIBLE) {
            finish();
        } else {
            View confirm_dialog = getLayoutInflater().inflate(R.layout.alert_picklistconfirm, null);
            TextView msg = (TextView) confirm_dialog.findViewById(R.id.msg);
            msg.setText("返回后将不保存所做操作,下次需要重新上传截图哦,确定要返回吗？");
            TextView text = (TextView) confirm_dialog.findViewById(R.id.text);
            text.setText("");
            final AlertDialog alert = new AlertDialog.Builder(this).create();
            View.OnClickListener listener = new View.OnClickListener() {
                public void onClick(View arg0) {
                    // One listener serves both buttons: the confirm button finishes the activity
                    // and closes the dialog, and any other button only closes it.
                    if (arg0.getId() == R.id.btn_enter) {
                        finish();
                        alert.dismiss();
                    } else {
                        alert.dismiss();
                    }

                }
            };
            Button enterBtn = (Button) confirm_dialog.findViewById(R.id.btn_enter);
            enterBtn.setOnClickListener(listener);
            Button cancelBtn = (Button) confirm_dialog.findViewById(R.id.btn_cancel);
            cancelBtn.setOnClickListener(listener);
            // Zero spacing lets the inflated layout fill the dialog edge to edge.
            alert.setView(confirm_dialog, 0, 0, 0, 0);
            alert.show();
        }
    }

    /**
     * The list holds step-1 slots first and then step-2 slots, in array order, and
     * updateTaskStatusClick depends on this: indices 0–2 form the first image string and index 3
     * onward the second. An entry is null when its slot has no ImageData.
     */
    protected ArrayList<ImageData> getImgLists(){
        ArrayList<ImageData> lists = new ArrayList<ImageData>();
        for (int i = 0; i < idStep1Array.length; i++) {
            UpLoadImageView child = (UpLoadImageView)binding.gridLayoutStep1.findViewById(idStep1Array[i]);
            lists.add(child.getImageData());
        }
        if(idStep2Array != null){
            for (int i = 0; i < idStep2Array.length; i++) {
                UpLoadImageView child = (UpLoadImageView)binding.gridLayoutStep2.findViewById(idStep2Array[i]);
                lists.add(child.getImageData());
            }
        }
        return lists;
    }


    String imageParams1 = "";//第一组截图图片
    String imageParams2 = "";//第二组截图图片
    String imageParams3 = "";//第三组截图图片
    /**
     * Fixed at 1; it forms part of the account-data key and is sent in the update request and in
     * the status broadcast.
     */
    private int isflow = 1;


    //提交按钮点击
    @OnClick(R.id.poslistbottombutton)
    public void updateTaskStatusClick(View v) {

        // Each slot must have ImageData, then a local path, then an uploaded httpPath. The first
        // failure shows its toast and stops the submit.
        ArrayList<ImageData> mImgList;
        mImgList = getImgLists();

        if (mImgList == null || mImgList.size() == 0) return;

        for (int i = 0; i < mImgList.size(); i++) {
            ImageData item = mImgList.get(i);
            if (item == null) {
                Util.displayToastShort(getBaseContext(), "请先上传截图");
                return;
            }
            if (item.getPath() == null) {
                Util.displayToastShort(getBaseContext(), "请先上传截图");
                return;
            }
            if (item.getHttpPath() == null) {
                Util.displayToastShort(getBaseContext(), "请等待截图上传完成后再提交任务");
                return;
            }
        }


        //验证商品头部和尾部截图之间的时间间隔是否>=两分钟

        long time = Math.abs(mImgList.get(2).getCreateTime() - mImgList.get(1).getCreateTime());

        if(time >=0 && time < 2 * 60 * 1000){
            Util.displayToastLong(getApplicationContext(), "你的目标商品头部和尾部截图时间的间隔不足两分钟，请重新浏览并截取目标商品尾部图片上传");
            return;
        }

        int mType = viewModel.getTaskData().getType();

        {
            // Joins the first three upload URLs, e.g. "u0,u1,u2".
            imageParams1 = String.format("%s,%s,%s", mImgList.get(0).getHttpPath(), mImgList.get(1).getHttpPath(),
                    mImgList.get(2).getHttpPath());
        }

        // Only type 4 rebuilds the second string. A comma follows every entry except the last, so
        // with five images indices 3 and 4 give "u3,u4". Other types leave imageParams2 as it was,
        // initially "".
        if (mType == 4) {
            imageParams2 = "";
            for (int i = 3; i < mImgList.size(); i++) {
                imageParams2 += ((i == mImgList.size() - 1) ? mImgList.get(i).getHttpPath() : (mImgList.get(i).getHttpPath() + ","));
            }
        }


        // The prompt appears only for task types that need a link check and a checkResult other
        // than 0. Result 1 gets the "may be incorrect" text and 2 the "not yet checked" text; the
        // positive button submits anyway, and the neutral button just closes the dialog.
        if(TaskDataUtil.isCheckLinkUrl(taskType) && (checkResult != 0)){
           String content = checkResult == 1 ? "检测到核对商品链接可能不正确或者核对不成功，确认提交任务吗？" : "检测到你尚未核对商品链接是否正确，确认直接提交任务吗？";
            new MaterialDialog.Builder(this)
                    .canceledOnTouchOutside(true)
                    .cancelable(true)
                    .buttonsGravity(GravityEnum.CENTER)
                    .title("提示")
                    .content(content)
                    .positiveColor(getResources().getColor(R.color.orange_normal))
                    .positiveText("直接提交任务")
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            dialog.dismiss();
                            requestOrderbuy();
                        }
                    })
                    .neutralColor(getResources().getColor(R.color.orange_normal))
                    .neutralText("先去核对链接")
                    .onNeutral(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            dialog.dismiss();
                        }
                    })
                    .show();
        }else {
            requestOrderbuy();
        }

    }


    private void requestOrderbuy(){
        showDialog();
        // Sends taskID, isflow, 1, the two image strings and checkResult, with null for the
        // remaining slots.
        OkHttpNetManager.getInstance().requestUpdateOrderBuy(taskID, isflow, 1, imageParams1, imageParams2, null, null,
                null, null, checkResult, new StringCallback() {
            @Override
            public void onError(Call call, Exception e) {
                dismissDialog();
                onHeepException(e);
            }

            @Override
            public void onResponse(String s) {
                dismissDialog();
                BaseResult result;
                try {
                    result = JSON.parseObject(s, BaseResult.class);
                } catch (Exception e) {
                    // A parse failure becomes null, so both bad JSON and a null result show a
                    // retry toast and leave the screen open for another attempt.
                    result = null;
                }
                if (result == null) {
                    Util.displayToastShort(getBaseContext(), "请重试~");
                    return;
                }
                if (result.isSuccess()) {
                    // On success the stored first-open time is removed, and the broadcast tells
                    // listeners that this task (id and isflow) now has status 4 before the screen
                    // closes.
                    if (HzmApplication.getInstance().hasAccountData(taskID + "" + isflow)) {
                        HzmApplication.getInstance().removeAccountData(taskID + "" + isflow);
                    }
                    Intent intent = new Intent("com.velvivan.hzm.event_task_status_changed");
                    intent.putExtra("status", 4);
                    intent.putExtra("isflow", isflow);
                    intent.putExtra("id", taskID);
                    sendBroadcast(intent);
                    Util.displayToastShort(getBaseContext(), result.getMsg());
                    finish();
                } else {
                    onHttpError(result);
                }
            }
        });
    }


    private void loadPic() {

        // remark_img holds comma-separated URLs, and at most three ImageViews exist. "p1,p2,p3,p4"
        // gives size 4, capped to 3; the fourth URL still travels in the "urls" array but has no
        // map entry or view.
        String remarkPicString = viewModel.getTaskData().getRemark_img();
        if(TextUtils.isEmpty(remarkPicString)) {
            binding.layoutSellerrequireinfo.linRequirepic.setVisibility(View.GONE);
        }else {
            binding.layoutSellerrequireinfo.linRequirepic.setVisibility(View.VISIBLE);
            final HashMap<Integer, ImgData> mRequirePicsMap = new HashMap<Integer, ImgData>();
            final String[] requirePicStrings = remarkPicString.split(",");//图片URL组建
            View.OnClickListener onClickListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getApplicationContext(), ViewPagerActivity.class);
                    intent.putExtra("imgdatas", mRequirePicsMap);
                    intent.putExtra("currentPositionId", v.getId());
                    intent.putExtra("urls", requirePicStrings);
                    startActivity(intent);
                }
            };

            ImageView[] imageViewIDs = {binding.layoutSellerrequireinfo.ivRequire1, binding.layoutSellerrequireinfo.ivRequire2, binding.layoutSellerrequireinfo.ivRequire3};


            int size = requirePicStrings.length;
            size = size > 3 ? 3 : size;
            for (int i = 0; i < size; i++) {
                imageViewIDs[i].setVisibility(View.VISIBLE);

                // Each map key i stores its view's ID, which the viewer matches against
                // currentPositionId to open the tapped picture.
                mRequirePicsMap.put(i, new ImgData(imageViewIDs[i].getId(), "图片" + (i + 1), "商家备注"));
                ImageLoader.getInstance().displayImage(requirePicStrings[i], imageViewIDs[i], ImageLoadOptions.LOADING_OPTIONS);
                imageViewIDs[i].setOnClickListener(onClickListener);
            }

        }

        // The keyword button is hidden for tasks that TaskDataUtil.isPCTask accepts and shown for
        // all others.
        if(TaskDataUtil.isPCTask(viewModel.getTaskData().getTask_type())){
            binding.layoutFindinfo.btnTaoKeyword.setVisibility(View.GONE);
        }else{
            binding.layoutFindinfo.btnTaoKeyword.setVisibility(View.VISIBLE);
        }

        // Without a product picture URL, the default file icon is shown instead.
        if(viewModel.getTaskData() != null && viewModel.getTaskData().getPic() != null) {
            ImageLoader.getInstance().displayImage(viewModel.getTaskData().getPic(), binding.layoutBaseinfo.ivProduct, ImageLoadOptions.LOADING_OPTIONS);
        }else {
            binding.layoutBaseinfo.ivProduct.setImageResource(R.drawable.icon_file_default);
        }
        binding.layoutBaseinfo.ivTasktype.setImageDrawable(TaskDataUtil.getTaskTypeDrawable(taskType));
    }



    private void initUpLoadView() {


        String[] titleStep1Array = getResources().getStringArray(R.array.uploadImageViewTitle_collection_step1);
        // Screen width minus 30dp, split by the step-1 column count: 1080px wide, 30dp at 3x
        // density = 90px, and 3 columns give 330px. The same width is reused for the step-2 grid.
        int width = ((Util.getWidthPixels() - Util.dp2px(getApplicationContext(), 30)) / binding.gridLayoutStep1.getColumnCount());
        UploadUtil.createGridLayoutItemByUploadImageView(this, binding.gridLayoutStep1, width, idStep1Array, titleStep1Array);

        //以下代码处理第2组图片的动态创建-----------------------------------
        int step2Visible = viewModel.getAttachTaskVisibility();
        // The second group is built only when the view model makes the attach section visible;
        // otherwise idStep2Array stays null.
        if (step2Visible == View.VISIBLE) {//如果支持并后商品收藏/关注店铺，截图控件动态变化


            // When all three flags are 0, all three are set to 1 on the shared TaskData, so the
            // group then shows goods, cart and shop slots.
            if (viewModel.getTaskData().getIs_fav_goods() == 0 && viewModel.getTaskData().getIs_fav_cart() == 0 && viewModel.getTaskData().getIs_fav_shop() == 0) {
                viewModel.getTaskData().setIs_fav_goods(1);
                viewModel.getTaskData().setIs_fav_cart(1);
                viewModel.getTaskData().setIs_fav_shop(1);
            }
            // Both arrays start empty and are appended in the fixed order goods, cart, shop. With
            // goods and shop enabled, the goods IDs come first and the shop IDs follow, and the
            // titles line up the same way.
            idStep2Array = new int[]{};
            titleStep2Array = new String[]{};

            if (viewModel.getTaskData().getIs_fav_goods() == 1) {
                int[] idStep2ArrayadD1 = getResources().getIntArray(R.array.uploadImageViewID_collection_goods);
                String[] titleStep2ArrayAdd1 = getResources().getStringArray(R.array.uploadImageViewTitle_collection_goods);
                idStep2Array = Util.arrayConcat(idStep2Array, idStep2ArrayadD1);
                titleStep2Array = Util.arrayConcat(titleStep2Array, titleStep2ArrayAdd1);
            }
            if (viewModel.getTaskData().getIs_fav_cart() == 1) {
                int[] idStep2ArrayadD2 = getResources().getIntArray(R.array.uploadImageViewID_collection_cart);
                String[] titleStep2ArrayAdd2 = getResources().getStringArray(R.array.uploadImageViewTitle_collection_cart);
                idStep2Array = Util.arrayConcat(idStep2Array, idStep2ArrayadD2);
                titleStep2Array = Util.arrayConcat(titleStep2Array, titleStep2ArrayAdd2);
            }
            if (viewModel.getTaskData().getIs_fav_shop() == 1) {
                int[] idStep2ArrayadD3 = getResources().getIntArray(R.array.uploadImageViewID_collection_shop);
                String[] titleStep2ArrayAdd3 = getResources().getStringArray(R.array.uploadImageViewTitle_collection_shop);
                idStep2Array = Util.arrayConcat(idStep2Array, idStep2ArrayadD3);
                titleStep2Array = Util.arrayConcat(titleStep2Array, titleStep2ArrayAdd3);
            }
            UploadUtil.createGridLayoutItemByUploadImageView(this, binding.gridLayoutStep2, width, idStep2Array, titleStep2Array);
            // The label shows the final slot count, the same number that caps the bulk pick for
            // this group.
            binding.btnStep2uploadall.setText("一次上传" + idStep2Array.length + "张图片");
        }
    }
}
