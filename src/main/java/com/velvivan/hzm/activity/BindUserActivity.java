/*
 * Shows the account-binding screen. It loads the user profile, bank list and buyer list in three
 * parallel requests, keeps the results in an AccountViewModel bound to the layout, and opens a
 * separate binding screen when a row is tapped. onResume and the swipe gesture both go through
 * onRefresh, which clears three completion flags and then fires the requests. Each callback, on
 * success or failure, sets its own flag and stops the spinner once ViewUtil.isMultiRefreshAllOver
 * accepts all three. Row taps use the user data from the last successful profile request, and bank
 * and buyer binding also require an istatus of 3.
 */
package com.velvivan.hzm.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.velvivan.hzm.HzmApplication;
import com.velvivan.hzm.R;
import com.velvivan.hzm.data.BankData;
import com.velvivan.hzm.data.BanklistResult;
import com.velvivan.hzm.data.BuyerlistResult;
import com.velvivan.hzm.data.LoginResult;
import com.velvivan.hzm.data.UserData;
import com.velvivan.hzm.databinding.ActivityBindUserBinding;
import com.velvivan.hzm.network.OkHttpNetManager;
import com.velvivan.hzm.utils.Util;
import com.velvivan.hzm.utils.ViewUtil;
import com.velvivan.hzm.viewmodel.AccountViewModel;
import com.velvivan.hzm.widgets.myswiperefreshlayout.MySwipeRefreshLayout;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.Iterator;
import java.util.List;

import okhttp3.Call;

