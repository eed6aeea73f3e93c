/*
 * Shows the detail screen of a refund-type task. On creation it fetches the task by id and type
 * from the server, hands it to the bound view model, and fills a two-slot screenshot grid and a
 * refund screenshot according to the task's status. Click handlers open chat, task info, appeal,
 * cancel, refund and image-pager screens from the loaded mTask. A cancel flow (reason list, then
 * confirmation, then request) broadcasts a status-changed event with status 25. onReceive ignores
 * that status and events for another isflow; for any other status change it disables the action
 * buttons and fetches the task again.
 */
package com.velvivan.hzm.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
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
import com.velvivan.hzm.data.ImgData;
import com.velvivan.hzm.data.OrderbuyInfoResult;
import com.velvivan.hzm.data.TaskData;
import com.velvivan.hzm.data.UpLoadImgData;
import com.velvivan.hzm.databinding.ActivityTaskDetailSpecialRefundBinding;
import com.velvivan.hzm.image.ImageLoadOptions;
import com.velvivan.hzm.network.OkHttpNetManager;
import com.velvivan.hzm.utils.TaskDataUtil;
import com.velvivan.hzm.utils.Util;
import com.velvivan.hzm.viewmodel.TaskDetailSpecialRefundViewModel;
import com.velvivan.hzm.widgets.NoScrollGridView;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.Call;

/**
 * 任务详情界面
 */
