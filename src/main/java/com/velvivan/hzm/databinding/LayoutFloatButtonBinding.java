/*
 * Holds typed references to the floating button layout's views; it has no bound values to push to
 * them. Every inflate overload and both bind overloads end in the constructor, which maps the view
 * tree once and keeps the RelativeLayout for the caller to wire up. The dirty-flag methods track
 * only the single "rebind everything" bit, and executeBindings clears it without touching any
 * view.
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
 * Binds layout_float_button, the floating back-to-top button. No variables.
 */
public class LayoutFloatButtonBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // mapBindings stores the view with this id at index 1; the root takes index 0, which is
        // why the array is sized 2.
        sViewsWithIds.put(R.id.rl_top_float, 1);
    }
    // views
    private final android.widget.FrameLayout mboundView0;
    public final android.widget.RelativeLayout rlTopFloat;

    /**
     * Starts with every bit set, so hasPendingBindings reports true until the first
     * executeBindings; 0x1 is the only bit the methods below ever set.
     */
    private long mDirtyFlags = -1L;

    public LayoutFloatButtonBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the root's layout tag after mapping, so a second bind on this same view fails the
        // tag check in bind.
        this.mboundView0.setTag(null);
        this.rlTopFloat = (android.widget.RelativeLayout) bindings[1];
        setRootTag(root);
        // Marks the binding dirty and schedules a rebind; it runs last so every field above is
        // assigned first.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
            // Taking and zeroing the flags under the lock is the whole rebind; with no variables
            // nothing reaches the views.
            mDirtyFlags = 0;
        }
    }

    public static LayoutFloatButtonBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static LayoutFloatButtonBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<LayoutFloatButtonBinding>inflate(inflater, R.layout.layout_float_button, root, attachToRoot, bindingComponent);
    }
    public static LayoutFloatButtonBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static LayoutFloatButtonBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // With a null parent the inflated root gets no layout params from a container; bind then
        // checks its tag and builds the binding.
        return bind(inflater.inflate(R.layout.layout_float_button, null, false), bindingComponent);
    }
    public static LayoutFloatButtonBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static LayoutFloatButtonBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root carries this tag only when inflated as this data-binding layout; a view from
        // another layout, or one already bound, throws here.
        if (!"layout/layout_float_button_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LayoutFloatButtonBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
