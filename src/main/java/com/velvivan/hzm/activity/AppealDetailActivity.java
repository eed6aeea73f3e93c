/*
 * Shows one appeal, parsed from the JSON "appeal" intent extra, and lets the user reply, end it,
 * ask the platform to step in, or apply for, withdraw or agree to cancelling the task behind it.
 * All screen state is drawn from the in-memory mAppealData by updateView and
 * updateApplyCancelOrderBtn. Network callbacks, thread entries and received broadcasts change that
 * object and then call one of these two methods. onCreate must bind every view and build the three
 * cancel listeners before its first updateView, and then onRefresh fetches the discussion thread.
 * Successful actions send the appeal_changed or appeal_list_changed broadcast, and onReceive
 * answers those same actions by refetching or redrawing.
 */
package com.velvivan.hzm.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.velvivan.hzm.HzmApplication;
import com.velvivan.hzm.R;
import com.velvivan.hzm.data.AppealContentData;
import com.velvivan.hzm.data.AppealContentResult;
import com.velvivan.hzm.data.AppeallistNewData;
import com.velvivan.hzm.data.BaseResult;
import com.velvivan.hzm.data.ImgData;
import com.velvivan.hzm.image.ImageLoadOptions;
import com.velvivan.hzm.network.OkHttpNetManager;
import com.velvivan.hzm.utils.TaskDataUtil;
import com.velvivan.hzm.utils.Util;
import com.velvivan.hzm.widgets.myswiperefreshlayout.MySwipeRefreshLayout;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

public class AppealDetailActivity extends BaseActivity implements MySwipeRefreshLayout.OnRefreshListener
{
    /**
     * The appeal on screen. It is parsed once from the intent and later changed locally
     * (cancelorder, applycanceluser, status) by thread entries and action results. If it stays
     * null, onCreate closes the activity before any other field is set.
     */
    AppeallistNewData mAppealData;
    /**
     * Taken from the "sort" extra, default 1. The value 1 means the current user raised the
     * appeal, and it picks the title, shows the end-appeal button and gates its click.
     */
    int mSort;
    /**
     * 1 for flow tasks and 0 otherwise. It is appended to the order id to build the account-data
     * key that is removed once the order is cancelled, e.g. order "123" and a flow task give
     * "1231".
     */
    int isflow;

    TextView mDetail1View;
    TextView mTaskidView;
    TextView mQQView;
    TextView mDetail3View;

    LinearLayout mContentLayout;

    TextView mTime1View;
    TextView mTime3View;

    ImageView mShopImg;
    ImageView mAppealImgView1;
    ImageView mAppealImgView2;

    Button mReplyButton;
    Button mAppealActionButton;
    Button mPlatJoinButton;
    Button mActionOverButton;
    TextView mLine1View;
    TextView mLine2View;
    ImageView mDot1View;
    ImageView mDot2View;
    ImageView mDot3View;

    LinearLayout mBottomLayout;
    RelativeLayout mCancelLayout;
    TextView mSortView;

    RelativeLayout mOtherConLayout;

    /**
     * The evidence URLs handed to ViewPagerActivity. It holds every comma-separated entry, even
     * though at most two are displayed, and stays null when the appeal has no image.
     */
    String[] mImgUrls;

    MySwipeRefreshLayout mRefreshLayout;

    /**
     * The cancelorder values that the code compares as plain numbers are 0 for no cancel request,
     * 1 for a cancel applied for, and 2 for cancelled.
     */
    private static final int STATUS_CANCELORDER_UNAPPLY = 0;
    private static final int STATUS_CANCELORDER_APPLYED = 1;
    private static final int STATUS_CANCELORDER_CANCEL = 2;
    /**
     * Loaded in onCreate from the flow or pay reason array, chosen by isflow.
     */
    private String[] mCancelAgreeReasonArray;
    /**
     * Reason index sent by the server with each thread response, and 0 until the first successful
     * one. It is used directly as an index into mCancelAgreeReasonArray, so it must lie within
     * that array.
     */
    private int mCancelAgreeReason;

