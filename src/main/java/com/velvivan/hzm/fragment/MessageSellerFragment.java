/*
 * Shows the list of users the current account has conversations with and opens a conversation
 * screen when one of them is tapped. onCreateView inflates the layout, registers click and
 * pull-to-refresh listeners on the list, then calls onRefresh directly for the first load. Each
 * later pull runs the same onRefresh. Each refresh calls getCountInfo on the application instance,
 * then fetches the user list and hands it to the adapter field. Item clicks read from that same
 * adapter, so a click indexes into whatever list the last successful response set.
 */
package com.velvivan.hzm.fragment;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.velvivan.hzm.HzmApplication;
import com.velvivan.hzm.R;
import com.velvivan.hzm.activity.MessageDetailActivity;
import com.velvivan.hzm.adapter.MyMessageListAdapter;
import com.velvivan.hzm.data.ConnectedUserData;
import com.velvivan.hzm.data.ConnectedUserResult;
import com.velvivan.hzm.databinding.FragmentMessageSellerBinding;
import com.velvivan.hzm.network.OkHttpNetManager;
import com.velvivan.hzm.utils.Util;
import com.velvivan.hzm.widgets.myswiperefreshlayout.MySwipeRefreshLayout;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

import okhttp3.Call;

/**
 * 商家消息
 */
public class MessageSellerFragment extends BaseSupportFragment implements MySwipeRefreshLayout.OnRefreshListener,
        AdapterView.OnItemClickListener {

    /**
     * Set in onCreateView and read by the network callbacks, which run after the view exists.
     */
    FragmentMessageSellerBinding binding;
    MyMessageListAdapter mAdapter;

    /**
     * Creates the fragment without setting an argument bundle.
     */
    public static MessageSellerFragment newInstance() {
        MessageSellerFragment messageSellerFragment = new MessageSellerFragment();
        return messageSellerFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        binding = DataBindingUtil
                .inflate(inflater, R.layout.fragment_message_seller, container, false);
        // These four colour resources are passed through the custom list widget to its refresh
        // indicator.
        binding.lvMessagelist.setRefreshingColor(
                android.R.color.holo_blue_bright,
                android.R.color.holo_green_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_red_light);

        // The adapter is created here but attached to the list only when a response succeeds, so
        // until then the list has no adapter.
        mAdapter = new MyMessageListAdapter(getActivity());

        // Listeners are registered before the first onRefresh call, so a pull during the initial
        // load is already handled.
        initButtonListener();
        // 获取数据
        onRefresh();
        return binding.getRoot();
    }

    @Override
    protected void initButtonListener() {
        super.initButtonListener();
        // 点击监听
        binding.lvMessagelist.setOnItemClickListener(this);
        //下拉刷新
        binding.lvMessagelist.setRefreshListener(this);
    }

    /**
     * 下拉刷新
     */
    @Override
    public void onRefresh() {

        // 重新获取数量
        HzmApplication.getInstance().getCountInfo();


        // A body that fastjson cannot parse becomes null and is treated like a missing result,
        // which shows a retry toast. A parsed result that reports failure goes to onHttpError.
        // After all three outcomes the spinner is stopped below.
        OkHttpNetManager.getInstance().requestConnectedUserList(
                new StringCallback() {
                    @Override
                    public void onResponse(String response) {
                        ConnectedUserResult result;
                        try {
                            result = JSON.parseObject(response, ConnectedUserResult.class);
                        }catch (JSONException e){
                            result = null;
                        }
                        if (result == null) {
                            Util.displayToastShort(getActivity(), "请重试");
                        } else if (result.isSuccess()) {
                            List<ConnectedUserData> list = result.getUserlist();
                            // The response can arrive after the fragment has left its activity,
                            // and a null getActivity() is the check that skips touching the list.
                            if(getActivity() != null) {
                                // Re-attaches the same adapter instance on every successful
                                // refresh, then replaces its data with the new list.
                                binding.lvMessagelist.setAdapter(mAdapter);
                                mAdapter.setData(list);
                            }
                        } else {
                            onHttpError(result);
                        }
                        // 关闭刷新球
                        if(getActivity() != null) {
                            // This runs after the branches above, so the spinner also stops after
                            // the toast or the onHttpError path.
                            binding.lvMessagelist.getSwipeToRefresh().setRefreshing(false);
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e) {
                        // Network failure path, where the spinner must be stopped too, or it would
                        // keep spinning.
                        onHeepException(e);
                        // 关闭刷新球
                        if(getActivity() != null) {
                            binding.lvMessagelist.getSwipeToRefresh().setRefreshing(false);
                        }
                    }
                });

    }

    /**
     * 点击跳到对话
     */
    @Override
    public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
        // arg2 is the clicked position, and the adapter's item at that position is cast to
        // ConnectedUserData.
        ConnectedUserData data = (ConnectedUserData) mAdapter.getItem(arg2);

        //open detail view
        Intent intent = new Intent(getActivity().getApplicationContext(), MessageDetailActivity.class);

        // The four extras carry the selected entry's id, bid, s_userid and r_userid to
        // MessageDetailActivity under these exact keys.
        intent.putExtra("talkid", data.getId());
        intent.putExtra("bid", data.getBid());
        intent.putExtra("s_userid", data.getS_userid());
        intent.putExtra("r_userid", data.getR_userid());
        startActivity(intent);
    }
}
