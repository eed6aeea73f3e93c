/*
 * Builds a shopping home screen in which a pull-to-refresh frame wraps a sticky scroll container
 * holding a horizontal hot-goods list, shortcut buttons and a tabbed pager of category pages.
 * onCreateView wires the tab pager, the hot list, the buttons and the refresh handler, in that
 * order, and then requests the first batch of hot goods. A pull-down calls refresh, which reloads
 * both the visible category page and the hot list. The categoryArray table supplies the tab
 * titles, the page count and the "index" argument each page receives, so its order is the tab
 * order. refresh never stops the spinner itself; refreshOverCallback has to be called to end it.
 */
package com.velvivan.hzm.fragment;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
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
import com.velvivan.hzm.activity.TaokeGoodsListActivity;
import com.velvivan.hzm.activity.TaokePointBuyActivity;
import com.velvivan.hzm.activity.TaokeSearchActivity;
import com.velvivan.hzm.activity.TaokeUtilsActivity;
import com.velvivan.hzm.adapter.TaokeHotAdapter;
import com.velvivan.hzm.data.TaoGoodsData;
import com.velvivan.hzm.data.TaoGoodsResult;
import com.velvivan.hzm.databinding.FragmentTaokeBinding;
import com.velvivan.hzm.network.OkHttpNetManager;
import com.velvivan.hzm.utils.TaokeHelper;
import com.zhy.http.okhttp.callback.StringCallback;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

import okhttp3.Call;

public class TaokeFragment extends BaseSupportFragment{

    /**
     * Assigned in onCreateView, so every method that touches views through it is valid only after
     * the view has been created.
     */
    FragmentTaokeBinding binding;

    /**
     * Created in initView; refresh uses it to look up the fragment of the currently shown tab.
     */
    TabPageIndicatorAdapter tabPageIndicatorAdapter;
    /**
     * Created in initHotRecyclerView; the banner request callback replaces its data, so it must
     * exist before that request is made.
     */
    TaokeHotAdapter taokeHotAdapter;

    /**
     * Tab position and category index differ: position 1 sends index 4 to its page, and position 5
     * sends index 1, so reordering entries reorders tabs without changing which category each
     * label loads.
     */
    TabTitle[] categoryArray = {
            new TabTitle("全部", 0),
            new TabTitle("居家", 4),
            new TabTitle("母婴", 2),
            new TabTitle("鞋包配饰", 5),
            new TabTitle("美食", 6),
            new TabTitle("女装", 1),
            new TabTitle("男装", 9),
            new TabTitle("美妆", 3),
            new TabTitle("内衣", 10),
            new TabTitle("数码家电", 8),
            new TabTitle("文体车品", 7),

    };


