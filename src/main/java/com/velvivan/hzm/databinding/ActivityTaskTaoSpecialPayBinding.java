/*
 * Holds typed references to the views of the special-pay task screen layout, built through the
 * static inflate and bind methods. The constructor maps the laid-out views into ten fixed slots,
 * registers the included header binding and requests a first pass. None of this layout's views
 * take values from the view model: setViewModel only stores the reference, and executeBindings
 * clears mDirtyFlags and runs the header's bindings. onFieldChange still records header and view
 * model changes as dirty bits.
 */
package com.velvivan.hzm.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velvivan.hzm.BR;
import com.velvivan.hzm.R;
import com.velvivan.hzm.viewmodel.TaskTaoSpecialViewModel;

public class ActivityTaskTaoSpecialPayBinding extends ViewDataBinding {
    /**
     * One included header layout, contained in the root (slot 0) and mapped to slot 1.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views that carry only an id, mapped to slots 2 through 9.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    @NonNull
    public final TextView btnCommitHelp;
    @NonNull
    public final Button btnConfirm;
    @NonNull
    public final Button btnPaste;
    @NonNull
    public final Button btnStep1uploadall;
    @NonNull
    public final EditText etOrderid;
    @NonNull
    public final EditText etPaymoney;
    @NonNull
    public final GridLayout gridLayoutStep1;
    @Nullable
    public final LayoutHeaderBinding layout;
    /**
     * Pending work bits: 1 means the header changed, 2 the view model changed as a whole, and 4 a
     * full rebind.
     */
    private long mDirtyFlags;
    @NonNull
    private final LinearLayout mboundView0;
    @Nullable
    private TaskTaoSpecialViewModel mViewModel;
    @NonNull
    public final TextView tvStep1Note;

    public static ActivityTaskTaoSpecialPayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityTaskTaoSpecialPayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_task_tao_special_pay, root, attachToRoot, component);
    }

    public static ActivityTaskTaoSpecialPayBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityTaskTaoSpecialPayBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // Inflates with no parent and checks the root tag through bind.
        return bind(inflater.inflate(R.layout.activity_task_tao_special_pay, null, false), component);
    }

    public static ActivityTaskTaoSpecialPayBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityTaskTaoSpecialPayBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // Accepts only a root tagged for this layout; otherwise throws a RuntimeException that
        // shows the tag it found.
        if ("layout/activity_task_tao_special_pay_0".equals(view.getTag())) {
            return new ActivityTaskTaoSpecialPayBinding(component, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0, new String[]{"layout_header"}, new int[]{1},
            new int[]{R.layout.layout_header});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_step1_note, 2);
        sViewsWithIds.put(R.id.gridLayout_step1, 3);
        sViewsWithIds.put(R.id.btn_step1uploadall, 4);
        sViewsWithIds.put(R.id.et_paymoney, 5);
        sViewsWithIds.put(R.id.btn_paste, 6);
        sViewsWithIds.put(R.id.et_orderid, 7);
        sViewsWithIds.put(R.id.btn_confirm, 8);
        sViewsWithIds.put(R.id.btn_commit_help, 9);
    }

    public ActivityTaskTaoSpecialPayBinding(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        // Two observed slots: 0 for the header and 1 for the view model, as dispatched in
        // onFieldChange.
        super(bindingComponent, root, 2);
        this.mDirtyFlags = -1L;
        Object[] bindings =
            mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.btnCommitHelp = (TextView) bindings[9];
        this.btnConfirm = (Button) bindings[8];
        this.btnPaste = (Button) bindings[6];
        this.btnStep1uploadall = (Button) bindings[4];
        this.etOrderid = (EditText) bindings[7];
        this.etPaymoney = (EditText) bindings[5];
        this.gridLayoutStep1 = (GridLayout) bindings[3];
        this.layout = (LayoutHeaderBinding) bindings[1];
        // Makes the header a child binding so it is checked and executed with this one.
        setContainedBinding(this.layout);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the mapping tag on the root container.
        this.mboundView0.setTag(null);
        this.tvStep1Note = (TextView) bindings[2];
        setRootTag(root);
        // Replaces the all-ones starting flags with bit 4 and schedules the first pass.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigned rather than ORed, so any earlier bits are dropped.
            this.mDirtyFlags = 4;
        }
        // The header is invalidated too, so it rebinds fully.
        this.layout.invalidateAll();
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the header also counts as pending here.
        if (this.layout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet;
        // Only BR.viewModel is accepted; a value of another type fails the cast.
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
        // Stores the reference only; no dirty bit is set and no rebind is requested.
        this.mViewModel = ViewModel;
    }

    @Nullable
    public TaskTaoSpecialViewModel getViewModel() {
        return this.mViewModel;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 goes to the header handler and slot 1 to the view model handler; any other slot
        // returns false.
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
            // A change to the header as a whole sets bit 1 and returns true, so a rebind follows.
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
        switch (fieldId) {
            // Only BR._all is tracked; changes to single properties return false and trigger
            // nothing.
            case BR._all:
                synchronized (this) {
                    this.mDirtyFlags |= 2L;
                }
                return true;
            default:
                return false;
        }
    }

    protected void executeBindings() {
        // Clears the bits under the lock, so hasPendingBindings reports false after this pass
        // unless the header still has work.
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // The header's bindings are the only work done in this pass.
        executeBindingsOn(this.layout);
    }
}
