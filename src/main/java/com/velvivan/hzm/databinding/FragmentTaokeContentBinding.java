/*
 * Binds the fragment_taoke_content layout, a RelativeLayout that holds a RecyclerView and an
 * included layout_float_button whose own binding is exposed as layoutFloat. The parent observes
 * that child as its only local field: a whole-object change from the child sets bit 0x1, while
 * invalidateAll sets bit 0x2 and also invalidates the child. hasPendingBindings and
 * executeBindings both pass through to the child, so one pass on the parent also runs the child's
 * pending work.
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

public class FragmentTaokeContentBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Uses three slots: 0 for the root, 1 for the included binding and 2 for the RecyclerView.
        // setIncludes records that the root in slot 0 contains an include tagged
        // layout_float_button whose binding goes into slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"layout_float_button"},
            new int[] {1},
            new int[] {R.layout.layout_float_button});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.id_stickynavlayout_innerscrollview, 2);
    }
    // views
    public final android.support.v7.widget.RecyclerView idStickynavlayoutInnerscrollview;
    public final com.velvivan.hzm.databinding.LayoutFloatButtonBinding layoutFloat;
    private final android.widget.RelativeLayout mboundView0;

    private long mDirtyFlags = -1L;

    public FragmentTaokeContentBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 is the number of observed local fields. Local field 0 is layoutFloat, which
        // matches the single case in onFieldChange.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.idStickynavlayoutInnerscrollview = (android.support.v7.widget.RecyclerView) bindings[2];
        this.layoutFloat = (com.velvivan.hzm.databinding.LayoutFloatButtonBinding) bindings[1];
        // Links the child to this binding so that rebind requests raised by the child go through
        // this parent.
        setContainedBinding(this.layoutFloat);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Bit 0x2 is flag 1, the parent's own full-invalidate bit, and it is kept apart
                // from bit 0x1, which the child's changes set.
                mDirtyFlags = 0x2L;
        }
        // Invalidating the child as well means both bindings report pending work until the next
        // executeBindings.
        layoutFloat.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Checks the parent's own flags first. When they are clear, the answer depends only on the
        // child.
        if (layoutFloat.hasPendingBindings()) {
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
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutFloat((com.velvivan.hzm.databinding.LayoutFloatButtonBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutFloat(com.velvivan.hzm.databinding.LayoutFloatButtonBinding LayoutFloat, int fieldId) {
        switch (fieldId) {
            // Only BR._all marks this binding dirty. Any narrower fieldId from the child falls
            // through and returns false.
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
        // executeBindingsOn runs the child's pending bindings within the same pass, after the
        // parent's flags have been cleared.
        executeBindingsOn(layoutFloat);
    }
    public static FragmentTaokeContentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentTaokeContentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (FragmentTaokeContentBinding)DataBindingUtil.<FragmentTaokeContentBinding>inflate(inflater, R.layout.fragment_taoke_content, root, attachToRoot, bindingComponent);
    }
    public static FragmentTaokeContentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentTaokeContentBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.fragment_taoke_content, null, false), bindingComponent);
    }
    public static FragmentTaokeContentBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentTaokeContentBinding bind(View view, DataBindingComponent bindingComponent) {
        // A root view whose tag is not this layout's marker causes a RuntimeException, and no
        // binding is created.
        if (!"layout/fragment_taoke_content_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentTaokeContentBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): layoutFloat
        flag 1 (0x2L): null
    flag mapping end*/
}
