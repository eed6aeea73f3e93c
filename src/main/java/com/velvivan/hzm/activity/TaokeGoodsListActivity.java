/*
 * Shows a two-column grid of goods for one of several list kinds, chosen by the "type" extra, and
 * loads them 20 at a time. onCreate binds the layout, reads the title and type, wires
 * swipe-refresh and the grid, then calls getGoodsList for the first page. Pull-to-refresh repeats
 * that call, and scrolling to the end makes the adapter call getGoodsListMore. Both loaders share
 * pageIndex: a full page of 20 advances it and keeps load-more on, while a shorter page ends
 * load-more. Tapping an item hands its coupon URL and item URL to TaokeHelper.jumpToTB.
 */
package com.velvivan.hzm.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.alibaba.baichuan.android.trade.callback.AlibcTradeCallback;
import com.alibaba.baichuan.trade.biz.context.AlibcTradeResult;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.velvivan.hzm.R;
import com.velvivan.hzm.adapter.TaokeContentAdapter;
import com.velvivan.hzm.data.TaoGoodsData;
import com.velvivan.hzm.data.TaoGoodsResult;
import com.velvivan.hzm.databinding.ActivityTaoGoodsListBinding;
import com.velvivan.hzm.network.OkHttpNetManager;
import com.velvivan.hzm.utils.TaokeHelper;
import com.velvivan.hzm.widgets.myswiperefreshlayout.MySwipeRefreshLayout;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

import okhttp3.Call;

/**
 * 淘宝商品列表页
 */
public class TaokeGoodsListActivity extends BaseActivity implements MySwipeRefreshLayout.OnRefreshListener {

    ActivityTaoGoodsListBinding binding;
    TaokeContentAdapter adapter;
    /**
     * Holds the next page that getGoodsListMore asks for. getGoodsList resets it to 1 and, after a
     * full first page, leaves it at 2.
     */
    int pageIndex = 1;//页码

    /**
     * Neither request switch has a case for TYPE_DEFAULT, so an Activity started with this type
     * sends no request and the list stays empty.
     */
    public static final int TYPE_DEFAULT = 0;
    /*9块包邮*/
    public static final int TYPE_NINE_BY = 1;
    /*推荐*/
    public static final int TYPE_RECOMMEND = 2;
    /*热销榜*/
    public static final int TYPE_HOT = 3;
    /*首页banner图侧*/
    public static final int TYPE_NAVHOT = 4;

