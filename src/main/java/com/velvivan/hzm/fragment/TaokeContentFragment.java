/*
 * Shows one category of goods in a two-column grid with load-more paging. The category is the
 * "index" integer from the argument bundle, or 0 when there is none. getGoodsList reloads page 1
 * and replaces the adapter data, and getGoodsListMore fetches the page held in pageIndex and
 * appends it. pageIndex is the paging cursor shared by both and advances only after a page of 20
 * or more items arrives. Tapping an item passes its coupon URL and goods URL to
 * TaokeHelper.jumpToTB. refreshOver reports the end of each reload to the host activity's
 * taokeFragment.
 */
package com.velvivan.hzm.fragment;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.baichuan.android.trade.callback.AlibcTradeCallback;
import com.alibaba.baichuan.trade.biz.context.AlibcTradeResult;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.velvivan.hzm.R;
import com.velvivan.hzm.activity.MainActivityNew;
import com.velvivan.hzm.adapter.TaokeContentAdapter;
import com.velvivan.hzm.data.TaoGoodsData;
import com.velvivan.hzm.data.TaoGoodsResult;
import com.velvivan.hzm.databinding.FragmentTaokeContentBinding;
import com.velvivan.hzm.network.OkHttpNetManager;
import com.velvivan.hzm.utils.TaokeHelper;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

import okhttp3.Call;

public class TaokeContentFragment extends BaseSupportFragment {
    FragmentTaokeContentBinding binding;
    TaokeContentAdapter adapter;
    /**
     * Next page that getGoodsListMore will request. It is reset to 1 by getGoodsList and
     * incremented after each full page.
     */
    int pageIndex = 1; // 页码，从1开始
    /**
     * Stays 0 when the fragment has no argument bundle.
     */
    private int index; // 对应的分类

    public static TaokeContentFragment newInstance() {
        TaokeContentFragment taokecontentFragment = new TaokeContentFragment();
        return taokecontentFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            index = args.getInt("index", 0);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil
                .inflate(inflater, R.layout.fragment_taoke_content, container, false);

        initView();
        getGoodsList();
        return binding.getRoot();
    }

    private void initView() {
        // GridLayoutManager extends LinearLayoutManager, so it fits the declared type. It lays the
        // items out in two columns.
        LinearLayoutManager layoutManager = new GridLayoutManager(getActivity(), 2);
        binding.idStickynavlayoutInnerscrollview.setLayoutManager(layoutManager);

        adapter = new TaokeContentAdapter();
        // The listener is bound to the RecyclerView, and each time the adapter asks for more it
        // runs getGoodsListMore.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                getGoodsListMore();
            }
        }, binding.idStickynavlayoutInnerscrollview);

        binding.idStickynavlayoutInnerscrollview.setAdapter(adapter);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                // The item is read from the adapter's own data list at the clicked position.
                TaoGoodsData data = (TaoGoodsData) baseQuickAdapter.getData().get(i);

                // Both trade callbacks are empty, so the outcome of the jump is not acted on here.
                TaokeHelper.jumpToTB(getActivity(), data.getG_coupon_geturl(), data.getG_tb_url(), new AlibcTradeCallback() {
                    @Override
                    public void onTradeSuccess(AlibcTradeResult alibcTradeResult) {

                    }

                    @Override
                    public void onFailure(int i, String s) {

                    }
                });
            }
        });


        // The floating button scrolls the grid back to its first item.
        binding.layoutFloat.rlTopFloat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                binding.idStickynavlayoutInnerscrollview.scrollToPosition(0);
            }
        });

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    // 刷新
    public void getGoodsList() {
        // The cursor is reset before the request. The request itself passes a literal page 1 and a
        // page size of 20.
        pageIndex = 1;
        OkHttpNetManager.getInstance().requestTaoCategoryGoodsList(index, 1, 20, new StringCallback() {
            @Override
            public void onError(Call call, Exception e) {
                onHeepException(e);
                // refreshOver runs on both paths so the parent's refresh state always ends.
                refreshOver();
            }


            @Override
            public void onResponse(String response) {
                // Called before parsing, so a body that fails to parse or parses to null still
                // ends the refresh.
                refreshOver();
                TaoGoodsResult result;
                try {
                    result = JSON.parseObject(response, TaoGoodsResult.class);
                } catch (JSONException e) {
                    return;
                }
                if (result == null) {
                    return;
                }
                if (result.isSuccess()) {
                    List<TaoGoodsData> list = result.getList();
                    if (list != null) {
                        adapter.setNewData(list);
                        // For example, with 20 items pageIndex goes from 1 to 2, so the next
                        // load-more asks for page 2. With 12 items loadMoreEnd is called and
                        // pageIndex stays 1.
                        if (list.size() >= 20) {
                            adapter.setEnableLoadMore(true);
                            pageIndex++;
                        } else {
                            adapter.loadMoreEnd();
                        }
                    }
                } else {
                    onHttpError(result);
                }

            }
        });
    }

    /**
     * Casts context to MainActivityNew and its taokeFragment to TaokeFragment. Any exception from
     * a different host or a null field is caught and only printed.
     */
    public void refreshOver(){
        try {
            ((TaokeFragment) ((MainActivityNew) context).taokeFragment).refreshOverCallback();
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    // 更多
    public void getGoodsListMore() {
        // pageIndex is passed as is, not +1, because after a full page it already names the next
        // page.
        OkHttpNetManager.getInstance().requestTaoCategoryGoodsList(index, pageIndex, 20, new StringCallback() {
            @Override
            public void onError(Call call, Exception e) {
                // loadMoreComplete runs on both paths, so the footer leaves its loading state.
                adapter.loadMoreComplete();
                onHeepException(e);
            }

            @Override
            public void onResponse(String response) {
                adapter.loadMoreComplete();
                TaoGoodsResult result;
                try {
                    result = JSON.parseObject(response, TaoGoodsResult.class);
                } catch (JSONException e) {
                    return;
                }
                if (result == null) {
                    return;
                }
                if (result.isSuccess()) {
                    List<TaoGoodsData> list = result.getList();
                    if (list != null) {
                        // Appends to the existing items instead of replacing them.
                        adapter.addData(list);
                        if (list.size() >= 20) {
                            adapter.setEnableLoadMore(true);
                            pageIndex++;
                        } else {
                            adapter.loadMoreEnd();
                        }
                    }
                } else {
                    // pageIndex is unchanged on failure, so the next load-more asks for the same
                    // page.
                    onHttpError(result);
                }
            }
        });
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);
    }

}
