/*
 * Exposes the views of activity_taoke_search as typed fields and binds no data to them.
 * mapBindings fills a six-slot array from the id table, and the constructor casts each slot to its
 * field. mDirtyFlags holds one bit that invalidateAll sets and executeBindings clears, so a rebind
 * changes no view. Instances come from the inflate or bind overloads, and bind checks the layout
 * marker tag first.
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
 * Binds activity_taoke_search: the search bar and the list of recent keywords. No variables.
 */
public class ActivityTaokeSearchBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are no include tags, so mapBindings gets no include table.
        sIncludes = null;
        // Ids map to slots 1 to 5; slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_header, 1);
        sViewsWithIds.put(R.id.btn_back, 2);
        sViewsWithIds.put(R.id.btn_search_content, 3);
        sViewsWithIds.put(R.id.btn_search, 4);
        sViewsWithIds.put(R.id.recyclerview, 5);
    }
    // views
    public final android.widget.ImageButton btnBack;
    public final android.widget.TextView btnSearch;
    public final android.widget.EditText btnSearchContent;
    public final android.widget.LinearLayout layoutHeader;
    private final android.widget.LinearLayout mboundView0;
    public final android.support.v7.widget.RecyclerView recyclerview;

    /**
     * All bits are set until the constructor's invalidateAll narrows it to 0x1L.
     */
    private long mDirtyFlags = -1L;

    public ActivityTaokeSearchBinding(DataBindingComponent bindingComponent, View root) {
        // The 0 means no local fields are observed.
        super(bindingComponent, root, 0);
        // The 6 is the highest slot plus one (5 + 1); a smaller count would make the casts below
        // index past the array.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.btnBack = (android.widget.ImageButton) bindings[2];
        this.btnSearch = (android.widget.TextView) bindings[4];
        this.btnSearchContent = (android.widget.EditText) bindings[3];
        this.layoutHeader = (android.widget.LinearLayout) bindings[1];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the root's tag removes the marker bind() checks, so the same view cannot be
        // bound a second time.
        this.mboundView0.setTag(null);
        this.recyclerview = (android.support.v7.widget.RecyclerView) bindings[5];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1L is the only flag; its effect is to keep hasPendingBindings true until the
                // next pass.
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
        // Returning false tells the caller the variable id was not handled.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no change ever requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Zeroing the flags under the lock is the whole pass; no view is touched.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static ActivityTaokeSearchBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityTaokeSearchBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityTaokeSearchBinding>inflate(inflater, R.layout.activity_taoke_search, root, attachToRoot, bindingComponent);
    }
    public static ActivityTaokeSearchBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityTaokeSearchBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attach, then hands the view to bind for the tag check.
        return bind(inflater.inflate(R.layout.activity_taoke_search, null, false), bindingComponent);
    }
    public static ActivityTaokeSearchBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityTaokeSearchBinding bind(View view, DataBindingComponent bindingComponent) {
        // Views from another layout, or one already bound, fail here with a RuntimeException.
        if (!"layout/activity_taoke_search_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityTaokeSearchBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
