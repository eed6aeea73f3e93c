/*
 * Binds the home fragment layout to a HomeFragmentViewModel: it shows the money, report, notice,
 * message and new-hand texts, the notice text colour, and the visibility of four sections. The
 * constructor finds every view once, stores it in a public field and runs invalidateAll. After
 * that, setViewModel and property-change callbacks that arrive through onFieldChange each set bits
 * in mDirtyFlags and request a rebind. executeBindings then reads only the getters whose bits are
 * set and pushes those values into the views. Each pass ends by running the included action bar
 * header's own bindings.
 */
package com.velvivan.hzm.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velvivan.hzm.BR;
import com.velvivan.hzm.R;
import com.velvivan.hzm.fragment.viewmodel.HomeFragmentViewModel;
import com.velvivan.hzm.widgets.MyBubbleLayout;
import com.velvivan.hzm.widgets.myswiperefreshlayout.MySwipeRefreshLayout;

import pl.droidsonroids.gif.GifImageView;

public class FragmentHomeNewBinding extends ViewDataBinding {
    /**
     * Records that the root, slot 0, includes the actionbar_activity_main layout, and that the
     * binding for that include goes into slot 12 of the bindings array.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the ids of views that have no binding expression to their slots, 13 to 35, so that
     * mapBindings can place them even though they carry no binding tag.
     */
    private static final SparseIntArray sViewsWithIds;
    public final Button btnDispatch;
    public final MyBubbleLayout bubblelayout;
    public final GifImageView gifiv;
    public final ImageView iconGonggao;
    public final ImageView iconMsg;
    public final ImageView imgNewhand;
    public final ImageView imgNewhandteach;
    public final ImageView ivCircleRoate;
    /**
     * The binding for the included action bar layout. Its pending state counts in
     * hasPendingBindings, and its bindings run at the end of every executeBindings pass.
     */
    public final ActionbarActivityMainBinding layoutHeader;
    public final LinearLayout layoutMoneyReport;
    public final LinearLayout layoutMoneyTotal;
    public final RelativeLayout layoutMsg;
    public final RelativeLayout layoutNewhand;
    public final RelativeLayout layoutNewhandteach;
    public final RelativeLayout layoutNotice;
    /**
     * May be null. In that case executeBindings sets the views to null text and to 0 for
     * visibility and colour.
     */
    private HomeFragmentViewModel mViewModel;
    /**
     * Bit 1 marks the header and bit 2 the whole view model. Bits 4 to 8192 each mark one
     * view-model property, as listed in onChangeViewModel, and bit 16384 marks a full
     * invalidation. The starting value of -1 marks everything until the constructor's
     * invalidateAll replaces it.
     */
    private long mDirtyFlags = -1;
    /**
     * The root LinearLayout. It is held here only so that its tag can be cleared.
     */
    private final LinearLayout mboundView0;
    public final LinearLayout rlAction;
    public final RelativeLayout rlDispatch;
    public final RelativeLayout rlGetmoney;
    public final RelativeLayout rlRemoney;
    public final MySwipeRefreshLayout swipeContainer;
    public final TextView tvGetmoney;
    public final TextView tvGetmoneyTitle;
    public final TextView tvGonggaotitle;
    public final TextView tvMsg;
    public final TextView tvMsgtitle;
    public final TextView tvNewhandnum;
    public final TextView tvNotice;
    public final TextView tvRemoney;
    public final TextView tvRemoneyTitle;
    public final TextView tvReportMaster;
    public final TextView tvReportTask;
    public final TextView tvReportTitle;
    public final TextView tvTime;
    public final TextView tvTitleNewhand;
    public final TextView tvTitleNewhandteach;

