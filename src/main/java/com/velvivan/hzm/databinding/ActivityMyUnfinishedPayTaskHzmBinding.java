/*
 * Wraps activity_my_unfinished_pay_task_hzm: a root LinearLayout holding the included header,
 * exposed as the child binding named layout, plus a MagicIndicator and a ViewPager found by id. A
 * whole-object change in the child sets bit 0x1 of mDirtyFlags, and invalidateAll sets 0x2.
 * Invalidation, pending checks and binding runs are all forwarded to the child. No view of its own
 * takes data, so executeBindings clears the flags and runs the header's bindings.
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
 * Binding for activity_my_unfinished_pay_task_hzm, laid out like the flow-task screen: header,
 * tab indicator and pager. No variables.
 */
public class ActivityMyUnfinishedPayTaskHzmBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are four slots: 0 the root, 1 the header include, and 2 and 3 the indicator and
        // the pager from the id table.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, new String[]{"layout_header"}, new int[]{1}, new int[]{R.layout.layout_header});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.indicator, 2);
        sViewsWithIds.put(R.id.viewpager, 3);
    }
    // views
    public final net.lucode.hackware.magicindicator.MagicIndicator indicator;
    /**
     * The header binding is named layout, and its change handler onChangeLayout follows that name.
     */
    public final LayoutHeaderBinding layout;
    private final android.widget.LinearLayout mboundView0;
    public final android.support.v4.view.ViewPager viewpager;

    /**
     * Bit 0x1 marks a header change and 0x2 a full invalidation. The initial -1 reports pending
     * until the constructor's invalidateAll sets 0x2.
     */
    private long mDirtyFlags = -1L;

    public ActivityMyUnfinishedPayTaskHzmBinding(DataBindingComponent bindingComponent, View root) {
        // One observed local field, id 0, which is the header binding.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.indicator = (net.lucode.hackware.magicindicator.MagicIndicator) bindings[2];
        this.layout = (LayoutHeaderBinding) bindings[1];
        // Registers this binding as the header's container before invalidateAll calls into it.
        setContainedBinding(this.layout);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's layout tag, so a second bind on this view throws.
        this.mboundView0.setTag(null);
        this.viewpager = (android.support.v4.view.ViewPager) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the invalidation bit, replacing any header bit. The header then gets
                // its own invalidation below.
                mDirtyFlags = 0x2L;
        }
        layout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending if this binding's flags are nonzero or the header still has work to do.
        if (layout.hasPendingBindings()) {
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
        // 0 is the only observed field. Any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeLayout((LayoutHeaderBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayout(LayoutHeaderBinding Layout, int fieldId) {
        switch (fieldId) {
            // Only BR._all sets bit 0x1. Any other field id leaves the flags alone and returns
            // false.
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
        // Runs the header's pending bindings as part of this pass.
        executeBindingsOn(layout);
    }

    public static ActivityMyUnfinishedPayTaskHzmBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityMyUnfinishedPayTaskHzmBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityMyUnfinishedPayTaskHzmBinding>inflate(inflater, R.layout.activity_my_unfinished_pay_task_hzm, root, attachToRoot, bindingComponent);
    }
    public static ActivityMyUnfinishedPayTaskHzmBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityMyUnfinishedPayTaskHzmBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates detached with no parent and then binds, so the tag check applies here too.
        return bind(inflater.inflate(R.layout.activity_my_unfinished_pay_task_hzm, null, false), bindingComponent);
    }
    public static ActivityMyUnfinishedPayTaskHzmBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityMyUnfinishedPayTaskHzmBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root inflated from this layout and not yet bound passes. Anything else throws
        // with the tag it found.
        if (!"layout/activity_my_unfinished_pay_task_hzm_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityMyUnfinishedPayTaskHzmBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): layout
        flag 1 (0x2L): null
    flag mapping end*/
}
