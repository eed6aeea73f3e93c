/*
 * Wraps fragment_message_sys, a layout whose root view is the list, in a typed binding that binds
 * no data. mapBindings returns a single slot, which the constructor exposes as listview. One dirty
 * bit marks a pending pass and is cleared when it runs, with no view updated. Construction goes
 * through the inflate or bind overloads, which check this layout's marker tag.
 */
package com.velvivan.hzm.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.velvivan.hzm.R;

/**
 * Binds fragment_message_sys, which declares no variables or expressions; only the list, which
 * is also the root view, is exposed.
 */
public class FragmentMessageSysBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Neither table is needed: no includes and no views with ids besides the root.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    public final com.quentindommerc.superlistview.SuperListview listview;

    /**
     * All bits set, so bindings count as pending until the constructor's invalidateAll narrows
     * this to 0x1L.
     */
    private long mDirtyFlags = -1L;

    public FragmentMessageSysBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The count 1 covers only the root in slot 0.
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.listview = (com.quentindommerc.superlistview.SuperListview) bindings[0];
        // Clearing the list's tag, which is the root's, means bind() would reject this view if
        // called on it again.
        this.listview.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The single flag; it only keeps hasPendingBindings true until the pass.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variable id is refused with false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false, so no observed change schedules a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and zeroed in one locked step; nothing else happens in the pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static FragmentMessageSysBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentMessageSysBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // Inflates through DataBindingUtil, which can attach the view to root when asked.
        return DataBindingUtil.<FragmentMessageSysBinding>inflate(inflater, R.layout.fragment_message_sys, root, attachToRoot, bindingComponent);
    }
    public static FragmentMessageSysBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentMessageSysBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // A parentless inflate, then the same tag check as bind.
        return bind(inflater.inflate(R.layout.fragment_message_sys, null, false), bindingComponent);
    }
    public static FragmentMessageSysBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentMessageSysBinding bind(View view, DataBindingComponent bindingComponent) {
        // Throws a RuntimeException naming the found tag unless the view carries this layout's
        // marker.
        if (!"layout/fragment_message_sys_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentMessageSysBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
