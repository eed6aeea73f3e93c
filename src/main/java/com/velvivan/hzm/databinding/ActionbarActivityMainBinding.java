/*
 * Wraps the inflated title bar and exposes its back button, title, right-hand icon and right-hand
 * text as final fields. A static inflate or bind call builds the binding, the constructor fills
 * those fields from an array that mapBindings indexes by sViewsWithIds, and the data-binding
 * runtime later runs executeBindings. With no variables, the only state is one dirty bit that
 * invalidateAll sets and executeBindings clears.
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
 * Binds actionbar_activity_main, the title bar of the main tabs: title, optional back button,
 * right-hand text and icon. It declares no variables or expressions.
 */
public class ActionbarActivityMainBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id gets its own slot in the bindings array; slot 0 is the root, so the four ids
        // take 1 to 4 and mapBindings is sized 5.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btn_back, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.iv_right, 3);
        sViewsWithIds.put(R.id.tv_right, 4);
    }
    // views
    public final android.widget.ImageButton btnBack;
    public final android.widget.ImageView ivRight;
    private final android.widget.RelativeLayout mboundView0;
    public final android.widget.TextView tvRight;
    public final android.widget.TextView tvTitle;

    /**
     * Starts with all bits set, so the binding reports pending work even before the constructor's
     * invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public ActionbarActivityMainBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.btnBack = (android.widget.ImageButton) bindings[1];
        this.ivRight = (android.widget.ImageView) bindings[3];
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the layout marker tag that bind checked, and setRootTag then records this binding
        // on the root.
        this.mboundView0.setTag(null);
        this.tvRight = (android.widget.TextView) bindings[4];
        this.tvTitle = (android.widget.TextView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of OR-ing, so repeated calls leave the same single bit 0x1 set.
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
        // No variables exist, so every variableId is refused with false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Reading and zeroing under the lock means an invalidateAll that arrives afterwards
            // stays pending for the next pass; no expressions are bound, so nothing else runs.
            mDirtyFlags = 0;
        }
    }

    public static ActionbarActivityMainBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActionbarActivityMainBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActionbarActivityMainBinding>inflate(inflater, R.layout.actionbar_activity_main, root, attachToRoot, bindingComponent);
    }
    public static ActionbarActivityMainBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActionbarActivityMainBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then checks and binds the detached view.
        return bind(inflater.inflate(R.layout.actionbar_activity_main, null, false), bindingComponent);
    }
    public static ActionbarActivityMainBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActionbarActivityMainBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view from another layout, or one already bound here (its tag was cleared to null),
        // fails this check and throws with the tag in the message.
        if (!"layout/actionbar_activity_main_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActionbarActivityMainBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
