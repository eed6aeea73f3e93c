/*
 * Shows the detail of one special paid task: it reads a task id and type from the launching
 * intent, fetches the order through OkHttpNetManager, and fills a data-bound view model and image
 * views from the returned TaskData. Comma-separated screenshot URL strings are split into arrays
 * that feed a grid adapter and two step images, and tapping them opens ViewPagerActivity with
 * those arrays. The click handlers open messaging, appeal, cancel, info and comment screens or
 * send a hurry-money request, and all of them read mTask as set by the fetch. A task-status
 * broadcast with any status except 25 disables the action buttons and fetches again, and onDestroy
 * stops the view model's timer.
 */
package com.velvivan.hzm.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.velvivan.hzm.HzmApplication;
import com.velvivan.hzm.R;
import com.velvivan.hzm.adapter.UpLoadImgListAdapter;
import com.velvivan.hzm.data.BaseResult;
import com.velvivan.hzm.data.ImgData;
import com.velvivan.hzm.data.OrderbuyInfoResult;
import com.velvivan.hzm.data.TaskData;
import com.velvivan.hzm.data.TuwenData;
import com.velvivan.hzm.data.UpLoadImgData;
import com.velvivan.hzm.data.WenziData;
import com.velvivan.hzm.databinding.ActivityTaskDetailSpecialBinding;
import com.velvivan.hzm.image.ImageLoadOptions;
import com.velvivan.hzm.network.OkHttpNetManager;
import com.velvivan.hzm.utils.TaskDataUtil;
import com.velvivan.hzm.utils.Util;
import com.velvivan.hzm.viewmodel.TaskDetailPayViewModel;
import com.velvivan.hzm.widgets.NoScrollGridView;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.Call;

