package com.velvivan.hzm.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.velvivan.hzm.HzmApplication;
import com.velvivan.hzm.R;
import com.velvivan.hzm.data.BankData;
import com.velvivan.hzm.data.BanklistResult;
import com.velvivan.hzm.data.BuyerData;
import com.velvivan.hzm.data.BuyerlistResult;
import com.velvivan.hzm.data.PickTaskResult;
import com.velvivan.hzm.data.RulemsgResult;
import com.velvivan.hzm.data.TaskData;
import com.velvivan.hzm.data.TaskinfoResult;
import com.velvivan.hzm.data.TuwenData;
import com.velvivan.hzm.network.OkHttpNetManager;
import com.velvivan.hzm.utils.MobileInfoUtil;
import com.velvivan.hzm.utils.TaskDataUtil;
import com.velvivan.hzm.utils.Util;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.IOException;
import java.util.List;

import okhttp3.Call;

public class PickTaskDetailActivity extends BaseActivity {
    private TaskData mTask;
    private TaskData mSellTask;
    private TuwenData mTuwen;
    LayoutInflater mLayoutInflater;
    List<BuyerData> mBuyerlist;
    List<BankData> mBanklist;
    int mBackmoneymode;

    int mPlat = 1;
    int mTasktype = 1;
    LinearLayout mOwnTaskRequireLayout;
    LinearLayout mLimitPlaceLayout;
    LinearLayout mLimitAgeLayout;
    LinearLayout mLimitSexLayout;
    LinearLayout mLimitLevelLayout;
    LinearLayout mLimitHBLayout;
    LinearLayout mLimitCollectionLayout;
    LinearLayout mLimitBackLayout;


    TextView mLimitPlaceView;
    TextView mLimitAgeView;
    TextView mLimitSexView;
    TextView mLimitLevelView;
    TextView mLimitHBView;
    TextView mLimitCollectionView;
    TextView mLimitBackView;

    LinearLayout mAllLayout;
    TextView mDetailView;
    TextView mEarnView;
    TextView mBuylevelView;
    TextView mComShopView;
    ImageView mStatusView;
    TextView mTopMsgView;

    LinearLayout mDetailLayout;
    TextView mSellerIDView;
    TextView mKeywordView;
    TextView mSpecView;
    TextView mTasknoteView;
    TextView mTasknote2View;

    RelativeLayout mCommentRequireLayout;
    TextView mCommentRequireView;

    RelativeLayout mAllCountLayout;

    RelativeLayout mSearchModeView;
    RelativeLayout mKeyWordLayout;
    TextView mPositionView;


    Button mGoBindingNewBuyerBtn;

