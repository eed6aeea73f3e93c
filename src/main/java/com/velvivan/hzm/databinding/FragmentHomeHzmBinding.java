/*
 * Binds the fragment_home_hzm layout to typed view fields, nests the actionbar_activity_main
 * header binding, and copies values from a HomeFragmentViewModel into text, visibility and
 * text-color properties. setViewModel registers the model as observed local field 1 and sets bit
 * 0x2. Each later property notice from the model passes through onFieldChange and
 * onChangeViewModel, which set one bit per property. A requested rebind then reaches
 * executeBindings, which snapshots and clears the bits, calls only the getters whose property bit,
 * the model bit 0x2 or the full-invalidate bit 0x4000 is set, and writes the results into the
 * views. Every change to mDirtyFlags is guarded by the lock on this, because notices and rebinds
 * can arrive on different threads.
 */
package com.velvivan.hzm.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.velvivan.hzm.BR;
import com.velvivan.hzm.R;
import com.velvivan.hzm.fragment.viewmodel.HomeFragmentViewModel;

public class FragmentHomeHzmBinding extends ViewDataBinding {

    /**
     * 36 slots: slot 0 is the root, slots 1 to 11 are the views fed by the model, slot 12 is the
     * included header, and slots 13 to 35 are the id'd views registered below.
     */
    private static final IncludedLayouts sIncludes = new IncludedLayouts(36);
    private static final SparseIntArray sViewsWithIds;
    static {
        // The include sits in root slot 0 and its binding goes into slot 12, which is the index
        // the constructor casts to ActionbarActivityMainBinding.
        sIncludes.setIncludes(0, 
            new String[] {"actionbar_activity_main"},
            new int[] {12},
            new int[] {R.layout.actionbar_activity_main});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.swipe_container, 13);
        sViewsWithIds.put(R.id.gifiv, 14);
        sViewsWithIds.put(R.id.layout_money_total, 15);
        sViewsWithIds.put(R.id.rl_getmoney, 16);
        sViewsWithIds.put(R.id.tv_getmoney_title, 17);
        sViewsWithIds.put(R.id.rl_remoney, 18);
        sViewsWithIds.put(R.id.tv_remoney_title, 19);
        sViewsWithIds.put(R.id.layout_money_report, 20);
        sViewsWithIds.put(R.id.tv_report_title, 21);
        sViewsWithIds.put(R.id.icon_gonggao, 22);
        sViewsWithIds.put(R.id.tv_gonggaotitle, 23);
        sViewsWithIds.put(R.id.icon_msg, 24);
        sViewsWithIds.put(R.id.tv_msgtitle, 25);
        sViewsWithIds.put(R.id.img_newhand, 26);
        sViewsWithIds.put(R.id.tv_title_newhand, 27);
        sViewsWithIds.put(R.id.img_newhandteach, 28);
        sViewsWithIds.put(R.id.tv_title_newhandteach, 29);
        sViewsWithIds.put(R.id.bubblelayout, 30);
        sViewsWithIds.put(R.id.rl_action, 31);
        sViewsWithIds.put(R.id.tv_time, 32);
        sViewsWithIds.put(R.id.rl_dispatch, 33);
        sViewsWithIds.put(R.id.iv_circle_roate, 34);
        sViewsWithIds.put(R.id.btn_dispatch, 35);
    }
    /**
     * Starts with every bit set, so the binding counts as pending until invalidateAll narrows the
     * value to 0x4000.
     */
    private long mDirtyFlags = -1L;
    // views
    public final android.widget.Button btnDispatch;
    public final com.velvivan.hzm.widgets.MyBubbleLayoutNew bubblelayout;
    public final pl.droidsonroids.gif.GifImageView gifiv;
    public final android.widget.ImageView iconGonggao;
    public final android.widget.ImageView iconMsg;
    public final android.widget.ImageView imgNewhand;
    public final android.widget.ImageView imgNewhandteach;
    public final android.widget.ImageView ivCircleRoate;
    public final ActionbarActivityMainBinding layoutHeader;
    public final android.widget.LinearLayout layoutMoneyReport;
    public final android.widget.LinearLayout layoutMoneyTotal;
    public final android.widget.RelativeLayout layoutMsg;
    private final android.widget.LinearLayout mboundView0;
    public final android.widget.LinearLayout rlAction;
    public final android.widget.RelativeLayout rlDispatch;
    public final android.widget.RelativeLayout rlGetmoney;
    public final android.widget.RelativeLayout rlRemoney;
    public final android.widget.RelativeLayout layoutNewhand;
    public final android.widget.RelativeLayout layoutNewhandteach;
    public final android.widget.RelativeLayout layoutNotice;
    public final com.velvivan.hzm.widgets.myswiperefreshlayout.MySwipeRefreshLayout swipeContainer;
    public final android.widget.TextView tvGetmoney;
    public final android.widget.TextView tvGetmoneyTitle;
    public final android.widget.TextView tvGonggaotitle;
    public final android.widget.TextView tvMsg;
    public final android.widget.TextView tvMsgtitle;
    public final android.widget.TextView tvNewhandnum;
    public final android.widget.TextView tvNotice;
    public final android.widget.TextView tvRemoney;
    public final android.widget.TextView tvRemoneyTitle;
    public final android.widget.TextView tvReportMaster;
    public final android.widget.TextView tvReportTask;
    public final android.widget.TextView tvReportTitle;
    public final android.widget.TextView tvTime;
    public final android.widget.TextView tvTitleNewhand;
    public final android.widget.TextView tvTitleNewhandteach;
    // variables
    private HomeFragmentViewModel mViewModel;

    public FragmentHomeHzmBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Two observed local fields: id 0 is the header and id 1 is the view model, matching the
        // cases in onFieldChange.
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 36, sIncludes, sViewsWithIds);
        this.btnDispatch = (android.widget.Button) bindings[35];
        this.bubblelayout = (com.velvivan.hzm.widgets.MyBubbleLayoutNew) bindings[30];
        this.gifiv = (pl.droidsonroids.gif.GifImageView) bindings[14];
        this.iconGonggao = (android.widget.ImageView) bindings[22];
        this.iconMsg = (android.widget.ImageView) bindings[24];
        this.imgNewhand = (android.widget.ImageView) bindings[26];
        this.imgNewhandteach = (android.widget.ImageView) bindings[28];
        this.ivCircleRoate = (android.widget.ImageView) bindings[34];
        this.layoutHeader = (ActionbarActivityMainBinding) bindings[12];
        setContainedBinding(this.layoutHeader);
        this.layoutMoneyReport = (android.widget.LinearLayout) bindings[20];
        this.layoutMoneyTotal = (android.widget.LinearLayout) bindings[15];
        this.layoutMsg = (android.widget.RelativeLayout) bindings[7];
        // Slots 1 to 11 do not appear in sViewsWithIds, so mapBindings located them by tag; each
        // such tag is cleared once the view has been captured.
        this.layoutMsg.setTag(null);
        this.layoutNewhand = (android.widget.RelativeLayout) bindings[9];
        this.layoutNewhand.setTag(null);
        this.layoutNewhandteach = (android.widget.RelativeLayout) bindings[11];
        this.layoutNewhandteach.setTag(null);
        this.layoutNotice = (android.widget.RelativeLayout) bindings[5];
        this.layoutNotice.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rlAction = (android.widget.LinearLayout) bindings[31];
        this.rlDispatch = (android.widget.RelativeLayout) bindings[33];
        this.rlGetmoney = (android.widget.RelativeLayout) bindings[16];
        this.rlRemoney = (android.widget.RelativeLayout) bindings[18];
        this.swipeContainer = (com.velvivan.hzm.widgets.myswiperefreshlayout.MySwipeRefreshLayout) bindings[13];
        this.tvGetmoney = (android.widget.TextView) bindings[1];
        this.tvGetmoney.setTag(null);
        this.tvGetmoneyTitle = (android.widget.TextView) bindings[17];
        this.tvGonggaotitle = (android.widget.TextView) bindings[23];
        this.tvMsg = (android.widget.TextView) bindings[8];
        this.tvMsg.setTag(null);
        this.tvMsgtitle = (android.widget.TextView) bindings[25];
        this.tvNewhandnum = (android.widget.TextView) bindings[10];
        this.tvNewhandnum.setTag(null);
        this.tvNotice = (android.widget.TextView) bindings[6];
        this.tvNotice.setTag(null);
        this.tvRemoney = (android.widget.TextView) bindings[2];
        this.tvRemoney.setTag(null);
        this.tvRemoneyTitle = (android.widget.TextView) bindings[19];
        this.tvReportMaster = (android.widget.TextView) bindings[4];
        this.tvReportMaster.setTag(null);
        this.tvReportTask = (android.widget.TextView) bindings[3];
        this.tvReportTask.setTag(null);
        this.tvReportTitle = (android.widget.TextView) bindings[21];
        this.tvTime = (android.widget.TextView) bindings[32];
        this.tvTitleNewhand = (android.widget.TextView) bindings[27];
        this.tvTitleNewhandteach = (android.widget.TextView) bindings[29];
        // The root's layout tag was already matched by bind; setRootTag marks the root with this
        // binding before the first pass is scheduled.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4000 is bit 14, and every getter mask in executeBindings includes it, so a
                // full invalidation re-reads every model property.
                mDirtyFlags = 0x4000L;
        }
        // The header is invalidated too, so its own views re-render on the same pass.
        layoutHeader.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Own bits are all clear, but the nested header may still have work, which counts as
        // pending here too.
        if (layoutHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch(variableId) {
            // Only variable id 200 is accepted, and it is cast straight to HomeFragmentViewModel,
            // so an object of another type throws ClassCastException. Any other id returns false.
            case 200 :
                setViewModel((HomeFragmentViewModel) variable);
                return true;
        }
        return false;
    }

    public void setViewModel(HomeFragmentViewModel ViewModel) {
        // The model is registered as local field 1 before it is stored, so its property notices
        // are routed to onChangeViewModel through onFieldChange case 1.
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 appears in every getter mask, so swapping in a model makes the next pass
            // re-read all twelve properties from it.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        // Called after the bit is set, so the rebind is guaranteed to see 0x2.
        super.requestRebind();
    }
    public HomeFragmentViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Case 0 is the header: its BR._all notice sets bit 0x1. No mask in
                // executeBindings tests 0x1, but the rebind request still reaches
                // executeBindingsOn(layoutHeader).
                return onChangeLayoutHeader((ActionbarActivityMainBinding) object, fieldId);
            case 1 :
                return onChangeViewModel((HomeFragmentViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutHeader(ActionbarActivityMainBinding LayoutHeader, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Each model property maps to its own bit, following the flag table at the end of the class. A
     * field id not listed returns false, so no rebind is requested for it.
     */
    private boolean onChangeViewModel(HomeFragmentViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
            // For example, a getMoneyString notice sets 0x4. On the next pass only the mask 0x4006
            // (0x4000 | 0x4 | 0x2) matches among the property masks, so only getGetMoneyString is
            // read and only tvGetmoney is written.
            case BR.getMoneyString: { // getMoneyString
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
            case BR.layoutMsgVisibility: { // layoutMsgVisibility
                synchronized(this) {
                        mDirtyFlags |= 0x200L;
                }
                return true;
            }
            case BR.layoutNewHandVisibility: { // layoutNewHandVisibility
                synchronized(this) {
                        mDirtyFlags |= 0x800L;
                }
                return true;
            }
            case BR.layoutNoticeVisibility: { // layoutNoticeVisibility
                synchronized(this) {
                        mDirtyFlags |= 0x40L;
                }
                return true;
            }
            case BR.layoutTeachVisibility: { // layoutTeachVisibility
                synchronized(this) {
                        mDirtyFlags |= 0x2000L;
                }
                return true;
            }
            case BR.moneyPromoteString: { // moneyPromoteString
                synchronized(this) {
                        mDirtyFlags |= 0x20L;
                }
                return true;
            }
            case BR.moneyTodayString: { // moneyTodayString
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
            case BR.newHandCountString: { // newHandCountString
                synchronized(this) {
                        mDirtyFlags |= 0x1000L;
                }
                return true;
            }
            case BR.noticeMsgString: { // noticeMsgString
                synchronized(this) {
                        mDirtyFlags |= 0x400L;
                }
                return true;
            }
            case BR.noticeString: { // noticeString
                synchronized(this) {
                        mDirtyFlags |= 0x80L;
                }
                return true;
            }
            case BR.noticeTextColor: { // noticeTextColor
                synchronized(this) {
                        mDirtyFlags |= 0x100L;
                }
                return true;
            }
            case BR.reMoneyString: { // reMoneyString
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults are what the views receive when viewModel is null: text becomes null,
        // visibility 0 is View.VISIBLE, and text color 0 is a fully transparent ARGB value.
        int layoutMsgVisibilityViewModel = 0;
        java.lang.String reMoneyStringViewModel = null;
        int layoutNewHandVisibilityViewModel = 0;
        java.lang.String getMoneyStringViewModel = null;
        int layoutNoticeVisibilityViewModel = 0;
        int layoutTeachVisibilityViewModel = 0;
        java.lang.String moneyPromoteStringViewModel = null;
        java.lang.String moneyTodayStringViewModel = null;
        java.lang.String noticeMsgStringViewModel = null;
        java.lang.String noticeStringViewModel = null;
        int noticeTextColorViewModel = 0;
        // The field is read once into a local, so every getter call and null check in this pass
        // uses the same model, even if setViewModel runs meanwhile.
        com.velvivan.hzm.fragment.viewmodel.HomeFragmentViewModel viewModel = mViewModel;
        java.lang.String newHandCountStringViewModel = null;

        // 0x400a = 0x4000 (invalidate all) | 0x8 (reMoneyString) | 0x2 (viewModel). Any of the
        // three makes the getter run.
        if ((dirtyFlags & 0x400aL) != 0) {

                if (viewModel != null) {
                    // read viewModel.reMoneyString
                    reMoneyStringViewModel = viewModel.getReMoneyString();
                }
        }
        if ((dirtyFlags & 0x4082L) != 0) {

                if (viewModel != null) {
                    // read viewModel.noticeString
                    noticeStringViewModel = viewModel.getNoticeString();
                }
        }
        if ((dirtyFlags & 0x4802L) != 0) {

                if (viewModel != null) {
                    // read viewModel.layoutNewHandVisibility
                    layoutNewHandVisibilityViewModel = viewModel.getLayoutNewHandVisibility();
                }
        }
        if ((dirtyFlags & 0x4006L) != 0) {

                if (viewModel != null) {
                    // read viewModel.getMoneyString
                    getMoneyStringViewModel = viewModel.getGetMoneyString();
                }
        }
        if ((dirtyFlags & 0x4042L) != 0) {

                if (viewModel != null) {
                    // read viewModel.layoutNoticeVisibility
                    layoutNoticeVisibilityViewModel = viewModel.getLayoutNoticeVisibility();
                }
        }
        // 0x6002 = 0x4000 | 0x2000 (layoutTeachVisibility) | 0x2. A change to one property
        // therefore never re-reads the others.
        if ((dirtyFlags & 0x6002L) != 0) {

                if (viewModel != null) {
                    // read viewModel.layoutTeachVisibility
                    layoutTeachVisibilityViewModel = viewModel.getLayoutTeachVisibility();
                }
        }
        if ((dirtyFlags & 0x4022L) != 0) {

                if (viewModel != null) {
                    // read viewModel.moneyPromoteString
                    moneyPromoteStringViewModel = viewModel.getMoneyPromoteString();
                }
        }
        if ((dirtyFlags & 0x4012L) != 0) {

                if (viewModel != null) {
                    // read viewModel.moneyTodayString
                    moneyTodayStringViewModel = viewModel.getMoneyTodayString();
                }
        }
        if ((dirtyFlags & 0x4402L) != 0) {

                if (viewModel != null) {
                    // read viewModel.noticeMsgString
                    noticeMsgStringViewModel = viewModel.getNoticeMsgString();
                }
        }
        if ((dirtyFlags & 0x4202L) != 0) {

                if (viewModel != null) {
                    // read viewModel.layoutMsgVisibility
                    layoutMsgVisibilityViewModel = viewModel.getLayoutMsgVisibility();
                }
        }
        if ((dirtyFlags & 0x4102L) != 0) {

                if (viewModel != null) {
                    // read viewModel.noticeTextColor
                    noticeTextColorViewModel = viewModel.getNoticeTextColor();
                }
        }
        // 0x5002 = 0x4000 | 0x1000 (newHandCountString) | 0x2.
        if ((dirtyFlags & 0x5002L) != 0) {

                if (viewModel != null) {
                    // read viewModel.newHandCountString
                    newHandCountStringViewModel = viewModel.getNewHandCountString();
                }
        }
        // The write phase repeats each read mask exactly, so a view is only touched when its value
        // was freshly read in this pass; a mismatch would push a stale default into the view.
        if ((dirtyFlags & 0x4202L) != 0) {
            this.layoutMsg.setVisibility(layoutMsgVisibilityViewModel);
        }
        if ((dirtyFlags & 0x4802L) != 0) {
            this.layoutNewhand.setVisibility(layoutNewHandVisibilityViewModel);
        }
        if ((dirtyFlags & 0x6002L) != 0) {
            this.layoutNewhandteach.setVisibility(layoutTeachVisibilityViewModel);
        }
        if ((dirtyFlags & 0x4042L) != 0) {
            this.layoutNotice.setVisibility(layoutNoticeVisibilityViewModel);
        }
        if ((dirtyFlags & 0x4006L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvGetmoney, getMoneyStringViewModel);
        }
        if ((dirtyFlags & 0x4402L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvMsg, noticeMsgStringViewModel);
        }
        if ((dirtyFlags & 0x5002L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvNewhandnum, newHandCountStringViewModel);
        }
        // tvNotice has two independent updates, text under 0x80 and color under 0x100, so a color
        // change alone leaves the text as it is.
        if ((dirtyFlags & 0x4082L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvNotice, noticeStringViewModel);
        }
        if ((dirtyFlags & 0x4102L) != 0) {
            this.tvNotice.setTextColor(noticeTextColorViewModel);
        }
        if ((dirtyFlags & 0x400aL) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvRemoney, reMoneyStringViewModel);
        }
        if ((dirtyFlags & 0x4022L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvReportMaster, moneyPromoteStringViewModel);
        }
        if ((dirtyFlags & 0x4012L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvReportTask, moneyTodayStringViewModel);
        }
        // The header's pending bindings run last, after this layout's own views have been updated.
        executeBindingsOn(layoutHeader);
    }
    public static FragmentHomeHzmBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentHomeHzmBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (FragmentHomeHzmBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_home_hzm, root, attachToRoot, bindingComponent);
    }
    public static FragmentHomeHzmBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentHomeHzmBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent and unattached, then goes through bind, so this path is also
        // checked against the layout tag.
        return bind(inflater.inflate(R.layout.fragment_home_hzm, null, false), bindingComponent);
    }
    public static FragmentHomeHzmBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentHomeHzmBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // The equals call runs on the literal, so a null tag fails the check and raises the
        // exception instead of a NullPointerException.
        if (!"layout/fragment_home_hzm_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentHomeHzmBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): layoutHeader
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): viewModel.getMoneyString
        flag 3 (0x8L): viewModel.reMoneyString
        flag 4 (0x10L): viewModel.moneyTodayString
        flag 5 (0x20L): viewModel.moneyPromoteString
        flag 6 (0x40L): viewModel.layoutNoticeVisibility
        flag 7 (0x80L): viewModel.noticeString
        flag 8 (0x100L): viewModel.noticeTextColor
        flag 9 (0x200L): viewModel.layoutMsgVisibility
        flag 10 (0x400L): viewModel.noticeMsgString
        flag 11 (0x800L): viewModel.layoutNewHandVisibility
        flag 12 (0x1000L): viewModel.newHandCountString
        flag 13 (0x2000L): viewModel.layoutTeachVisibility
        flag 14 (0x4000L): invalidate all
    flag mapping end*/
}