public class TaskDetailSpecialPayActivity extends BaseActivity implements AdapterView.OnItemClickListener{
    /**
     * Number of placeholder cells the grid shows before any screenshot URLs are known.
     */
    public static final int ORIGIN_IMG_COUNT = 3;
    ActivityTaskDetailSpecialBinding mBinding;
    /**
     * Starts at 0; sent as isFlow to the cancel screen and the cancel request, appended to the
     * account-data key cleared on cancel, and compared against the isflow extra of incoming
     * broadcasts.
     */
    int isflow = 0;
    private long mTaskID;
    int mTaskType;
    TaskData mTask;
    TuwenData mTuwen;
    WenziData mWenzi;
    int mPlat = 1;
    TaskDetailPayViewModel mViewModel;
    NoScrollGridView mGridView;
    UpLoadImgListAdapter mAdapter;
    /**
     * Backing list handed to mAdapter; changes to it only appear after notifyDataSetChanged.
     */
    ArrayList<UpLoadImgData> mUpLoadList;
    /**
     * Task screenshot URLs from itemimgs1, sent as "urls" to the pager on a grid tap; stays null
     * until loadStep2Pic splits a non-null string.
     */
    private String[] mImgUris1;
    /**
     * One or two step URLs from msgimg, sent as "urls" when either step image is tapped.
     */
    private String[] mStep5Imgs;
    int mTaskStatus;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_task_detail_special);
        // Binds the @OnClick annotated methods below to their views.
        ViewUtils.inject(this);
        mBackButton = (ImageButton) findViewById(R.id.btn_back);
        mBackButton.setOnClickListener(this);
        mChatButton = (ImageButton) findViewById(R.id.btn_chat);
        mChatButton.setOnClickListener(this);
        mTitleButton = (Button) findViewById(R.id.tv_title);
        mViewModel = new TaskDetailPayViewModel();
        mBinding.setViewModel(mViewModel);
        mUpLoadList = new ArrayList<>();

        // Seeds three placeholder entries (status 4, type 1) so the grid has cells before the
        // request returns; loadStep2Pic replaces them once URLs arrive.
        for (int i=0; i<ORIGIN_IMG_COUNT;i++){
            UpLoadImgData data = new UpLoadImgData();
            data.setStatus(4);
            data.setType(1);
            mUpLoadList.add(data);
        }

        mGridView = mBinding.gvImgSpecial;
        mGridView.setSelector(new ColorDrawable(0));
        mGridView.setOnItemClickListener(this);
        mAdapter = new UpLoadImgListAdapter(getApplicationContext());
        mGridView.setAdapter(mAdapter);
        mAdapter.setData(mUpLoadList);

        mTitleButton.setText("特别任务");
        // Both extras default to 0 when the caller omits them.
        mTaskType = getIntent().getIntExtra("taskType", 0);
        mTaskID = getIntent().getLongExtra("id", 0);
        getTaskinfo();
    }

    private void getTaskinfo() {
        super.showDialog("获取任务详情", "");
        // The request runs asynchronously, so mTask stays null until onResponse succeeds.
        OkHttpNetManager.getInstance().requestOrderBuyinfo(mTaskID, mTaskType, new StringCallback() {
            @Override
            public void onError(Call call, Exception e) {
                dismissDialog();
                onHeepException(e);
                // Any network failure closes the screen, since no detail can be shown.
                onBackPressed();
            }

            @Override
            public void onResponse(String response) {
                dismissDialog();
                OrderbuyInfoResult result = JSON.parseObject(response, OrderbuyInfoResult.class);
                // A successful reply that has no orderbuy object is treated like a failure and
                // also closes the screen.
                if (result.isSuccess()) {
                    mTask = result.getOrderbuy();
                    mTuwen = result.getOrderselllist_tw();
                    mWenzi = result.getOrderselllist_wz();
                    if (mTask == null) {
                        Util.displayToastShort(getApplicationContext(), "任务详情获取失败");
                        onBackPressed();
                    }else {
                        // The view model receives the task before updateView loads the images.
                        mViewModel.setTaskData(mTask);
                        updateView();
                    }
                }else{
                    onHttpError(result);
                    onBackPressed();
                }
            }
        });
    }

    private void updateView() {
        ImageLoader.getInstance().displayImage(mTask.getPic(), mBinding.ivProduct, ImageLoadOptions.LOADING_OPTIONS);
        // Thresholds stack: status 1 to 3 loads only the grid screenshots, while status 4 or
        // higher loads both the grid and the step images.
        if (mTask.getStatus() >=1)//获得截图和步骤二截图
            loadStep2Pic();
        if (mTask.getStatus() >=4){
            loadStep5Pic();
        }
    }

    private void loadStep2Pic() {
        if (mTask.getItemimgs1() != null) {
            // For example "a,b,c" yields three URLs; an empty string still splits into one empty
            // element, so the length check passes and the grid ends up with a single cell.
            mImgUris1 = mTask.getItemimgs1().split(",");
            if (mImgUris1.length>0){
                // Placeholders are dropped only here; when itemimgs1 is null the three placeholder
                // cells remain.
                mUpLoadList.clear();
                for (int i=0;i<mImgUris1.length;i++){
                    UpLoadImgData data = new UpLoadImgData();
                    data.setStatus(5);
                    data.setUrl(mImgUris1[i]);
                    mUpLoadList.add(data);
                }
                mAdapter.notifyDataSetChanged();
            }
        }
    }

    private void loadStep5Pic() {
        String step5img = mTask.getMsgimg();
        // For "x,y", x goes to the message image and y to the express image; a third entry is kept
        // in mStep5Imgs but shown in neither view. Without a comma, only the message image is set.
        if (step5img.contains(",")){
            mStep5Imgs = step5img.split(",");
            ImageLoader.getInstance().displayImage(mStep5Imgs[0], mBinding.ivStep5msg, ImageLoadOptions.LOADING_OPTIONS);
            ImageLoader.getInstance().displayImage(mStep5Imgs[1], mBinding.ivStep5imgExpress, ImageLoadOptions.LOADING_OPTIONS);
        }else {
            mStep5Imgs = new String[]{step5img};
            ImageLoader.getInstance().displayImage(step5img, mBinding.ivStep5msg, ImageLoadOptions.LOADING_OPTIONS);
        }
    }

    @OnClick(R.id.btn_tv_exchange)
    public void goConnectActivityClick(View v){
        // Status 5 blocks opening the chat and shows a toast instead.
        if (mTask.getStatus() != 5) {
            Intent intent = new Intent(getApplicationContext(), MessageDetailActivity.class);
            intent.putExtra("bid", mTask.getId());
            // The stored user id is a string and is parsed to an int for the chat screen.
            intent.putExtra("s_userid", Integer.parseInt(HzmApplication.getInstance().getAccountData("key_userid")));
            intent.putExtra("r_userid", mTask.getSelluserid());
            intent.putExtra("tasktype", mTask.getTask_type());
            startActivity(intent);
        }else{
            Util.displayToastShort(getApplicationContext(), "订单已完成，无法联系卖家");
        }
    }

    @OnClick(R.id.btn_task_action1)
    public void action1ButtonClick(View v){
        // TaskDataUtil builds the target intent from the task type and id.
        Intent intent = TaskDataUtil.getTaskTaoIntent(getApplicationContext(), mTask.getTask_type(), mTask.getId());
        startActivity(intent);
    }

    //异常反馈
    @OnClick(R.id.btn_task_action2)
    public void action2ButtonClick(View v){
        Intent intent = new Intent(getApplicationContext(),AppealAddActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The whole task is passed as a JSON string, not as separate extras.
        intent.putExtra("task",JSON.toJSONString(mTask));
        startActivity(intent);
    }

    //取消任务
    @OnClick(R.id.btn_task_action3)
    public void action3ButtonClick(View v){
        goCancelTaskActivity();
    }

    private void goCancelTaskActivity() {
        Intent intent = new Intent(getApplicationContext(), CancelTaskActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("taskId", mTask.getId());
        // The cancel screen receives the task id, the isflow value and the task's get time.
        intent.putExtra("isFlow", isflow);
        intent.putExtra("getTime", mTask.getGettime());
        startActivity(intent);
    }

    @OnClick(R.id.rl_root)
    public void goTaskInfoActivityClick(View v){
        Intent intent = TaskDataUtil.getTaskInfoIntent(getApplicationContext(), mTask.getTask_type(), mTask.getId());
        startActivity(intent);
    }

    @OnClick(R.id.btn_hurrymoney)
    public void hurryMoneyClick(View v){
        doHurryMoney();
    }

    @OnClick(R.id.btn_commit)
    public void goCommentActivity(View v){
        // Status 3 goes through a confirmation alert before the editable comment screen; every
        // other status opens the read-only view.
        if (mTask.getStatus() == 3)
            showGoToCommitAlert();
        else
            goCommentActivityOnlyShow();
    }

    @OnClick({R.id.iv_step5msg,R.id.iv_step5img_express})
    public void showBigStep5Pic(View v){
        // Guards against a tap before the fetch has finished or before the step images are loaded.
        if (mTask != null && mTask.getStatus()>=4){
            Intent intent = new Intent(getApplicationContext(), ViewPagerActivity.class);
            HashMap<Integer, ImgData> mStep5ImgDatas = new HashMap<>();
            // Both labels carry the tapped view's id, and currentPositionId tells the pager which
            // of the two images was tapped.
            mStep5ImgDatas.put(0, new ImgData(v.getId(),"评价截图","收货好评"));
            mStep5ImgDatas.put(1, new ImgData(v.getId(),"物流截图","收货好评"));
            intent.putExtra("imgdatas", mStep5ImgDatas);
            intent.putExtra("currentPositionId", v.getId());
            intent.putExtra("urls", mStep5Imgs);
            startActivity(intent);
        }
    }

    private void showCancelTaskReasonDialog() {
        // Each row maps to a 1-based reason code sent to showCancelTaskDialog.
        final CharSequence[] items = getResources().getStringArray(R.array.reason_cancel_task_taskdetail);
        final AlertDialog alert = new AlertDialog.Builder(this).create();
        ArrayAdapter<CharSequence> mAdapter = new ArrayAdapter<>(this, R.layout.listview_item_alert, items);
        AdapterView.OnItemClickListener mlItemClickListener = new ListView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> mAdapterView, View view, int position, long id) {
                alert.dismiss();
                // Tapping the third row (position 2) passes reason 3.
                showCancelTaskDialog(position + 1);
            }
        };
        View mView = getLayoutInflater().inflate(R.layout.alert_select, null);
        ListView mListView = (ListView) mView.findViewById(R.id.lv_list);
        mListView.setAdapter(mAdapter);
        mListView.setOnItemClickListener(mlItemClickListener);
        TextView mTitle = (TextView) mView.findViewById(R.id.title);
        mTitle.setText("选择取消任务的原因");
        alert.setView(mView, 0, 0, 0, 0);
        alert.show();
    }

    private void showCancelTaskDialog(final int position){
        View view = getLayoutInflater().inflate(R.layout.alert_picklistconfirm, null);
        TextView msg = (TextView)view.findViewById(R.id.msg);
        msg.setText("确定取消此任务？取消任务将扣除1金，如果是接单15分钟内取消不扣金。");
        TextView text = (TextView) view.findViewById(R.id.text);
        text.setText("");
        final AlertDialog alert = new AlertDialog.Builder(this).create();
        View.OnClickListener listener = new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                // Both buttons share one listener; only btn_enter cancels, and either button
                // closes the alert.
                if (v.getId() == R.id.btn_enter){
                    cancelTask(position);
                    alert.dismiss();
                }else
                    alert.dismiss();
            }
        };
        Button ok = (Button) view.findViewById(R.id.btn_enter);
        ok.setText("是");
        ok.setOnClickListener(listener);
        Button cancel = (Button) view.findViewById(R.id.btn_cancel);
        cancel.setText("否");
        cancel.setOnClickListener(listener);
        alert.setView(view, 0, 0, 0, 0);
        alert.show();
    }

    private void cancelTask(final int position){
        this.showDialog("取消任务", "");
        // The reason code picked in the list is sent together with the task id and isflow.
        OkHttpNetManager.getInstance().requestCancelTask(mTask.getId(), isflow, position, new StringCallback() {
            @Override
            public void onError(Call call, Exception e) {
                dismissDialog();
                onHeepException(e);
            }

            @Override
            public void onResponse(String response) {
                dismissDialog();
                OrderbuyInfoResult result = JSON.parseObject(response, OrderbuyInfoResult.class);

                if (result.isSuccess()){
                    // The key is the task id followed by isflow as text, so id 123 with isflow 0
                    // gives "1230".
                    if (HzmApplication.getInstance().hasAccountData(String.valueOf(mTask.getId()) + isflow)) {
                        HzmApplication.getInstance().removeAccountData(String.valueOf(mTask.getId()) + isflow);
                    }

                    // Status 25 is broadcast to other screens; onReceive skips status 25, so this
                    // activity does not fetch again as it finishes.
                    Intent intent = new Intent("com.velvivan.hzm.event_task_status_changed");
                    intent.putExtra("status", 25);
                    intent.putExtra("isflow", isflow);
                    intent.putExtra("id", mTask.getId());
                    sendBroadcast(intent);

                    Util.displayToastShort(getApplicationContext(), "任务已取消");
                    finish();
                }else{
                    onHttpError(result);
                }
            }
        });
    }

    private void showGoToCommitAlert() {
        View view = getLayoutInflater().inflate(R.layout.alert_picklistconfirm, null);
        TextView msgView = (TextView)view.findViewById(R.id.msg);
        String msg = "务必确认物流信息已显示<font color=red>签收</font>，且距离付款时间至少满<font color=red>3天</font>。";
        // Html.fromHtml renders the font tags so the two key phrases appear in red.
        msgView.setText(Html.fromHtml(msg));
        TextView text = (TextView) view.findViewById(R.id.text);
        text.setVisibility(View.GONE);
        final AlertDialog alert = new AlertDialog.Builder(this).create();
        // The window exists once create() has run, so the animation style can be set before
        // show().
        alert.getWindow().setWindowAnimations(R.style.dialogWindowAnim);
        View.OnClickListener listener = new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                if (v.getId() == R.id.btn_enter){
                    // The alert closes before the comment screen starts, so it is not left open
                    // behind it.
                    alert.dismiss();
                    goToCommit();
                }else
                    alert.dismiss();
            }
        };
        Button ok = (Button) view.findViewById(R.id.btn_enter);
        ok.setText("是");
        ok.setOnClickListener(listener);
        Button cancel = (Button) view.findViewById(R.id.btn_cancel);
        cancel.setVisibility(View.VISIBLE);
        cancel.setText("否");
        cancel.setOnClickListener(listener);
        alert.setView(view, 0, 0, 0, 0);
        alert.show();
    }

    private void goToCommit() {
        Intent intent = new Intent(getApplicationContext(), TaskCommentActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("task", JSON.toJSONString(mTask));
        // Tuwen is sent as JSON, but only the keyword of wenzi is sent; either extra is left out
        // when its data is null.
        if (mTuwen != null) {
            intent.putExtra("tuwen", JSON.toJSONString(mTuwen));
        }
        if (mWenzi != null){
            String wenzi = mWenzi.getKeyword();
            intent.putExtra("wenzi", wenzi);
        }
        startActivity(intent);
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // At status 0 nothing is previewed; positions 0 to 2 each get a fixed label, and
        // currentposition picks the tapped one.
        if (mTask.getStatus()!=0){
            Intent intent = new Intent(getApplicationContext(),ViewPagerActivity.class);
            HashMap<Integer, ImgData> mAllImgMap = new HashMap<>();
            mAllImgMap.put(0,new ImgData(-1,"商品入口页","任务截图"));
            mAllImgMap.put(1,new ImgData(-1,"目标商品","任务截图"));
            mAllImgMap.put(2,new ImgData(-1,"订单详情","任务截图"));
            intent.putExtra("currentPositionId", -1);
            intent.putExtra("currentposition", position);
            intent.putExtra("imgdatas", mAllImgMap);
            intent.putExtra("urls", mImgUris1);
            startActivity(intent);
        }
    }

    private void doHurryMoney() {
        this.showDialog();
        OkHttpNetManager.getInstance().requestHurryMoney(mTaskID, new StringCallback() {
            @Override
            public void onResponse(String response) {
                dismissDialog();
                BaseResult result = JSON.parseObject(response, BaseResult.class);
                if (result.isSuccess()) {
                    // The message depends on backmoneymode 1 versus any other mode; both state the
                    // same three-hour reminder interval.
                    if (mTask.getBackmoneymode() == 1)
                        Util.displayToastShort(getApplicationContext(), "已提醒商家尽快确认；催返款间隔时间为3小时");
                    else
                        Util.displayToastShort(getApplicationContext(), "已提醒商家尽快返款；催返款间隔时间为3小时");
                    // The button is disabled only on success, so a failed request can be tried
                    // again.
                    mBinding.btnHurrymoney.setEnabled(false);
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

    private void goCommentActivityOnlyShow() {
        Intent intent = new Intent(getApplicationContext(), TaskCommentActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("task", JSON.toJSONString(mTask));
        if (mTuwen != null) {
            intent.putExtra("tuwen", JSON.toJSONString(mTuwen));
        }
        if (mWenzi != null){
            String wenzi = mWenzi.getKeyword();
            intent.putExtra("wenzi", wenzi);
        }
        // The isonlyshow flag and the raw msgimg string let the comment screen show the existing
        // screenshots without editing.
        intent.putExtra("isonlyshow", true);
        intent.putExtra("showImgUrl", mTask.getMsgimg());
        startActivity(intent);
    }

    @Override
    public void onReceive(Context context, Intent data) {
        super.onReceive(context, data);
        if (data.getAction().equals("com.velvivan.hzm.event_task_status_changed")) {
            // A broadcast without an isflow extra applies to every screen; one with the extra
            // applies only when it matches this activity's isflow.
            if (!data.hasExtra("isflow") || (data.hasExtra("isflow") && data.getIntExtra("isflow", -1) == isflow)) {
                // Any status except 25 disables the three action buttons and fetches the task
                // again.
                if (data.getIntExtra("status", -1) != 25) {
                    mBinding.btnTaskAction1.setEnabled(false);
                    mBinding.btnTaskAction2.setEnabled(false);
                    mBinding.btnTaskAction3.setEnabled(false);
                    getTaskinfo();
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The view model's timer is stopped so it does not keep running after the activity is
        // destroyed.
        mViewModel.stopTimer();
    }
}
