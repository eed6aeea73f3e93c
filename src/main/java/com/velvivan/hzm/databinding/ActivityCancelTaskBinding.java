/*
 * Exposes the cancel-task screen's icon, title, four reason radio buttons, their radio group,
 * cancel button, rule text and an included header binding. The constructor fills eleven slots,
 * attaches the header as a contained binding and marks everything dirty; when the runtime later
 * calls executeBindings, the only work is forwarding to the header. Bit 0x1 records a whole-object
 * change reported by the header and bit 0x2 a full invalidation.
 */
package com.velvivan.hzm.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.velvivan.hzm.BR;
import com.velvivan.hzm.R;

/**
 * Binding for activity_cancel_task. It has no variables and only tracks the included header.
 */
public class ActivityCancelTaskBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        // Slot 1 of the root holds the included layout_header, built as a LayoutHeaderBinding
        // rather than a plain view.
        sIncludes.setIncludes(0, new String[]{"layout_header"}, new int[]{1}, new int[]{R.layout.layout_header});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_icon, 2);
        sViewsWithIds.put(R.id.tv_cancel_title, 3);
        sViewsWithIds.put(R.id.rg_cancel_reason, 4);
        sViewsWithIds.put(R.id.rb1, 5);
        sViewsWithIds.put(R.id.rb2, 6);
        sViewsWithIds.put(R.id.rb3, 7);
        sViewsWithIds.put(R.id.rb4, 8);
        sViewsWithIds.put(R.id.btn_cancel, 9);
        // With the root at 0, the header at 1 and nine ids at 2 to 10, the array passed to
        // mapBindings needs 11 slots; adding an id means raising that size.
        sViewsWithIds.put(R.id.btn_cancel_rule, 10);
    }
    // views
    public final android.widget.Button btnCancel;
    public final android.widget.TextView btnCancelRule;
    public final android.widget.ImageView ivIcon;
    public final LayoutHeaderBinding layoutHeader;
    private final android.widget.LinearLayout mboundView0;
    public final android.widget.RadioButton rb1;
    public final android.widget.RadioButton rb2;
    public final android.widget.RadioButton rb3;
    public final android.widget.RadioButton rb4;
    public final android.widget.RadioGroup rgCancelReason;
    public final android.widget.TextView tvCancelTitle;

    private long mDirtyFlags = -1L;

    public ActivityCancelTaskBinding(DataBindingComponent bindingComponent, View root) {
        // One observed local field: the header, numbered 0 in onFieldChange.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.btnCancel = (android.widget.Button) bindings[9];
        this.btnCancelRule = (android.widget.TextView) bindings[10];
        this.ivIcon = (android.widget.ImageView) bindings[2];
        this.layoutHeader = (LayoutHeaderBinding) bindings[1];
        // Links the header to this binding as its container; layoutHeader must be set before
        // invalidateAll, which calls into it.
        setContainedBinding(this.layoutHeader);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rb1 = (android.widget.RadioButton) bindings[5];
        this.rb2 = (android.widget.RadioButton) bindings[6];
        this.rb3 = (android.widget.RadioButton) bindings[7];
        // rb1 to rb4 come from slots 5 to 8, the ids listed right after the radio group at 4.
        this.rb4 = (android.widget.RadioButton) bindings[8];
        this.rgCancelReason = (android.widget.RadioGroup) bindings[4];
        this.tvCancelTitle = (android.widget.TextView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A full invalidation is bit 0x2; assigning it also wipes a header-change bit 0x1
                // that had not run yet.
                mDirtyFlags = 0x2L;
        }
        // Passes the invalidation down so the header is rebound too.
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
        // Checked after the own flags, so the header is asked only when this binding has nothing
        // pending itself.
        if (layoutHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field 0 is the header; no other local field is observed, so other ids give false.
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutHeader((LayoutHeaderBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutHeader(LayoutHeaderBinding LayoutHeader, int fieldId) {
        switch (fieldId) {
            // BR._all marks bit 0x1 and returns true; any single-field id from the header returns
            // false and changes nothing.
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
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
        // Executes the header on every pass, whatever bits were set.
        executeBindingsOn(layoutHeader);
    }

    public static ActivityCancelTaskBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityCancelTaskBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityCancelTaskBinding>inflate(inflater, R.layout.activity_cancel_task, root, attachToRoot, bindingComponent);
    }
    public static ActivityCancelTaskBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityCancelTaskBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent and hands the view to bind for the tag check.
        return bind(inflater.inflate(R.layout.activity_cancel_task, null, false), bindingComponent);
    }
    public static ActivityCancelTaskBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityCancelTaskBinding bind(View view, DataBindingComponent bindingComponent) {
        // Fails for a view from another layout and for a root already bound here, whose tag was
        // cleared to null.
        if (!"layout/activity_cancel_task_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityCancelTaskBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): layoutHeader
        flag 1 (0x2L): null
    flag mapping end*/
}
