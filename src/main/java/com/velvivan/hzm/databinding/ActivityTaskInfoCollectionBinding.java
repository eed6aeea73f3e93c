/*
 * Binds the activity_task_info_collection layout, which has the same shape as the plain task-info
 * screen but uses the collection variants of the shop-name, base-info and find-info sections. A
 * header include sits under the root RelativeLayout and five section includes sit in an inner
 * LinearLayout, next to a ScrollView held by id. setViewModel stores a TaskTaoBaseViewModel and
 * raises a dirty bit, and onFieldChange raises bits for whole-object changes. executeBindings
 * clears those bits in one step, forwards the model to the five sections if bit 16 or 32 was set,
 * and rebinds every include.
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

public class ActivityTaskInfoCollectionBinding extends ViewDataBinding {
    /**
     * Slot layout for the nine entries: 0 root, 1 LinearLayout, 2 header, 3 shop-name, 4
     * base-info, 5 find-info, 6 owner-task requirement, 7 seller-requirement, 8 ScrollView.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(9);
    private static final SparseIntArray sViewsWithIds;
    public final LayoutHeaderBinding layout;
    public final ViewTaskinfoCollectionBaseinfoBinding layoutBaseinfo;
    public final ViewTaskinfoCollectionFindinfoBinding layoutFindinfo;
    public final ViewTaskinfoSellerrequireinfoBinding layoutSellerrequireinfo;
    private TaskTaoBaseViewModel mViewModel;
    /**
     * Dirty bits, one per source: 1, 2, 4 and 8 for the base-info, header, seller-requirement and
     * find-info includes, 16 for the model, 32 for a full refresh. The initial -1 has all of them
     * set.
     */
    private long mDirtyFlags = -1L;
    private final RelativeLayout mboundView0;
    private final LinearLayout mboundView1;
    private final ViewTaskinfoCollectionShopnameinfoBinding mboundView11;
    private final ViewTaskDetailOwntaskRequireMvvmBinding mboundView12;
    public final ScrollView scrollview;

    static {
        // Root slot 0 holds the header, placed at slot 2.
        sIncludes.setIncludes(0, new String[]{"layout_header"}, new int[]{2}, new int[]{R.layout.layout_header});
        // Slot 1 holds five includes in slots 3 to 7; the name, slot and layout-id arrays line up
        // by index.
        sIncludes.setIncludes(1, new String[]{"view_taskinfo_collection_shopnameinfo", "view_taskinfo_collection_baseinfo", "view_taskinfo_collection_findinfo", "view_task_detail_owntask_require_mvvm", "view_taskinfo_sellerrequireinfo"}, new int[]{3, 4, 5, 6, 7}, new int[]{R.layout.view_taskinfo_collection_shopnameinfo, R.layout.view_taskinfo_collection_baseinfo, R.layout.view_taskinfo_collection_findinfo, R.layout.view_task_detail_owntask_require_mvvm, R.layout.view_taskinfo_sellerrequireinfo});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scrollview, 8);
    }

    public ActivityTaskInfoCollectionBinding(DataBindingComponent bindingComponent, View root) {
        // Five observable ids, 0 to 4, matching the cases in onFieldChange.
        super(bindingComponent, root, 5);
        // Fills all nine slots from one walk over the view tree, using the two static tables.
        Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.layout = (LayoutHeaderBinding) bindings[2];
        setContainedBinding(this.layout);
        this.layoutBaseinfo = (ViewTaskinfoCollectionBaseinfoBinding) bindings[4];
        setContainedBinding(this.layoutBaseinfo);
        this.layoutFindinfo = (ViewTaskinfoCollectionFindinfoBinding) bindings[5];
        setContainedBinding(this.layoutFindinfo);
        this.layoutSellerrequireinfo = (ViewTaskinfoSellerrequireinfoBinding) bindings[7];
        setContainedBinding(this.layoutSellerrequireinfo);
        this.mboundView0 = (RelativeLayout) bindings[0];
        // The two plain container views have their tags cleared after mapping.
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (ViewTaskinfoCollectionShopnameinfoBinding) bindings[3];
        setContainedBinding(this.mboundView11);
        this.mboundView12 = (ViewTaskDetailOwntaskRequireMvvmBinding) bindings[6];
        setContainedBinding(this.mboundView12);
        this.scrollview = (ScrollView) bindings[8];
        setRootTag(root);
        // Queues the first bind with bit 32, so the sections are handed the model, possibly null,
        // before any setViewModel call.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Overwrites any bits already set; 32 alone passes the 48 test in executeBindings.
            this.mDirtyFlags = 32;
        }
        // Every include is invalidated too, so a full refresh reaches each nested view.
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
        // Pending if this binding has bits set or if any of the six includes reports pending work.
        return this.layout.hasPendingBindings() || this.mboundView11.hasPendingBindings() || this.layoutBaseinfo.hasPendingBindings() || this.layoutFindinfo.hasPendingBindings() || this.mboundView12.hasPendingBindings() || this.layoutSellerrequireinfo.hasPendingBindings();
    }

    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            // Any variable id other than viewModel is ignored with false; a wrong value type
            // throws at the cast.
            case BR.viewModel:
                setViewModel((TaskTaoBaseViewModel) variable);
                return true;
            default:
                return false;
        }
    }

    public void setViewModel(TaskTaoBaseViewModel ViewModel) {
        // Local field 4 is the model's slot, the same id that routes its notifications to
        // onChangeViewModel.
        updateRegistration(4, ViewModel);
        this.mViewModel = ViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 16;
        }
        notifyPropertyChanged(BR.viewModel);
        // Asks for a rebind; the bit set above ensures the sections receive the new model on that
        // pass.
        super.requestRebind();
    }

    public TaskTaoBaseViewModel getViewModel() {
        return this.mViewModel;
    }

    /**
     * Routes a notification by local id, 0 to 3 for includes and 4 for the model; false means
     * nothing was marked.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeLayoutBaseinfo((ViewTaskinfoCollectionBaseinfoBinding) object, fieldId);
            case 1:
                return onChangeLayout((LayoutHeaderBinding) object, fieldId);
            case 2:
                return onChangeLayoutSellerrequireinfo((ViewTaskinfoSellerrequireinfoBinding) object, fieldId);
            case 3:
                return onChangeLayoutFindinfo((ViewTaskinfoCollectionFindinfoBinding) object, fieldId);
            case 4:
                return onChangeViewModel((TaskTaoBaseViewModel) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Only BR._all raises bit 1; a single-field notification returns false.
     */
    private boolean onChangeLayoutBaseinfo(ViewTaskinfoCollectionBaseinfoBinding LayoutBaseinfo, int fieldId) {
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
     * Only BR._all raises bit 2 for the header.
     */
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

    /**
     * Only BR._all raises bit 4 for the seller-requirement section.
     */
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

    /**
     * Only BR._all raises bit 8. Example: a find-info change alone leaves the flags at 8, and 8 &
     * 48 = 0, so the model is not re-sent and only executeBindingsOn runs.
     */
    private boolean onChangeLayoutFindinfo(ViewTaskinfoCollectionFindinfoBinding LayoutFindinfo, int fieldId) {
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

    /**
     * A whole-model change raises bit 16, the same bit setViewModel sets.
     */
    private boolean onChangeViewModel(TaskTaoBaseViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            case BR._all:
                synchronized (this) {
                    this.mDirtyFlags |= 16;
                }
                return true;
            default:
                return false;
        }
    }

    protected void executeBindings() {
        long dirtyFlags;
        // The snapshot and reset share one lock with the setters, so no bit set during the pass is
        // lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        TaskTaoBaseViewModel viewModel = this.mViewModel;
        // Mask 48 covers bits 16 and 32. Example: after invalidateAll the flags are 32, and 32 &
        // 48 = 32, so all five sections get the current model.
        if ((dirtyFlags & 48) != 0) {
            // The header receives no model; these five sections get the same instance.
            this.layoutBaseinfo.setViewModel(viewModel);
            this.layoutFindinfo.setViewModel(viewModel);
            this.layoutSellerrequireinfo.setViewModel(viewModel);
            this.mboundView11.setViewModel(viewModel);
            this.mboundView12.setViewModel(viewModel);
        }
        // Includes are rebound on every pass, whichever bits were set.
        executeBindingsOn(this.layout);
        executeBindingsOn(this.mboundView11);
        executeBindingsOn(this.layoutBaseinfo);
        executeBindingsOn(this.layoutFindinfo);
        executeBindingsOn(this.mboundView12);
        executeBindingsOn(this.layoutSellerrequireinfo);
    }

    public static ActivityTaskInfoCollectionBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityTaskInfoCollectionBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // The returned binding is cast from DataBindingUtil's result for
        // R.layout.activity_task_info_collection.
        return (ActivityTaskInfoCollectionBinding) DataBindingUtil.inflate(inflater, R.layout.activity_task_info_collection, root, attachToRoot, bindingComponent);
    }

    public static ActivityTaskInfoCollectionBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityTaskInfoCollectionBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates detached from any parent and passes the root to bind for the tag check.
        return bind(inflater.inflate(R.layout.activity_task_info_collection, null, false), bindingComponent);
    }

    public static ActivityTaskInfoCollectionBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityTaskInfoCollectionBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root tagged with this exact layout name is accepted; a null or different tag
        // throws a RuntimeException that shows the tag.
        if ("layout/activity_task_info_collection_0".equals(view.getTag())) {
            return new ActivityTaskInfoCollectionBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