    //实例化
    public static TaokeFragment newInstance() {
        TaokeFragment fragment = new TaokeFragment();
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned root view
        // itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_taoke, container, false);
        // Order matters: initView creates the pager adapter that refresh depends on, and
        // initHotRecyclerView creates the hot adapter that the request on the last step fills.
        initView();
        initHotRecyclerView();
        initButtonListener();
        initPtrRefreshLayout(getContext(), binding.ptrFrame, new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                refresh();
            }
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // A pull only starts a refresh when the sticky container is scrolled to its top;
                // otherwise the gesture scrolls the content instead.
                return binding.idStick.getScrollY() == 0;
            }
        });

        // Initial load of the hot list; category pages load their own data.
        getTaoBannerGoodsList();

        return binding.getRoot();
    }



    /**
     * Reloads the page under the current tab, then the hot list. Any exception, such as a failed
     * cast, is printed and swallowed, and the hot list is then skipped because it comes after the
     * page reload in the same try block.
     */
    public void refresh(){
        try {
            // On a FragmentPagerAdapter, instantiateItem returns the fragment already held by the
            // child fragment manager for that position, and creates one only if none exists.
            TaokeContentFragment taokeContentFragment = (TaokeContentFragment)tabPageIndicatorAdapter.instantiateItem(binding.idStickynavlayoutViewpager, binding.idStickynavlayoutViewpager.getCurrentItem());
            taokeContentFragment.getGoodsList();
            getTaoBannerGoodsList();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Ends the pull-to-refresh animation; nothing in refresh does this.
     */
    public void refreshOverCallback(){
        binding.ptrFrame.refreshComplete();
    }

    public void getTaoBannerGoodsList(){
        // Requests page 1 with 20 items; each successful reply replaces the whole list rather than
        // appending to it.
        OkHttpNetManager.getInstance().requestTaoHotBannerGoodsList(1, 20, new StringCallback() {
            @Override
            public void onError(Call call, Exception e) {
                onHeepException(e);
            }
            @Override
            public void onResponse(String response) {
                TaoGoodsResult taoGoodsResult;
                try {
                    taoGoodsResult = JSON.parseObject(response, TaoGoodsResult.class);
                } catch (JSONException e) {
                    return;
                }
                if (taoGoodsResult == null) {
                    return;
                }
                // A successful reply with a null list also leaves the old data in place, while an
                // unsuccessful reply is handed to onHttpError.
                if (taoGoodsResult.isSuccess()) {
                    List<TaoGoodsData> taoGoodsDataList = taoGoodsResult.getList();
                    if(taoGoodsDataList != null){
                        taokeHotAdapter.setNewData(taoGoodsDataList);
                        // Called after the data changes, so the sticky container picks up the new
                        // content of its top area.
                        binding.idStick.updateTopViews();
                    }
                }else {
                    onHttpError(taoGoodsResult);
                }
            }
        });
    }

    @Override
    protected void initButtonListener() {
        super.initButtonListener();
        // Each button starts an activity with getActivity() as context, so clicks assume the
        // fragment is attached.
        binding.btnSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), TaokeSearchActivity.class);
                startActivity(intent);
            }
        });
        binding.btnNineby.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The four list shortcuts here and below open the same activity and differ only in
                // the title extra and a type extra from 1 to 4.
                Intent intent = new Intent(getActivity(), TaokeGoodsListActivity.class);
                intent.putExtra("title", "9.9包邮");
                intent.putExtra("type", 1);
                startActivity(intent);
            }
        });
        binding.btnTuijian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), TaokeGoodsListActivity.class);
                intent.putExtra("title", "小编力荐");
                intent.putExtra("type", 2);
                startActivity(intent);
            }
        });
        binding.btnHot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), TaokeGoodsListActivity.class);
                intent.putExtra("title", "人气榜");
                intent.putExtra("type", 3);
                startActivity(intent);
            }
        });
        binding.btnQianggou.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The point-buy screen receives only a title and no type extra.
                Intent intent = new Intent(getActivity(), TaokePointBuyActivity.class);
                intent.putExtra("title", "整点抢购");
                startActivity(intent);
            }
        });
        binding.btnUtil.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), TaokeUtilsActivity.class);
                startActivity(intent);
            }
        });
        binding.btnSeeMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), TaokeGoodsListActivity.class);
                intent.putExtra("title", "人气精选");
                intent.putExtra("type", 4);
                startActivity(intent);
            }
        });
        binding.btnHeaderTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Scrolling to the top first makes checkCanDoRefresh return true, and autoRefresh
                // is posted so it runs after the scroll has been applied.
                binding.idStick.scrollTo(0, 0);
                binding.idStick.post(new Runnable() {
                    @Override
                    public void run() {
                        binding.ptrFrame.autoRefresh();
                    }
                });
            }
        });
    }


    /**
     * Horizontal hot list; nested scrolling is turned off so this list does not take part in the
     * sticky container's vertical scrolling.
     */
    private void initHotRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        layoutManager.setSmoothScrollbarEnabled(true);
        layoutManager.setAutoMeasureEnabled(true);
        binding.recyclerviewHot.setNestedScrollingEnabled(false);
        binding.recyclerviewHot.setLayoutManager(layoutManager);
        taokeHotAdapter = new TaokeHotAdapter();
        taokeHotAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                // The clicked position indexes the adapter's current data; the item's coupon link
                // and goods link are passed to TaokeHelper.jumpToTB.
                TaoGoodsData toGoodsData = ((TaoGoodsData) baseQuickAdapter.getData().get(i));
                TaokeHelper.jumpToTB(getActivity(), toGoodsData.getG_coupon_geturl(), toGoodsData.getG_tb_url(), new AlibcTradeCallback() {
                    @Override
                    public void onTradeSuccess(AlibcTradeResult alibcTradeResult) {

                    }

                    @Override
                    public void onFailure(int i, String s) {

                    }
                });
            }
        });
        binding.recyclerviewHot.setAdapter(taokeHotAdapter);
    }


    /**
     * Creates the tab pager and binds a MagicIndicator title strip to it.
     */
    private void initView() {
        tabPageIndicatorAdapter = new TabPageIndicatorAdapter(getChildFragmentManager());
        binding.idStickynavlayoutViewpager.setAdapter(tabPageIndicatorAdapter);
        // Keeps up to three pages on each side of the current one alive, so nearby categories are
        // not rebuilt on every swipe.
        binding.idStickynavlayoutViewpager.setOffscreenPageLimit(3);
        MagicIndicator magicIndicator =  binding.idStickynavlayoutIndicator;
        CommonNavigator commonNavigator = new CommonNavigator(getActivity());
        // The title count is categoryArray.length, the same as the pager's count, which keeps
        // titles and pages aligned.
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return categoryArray.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
                simplePagerTitleView.setNormalColor(Color.parseColor("#494949"));
                simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.orange_normal));
                simplePagerTitleView.setText(categoryArray[index].title);
                simplePagerTitleView.setTextSize(12.0f);
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A tap on a title changes the pager; the reverse direction, pager swipes
                        // moving the title strip, comes from ViewPagerHelper.bind below.
                        binding.idStickynavlayoutViewpager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setColors( getResources().getColor(R.color.orange_normal));
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                indicator.setLineHeight(6.0f);
                indicator.setXOffset(-12.0f);
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(magicIndicator, binding.idStickynavlayoutViewpager);
    }

    /**
     * Pairs a tab label with the category index sent to its content page.
     */
    class TabTitle{
        int index;

        String title;

        public TabTitle(String title, int index) {
            this.title = title;
            this.index = index;
        }
    }


    /**
     * getItem is reached only when the child fragment manager holds no fragment for a position
     * yet, and pages stay in memory after that.
     */
    class TabPageIndicatorAdapter extends FragmentPagerAdapter{
        public TabPageIndicatorAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            Fragment fragment = TaokeContentFragment.newInstance();
            Bundle args = new Bundle();
            // The content page receives the category index, not the tab position.
            args.putInt("index",categoryArray[position].index);
            fragment.setArguments(args);
            return fragment;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // The modulo keeps the index inside the array; because getCount equals the array
            // length, positions are already in range.
            return categoryArray[position % categoryArray.length].title;
        }

        @Override
        public int getCount() {
            return categoryArray.length;
        }
    }

}
