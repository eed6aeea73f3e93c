package com.velvivan.hzm.fragment;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import com.velvivan.hzm.HzmApplication;
import com.velvivan.hzm.R;
import com.velvivan.hzm.data.CountResult;
import com.velvivan.hzm.databinding.FragmentMessageNewBinding;

public class MessageFragmentNew extends BaseSupportFragment {
    public BaseSupportFragment messageSellerFragment;
    public BaseSupportFragment messageSysFragment;

    FragmentManager fragmentManager;
    public BaseSupportFragment currentChildFragment;// 用于实现切换界面

    /**
     * 我的消息界面
     */

    public static MessageFragmentNew newInstance() {
        MessageFragmentNew fragment = new MessageFragmentNew();
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {

    }

    FragmentMessageNewBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_message_new, container,
                false);
        binding.layoutHeader.tvTitle.setText("我的消息");
        binding.rgTopBar.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switchContent(checkedId);
            }
        });
        // The system tab is shown first, whatever the radio group's checked state is.
        switchContent(R.id.rb_bar_sys);
        return binding.getRoot();
    }

    /**
     * 0 selects the system tab and 1 the seller tab. Other values are ignored. Checking a button
     * fires onCheckedChanged, which switches content only if the checked state changes, so binding
     * must already be inflated.
     */
    public void setChecked(int type) {
        switch (type) {
            case 0:
                binding.rbBarSys.setChecked(true);
                break;
            case 1:
                binding.rbBarSeller.setChecked(true);
                break;
            default:
                break;
        }
    }

    /**
     * Hiding happens in its own committed transaction, then a second transaction adds or shows the
     * chosen child. An unknown id hides both children and leaves currentChildFragment unchanged.
     */
    public void switchContent(int viewId) {
        fragmentManager = getChildFragmentManager();
        hideAllFragment();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        switch (viewId) {
            case R.id.rb_bar_sys:
                if (messageSysFragment == null) {
                    messageSysFragment = MessageSysFragment.newInstance();
                }
                // The tag lookup keeps a child from being added to the container twice.
                if (fragmentManager.findFragmentByTag("sys") == null) {
                    fragmentTransaction.add(R.id.content, messageSysFragment, "sys");
                }
                if (messageSysFragment.isHidden()) {
                    fragmentTransaction.show(messageSysFragment);
                }
                currentChildFragment = messageSysFragment;
                break;
            case R.id.rb_bar_seller:
                if (messageSellerFragment == null) {
                    messageSellerFragment = MessageSellerFragment.newInstance();
                }
                if (fragmentManager.findFragmentByTag("seller") == null) {
                    fragmentTransaction.add(R.id.content, messageSellerFragment, "seller");
                }
                if (messageSellerFragment.isHidden()) {
                    fragmentTransaction.show(messageSellerFragment);
                }
                currentChildFragment = messageSellerFragment;
                break;
            default:
                break;
        }
        fragmentTransaction.commit();
    }

    private void hideAllFragment() {
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        if (messageSysFragment != null) {
            fragmentTransaction.hide(messageSysFragment);
        }
        if (messageSellerFragment != null) {
            fragmentTransaction.hide(messageSellerFragment);
        }
        fragmentTransaction.commit();
    }

    @Override
    public void onPageRealResume() {
        super.onPageRealResume();
        // Only the child currently shown is refreshed on resume.
        onRefresh();
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        // 刷新当前显示的子界面
        if (currentChildFragment != null) {
            currentChildFragment.onRefresh();
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);
        if (intent.getAction().equals("com.velvivan.hzm.count_received")) {
            CountResult result = HzmApplication.getInstance().getCountResult();
            // unreadnum drives the seller dot and unreadsysnum the system dot. INVISIBLE keeps the
            // dot's space so the tabs do not shift.
            if (result.getUnreadnum() > 0) {
                binding.rlPointSeller.setVisibility(View.VISIBLE);
            } else {
                binding.rlPointSeller.setVisibility(View.INVISIBLE);
            }

            if (result.getUnreadsysnum() > 0) {
                binding.rlPointSys.setVisibility(View.VISIBLE);
            } else {
                binding.rlPointSys.setVisibility(View.INVISIBLE);
            }

        } else if (intent.getAction().equals("com.velvivan.hzm.appeal_changed")
                || intent
                .getAction().equals("com.velvivan.hzm.appeal_list_changed")) {
            // 申诉信息改变了，刷新界面
            onRefresh();
        }
    }

}
