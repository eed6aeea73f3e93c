/*
 * Binds the activity_taoke_utils layout. mapBindings fills a four-slot array with the root at 0,
 * the binding of the included layout_header_white at 1, and two id-mapped LinearLayouts at 2 and
 * 3. With no variables of its own, its rebind work is to run the header binding's pending
 * bindings. A dirty-bit long, guarded by a lock on this object, is set by invalidateAll and by a
 * whole-object change of the header, read by hasPendingBindings and cleared by executeBindings.
 * Instances come from inflate, or from bind after a tag check.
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

public class ActivityTaokeUtilsBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes;

    private static final SparseIntArray sViewsWithIds;

    static {
        // Four slots: the root at 0, the header binding at 1, btn_taocoin at 2 and btn_juhuasuan
        // at 3. The same count is passed to mapBindings.
        sIncludes = new IncludedLayouts(4);
        // The root at slot 0 includes layout_header_white, whose binding is placed in slot 1.
        sIncludes.setIncludes(0,
                new String[]{"layout_header_white"},
                new int[]{1}, new int[]{R.layout.layout_header_white});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btn_taocoin, 2);
        sViewsWithIds.put(R.id.btn_juhuasuan, 3);
    }

    // views
    public final LayoutHeaderWhiteBinding layoutHeader;
    private final android.widget.LinearLayout mboundView0;
    // runtime
    private long mDirtyFlags = -1L;

    public ActivityTaokeUtilsBinding(DataBindingComponent bindingComponent, View root) {
        // One local field slot, which onFieldChange treats as the header binding under id 0.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.btnJuhuasuan = (android.widget.LinearLayout) bindings[3];
        this.btnTaocoin = (android.widget.LinearLayout) bindings[2];
        this.layoutHeader = (LayoutHeaderWhiteBinding) bindings[1];
        // Links the header binding to this one so its rebind requests go through this binding.
        setContainedBinding(this.layoutHeader);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks this binding and the header dirty and schedules the first rebind.
        invalidateAll();
    }

    public final android.widget.LinearLayout btnJuhuasuan;
    public final android.widget.LinearLayout btnTaocoin;

    /**
     * Assigns 0x2, replacing any pending header bit 0x1, then invalidates the header's own flags
     * before scheduling a rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        layoutHeader.invalidateAll();
        requestRebind();
    }

    /**
     * Pending if either this binding's bits or the header's bits are set. Right after construction
     * the bits are 0x2, so this returns true.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (layoutHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * No variable ids are handled; every call returns false.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeLayoutHeader((LayoutHeaderWhiteBinding) object, fieldId);
        }
        return false;
    }
    /**
     * A BR._all change of the header sets bit 0x1 and returns true; any other field id is ignored.
     */
    private boolean onChangeLayoutHeader(LayoutHeaderWhiteBinding LayoutHeader, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized (this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Clears the bits under the lock before running the header's bindings, so a change during that
     * run leaves bits for the next pass.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        executeBindingsOn(layoutHeader);
    }

    public static ActivityTaokeUtilsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityTaokeUtilsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityTaokeUtilsBinding)DataBindingUtil.<ActivityTaokeUtilsBinding>inflate(inflater, R.layout.activity_taoke_utils, root, attachToRoot, bindingComponent);
    }
    public static ActivityTaokeUtilsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityTaokeUtilsBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_taoke_utils, null, false), bindingComponent);
    }
    public static ActivityTaokeUtilsBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * A view whose tag is not the activity_taoke_utils marker, null included, raises a
     * RuntimeException naming that tag.
     */
    public static ActivityTaokeUtilsBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/activity_taoke_utils_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityTaokeUtilsBinding(bindingComponent, view);
    }
}