    static {
        // The array has 36 slots: 0 is the root, 1 to 11 hold views with binding expressions, 12
        // holds the included header, and 13 to 35 hold views that are known only by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(36);
        sIncludes.setIncludes(0, new String[]{"actionbar_activity_main"}, new int[]{12}, new int[]{R.layout.actionbar_activity_main});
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

    public FragmentHomeNewBinding(DataBindingComponent bindingComponent, View root) {
        // The 2 is the number of observed local fields: id 0 is the header and id 1 is the view
        // model, the same ids that onFieldChange switches on.
        super(bindingComponent, root, 2);
        // mapBindings walks the view tree once and fills all 36 slots. Each cast below must match
        // the type of the view in the layout, or it throws ClassCastException.
        Object[] bindings = mapBindings(bindingComponent, root, 36, sIncludes, sViewsWithIds);
        this.btnDispatch = (Button) bindings[35];
        this.bubblelayout = (MyBubbleLayout) bindings[30];
        this.gifiv = (GifImageView) bindings[14];
        this.iconGonggao = (ImageView) bindings[22];
        this.iconMsg = (ImageView) bindings[24];
        this.imgNewhand = (ImageView) bindings[26];
        this.imgNewhandteach = (ImageView) bindings[28];
        this.ivCircleRoate = (ImageView) bindings[34];
        this.layoutHeader = (ActionbarActivityMainBinding) bindings[12];
        setContainedBinding(this.layoutHeader);
        this.layoutMoneyReport = (LinearLayout) bindings[20];
        this.layoutMoneyTotal = (LinearLayout) bindings[15];
        this.layoutMsg = (RelativeLayout) bindings[7];
        // Views in slots 0 to 11 were found by the tag that the data-binding layout gives them, so
        // that tag is cleared once the view is stored.
        this.layoutMsg.setTag(null);
        this.layoutNewhand = (RelativeLayout) bindings[9];
        this.layoutNewhand.setTag(null);
        this.layoutNewhandteach = (RelativeLayout) bindings[11];
        this.layoutNewhandteach.setTag(null);
        this.layoutNotice = (RelativeLayout) bindings[5];
        this.layoutNotice.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rlAction = (LinearLayout) bindings[31];
        this.rlDispatch = (RelativeLayout) bindings[33];
        this.rlGetmoney = (RelativeLayout) bindings[16];
        this.rlRemoney = (RelativeLayout) bindings[18];
        this.swipeContainer = (MySwipeRefreshLayout) bindings[13];
        this.tvGetmoney = (TextView) bindings[1];
        this.tvGetmoney.setTag(null);
        this.tvGetmoneyTitle = (TextView) bindings[17];
        this.tvGonggaotitle = (TextView) bindings[23];
        this.tvMsg = (TextView) bindings[8];
        this.tvMsg.setTag(null);
        this.tvMsgtitle = (TextView) bindings[25];
        this.tvNewhandnum = (TextView) bindings[10];
        this.tvNewhandnum.setTag(null);
        this.tvNotice = (TextView) bindings[6];
        this.tvNotice.setTag(null);
        this.tvRemoney = (TextView) bindings[2];
        this.tvRemoney.setTag(null);
        this.tvRemoneyTitle = (TextView) bindings[19];
        this.tvReportMaster = (TextView) bindings[4];
        this.tvReportMaster.setTag(null);
        this.tvReportTask = (TextView) bindings[3];
        this.tvReportTask.setTag(null);
        this.tvReportTitle = (TextView) bindings[21];
        this.tvTime = (TextView) bindings[32];
        this.tvTitleNewhand = (TextView) bindings[27];
        this.tvTitleNewhandteach = (TextView) bindings[29];
        // Stores this binding on the root view so that DataBindingUtil can find it from the view
        // later.
        setRootTag(root);
        // Replaces the -1 in mDirtyFlags and schedules the first full bind.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // The value is assigned, not OR-ed. 16384 (0x4000) is part of every mask in
            // executeBindings, so the next pass rereads every getter and sets every bound view.
            // The header is invalidated separately on the next line.
            this.mDirtyFlags = 16384;
        }
        this.layoutHeader.invalidateAll();
        requestRebind();
    }

    /**
     * Returns true when this binding or the included header still has bits waiting to be applied.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.layoutHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Only BR.viewModel is accepted, and it returns true. Any other id returns false. A value that
     * is not a HomeFragmentViewModel throws ClassCastException at the cast.
     */
    public boolean setVariable(int variableId, Object variable) {
        boolean z = true;
        switch (variableId) {
            case BR.viewModel:
                setViewModel((HomeFragmentViewModel) variable);
                return z;
            default:
                return false;
        }
    }

