/*
 * Gives typed access to the five id'd views of the grey header layout and binds no values to them.
 * Callers inflate it or bind an inflated view; either way the constructor pulls each view out of
 * the single array mapBindings fills and keeps it in a public field. The dirty flag and rebind
 * methods run the normal data-binding cycle, but executeBindings only resets the flag.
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
 * Binds layout_header, the grey title bar included by most screens: back button, title,
 * chat and search buttons and a right-hand text. It declares no variables or expressions.
 */
public class LayoutHeaderBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each id is mapped to its slot in the bindings array: 1 to 5 here, 0 for the root, giving
        // the size 6 passed to mapBindings.
        sViewsWithIds.put(R.id.btn_back, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.btn_chat, 3);
        sViewsWithIds.put(R.id.btn_search_header, 4);
        sViewsWithIds.put(R.id.tv_right, 5);
    }
    // views
    public final android.widget.ImageButton btnBack;
    public final android.widget.ImageButton btnChat;
    public final android.widget.ImageButton btnSearchHeader;
    private final android.widget.RelativeLayout mboundView0;
    public final android.widget.TextView tvRight;
    public final android.widget.Button tvTitle;

    /**
     * All bits are set at first so the binding counts as pending before the constructor's
     * invalidateAll narrows it to 0x1.
     */
    private long mDirtyFlags = -1L;

    public LayoutHeaderBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // One walk of the tree fills all six slots; the casts below trust that each slot holds the
        // widget type the layout declares, and a different type throws ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.btnBack = (android.widget.ImageButton) bindings[1];
        this.btnChat = (android.widget.ImageButton) bindings[3];
        this.btnSearchHeader = (android.widget.ImageButton) bindings[4];
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Dropping the root's layout tag means bind cannot be called twice on the same view.
        this.mboundView0.setTag(null);
        this.tvRight = (android.widget.TextView) bindings[5];
        this.tvTitle = (android.widget.Button) bindings[2];
        // Stores this binding on the root view so DataBindingUtil.getBinding can return it later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // requestRebind schedules executeBindings rather than running it now, so several
        // invalidations in a row cost one pass.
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
        // No variables exist, so any id passed in is rejected with false and nothing is stored.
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
            // Clearing the flag is all that is needed; hasPendingBindings then returns false until
            // the next invalidateAll.
            mDirtyFlags = 0;
        }
    }

    public static LayoutHeaderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static LayoutHeaderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // When attachToRoot is true the header is added to root as it is inflated; otherwise root
        // only supplies layout params.
        return DataBindingUtil.<LayoutHeaderBinding>inflate(inflater, R.layout.layout_header, root, attachToRoot, bindingComponent);
    }
    public static LayoutHeaderBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static LayoutHeaderBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.layout_header, null, false), bindingComponent);
    }
    public static LayoutHeaderBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static LayoutHeaderBinding bind(View view, DataBindingComponent bindingComponent) {
        // The tag check guards the casts in the constructor: only a root inflated from this layout
        // is accepted, anything else throws RuntimeException.
        if (!"layout/layout_header_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LayoutHeaderBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
