/*
 * Shows a paged list of system messages with pull-to-refresh and load-more. onRefresh resets
 * paging to page 1, replaces the adapter contents and stores the first message's id in account
 * data under "message_sys_last_id". onMoreAsked requests page mPageIndex+1 and appends the items
 * it gets. mPageIndex, mPageSize and mListCount are inherited fields shared by both paths.
 * mPageIndex advances only when a load-more succeeds. Load-more is switched on only when a page
 * comes back with exactly mPageSize items, and is removed otherwise. initView must run before the
 * first onRefresh, because the callbacks use the adapter and listener setup it performs.
 */
package com.velvivan.hzm.fragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSON;
import com.velvivan.hzm.HzmApplication;
import com.velvivan.hzm.R;
import com.velvivan.hzm.adapter.SysMessageAdapter;
import com.velvivan.hzm.data.SysMessageData;
import com.velvivan.hzm.data.SysMessageResult;
import com.velvivan.hzm.databinding.FragmentMessageSysBinding;
import com.velvivan.hzm.network.OkHttpNetManager;
import com.velvivan.hzm.widgets.myswiperefreshlayout.MySwipeRefreshLayout;
import com.quentindommerc.superlistview.OnMoreListener;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

import okhttp3.Call;

public class MessageSysFragment extends BaseSupportFragment implements MySwipeRefreshLayout.OnRefreshListener,
        OnMoreListener{
    FragmentMessageSysBinding binding;
    /**
     * Created once in initView and attached to the list at once. A refresh clears and refills it,
     * and a load-more adds to it item by item.
     */
    SysMessageAdapter adapter;

    public static MessageSysFragment newInstance() {
        MessageSysFragment messageSellerFragment = new MessageSysFragment();
        return messageSellerFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding  = DataBindingUtil
                .inflate(inflater, R.layout.fragment_message_sys, container, false);

        initView();
        onRefresh();
        return binding.getRoot();
    }

    private void initView() {
        // Four colour resources for the list's refresh indicator.
        binding.listview.setRefreshingColor(
                android.R.color.holo_orange_light,
                android.R.color.holo_blue_light,
                android.R.color.holo_green_light,
                android.R.color.holo_red_light);

        // context is an inherited field. The adapter is attached before any data arrives, so the
        // list is empty until the first response.
        adapter = new SysMessageAdapter(context);
        binding.listview.setAdapter(adapter);
        // Only the refresh listener is set here. The more listener is attached later, and only
        // after a full page arrives.
        binding.listview.setRefreshListener(this);
    }

    @Override
    public void onRefresh() {
        // Restarting at page 1 means the next load-more asks for page 2.
        mPageIndex = 1;
        mListCount = 0;

        // 获取消息数量
        HzmApplication.getInstance().getCountInfo();

        // Inside the anonymous callback, `this` would be the callback itself, so the fragment is
        // captured here to be passed as the more listener.
        MessageSysFragment fragment = this;
        OkHttpNetManager.getInstance().requestSysMessage(
                mPageIndex, mPageSize, new StringCallback() {
                    @Override
                    public void onResponse(String response) {
                        Log.i("message", response);
                        // The progress indicator is hidden before parsing, so it is also hidden
                        // when parsing throws and the method returns early.
                        binding.listview.hideProgress();
                        SysMessageResult result;

                        // Any parse exception drops the response with no message and no change to
                        // the list.
                        try {
                             result = JSON.parseObject(response, SysMessageResult.class);
                        }catch (Exception e){
                            return;
                        }

                        if (result.isSuccess()) {
                            // The adapter is cleared before the list is checked, so a successful
                            // response without a list leaves the view empty.
                            adapter.clearData();
                            if(result.getList() != null) {
                                final List<SysMessageData> list = result.getList();
                                adapter.setData(list);
                                // 将message_sys_last_id设为第一条
                                if(list.size() > 0) {
                                    // The account-data write is posted to a Handler on the current
                                    // thread's looper, so it runs after this callback returns.
                                    new Handler().post(new Runnable() {
                                        @Override
                                        public void run() {
                                            // Element 0 of the refreshed first page is stored as a
                                            // string under this key.
                                            HzmApplication.getInstance().setAccountData("message_sys_last_id", String.valueOf(list.get(0).getId()));
                                        }
                                    });
                                }

                                // For example, with mPageSize 20, a page of 20 keeps the fragment
                                // as more listener. A page of 13 means there is no further page,
                                // so the footer is hidden and the listener is set to null.
                                if(list.size() == mPageSize) {
                                    binding.listview.setupMoreListener(fragment, 2);
                                }else{
                                    binding.listview.hideMoreProgress();
                                    binding.listview.setupMoreListener(null, 2);
                                }
                            }else{
                                binding.listview.hideMoreProgress();
                                binding.listview.setupMoreListener(null, 2);
                            }
                        } else {
                            // On a reported failure the adapter was not cleared, so the old items
                            // stay visible.
                            onHttpError(result);
                        }
                    }
                    @Override
                    public void onError(Call call, Exception e) {
                        binding.listview.hideProgress();
                        onHeepException(e);
                    }
                });
    }

    /**
     * Requests the page after mPageIndex without changing the index yet, so a failed request asks
     * for the same page again next time.
     */
    @Override
    public void onMoreAsked(int numberOfItems, int numberBeforeMore, int currentItemPos) {

        MessageSysFragment fragment = this;
        OkHttpNetManager.getInstance().requestSysMessage(
                mPageIndex+1, mPageSize, new StringCallback() {
                    @Override
                    public void onResponse(String response) {
                        // The footer spinner is hidden first, so it also stops when the response
                        // cannot be parsed.
                        binding.listview.hideMoreProgress();

                        SysMessageResult result;

                        try {
                            result = JSON.parseObject(response, SysMessageResult.class);
                        }catch (Exception e){
                            return;
                        }

                        if (result.isSuccess()) {
                            // For example, after a refresh mPageIndex is 1. The first load-more
                            // asks for page 2, and its success sets the index to 2, so the next
                            // request asks for page 3.
                            mPageIndex++;
                            if(result.getList() != null) {
                                List<SysMessageData> list = result.getList();

                                // Each item is passed to the adapter's echoData one at a time, in
                                // the order the server returned them.
                                for (int i = 0; i < list.size(); i++) {
                                    SysMessageData data = list.get(i);
                                    adapter.echoData(data);
                                }
                                // Same full-page rule as onRefresh: only a page of exactly
                                // mPageSize items keeps load-more active.
                                if(list.size() == mPageSize) {
                                    binding.listview.setupMoreListener(fragment, 2);
                                }else{
                                    binding.listview.hideMoreProgress();
                                    binding.listview.setupMoreListener(null, 2);
                                }
                            }else{
                                binding.listview.hideMoreProgress();
                                binding.listview.setupMoreListener(null, 2);
                            }
                        } else {
                            // mPageIndex was not advanced on this path, so the next load-more
                            // repeats the same page.
                            onHttpError(result);
                        }
                    }
                    @Override
                    public void onError(Call call, Exception e) {
                        // The footer spinner is also stopped when the request fails.
                        binding.listview.hideMoreProgress();
                        onHeepException(e);
                    }
                });


    }
}
