/*
 * Binds the activity_task_info layout: a root RelativeLayout with a header include, an inner
 * LinearLayout with five section includes, and a ScrollView found by id. Callers get an instance
 * from inflate or bind and then call setViewModel, which stores one TaskTaoBaseViewModel. Changes
 * are recorded as bits in mDirtyFlags and applied later in executeBindings. Each pass takes and
 * clears those bits, hands the model to the five sections when the model bit or the
 * full-invalidate bit is set, and then rebinds all six includes.
 */
package com.velvivan.hzm.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import com.velvivan.hzm.BR;
import com.velvivan.hzm.R;
import com.velvivan.hzm.viewmodel.TaskTaoBaseViewModel;

public class ActivityTaskInfoBinding extends ViewDataBinding {
    /**
     * Nine binding slots: 0 root RelativeLayout, 1 inner LinearLayout, 2 header include, 3 to 7
     * the five section includes, 8 the ScrollView. The constructor casts bindings[] by these
     * indices, so the tables below and the casts must stay in step.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(9);
    /**
     * Holds views that have an id but no binding expression; here only the ScrollView, mapped to
     * slot 8.
     */
    private static final SparseIntArray sViewsWithIds;
    public final LayoutHeaderBinding layout;
    public final ViewTaskinfoPayBaseinfoBinding layoutBaseinfo;
    public final ViewTaskinfoPayFindinfoBinding layoutFindinfo;
    public final ViewTaskinfoSellerrequireinfoBinding layoutSellerrequireinfo;
    private TaskTaoBaseViewModel mViewModel;
    /**
     * Bits: 1 base-info section, 2 header, 4 seller-requirement section, 8 find-info section, 16
     * view model, 32 full invalidation. Starting at -1 sets every bit, so the binding counts as
     * pending before the constructor's invalidateAll runs.
     */
    private long mDirtyFlags = -1L;
    private final RelativeLayout mboundView0;
    private final LinearLayout mboundView1;
    private final ViewTaskinfoPayShopnameinfoBinding mboundView11;
    private final ViewTaskDetailOwntaskRequireMvvmBinding mboundView12;
    public final ScrollView scrollview;

