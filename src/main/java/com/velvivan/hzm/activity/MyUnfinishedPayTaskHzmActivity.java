/*
 * Shows the user's unfinished pay tasks in four tabs: a ViewPager of MyPayTaskContentFragment
 * pages under a MagicIndicator tab strip. The constructor fills the title list, which sets the
 * count of both the fragment adapter and the navigator adapter, so titles and pages pair up by
 * position. onCreate sets up the header buttons, then initView joins the pager and the indicator.
 * The search button opens TaskSearchActivity for non-flow tasks. Task status broadcasts carrying
 * isflow 0 are handed only to tab fragments that already exist.
 */
package com.velvivan.hzm.activity;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;

import com.velvivan.hzm.R;
import com.velvivan.hzm.databinding.ActivityMyUnfinishedPayTaskHzmBinding;
import com.velvivan.hzm.fragment.BaseSupportFragment;

import java.util.ArrayList;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class MyUnfinishedPayTaskHzmActivity extends BaseSupportActivity {

    /**
     * The order here must match getItem: positions 0 to 3 of this list label the pages built with
     * content arguments 0, 1, 3 and 4.
     */
    ArrayList<String> title = new ArrayList(); // 4种选项标题
    FragmentPagerAdapter pagerAdapter;
    CommonNavigatorAdapter commonNavigatorAdapter;
    ActivityMyUnfinishedPayTaskHzmBinding binding;

    /**
     * Populated before onCreate, so both adapters see all four titles when initView creates them.
     */
    public MyUnfinishedPayTaskHzmActivity() {
        title.add("待操作");
        title.add("待返款");
        title.add("发货中");
        title.add("待确认");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_my_unfinished_pay_task_hzm);

        mBackButton = (ImageButton) findViewById(R.id.btn_back);
        mBackButton.setOnClickListener(this);

        mChatButton = (ImageButton) findViewById(R.id.btn_chat);
        mChatButton.setOnClickListener(this);

        mTitleButton = (Button) findViewById(R.id.tv_title);
        mTitleButton.setText("未完成垫付任务");

        mSearchButton = (ImageButton) findViewById(R.id.btn_search_header);
        mSearchButton.setVisibility(View.VISIBLE);
        mSearchButton.setOnClickListener(this);

        initView();
    }

    private void initView() {

        pagerAdapter = new TabPageIndicatorAdapter(getSupportFragmentManager());
        binding.viewpager.setAdapter(pagerAdapter);
        // Only pages within two positions of the current one are kept. From tab 0, tabs 1 and 2
        // exist, but tab 3 is built only once the user moves closer, so it can be absent when a
        // broadcast arrives.
        binding.viewpager.setOffscreenPageLimit(2);

        MagicIndicator magicIndicator = binding.indicator;
        //可滑动的导航栏
        CommonNavigator commonNavigator = new CommonNavigator(this);
        //设置true，文字的长度均分整个导航栏
        commonNavigator.setAdjustMode(true);
        commonNavigatorAdapter = new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return title.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // The title blends from grey to the selected color as the pager scrolls toward its
                // page, rather than switching at once.
                SimplePagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
                simplePagerTitleView.setNormalColor(Color.parseColor("#828282"));
                simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.black));
                simplePagerTitleView.setText(title.get(index));
                simplePagerTitleView.setTextSize(14);
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Each listener captures its own final index, so tapping the third title
                        // selects page 2.
                        binding.viewpager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setColors(getResources().getColor(R.color.orange_normal));
                indicator.setMode(LinePagerIndicator.MODE_MATCH_EDGE);
                indicator.setLineHeight(8);
                return indicator;
            }
        };
        commonNavigator.setAdapter(commonNavigatorAdapter);
        magicIndicator.setNavigator(commonNavigator);

        // Keeps the indicator's underline and title colors in step with pager swipes and
        // selections.
        ViewPagerHelper.bind(magicIndicator, binding.viewpager);

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        // Back and chat clicks are left to the base class through the super call above.
        if (id == R.id.btn_search_header) {
            goTaskSearchActivity();
        }
    }

    private void goTaskSearchActivity() {
        Intent intent = new Intent(getApplicationContext(), TaskSearchActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // isflow 0 marks the search as covering pay tasks, the same value onReceive accepts;
        // isover is sent as 0.
        intent.putExtra("isflow", 0);
        intent.putExtra("isover", 0);
        startActivity(intent);
    }

    private class TabPageIndicatorAdapter extends FragmentPagerAdapter {

        private TabPageIndicatorAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            Fragment fragment = null;
            // Position 2 maps to content argument 3, not 2, and any position past 2 falls through
            // to argument 4.
            if (position == 0) {
                fragment = MyPayTaskContentFragment.newInstance(0);
            } else if (position == 1) {
                fragment = MyPayTaskContentFragment.newInstance(1);
            } else if (position == 2) {
                fragment = MyPayTaskContentFragment.newInstance(3);
            } else {
                fragment = MyPayTaskContentFragment.newInstance(4);
            }
            return fragment;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // The modulo bounds the index to the list; position 6 would read title 6 % 4 = 2.
            return title.get(position % title.size());
        }

        @Override
        public int getCount() {
            return title.size();
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);
        // The base class sees every broadcast first; this screen acts only on the task status
        // change action.
        if (intent.getAction().equals("com.velvivan.hzm.event_task_status_changed")) {
            // A missing extra comes back as -1 and is passed on to the fragments unchanged.
            int status = intent.getIntExtra("status", -1);
            int isflow = intent.getIntExtra("isflow", -1);
            int id = intent.getIntExtra("id", -1);
            // Only changes carrying isflow 0, the pay-task flag, are forwarded to the
            // tabs.
            if (isflow == 0) {
                if (pagerAdapter != null) {
                    for (int i = 0; i < pagerAdapter.getCount(); i++) {
                        // Only pages already added by the pager are notified.
                        Fragment page = getSupportFragmentManager().findFragmentByTag(
                                "android:switcher:" + binding.viewpager.getId() + ":" + pagerAdapter.getItemId(i));
                        // The tag matches the one FragmentPagerAdapter gives its pages, built from
                        // the pager id and getItemId, which by default is the position. A null
                        // lookup fails the instanceof test, so this loop never builds a page
                        // itself.
                        if (page instanceof BaseSupportFragment) {
                            ((BaseSupportFragment) page).onDataSourceChanged(id, status);
                        }
                    }
                }
            }
        }
    }
}
