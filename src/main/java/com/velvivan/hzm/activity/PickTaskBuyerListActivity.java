/*
 * Lets the user choose which buyer account will take tasks of the type passed in the intent. The
 * task type picks the platform, and the platform sets the add-account button text, the list
 * request and the extra sent to BindBuyerActivity. Each onResume or pull-down reloads the
 * accounts. A tap on an accepted row opens PickTasklistActivity with the type, title, account name
 * and row position.
 */
package com.velvivan.hzm.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ListView;

import com.alibaba.fastjson.JSON;
import com.velvivan.hzm.R;
import com.velvivan.hzm.adapter.PickBuyerAdapter;
import com.velvivan.hzm.data.BuyerData;
import com.velvivan.hzm.data.BuyerlistResult;
import com.velvivan.hzm.network.OkHttpNetManager;
import com.velvivan.hzm.utils.Util;
import com.velvivan.hzm.widgets.myswiperefreshlayout.MySwipeRefreshLayout;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

/**
 * 接单发布页面 选择账号列表
 */
public class PickTaskBuyerListActivity extends BaseActivity implements MySwipeRefreshLayout.OnRefreshListener, AdapterView.OnItemClickListener{


    PickBuyerAdapter mAdapter;

    ListView mListView;

    Button mAddButton;

    int mTask_type;
    /**
     * Set once in onCreate from mTask_type, and only ever 1 or 2.
     */
    int plat;//1 淘宝 2 美丽说

    MySwipeRefreshLayout rflayout;

    String title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pick_task_buyer_list);

        mBackButton = (ImageButton) findViewById(R.id.btn_back);
        mBackButton.setOnClickListener(this);

        mChatButton = (ImageButton) findViewById(R.id.btn_chat);
        mChatButton.setOnClickListener(this);

        mTitleButton = (Button) findViewById(R.id.tv_title);
        mTitleButton.setText("选择接单账号");

        rflayout = (MySwipeRefreshLayout) findViewById(R.id.swipe_container);
        rflayout.setOnRefreshListener(this);
        rflayout.setColorScheme(android.R.color.holo_blue_bright,
                android.R.color.holo_green_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_red_light);

        mAddButton = (Button)findViewById(R.id.btn_addbuyer);
        mAddButton.setOnClickListener(this);

        // Both values come from the launching intent. type defaults to 0 when absent, and 0 leads
        // to platform 1.
        mTask_type = getIntent().getExtras().getInt("type", 0);
        title = getIntent().getExtras().getString("title");

        // Task types 4 and 5 map to platform 2 and every other type maps to 1; for example, type 4
        // gives 2 and type 1 gives 1.
        plat = (mTask_type == 4 || mTask_type == 5) ? 2 : 1;

        if (plat == 1) {
            mAddButton.setText("新增或修改淘宝账号");
        }
        else {
            mAddButton.setText("新增或修改美丽说账号");
        }

        mListView = (ListView)findViewById(R.id.list);
        mListView.setOnItemClickListener(this);
        mAdapter = new PickBuyerAdapter(getApplicationContext(), mTask_type);
        mListView.setAdapter(mAdapter);

    }

    @Override
    public void onResume(){
        super.onResume();
        // Reloading here picks up accounts added or changed in BindBuyerActivity once the user
        // comes back.
        onRefresh();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        if (id == R.id.btn_addbuyer) {
            Intent intent = new Intent(getApplicationContext(), BindBuyerActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("plat", plat);
            startActivity(intent);
        }
    }



    @Override
    public void onRefresh() {
        // The second argument is 0 for every request made from this screen.
        OkHttpNetManager.getInstance().requestBuyerlist(plat, 0, new StringCallback() {
            @Override
            public void onError(Call call, Exception e) {
                rflayout.setRefreshing(false);
                onHeepException(e);
            }

            @Override
            public void onResponse(String response) {
                rflayout.setRefreshing(false);
                BuyerlistResult result = JSON.parseObject(response, BuyerlistResult.class);
                if (result.isSuccess()) {
                    // The adapter is emptied only after a successful reply, so a failed request
                    // keeps the rows already shown.
                    mAdapter.clearData();
                    // A BuyerData carrying only the platform type goes in first, so it always sits
                    // at position 0, ahead of the real accounts.
                    BuyerData tdata = new BuyerData();
                    tdata.setType(plat);
                    mAdapter.echoData(tdata);
                    if (result.getList() != null) {
                        for (int i = 0; i < result.getList().size(); i++) {
                            BuyerData d = (BuyerData) result.getList().get(i);
                            // Only accounts with status 1 are added; a reply with statuses 1, 0, 1
                            // adds the first row and then two accounts.
                            if (d.getStatus() == 1) {
                                mAdapter.echoData(d);
                            }
                        }
                    }
                }
                else onHttpError(result);
            }
        });
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id){
        // A tap on the adapter's final row is ignored.
        if (position == mAdapter.getCount() - 1) {
            return;
        }
        BuyerData data = (BuyerData) mAdapter.getItem(position);
        // Position 0, the platform-only row, is always accepted. Any other row needs status 1,
        // otherwise only a short toast is shown.
        if (position == 0 || data.getStatus() == 1) {
            Intent intent = new Intent(getApplicationContext(), PickTasklistActivity.class);
            intent.putExtra("type", mTask_type);
            intent.putExtra("title", title);
            intent.putExtra("tbuser", data.getTbuser());
            intent.putExtra("position", position);
            startActivity(intent);
        }
        else {
            Util.displayToastShort(getApplicationContext(), "该账号暂未通过审核，无法接单！");
        }
    }

}