    /**
     * These three listeners are swapped onto mAppealActionButton by updateApplyCancelOrderBtn
     * according to the cancel state and who applied.
     */
    private View.OnClickListener mOrderCancelListener;
    private View.OnClickListener mOrderUnCancelListener;
    private View.OnClickListener mOrderAgreeCancelListener;
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_appeal_detail_new);

        mBackButton = (ImageButton) findViewById(R.id.btn_back);
        mBackButton.setOnClickListener(this);

        mChatButton = (ImageButton) findViewById(R.id.btn_chat);
        mChatButton.setOnClickListener(this);

        mTitleButton = (Button) findViewById(R.id.tv_title);
        mTitleButton.setText("申诉详情");

        // A missing extra leaves mAppealData null, which is handled just below. The reason array
        // is chosen here because it depends on the parsed task type.
        String appealjson = getIntent().getStringExtra("appeal");
        if(appealjson!=null)
        {
            mAppealData = JSON.parseObject(appealjson,AppeallistNewData.class);
            if (TaskDataUtil.isFlowTask(mAppealData.getTask_type())){
                isflow = 1;
                mCancelAgreeReasonArray = getResources().getStringArray(R.array.reason_cancel_task_seller_flow);
            }else{
                isflow = 0;
                mCancelAgreeReasonArray = getResources().getStringArray(R.array.reason_cancel_task_seller_pay);
            }
        }
        // The return is required, because every later step dereferences mAppealData.
        if(mAppealData==null)
        {
            Util.displayToastShort(getBaseContext(), "参数无效");
            onBackPressed();
            return;
        }
        mSort = getIntent().getIntExtra("sort", 1);//1 - 我发起的申诉
        mSortView = (TextView) findViewById(R.id.tv_title_appeal);
        mReplyButton = (Button) findViewById(R.id.btn_replyappeal);
        mReplyButton.setOnClickListener(this);
        // Reply and platform-join stay disabled until updateView finds the appeal still open,
        // meaning status is neither 2 nor 3.
        mReplyButton.setEnabled(false);
        mPlatJoinButton = (Button) findViewById(R.id.btn_platjoinappeal);
        mPlatJoinButton.setOnClickListener(this);
        mAppealActionButton = (Button) findViewById(R.id.btn_applycancelorder);
        // This must come before updateView: updateApplyCancelOrderBtn attaches these listeners,
        // and calling it earlier would attach null ones.
        initAppealActionButtonListener();
        mTaskidView = (TextView) findViewById(R.id.tv_taskid);
        // The order id is followed by an orange details tag rendered from HTML. Tapping the view
        // opens the task detail screen in onClick.
        Spanned s = Html.fromHtml(mAppealData.getOrderid()+"<font color='#FF7E1C'>[详情]</font>");
        mTaskidView.setText(s);
        mTaskidView.setOnClickListener(this);
        mQQView = (TextView) findViewById(R.id.tv_QQ);
        mQQView.setText(mAppealData.getQq());
        mShopImg = (ImageView) findViewById(R.id.img_shop);
        ImageLoader.getInstance().displayImage(mAppealData.getPic(), mShopImg, ImageLoadOptions.LOADING_OPTIONS);
        mDetail1View = (TextView) findViewById(R.id.tv_detail_status1);
        mDetail3View = (TextView) findViewById(R.id.tv_detail_status3);

        mTime1View = (TextView) findViewById(R.id.tv_detail_status1time);
        mTime3View = (TextView) findViewById(R.id.tv_detail_status3time);

        mDot1View = (ImageView) findViewById(R.id.iv_tsnricon_dd);
        mDot2View = (ImageView) findViewById(R.id.iv_xsclicon_dd);
        mDot3View = (ImageView) findViewById(R.id.iv_ywjicon_dd);

        mLine1View = (TextView) findViewById(R.id.tv_line_left1);
        mLine2View = (TextView) findViewById(R.id.tv_line_left2);

        mBottomLayout = (LinearLayout) findViewById(R.id.lin_bottombtn);
        mCancelLayout = (RelativeLayout) findViewById(R.id.rl_cancel);


        mActionOverButton = (Button) findViewById(R.id.btn_cancelappeal);
        mActionOverButton.setOnClickListener(this);
        mAppealImgView1 = (ImageView) findViewById(R.id.iv_appeal);
        mAppealImgView1.setOnClickListener(this);
        mAppealImgView2 = (ImageView) findViewById(R.id.iv_appeal2);
        mAppealImgView2.setOnClickListener(this);
        mOtherConLayout = (RelativeLayout) findViewById(R.id.rl_othercon);

        mRefreshLayout = (MySwipeRefreshLayout) findViewById(R.id.swipe_container);
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setColorScheme(android.R.color.holo_blue_bright, android.R.color.holo_green_light, android.R.color.holo_orange_light, android.R.color.holo_red_light);
        mContentLayout = (LinearLayout) findViewById(R.id.rl_xscl);

        mPlatJoinButton.setEnabled(false);
        mReplyButton.setEnabled(false);
        // updateView first draws from the intent data alone. onRefresh then fetches the thread,
        // whose entries may change the cancel state and redraw again.
        updateView();
        onRefresh();
    }

    /**
     * The listeners are built once but read mAppealData when clicked, so they act on the latest
     * state. The apply listener only opens CancelTaskAppealActivity with the order id and task
     * type, and the other two open confirmation dialogs.
     */
    private void initAppealActionButtonListener()
    {
        mOrderCancelListener = new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                Intent intent = new Intent(getApplicationContext(),CancelTaskAppealActivity.class);
                intent.putExtra("taskId",mAppealData.getOrderid());
                intent.putExtra("tasktype",mAppealData.getTask_type());
                startActivity(intent);
            }
        };
        mOrderUnCancelListener = new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                showUnCancelOrderDialog();
            }
        };
        mOrderAgreeCancelListener = new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                showSureCancelOrderDialog();
            }
        };
    }

    /**
     * Redraws the header, evidence images, timeline and bottom actions from mAppealData, and is
     * called again after each change to it. Views are only switched or retexted, never rebuilt.
     */
    private void updateView()
    {
        if(mSort==1)
            mSortView.setText("我发起的申诉");
        else
            mSortView.setText("我收到的申诉");
        // This runs before the status branches below, which show mCancelLayout again only for the
        // cancel states this call keeps visible.
        updateApplyCancelOrderBtn();
        // For example, type "A" and reason "B" display as "[A]B".
        mDetail1View.setText("["+mAppealData.getAppealtype()+"]"+mAppealData.getAppealreason());
        String appealImgUri = mAppealData.getAppealimg();

        // appealimg holds one URL or a comma-separated list of them. A single URL fills only the
        // first image view. A list fills the first two views and keeps every entry for the viewer,
        // so "u1,u2,u3" shows u1 and u2 and passes all three on.
        if(mAppealData.getAppealimg()!=null&&appealImgUri.length()>0)
        {
            if(!appealImgUri.contains(","))
            {
                ImageLoader.getInstance().displayImage(mAppealData.getAppealimg(), mAppealImgView1, ImageLoadOptions.LOADING_OPTIONS_NOCACHE);
                mImgUrls = new String[]{mAppealData.getAppealimg()};
                mAppealImgView1.setVisibility(View.VISIBLE);
            }
            else
            {
                String[] appealImgUris = appealImgUri.split(",");
                try
                {
                    ImageLoader.getInstance().displayImage(appealImgUris[0], mAppealImgView1, ImageLoadOptions.LOADING_OPTIONS_NOCACHE);
                    ImageLoader.getInstance().displayImage(appealImgUris[1], mAppealImgView2, ImageLoadOptions.LOADING_OPTIONS_NOCACHE);
                    mImgUrls = appealImgUris;
                    mAppealImgView1.setVisibility(View.VISIBLE);
                    mAppealImgView2.setVisibility(View.VISIBLE);
                }
                catch(IndexOutOfBoundsException ioe)
                {
                    ImageLoader.getInstance().displayImage(appealImgUris[0], mAppealImgView1, ImageLoadOptions.LOADING_OPTIONS_NOCACHE);
                    mImgUrls = appealImgUris;
                    mAppealImgView1.setVisibility(View.VISIBLE);
                }

            }
        }
        mTime1View.setText(mAppealData.getItime());
        // The first two timeline dots and the first connecting line always look reached.
        // clearStatus then resets the third dot so that a redraw from a closed state to an open
        // one does not keep its blue.
        mDot1View.setImageDrawable(getResources().getDrawable(R.drawable.tsxq_yidaoda));
        mDot2View.setImageDrawable(getResources().getDrawable(R.drawable.tsxq_yidaoda));
        mLine1View.setBackgroundColor(getResources().getColor(R.color.label_blue));

        clearStatus();

        // Status 2 (shown as ended) and status 3 (shown as withdrawn) close the appeal. Buttons,
        // the cancel row and the other-contact block are hidden, and the last timeline step is
        // painted reached, with octime as its time.
        if(mAppealData.getStatus()==2 || mAppealData.getStatus()==3)
        {
            mBottomLayout.setVisibility(View.GONE);
            mCancelLayout.setVisibility(View.GONE);
            mOtherConLayout.setVisibility(View.GONE);
            if(mAppealData.getStatus() == 3)
                mDetail3View.setText("申诉结果：已撤销");
            else if(mAppealData.getStatus() == 2)
                mDetail3View.setText("申诉结果：已完结");
            mDot3View.setImageDrawable(getResources().getDrawable(R.drawable.tsxq_yidaoda));
            mLine2View.setBackgroundColor(getResources().getColor(R.color.label_blue));
            mTime3View.setText(mAppealData.getOctime());
        }
        else
        {
            mBottomLayout.setVisibility(View.VISIBLE);

            mCancelLayout.setVisibility(mAppealData.getCancelorder() == 0 || mAppealData.getCancelorder() == 1 ? View.VISIBLE : View.GONE);
            if(mSort==1) {
                // Only the user who raised the appeal may end it. onClick checks mSort again.
                mActionOverButton.setVisibility(View.VISIBLE);
            }else {
                mActionOverButton.setVisibility(View.GONE);
            }
            mReplyButton.setEnabled(true);
            // platjoin 0 means the platform has not been asked yet. Any other value leaves the
            // button disabled with the joined label.
            if(mAppealData.getPlatjoin()==0)
            {
                mPlatJoinButton.setEnabled(true);
                mPlatJoinButton.setText("申请平台介入");
            }
            else
            {
                mPlatJoinButton.setEnabled(false);
                mPlatJoinButton.setText("平台已介入");
            }
        }

    }
    /**
     * Fetches the thread for this order id. Both callbacks stop the swipe spinner whatever the
     * outcome, so a manual onRefresh call with no swipe still ends cleanly.
     */
    private void getDiscussContent()
    {
        OkHttpNetManager.getInstance().requestAppealContent(mAppealData.getOrderid(), new StringCallback()
        {
            @Override
            public void onResponse(String response)
            {
                mRefreshLayout.setRefreshing(false);
                AppealContentResult result = JSON.parseObject(response,AppealContentResult.class);
                // Content is redrawn only for a successful result with data. A successful result
                // with null data goes to onHttpError, and so does an unsuccessful one.
                if(result.isSuccess())
                {
                    List<AppealContentData> data = result.getData();
                    // The reason index is stored before the null-data check, so it is kept even
                    // when the response then goes to onHttpError.
                    mCancelAgreeReason = result.getReason();
                    if(data!=null)
                    {
                        updateContentView(data);
                    }
                    else
                    {
                        onHttpError(result);
                    }
                }
                else
                {
                    onHttpError(result);
                }
            }


            @Override
            public void onError(Call call, Exception e)
            {
                onHeepException(e);
                mRefreshLayout.setRefreshing(false);
            }

        });
    }

    /**
     * Clears and rebuilds the rows on every call, so refreshes never duplicate entries. The loop
     * starts at index 1, so entry 0 is never rendered, and a list of zero or one entries leaves
     * the area empty.
     */
    private void updateContentView(List<AppealContentData> appealData)
    {
        mContentLayout.removeAllViews();
        for(int i = 1; i<appealData.size();i++)
        {
            AppealContentData appeal = appealData.get(i);
            LinearLayout layout = (LinearLayout) getLayoutInflater().inflate(R.layout.view_appealcontent, null);
            TextView timeView = (TextView) layout.findViewById(R.id.tv_time);
            timeView.setText(appeal.getItime());

            TextView textView = (TextView) layout.findViewById(R.id.tv_content);

            StringBuilder sb;
            String  prefixStr;
            // Comparisons with the logged-in user use the string form of userid against the
            // "key_userid" account data, e.g. 42 becomes "42".
            String userid = String.valueOf(appeal.getUserid());
            // Role 1 gets the appellant label and role 2 the respondent label, each with an extra
            // bracketed tag when the entry was written by the current user. Any other role is
            // labelled as the platform.
            if(appeal.getRole()==1){
                if(HzmApplication.getInstance().getAccountData("key_userid").equals(String.valueOf(appeal.getUserid()))){
                    prefixStr = "<font color='#FF7E1C'>申诉人[用户]:</font>";
                }else{
                    prefixStr = "<font color='#FF7E1C'>申诉人:</font>";
                }
            }else if (appeal.getRole()==2){
                if(HzmApplication.getInstance().getAccountData("key_userid").equals(String.valueOf(appeal.getUserid()))){
                    prefixStr = "<font color='#ff5722'>被申诉人[用户]:</font>";
                }else{
                    prefixStr = "<font color='#ff5722'>被申诉人:</font>";
                }
            }else{

                prefixStr = "<font color='#009688'>平台:</font>";
            }

            sb = new StringBuilder(prefixStr);

            // Either branch appends the raw content after the coloured prefix and parses the whole
            // string as HTML, so tags inside the content are rendered too.
            if(userid.equals(HzmApplication.getInstance().getAccountData("key_userid")))
            {
                sb.append(appeal.getContent());
                textView.setText(Html.fromHtml(sb.toString()));
            }
            else
            {
                sb.append(appeal.getContent());
                textView.setText(Html.fromHtml(sb.toString()));
            }
            // Entries with a non-zero cancel state bring mAppealData into line with it, in list
            // order, so the last differing entry wins. For example, local 0 and an entry with 1
            // from user 42 give cancelorder 1 and applicant 42. The redraw then offers undo if 42
            // is the current user and agree otherwise.
            if (appeal.getCancelorder() != 0){
                if (mAppealData.getCancelorder() != appeal.getCancelorder()){
                    mAppealData.setCancelorder(appeal.getCancelorder());
                    if (appeal.getCancelorder() == 0 ) {
                        //申诉状态正常，不是订单取消申诉状态
                        mAppealData.setApplycanceluser(0);
                    }else if(appeal.getCancelorder() == 1 ){
                        //商家申请取消订单
                        mAppealData.setApplycanceluser(appeal.getUserid());

                    }else if(appeal.getCancelorder() == 2){
                        //已取消订单
                        if (HzmApplication.getInstance().hasAccountData(String.valueOf(mAppealData.getOrderid())+isflow)){
                            HzmApplication.getInstance().removeAccountData(String.valueOf(mAppealData.getOrderid())+isflow);
                        }
                        // Integer.valueOf needs "key_userid" to hold a decimal integer string, and
                        // otherwise throws NumberFormatException.
                        mAppealData.setApplycanceluser(Integer.valueOf(HzmApplication.getInstance().getAccountData("key_userid")));
                        mAppealData.setStatus(3);
                    }
                    // updateView runs in the middle of the loop but does not touch mContentLayout,
                    // so the rows built so far stay in place.
                    this.updateView();
                }
            }
            mContentLayout.addView(layout);
        }
    }

    /**
     * Asks the user to confirm withdrawing their own cancel request. Only the enter button sends
     * the request, both buttons close the dialog, and the secondary text line is hidden.
     */
    private void showUnCancelOrderDialog()
    {
        View v = getLayoutInflater().inflate(R.layout.alert_picklistconfirm,null);
        TextView text = (TextView) v.findViewById(R.id.msg);
        text.setText("任务没有出错，点击确认后继续完成任务。");
        text = (TextView) v.findViewById(R.id.text);
        text.setVisibility(View.GONE);

        final AlertDialog alert = new AlertDialog.Builder(AppealDetailActivity.this).create();

        View.OnClickListener listener =  new View.OnClickListener(){
            @Override
            public void onClick(View view) {
                if(view.getId()==R.id.btn_enter)
                {
                    requestApplyUnCancelOrder();
                    alert.dismiss();
                }
                else {
                    alert.dismiss();
                }
            }
        };
        Button button = (Button) v.findViewById(R.id.btn_enter);
        button.setOnClickListener(listener);
        button.setText("确认");
        button = (Button) v.findViewById(R.id.btn_cancel);
        button.setOnClickListener(listener);
        button.setText("取消");
        alert.setView(v, 0, 0, 0, 0);
        alert.show();

    }
    private void showSureCancelOrderDialog()
    {
        View v = getLayoutInflater().inflate(R.layout.alert_picklistconfirm,null);
        TextView text = (TextView) v.findViewById(R.id.msg);
        // The message is the server-chosen reason, e.g. reason 2 shows the third string of the
        // flow or pay array chosen in onCreate.
        text.setText(mCancelAgreeReasonArray[mCancelAgreeReason]);
        text = (TextView) v.findViewById(R.id.text);
        text.setVisibility(View.GONE);

        final AlertDialog alert = new AlertDialog.Builder(AppealDetailActivity.this).create();

        View.OnClickListener listener =  new View.OnClickListener(){
            @Override
            public void onClick(View view) {
                if(view.getId()==R.id.btn_enter) {
                    requestSureCancelOrder();
                    alert.dismiss();
                }
                else {
                    alert.dismiss();
                }
            }
        };
        Button  button = (Button) v.findViewById(R.id.btn_enter);
        button.setOnClickListener(listener);
        button.setText("确认");
        button = (Button) v.findViewById(R.id.btn_cancel);
        button.setOnClickListener(listener);
        button.setText("取消");
        alert.setView(v, 0, 0, 0, 0);
        alert.show();

    }

    /**
     * Resets only the third dot and second line to the not-reached look. Closed states repaint
     * them in updateView.
     */
    private void clearStatus()
    {
        mDot3View.setImageDrawable(getResources().getDrawable(R.drawable.tsxq_weidaoda));
        mLine2View.setBackgroundColor(getResources().getColor(R.color.label_grey));
    }


    @Override
    public void onReceive(Context context, Intent intent)
    {
        super.onReceive(context,intent);
        // appeal_changed refetches the thread, appeal_list_changed redraws from local data only,
        // and appeal_changed_cancel refetches and also marks the cancel as applied by the current
        // user.
        if(intent.getAction().equals("com.velvivan.hzm.appeal_changed"))
        {
            onRefresh();
        }
        else if(intent.getAction().equals("com.velvivan.hzm.appeal_list_changed")) {
            this.updateView();
        }else if(intent.getAction().equals("com.velvivan.hzm.appeal_changed_cancel")) {
            // The fetch is asynchronous, so the local cancel state below is set and drawn first,
            // and later thread entries may overwrite it.
            onRefresh();
            mAppealData.setCancelorder(1);
            mAppealData.setApplycanceluser(Integer.valueOf(HzmApplication.getInstance().getAccountData("key_userid")));
            updateApplyCancelOrderBtn();
        }
    }
    @Override
    public void onClick(View v)
    {
        // super handles the back and chat buttons bound in onCreate before the ids checked here.
        super.onClick(v);
        if(v.getId()==R.id.btn_cancelappeal)
        {
            if(mSort==1)
                showCancelOrOverDialog(2);
        }
        else if(v.getId()==R.id.btn_replyappeal)
        {
            // Replying is allowed only for status 0 or 1. The current mAppealData, including local
            // changes, is passed on as JSON.
            if(mAppealData.getStatus()==0||mAppealData.getStatus()==1)
            {
                Intent intent = new Intent(getApplicationContext(),AppealReplyActivity.class);
                // The activity is started from the application context, which Android allows only
                // with FLAG_ACTIVITY_NEW_TASK.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                String appealjson = JSON.toJSONString(mAppealData);
                intent.putExtra("appeal", appealjson);
                startActivity(intent);
            }
        }
        else if(v.getId()==R.id.btn_platjoinappeal)
        {
            showPlatJoinDialog();
        }
        else if(v.getId()==R.id.tv_taskid)
        {
            // TaskDataUtil picks the detail screen from the task type and the refund and limit
            // flags. The order id goes in as "id".
            Intent intent = TaskDataUtil.getTaskDetailIntent(getApplicationContext(),mAppealData.getTask_type(),mAppealData.getIs_refundtype(),mAppealData.getIs_limit_back());
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("id",mAppealData.getOrderid());
            intent.putExtra("taskType", mAppealData.getTask_type());
            startActivity(intent);
        }
        else if(v.getId()==R.id.iv_appeal||v.getId()==R.id.iv_appeal2)
        {
            Intent intent = new Intent(getApplicationContext(),ViewPagerActivity.class);
            // The viewer always receives two entries keyed by position, plus the tapped view's id
            // to pick the starting image.
            HashMap<Integer,ImgData> mProductDatas = new HashMap<Integer,ImgData>();
            mProductDatas.put(0,new ImgData(mAppealImgView1.getId(),"图片1","申诉详情"));
            mProductDatas.put(1,new ImgData(mAppealImgView2.getId(),"图片2","申诉详情"));
            intent.putExtra("imgdatas", mProductDatas);
            intent.putExtra("currentPositionId",v.getId());
            intent.putExtra("urls", mImgUrls);
            startActivity(intent);
        }
    }
    /**
     * Always shows "end appeal?". When the task is in cancel state 1, it adds a note that ending
     * the appeal will not cancel the task.
     */
    private void showCancelOrOverDialog(final int status)
    {
        // status is passed unchanged to appealCancelOrOver when the user confirms. The note line
        // appears only while cancelorder is 1.
        View v = getLayoutInflater().inflate(R.layout.alert_picklistconfirm,null);
        TextView text = (TextView) v.findViewById(R.id.msg);
        text.setText("确定要完结此申诉？");
        text = (TextView) v.findViewById(R.id.text);
        if(mAppealData.getCancelorder()==1)
        {
            text.setVisibility(View.VISIBLE);
            text.setText("该任务正在申请取消状态中，如完结申诉，任务不会被取消，是否确认完结申诉？");
        }
        else
            text.setVisibility(View.GONE);
        final AlertDialog alert = new AlertDialog.Builder(AppealDetailActivity.this).create();

        View.OnClickListener listener =  new View.OnClickListener(){
            @Override
            public void onClick(View view) {
                if(view.getId()==R.id.btn_enter) {
                    appealCancelOrOver(status);
                    alert.dismiss();
                }
                else {
                    alert.dismiss();
                }
            }
        };
        Button button = (Button) v.findViewById(R.id.btn_enter);
        button.setOnClickListener(listener);
        button.setText("确认");
        button = (Button) v.findViewById(R.id.btn_cancel);
        button.setOnClickListener(listener);
        button.setText("取消");
        alert.setView(v, 0, 0, 0, 0);
        alert.show();
    }

    /**
     * Shows a progress dialog, which both callbacks dismiss first. On success it broadcasts
     * appeal_changed, shows a toast chosen by status (3 gives the withdrawn message, anything else
     * the ended one) and leaves the screen.
     */
    private void appealCancelOrOver(final int status)
    {
        showDialog("", "操作中");
        OkHttpNetManager.getInstance().requestOverOrCancelAppeal(mAppealData.getOrderid(),status, new StringCallback()
        {
            @Override
            public void onResponse(String response)
            {
                dismissDialog();
                BaseResult result = JSON.parseObject(response,BaseResult.class);
                if(result.isSuccess())
                {
                    Intent intent = new Intent("com.velvivan.hzm.appeal_changed");
                    sendBroadcast(intent);
                    if(status==3)
                        Util.displayToastShort(getApplicationContext(),"申诉撤销成功");
                    else
                        Util.displayToastShort(getApplicationContext(), "申诉已完结");
                    onBackPressed();
                }
                else
                {
                    onHttpError(result);
                }
            }

            @Override
            public void onError(Call call, Exception e)
            {
                dismissDialog();
                onHeepException(e);
            }

        });
    }

    /**
     * On success the cancel state and applicant are reset to 0 locally, so
     * updateApplyCancelOrderBtn turns the button back into the apply-to-cancel action without
     * waiting for a refetch.
     */
    private void requestApplyUnCancelOrder()
    {
        showDialog("", "操作中");
        OkHttpNetManager.getInstance().requestAppealUncancelOrder(mAppealData.getOrderid(), mAppealData.getTask_type(), new StringCallback() {
            @Override
            public void onResponse(String response) {
                dismissDialog();
                BaseResult result = JSON.parseObject(response, BaseResult.class);
                if (result.isSuccess()) {
                    Intent intent = new Intent("com.velvivan.hzm.appeal_changed");
                    sendBroadcast(intent);
                    mAppealData.setCancelorder(0);
                    mAppealData.setApplycanceluser(0);
                    updateApplyCancelOrderBtn();
                    Util.displayToastShort(getApplicationContext(), "已取消申请");
                } else {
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

    /**
     * On success the per-order key is removed and both cancelorder and status become 2. The view
     * is redrawn from these values the next time updateView runs, for example on the
     * appeal_list_changed broadcast sent here. The refetch follows.
     */
    private void requestSureCancelOrder()
    {
        showDialog("", "操作中");
        OkHttpNetManager.getInstance().requestSureCancelOrder(mAppealData.getOrderid(), mAppealData.getTask_type(), new StringCallback()
        {
            @Override
            public void onResponse(String response)
            {
                dismissDialog();
                BaseResult result = JSON.parseObject(response,BaseResult.class);
                if(result.isSuccess())
                {
                    if (HzmApplication.getInstance().hasAccountData(String.valueOf(mAppealData.getOrderid())+isflow)){
                        HzmApplication.getInstance().removeAccountData(String.valueOf(mAppealData.getOrderid())+isflow);
                    }
                    mAppealData.setCancelorder(2);
                    mAppealData.setStatus(2);
                    Intent intent = new Intent("com.velvivan.hzm.appeal_list_changed");
                    sendBroadcast(intent);
                    onRefresh();
                    Util.displayToastShort(getApplicationContext(),"已同意取消任务");
                }
                else
                {
                    onHttpError(result);
                }
            }

            @Override
            public void onError(Call call, Exception e)
            {
                dismissDialog();
                onHeepException(e);
            }

        });
    }

    /**
     * Status 2 or a cancel state other than 0 or 1 hides the cancel row. State 0 offers applying,
     * and state 1 offers undo when the applicant id equals "key_userid" (e.g. 42 and "42") and
     * agree otherwise. This method only hides the row, and updateView makes it visible again.
     */
    private void updateApplyCancelOrderBtn(){
        if (mAppealData.getStatus() == 2){
            mCancelLayout.setVisibility(View.GONE);
        }else {
            if (mAppealData.getCancelorder() == 0){
                mAppealActionButton.setBackgroundResource(R.drawable.shape_green_corner);
                mAppealActionButton.setBackgroundResource(R.drawable.shape_green_corner);
                mAppealActionButton.setText("我不想做了，申请取消这个任务");
                mAppealActionButton.setOnClickListener(mOrderCancelListener);
            }else if (mAppealData.getCancelorder() == 1){
                if (HzmApplication.getInstance().getAccountData("key_userid").equals(String.valueOf(mAppealData.getApplycanceluser()))){
                    mAppealActionButton.setBackgroundResource(R.drawable.shape_orange_corner);
                    mAppealActionButton.setText("我点错了，取消申请，继续完成任务");
                    mAppealActionButton.setOnClickListener(mOrderUnCancelListener);
                }else{
                    mAppealActionButton.setBackgroundResource(R.drawable.shape_green_corner);
                    mAppealActionButton.setText("同意商家申请，取消这个任务");
                    mAppealActionButton.setOnClickListener(mOrderAgreeCancelListener);
                }

            }else {
                mCancelLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * The six-hour wait is only stated in the message, and no time check happens here. The confirm
     * and cancel buttons keep their layout texts because none are set.
     */
    private void showPlatJoinDialog()
    {
        View v = getLayoutInflater().inflate(R.layout.alert_picklistconfirm,null);
        TextView text = (TextView) v.findViewById(R.id.msg);
        text.setText("申诉时间满6小时后可申请平台介入处理，确定要申请平台介入吗？");
        text = (TextView) v.findViewById(R.id.text);
        text.setText("");
        final AlertDialog alert = new AlertDialog.Builder(AppealDetailActivity.this).create();

        View.OnClickListener listener =  new View.OnClickListener(){
            @Override
            public void onClick(View view) {
                if(view.getId()==R.id.btn_enter) {
                    appealPlatJoin();
                    alert.dismiss();
                }
                else {
                    alert.dismiss();
                }
            }
        };
        Button button = (Button) v.findViewById(R.id.btn_enter);
        button.setOnClickListener(listener);
        button = (Button) v.findViewById(R.id.btn_cancel);
        button.setOnClickListener(listener);
        alert.setView(v, 0, 0, 0, 0);
        alert.show();
    }

    /**
     * On success the button is disabled and relabelled straight away, and appeal_changed is
     * broadcast for other listeners.
     */
    private void appealPlatJoin()
    {
        showDialog("", "操作中");
        OkHttpNetManager.getInstance().requestPlatJoinAppeal(mAppealData.getOrderid(), new StringCallback()
        {
            @Override
            public void onResponse(String response)
            {
                dismissDialog();
                BaseResult result = JSON.parseObject(response,BaseResult.class);
                if(result.isSuccess())
                {
                    Intent intent = new Intent("com.velvivan.hzm.appeal_changed");
                    sendBroadcast(intent);
                    Util.displayToastShort(getApplicationContext(), "申诉平台介入成功");
                    mPlatJoinButton.setEnabled(false);
                    mPlatJoinButton.setText("平台已介入");
                }
                else
                {
                    onHttpError(result);
                }
            }

            @Override
            public void onError(Call call, Exception e)
            {
                dismissDialog();
                onHeepException(e);
            }

        });
    }

    /**
     * Swipe gestures and direct calls both run this same fetch. Its callbacks end the refresh
     * spinner.
     */
    @Override
    public void onRefresh()
    {
        getDiscussContent();
    }

}
