/*
 * Runs the payment step of a task: the user fills a grid of upload image views with screenshots,
 * pastes an order number, enters the paid amount and submits. Images arrive either one per view
 * through onActivityResult or in bulk through a broadcast handled in onReceive. Both paths run
 * TaskDataUtil.isImageOverTime before uploading through RxQiniu, and both pickers wait until
 * UpTokenHelper holds an upload token. Commit reads each grid view's ImageData and requires every
 * slot to have finished uploading. It then checks the amount and order number, sends the first
 * three remote paths joined by commas, and on success broadcasts a status change and pops two
 * activities.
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
import com.velvivan.hzm.databinding.ActivityTaskTaoSpecialPayBinding;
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

public class TaskTaoSpecialPayActivity extends BaseActivity  implements View.OnLongClickListener {

    private long taskID;
    private int taskType;
    /**
     * Stays 0 in this class; it is passed to the image age checks and the submit request, and is
     * appended to the task ID for the account-data key and the broadcast.
     */
    private int isflow=0;;
    private int type;
    ActivityTaskTaoSpecialPayBinding binding;

    UpTokenHelper upTokenHelper ;

    /**
     * Step-1 upload grid view IDs from a resource array; they set which views initUpLoadView
     * builds and which views getImgLists reads, in the same order.
     */
    private int[] idStep1Array;

    TaskTaoSpecialViewModel viewModel ;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_task_tao_special_pay);
        ViewUtils.inject(this);
        // Both pick handlers refuse to open a picker while this helper's getUpToken() is still
        // empty.
        upTokenHelper = new UpTokenHelper(this,1);

        // Read before initUpLoadView runs at the end of onCreate, because the grid is built from
        // these IDs.
        idStep1Array = getResources().getIntArray(R.array.uploadImageViewID_pay_tasktaospecial_step1);

        mBackButton = (ImageButton) findViewById(R.id.btn_back);
        mBackButton.setOnClickListener(this);

        mChatButton = (ImageButton) findViewById(R.id.btn_chat);
        mChatButton.setOnClickListener(this);

        mTitleButton = (Button) findViewById(R.id.tv_title);

        viewModel = new TaskTaoSpecialViewModel();//initialize view model

        // Each extra falls back to 0 when it is absent.
        taskID = getIntent().getLongExtra("taskid",0);
        taskType = getIntent().getIntExtra("taskType",0);
        type = getIntent().getIntExtra("type",0);
        mTitleButton.setText("操作任务");



        viewModel.setType(type);
        viewModel.setTakType(taskType);
        viewModel.setTaskID(taskID);

        binding.setViewModel(viewModel);//init view data

        initUpLoadView();

    }


    @OnClick(R.id.btn_step1uploadall)
    public void uploadPicsClick(View view) {
        // Opens the multi-image picker with a limit of 3, using this button's ID; uploadAllImg
        // maps a selection to the step-1 grid only when the broadcast's viewid equals this
        // button's ID.
        if(TextUtils.isEmpty(upTokenHelper.getUpToken())){
            Util.displayToastShort(getApplicationContext(), "请稍等。。");
        }else  UploadUtil.pickPhoto(this,view.getId(),3);


    }

    @OnClick(R.id.btn_copyorder)
    public void pasteClick(View v){

            ClipboardManager clipboardManager = (ClipboardManager)getBaseContext().getSystemService(Context.CLIPBOARD_SERVICE);
            // Typing in the order field is disabled in initUpLoadView, so this paste is how it
            // gets its text. The clipboard text must pass Util.isNumeric and be at least 4
            // characters long, so "12345" is accepted while "123" is rejected.
            if(clipboardManager.getText() == null) {
                Util.displayToastShort(getApplicationContext(), "请先去复制订单编号");
            }else  {
                String pickStr = clipboardManager.getText().toString();
                if(!TextUtils.isEmpty(pickStr)){
                    if(!Util.isNumeric(pickStr)){
                        Util.displayToastShort(getApplicationContext(), "请粘贴正确的淘宝订单编号");
                    }else if(pickStr.length()<4){
                        Util.displayToastShort(getApplicationContext(), "请粘贴正确的淘宝订单编号");
                    }else
                        binding.etOrderid.setText(pickStr);
                }
            }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);
        // If any single selected image fails the age check, the whole batch is dropped and nothing
        // is uploaded.
        if (intent.getAction().equals("com.velvivan.hzm.image_selected")) {

            ArrayList<ImageData> mlist = com.likebamboo.imagechooser.utils.Util.getSeletedImages(getApplicationContext());
            if (mlist != null) {
                //对某一张图片判断是否超时。
                for (ImageData mImageData : mlist) {
                    if(TaskDataUtil.isImageOverTime(mImageData.getPath(),1,viewModel.getTaskID(),isflow)){
                        return;
                    }
                }
                uploadAllImg(intent.getIntExtra("viewid", 0), mlist);
            }
        }
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        // A tap on one upload view picks a single image, with the view ID as the request code, so
        // onActivityResult knows which slot to fill.
        if (view instanceof UpLoadImageView) {
            if(!TextUtils.isEmpty(upTokenHelper.getUpToken())){
                UploadUtil.pickOnePhoto(this, view.getId());
            }else {
                Util.displayToastShort(getBaseContext(),"请稍后再试");
            }
        }
    }


    @Override
    public boolean onLongClick(View view) {
        // Opens the viewer only for an image that already has a remote path. The one-entry map at
        // key 0 carries this view's ID so ViewPagerActivity can find its start page. The long
        // press is consumed even when nothing opens.
        if (view instanceof UpLoadImageView) {
            ImageData mData = ((UpLoadImageView) view).getImageData();
            if (mData != null) {
                String path = mData.getHttpPath();
                if (path != null) {
                    Intent intent = new Intent(getApplicationContext(), ViewPagerActivity.class);
                    intent.putExtra("currentPositionId", view.getId());
                    intent.putExtra("urls", new String[]{path});

                    HashMap<Integer, ImgData> mImgHashMaps = new HashMap<Integer, ImgData>();
                    mImgHashMaps.put(0, new ImgData(view.getId(), "查看", "任务图片"));
                    intent.putExtra("imgdatas", mImgHashMaps);
                    startActivity(intent);
                }
            }
        }

        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            // The request code is the view ID given to pickOnePhoto, so it names the slot that
            // receives the upload.
            int postion = requestCode;
            Uri selectedImageUri = data.getData();
            if (selectedImageUri != null) {
                try {
                    String path = Util.getFilePathByUri(getContentResolver(),selectedImageUri);
                    // Uploads only if the image passes the age check; any exception in resolving
                    // the path or starting the upload shows a retry toast instead.
                    if(!TaskDataUtil.isImageOverTime(path,2,taskID,isflow))
                        RxQiniu.createUploadQiniuObservable(path, postion,viewModel.getTaskID(),upTokenHelper)
                             .subscribe(RxQiniu.createRxQiniuObserver(this,postion));

                } catch (Exception exception) {
                    exception.printStackTrace();
                    Util.displayToastShort(getApplicationContext(), "图片上传失败，请重试");
                }

            }
        }
    }

    /**
     * 上传全部图片
     */
    public void uploadAllImg(int viewid,ArrayList<ImageData> mlist) {
        if(mlist != null){
            Integer[] idArray = null;
            // Only the step-1 button maps to an ID array; any other viewid leaves idArray null,
            // and it is still passed to the upload.
            if(viewid == R.id.btn_step1uploadall){
                idArray = ArrayUtil.arrayToObject(idStep1Array);
            }
            RxQiniu.createUploadQiniuObservable(idArray,mlist, viewModel.getTaskID(),upTokenHelper)
                    .subscribe(RxQiniu.createRxQiniuObserver(this,idArray));
        }
    }

    @Override
    public void onBackPressed() {
        // Back asks for confirmation, since leaving discards the uploaded screenshots; the enter
        // button finishes the activity and then dismisses the dialog.
        LayoutInflater inflater = getLayoutInflater();
        View layout = inflater.inflate(R.layout.alert_picklistconfirm, null);
        TextView desc = (TextView) layout.findViewById(R.id.msg);
        desc.setText("返回后将不保存所做操作,下次需要重新上传截图哦,确定要返回吗？");
        TextView desc1 = (TextView) layout.findViewById(R.id.text);
        desc1.setText("");

        final AlertDialog alert = new AlertDialog.Builder(this).create();
        View.OnClickListener listener = new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.btn_enter:
                        TaskTaoSpecialPayActivity.this.finish();
                        alert.dismiss();
                        break;
                    case R.id.btn_cancel:
                        alert.dismiss();
                        break;
                    default:
                        break;
                }
            }
        };
        Button enterBtn = (Button)layout.findViewById(R.id.btn_enter);
        enterBtn.setOnClickListener(listener);

        Button cancelBtn = (Button)layout.findViewById(R.id.btn_cancel);
        cancelBtn.setOnClickListener(listener);

        alert.setView(layout,0,0,0,0);
        alert.show();
    }

    protected ArrayList<ImageData> getImgLists() {
        ArrayList<ImageData> mlist = new ArrayList<>();
        // Adds one entry per grid ID in resource order; an entry is null when its view holds no
        // image, and the commit check rejects that.
        for (int i = 0; i < idStep1Array.length; i++) {
            UpLoadImageView mImageView = (UpLoadImageView)binding.gridLayoutStep1.findViewById(idStep1Array[i]);
            mlist.add(mImageView.getImageData());
        }
        return  mlist;
    }

    @OnClick(R.id.btn_commit)
    public void updateTaskStatusClick(View v) {
        ArrayList<ImageData> mImgList = getImgLists();
        // Returns silently only when the ID array is empty, since getImgLists always returns a
        // list.
        if(mImgList == null || mImgList.size() == 0)  return;

        // Every slot needs a local path and a remote path; a missing remote path means that upload
        // is still running.
        for (int i = 0; i < mImgList.size(); i++) {
            ImageData mImageData = mImgList.get(i);
            if(mImageData == null){
                Util.displayToastShort(getBaseContext(),"请先上传截图");
                return;
            }
            if(mImageData.getPath() == null){
                Util.displayToastShort(getBaseContext(),"请先上传截图");
                return;
            }

            if(mImageData.getHttpPath() == null){
                Util.displayToastShort(getBaseContext(),"请等待截图上传完成后再提交任务");
                return;
            }
        }

        String orderMoney = binding.etPaymoney.getText().toString();

        // Parsing comes first, so empty or non-numeric text gets the "correct number" toast; a
        // parsed value of 0 or below, such as "-5", gets the fill-in toast.
        double moneynumber = 0;
        try{
            moneynumber = Double.parseDouble(orderMoney);
        }catch (NumberFormatException e){
            Util.displayToastShort(getApplicationContext(), "请输入正确的金额数字");
            return;
        }
        if(orderMoney.length()==0 || moneynumber<=0){
            Util.displayToastShort(getBaseContext(),"请填写实际支付金额");
            return;
        }

        String orderNumber = binding.etOrderid.getText().toString();
        if(TextUtils.isEmpty(orderNumber)){
            Util.displayToastShort(getBaseContext(),"请填写订单编号");
            return;
        }

        showDialog("操作中...", "");
        // Assumes the grid has at least three slots, because exactly the first three remote paths
        // are joined, as "a,b,c".
        String taskuploadImgUrls = String.format("%s,%s,%s",mImgList.get(0).getHttpPath(),mImgList.get(1).getHttpPath(),mImgList.get(2).getHttpPath());
        OkHttpNetManager.getInstance().requestUpdateOrderBuy(viewModel.getTaskID(),isflow, 1,taskuploadImgUrls,null,null,orderMoney,null,orderNumber,0, new StringCallback() {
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
                } catch (JSONException e) {
                    Util.displayToastShort(getApplicationContext(), "请重试");
                    return;
                }
                // On success, cached account data keyed by task ID plus isflow is removed (task 42
                // with isflow 0 gives "420"). A status-1 change is broadcast and two activities
                // are popped from the application's stack.
                if(result.isSuccess()){
                    if(HzmApplication.getInstance().hasAccountData(String.valueOf(viewModel.getTaskID())+isflow))
                        HzmApplication.getInstance().removeAccountData(String.valueOf(viewModel.getTaskID())+isflow);
                    Intent intent = new Intent("com.velvivan.hzm.event_task_status_changed");
                    intent.putExtra("status",1);
                    intent.putExtra("id",viewModel.getTaskID());
                    intent.putExtra("isflow",isflow);
                    sendBroadcast(intent);
                    Util.displayToastLong(getBaseContext(), result.getMsg());
                    HzmApplication.getInstance().popActivity();
                    HzmApplication.getInstance().popActivity();
                }else
                    onHttpError(result);
            }
        });
    }




    private void initUpLoadView() {

        /**
         * 禁用 手机键盘
         */
        binding.etOrderid.setKeyListener(null);

        String[] titleStep1Array = getResources().getStringArray(R.array.uploadImageViewTitle_pay_tasktaospecial_step1);

        // Each cell is the screen width divided by the column count, so 1080 px over 3 columns
        // gives 360 px cells.
        int width = Util.getWidthPixels() / (binding.gridLayoutStep1.getColumnCount());
        UploadUtil.createGridLayoutItemByUploadImageView(this, binding.gridLayoutStep1, width, idStep1Array, titleStep1Array);
    }


    @OnClick(R.id.btn_showhelp)
    public void showCommitHelpDialogBtnClick(View view) {
        // The help text goes through Html.fromHtml before it is shown in a cancelable dialog with
        // one centered button.
        String text ="遇到点击提交任务没有反应的情况，请到手机系统设置或安全管理里面找到通知管理，找到淘点金应用，打开淘点金的通知开关。";

        MaterialDialog mMaterialDialog = new MaterialDialog.Builder(this)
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
        mMaterialDialog.show();
    }


}