    private String mTbuser;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pick_task_detail_new);

        mBackButton = (ImageButton) findViewById(R.id.btn_back);
        mBackButton.setOnClickListener(this);
        mChatButton = (ImageButton) findViewById(R.id.btn_chat);
        mChatButton.setOnClickListener(this);
        mTitleButton = (Button) findViewById(R.id.tv_title);

        mOwnTaskRequireLayout = (LinearLayout) findViewById(R.id.lin_owntask_require);
        mLimitPlaceLayout = (LinearLayout) findViewById(R.id.lin_limit_place);
        mLimitAgeLayout = (LinearLayout) findViewById(R.id.lin_limit_age);
        mLimitSexLayout = (LinearLayout) findViewById(R.id.lin_limit_sex);
        mLimitLevelLayout = (LinearLayout) findViewById(R.id.lin_limit_level);
        mLimitHBLayout = (LinearLayout) findViewById(R.id.lin_limit_hb);
        mLimitCollectionLayout = (LinearLayout) findViewById(R.id.lin_limit_collection);
        mLimitBackLayout = (LinearLayout) findViewById(R.id.lin_limit_back);


        mLimitPlaceView = (TextView) findViewById(R.id.tv_limit_place);
        mLimitAgeView = (TextView) findViewById(R.id.tv_limit_age);
        mLimitSexView = (TextView) findViewById(R.id.tv_limit_sex);
        mLimitLevelView = (TextView) findViewById(R.id.tv_limit_level);
        mLimitHBView = (TextView) findViewById(R.id.tv_limit_hb);
        mLimitCollectionView = (TextView) findViewById(R.id.tv_limit_collection);
        mLimitBackView = (TextView) findViewById(R.id.tv_limit_back);

        mAllLayout = (LinearLayout) findViewById(R.id.lin_alllayout);
        mDetailView = (TextView) findViewById(R.id.tv_detail);
        mEarnView = (TextView) findViewById(R.id.tv_earn);
        mBuylevelView = (TextView) findViewById(R.id.tv_buylevel);
        mComShopView = (TextView) findViewById(R.id.tv_comshoptip);
        mStatusView = (ImageView) findViewById(R.id.iv_status);
        mTopMsgView = (TextView) findViewById(R.id.tv_topmsg);
        mDetailLayout = (LinearLayout) findViewById(R.id.lin_detail);
        mSellerIDView = (TextView) findViewById(R.id.tv_sellerid);
        mKeywordView = (TextView) findViewById(R.id.tv_keyword);
        mSpecView = (TextView) findViewById(R.id.tv_spec);
        mTasknoteView = (TextView) findViewById(R.id.tv_taskdnote);
        mTasknote2View = (TextView) findViewById(R.id.tv_taskdnote2);
        mCommentRequireLayout = (RelativeLayout) findViewById(R.id.rl_commentrequire);
        mCommentRequireView = (TextView) findViewById(R.id.tv_comment);
        mAllCountLayout = (RelativeLayout) findViewById(R.id.rl_allcount);
        mSearchModeView = (RelativeLayout) findViewById(R.id.rl_searchmode);
        mKeyWordLayout = (RelativeLayout) findViewById(R.id.rl_keyword);
        mPositionView = (TextView) findViewById(R.id.tv_position);

        mGoBindingNewBuyerBtn = (Button) findViewById(R.id.goToBindBuyer);
        mGoBindingNewBuyerBtn.setVisibility(View.GONE);//默认不显示
        mGoBindingNewBuyerBtn.setOnClickListener(this);

        mLayoutInflater = getLayoutInflater();

        mTbuser = (String) getIntent().getStringExtra("tbuser");

        String taskjson = (String) getIntent().getStringExtra("task");
        if (taskjson != null) {
            mTask = JSON.parseObject(taskjson, TaskData.class);
            mPlat = mTask.getPlat();
            mTasktype = mTask.getTask_type();
            mBackmoneymode = mTask.getBackmoneymode();

            //设置佣金
            mEarnView.setText(Util.doubleTrans(mTask.getUsergetcommission()));

            //设置商家编号和标题
            mSellerIDView.setText("ID:" + mTask.getUserid());
            mTitleButton.setText("接任务");

            if (TaskDataUtil.isFlowTask(mTasktype)) {
                //如果为流量任务，显示流量任务服务信息
                mDetailLayout.setVisibility(View.GONE);
                mComShopView.setText(TaskDataUtil.getFlowTasServiceString(mTask));
            } else {

                //如果为普通任务，显示基本信息
                mDetailLayout.setVisibility(View.VISIBLE);

                //设置状态图标
                if (mBackmoneymode == 1) {
                    mStatusView.setVisibility(View.VISIBLE);
                } else {
                    mStatusView.setVisibility(View.GONE);
                }

                int min_price = 0;
                int max_price = 0;
                int itemPrice = (int) Math.ceil(mTask.getAllprice());

                //价格按10元区间显示
                if (itemPrice % 10 == 0) {
                    min_price = (itemPrice / 10 - 1) * 10;
                    max_price = itemPrice / 10 * 10;
                } else {
                    min_price = (itemPrice / 10) * 10;
                    max_price = (itemPrice / 10 + 1) * 10;
                }
                mDetailView.setText(String.format("%d - %d元", min_price, max_price));

                //设置level等级
                if (mTask.getBuylevellimit() > 0) {
                    mBuylevelView.setVisibility(View.VISIBLE);
                    mBuylevelView.setText("级别要求Lv" + mTask.getBuylevellimit());
                } else {
                    mBuylevelView.setVisibility(View.GONE);
                }

                //设置多商品提示
                mComShopView.setText(mTask.getIsmorecommodityString());
            }

            if (mTask.getTopmsg() != null) {
                mTopMsgView.setText(mTask.getTopmsg());
            } else
                mTopMsgView.setText("");

            RulemsgResult ruleResult = null;
            if(mTask.getIs_add() != 0 && mTask.getIs_limit_back() != 0){
                ruleResult = HzmApplication.getInstance().getRuleResult(99);
            }else {
                ruleResult = HzmApplication.getInstance().getRuleResult(mTasktype);
            }

            if(ruleResult != null && ruleResult.getMsg1() != null) {
                try {
                    mTasknoteView.setText(ruleResult.getMsg1().replaceAll("\\\\n", "\\\n"));
                } catch (NullPointerException e) {
                    mTasknoteView.setText(ruleResult.getMsg1());
                }
            }

            getTaskinfo();
        }

        getBuyerinfo();
        getPayinfo();
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);
    }


    /**
     * 获取任务详情数据
     */
    private void getTaskinfo() {
        OkHttpNetManager.getInstance().requestOrderinfoSimple(mTask.getId(), new StringCallback() {
            @Override
            public void onError(Call call, Exception error) {
                onHeepException(error);
            }

            @Override
            public void onResponse(String response) {
                TaskinfoResult result = null;
                try {
                    result = JSON.parseObject(response, TaskinfoResult.class);
                } catch (JSONException e) {
                    Util.displayToastShort(getApplicationContext(), "任务详情获取失败，请退出重试");
                    onBackPressed();
                    return;
                }
                if (result.isSuccess()) {
                    mTask = result.getOrdersellinfo();
                    mSellTask = result.getOrdersellinfo();
                    mTuwen = result.getOrderselllist_tw();
                    mTasktype = mTask.getTask_type();

                    if (TaskDataUtil.isFlowTask(mTasktype)) {
                        //流量任务隐藏评论要求
                        mCommentRequireLayout.setVisibility(View.GONE);
                        mAllCountLayout.setVisibility(View.GONE);
                    } else {
                        // 普通接任务时显示评论要求
                        mCommentRequireLayout.setVisibility(View.VISIBLE);
                        mAllCountLayout.setVisibility(View.VISIBLE);
                    }

                    //显示关键字或提示免关键字信息
                    if(mTask.getIs_add() != 0 && mTask.getIs_limit_back() != 0){
                        mSearchModeView.setVisibility(View.VISIBLE);
                        mKeyWordLayout.setVisibility(View.GONE);
                    } else {
                        mSearchModeView.setVisibility(View.GONE);
                        mKeyWordLayout.setVisibility(View.VISIBLE);
                        mKeywordView.setText(mTask.getKeyword());
                    }

                    if (mCommentRequireView.getText() != null) {
                        mCommentRequireView.setText(mTask.getTypeString());
                    }

                    mSpecView.setText(String.format("目标商品%s件%s", mSellTask.getBuynum(),
                            mSellTask.getAllbuynum() > mSellTask.getBuynum() ? ",附加商品" + (mSellTask.getAllbuynum() - mSellTask.getBuynum()) + "件" : ""));

                    if (mTask.getRemark() != null && mTask.getRemark().length() > 0) {
                        mTasknote2View.setText(mTask.getRemark());
                    } else {
                        mTasknote2View.setText("此商家没有额外要求");
                    }

                    if (mTask.getIs_add() == 0) {
                        mOwnTaskRequireLayout.setVisibility(View.GONE);
                    } else {
                        mOwnTaskRequireLayout.setVisibility(View.VISIBLE);

                        if (mTask.getIs_limit_province() == 0) {
                            mLimitPlaceLayout.setVisibility(View.GONE);
                        } else {
                            mLimitPlaceLayout.setVisibility(View.VISIBLE);
                            mLimitPlaceView.setText("除" + mTask.getLimit_province() + "外可接单");
                        }

                        int age = mTask.getIs_limit_age();
                        if (mTask.getIs_limit_age() == 0) {
                            mLimitAgeLayout.setVisibility(View.GONE);
                        } else {
                            mLimitAgeLayout.setVisibility(View.VISIBLE);

                            String ageStr = "";
                            if (age == 1) {
                                ageStr = "18-25岁";
                            } else if (age == 2) {
                                ageStr = "26-35岁";
                            } else if (age == 3) {
                                ageStr = "35岁以上";
                            }

                            mLimitAgeView.setText("限" + ageStr + "可接单");
                        }

                        if (mTask.getIs_limit_sex() == 0) {
                            mLimitSexLayout.setVisibility(View.GONE);
                        } else {
                            mLimitSexLayout.setVisibility(View.VISIBLE);

                            if (mTask.getIs_limit_sex() == 1) {
                                mLimitSexView.setText("限男性可接单");
                            }

                            if (mTask.getIs_limit_sex() == 2) {
                                mLimitSexView.setText("限女性可接单");
                            }
                        }

                        if (mTask.getIs_limit_hb() == 0) {
                            mLimitHBLayout.setVisibility(View.GONE);
                        } else {
                            mLimitHBLayout.setVisibility(View.VISIBLE);
                            mLimitHBView.setText("限花呗用户可接单");
                        }

                        if (mTask.getIs_limit_tblevel() == 0) {
                            mLimitLevelLayout.setVisibility(View.GONE);
                        } else {
                            mLimitLevelLayout.setVisibility(View.VISIBLE);
                            mLimitLevelView.setText("限钻号接单");
                        }

                        //如果收藏不限制就隐藏
                        if (mTask.getIs_limit_fav() == 0) {
                            mLimitCollectionLayout.setVisibility(View.GONE);
                        } else {
                            mLimitCollectionLayout.setVisibility(View.VISIBLE);
                            mLimitCollectionView.setText("限收藏过该商品的账号接单");
                        }

                        //如果回头客为 "否" 则隐藏回头客限制, "是" 则显示回头客限制
                        if (mTask.getIs_limit_back() == 0) {
                            mLimitBackLayout.setVisibility(View.GONE);
                        } else {
                            mLimitBackLayout.setVisibility(View.VISIBLE);
                            String strBack = String.format("距第一次接手该商品%s天后的用户可以购买", mTask.getLimit_backdays());
                            mLimitBackView.setText(strBack);
                        }
                    }
                } else {
                    onHttpError(result);
                }
            }
        });
    }

    private void getBuyerinfo() {
        OkHttpNetManager.getInstance().requestBuyerlist(mPlat, mTask.getOid(), new StringCallback() {
            @Override
            public void onError(Call call, Exception error) {
                onHeepException(error);
            }

            @Override
            public void onResponse(String response) {
                BuyerlistResult result = JSON.parseObject(response, BuyerlistResult.class);
                if (result.isSuccess()) {
                    mBuyerlist = result.getList();

                    int count = 0;
                    if (mBuyerlist == null || mBuyerlist.size() == 0) {
                        showBuyerAlert();
                    } else {
                        for (int i = 0; i < mBuyerlist.size(); i++) {
                            BuyerData buyerData = mBuyerlist.get(i);
                            if (mTbuser == null || mTbuser.equals(buyerData.getTbuser()))
                                count += addPickBtn(buyerData);
                        }
                    }

                    if (count == 0) {
                        mGoBindingNewBuyerBtn.setText(String.format("立即去绑定新的%s账号",mTask.getPlat()));
                        mGoBindingNewBuyerBtn.setVisibility(View.VISIBLE);
                    } else {
                        mGoBindingNewBuyerBtn.setVisibility(View.GONE);
                    }
                } else {
                    onHttpError(result);
                }
            }
        });
    }

    private void getPayinfo() {
        OkHttpNetManager.getInstance().requestBanklist(new StringCallback() {
            @Override
            public void onError(Call call, Exception error) {
                onHeepException(error);
            }

            @Override
            public void onResponse(String response) {
                BanklistResult result = JSON.parseObject(response, BanklistResult.class);
                if (result.isSuccess()) {
                    mBanklist = result.getList();
                    boolean alipayOK = false;
                    for (BankData item : mBanklist) {
                        if (item.getType() == 3) {
                            alipayOK = true;
                            break;
                        }
                    }
                    return;
                } else
                    onHttpError(result);
            }
        });
    }

    private void showBankAlert() {
        View view = getLayoutInflater().inflate(R.layout.alert_picklistconfirm, null);
        TextView msgText = (TextView) view.findViewById(R.id.msg);
        msgText.setText("请先绑定银行卡");
        TextView textText = (TextView) view.findViewById(R.id.text);
        textText.setVisibility(View.GONE);

        final AlertDialog alert = new AlertDialog.Builder(this).create();

        View.OnClickListener bankListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v.getId() == R.id.btn_enter) {
                    HzmApplication.getInstance().popActivity();
                    Intent intent = new Intent(getApplicationContext(), BindBankDetailActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);

                    alert.dismiss();
                } else {
                    alert.dismiss();
                }
            }
        };

        Button enterBtn = (Button) view.findViewById(R.id.btn_enter);
        enterBtn.setText("马上绑定");
        enterBtn.setOnClickListener(bankListener);
        Button cancelBtn = (Button) view.findViewById(R.id.btn_cancel);
        cancelBtn.setVisibility(View.GONE);

        alert.setView(view, 0, 0, 0, 0);
        alert.show();
    }

    private void showBuyerAlert() {
        View view = getLayoutInflater().inflate(R.layout.alert_picklistconfirm, null);
        TextView msgText = (TextView) view.findViewById(R.id.msg);
        msgText.setText("请先绑定买号");
        TextView textText = (TextView) view.findViewById(R.id.text);
        textText.setVisibility(View.GONE);

        final AlertDialog alert = new AlertDialog.Builder(this).create();

        View.OnClickListener bankListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v.getId() == R.id.btn_enter) {
                    HzmApplication.getInstance().popActivity();
                    Intent intent = new Intent(getApplicationContext(), BindBuyerActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra("plat", mPlat);
                    startActivity(intent);

                    alert.dismiss();
                } else {
                    alert.dismiss();
                }
            }
        };

        Button enterBtn = (Button) view.findViewById(R.id.btn_enter);
        enterBtn.setText("马上绑定");
        enterBtn.setOnClickListener(bankListener);
        Button cancelBtn = (Button) view.findViewById(R.id.btn_cancel);
        cancelBtn.setVisibility(View.GONE);

        alert.setView(view, 0, 0, 0, 0);
        if (this != null)
            alert.show();
    }


    /**
     * 显示确认接任务的alert
     *
     * @param fbuyerid 接单使用的买号
     * @param view     被点击的按钮，弹框关闭前禁用
     */
    private void pickTask(final String fbuyerid, final View view) {
        view.setEnabled(false);

        View textEntryView = getLayoutInflater().inflate(R.layout.alert_picklistconfirm, null);
        final AlertDialog pickTaskAlert = new AlertDialog.Builder(this).create();

        TextView msgText = (TextView) textEntryView.findViewById(R.id.msg);
        msgText.setText(Html.fromHtml(String.format("确认使用 <font color='#FF7E1C'>%s</font> 接任务吗？", fbuyerid)));

        TextView textText = (TextView) textEntryView.findViewById(R.id.text);
        textText.setVisibility(View.VISIBLE);
        if (TaskDataUtil.isFlowTask(mTasktype)) {
            textText.setText("接单后1小时内必须完成任务操作，否则将扣除0.2金，如果15分钟内取消不扣金。");
        } else {
            textText.setText("接单后2小时内必须完成任务操作，否则将扣除1金，如果15分钟内取消不扣金。");
        }

        // 点击提示框以外无法取消
        pickTaskAlert.setCanceledOnTouchOutside(false);
        // 按下手机回退键无法取消
        pickTaskAlert.setCancelable(false);

        View.OnClickListener listener = new View.OnClickListener() {
            public void onClick(View v) {
                view.setEnabled(true);
                if (v.getId() == R.id.btn_enter) {
                    pickTaskAlert.dismiss();
                    pickTask0(fbuyerid);
                    try {
                        MobileInfoUtil.getMobileInfo(getApplicationContext(),getWindowManager());
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                } else {
                    pickTaskAlert.dismiss();
                }
            }

        };

        Button enterBtn = (Button) textEntryView.findViewById(R.id.btn_enter);
        enterBtn.setOnClickListener(listener);
        Button cancelBtn = (Button) textEntryView.findViewById(R.id.btn_cancel);
        cancelBtn.setOnClickListener(listener);

        pickTaskAlert.setView(textEntryView, 0, 0, 0, 0);
        pickTaskAlert.show();
    }

    private void pickTask0(String fbuyerid) {
        OkHttpNetManager.getInstance().requestPicktask(mTask.getId(), mTask.getOid(), fbuyerid, new StringCallback() {
            @Override
            public void onError(Call call, Exception error) {
                onHeepException(error);
            }

            @Override
            public void onResponse(String response) {
                PickTaskResult pickTaskResult = null;
                try {
                    pickTaskResult = JSON.parseObject(response, PickTaskResult.class);
                } catch (JSONException e) {
                    Util.displayToastShort(getApplicationContext(), "请重试");
                    return;
                }
                if (pickTaskResult.isSuccess()) {
                    Intent intent = TaskDataUtil.getTaskTaoIntent(
                            getApplicationContext(),
                            mTask.getTask_type(),
                            pickTaskResult.getId(),
                            mTask.getIs_limit_back());
                    startActivity(intent);
                    finish();
                }else if(pickTaskResult.isfreeze()){
                    Util.displayToastShort(getApplicationContext(), pickTaskResult.getMsg());
                    HzmApplication.getInstance().popActivity();
                    Intent intent = new Intent(getApplicationContext(), BindUserActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                    finish();
                }else {
                    onHttpError(pickTaskResult);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);

        if (v.getId() == R.id.goToBindBuyer) {
            HzmApplication.getInstance().popActivity();
            Intent intent = new Intent(getApplicationContext(), BindBuyerActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("plat", mPlat);
            startActivity(intent);
        }
    }

    public int addPickBtn(BuyerData data) {
        int count = 0;
        //状态为3的买号不显示
        if (data.getStatus() != 3) {
            View view = mLayoutInflater.inflate(R.layout.pickbtn_picktaskdetail, null);
            Button btn5 = (Button) view.findViewById(R.id.btn_picktask5);
            btn5.setTag(data);
            btn5.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View clicked) {
                    BuyerData data = (BuyerData) clicked.getTag();
                    String fbuyerid = data.getTbuser();
                    pickTask(fbuyerid, clicked);
                }
            });
            String failString = data.getTbuser() + " ( " + data.getPickStatusString() + " )";

            if (!TaskDataUtil.isFlowTask(mTasktype)) {
                //显示买号的月、周、日单量数据
                String detailString = TaskDataUtil.getDetailNumString(
                        data.getMouthnum(),
                        data.getWeeknum(),
                        data.getDaynum());

                String mainString = String.format("%s %s", data.getTbuser(), detailString);
                if (data.getStatus() == 1) {
                    if (data.getGetstatus() == 0) {
                        btn5.setText(mainString);
                    } else {
                        btn5.setText(data.getTbuser() + "(该店铺近期已接过)");
                        btn5.setClickable(false);
                    }
                } else {
                    btn5.setText(failString);
                    btn5.setClickable(false);
                }

                //任一单量不大于0或买号当前不可接单时置灰
                if (data.getDaynum() <= 0 || data.getMouthnum() <= 0 || data.getWeeknum() <= 0
                        || data.getStatus() != 1 || data.getGetstatus() != 0) {
                    btn5.setTextColor(getResources().getColor(R.color.gray_pressed));
                    btn5.setClickable(false);
                } else {
                    //否则设置为可以接单
                    btn5.setEnabled(true);
                    btn5.setTextColor(getResources().getColor(R.color.textcolor_button_normal));
                    count++;
                }
            } else {
                //流量任务只显示买号
                String neededStr = data.getTbuser();

                //根据不同情况来显示不同的内容
                if (data.getStatus() != 3) {
                    if (data.getGetstatus() == 0) {
                        btn5.setText(neededStr);
                        btn5.setEnabled(true);
                        btn5.setTextColor(getResources().getColor(R.color.textcolor_button_normal));
                        count++;
                    } else {
                        btn5.setText(data.getTbuser() + "(该店铺近期已接过)");
                        btn5.setEnabled(false);
                        btn5.setTextColor(getResources().getColor(R.color.gray_pressed));
                    }
                } else {
                    btn5.setText(failString);
                    btn5.setEnabled(false);
                    btn5.setTextColor(getResources().getColor(R.color.gray_pressed));
                }
            }

            mAllLayout.addView(view);
        }

        return count;
    }
}
