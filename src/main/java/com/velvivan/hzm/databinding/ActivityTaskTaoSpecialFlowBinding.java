/*
 * Holds typed references to the views of the special-flow task screen layout and keeps two of them
 * in step with a TaskTaoSpecialViewModel. The static inflate and bind methods build an instance,
 * and the constructor maps the laid-out views into fixed slots and then marks everything dirty.
 * Property changes on the view model reach onFieldChange, which sets bits in mDirtyFlags.
 * requestRebind then leads to executeBindings, which reads only the properties whose bits are set
 * and pushes them into the attach-task container's visibility and the step-two title text. The
 * included header binding is invalidated, checked and executed alongside this one.
 */
package com.velvivan.hzm.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.velvivan.hzm.BR;
import com.velvivan.hzm.R;
import com.velvivan.hzm.viewmodel.TaskTaoSpecialViewModel;

public class ActivityTaskTaoSpecialFlowBinding extends ViewDataBinding {
    /**
     * Describes the one included header layout: slot 0, the root, contains it, and its binding
     * lands in slot 3 of the mapped array.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to their slots 4 through 10 in the mapped array, for views that have an id but
     * no binding expression.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    @NonNull
    public final TextView btnCommitHelp;
    @NonNull
    public final Button btnConfirm;
    @NonNull
    public final Button btnStep1uploadall;
    @NonNull
    public final Button btnStep2uploadall;
    @NonNull
    public final GridLayout gridLayoutStep1;
    @NonNull
    public final GridLayout gridLayoutStep2;
    @Nullable
    public final LayoutHeaderBinding layout;
    /**
     * Bit set of pending work: 1 means the header changed, 2 the view model was replaced or
     * changed as a whole, 4 attach-task visibility changed, 8 the step-two title changed, and 16 a
     * full rebind. executeBindings reads and clears it.
     */
    private long mDirtyFlags;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Step-two title view, filled from the view model's step2TitleString.
     */
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    public final ScrollView scrollview;
    @Nullable
    private TaskTaoSpecialViewModel mViewModel;
    /**
     * Container whose visibility follows the view model's attachTaskVisibility.
     */
    @NonNull
    public final LinearLayout linAttachtask;

    public static ActivityTaskTaoSpecialFlowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityTaskTaoSpecialFlowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_task_tao_special_flow, root, attachToRoot, component);
    }

    public static ActivityTaskTaoSpecialFlowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityTaskTaoSpecialFlowBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // Inflates with no parent, then goes through bind so the root tag is checked.
        return bind(inflater.inflate(R.layout.activity_task_tao_special_flow, null, false), component);
    }

    public static ActivityTaskTaoSpecialFlowBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityTaskTaoSpecialFlowBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // Only a root view tagged for this layout is accepted; any other tag, null included,
        // throws a RuntimeException that names the tag.
        if ("layout/activity_task_tao_special_flow_0".equals(view.getTag())) {
            return new ActivityTaskTaoSpecialFlowBinding(component, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(0, new String[]{"layout_header"}, new int[]{3},
            new int[]{R.layout.layout_header});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.scrollview, 4);
        sViewsWithIds.put(R.id.gridLayout_step1, 5);
        sViewsWithIds.put(R.id.btn_step1uploadall, 6);
        sViewsWithIds.put(R.id.gridLayout_step2, 7);
        sViewsWithIds.put(R.id.btn_step2uploadall, 8);
        sViewsWithIds.put(R.id.btn_confirm, 9);
        sViewsWithIds.put(R.id.btn_commit_help, 10);
    }

    public ActivityTaskTaoSpecialFlowBinding(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        // The 2 is the number of observed slots, matching localFieldId 0 (header) and 1 (view
        // model) in onFieldChange.
        super(bindingComponent, root, 2);
        // Starts with all bits set; invalidateAll at the end of the constructor then overwrites
        // them with 16.
        this.mDirtyFlags = -1L;
        // Fills an 11-entry array indexed by slot: 0 is the root, 1 and 2 are bound views, 3 is
        // the header binding, and 4 to 10 are the ids listed in the static block.
        Object[] bindings =
            mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.btnCommitHelp = (TextView) bindings[10];
        this.btnConfirm = (Button) bindings[9];
        this.btnStep1uploadall = (Button) bindings[6];
        this.btnStep2uploadall = (Button) bindings[8];
        this.gridLayoutStep1 = (GridLayout) bindings[5];
        this.gridLayoutStep2 = (GridLayout) bindings[7];
        this.layout = (LayoutHeaderBinding) bindings[3];
        // Registers the header as a child binding so its pending work runs together with this one.
        setContainedBinding(this.layout);
        this.linAttachtask = (LinearLayout) bindings[1];
        // Clears the tag that was used to locate this view during mapping.
        this.linAttachtask.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.scrollview = (ScrollView) bindings[4];
        setRootTag(root);
        // Schedules the first binding pass.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // This is an assignment, not an OR. Bit 16 alone already selects both view model
            // properties in executeBindings, because masks 22 and 26 both include it.
            this.mDirtyFlags = 16;
        }
        this.layout.invalidateAll();
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work still queued in the included header also counts.
        if (this.layout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet;
        // Returns true only for BR.viewModel; a value of any other type fails the cast with
        // ClassCastException.
        switch (variableId) {
            case BR.viewModel:
                setViewModel((TaskTaoSpecialViewModel) variable);
                variableSet = true;
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable TaskTaoSpecialViewModel ViewModel) {
        // Moves the slot-1 change listener from the old view model to the new one, so later
        // property changes arrive in onFieldChange.
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 2 makes executeBindings re-read both properties from the new model.
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Nullable
    public TaskTaoSpecialViewModel getViewModel() {
        return this.mViewModel;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the header and slot 1 the view model; any other slot reports no change.
        switch (localFieldId) {
            case 0:
                return onChangeLayout((LayoutHeaderBinding) object, fieldId);
            case 1:
                return onChangeViewModel((TaskTaoSpecialViewModel) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeLayout(LayoutHeaderBinding Layout, int fieldId) {
        switch (fieldId) {
            case BR._all:
                synchronized (this) {
                    this.mDirtyFlags |= 1L;
                }
                return true;
            default:
                return false;
        }
    }

    private boolean onChangeViewModel(TaskTaoSpecialViewModel ViewModel, int fieldId) {
        // Each property has its own bit, so a single change refreshes only its own view; returning
        // false for other fields avoids a rebind.
        switch (fieldId) {
            case BR._all:
                synchronized (this) {
                    this.mDirtyFlags |= 2L;
                }
                return true;
            case BR.attachTaskVisibility:
                synchronized (this) {
                    this.mDirtyFlags |= 4L;
                }
                return true;
            case BR.step2TitleString:
                synchronized (this) {
                    this.mDirtyFlags |= 8L;
                }
                return true;
            default:
                return false;
        }
    }

    protected void executeBindings() {
        String stepTwoTitle = null;
        long dirtyFlags = 0;
        // Takes a snapshot and clears the flags under the lock, so a change that arrives during
        // this pass sets fresh bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        TaskTaoSpecialViewModel viewModel = this.mViewModel;
        // Stays 0, which is View.VISIBLE, when there is no view model.
        int screenAttachVisibility = 0;
        // 30 is bits 2, 4, 8 and 16, that is, any reason to read the view model.
        if ((dirtyFlags & 30) != 0) {
            // 22 is bits 2, 4 and 16. Example: if only attachTaskVisibility changed, the flags are
            // 4; 4 & 22 is nonzero, so visibility is read and applied, while 4 & 26 is 0, so the
            // title is left alone.
            if ((dirtyFlags & 22) != 0) {
                if (viewModel != null) {
                    screenAttachVisibility = viewModel.getAttachTaskVisibility();
                }
            }
            // 26 is bits 2, 8 and 16; with no view model the title becomes null.
            if ((dirtyFlags & 26) != 0) {
                if (viewModel != null) {
                    stepTwoTitle = viewModel.getStep2TitleString();
                }
            }
        }
        if ((dirtyFlags & 22) != 0) {
            this.linAttachtask.setVisibility(screenAttachVisibility);
        }
        if ((dirtyFlags & 26) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, stepTwoTitle);
        }
        // Runs the header's own pending bindings after this layout's.
        executeBindingsOn(this.layout);
    }
}
