/*
 * Wraps activity_tao_goods_list: a root LinearLayout with the included header as a child binding,
 * plus a custom MySwipeRefreshLayout and a RecyclerView found by id. Nothing here is bound to
 * data. A header change sets bit 0x1 of mDirtyFlags, invalidateAll sets 0x2, and invalidation,
 * pending checks and binding runs pass through to the header. Every static inflate and bind path
 * ends in the constructor, after bind checks the root tag.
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
 * Binding for activity_tao_goods_list. It has no variables and only tracks the included header.
 */
public class ActivityTaoGoodsListBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are four slots: 0 the root, 1 the header, 2 the swipe container and 3 the list.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, new String[]{"layout_header"}, new int[]{1}, new int[]{R.layout.layout_header});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.swipe_container, 2);
        sViewsWithIds.put(R.id.recyclerview, 3);
    }
    // views
    public final LayoutHeaderBinding layoutHeader;
    private final android.widget.LinearLayout mboundView0;
    public final android.support.v7.widget.RecyclerView recyclerview;
    public final com.velvivan.hzm.widgets.myswiperefreshlayout.MySwipeRefreshLayout swipeContainer;

    /**
     * Bit 0x1 is the header and 0x2 a full invalidation. The initial -1 keeps the binding pending
     * until the constructor's invalidateAll sets 0x2.
     */
    private long mDirtyFlags = -1L;

    public ActivityTaoGoodsListBinding(DataBindingComponent bindingComponent, View root) {
        // One observed local field, id 0, matching the single case in onFieldChange.
        super(bindingComponent, root, 1);
        // The size 4 equals the slot count in IncludedLayouts, so slots 0 to 3 can be read below.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.layoutHeader = (LayoutHeaderBinding) bindings[1];
        setContainedBinding(this.layoutHeader);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the root's layout tag makes a repeated bind on this view throw.
        this.mboundView0.setTag(null);
        this.recyclerview = (android.support.v7.widget.RecyclerView) bindings[3];
        // If the view with id swipe_container is not a MySwipeRefreshLayout, this cast throws
        // ClassCastException during construction.
        this.swipeContainer = (com.velvivan.hzm.widgets.myswiperefreshlayout.MySwipeRefreshLayout) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the invalidation bit is set here. The header gets its own invalidation
                // next, then one rebind is requested.
                mDirtyFlags = 0x2L;
        }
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
        // Pending when this binding has flags set or when the header still has work.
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
        // Routes id 0 to the header handler. Any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutHeader((LayoutHeaderBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutHeader(LayoutHeaderBinding LayoutHeader, int fieldId) {
        switch (fieldId) {
            // Only BR._all sets bit 0x1. Finer field ids return false.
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
        // The header's bindings run in the same pass as this binding's.
        executeBindingsOn(layoutHeader);
    }

    public static ActivityTaoGoodsListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityTaoGoodsListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityTaoGoodsListBinding>inflate(inflater, R.layout.activity_tao_goods_list, root, attachToRoot, bindingComponent);
    }
    public static ActivityTaoGoodsListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityTaoGoodsListBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates detached with no parent and then binds, so the tag check applies on this path.
        return bind(inflater.inflate(R.layout.activity_tao_goods_list, null, false), bindingComponent);
    }
    public static ActivityTaoGoodsListBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityTaoGoodsListBinding bind(View view, DataBindingComponent bindingComponent) {
        // Throws for any view not inflated from this layout, including a root already bound, since
        // the constructor cleared that tag.
        if (!"layout/activity_tao_goods_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityTaoGoodsListBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): layoutHeader
        flag 1 (0x2L): null
    flag mapping end*/
}