public class TaskDetailSpecialRefundActivity extends BaseActivity implements
        AdapterView.OnItemClickListener {

    /**
     * Number of screenshot slots in the grid. onItemClick labels exactly two images (keys 0 and
     * 1), matching this count.
     */
    public static final int ORIGIN_IMG_COUNT = 2;

    TaskData mTask;
    ActivityTaskDetailSpecialRefundBinding mBinding;
    TaskDetailSpecialRefundViewModel mViewModel;
    NoScrollGridView mGridView;
    ArrayList<UpLoadImgData> mUpLoadList;
    UpLoadImgListAdapter mAdapter;
    /**
     * Comma-separated URLs split from getItemimgs1 by loadStep2Pic and passed whole to the image
     * pager in onItemClick. They stay null until a task with status 1 or more has been loaded.
     */
    private String[] mImgUris1;

    private long mTaskID;
    int mTaskType;
    int mTaskStatus;

    /**
     * Always 0 in this class. It is sent with the cancel request, appended to the task id to form
     * the stored account-data key, and compared against incoming broadcasts in onReceive.
     */
    int isflow = 0;

    int mPlat = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.
                setContentView(this,
                        R.layout.activity_task_detail_special_refund);
        ViewUtils.inject(this);
        mBackButton = (ImageButton) findViewById(R.id.btn_back);
        mBackButton.setOnClickListener(this);
        mChatButton = (ImageButton) findViewById(R.id.btn_chat);
        mChatButton.setOnClickListener(this);
        mTitleButton = (Button) findViewById(R.id.tv_title);
        mViewModel = new TaskDetailSpecialRefundViewModel();
        mBinding.setViewModel(mViewModel);
        mUpLoadList = new ArrayList<UpLoadImgData>();
        // Every slot starts in status 4 with type 1. loadStep2Pic later switches the slots it
        // fills to status 5 and gives them a URL.
        for (int i = 0; i < ORIGIN_IMG_COUNT; i++) {
            UpLoadImgData item = new UpLoadImgData();
            item.setStatus(4);
            item.setType(1);
            mUpLoadList.add(item);
        }
        mGridView = mBinding.gvImgSpecial;
        // A transparent selector hides the grid's default press highlight.
        mGridView.setSelector(new ColorDrawable(0));
        mGridView.setOnItemClickListener(this);
        mAdapter = new UpLoadImgListAdapter(getApplicationContext());
        mGridView.setAdapter(mAdapter);
        mAdapter.setData(mUpLoadList);
        mTitleButton.setText("退款任务");

        // Missing extras default to 0, and the request is still sent with those values.
        mTaskType = getIntent().getIntExtra("taskType", 0);
        mTaskID = getIntent().getLongExtra("id", 0);
        getTaskinfo();
    }

    /**
     * Shows a progress dialog and requests the task. A network error, an unsuccessful result or a
     * null orderbuy all leave the screen through onBackPressed. Only a non-null task reaches the
     * view model and updateView. onReceive also calls this method to refresh the screen.
     */
    private void getTaskinfo(){
        super.showDialog("获取任务详情", "");
        OkHttpNetManager.getInstance().requestOrderBuyinfo(mTaskID, mTaskType, new StringCallback() {
            @Override
            public void onError(Call call, Exception e) {
                dismissDialog();
                onHeepException(e);
                onBackPressed();
            }

            @Override
            public void onResponse(String s) {
                dismissDialog();
                OrderbuyInfoResult mInfoResult = JSON.parseObject(s, OrderbuyInfoResult.class);
                if (mInfoResult.isSuccess()) {
                    mTask = mInfoResult.getOrderbuy();
                    if (mTask == null) {
                        Util.displayToastShort(getApplicationContext(), "任务详情获取失败");
                        onBackPressed();
                    } else {
                        mViewModel.setTaskData(mTask);
                        updateView();
                    }
                } else {
                    onHttpError(mInfoResult);
                    onBackPressed();
                }
            }
        });
    }

    /**
     * 刷新view
     */
    private void updateView() {
        ImageLoader.getInstance().displayImage(mTask.getPic(),mBinding.ivProduct, ImageLoadOptions.LOADING_OPTIONS);
        // Status thresholds are cumulative. For example, status 3 shows the product image and the
        // grid screenshots, and status 4 or above also loads the refund screenshot.
        if(mTask.getStatus() >= 1){
            loadStep2Pic();
        }
        if(mTask.getStatus() >= 4){
            loadStep5Pic();
        }
    }

    //加载步骤2接单界面截图
    private void loadStep2Pic() {
        if (mTask.getItemimgs1() != null) {
            mImgUris1 = mTask.getItemimgs1().split(",");
            if (mImgUris1 != null && mImgUris1.length > 0) {
                // The loop is bounded by both lengths. Three URLs fill only the two slots, and one
                // URL fills slot 0 and leaves slot 1 in status 4.
                for (int i = 0; i < mUpLoadList.size() && i < mImgUris1.length; i++) {
                    UpLoadImgData childItem = mUpLoadList.get(i);
                    childItem.setStatus(5);
                    childItem.setUrl(mImgUris1[i]);
                    mAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    //加载步骤5的退款截图
    private void loadStep5Pic(){
        ImageLoader.getInstance().displayImage(mTask.getMsgimg(),mBinding.ivStep5imgExpress, ImageLoadOptions.LOADING_OPTIONS);
    }

    /**
     * 连接卖家聊天界面
     */
    @OnClick(R.id.tv_lianxishijie)
    public void goConnectActivityClick(View view){

        // Per the toast, status 5 is treated as a finished order, so chat opens for every other
        // status. The sender id is the stored key_userid parsed as an int.
        if(mTask.getStatus() != 5) {
            Intent intent = new Intent(getApplicationContext(), MessageDetailActivity.class);
            intent.putExtra("bid", mTask.getId());
            // Integer.parseInt throws NumberFormatException if the stored user id is not a decimal
            // integer.
            intent.putExtra("s_userid", Integer.parseInt(HzmApplication.getInstance().getAccountData("key_userid")));
            intent.putExtra("r_userid", mTask.getSelluserid());
            intent.putExtra("tasktype", mTask.getTask_type());
            startActivity(intent);

        }else{
            Util.displayToastShort(getApplicationContext(),"订单已完成，无法联系卖家");
        }


    }


    @OnClick(R.id.btn_action1_special)
    public void action1ButtonClick(View view) {
        // TaskDataUtil chooses the target screen from the task type. The title extra is then set
        // to the refund-task label.
        Intent intent = TaskDataUtil.getTaskTaoIntent(getApplicationContext(), mTask.getTask_type(), mTask.getId());
        intent.putExtra("title","退款任务");
        startActivity(intent);
    }

    @OnClick(R.id.btn_action2_special)
    public void action2ButtonClick(View view){
        Intent intent = new Intent(getApplicationContext(), AppealAddActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The whole task is passed to the appeal screen as a JSON string rather than by id.
        intent.putExtra("task",JSON.toJSONString(mTask));
        startActivity(intent);
    }

    @OnClick(R.id.btn_action3_special)
    public void action3ButtonClick(View view) {
        goCancelTaskActivity();
    }

    private void goCancelTaskActivity(){
        // The cancel screen receives the task id, isflow and the task's gettime value.
        Intent intent = new Intent(getApplicationContext(),CancelTaskActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("taskId",mTask.getId());
        intent.putExtra("isFlow",isflow);
        intent.putExtra("getTime",mTask.getGettime());
        startActivity(intent);
    }

    /**
     * 任务详情
     */
    @OnClick(R.id.tv_taskinfo)
    public void goTaskInfoActivityClick(View view){
        Intent intent = TaskDataUtil.getTaskInfoIntent(getApplicationContext(), mTask.getTask_type(), mTask.getId());
        startActivity(intent);
    }

    /**
     * 退款界面
     */
    @OnClick(R.id.tv_lookExpressDetail)
    public void goCommentActivity(View view) {
        goToRefundActivity();
    }

    /**
     * 步骤5退款截图大图查看
     */
    @OnClick({R.id.iv_step5pic_express,R.id.ll_step5pic1})
    public void showBigStep5Pic(View view){

        // The null check ignores taps that arrive before the fetch has returned. Both clickable
        // views open the pager with the single msgimg URL. The tapped view's id serves both as the
        // ImgData id and as currentPositionId, so the pager can match the entry.
        if(mTask != null && mTask.getStatus() >= 4){
            Intent intent = new Intent(getApplicationContext(), ViewPagerActivity.class);
            HashMap<Integer, ImgData> mStep5ImgDatas = new HashMap<Integer, ImgData>();
            mStep5ImgDatas.put(0, new ImgData(view.getId(),"退款截图","图片"));
            intent.putExtra("imgdatas", mStep5ImgDatas);
            intent.putExtra("currentPositionId", view.getId());
            intent.putExtra("urls",new String[]{mTask.getMsgimg()});
            startActivity(intent);
        }


    }

    //任务取消理由列表Dialog
    private void showCancelTaskReasonDialog() {
        // Reason indexes are sent 1-based. Tapping the first item in the array passes position 0 +
        // 1 = 1 on to showCancelTaskDialog and then to the cancel request.
        final CharSequence[] items = getResources().getStringArray(R.array.reason_cancel_task_taskdetail);
        final AlertDialog alert = new AlertDialog.Builder(this).create();

        ArrayAdapter<CharSequence> mAdapter = new ArrayAdapter<CharSequence>(this, R.layout.listview_item_alert, items);
        AdapterView.OnItemClickListener mlItemClickListener = new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> mAdapterView, View view,
                                    final int position, long id) {
                alert.dismiss();
                showCancelTaskDialog(position + 1);
            }
        };
        View mView = getLayoutInflater().inflate(R.layout.alert_select,null);
        ListView mListView = (ListView)mView.findViewById(R.id.lv_list);
        mListView.setAdapter(mAdapter);
        mListView.setOnItemClickListener(mlItemClickListener);
        TextView mTitle = (TextView)mView.findViewById(R.id.title);
        mTitle.setText("选择取消任务的原因");
        // Zero view spacing lets the inflated layout fill the dialog without the default padding.
        alert.setView(mView,0,0,0,0);
        alert.show();
    }

    //任务取消确认Dialog
    private void showCancelTaskDialog(final int position) {
        View mLayout = getLayoutInflater().inflate(R.layout.alert_picklistconfirm, null);
        TextView mMsgTextView = (TextView) mLayout.findViewById(R.id.msg);
        mMsgTextView.setText("确定取消此任务？取消任务将扣除1金，如果是接单15分钟内取消不扣金。");
        TextView mTextView = (TextView) mLayout.findViewById(R.id.text);
        // The secondary text field is blanked, so only the fixed confirmation message is shown.
        mTextView.setText("");

        final AlertDialog alert = new AlertDialog.Builder(this).create();

        View.OnClickListener mOnClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both buttons share one listener. Only btn_enter sends the cancel request, and
                // either button closes the dialog.
                if (view.getId() == R.id.btn_enter) {
                    cancelTask(position);
                    alert.dismiss();
                } else {
                    alert.dismiss();
                }
            }
        };
        Button mButton1 = (Button) mLayout.findViewById(R.id.btn_enter);
        mButton1.setText("是");
        mButton1.setOnClickListener(mOnClickListener);
        Button mButton2 = (Button) mLayout.findViewById(R.id.btn_cancel);
        mButton2.setText("否");
        mButton2.setOnClickListener(mOnClickListener);


        alert.setView(mLayout, 0, 0, 0, 0);
        alert.show();
    }


    /**
     * On success it removes the cached account entry keyed by the task id followed by isflow (id
     * 123 with isflow 0 gives "1230"), broadcasts status 25 and finishes. On an error or an
     * unsuccessful result the screen stays open.
     */
    private void cancelTask(int position) {
        showDialog("取消任务","");
        OkHttpNetManager.getInstance().requestCancelTask(mTask.getId(), isflow,
                position, new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        dismissDialog();
                        onHeepException(e);
                    }

                    @Override
                    public void onResponse(String s) {
                        dismissDialog();
                        OrderbuyInfoResult mInfoResult = JSON.parseObject(s, OrderbuyInfoResult.class);
                        if (mInfoResult.isSuccess()) {
                            if (HzmApplication.getInstance().hasAccountData(String.valueOf(mTask.getId()) + isflow)) {
                                HzmApplication.getInstance().removeAccountData
                                        (String.valueOf(mTask.getId()) + isflow);
                            }
                            // This activity's own onReceive returns early for status 25, so this
                            // broadcast does not trigger a refetch here before finish runs.
                            Intent intent = new Intent("com.velvivan.hzm.event_task_status_changed");
                            intent.putExtra("status", 25);
                            intent.putExtra("isflow", isflow);
                            intent.putExtra("id", mTask.getId());
                            sendBroadcast(intent);
                            Util.displayToastShort(getApplicationContext(), "任务已取消");
                            finish();
                        }else{
                            onHttpError(mInfoResult);
                        }
                    }
                });
    }

    private void goToRefundActivity(){
        Intent intent = new Intent(getApplicationContext(), TaskRefundActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("taskid", mTask.getId());
        // Status above 3, the same threshold at which updateView loads msgimg, opens the refund
        // screen read-only, showing the existing refund screenshot.
        if(mTask.getStatus() > 3){
            intent.putExtra("isonlyshow",true);
            intent.putExtra("showImgUrl",mTask.getMsgimg());
        }
        startActivity(intent);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Taps are ignored until a task is loaded and while its status is 0. The two labels map to
        // grid positions 0 and 1, and currentposition tells the pager which URL to open first.
        if(mTask != null && mTask.getStatus() != 0)
        {
            Intent intent = new Intent(getApplicationContext(), ViewPagerActivity.class);
            HashMap<Integer, ImgData> mAllImgMap = new HashMap<Integer, ImgData>();
            mAllImgMap.put(0, new ImgData(-1, "目标商品", "任务截图"));
            mAllImgMap.put(1,new ImgData(-1, "订单详情", "任务截图"));
            intent.putExtra("currentPositionId", -1);
            intent.putExtra("currentposition", position);
            intent.putExtra("imgdatas", mAllImgMap);
            intent.putExtra("urls", mImgUris1);
            startActivity(intent);
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);
        if (intent.getAction().equals("com.velvivan.hzm.event_task_status_changed")) {
            // A broadcast without an isflow extra passes this filter. One carrying a different
            // isflow value is ignored.
            if (intent.hasExtra("isflow") && (intent.getIntExtra("isflow", -1) != isflow)) {
                return;
            }
            // Status 25 is the event this activity sends itself after cancelling, so it is skipped
            // here.
            if (intent.getIntExtra("status", -1) == 25) {
                return;
            }

            // The three action buttons are disabled before getTaskinfo reloads the task and calls
            // updateView.
            mBinding.btnTaskAction1.setEnabled(false);
            mBinding.btnTaskAction2.setEnabled(false);
            mBinding.btnTaskAction3.setEnabled(false);
            getTaskinfo();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The view model's timer is stopped when the screen is destroyed.
        mViewModel.stopTimer();
    }
}
