/*
 * Appeal center with two tabs, one for appeals the user raised and one for appeals received. Each
 * tab is an AppealContentFragment in a ViewPager, tied to a MagicIndicator tab strip. The received
 * tab carries a red-dot badge that is shown or hidden from the application's appeal count when a
 * count_received broadcast arrives. Every broadcast the activity receives is then forwarded to its
 * BaseSupportFragment pages.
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
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;

import com.velvivan.hzm.HzmApplication;
import com.velvivan.hzm.R;
import com.velvivan.hzm.data.CountResult;
import com.velvivan.hzm.databinding.ActivityAppealListBinding;
import com.velvivan.hzm.fragment.AppealContentFragment;
import com.velvivan.hzm.fragment.BaseSupportFragment;
import com.velvivan.hzm.utils.Util;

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
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgeAnchor;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgePagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgeRule;

/**
 * 申诉列表
 */
public class AppealListActivity extends BaseSupportActivity {
    ActivityAppealListBinding binding;
    CommonNavigatorAdapter commonNavigatorAdapter;
    /**
     * Tab labels, filled by the instance initializer before onCreate runs. Both the navigator and
     * pager adapters take their count from its size, so one entry means one tab and one page.
     */
    ArrayList<String> title = new ArrayList<>();

    {
        title.add("我发起的申诉");
        title.add("我收到的申诉");
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Data binding inflates the layout; binding.viewpager and binding.indicator come from it.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_appeal_list);
        mBackButton = (ImageButton) findViewById(R.id.btn_back);
        mBackButton.setOnClickListener(this);
        mTitleButton = (Button) findViewById(R.id.tv_title);
        mTitleButton.setText("申诉中心");
        initView();

    }

    private void initView() {
        binding.viewpager.setAdapter(new TabPageIndicatorAdapter(getSupportFragmentManager()));
        // The limit is far above the two pages, so both fragments are kept alive once created and
        // can receive forwarded broadcasts.
        binding.viewpager.setOffscreenPageLimit(12);
        MagicIndicator magicIndicator = binding.indicator;
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdjustMode(true);

        commonNavigatorAdapter = new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return title.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // The field is overwritten on every call, so it holds whichever title view was
                // built last. onReceive toggles the badge on that view, and only index 1 is given
                // a badge.
                badgePagerTitleView = new BadgePagerTitleView(context);

                SimplePagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
                simplePagerTitleView.setNormalColor(Color.parseColor("#828282"));
                simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.black));
                simplePagerTitleView.setText(title.get(index));
                simplePagerTitleView.setTextSize(12);
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        binding.viewpager.setCurrentItem(index);
                    }
                });
                badgePagerTitleView.setInnerPagerTitleView(simplePagerTitleView);
                // Only the second tab, the received appeals, gets the red dot, and it starts
                // INVISIBLE.
                if ((index == 1)) {
                    ImageView badgeImageView = (ImageView) LayoutInflater.from(context).inflate(R.layout.layout_red_dot, null);
                    badgePagerTitleView.setBadgeView(badgeImageView);
                    badgePagerTitleView.setXBadgeRule(new BadgeRule(BadgeAnchor.CONTENT_RIGHT, -Util.dip2px(context, 0)));
                    badgePagerTitleView.setYBadgeRule(new BadgeRule(BadgeAnchor.CONTENT_TOP, 0));
                    badgePagerTitleView.getBadgeView().setVisibility(View.INVISIBLE);

                }

                // With auto-cancel off, selecting the tab leaves the dot alone; only onReceive
                // changes its visibility.
                badgePagerTitleView.setAutoCancelBadge(false);
                return badgePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setColors(getResources().getColor(R.color.orange_normal));
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                indicator.setXOffset(-Util.dip2px(context, 30));
                indicator.setLineHeight(5);
                return indicator;
            }
        };
        commonNavigator.setAdapter(commonNavigatorAdapter);
        magicIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(magicIndicator, binding.viewpager);

    }

    /**
     * Supplies the two pages. Position and title index match one-to-one.
     */
    private class TabPageIndicatorAdapter extends FragmentPagerAdapter {
        private TabPageIndicatorAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            Fragment fragment = AppealContentFragment.newInstance();
            Bundle args = new Bundle();
            // Pages get a 1-based "index": position 0 becomes 1 (raised) and position 1 becomes 2
            // (received).
            args.putInt("index", position + 1);

            fragment.setArguments(args);
            return fragment;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // The modulo keeps the lookup inside the title list for any position.
            return title.get(position % title.size());

        }


        @Override
        public int getCount() {
            return title.size();
        }
    }
    BadgePagerTitleView badgePagerTitleView;

    @Override
    public void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);
        if (intent.getAction().equals("com.velvivan.hzm.count_received")) {
            CountResult count = HzmApplication.getInstance().getCountResult();
            // A count above zero shows the dot; zero or less hides it, leaving its space reserved.
            if (count.getAppealcount() > 0) {badgePagerTitleView.getBadgeView().setVisibility(View.VISIBLE);}
            else {badgePagerTitleView.getBadgeView().setVisibility(View.INVISIBLE);}
        }
        // The pages reload on appeal_changed / appeal_list_changed, so each broadcast is handed on
        // to them.
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            // Fragments that are not BaseSupportFragment are skipped, since only that type exposes
            // onReceive.
            if (fragment instanceof BaseSupportFragment) {
                ((BaseSupportFragment) fragment).onReceive(context, intent);
            }
        }
    }


}
