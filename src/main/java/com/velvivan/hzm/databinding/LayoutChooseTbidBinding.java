/*
 * Binds the layout_choose_tbid views to typed fields without binding any data. mapBindings fills a
 * three-slot array in which the id table puts etBiningid at 1 and btnPaste at 2, with the root at
 * 0. invalidateAll sets the one dirty bit and executeBindings clears it, changing no view.
 * Instances come from the inflate or bind overloads, which check the layout marker tag.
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
 * Binds layout_choose_tbid: the account id field and its paste button. No variables.
 */
public class LayoutChooseTbidBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are no includes.
        sIncludes = null;
        // These slot numbers are the indices the constructor reads; keep them in step.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.et_biningid, 1);
        sViewsWithIds.put(R.id.btn_paste, 2);
    }
    // views
    public final android.widget.Button btnPaste;
    public final android.widget.EditText etBiningid;
    private final android.widget.LinearLayout mboundView0;

    /**
     * -1L has all bits set, so the binding is pending until invalidateAll sets 0x1L.
     */
    private long mDirtyFlags = -1L;

    public LayoutChooseTbidBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The 3 covers slots 0 to 2.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.btnPaste = (android.widget.Button) bindings[2];
        this.etBiningid = (android.widget.EditText) bindings[1];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the root's marker tag makes a second bind() on this view throw.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The only flag, which keeps hasPendingBindings true until the pass.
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
        // Returns false for any id; no variables exist.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields, so no change requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing the flags under the lock is the whole pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static LayoutChooseTbidBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static LayoutChooseTbidBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates and, when attachToRoot is true, attaches to root.
        return DataBindingUtil.<LayoutChooseTbidBinding>inflate(inflater, R.layout.layout_choose_tbid, root, attachToRoot, bindingComponent);
    }
    public static LayoutChooseTbidBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static LayoutChooseTbidBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // A parentless inflate, then the tag check in bind.
        return bind(inflater.inflate(R.layout.layout_choose_tbid, null, false), bindingComponent);
    }
    public static LayoutChooseTbidBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static LayoutChooseTbidBinding bind(View view, DataBindingComponent bindingComponent) {
        // Views from another layout, or already bound, fail with a RuntimeException.
        if (!"layout/layout_choose_tbid_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LayoutChooseTbidBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