public class BindUserActivity extends BaseActivity implements
        MySwipeRefreshLayout.OnRefreshListener {

    /**
     * Generated binding for activity_bind_user; its view model is set once in onCreate and the
     * header, swipe container and clickable rows are all reached through it.
     */
    ActivityBindUserBinding binding;
    AccountViewModel accountViewModel;

    /**
     * Each flag is cleared in onRefresh and set by the matching request's callback on both success
     * and failure, so a failed request still counts as finished for the spinner check.
     */
    private boolean flagUserDataRefreshOver;
    private boolean flagBankDataRefreshOver;
    private boolean flagBuyerDataRefreshOver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_bind_user);

        // A new view model is created for each activity instance; the layout reads user, bank and
        // buyer data from it, and onClick reads the same object back.
        accountViewModel = new AccountViewModel();
        binding.setViewModel(accountViewModel);
        binding.layoutHeader.tvTitle.setText("账户绑定");
        initSwipeRefreshLayout(binding.swipeContainer);
        initButtonListener();
    }

    @Override
    public void initButtonListener() {
        super.initButtonListener();
        binding.layoutHeader.btnBack.setOnClickListener(this);
        // Swipe-down calls onRefresh on this activity, the same entry point onResume uses.
        binding.swipeContainer.setOnRefreshListener(this);
        binding.layoutIdcard.setOnClickListener(this);
        binding.layoutBindBank.setOnClickListener(this);
        binding.layoutQq.setOnClickListener(this);
        binding.layoutTb.setOnClickListener(this);
        binding.layoutMls.setOnClickListener(this);
        binding.layoutJd.setOnClickListener(this);
        binding.layoutMgj.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);

        // Null until getUserInfo has stored a successful result; in that case none of the row
        // branches below run and the tap only reaches super.onClick.
        final UserData userData = accountViewModel.getUserData();

        if (userData != null) {
            if (v.getId() == R.id.layout_idcard) {
                goBindIDCardActivity(userData);
            } else if (v.getId() == R.id.layout_bind_bank) {
                goBindBankActivity(userData, accountViewModel.getBankData());
            } else if (v.getId() == R.id.layout_qq) {
                goBindQQActivity(userData);
            } else if (v.getId() == R.id.layout_tb) {
                // The four buyer rows share one screen and differ only in the plat code passed, 1
                // to 4 in this order.
                goBindBuyerActivity(userData, 1);
            } else if (v.getId() == R.id.layout_mls) {
                goBindBuyerActivity(userData, 2);
            } else if (v.getId() == R.id.layout_jd) {
                goBindBuyerActivity(userData, 3);
            } else if (v.getId() == R.id.layout_mgj) {
                goBindBuyerActivity(userData, 4);
            }
        }

    }

    /**
     * 绑定买手
     *
     * @param userData
     * @param plat      1-淘宝；2-美丽说；3-京东；4-蘑菇街
     */
    private void goBindBuyerActivity(UserData userData, int plat) {
        // Any status other than 3 shows a toast and opens nothing; only status 3 lets buyer
        // binding go ahead.
        if (userData.getIstatus() != 3) {
            Util.displayToastShort(getApplicationContext(), "身份证信息审核通过才能绑定");
        } else {
            Intent intent = new Intent(getApplicationContext(), BindBuyerActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("plat", plat);
            startActivity(intent);
        }
    }

    private void goBindBankActivity(UserData userData, BankData bankData) {
        // Same status-3 gate as buyer binding, checked before the bank data is looked at.
        if (userData.getIstatus() != 3) {
            Util.displayToastShort(getApplicationContext(), "身份证信息审核通过才能绑定银行卡");
        } else {
            Intent intent = new Intent(getApplicationContext(), BindBankDetailActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // Null means the last bank request found no type-3 entry, so the detail screen is told
            // it starts new; otherwise it also receives the stored entry as an extra.
            if (bankData == null) {
                intent.putExtra("isfromnew", true);
            } else {
                intent.putExtra("isfromnew", false);
                intent.putExtra("bankdata", bankData);
            }
            startActivity(intent);
        }
    }

    private void goBindIDCardActivity(UserData userData) {
        // Unlike the bank and buyer screens this one opens whatever the status is, passing the
        // current status, name and picture along as extras.
        Intent intent = new Intent(getApplicationContext(), BindIDCardActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("idCardStatus", userData.getIstatus());
        intent.putExtra("idCardName", userData.getCname());
        intent.putExtra("idCardPic", userData.getIdcardpic());
        startActivity(intent);
    }

    private void goBindQQActivity(UserData userData) {
        // TextUtils.isEmpty treats null and "" alike, so either one leads to first-time binding,
        // while any non-empty QQ sends the old value to the change screen.
        if (!TextUtils.isEmpty(userData.getQq())) {
            //重新绑定QQ号
            Intent intent = new Intent(getApplicationContext(), ChangeQQActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("oldQQ", userData.getQq());
            startActivity(intent);
        } else {
            //绑定QQ号
            Intent intent = new Intent(getApplicationContext(), BindQQActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Reloads all three data sets every time the activity resumes, including when returning
        // from one of the binding screens opened above.
        onRefresh();
    }

    private void getUserInfo() {
        OkHttpNetManager.getInstance().requestUserInfo(new StringCallback() {

            @Override
            public void onResponse(String response) {
                // The flag is set and the spinner checked before the response is parsed, so this
                // request counts as finished whatever the parse result is.
                flagUserDataRefreshOver = true;
                if (ViewUtil.isMultiRefreshAllOver(flagUserDataRefreshOver,
                        flagBankDataRefreshOver, flagBuyerDataRefreshOver)) {
                    binding.swipeContainer.setRefreshing(false);
                }
                LoginResult result = JSON.parseObject(response, LoginResult.class);
                if (result.isSuccess()) {
                    UserData userData = result.getUser();
                    accountViewModel.setUserData(userData);

                    // Besides the view model, the user level is saved in application-wide account
                    // data as a string under key_level; a level of 2 is stored as "2".
                    HzmApplication.getInstance().setAccountData(
                            "key_level", String.valueOf(userData.getUlevel()));

                } else {
                    onHttpError(result);
                }
            }

            @Override
            public void onError(Call call, Exception e) {
                // A network failure marks this request finished exactly like a response does, then
                // hands the exception to the shared handler.
                flagUserDataRefreshOver = true;
                if (ViewUtil.isMultiRefreshAllOver(flagUserDataRefreshOver,
                        flagBankDataRefreshOver, flagBuyerDataRefreshOver)) {
                    binding.swipeContainer.setRefreshing(false);
                }
                onHeepException(e);
            }
        });
    }

    /**
     * 获取绑定的银行信息
     */
    public void getBindPayInfo() {
        OkHttpNetManager.getInstance().requestBanklist(new StringCallback() {

            @Override
            public void onResponse(String response) {
                flagBankDataRefreshOver = true;
                if (ViewUtil.isMultiRefreshAllOver(flagUserDataRefreshOver,
                        flagBankDataRefreshOver, flagBuyerDataRefreshOver)) {
                    binding.swipeContainer.setRefreshing(false);
                }
                BanklistResult result = JSON.parseObject(response, BanklistResult.class);
                if (result.isSuccess()) {
                    List<BankData> list = result.getList();
                    // Cleared before scanning so an entry from an earlier refresh does not survive
                    // a new list that lacks a type-3 entry.
                    accountViewModel.setBankData(null);
                    if (result.getList() != null && list.size() > 0) {
                        // If several entries have type 3, the last one wins. If there are none, or
                        // the list is null or empty, the view model holds no bank data.
                        Iterator<BankData> it = list.iterator();
                        while (it.hasNext()) {
                            BankData bankData = it.next();
                            if (bankData.getType() == 3) {
                                accountViewModel.setBankData(bankData);
                            }
                        }
                    }
                } else {
                    onHttpError(result);
                }
            }

            @Override
            public void onError(Call call, Exception e) {
                // Same failure path as the profile request; the previous bank data in the view
                // model is left as it was.
                flagBankDataRefreshOver = true;
                if (ViewUtil.isMultiRefreshAllOver(flagUserDataRefreshOver,
                        flagBankDataRefreshOver, flagBuyerDataRefreshOver)) {
                    binding.swipeContainer.setRefreshing(false);
                }
                onHeepException(e);
            }
        });
    }

    /**
     * 获取绑定的买手信息
     */
    public void getBuyerInfo() {
        OkHttpNetManager.getInstance().requestBuyerlist(-1, 0, new StringCallback() {

            @Override
            public void onResponse(String response) {
                flagBuyerDataRefreshOver = true;
                if (ViewUtil.isMultiRefreshAllOver(flagUserDataRefreshOver,
                        flagBankDataRefreshOver, flagBuyerDataRefreshOver)) {
                    binding.swipeContainer.setRefreshing(false);
                }
                BuyerlistResult result = JSON.parseObject(response, BuyerlistResult.class);
                if (result.isSuccess()) {
                    // The returned list replaces the view model's buyer list as is, with no
                    // filtering.
                    accountViewModel.setBuyerList(result.getList());
                } else {
                    onHttpError(result);
                }
            }

            @Override
            public void onError(Call call, Exception e) {
                // Same failure path as the other requests; the previous buyer list stays in the
                // view model.
                flagBuyerDataRefreshOver = true;
                if (ViewUtil.isMultiRefreshAllOver(flagUserDataRefreshOver,
                        flagBankDataRefreshOver, flagBuyerDataRefreshOver)) {
                    binding.swipeContainer.setRefreshing(false);
                }
                onHeepException(e);
            }
        });
    }

    @Override
    public void onRefresh() {
        // All flags are cleared before any request starts, so the first callback of this round
        // cannot see true values left over from the previous round and stop the spinner early.
        flagUserDataRefreshOver = false;
        flagBankDataRefreshOver = false;
        flagBuyerDataRefreshOver = false;

        // The three requests run asynchronously and their callbacks may arrive in any order;
        // whichever finishes last is the one that sees all three flags set.
        getBindPayInfo();
        getBuyerInfo();
        getUserInfo();
    }
}