    /**
     * Replaced in onCreate by the "type" extra, which defaults to TYPE_NINE_BY; it selects both
     * the adapter's mode and the request method used.
     */
    int type = TYPE_NINE_BY;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_tao_goods_list);

        String title = getIntent().getStringExtra("title");

        binding.layoutHeader.btnBack.setOnClickListener(this);
        // A missing title extra falls back to a fixed default heading.
        binding.layoutHeader.tvTitle.setText(title == null ? "商品列表" : title);

        // Must be read before initRecyclerView runs, because the adapter is built with this type.
        type = getIntent().getIntExtra("type", TYPE_NINE_BY);

        initSwipeRefreshLayout(binding.swipeContainer);
        binding.swipeContainer.setOnRefreshListener(this);

        initRecyclerView();

        getGoodsList();
    }

    private void initRecyclerView() {

        // GridLayoutManager extends LinearLayoutManager, so the declared type accepts it; items
        // are laid out in two columns.
        LinearLayoutManager mLayoutManager = new GridLayoutManager(this, 2);
        binding.recyclerview.setLayoutManager(mLayoutManager);

        adapter = new TaokeContentAdapter(type);
        // Passing the RecyclerView lets the adapter fire onLoadMoreRequested when the user scrolls
        // to the end while load-more is enabled.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                getGoodsListMore();
            }
        }, binding.recyclerview);
        binding.recyclerview.setAdapter(adapter);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // The position indexes the adapter's own list, which setNewData and addData fill
                // in page order.
                TaoGoodsData data = (TaoGoodsData) adapter.getData().get(position);

                //跳转 领券/淘宝页面
                TaokeHelper.jumpToTB(TaokeGoodsListActivity.this, data.getG_coupon_geturl(), data.getG_tb_url(), new AlibcTradeCallback() {
                    @Override
                    public void onTradeSuccess(AlibcTradeResult alibcTradeResult) {

                    }

                    @Override
                    public void onFailure(int i, String s) {

                    }
                });
            }
        });

    }

    /**
     * 获取商品列表
     */
    public void getGoodsList() {

        // Resetting here makes a pull-to-refresh start over from the first page.
        pageIndex = 1;

        StringCallback callback = new StringCallback() {
            @Override
            public void onError(Call call, Exception e) {

                // The spinner is stopped in both callbacks, so it does not keep spinning after a
                // failed request.
                binding.swipeContainer.setRefreshing(false);
                onHeepException(e);
            }

            @Override
            public void onResponse(String response) {

                binding.swipeContainer.setRefreshing(false);

                TaoGoodsResult result;
                // A body that is not valid JSON, or that parses to null, is dropped without a
                // message and the current list stays as it is.
                try {
                    result = JSON.parseObject(response, TaoGoodsResult.class);
                } catch (JSONException e) {
                    return;
                }
                if (result == null) {
                    return;
                }

                if (result.isSuccess()) {

                    List<TaoGoodsData> getList = result.getList();

                    if (getList != null) {

                        // setNewData replaces the whole list, so a refresh discards any pages
                        // loaded earlier.
                        adapter.setNewData(getList);
                        // A page as large as the requested size of 20 means more may follow. With
                        // 20 items, pageIndex goes from 1 to 2 and load-more stays on; with 7
                        // items, loadMoreEnd is called and pageIndex stays at 1.
                        if (getList.size() >= 20) {
                            adapter.setEnableLoadMore(true);

                            ++pageIndex;
                        } else {
                            adapter.loadMoreEnd();
                        }
                    }

                } else {

                    onHttpError(result);
                }
            }
        };

        // The first load always asks for page 1 with a size of 20, whatever pageIndex holds.
        switch (type) {

            case TYPE_NINE_BY:

                OkHttpNetManager.getInstance().requestTaoNineByGoodsList(1, 20, callback);
                break;
            case TYPE_RECOMMEND:

                OkHttpNetManager.getInstance().requestTaoRecommendGoodsList(1, 20, callback);
                break;
            case TYPE_HOT:

                OkHttpNetManager.getInstance().requestTaoHotGoodsList(1, 20, callback);
                break;
            case TYPE_NAVHOT:

                OkHttpNetManager.getInstance().requestTaoHotBannerGoodsList(1, 20, callback);
                break;
        }

    }

    /**
     * 上拉加载更多
     */
    public void getGoodsListMore() {

        StringCallback callback = new StringCallback() {
            @Override
            public void onError(Call call, Exception e) {

                // The footer is released before anything else, so it leaves its loading state on
                // failure too.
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

                    List<TaoGoodsData> getList = result.getList();

                    if (getList != null) {

                        // addData appends, so pages build up in order. After full pages 1 and 2,
                        // pageIndex is 3.
                        adapter.addData(getList);
                        if (getList.size() >= 20) {
                            adapter.setEnableLoadMore(true);

                            ++pageIndex;
                        } else {

                            adapter.loadMoreEnd();
                        }
                    }

                } else {

                    onHttpError(result);
                }
            }
        };

        switch (type) {

            case TYPE_NINE_BY:

                // pageIndex was advanced by the last full page, so it names the first page not yet
                // loaded.
                OkHttpNetManager.getInstance().requestTaoNineByGoodsList(pageIndex, 20, callback);
                break;
            case TYPE_RECOMMEND:

                OkHttpNetManager.getInstance().requestTaoRecommendGoodsList(pageIndex, 20, callback);
                break;
            case TYPE_HOT:

                OkHttpNetManager.getInstance().requestTaoHotGoodsList(pageIndex, 20, callback);
                break;

            case TYPE_NAVHOT:

                OkHttpNetManager.getInstance().requestTaoHotBannerGoodsList(pageIndex, 20, callback);
                break;
        }

    }

    @Override
    public void onRefresh() {

        // Refresh goes through the same path as the first load, including the reset of pageIndex.
        getGoodsList();
    }
}