    static {
        // Five layouts included inside slot 1 (the LinearLayout); names, target slots 3 to 7 and
        // layout ids are parallel arrays, matched by position.
        sIncludes.setIncludes(1, new String[]{"view_taskinfo_pay_shopnameinfo", "view_taskinfo_pay_baseinfo", "view_taskinfo_pay_findinfo", "view_task_detail_owntask_require_mvvm", "view_taskinfo_sellerrequireinfo"}, new int[]{3, 4, 5, 6, 7}, new int[]{R.layout.view_taskinfo_pay_shopnameinfo, R.layout.view_taskinfo_pay_baseinfo, R.layout.view_taskinfo_pay_findinfo, R.layout.view_task_detail_owntask_require_mvvm, R.layout.view_taskinfo_sellerrequireinfo});
        // The header is included directly under the root (slot 0) and lands in slot 2.
        sIncludes.setIncludes(0, new String[]{"layout_header"}, new int[]{2}, new int[]{R.layout.layout_header});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scrollview, 8);
    }

    public ActivityTaskInfoBinding(DataBindingComponent bindingComponent, View root) {
        // 5 is the count of observable local field ids, 0 to 4, the same ids onFieldChange
        // switches over.
        super(bindingComponent, root, 5);
        Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.layout = (LayoutHeaderBinding) bindings[2];
        setContainedBinding(this.layout);
        this.layoutBaseinfo = (ViewTaskinfoPayBaseinfoBinding) bindings[4];
        setContainedBinding(this.layoutBaseinfo);
        this.layoutFindinfo = (ViewTaskinfoPayFindinfoBinding) bindings[5];
        setContainedBinding(this.layoutFindinfo);
        this.layoutSellerrequireinfo = (ViewTaskinfoSellerrequireinfoBinding) bindings[7];
        setContainedBinding(this.layoutSellerrequireinfo);
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Tags on the two plain views are cleared once they have been mapped.
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (ViewTaskinfoPayShopnameinfoBinding) bindings[3];
        setContainedBinding(this.mboundView11);
        this.mboundView12 = (ViewTaskDetailOwntaskRequireMvvmBinding) bindings[6];
        setContainedBinding(this.mboundView12);
        this.scrollview = (ScrollView) bindings[8];
        setRootTag(root);
        // Marks everything dirty, so the first executeBindings pushes the model (32 & 48 is not 0)
        // even if setViewModel was never called; the sections then receive null.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigned rather than ORed, so earlier bits are dropped; bit 32 alone passes the 48
            // mask in executeBindings.
            this.mDirtyFlags = 32;
        }
        // Children are invalidated as well, so each one fully rebinds when executeBindingsOn
        // reaches it.
        this.layout.invalidateAll();
        this.mboundView11.invalidateAll();
        this.layoutBaseinfo.invalidateAll();
        this.layoutFindinfo.invalidateAll();
        this.mboundView12.invalidateAll();
        this.layoutSellerrequireinfo.invalidateAll();
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Own bits are checked first under the lock; otherwise this binding stays pending while
        // any of its six includes still has work.
        return this.layout.hasPendingBindings() || this.mboundView11.hasPendingBindings() || this.layoutBaseinfo.hasPendingBindings() || this.layoutFindinfo.hasPendingBindings() || this.mboundView12.hasPendingBindings() || this.layoutSellerrequireinfo.hasPendingBindings();
    }

    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            // Only the viewModel variable is accepted; any other id returns false so the caller
            // knows nothing was applied. A value of another type fails on the cast with
            // ClassCastException.
            case BR.viewModel:
                setViewModel((TaskTaoBaseViewModel) variable);
                return true;
            default:
                return false;
        }
    }

    public void setViewModel(TaskTaoBaseViewModel ViewModel) {
        // Registers the model under local field 4, so its change notifications reach onFieldChange
        // case 4.
        updateRegistration(4, ViewModel);
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 16 passes the 48 mask, so the next pass hands the new model to the five
            // sections.
            this.mDirtyFlags |= 16;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    public TaskTaoBaseViewModel getViewModel() {
        return this.mViewModel;
    }

    /**
     * Ids 0 to 3 belong to included bindings and 4 to the view model; true means a bit was set and
     * a rebind is wanted, and unknown ids return false.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeLayoutBaseinfo((ViewTaskinfoPayBaseinfoBinding) object, fieldId);
            case 1:
                return onChangeLayout((LayoutHeaderBinding) object, fieldId);
            case 2:
                return onChangeLayoutSellerrequireinfo((ViewTaskinfoSellerrequireinfoBinding) object, fieldId);
            case 3:
                return onChangeLayoutFindinfo((ViewTaskinfoPayFindinfoBinding) object, fieldId);
            case 4:
                return onChangeViewModel((TaskTaoBaseViewModel) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Only a whole-object change (BR._all) sets a bit; a change to one named field returns false
     * and schedules nothing.
     */
    private boolean onChangeLayoutBaseinfo(ViewTaskinfoPayBaseinfoBinding LayoutBaseinfo, int fieldId) {
        switch (fieldId) {
            case BR._all:
                synchronized (this) {
                    // Bit 1 keeps hasPendingBindings true until the next pass; executeBindings
                    // does not test it because every include is rebound on each pass.
                    this.mDirtyFlags |= 1;
                }
                return true;
            default:
                return false;
        }
    }

    private boolean onChangeLayout(LayoutHeaderBinding Layout, int fieldId) {
        switch (fieldId) {
            case BR._all:
                synchronized (this) {
                    this.mDirtyFlags |= 2;
                }
                return true;
            default:
                return false;
        }
    }

    private boolean onChangeLayoutSellerrequireinfo(ViewTaskinfoSellerrequireinfoBinding LayoutSellerrequireinfo, int fieldId) {
        switch (fieldId) {
            case BR._all:
                synchronized (this) {
                    this.mDirtyFlags |= 4;
                }
                return true;
            default:
                return false;
        }
    }

    private boolean onChangeLayoutFindinfo(ViewTaskinfoPayFindinfoBinding LayoutFindinfo, int fieldId) {
        switch (fieldId) {
            case BR._all:
                synchronized (this) {
                    this.mDirtyFlags |= 8;
                }
                return true;
            default:
                return false;
        }
    }

    private boolean onChangeViewModel(TaskTaoBaseViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            case BR._all:
                synchronized (this) {
                    // Same bit that setViewModel sets, so a whole-model change re-sends the same
                    // model to the sections.
                    this.mDirtyFlags |= 16;
                }
                return true;
            default:
                return false;
        }
    }

    protected void executeBindings() {
        long dirtyFlags;
        // Read and reset under the lock the setters use, so a change arriving mid-pass sets a
        // fresh bit for the next pass instead of being wiped.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        TaskTaoBaseViewModel viewModel = this.mViewModel;
        // 48 is 16 | 32. Example: after setViewModel the flags are 16, and 16 & 48 = 16, so the
        // model is pushed; after only a header change the flags are 2, and 2 & 48 = 0, so this
        // block is skipped.
        if ((dirtyFlags & 48) != 0) {
            // The header include is never given the model; only these five sections are.
            this.layoutBaseinfo.setViewModel(viewModel);
            this.layoutFindinfo.setViewModel(viewModel);
            this.layoutSellerrequireinfo.setViewModel(viewModel);
            this.mboundView11.setViewModel(viewModel);
            this.mboundView12.setViewModel(viewModel);
        }
        // Runs on every pass whatever the flags; each child uses its own dirty state to decide
        // what to redo.
        executeBindingsOn(this.layout);
        executeBindingsOn(this.mboundView11);
        executeBindingsOn(this.layoutBaseinfo);
        executeBindingsOn(this.layoutFindinfo);
        executeBindingsOn(this.mboundView12);
        executeBindingsOn(this.layoutSellerrequireinfo);
    }

    public static ActivityTaskInfoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityTaskInfoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // The cast relies on DataBindingUtil building this class for R.layout.activity_task_info.
        return (ActivityTaskInfoBinding) DataBindingUtil.inflate(inflater, R.layout.activity_task_info, root, attachToRoot, bindingComponent);
    }

    public static ActivityTaskInfoBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityTaskInfoBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then checks the root tag through bind.
        return bind(inflater.inflate(R.layout.activity_task_info, null, false), bindingComponent);
    }

    public static ActivityTaskInfoBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityTaskInfoBinding bind(View view, DataBindingComponent bindingComponent) {
        // The view must carry exactly this layout tag; any other view, or one with no tag, ends in
        // a RuntimeException that reports the tag found.
        if ("layout/activity_task_info_0".equals(view.getTag())) {
            return new ActivityTaskInfoBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