    public void setViewModel(HomeFragmentViewModel ViewModel) {
        // Puts the new view model in the observable slot at local id 1, so its property-change
        // callbacks reach onFieldChange with localFieldId 1.
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 2 is in every property mask, so a new view model causes all twelve getters to be
            // read again.
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    public HomeFragmentViewModel getViewModel() {
        return this.mViewModel;
    }

    /**
     * Routes each change by the slot it came from. A true result means the change set a dirty bit
     * and a rebind is needed.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeLayoutHeader((ActionbarActivityMainBinding) object, fieldId);
            case 1:
                return onChangeViewModel((HomeFragmentViewModel) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Only a whole-object change (BR._all) of the header is recorded, as bit 1. Any other field is
     * ignored.
     */
    private boolean onChangeLayoutHeader(ActionbarActivityMainBinding LayoutHeader, int fieldId) {
        switch (fieldId) {
            case BR._all:
                synchronized (this) {
                    this.mDirtyFlags |= 1;
                }
                return true;
            default:
                return false;
        }
    }

    /**
     * Each property id sets exactly one bit; for example, BR.noticeString sets 128 and
     * BR.noticeTextColor sets 256. An id that is not listed returns false and causes no rebind.
     */
    private boolean onChangeViewModel(HomeFragmentViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            case BR._all:
                synchronized (this) {
                    this.mDirtyFlags |= 2;
                }
                return true;
            case BR.getMoneyString:
                synchronized (this) {
                    this.mDirtyFlags |= 4;
                }
                return true;
            case BR.layoutMsgVisibility:
                synchronized (this) {
                    this.mDirtyFlags |= 512;
                }
                return true;
            case BR.layoutNewHandVisibility:
                synchronized (this) {
                    this.mDirtyFlags |= 2048;
                }
                return true;
            case BR.layoutNoticeVisibility:
                synchronized (this) {
                    this.mDirtyFlags |= 64;
                }
                return true;
            case BR.layoutTeachVisibility:
                synchronized (this) {
                    this.mDirtyFlags |= 8192;
                }
                return true;
            case BR.moneyPromoteString:
                synchronized (this) {
                    this.mDirtyFlags |= 32;
                }
                return true;
            case BR.moneyTodayString:
                synchronized (this) {
                    this.mDirtyFlags |= 16;
                }
                return true;
            case BR.newHandCountString:
                synchronized (this) {
                    this.mDirtyFlags |= 4096;
                }
                return true;
            case BR.noticeMsgString:
                synchronized (this) {
                    this.mDirtyFlags |= 1024;
                }
                return true;
            case BR.noticeString:
                synchronized (this) {
                    this.mDirtyFlags |= 128;
                }
                return true;
            case BR.noticeTextColor:
                synchronized (this) {
                    this.mDirtyFlags |= 256;
                }
                return true;
            case BR.reMoneyString:
                synchronized (this) {
                    this.mDirtyFlags |= 8;
                }
                return true;
            default:
                return false;
        }
    }

