/*
 * Lists the novice tasks fetched from the server in a ListView with pull-to-refresh. Every
 * onResume and every pull calls getNewHandList, whose callback parses the JSON into
 * NewHandTaskResult and fills NewHandAdapter. A tap on a row either opens the binding task screen
 * or, for rows whose sign is 1, opens WebTaskActivity at the task's web address with login
 * parameters added.
 */
package com.velvivan.hzm.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.velvivan.hzm.HzmApplication;
import com.velvivan.hzm.R;
import com.velvivan.hzm.adapter.NewHandAdapter;
import com.velvivan.hzm.data.NewHandData;
import com.velvivan.hzm.data.NewHandTaskResult;
import com.velvivan.hzm.network.OkHttpNetManager;
import com.velvivan.hzm.widgets.loggerutil.L;
import com.velvivan.hzm.widgets.myswiperefreshlayout.MySwipeRefreshLayout;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

public class NoviceListActivity extends BaseActivity implements MySwipeRefreshLayout.OnRefreshListener, AdapterView.OnItemClickListener {


    MySwipeRefreshLayout mRefreshLayout;

    ListView mNewHandListView;
    NewHandAdapter mAdapter;

    List<NewHandData> mList;

    TextView mBindingDetailView;
    RelativeLayout mBindingLayout;
    TextView mShareDetailView;
    RelativeLayout mShareLayout;
    TextView mTestDetailView;
    RelativeLayout mTestLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_novice_list);

        mBackButton = (ImageButton) findViewById(R.id.btn_back);
        mBackButton.setOnClickListener(this);

        mChatButton = (ImageButton) findViewById(R.id.btn_chat);
        mChatButton.setOnClickListener(this);

        mTitleButton = (Button) findViewById(R.id.tv_title);
        mTitleButton.setText("新手任务");

        mRefreshLayout = (MySwipeRefreshLayout) findViewById(R.id.swipe_container);
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setColorScheme(android.R.color.holo_blue_bright,
                android.R.color.holo_green_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_red_light);
        mNewHandListView = (ListView)findViewById(R.id.lv_newhand);
        mNewHandListView.setOnItemClickListener(this);
        // The adapter starts empty and is attached to the list only when the first successful
        // response with a task list arrives.
        mAdapter = new NewHandAdapter(getApplicationContext());
    }


    /**
     * Both callbacks turn off the refresh spinner, so a failed request does not leave it running.
     */
    void getNewHandList() {
        OkHttpNetManager.getInstance().requestNewHandTask(new StringCallback() {
            @Override
            public void onError(Call call, Exception e) {
                onHeepException(e);
                mRefreshLayout.setRefreshing(false);
            }

            @Override
            public void onResponse(String response) {
                NewHandTaskResult result = JSON.parseObject(response, NewHandTaskResult.class);
                if (result.isSuccess()) {
                    mList = result.getTasklist();
                    // A null task list leaves the previous rows and adapter content in place.
                    if (mList != null) {
                        mAdapter.setData(mList);
                        // Setting the adapter again on each refresh makes the ListView rebuild its
                        // rows from the new data.
                        mNewHandListView.setAdapter(mAdapter);
                    }
                }
                else onHttpError(result);
                mRefreshLayout.setRefreshing(false);
            }
        });
    }
    @Override
    public void onResume() {
        super.onResume();
        // Refreshing here reloads the list every time the screen returns to the front, for example
        // after a task screen closes, and not only on first show.
        onRefresh();
    }

    @Override
    public void onRefresh() {
        getNewHandList();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id){
        NewHandData td = (NewHandData)parent.getItemAtPosition(position);
        // Task id 1001 always goes to BindingTaskActivity, whatever its sign. Its status is first
        // stored as a string account value under key_bindingstatus.
        if (td.getTaskid() == 1001) {
            HzmApplication.getInstance().setAccountData("key_bindingstatus", String.valueOf(td.getStatus()));
            Intent intent = new Intent(getApplicationContext(), BindingTaskActivity.class);
            intent.putExtra("taskid", td.getTaskid());
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }
        else if (td.getSign() == 1){
            HashMap<String, String> params = OkHttpNetManager.getInstance().getLoginParams();
            params.put("taskid", String.valueOf(td.getTaskid()));
            // logrequest builds the address from the task's base web url and the login parameters,
            // with taskid added to them.
            String url = OkHttpNetManager.getInstance().logrequest(td.getWeburl(), params);
            Intent intent = new Intent(getApplicationContext(), WebTaskActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("url", url);
            intent.putExtra("title", td.getTaskname());
            // log only the base address, the full url carries the login parameters
            L.d("msg", td.getWeburl(), new Object[0]);
            startActivity(intent);
        }
    }

}
