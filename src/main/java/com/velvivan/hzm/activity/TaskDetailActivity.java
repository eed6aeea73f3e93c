/*
 * Shows one purchase task's detail screen: it fetches the task by the id and type from the intent,
 * fills the view model and three grids of screenshot slots, and routes taps to chat, appeal,
 * cancel, hurry-refund, comment and image-viewer screens. Data flows from getTaskinfo into mTask,
 * mTuwen, mWenzi and mAddDatas; updateView then builds the grids and the index-to-slot map, and
 * loadStep2Pic and loadStep5Pic show the server URLs. While the status is 1, a long press or an
 * image-change broadcast opens the gallery picker. onActivityResult resizes the chosen picture,
 * uploadImg stores it in Qiniu and posts the three rebuilt URL lists to the server. Most handlers
 * read mTask, so they depend on getTaskinfo having succeeded first.
 */
package com.velvivan.hzm.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.velvivan.hzm.HzmApplication;
import com.velvivan.hzm.R;
import com.velvivan.hzm.data.AddData;
import com.velvivan.hzm.data.BaseResult;
import com.velvivan.hzm.data.ImageData;
import com.velvivan.hzm.data.ImgData;
import com.velvivan.hzm.data.OrderbuyInfoResult;
import com.velvivan.hzm.data.TaskData;
import com.velvivan.hzm.data.TuwenData;
import com.velvivan.hzm.data.WenziData;
import com.velvivan.hzm.databinding.ActivityTaskDetailNewBinding;
import com.velvivan.hzm.image.ImageLoadOptions;
import com.velvivan.hzm.network.OkHttpNetManager;
import com.velvivan.hzm.utils.TaskDataUtil;
import com.velvivan.hzm.utils.UpTokenHelper;
import com.velvivan.hzm.utils.UploadUtil;
import com.velvivan.hzm.utils.Util;
import com.velvivan.hzm.viewmodel.TaskDetailPayViewModel;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;
import com.zhy.http.okhttp.callback.Callback;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

import org.json.JSONObject;

public class TaskDetailActivity extends BaseActivity implements View.OnLongClickListener {
    /**
     * Stays 0 here. It is sent with the cancel and update requests and with the status broadcast,
     * and it is compared against the isflow extra of incoming broadcasts.
     */
    int isflow = 0;
    int mPlat = 1;
    ActivityTaskDetailNewBinding mBinding;
    /**
     * Keyed by a running index over every slot of all three steps in display order. The value
     * holds the slot's view id, label and step name. It is handed to ViewPagerActivity together
     * with mAllImgUris, so key i must describe URL i.
     */
    HashMap<Integer, ImgData> mAllImgMap;
    TaskData mTask;
    TuwenData mTuwen;
    WenziData mWenzi;
    private List<AddData> mAddDatas;
    TaskDetailPayViewModel mViewModel;
    /**
     * Per-step URL lists split from the server's comma strings. Each stays null until loadStep2Pic
     * finds a non-empty string for that step; uploadImg overwrites single entries in them.
     */
    private String[] mImgUris1, mImgUris2, mImgUris3;
    private String[] mStep5Imgs;

    /**
     * The three step lists joined in the same order as the mAllImgMap keys.
     */
    private String[] mAllImgUris;
    /**
     * Map a slot's view id to its index inside that step's id array. uploadImg uses them to decide
     * which step list, and which entry, a new URL replaces.
     */
    private HashMap<Integer, Integer> mStep1ImgPosition, mStep2ImgPosition, mStep3ImgPosition;