    protected void executeBindings() {
        long dirtyFlags;
        // The flags are copied and cleared under the lock, so a change that arrives while binding
        // is in progress sets fresh bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // These defaults stay in place when viewModel is null: the text becomes null, the
        // visibility becomes 0 (View.VISIBLE), and the notice colour becomes 0.
        String viewModelReMoneyString = null;
        String viewModelNoticeString = null;
        int viewModelLayoutNewHandVisibility = 0;
        String viewModelGetMoneyString = null;
        int viewModelLayoutNoticeVisibility = 0;
        int viewModelLayoutTeachVisibility = 0;
        String viewModelMoneyPromoteString = null;
        String viewModelMoneyTodayString = null;
        String viewModelNoticeMsgString = null;
        int viewModelLayoutMsgVisibility = 0;
        int viewModelNoticeTextColor = 0;
        HomeFragmentViewModel viewModel = this.mViewModel;
        String viewModelNewHandCountString = null;
        // 0x7ffe covers every bit except 1. A change only to the header (flags == 1) therefore
        // skips every getter and only reaches executeBindingsOn.
        if ((0x7ffe & dirtyFlags) != 0) {
            // Each mask is 0x4000 | 2 | one property bit; for example, 0x400a is 16384 + 8 + 2.
            // With flags == 128, only the 0x4082 masks match, so only getNoticeString is called
            // and only the text of tvNotice is set.
            if ((dirtyFlags & 0x400a) != 0 && viewModel != null) {
                viewModelReMoneyString = viewModel.getReMoneyString();
            }
            if ((dirtyFlags & 0x4082) != 0 && viewModel != null) {
                viewModelNoticeString = viewModel.getNoticeString();
            }
            if ((dirtyFlags & 0x4802) != 0 && viewModel != null) {
                viewModelLayoutNewHandVisibility = viewModel.getLayoutNewHandVisibility();
            }
            if ((dirtyFlags & 0x4006) != 0 && viewModel != null) {
                viewModelGetMoneyString = viewModel.getGetMoneyString();
            }
            if ((dirtyFlags & 0x4042) != 0 && viewModel != null) {
                viewModelLayoutNoticeVisibility = viewModel.getLayoutNoticeVisibility();
            }
            if ((dirtyFlags & 0x6002) != 0 && viewModel != null) {
                viewModelLayoutTeachVisibility = viewModel.getLayoutTeachVisibility();
            }
            if ((dirtyFlags & 0x4022) != 0 && viewModel != null) {
                viewModelMoneyPromoteString = viewModel.getMoneyPromoteString();
            }
            if ((dirtyFlags & 0x4012) != 0 && viewModel != null) {
                viewModelMoneyTodayString = viewModel.getMoneyTodayString();
            }
            if ((dirtyFlags & 0x4402) != 0 && viewModel != null) {
                viewModelNoticeMsgString = viewModel.getNoticeMsgString();
            }
            if ((dirtyFlags & 0x4202) != 0 && viewModel != null) {
                viewModelLayoutMsgVisibility = viewModel.getLayoutMsgVisibility();
            }
            if ((dirtyFlags & 0x4102) != 0 && viewModel != null) {
                viewModelNoticeTextColor = viewModel.getNoticeTextColor();
            }
            if ((dirtyFlags & 0x5002) != 0 && viewModel != null) {
                viewModelNewHandCountString = viewModel.getNewHandCountString();
            }
        }
        // Each view update uses the same mask as its getter above. Views whose property did not
        // change are not touched.
        if ((dirtyFlags & 0x4202) != 0) {
            this.layoutMsg.setVisibility(viewModelLayoutMsgVisibility);
        }
        if ((dirtyFlags & 0x4802) != 0) {
            this.layoutNewhand.setVisibility(viewModelLayoutNewHandVisibility);
        }
        if ((dirtyFlags & 0x6002) != 0) {
            this.layoutNewhandteach.setVisibility(viewModelLayoutTeachVisibility);
        }
        if ((dirtyFlags & 0x4042) != 0) {
            this.layoutNotice.setVisibility(viewModelLayoutNoticeVisibility);
        }
        if ((dirtyFlags & 0x4006) != 0) {
            TextViewBindingAdapter.setText(this.tvGetmoney, viewModelGetMoneyString);
        }
        if ((dirtyFlags & 0x4402) != 0) {
            TextViewBindingAdapter.setText(this.tvMsg, viewModelNoticeMsgString);
        }
        if ((dirtyFlags & 0x5002) != 0) {
            TextViewBindingAdapter.setText(this.tvNewhandnum, viewModelNewHandCountString);
        }
        if ((dirtyFlags & 0x4082) != 0) {
            TextViewBindingAdapter.setText(this.tvNotice, viewModelNoticeString);
        }
        // The text and colour of tvNotice are tracked by separate bits, 128 and 256, so either one
        // can change without resetting the other.
        if ((dirtyFlags & 0x4102) != 0) {
            this.tvNotice.setTextColor(viewModelNoticeTextColor);
        }
        if ((dirtyFlags & 0x400a) != 0) {
            TextViewBindingAdapter.setText(this.tvRemoney, viewModelReMoneyString);
        }
        if ((dirtyFlags & 0x4022) != 0) {
            TextViewBindingAdapter.setText(this.tvReportMaster, viewModelMoneyPromoteString);
        }
        if ((dirtyFlags & 0x4012) != 0) {
            TextViewBindingAdapter.setText(this.tvReportTask, viewModelMoneyTodayString);
        }
        // The header's bindings run after this layout's own views, on every pass.
        executeBindingsOn(this.layoutHeader);
    }

    /**
     * Uses the app's default DataBindingComponent.
     */
    public static FragmentHomeNewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with the parent so that the root's layout parameters are resolved against it. The
     * view is attached only if attachToRoot is true.
     */
    public static FragmentHomeNewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (FragmentHomeNewBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_home_new, root, attachToRoot, bindingComponent);
    }

    public static FragmentHomeNewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentHomeNewBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attachment, then checks the root tag in bind.
        return bind(inflater.inflate(R.layout.fragment_home_new, null, false), bindingComponent);
    }

    /**
     * Uses the app's default DataBindingComponent.
     */
    public static FragmentHomeNewBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentHomeNewBinding bind(View view, DataBindingComponent bindingComponent) {
        // The view must carry the tag this layout's root gets. Any other view, including a view
        // with no tag, throws a RuntimeException that shows the tag it actually found.
        if ("layout/fragment_home_new_0".equals(view.getTag())) {
            return new FragmentHomeNewBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
