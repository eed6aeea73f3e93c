/*
 * Uses Android data binding to keep the views of the activity_dispatch_task_new layout in step
 * with a DispatchTaskViewModelNew. The constructor pulls every view out of the inflated tree into
 * fields and attaches an included header binding. setViewModel then subscribes to the view model
 * and marks it dirty. Property callbacks from the view model land in onChangeViewModel, which ORs
 * one bit per property into the shared mDirtyFlags word under the object lock. executeBindings
 * later takes and clears that word, calls only the getters whose bits are set, and pushes text,
 * visibility, enabled and checked state onto the matching views before flushing the header's own
 * bindings.
 */
package com.velvivan.hzm.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.SwitchCompat;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.flexbox.FlexboxLayout;
import com.velvivan.hzm.BR;
import com.velvivan.hzm.R;
import com.velvivan.hzm.viewmodel.DispatchTaskViewModelNew;

/**
 * Bit positions in mDirtyFlags are shared by two methods: onChangeViewModel sets them and
 * executeBindings tests them with masks. A new bound property needs its own bit and matching masks
 * in both places.
 */
public class ActivityDispatchTaskNewBinding extends ViewDataBinding {

    /**
     * Lists the layouts pulled in through include tags; mapBindings uses it to create a nested
     * binding, rather than a plain view, at the named slot.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // 55 is the size of the binding array. Slots 0 to 46 hold views with binding expressions,
        // slot 47 holds the included header and slots 48 to 54 hold views reached only by id. The
        // same count is passed to mapBindings in the constructor, and the two must stay equal.
        sIncludes = new ViewDataBinding.IncludedLayouts(55);
        // Only the root view (slot 0) contains an include. Its tag "actionbar_activity_main" is
        // placed at slot 47 and inflated from R.layout.actionbar_activity_main, which is why the
        // constructor casts slot 47 to ActionbarActivityMainBinding.
        sIncludes.setIncludes(0,
                new String[] {"actionbar_activity_main"},
                new int[] {47},
                new int[] {R.layout.actionbar_activity_main});
        // Maps view ids to binding slots for views that carry no binding expression. mapBindings
        // finds these by id rather than by tag, so the constructor leaves their tags alone.
        sViewsWithIds = new SparseIntArray();
        // R.id.rl_action lands in slot 48, which the constructor reads back as rlAction. Each put
        // here must agree with the index the constructor reads.
        sViewsWithIds.put(R.id.rl_action, 48);
        sViewsWithIds.put(R.id.tv_time, 49);
        sViewsWithIds.put(R.id.rl_dispatch, 50);
        sViewsWithIds.put(R.id.iv_circle_roate, 51);
        sViewsWithIds.put(R.id.btn_dispatch, 52);
        sViewsWithIds.put(R.id.btn_close, 53);
        sViewsWithIds.put(R.id.iv_rule, 54);
    }

    // views
    public final Button btnClose;
    /**
     * Slot 52 comes from sViewsWithIds, as do btnClose (53), ivCircleRoate, ivRule, rlAction,
     * rlDispatch and tvTime. executeBindings never writes to any of these, so callers set their
     * listeners and state directly.
     */
    public final Button btnDispatch;
    /**
     * executeBindings drives only the visibility of the twelve FlexboxLayout fields, each from its
     * own view-model property; for example, flSetJd takes jdFlSetVisibility under bit 0x8000.
     */
    public final FlexboxLayout flSetJd;
    public final FlexboxLayout flSetJdGet;
    public final FlexboxLayout flSetJdNo;
    public final FlexboxLayout flSetMgj;
    public final FlexboxLayout flSetMgjGet;
    public final FlexboxLayout flSetMgjNo;
    public final FlexboxLayout flSetMls;
    public final FlexboxLayout flSetMlsGet;
    public final FlexboxLayout flSetMlsNo;
    public final FlexboxLayout flSetTb;
    public final FlexboxLayout flSetTbGet;
    public final FlexboxLayout flSetTbNo;
    public final ImageView ivCircleRoate;
    public final ImageView ivRule;
    /**
     * Binding of the included action bar. It is attached as a contained binding and flushed at the
     * end of every executeBindings.
     */
    public final ActionbarActivityMainBinding layoutHeader;
    public final LinearLayout linMain;
    /**
     * Each mboundViewN view has no id and is reachable only through this binding; N is its slot in
     * the binding array. For example, mboundView1 shows userIdString and mboundView2 shows
     * rateString.
     */
    private final TextView mboundView1;
    private final TextView mboundView10;
    private final TextView mboundView11;
    private final TextView mboundView13;
    private final ImageView mboundView15;
    private final TextView mboundView16;
    private final TextView mboundView18;
    private final TextView mboundView2;
    private final ImageView mboundView20;
    private final TextView mboundView21;
    private final TextView mboundView22;
    private final TextView mboundView24;
    private final ImageView mboundView26;
    private final TextView mboundView27;
    private final TextView mboundView29;
    private final ImageView mboundView31;
    private final TextView mboundView32;
    private final TextView mboundView33;
    private final TextView mboundView35;
    private final ImageView mboundView37;
    private final TextView mboundView38;
    private final ImageView mboundView4;
    private final TextView mboundView40;
    private final ImageView mboundView42;
    private final TextView mboundView43;
    private final TextView mboundView44;
    private final TextView mboundView46;
    private final TextView mboundView5;
    private final TextView mboundView7;
    private final ImageView mboundView9;
    public final LinearLayout rlAction;
    public final RelativeLayout rlDispatch;
    /**
     * The four switches share switchVisibility for their visibility, but each takes its checked
     * state from its own CheckStatus property.
     */
    public final SwitchCompat switchJd;
    public final SwitchCompat switchMgj;
    public final SwitchCompat switchMls;
    public final SwitchCompat switchTb;
    public final TextView tvTime;
    // variables
    private DispatchTaskViewModelNew mViewModel;