    /**
     * mTaskStatus is copied from mTask in updateView. Until then it is 0, which keeps onClick from
     * opening the image viewer.
     */
    int mTaskType, mTaskStatus;
    private long mTaskID;
    int[] idStep1Array, idStep2Array, idStep3Array;
    /**
     * Supplies the upload token and the public URL prefix. onLongClick refuses to start a change
     * while the token is empty.
     */
    UpTokenHelper upTokenHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ViewUtils.inject binds the @OnClick methods below to views in this layout, so it has to
        // run after the content view is set.
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_task_detail_new);
        ViewUtils.inject(this);
        upTokenHelper = new UpTokenHelper(this, 1);
        mBackButton = (ImageButton) findViewById(R.id.btn_back);
        mBackButton.setOnClickListener(this);

        mChatButton = (ImageButton) findViewById(R.id.btn_chat);
        mChatButton.setOnClickListener(this);
        mTitleButton = (Button) findViewById(R.id.tv_title);
        mViewModel = new TaskDetailPayViewModel();
        mBinding.setViewModel(mViewModel);
        // Created before getTaskinfo because updateView and uploadImg write into these maps.
        mAllImgMap = new HashMap<Integer, ImgData>();
        mStep1ImgPosition = new HashMap<Integer, Integer>();
        mStep2ImgPosition = new HashMap<Integer, Integer>();
        mStep3ImgPosition = new HashMap<Integer, Integer>();

        // A missing extra falls back to 0, and the request is then made with that value.
        mTaskType = getIntent().getIntExtra("taskType", 0);
        mTaskID = getIntent().getLongExtra("id", 0);

        mTitleButton.setText(TaskDataUtil.getTaskTypeString(mTaskType));

        getTaskinfo();
    }

    @Override
    public void onReceive(Context context, Intent data) {
        super.onReceive(context, data);
        // A broadcast carrying an isflow for the other flow is ignored; one without the extra is
        // handled. Status 25 is what cancelTask broadcasts just before this screen finishes, so
        // nothing is done for it. Any other status disables the three action buttons and
        // refetches, so stale actions cannot be pressed while the new state loads.
        if (data.getAction().equals("com.velvivan.hzm.event_task_status_changed")) {
            if (data.hasExtra("isflow") && data.getIntExtra("isflow", -1) != isflow) {
                return;
            }
            if (data.getIntExtra("status", -1) == 25) {

            } else {
                mBinding.btnTaskAction1.setEnabled(false);
                mBinding.btnTaskAction2.setEnabled(false);
                mBinding.btnTaskAction3.setEnabled(false);
                getTaskinfo();
            }
        }
        // The broadcast names the slot by view id. That id becomes the picker's request code, so
        // onActivityResult knows which slot to replace.
        if (data.getAction().equals("com.velvivan.hzm.event_taskimg_change")) {
            int viewid = data.getExtras().getInt("viewid");
            pickOnePhoto(viewid);
        }
    }

    private void getTaskinfo() {
        super.showDialog("获取任务详情", "");
        // Every failure path, whether a network error, unparsable JSON, a null result, an
        // unsuccessful result or a missing orderbuy, calls onBackPressed and leaves the screen,
        // because every other part of the screen needs mTask.
        OkHttpNetManager.getInstance().requestOrderBuyinfo(mTaskID, mTaskType, new StringCallback() {
            @Override
            public void onError(Call call, Exception error) {
                dismissDialog();
                onHeepException(error);
                onBackPressed();
            }

            @Override
            public void onResponse(String s) {
                dismissDialog();
                OrderbuyInfoResult result;
                try {
                    result = JSON.parseObject(s, OrderbuyInfoResult.class);
                } catch (JSONException e) {
                    Util.displayToastShort(getApplicationContext(), "任务详情获取失败");
                    onBackPressed();
                    return;
                }
                if (result == null) {
                    Util.displayToastShort(getApplicationContext(), "任务详情获取失败");
                    onBackPressed();
                } else if (result.isSuccess()) {
                    // The add-on list may be null or empty. updateView treats both cases as having
                    // no add-on products.
                    mTask = result.getOrderbuy();
                    mTuwen = result.getOrderselllist_tw();
                    mWenzi = result.getOrderselllist_wz();
                    mAddDatas = result.getOrderselllist_com();

                    if (mTask == null) {
                        Util.displayToastShort(getApplicationContext(), "任务详情获取失败");
                        onBackPressed();
                    } else {
                        mViewModel.setTaskData(mTask);
                        mViewModel.setmAddDatas(mAddDatas);
                        updateView();
                    }
                } else {
                    onHttpError(result);
                    onBackPressed();
                }
            }
        });
    }

    /**
     * 更新界面UI
     */
    private void updateView() {
        // updateView runs again after each status-change refetch, so the grids are cleared first
        // and the slots are not built twice.
        mBinding.gridLayoutStep1.removeAllViews();
        mBinding.gridLayoutStep2.removeAllViews();
        mBinding.gridLayoutStep3.removeAllViews();

        idStep1Array = getResources().getIntArray(R.array.uploadImageViewID_pay_step1);
        // The slots share 220dp of width evenly by column count. For example, on a density-2
        // screen with 3 columns the result is 440 / 3 = 146 px, because integer division drops the
        // remainder.
        int widthStep1 = Util.dp2px(getApplicationContext(), 220) / mBinding.gridLayoutStep1.getColumnCount();
        UploadUtil.createGridLayoutItemWithRightGravity(this, mBinding.gridLayoutStep1, widthStep1, idStep1Array);
        UploadUtil.putViewPositionToMap(mStep1ImgPosition, idStep1Array);

        int widthStep2 = Util.dp2px(getApplicationContext(), 220) / mBinding.gridLayoutStep2.getColumnCount();
        int[] idStep2ArrayNoadd = getResources().getIntArray(R.array.uploadImageViewID_pay_step2_noadd);
        int[] idStep2ArrayAdd1 = getResources().getIntArray(R.array.uploadImageViewID_pay_step2_add1);
        int[] idStep2ArrayAdd2 = getResources().getIntArray(R.array.uploadImageViewID_pay_step2_add2);
        idStep3Array = getResources().getIntArray(R.array.uploadImageViewID_pay_step3);
        int widthStep3 = Util.dp2px(getApplicationContext(), 220) / mBinding.gridLayoutStep3.getColumnCount();

        // Keys 0 to 2 are the step 1 slots and keys 3 to 6 are the four base step 2 slots. The
        // step 3 keys come after whatever add-on keys follow.
        mAllImgMap.put(0, new ImgData(idStep1Array[0], "搜索结果", "货比三家"));
        mAllImgMap.put(1, new ImgData(idStep1Array[1], "商品1", "货比三家"));
        mAllImgMap.put(2, new ImgData(idStep1Array[2], "商品2", "货比三家"));

        idStep2Array = idStep2ArrayNoadd;
        mAllImgMap.put(3, new ImgData(idStep2Array[0], "店内商品1", "浏览店铺"));
        mAllImgMap.put(4, new ImgData(idStep2Array[1], "店内商品2", "浏览店铺"));
        mAllImgMap.put(5, new ImgData(idStep2Array[2], "目标商品头部", "浏览店铺"));
        mAllImgMap.put(6, new ImgData(idStep2Array[3], "目标商品尾部", "浏览店铺"));
        ImageLoader.getInstance().displayImage(mTask.getPic(), mBinding.ivProduct, ImageLoadOptions.LOADING_OPTIONS);
        mTaskStatus = mTask.getStatus();
        // Three layouts follow. With no add-ons, step 3 takes keys 7 and 8. With one add-on, keys
        // 7 and 8 are its head and tail and step 3 takes 9 and 10. With two add-ons, keys 7 to 10
        // are add-on slots and step 3 takes 11 and 12. Any non-empty list whose size is not
        // exactly 2 takes the one-add-on branch.
        if (mAddDatas != null && mAddDatas.size() != 0) {
            AddData myAddData1 = mAddDatas.get(0);
            ImageLoader.getInstance().displayImage(myAddData1.getPic(), mBinding.ivCom1product, ImageLoadOptions.LOADING_OPTIONS);
            // idStep2Array is replaced by the result of combining it with the first add-on's ids.
            // The indexes 4 and 5 read below come from that combined array.
            idStep2Array = Util.arrayConcat(idStep2Array, idStep2ArrayAdd1);
            if (mAddDatas.size() == 2) {
                AddData myAddData2 = mAddDatas.get(1);
                ImageLoader.getInstance().displayImage(myAddData2.getPic(), mBinding.ivCom2product, ImageLoadOptions.LOADING_OPTIONS);
                idStep2Array = Util.arrayConcat(idStep2Array, idStep2ArrayAdd2);
                mAllImgMap.put(7, new ImgData(idStep2Array[4], "附加商品1头部", "浏览店铺"));
                mAllImgMap.put(8, new ImgData(idStep2Array[5], "附加商品1尾部", "浏览店铺"));
                mAllImgMap.put(9, new ImgData(idStep2Array[6], "附加商品2头部", "浏览店铺"));
                mAllImgMap.put(10, new ImgData(idStep2Array[7], "附加商品2尾部", "浏览店铺"));
                mAllImgMap.put(11, new ImgData(idStep3Array[0], "聊天", "聊天下单支付"));
                mAllImgMap.put(12, new ImgData(idStep3Array[1], "下单支付", "聊天下单支付"));
            } else {
                mAllImgMap.put(7, new ImgData(idStep2Array[4], "附加商品1头部", "浏览店铺"));
                mAllImgMap.put(8, new ImgData(idStep2Array[5], "附加商品1尾部", "浏览店铺"));
                mAllImgMap.put(9, new ImgData(idStep3Array[0], "聊天", "聊天下单支付"));
                mAllImgMap.put(10, new ImgData(idStep3Array[1], "下单支付", "聊天下单支付"));
            }
        } else {
            mAllImgMap.put(7, new ImgData(idStep3Array[0], "聊天", "聊天下单支付"));
            mAllImgMap.put(8, new ImgData(idStep3Array[1], "下单支付", "聊天下单支付"));
        }

        // The step 2 grid is built only now, after the add-on ids have been decided, so its slot
        // count follows the number of add-ons.
        UploadUtil.createGridLayoutItemWithRightGravity(this, mBinding.gridLayoutStep2, widthStep2, idStep2Array);
        UploadUtil.putViewPositionToMap(mStep2ImgPosition, idStep2Array);

        UploadUtil.createGridLayoutItemWithRightGravity(this, mBinding.gridLayoutStep3, widthStep3, idStep3Array);
        UploadUtil.putViewPositionToMap(mStep3ImgPosition, idStep3Array);

        // Status thresholds decide which server pictures exist. At 1 or above the three step lists
        // are loaded; at 4 or above the review and express pictures are loaded as well.
        if (mTask.getStatus() >= 1) {
            loadStep2Pic();
        }
        if (mTask.getStatus() >= 4) {
            loadStep5Pic();
        }
    }

    private void loadStep5Pic() {
        // msgimg holds one URL or a comma list. The first URL goes to the review view and the
        // second to the express view; entries after the second are kept in mStep5Imgs but not
        // shown here. A single URL becomes a one-element array and leaves the express view
        // untouched.
        String step5img = mTask.getMsgimg();
        if (step5img.contains(",")) {
            mStep5Imgs = step5img.split(",");
            ImageLoader.getInstance().displayImage(mStep5Imgs[0], mBinding.ivStep5msg, ImageLoadOptions.LOADING_OPTIONS);
            ImageLoader.getInstance().displayImage(mStep5Imgs[1], mBinding.ivStep5imgExpress, ImageLoadOptions.LOADING_OPTIONS);
        } else {
            mStep5Imgs = new String[]{step5img};
            ImageLoader.getInstance().displayImage(step5img, mBinding.ivStep5msg, ImageLoadOptions.LOADING_OPTIONS);
        }


    }

    private void loadStep2Pic() {
        // Any exception while showing the pictures is only printed, so mAllImgUris is still built
        // afterwards.
        try {
            if (!TextUtils.isEmpty(mTask.getItemimgs1())) {
                mImgUris1 = mTask.getItemimgs1().split(",");
                // Each step's URL list is matched to slots by index. A list shorter than its slots
                // leaves the remaining slots of that step empty.
                for (int i = 0; i < idStep1Array.length && i < mImgUris1.length; i++) {
                    ImageView iv = (ImageView) mBinding.gridLayoutStep1.findViewById(idStep1Array[i]);
                    ImageLoader.getInstance().displayImage(mImgUris1[i], iv, ImageLoadOptions.LOADING_OPTIONS);
                }
            }
            if (!TextUtils.isEmpty(mTask.getItemimgs2())) {
                mImgUris2 = mTask.getItemimgs2().split(",");
                for (int i = 0; i < idStep2Array.length && i < mImgUris2.length; i++) {
                    ImageView iv = (ImageView) mBinding.gridLayoutStep2.findViewById(idStep2Array[i]);
                    ImageLoader.getInstance().displayImage(mImgUris2[i], iv, ImageLoadOptions.LOADING_OPTIONS);
                }
            }
            if (!TextUtils.isEmpty(mTask.getItemimgs3())) {
                mImgUris3 = mTask.getItemimgs3().split(",");
                for (int i = 0; i < idStep3Array.length && i < mImgUris3.length; i++) {
                    ImageView iv = (ImageView) mBinding.gridLayoutStep3.findViewById(idStep3Array[i]);
                    ImageLoader.getInstance().displayImage(mImgUris3[i], iv, ImageLoadOptions.LOADING_OPTIONS);
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        // The raw strings are joined, so positions line up with the mAllImgMap keys. For example,
        // "u1,u2,u3", "v1,v2,v3,v4" and "w1,w2" give nine URLs at indexes 0 to 8, which matches
        // the no-add-on keys. An empty middle step leaves an empty entry in place, while
        // String.split drops trailing empty entries.
        mAllImgUris = (mTask.getItemimgs1() + "," + mTask.getItemimgs2() + "," + mTask.getItemimgs3()).split(",");
    }


    @OnClick(R.id.btn_connect)
    public void goConnectActivityClick(View v) {
        // Status 5 blocks chat with a toast. Any other status opens the message screen for this
        // order.
        if (mTask.getStatus() != 5) {
            Intent intent = new Intent(getApplicationContext(), MessageDetailActivity.class);
            intent.putExtra("bid", mTask.getId());
            // The stored user id must be a numeric string, because Integer.parseInt throws
            // otherwise.
            intent.putExtra("s_userid", Integer.parseInt(HzmApplication.getInstance().getAccountData("key_userid")));
            intent.putExtra("r_userid", mTask.getSelluserid());
            intent.putExtra("tasktype", mTask.getTask_type());
            startActivity(intent);
        } else {
            Util.displayToastShort(getApplicationContext(), "订单已完成，无法联系卖家");
        }
    }

    @OnClick(R.id.btn_task_action_1)
    public void action1ButtonClick(View v) {
        // TaskDataUtil picks the target intent from the task type and id.
        Intent intent = TaskDataUtil.getTaskTaoIntent(getApplicationContext()
                , mTask.getTask_type()
                , mTask.getId());
        startActivity(intent);
    }

    @OnClick(R.id.btn_task_action_2)
    public void action2ButtonClick(View v) {
        Intent intent = new Intent(getApplicationContext(), AppealAddActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The whole task is passed as a JSON string rather than as separate fields.
        intent.putExtra("task", JSON.toJSONString(mTask));
        startActivity(intent);
    }

    @OnClick(R.id.btn_task_action_3)
    public void action3ButtonClick(View v) {
        // Cancelling from this button opens CancelTaskActivity instead of the reason dialogs
        // below.
        goCancelTaskActivity();
    }

    @OnClick(R.id.btn_info)
    public void goTaskInfoActivityClick(View v) {
        Intent intent = TaskDataUtil
                .getTaskInfoIntent(getApplicationContext()
                        , mTask.getTask_type()
                        , mTask.getId());
        startActivity(intent);
    }

    @OnClick(R.id.btn_hurrymoney)
    public void hurryMoneyClick(View v) {
        doHurryMoney();
    }

    @OnClick(R.id.btn_sendmsg)
    public void goCommentActivity(View v) {
        // At status 3 the user must confirm the shown conditions before the comment screen opens.
        // Every other status opens the read-only view.
        if (mTask.getStatus() == 3) {
            showGoToCommitAlert();
        } else {
            goCommentActivityOnlyShow();
        }
    }

    @OnClick({R.id.iv_step5msg, R.id.iv_step5img_express})
    public void showBigStep5Pic(View v) {
        // These two views are excluded from onClick and handled here. A separate two-entry map is
        // built whose keys 0 and 1 follow the order of mStep5Imgs, and the clicked view id is
        // passed as the starting position.
        if (mTaskStatus >= 4) {
            Intent intent = new Intent(getApplicationContext(), ViewPagerActivity.class);
            HashMap<Integer, ImgData> mStep5ImgDatas = new HashMap<Integer, ImgData>();
            mStep5ImgDatas.put(0, new ImgData(R.id.iv_step5msg, "评价截图", "收货好评"));
            mStep5ImgDatas.put(1, new ImgData(R.id.iv_step5img_express, "物流截图", "收货好评"));
            intent.putExtra("imgdatas", mStep5ImgDatas);
            intent.putExtra("currentPositionId", v.getId());
            intent.putExtra("urls", mStep5Imgs);
            startActivity(intent);
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // ImageButton is a subclass of ImageView, so the back and chat buttons would pass the
        // instanceof check without the explicit id checks. The viewer receives the full slot map
        // and URL list, and the change flag is added only at status 1, the same status in which
        // onLongClick allows a change.
        if (v instanceof ImageView && v.getId() != R.id.btn_back && v.getId() != R.id.btn_chat && mTaskStatus != 0 && v.getId() != R.id.iv_step5msg && v.getId() != R.id.iv_step5img_express) {
            Intent intent = new Intent(getApplicationContext(), ViewPagerActivity.class);
            intent.putExtra("currentPositionId", v.getId());
            intent.putExtra("imgdatas", mAllImgMap);
            intent.putExtra("urls", mAllImgUris);
            if (mTaskStatus == 1) {
                intent.putExtra("canchangeimg", true);
            }
            startActivity(intent);
        }
    }

    /**
     * 提醒商家尽快返款
     */
    private void doHurryMoney() {
        // On success the button is disabled for as long as this screen instance lives. The toast
        // text depends on whether backmoneymode is 1.
        showDialog();
        OkHttpNetManager.getInstance().requestHurryMoney(mTaskID,
                new StringCallback() {
                    @Override
                    public void onResponse(String s) {
                        dismissDialog();
                        BaseResult result = JSON.parseObject(s, BaseResult.class);
                        if (result.isSuccess()) {
                            if (mTask.getBackmoneymode() == 1) {
                                Util.displayToastShort(getApplicationContext(), "已提醒商家尽快确认；催返款间隔时间为3小时");
                            } else {
                                Util.displayToastShort(getApplicationContext(), "已提醒商家尽快返款；催返款间隔时间为3小时");
                            }
                            mBinding.btnHurrymoney.setEnabled(false);
                        } else {
                            onHttpError(result);
                        }
                    }

                    @Override
                    public void onError(Call request, Exception e) {
                        dismissDialog();
                        onHeepException(e);
                    }
                });
    }

    /**
     * 单纯查看图文
     */
    private void goCommentActivityOnlyShow() {
        // Only the wenzi keyword string is passed, not the whole object. showImgUrl carries the
        // raw comma string from msgimg.
        Intent intent = new Intent(getApplicationContext(), TaskCommentActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("task", JSON.toJSONString(mTask));
        if (mTuwen != null)
            intent.putExtra("tuwen", JSON.toJSONString(mTuwen));
        if (mWenzi != null) {
            String wenzi = mWenzi.getKeyword();
            intent.putExtra("wenzi", wenzi);
        }
        intent.putExtra("isonlyshow", true);
        intent.putExtra("showImgUrl", mTask.getMsgimg());
        startActivity(intent);
    }

    /**
     * 显示取消任务的原因
     */
    private void showCancelTaskReasonDialog() {
        // The reasons come from a string array resource and are shown in a custom list layout
        // inside a plain AlertDialog.
        final CharSequence[] items = getResources().getStringArray(R.array.reason_cancel_task_taskdetail);

        final android.app.AlertDialog alert = new android.app.AlertDialog.Builder(TaskDetailActivity.this).create();
        final ArrayAdapter<CharSequence> mAdapter = new ArrayAdapter<CharSequence>(
                TaskDetailActivity.this, R.layout.listview_item_alert,
                items);
        AdapterView.OnItemClickListener mlItemClickListener = new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> mAdapterView, View view,
                                    int position, long id) {
                alert.dismiss();
                // The reason code is 1-based: tapping the first row sends 1.
                showCancelTaskDialog(position + 1);
            }

        };

        View mView = TaskDetailActivity.this.getLayoutInflater().inflate(
                R.layout.alert_select, null);
        ListView mListView = (ListView) mView.findViewById(R.id.lv_list);

        mListView.setAdapter(mAdapter);
        mListView.setOnItemClickListener(mlItemClickListener);

        ((TextView) mView.findViewById(R.id.title)).setText("选择取消任务的原因");
        alert.setView(mView, 0, 0, 0, 0);
        alert.show();
    }

    private void showCancelTaskDialog(final int position) {
        View view = getLayoutInflater().inflate(R.layout.alert_picklistconfirm, null);
        TextView msgView = (TextView) view.findViewById(R.id.msg);
        msgView.setText("确定取消此任务？取消任务将扣除1金，如果是接单15分钟内取消不扣金。");
        TextView textView = (TextView) view.findViewById(R.id.text);
        // The second text line of the shared confirm layout is blanked because this dialog needs
        // only the message.
        textView.setText("");

        final AlertDialog alert = new AlertDialog.Builder(TaskDetailActivity.this).create();
        View.OnClickListener listener = new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Both buttons dismiss the dialog, and only the confirm button sends the cancel
                // request.
                if (v.getId() == R.id.btn_enter) {
                    cancelTask(position);
                    alert.dismiss();
                } else {
                    alert.dismiss();
                }
            }
        };

        Button enterBtn = (Button) view.findViewById(R.id.btn_enter);
        enterBtn.setText("是");
        enterBtn.setOnClickListener(listener);

        Button cancelBtn = (Button) view.findViewById(R.id.btn_cancel);
        cancelBtn.setText("否");
        cancelBtn.setOnClickListener(listener);

        alert.setView(view, 0, 0, 0, 0);
        alert.show();
    }

    private void cancelTask(int position) {
        showDialog("取消任务", "");
        // The reason code from the dialog is sent together with isflow.
        OkHttpNetManager.getInstance().requestCancelTask(mTaskID, isflow, position, new StringCallback() {

            @Override
            public void onError(Call call, Exception error) {
                dismissDialog();
                onHeepException(error);
            }

            @Override
            public void onResponse(String s) {
                dismissDialog();
                OrderbuyInfoResult result = JSON.parseObject(s, OrderbuyInfoResult.class);
                if (result.isSuccess()) {
                    // The cached account entry is keyed by the numeric sum of id and isflow, not
                    // by joining them as text. For example, id 1024 with isflow 0 gives the key
                    // "1024".
                    if (HzmApplication.getInstance().hasAccountData(String.valueOf((mTask.getId() + isflow)))) {
                        HzmApplication.getInstance().removeAccountData(String.valueOf((mTask.getId() + isflow)));
                    }
                    // Other screens learn of the cancel from this broadcast. This activity's own
                    // onReceive skips status 25, so finish() is not raced by a refetch.
                    Intent intent = new Intent("com.velvivan.hzm.event_task_status_changed");
                    intent.putExtra("status", 25);
                    intent.putExtra("isflow", isflow);
                    intent.putExtra("id", mTask.getId());
                    sendBroadcast(intent);
                    Util.displayToastShort(getApplicationContext(), "任务已取消");
                    finish();
                } else {
                    onHttpError(result);
                }
            }
        });
    }

    public void uploadImg(final int viewid, String path, ArrayList<ImageData> selImgs) {
        String acc_userId = HzmApplication.getInstance().getAccountData("key_userid");
        final String taskId = String.valueOf(mTask.getId());
        String str = String.valueOf(System.currentTimeMillis());
        // The storage key joins the user id, task id and the current milliseconds, for example
        // "7-1024-<millis>.jpg". The timestamp keeps repeated uploads for the same slot from
        // reusing one key.
        final String root = String.format("%s-%s-%s", acc_userId, taskId, str) + ".jpg";
        final String uptoken = upTokenHelper.getUpToken();
        // The slot is looked up from the whole activity by its view id, and it shows an uploading
        // placeholder until the server confirms.
        final ImageView iv = (ImageView) findViewById(viewid);

        iv.setImageResource(R.drawable.zcrw_tupianshangchuangzhong);

        UploadManager uploadManager = new UploadManager();
        uploadManager.put(path,
                root,
                uptoken,
                new UpCompletionHandler() {

                    @Override
                    public void complete(String key, ResponseInfo info,
                                         JSONObject result) {
                        if (info.isOK()) {
                            // The public URL is the helper's visit prefix followed by the same key
                            // used for the upload.
                            final String uploadPath = upTokenHelper.getVisite() + root;
                            Callback<String> callBack = new StringCallback() {

                                @Override
                                public void onResponse(String s) {
                                    BaseResult updateResult = JSON.parseObject(s, BaseResult.class);
                                    // The ImageView switches to the new picture only after the
                                    // order update succeeds. mAllImgUris has already been changed
                                    // before the request is sent.
                                    if (updateResult.isSuccess()) {
                                        ImageLoader.getInstance().displayImage(uploadPath, iv, ImageLoadOptions.UPLOADOVER_LOADING_OPTIONS);
                                        Util.displayToastShort(getApplicationContext(), "更改成功");
                                    } else {
                                        onHttpError(updateResult);
                                    }
                                }

                                @Override
                                public void onError(Call call, Exception error) {
                                    Util.displayToastShort(getApplicationContext(), "上传失败，请检查网络");
                                }

                            };
                            // The view id decides which step's list gets the new URL, because the
                            // position maps were filled from the same id arrays that built the
                            // grids. The changed step is sent rebuilt; the other two are sent from
                            // their current lists.
                            if (mStep1ImgPosition.containsKey(viewid)) {
                                // This path needs mImgUris1 to have been filled by loadStep2Pic.
                                // Arrays.toString gives "[a, b, c]", and the regex removes the
                                // brackets and all whitespace, leaving "a,b,c".
                                mImgUris1[mStep1ImgPosition.get(viewid)] = uploadPath;
                                String imgsUriStr1 = Arrays.toString(mImgUris1).replaceAll("[\\[\\]\\s]", "");
                                mAllImgUris = (imgsUriStr1 + "," + joinImgUris(mImgUris2, mTask.getItemimgs2()) + "," + joinImgUris(mImgUris3, mTask.getItemimgs3())).split(",");
                                OkHttpNetManager.getInstance().requestUpdateOrderBuy(mTask.getId(), isflow, 11, imgsUriStr1, joinImgUris(mImgUris2, mTask.getItemimgs2()), joinImgUris(mImgUris3, mTask.getItemimgs3()), null, null, null, 0, callBack);
                            } else if (mStep2ImgPosition.containsKey(viewid)) {
                                // Same steps as step 1, applied to the step 2 list.
                                mImgUris2[mStep2ImgPosition.get(viewid)] = uploadPath;
                                String imgsUriStr2 = Arrays.toString(mImgUris2).replaceAll("[\\[\\]\\s]", "");
                                mAllImgUris = (joinImgUris(mImgUris1, mTask.getItemimgs1()) + "," + imgsUriStr2 + "," + joinImgUris(mImgUris3, mTask.getItemimgs3())).split(",");
                                OkHttpNetManager.getInstance().requestUpdateOrderBuy(mTask.getId(), isflow, 11, joinImgUris(mImgUris1, mTask.getItemimgs1()), imgsUriStr2, joinImgUris(mImgUris3, mTask.getItemimgs3()), null, null, null, 0, callBack);
                            } else if (mStep3ImgPosition.containsKey(viewid)) {
                                // Same steps again for step 3.
                                mImgUris3[mStep3ImgPosition.get(viewid)] = uploadPath;
                                String imgsUriStr3 = Arrays.toString(mImgUris3).replaceAll("[\\[\\]\\s]", "");
                                mAllImgUris = (joinImgUris(mImgUris1, mTask.getItemimgs1()) + "," + joinImgUris(mImgUris2, mTask.getItemimgs2()) + "," + imgsUriStr3).split(",");
                                OkHttpNetManager.getInstance().requestUpdateOrderBuy(mTask.getId(), isflow, 11, joinImgUris(mImgUris1, mTask.getItemimgs1()), joinImgUris(mImgUris2, mTask.getItemimgs2()), imgsUriStr3, null, null, null, 0, callBack);
                            }
                        } else {
                            // A failed storage upload leaves the placeholder on the slot and sends
                            // no order update.
                            Util.displayToastShort(getBaseContext(), "图片更换失败");
                        }

                    }
                }, null);
    }

    private String joinImgUris(String[] uris, String stored) {
        // A step whose list was never split, because its server string was empty, falls back to
        // the stored string. Otherwise the possibly edited array is joined back into a comma list
        // with no spaces.
        return uris == null ? stored : Arrays.toString(uris).replaceAll("[\\[\\]\\s]", "");
    }

    /**
     * The slot's view id doubles as the request code, which is how onActivityResult finds the slot
     * again.
     */
    private void pickOnePhoto(int viewid) {
        Intent localIntent = new Intent(Intent.ACTION_PICK,
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        localIntent.setType("image/*");

        Intent localIntent2 = Intent.createChooser(localIntent, "选择图片");
        startActivityForResult(localIntent2, viewid);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            int postion = requestCode;
            // One temp file per slot, named by the request code, so a later pick for the same slot
            // overwrites the earlier file.
            String temppath = String.format(Environment
                    .getExternalStorageDirectory().getAbsolutePath() + "/taodianjin/%d.jpg", requestCode);

            // A cancelled pick fails the RESULT_OK check, and a result without a URI is skipped
            // silently.
            Uri selectedImageUri = data.getData();
            if (selectedImageUri != null) {
                try {
                    String path = Util.getFilePathByUri(getContentResolver(), selectedImageUri);
                    // Only when isImageOverTime returns false is the picture passed through
                    // resizeBitmapByOptions(path, 800, 800), written to the temp file and
                    // uploaded. Any exception on this path shows the failure toast.
                    if (!TaskDataUtil.isImageOverTime(path, 2, mTask.getId(), isflow)) {
                        Util.bitmapToFile(Util.resizeBitmapByOptions(path, 800, 800), temppath, 80);
                        uploadImg(postion, temppath, null);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Util.displayToastShort(getApplicationContext(), "图片更换失败");
                }
            }
        }
    }

    @Override
    public boolean onLongClick(View v) {
        // Returning true consumes the long press, so no click, and no viewer, follows it.
        if (!TextUtils.isEmpty(upTokenHelper.getUpToken())) {
            // Changes are allowed only at status 1, and never for the review picture view.
            if (mTaskStatus == 1 && v.getId() != R.id.iv_step5msg) {
                pickOnePhoto(v.getId());
            }
        } else {
            Util.displayToastShort(getBaseContext(), "请稍后再试");
        }
        return true;
    }

    private void showGoToCommitAlert() {
        View view = getLayoutInflater().inflate(R.layout.alert_picklistconfirm, null);
        TextView msgView = (TextView) view.findViewById(R.id.msg);
        // Html.fromHtml lets the key words in the warning be shown in red.
        msgView.setText(Html.fromHtml(
                "\t务必确认物流信息已显示<font color=red>签收</font>，且距离付款时间至少满<font color=red>3天</font>。"));
        TextView textView = (TextView) view.findViewById(R.id.text);
        textView.setVisibility(View.GONE);
        final AlertDialog alert = new AlertDialog.Builder(TaskDetailActivity.this).create();
        alert.getWindow().setWindowAnimations(R.style.dialogWindowAnim);
        View.OnClickListener listener = new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (v.getId() == R.id.btn_enter) {
                    alert.dismiss();
                    goToCommit();
                } else {
                    alert.dismiss();
                }
            }
        };

        Button enterBtn = (Button) view.findViewById(R.id.btn_enter);
        enterBtn.setText("是");
        enterBtn.setOnClickListener(listener);

        Button cancelBtn = (Button) view.findViewById(R.id.btn_cancel);
        // The cancel button is set visible explicitly before it is given its text and listener.
        cancelBtn.setVisibility(View.VISIBLE);
        cancelBtn.setText("否");
        cancelBtn.setOnClickListener(listener);

        alert.setView(view, 0, 0, 0, 0);
        alert.show();
    }

    private void goToCommit() {
        // Differs from goCommentActivityOnlyShow only in leaving out the isonlyshow and showImgUrl
        // extras.
        Intent intent = new Intent(getApplicationContext(), TaskCommentActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("task", JSON.toJSONString(mTask));
        if (mTuwen != null)
            intent.putExtra("tuwen", JSON.toJSONString(mTuwen));
        if (mWenzi != null) {
            String wenzi = mWenzi.getKeyword();
            intent.putExtra("wenzi", wenzi);
        }
        startActivity(intent);
    }

    private void goCancelTaskActivity() {
        // Passes the task id, the flow flag under the key "isFlow" and the task's gettime value to
        // the cancel screen.
        Intent intent = new Intent(getApplicationContext(), CancelTaskActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("taskId", mTask.getId());
        intent.putExtra("isFlow", isflow);
        intent.putExtra("getTime", mTask.getGettime());
        startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The view model's timer is stopped when the screen is destroyed.
        mViewModel.stopTimer();
    }
}