    /**
     * Builds the binding for an already inflated root view. mapBindings reads the binding tags on
     * the views, and the setTag(null) calls below then remove them, so a tree should be bound
     * through this constructor only once.
     */
    public ActivityDispatchTaskNewBinding(DataBindingComponent bindingComponent, View root) {
        // The 2 is the number of observable local fields: id 0 is the header and id 1 is the view
        // model, matching the two cases in onFieldChange.
        super(bindingComponent, root, 2);
        // Returns an array indexed by slot, filled from the view tags, from sViewsWithIds and from
        // sIncludes. Each cast below assumes the layout puts that view type at that slot; a
        // mismatch surfaces here as a ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 55, sIncludes, sViewsWithIds);
        this.btnClose = (Button) bindings[53];
        this.btnDispatch = (Button) bindings[52];
        this.flSetJd = (FlexboxLayout) bindings[14];
        // Clearing the tag removes the binding marker that mapBindings used to find this view,
        // which leaves the tag free for other code. Views found through sViewsWithIds, such as
        // btnClose above, never carried a marker and skip this step.
        this.flSetJd.setTag(null);
        this.flSetJdGet = (FlexboxLayout) bindings[19];
        this.flSetJdGet.setTag(null);
        this.flSetJdNo = (FlexboxLayout) bindings[17];
        this.flSetJdNo.setTag(null);
        this.flSetMgj = (FlexboxLayout) bindings[25];
        this.flSetMgj.setTag(null);
        this.flSetMgjGet = (FlexboxLayout) bindings[30];
        this.flSetMgjGet.setTag(null);
        this.flSetMgjNo = (FlexboxLayout) bindings[28];
        this.flSetMgjNo.setTag(null);
        this.flSetMls = (FlexboxLayout) bindings[36];
        this.flSetMls.setTag(null);
        this.flSetMlsGet = (FlexboxLayout) bindings[41];
        this.flSetMlsGet.setTag(null);
        this.flSetMlsNo = (FlexboxLayout) bindings[39];
        this.flSetMlsNo.setTag(null);
        this.flSetTb = (FlexboxLayout) bindings[3];
        this.flSetTb.setTag(null);
        this.flSetTbGet = (FlexboxLayout) bindings[8];
        this.flSetTbGet.setTag(null);
        this.flSetTbNo = (FlexboxLayout) bindings[6];
        this.flSetTbNo.setTag(null);
        this.ivCircleRoate = (ImageView) bindings[51];
        this.ivRule = (ImageView) bindings[54];
        // Slot 47 is listed in sIncludes, so mapBindings has already created a nested binding here
        // rather than a plain view.
        this.layoutHeader = (ActionbarActivityMainBinding) bindings[47];
        // Attaches the header as a contained binding of this one. Its pending work is then flushed
        // through executeBindingsOn at the end of every executeBindings.
        setContainedBinding(this.layoutHeader);
        this.linMain = (LinearLayout) bindings[0];
        this.linMain.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView13 = (TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView15 = (ImageView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (TextView) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView18 = (TextView) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView20 = (ImageView) bindings[20];
        this.mboundView20.setTag(null);
        this.mboundView21 = (TextView) bindings[21];
        this.mboundView21.setTag(null);
        this.mboundView22 = (TextView) bindings[22];
        this.mboundView22.setTag(null);
        this.mboundView24 = (TextView) bindings[24];
        this.mboundView24.setTag(null);
        this.mboundView26 = (ImageView) bindings[26];
        this.mboundView26.setTag(null);
        this.mboundView27 = (TextView) bindings[27];
        this.mboundView27.setTag(null);
        this.mboundView29 = (TextView) bindings[29];
        this.mboundView29.setTag(null);
        this.mboundView31 = (ImageView) bindings[31];
        this.mboundView31.setTag(null);
        this.mboundView32 = (TextView) bindings[32];
        this.mboundView32.setTag(null);
        this.mboundView33 = (TextView) bindings[33];
        this.mboundView33.setTag(null);
        this.mboundView35 = (TextView) bindings[35];
        this.mboundView35.setTag(null);
        this.mboundView37 = (ImageView) bindings[37];
        this.mboundView37.setTag(null);
        this.mboundView38 = (TextView) bindings[38];
        this.mboundView38.setTag(null);
        this.mboundView4 = (ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView40 = (TextView) bindings[40];
        this.mboundView40.setTag(null);
        this.mboundView42 = (ImageView) bindings[42];
        this.mboundView42.setTag(null);
        this.mboundView43 = (TextView) bindings[43];
        this.mboundView43.setTag(null);
        this.mboundView44 = (TextView) bindings[44];
        this.mboundView44.setTag(null);
        this.mboundView46 = (TextView) bindings[46];
        this.mboundView46.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView7 = (TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView9 = (ImageView) bindings[9];
        this.mboundView9.setTag(null);
        // rlAction, rlDispatch and tvTime come from sViewsWithIds, so their tags are kept and no
        // setTag(null) follows.
        this.rlAction = (LinearLayout) bindings[48];
        this.rlDispatch = (RelativeLayout) bindings[50];
        this.switchJd = (SwitchCompat) bindings[23];
        this.switchJd.setTag(null);
        this.switchMgj = (SwitchCompat) bindings[34];
        this.switchMgj.setTag(null);
        this.switchMls = (SwitchCompat) bindings[45];
        this.switchMls.setTag(null);
        this.switchTb = (SwitchCompat) bindings[12];
        this.switchTb.setTag(null);
        this.tvTime = (TextView) bindings[49];
        // Tags the root with this binding so that DataBindingUtil can find the binding again from
        // the view.
        setRootTag(root);
        // Sets the full-invalidate bit so that the first pass writes every bound view. Until that
        // pass runs, the views show the layout's own values.
        invalidateAll();
    }

    /**
     * Forces a complete refresh of this layout and of the header on the next pass.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 45 on its own is enough, because every mask in executeBindings contains
                // 0x200000000000L; this value therefore selects every getter read and every view
                // write on the next pass. It also replaces the -1L that mDirtyFlags starts with.
                mDirtyFlags = 0x200000000000L;
        }
        // The header keeps its own dirty flags, so it has to be invalidated separately.
        // executeBindingsOn flushes it at the end of this binding's pass.
        layoutHeader.invalidateAll();
        // Schedules a pass instead of binding synchronously.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flags under the same lock that every writer uses, so bits set from other
        // threads are seen consistently.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included header counts as pending for this binding too, even when
        // all of its own flags are clear.
        if (layoutHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Generic setter for callers that know only a BR id. It returns false for any id other
        // than BR.viewModel, which tells the caller the variable does not belong to this layout.
        boolean variableSet = true;
        switch (variableId) {
            case BR.viewModel:
                setViewModel((com.velvivan.hzm.viewmodel.DispatchTaskViewModelNew) variable);
                break;
            default :
                variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(DispatchTaskViewModelNew viewModel) {
        // Moves the observer to the new view model under local field id 1 and drops the one on the
        // previous model. Passing null leaves nothing observed, and every getter read in
        // executeBindings is then skipped.
        updateRegistration(1, viewModel);
        this.mViewModel = viewModel;
        synchronized(this) {
            // Bit 0x2 stands for "whole view model replaced". It is part of every view-model mask,
            // so the next pass rereads all 43 bound properties.
            mDirtyFlags |= 0x2L;
        }
        // Lets anything observing this binding itself learn that its viewModel variable changed.
        notifyPropertyChanged(BR.viewModel);
        // Schedules a pass; none of the view model's getters is called until executeBindings runs.
        super.requestRebind();
    }

    public DispatchTaskViewModelNew getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot the observed object was registered under: 0 for the header and
        // 1 for the view model. Any other id returns false and schedules nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutHeader((com.velvivan.hzm.databinding.ActionbarActivityMainBinding) object, fieldId);
            case 1 :
                return onChangeViewModel((com.velvivan.hzm.viewmodel.DispatchTaskViewModelNew) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutHeader(ActionbarActivityMainBinding LayoutHeader, int fieldId) {
        switch (fieldId) {
            // Only a whole-object change of the header is tracked; specific header field ids fall
            // through and return false. Returning true tells the base class to schedule a rebind,
            // and that pass ends by flushing the header through executeBindingsOn.
            case BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    // Marks the dirty bit of the view-model property that belongs to the changed field id
    private boolean onChangeViewModel(DispatchTaskViewModelNew ViewModel, int fieldId) {
        // The result tells the base class whether to schedule a rebind: true for each property id
        // listed here, false for anything else, which then causes no work.
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
            // Example: BR.isJdChecked sets bit 0x100000. In executeBindings, the mask
            // 0x200000100002L is that bit plus the view-model bit 0x2 and the full-invalidate bit.
            // It rereads getIsJdChecked and updates only the enabled state of mboundView20 and
            // mboundView21.
            case BR.isJdChecked: {
                synchronized(this) {
                    mDirtyFlags |= 0x100000L;
                }
                return true;
            }
            case BR.isMgjChecked: {
                synchronized(this) {
                    mDirtyFlags |= 0x40000000L;
                }
                return true;
            }
            case BR.isMlsChecked: {
                synchronized(this) {
                    mDirtyFlags |= 0x10000000000L;
                }
                return true;
            }
            // isTbChecked (0x200) controls the enabled state of mboundView9 and mboundView10. The
            // text of mboundView10 has its own bit, 0x400 for tbUserGetString, so the two can
            // update independently.
            case BR.isTbChecked: {
                synchronized(this) {
                    mDirtyFlags |= 0x200L;
                }
                return true;
            }
            case BR.jdCheckStatus: {
                synchronized(this) {
                    mDirtyFlags |= 0x800000L;
                }
                return true;
            }
            case BR.jdFlSetEnabled: {
                synchronized(this) {
                    mDirtyFlags |= 0x10000L;
                }
                return true;
            }
            case BR.jdFlSetGetVisibility: {
                synchronized(this) {
                    mDirtyFlags |= 0x80000L;
                }
                return true;
            }
            case BR.jdFlSetNoVisibility: {
                synchronized(this) {
                    mDirtyFlags |= 0x20000L;
                }
                return true;
            }
            case BR.jdFlSetVisibility: {
                synchronized(this) {
                    mDirtyFlags |= 0x8000L;
                }
                return true;
            }
            case BR.jdModeString: {
                synchronized(this) {
                    mDirtyFlags |= 0x1000000L;
                }
                return true;
            }
            case BR.jdNumString: {
                synchronized(this) {
                    mDirtyFlags |= 0x400000L;
                }
                return true;
            }
            case BR.jdUserGetString: {
                synchronized(this) {
                    mDirtyFlags |= 0x200000L;
                }
                return true;
            }
            case BR.jdUserNoString: {
                synchronized(this) {
                    mDirtyFlags |= 0x40000L;
                }
                return true;
            }
            case BR.mgjCheckStatus: {
                synchronized(this) {
                    mDirtyFlags |= 0x200000000L;
                }
                return true;
            }
            case BR.mgjFlSetEnabled: {
                synchronized(this) {
                    mDirtyFlags |= 0x4000000L;
                }
                return true;
            }
            case BR.mgjFlSetGetVisibility: {
                synchronized(this) {
                    mDirtyFlags |= 0x20000000L;
                }
                return true;
            }
            case BR.mgjFlSetNoVisibility: {
                synchronized(this) {
                    mDirtyFlags |= 0x8000000L;
                }
                return true;
            }
            case BR.mgjFlSetVisibility: {
                synchronized(this) {
                    mDirtyFlags |= 0x2000000L;
                }
                return true;
            }
            case BR.mgjModeString: {
                synchronized(this) {
                    mDirtyFlags |= 0x400000000L;
                }
                return true;
            }
            case BR.mgjNumString: {
                synchronized(this) {
                    mDirtyFlags |= 0x100000000L;
                }
                return true;
            }
            case BR.mgjUserGetString: {
                synchronized(this) {
                    mDirtyFlags |= 0x80000000L;
                }
                return true;
            }
            case BR.mgjUserNoString: {
                synchronized(this) {
                    mDirtyFlags |= 0x10000000L;
                }
                return true;
            }
            case BR.mlsCheckStatus: {
                synchronized(this) {
                    mDirtyFlags |= 0x80000000000L;
                }
                return true;
            }
            case BR.mlsFlSetEnabled: {
                synchronized(this) {
                    mDirtyFlags |= 0x1000000000L;
                }
                return true;
            }
            case BR.mlsFlSetGetVisibility: {
                synchronized(this) {
                    mDirtyFlags |= 0x8000000000L;
                }
                return true;
            }
            case BR.mlsFlSetNoVisibility: {
                synchronized(this) {
                    mDirtyFlags |= 0x2000000000L;
                }
                return true;
            }
            case BR.mlsFlSetVisibility: {
                synchronized(this) {
                    mDirtyFlags |= 0x800000000L;
                }
                return true;
            }
            case BR.mlsModeString: {
                synchronized(this) {
                    mDirtyFlags |= 0x100000000000L;
                }
                return true;
            }
            case BR.mlsNumString: {
                synchronized(this) {
                    mDirtyFlags |= 0x40000000000L;
                }
                return true;
            }
            case BR.mlsUserGetString: {
                synchronized(this) {
                    mDirtyFlags |= 0x20000000000L;
                }
                return true;
            }
            case BR.mlsUserNoString: {
                synchronized(this) {
                    mDirtyFlags |= 0x4000000000L;
                }
                return true;
            }
            // rateString uses bit 0x8. Its mask 0x20000000000aL is 0x8 | 0x2 | 0x200000000000, and
            // it feeds the text of mboundView2.
            case BR.rateString: {
                synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
            // A single bit, 0x2000, drives the visibility of all four switches at once.
            case BR.switchVisibility: {
                synchronized(this) {
                    mDirtyFlags |= 0x2000L;
                }
                return true;
            }
            case BR.tbCheckStatus: {
                synchronized(this) {
                    mDirtyFlags |= 0x1000L;
                }
                return true;
            }
            case BR.tbFlSetEnabled: {
                synchronized(this) {
                    mDirtyFlags |= 0x20L;
                }
                return true;
            }
            case BR.tbFlSetGetVisibility: {
                synchronized(this) {
                    mDirtyFlags |= 0x100L;
                }
                return true;
            }
            case BR.tbFlSetNoVisibility: {
                synchronized(this) {
                    mDirtyFlags |= 0x40L;
                }
                return true;
            }
            case BR.tbFlSetVisibility: {
                synchronized(this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
            case BR.tbModeString: {
                synchronized(this) {
                    mDirtyFlags |= 0x4000L;
                }
                return true;
            }
            case BR.tbNumString: {
                synchronized(this) {
                    mDirtyFlags |= 0x800L;
                }
                return true;
            }
            case BR.tbUserGetString: {
                synchronized(this) {
                    mDirtyFlags |= 0x400L;
                }
                return true;
            }
            case BR.tbUserNoString: {
                synchronized(this) {
                    mDirtyFlags |= 0x80L;
                }
                return true;
            }
            // userIdString takes bit 0x4, giving the mask 0x200000000006L that updates the text of
            // mboundView1.
            case BR.userIdString: {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        // Unknown property ids end up here. A property added to the view model without a case
        // above never refreshes any view.
        return false;
    }

    /**
     * Runs on the rebind the base class scheduled and does only the work that the dirty bits
     * select.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and zeroes the flags in one locked step. A property change that arrives while
        // views are being written then sets a fresh bit and triggers another pass, instead of
        // being erased by this one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults are what the views receive when the view model is null: 0 for the
        // visibility ints (View.VISIBLE), false for enabled and checked, and null for text.
        int viewModelTbFlSetNoVisibility = 0;
        boolean viewModelJdFlSetEnabled = false;
        int viewModelTbFlSetVisibility = 0;
        boolean viewModelTbFlSetEnabled = false;
        java.lang.String viewModelTbNumString = null;
        int viewModelJdFlSetVisibility = 0;
        boolean viewModelTbCheckStatus = false;
        boolean viewModelIsJdChecked = false;
        boolean viewModelIsMgjChecked = false;
        boolean viewModelIsTbChecked = false;
        java.lang.String viewModelMgjNumString = null;
        java.lang.String viewModelUserIdString = null;
        int viewModelMlsFlSetVisibility = 0;
        boolean viewModelMgjFlSetEnabled = false;
        java.lang.String viewModelTbModeString = null;
        int viewModelSwitchVisibility = 0;
        boolean viewModelMgjCheckStatus = false;
        boolean viewModelMlsFlSetEnabled = false;
        java.lang.String viewModelMlsModeString = null;
        int viewModelMgjFlSetNoVisibility = 0;
        int viewModelMgjFlSetVisibility = 0;
        int viewModelJdFlSetGetVisibility = 0;
        int viewModelMlsFlSetGetVisibility = 0;
        boolean viewModelMlsCheckStatus = false;
        java.lang.String viewModelRateString = null;
        java.lang.String viewModelMlsUserGetString = null;
        boolean viewModelIsMlsChecked = false;
        int viewModelTbFlSetGetVisibility = 0;
        int viewModelMgjFlSetGetVisibility = 0;
        java.lang.String viewModelJdNumString = null;
        java.lang.String viewModelTbUserGetString = null;
        java.lang.String viewModelJdModeString = null;
        java.lang.String viewModelMgjUserNoString = null;
        java.lang.String viewModelMlsNumString = null;
        java.lang.String viewModelMgjUserGetString = null;
        java.lang.String viewModelMlsUserNoString = null;
        java.lang.String viewModelTbUserNoString = null;
        java.lang.String viewModelJdUserNoString = null;
        boolean viewModelJdCheckStatus = false;
        int viewModelMlsFlSetNoVisibility = 0;
        int viewModelJdFlSetNoVisibility = 0;
        java.lang.String viewModelMgjModeString = null;
        java.lang.String viewModelJdUserGetString = null;
        // Reads the field once into a local, so every getter in this pass is called on the same
        // model object.
        com.velvivan.hzm.viewmodel.DispatchTaskViewModelNew viewModel = mViewModel;

        // 0x3ffffffffffeL covers bits 1 to 45, meaning every view-model bit and the invalidate
        // bit, and leaves out bit 0, the header bit. A header-only change therefore skips all
        // getter reads.
        if ((dirtyFlags & 0x3ffffffffffeL) != 0) {
            // read viewModel.jdFlSetEnabled
            if ((dirtyFlags & 0x200000010002L) != 0 && viewModel != null) {
                // Each read pairs one property bit with 0x2 and the full-invalidate bit. When
                // viewModel is null, the default stays and is still written to the views below;
                // for example, after setViewModel(null), mboundView15 and mboundView16 become
                // disabled.
                viewModelJdFlSetEnabled = viewModel.getJdFlSetEnabled();
            }
            // read viewModel.mgjNumString
            if ((dirtyFlags & 0x200100000002L) != 0 && viewModel != null) {
                viewModelMgjNumString = viewModel.getMgjNumString();
            }
            // read viewModel.mlsNumString
            if ((dirtyFlags & 0x240000000002L) != 0 && viewModel != null) {
                viewModelMlsNumString = viewModel.getMlsNumString();
            }
            // read viewModel.tbNumString
            if ((dirtyFlags & 0x200000000802L) != 0 && viewModel != null) {
                viewModelTbNumString = viewModel.getTbNumString();
            }
            // read viewModel.isMgjChecked
            if ((dirtyFlags & 0x200040000002L) != 0 && viewModel != null) {
                viewModelIsMgjChecked = viewModel.getIsMgjChecked();
            }
            // read viewModel.mgjFlSetNoVisibility
            if ((dirtyFlags & 0x200008000002L) != 0 && viewModel != null) {
                viewModelMgjFlSetNoVisibility = viewModel.getMgjFlSetNoVisibility();
            }
            // read viewModel.tbModeString
            if ((dirtyFlags & 0x200000004002L) != 0 && viewModel != null) {
                viewModelTbModeString = viewModel.getTbModeString();
            }
            // read viewModel.mlsModeString
            if ((dirtyFlags & 0x300000000002L) != 0 && viewModel != null) {
                viewModelMlsModeString = viewModel.getMlsModeString();
            }
            // read viewModel.switchVisibility
            if ((dirtyFlags & 0x200000002002L) != 0 && viewModel != null) {
                viewModelSwitchVisibility = viewModel.getSwitchVisibility();
            }
            // read viewModel.jdUserGetString
            if ((dirtyFlags & 0x200000200002L) != 0 && viewModel != null) {
                viewModelJdUserGetString = viewModel.getJdUserGetString();
            }
            // read viewModel.isTbChecked
            if ((dirtyFlags & 0x200000000202L) != 0 && viewModel != null) {
                viewModelIsTbChecked = viewModel.getIsTbChecked();
            }
            // read viewModel.jdUserNoString
            if ((dirtyFlags & 0x200000040002L) != 0 && viewModel != null) {
                viewModelJdUserNoString = viewModel.getJdUserNoString();
            }
            // read viewModel.jdCheckStatus
            if ((dirtyFlags & 0x200000800002L) != 0 && viewModel != null) {
                viewModelJdCheckStatus = viewModel.getJdCheckStatus();
            }
            // read viewModel.mgjFlSetEnabled
            if ((dirtyFlags & 0x200004000002L) != 0 && viewModel != null) {
                viewModelMgjFlSetEnabled = viewModel.getMgjFlSetEnabled();
            }
            // read viewModel.mlsUserGetString
            if ((dirtyFlags & 0x220000000002L) != 0 && viewModel != null) {
                viewModelMlsUserGetString = viewModel.getMlsUserGetString();
            }
            // read viewModel.tbCheckStatus
            if ((dirtyFlags & 0x200000001002L) != 0 && viewModel != null) {
                viewModelTbCheckStatus = viewModel.getTbCheckStatus();
            }
            // read viewModel.tbFlSetNoVisibility
            if ((dirtyFlags & 0x200000000042L) != 0 && viewModel != null) {
                viewModelTbFlSetNoVisibility = viewModel.getTbFlSetNoVisibility();
            }
            // read viewModel.mlsFlSetEnabled
            if ((dirtyFlags & 0x201000000002L) != 0 && viewModel != null) {
                viewModelMlsFlSetEnabled = viewModel.getMlsFlSetEnabled();
            }
            // read viewModel.tbUserNoString
            if ((dirtyFlags & 0x200000000082L) != 0 && viewModel != null) {
                viewModelTbUserNoString = viewModel.getTbUserNoString();
            }
            // read viewModel.jdModeString
            if ((dirtyFlags & 0x200001000002L) != 0 && viewModel != null) {
                viewModelJdModeString = viewModel.getJdModeString();
            }
            // read viewModel.mlsFlSetGetVisibility
            if ((dirtyFlags & 0x208000000002L) != 0 && viewModel != null) {
                viewModelMlsFlSetGetVisibility = viewModel.getMlsFlSetGetVisibility();
            }
            // read viewModel.mgjCheckStatus
            if ((dirtyFlags & 0x200200000002L) != 0 && viewModel != null) {
                viewModelMgjCheckStatus = viewModel.getMgjCheckStatus();
            }
            // read viewModel.jdFlSetNoVisibility
            if ((dirtyFlags & 0x200000020002L) != 0 && viewModel != null) {
                viewModelJdFlSetNoVisibility = viewModel.getJdFlSetNoVisibility();
            }
            // read viewModel.mgjUserNoString
            if ((dirtyFlags & 0x200010000002L) != 0 && viewModel != null) {
                viewModelMgjUserNoString = viewModel.getMgjUserNoString();
            }
            // read viewModel.tbUserGetString
            if ((dirtyFlags & 0x200000000402L) != 0 && viewModel != null) {
                viewModelTbUserGetString = viewModel.getTbUserGetString();
            }
            // read viewModel.rateString
            if ((dirtyFlags & 0x20000000000aL) != 0 && viewModel != null) {
                // rateString is the only property whose mask uses bit 0x8; the hex digit a is 0x8
                // | 0x2.
                viewModelRateString = viewModel.getRateString();
            }
            // read viewModel.mlsUserNoString
            if ((dirtyFlags & 0x204000000002L) != 0 && viewModel != null) {
                viewModelMlsUserNoString = viewModel.getMlsUserNoString();
            }
            // read viewModel.isMlsChecked
            if ((dirtyFlags & 0x210000000002L) != 0 && viewModel != null) {
                viewModelIsMlsChecked = viewModel.getIsMlsChecked();
            }
            // read viewModel.mgjFlSetVisibility
            if ((dirtyFlags & 0x200002000002L) != 0 && viewModel != null) {
                viewModelMgjFlSetVisibility = viewModel.getMgjFlSetVisibility();
            }
            // read viewModel.mgjUserGetString
            if ((dirtyFlags & 0x200080000002L) != 0 && viewModel != null) {
                viewModelMgjUserGetString = viewModel.getMgjUserGetString();
            }
            // read viewModel.jdNumString
            if ((dirtyFlags & 0x200000400002L) != 0 && viewModel != null) {
                viewModelJdNumString = viewModel.getJdNumString();
            }
            // read viewModel.tbFlSetGetVisibility
            if ((dirtyFlags & 0x200000000102L) != 0 && viewModel != null) {
                viewModelTbFlSetGetVisibility = viewModel.getTbFlSetGetVisibility();
            }
            // read viewModel.userIdString
            if ((dirtyFlags & 0x200000000006L) != 0 && viewModel != null) {
                viewModelUserIdString = viewModel.getUserIdString();
            }
            // read viewModel.jdFlSetVisibility
            if ((dirtyFlags & 0x200000008002L) != 0 && viewModel != null) {
                viewModelJdFlSetVisibility = viewModel.getJdFlSetVisibility();
            }
            // read viewModel.tbFlSetEnabled
            if ((dirtyFlags & 0x200000000022L) != 0 && viewModel != null) {
                viewModelTbFlSetEnabled = viewModel.getTbFlSetEnabled();
            }
            // read viewModel.isJdChecked
            if ((dirtyFlags & 0x200000100002L) != 0 && viewModel != null) {
                viewModelIsJdChecked = viewModel.getIsJdChecked();
            }
            // read viewModel.mlsFlSetNoVisibility
            if ((dirtyFlags & 0x202000000002L) != 0 && viewModel != null) {
                viewModelMlsFlSetNoVisibility = viewModel.getMlsFlSetNoVisibility();
            }
            // read viewModel.tbFlSetVisibility
            if ((dirtyFlags & 0x200000000012L) != 0 && viewModel != null) {
                viewModelTbFlSetVisibility = viewModel.getTbFlSetVisibility();
            }
            // read viewModel.mgjFlSetGetVisibility
            if ((dirtyFlags & 0x200020000002L) != 0 && viewModel != null) {
                viewModelMgjFlSetGetVisibility = viewModel.getMgjFlSetGetVisibility();
            }
            // read viewModel.mlsCheckStatus
            if ((dirtyFlags & 0x280000000002L) != 0 && viewModel != null) {
                viewModelMlsCheckStatus = viewModel.getMlsCheckStatus();
            }
            // read viewModel.jdFlSetGetVisibility
            if ((dirtyFlags & 0x200000080002L) != 0 && viewModel != null) {
                viewModelJdFlSetGetVisibility = viewModel.getJdFlSetGetVisibility();
            }
            // read viewModel.mlsFlSetVisibility
            if ((dirtyFlags & 0x200800000002L) != 0 && viewModel != null) {
                viewModelMlsFlSetVisibility = viewModel.getMlsFlSetVisibility();
            }
            // read viewModel.mgjModeString
            if ((dirtyFlags & 0x200400000002L) != 0 && viewModel != null) {
                viewModelMgjModeString = viewModel.getMgjModeString();
            }
        }
        // View writes reuse the same masks as the reads, so a view is touched only when its source
        // value may have changed. A header-only pass writes nothing in this section.
        if ((dirtyFlags & 0x200000008002L) != 0) {
            this.flSetJd.setVisibility(viewModelJdFlSetVisibility);
        }
        if ((dirtyFlags & 0x200000080002L) != 0) {
            this.flSetJdGet.setVisibility(viewModelJdFlSetGetVisibility);
        }
        if ((dirtyFlags & 0x200000020002L) != 0) {
            this.flSetJdNo.setVisibility(viewModelJdFlSetNoVisibility);
        }
        if ((dirtyFlags & 0x200002000002L) != 0) {
            this.flSetMgj.setVisibility(viewModelMgjFlSetVisibility);
        }
        if ((dirtyFlags & 0x200020000002L) != 0) {
            this.flSetMgjGet.setVisibility(viewModelMgjFlSetGetVisibility);
        }
        if ((dirtyFlags & 0x200008000002L) != 0) {
            this.flSetMgjNo.setVisibility(viewModelMgjFlSetNoVisibility);
        }
        if ((dirtyFlags & 0x200800000002L) != 0) {
            this.flSetMls.setVisibility(viewModelMlsFlSetVisibility);
        }
        if ((dirtyFlags & 0x208000000002L) != 0) {
            this.flSetMlsGet.setVisibility(viewModelMlsFlSetGetVisibility);
        }
        if ((dirtyFlags & 0x202000000002L) != 0) {
            this.flSetMlsNo.setVisibility(viewModelMlsFlSetNoVisibility);
        }
        if ((dirtyFlags & 0x200000000012L) != 0) {
            this.flSetTb.setVisibility(viewModelTbFlSetVisibility);
        }
        if ((dirtyFlags & 0x200000000102L) != 0) {
            this.flSetTbGet.setVisibility(viewModelTbFlSetGetVisibility);
        }
        if ((dirtyFlags & 0x200000000042L) != 0) {
            this.flSetTbNo.setVisibility(viewModelTbFlSetNoVisibility);
        }
        // Text writes go through TextViewBindingAdapter.setText rather than calling
        // TextView.setText directly.
        if ((dirtyFlags & 0x200000000006L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelUserIdString);
        }
        if ((dirtyFlags & 0x200000000402L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, viewModelTbUserGetString);
        }
        // One property enables two views. Enabled state and text for mboundView10 use separate
        // bits (0x200 and 0x400), so either can update without the other.
        if ((dirtyFlags & 0x200000000202L) != 0) {
            this.mboundView10.setEnabled(viewModelIsTbChecked);
            this.mboundView9.setEnabled(viewModelIsTbChecked);
        }
        if ((dirtyFlags & 0x200000000802L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView11, viewModelTbNumString);
        }
        if ((dirtyFlags & 0x200000004002L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView13, viewModelTbModeString);
        }
        if ((dirtyFlags & 0x200000010002L) != 0) {
            this.mboundView15.setEnabled(viewModelJdFlSetEnabled);
            this.mboundView16.setEnabled(viewModelJdFlSetEnabled);
        }
        if ((dirtyFlags & 0x200000040002L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView18, viewModelJdUserNoString);
        }
        // mboundView2 shows rateString and is selected by bit 0x8 within 0x20000000000aL.
        if ((dirtyFlags & 0x20000000000aL) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelRateString);
        }
        if ((dirtyFlags & 0x200000100002L) != 0) {
            this.mboundView20.setEnabled(viewModelIsJdChecked);
            this.mboundView21.setEnabled(viewModelIsJdChecked);
        }
        if ((dirtyFlags & 0x200000200002L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView21, viewModelJdUserGetString);
        }
        if ((dirtyFlags & 0x200000400002L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView22, viewModelJdNumString);
        }
        if ((dirtyFlags & 0x200001000002L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView24, viewModelJdModeString);
        }
        if ((dirtyFlags & 0x200004000002L) != 0) {
            this.mboundView26.setEnabled(viewModelMgjFlSetEnabled);
            this.mboundView27.setEnabled(viewModelMgjFlSetEnabled);
        }
        if ((dirtyFlags & 0x200010000002L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView29, viewModelMgjUserNoString);
        }
        if ((dirtyFlags & 0x200040000002L) != 0) {
            this.mboundView31.setEnabled(viewModelIsMgjChecked);
            this.mboundView32.setEnabled(viewModelIsMgjChecked);
        }
        if ((dirtyFlags & 0x200080000002L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView32, viewModelMgjUserGetString);
        }
        if ((dirtyFlags & 0x200100000002L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView33, viewModelMgjNumString);
        }
        if ((dirtyFlags & 0x200400000002L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView35, viewModelMgjModeString);
        }
        if ((dirtyFlags & 0x201000000002L) != 0) {
            this.mboundView37.setEnabled(viewModelMlsFlSetEnabled);
            this.mboundView38.setEnabled(viewModelMlsFlSetEnabled);
        }
        if ((dirtyFlags & 0x200000000022L) != 0) {
            this.mboundView4.setEnabled(viewModelTbFlSetEnabled);
            this.mboundView5.setEnabled(viewModelTbFlSetEnabled);
        }
        if ((dirtyFlags & 0x204000000002L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView40, viewModelMlsUserNoString);
        }
        if ((dirtyFlags & 0x210000000002L) != 0) {
            this.mboundView42.setEnabled(viewModelIsMlsChecked);
            this.mboundView43.setEnabled(viewModelIsMlsChecked);
        }
        if ((dirtyFlags & 0x220000000002L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView43, viewModelMlsUserGetString);
        }
        if ((dirtyFlags & 0x240000000002L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView44, viewModelMlsNumString);
        }
        // mlsModeString uses bit 44 (0x100000000000), the highest property bit, just below the
        // full-invalidate bit 45. That is why its mask reads 0x300000000002L.
        if ((dirtyFlags & 0x300000000002L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView46, viewModelMlsModeString);
        }
        if ((dirtyFlags & 0x200000000082L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, viewModelTbUserNoString);
        }
        // Checked state is pushed only when its own bit is set. Nothing in this class reads a
        // user's toggle of switchJd back into the view model.
        if ((dirtyFlags & 0x200000800002L) != 0) {
            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.switchJd, viewModelJdCheckStatus);
        }
        // switchVisibility applies to all four switches together; there is no per-switch
        // visibility.
        if ((dirtyFlags & 0x200000002002L) != 0) {
            this.switchJd.setVisibility(viewModelSwitchVisibility);
            this.switchMgj.setVisibility(viewModelSwitchVisibility);
            this.switchMls.setVisibility(viewModelSwitchVisibility);
            this.switchTb.setVisibility(viewModelSwitchVisibility);
        }
        if ((dirtyFlags & 0x200200000002L) != 0) {
            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.switchMgj, viewModelMgjCheckStatus);
        }
        // switchMls uses the same mask, 0x280000000002L, as the mlsCheckStatus read above, whose
        // bit is 0x80000000000.
        if ((dirtyFlags & 0x280000000002L) != 0) {
            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.switchMls, viewModelMlsCheckStatus);
        }
        if ((dirtyFlags & 0x200000001002L) != 0) {
            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.switchTb, viewModelTbCheckStatus);
        }
        // Runs last, after this layout's own views, so the header's pending bindings (including
        // those queued by invalidateAll) are flushed in the same pass.
        executeBindingsOn(layoutHeader);
    }

    /**
     * Convenience form that uses the default DataBindingComponent.
     */
    public static ActivityDispatchTaskNewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityDispatchTaskNewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
            DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and builds the binding for it. When attachToRoot is
        // false, root only supplies layout parameters and the new tree is not added to it.
        return (ActivityDispatchTaskNewBinding) DataBindingUtil.inflate(inflater, R.layout.activity_dispatch_task_new,
                root, attachToRoot, bindingComponent);
    }

    public static ActivityDispatchTaskNewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent, so the root gets no layout parameters from a container, then binds
     * the detached tree.
     */
    public static ActivityDispatchTaskNewBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_dispatch_task_new, null, false), bindingComponent);
    }

    public static ActivityDispatchTaskNewBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityDispatchTaskNewBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root of this layout is tagged "layout/activity_dispatch_task_new_0". Any other view
        // fails here, with its actual tag in the message, instead of producing wrong casts in the
        // constructor.
        if (!"layout/activity_dispatch_task_new_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        // Each call creates a new binding, which then runs its constructor's full invalidation.
        return new ActivityDispatchTaskNewBinding(bindingComponent, view);
    }

    // dirty flag
    private  long mDirtyFlags = -1L;
}
