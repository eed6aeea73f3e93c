/*
 * Binds the fragment_task_new layout, which holds an included action bar layout exposed as
 * layoutHeader, a MySwipeRefreshLayout, LinearLayout rows for pay and flow tasks, and two
 * TextViews. The static tables give slot 1 to the included binding and slots 2 to 11 to the views
 * found by id, and the constructor casts each slot to its field. The header binding is the only
 * observed local field: a whole-object change from it sets bit 0x1, and invalidateAll sets bit 0x2
 * and invalidates the header too. Pending checks and executeBindings pass through to the header,
 * so the parent's pass also runs the header's work.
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

public class FragmentTaskNewBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Uses twelve slots: 0 for the root, 1 for the included action bar and 2 to 11 for the
        // id-mapped views. For example, R.id.tv_pay maps to slot 5, and the constructor reads
        // bindings[5] into tvPay.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        // Records that the root in slot 0 contains an include tagged actionbar_activity_main whose
        // binding goes into slot 1.
        sIncludes.setIncludes(0, 
            new String[] {"actionbar_activity_main"},
            new int[] {1},
            new int[] {R.layout.actionbar_activity_main});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.swipe_container, 2);
        sViewsWithIds.put(R.id.lin_paytask_unfinished, 3);
        sViewsWithIds.put(R.id.lin_pay, 4);
        sViewsWithIds.put(R.id.tv_pay, 5);
        sViewsWithIds.put(R.id.lin_paytask_done, 6);
        sViewsWithIds.put(R.id.lin_paytask_cancel, 7);
        sViewsWithIds.put(R.id.lin_flowtask_unfinished, 8);
        sViewsWithIds.put(R.id.tv_flow, 9);
        sViewsWithIds.put(R.id.lin_flowtask_done, 10);
        sViewsWithIds.put(R.id.lin_flowtask_cancel, 11);
    }
    // views
    public final com.velvivan.hzm.databinding.ActionbarActivityMainBinding layoutHeader;
    public final android.widget.LinearLayout linFlowtaskCancel;
    public final android.widget.LinearLayout linFlowtaskDone;
    public final android.widget.LinearLayout linFlowtaskUnfinished;
    public final android.widget.LinearLayout linPay;
    public final android.widget.LinearLayout linPaytaskCancel;
    public final android.widget.LinearLayout linPaytaskDone;
    public final android.widget.LinearLayout linPaytaskUnfinished;
    private final android.widget.LinearLayout mboundView0;
    public final com.velvivan.hzm.widgets.myswiperefreshlayout.MySwipeRefreshLayout swipeContainer;
    public final android.widget.TextView tvFlow;
    public final android.widget.TextView tvPay;

    /**
     * Starts with every bit set and becomes 0x2L once the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public FragmentTaskNewBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 is the number of observed local fields. Local field 0 is layoutHeader, which
        // matches the case in onFieldChange.
        super(bindingComponent, root, 1);
        // The count of 12 must equal the IncludedLayouts size and be one more than the highest
        // slot, 11, which holds linFlowtaskCancel.
        final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.layoutHeader = (com.velvivan.hzm.databinding.ActionbarActivityMainBinding) bindings[1];
        // Links the header binding to this one so that its rebind requests go through this parent.
        setContainedBinding(this.layoutHeader);
        this.linFlowtaskCancel = (android.widget.LinearLayout) bindings[11];
        this.linFlowtaskDone = (android.widget.LinearLayout) bindings[10];
        this.linFlowtaskUnfinished = (android.widget.LinearLayout) bindings[8];
        this.linPay = (android.widget.LinearLayout) bindings[4];
        this.linPaytaskCancel = (android.widget.LinearLayout) bindings[7];
        this.linPaytaskDone = (android.widget.LinearLayout) bindings[6];
        this.linPaytaskUnfinished = (android.widget.LinearLayout) bindings[3];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Only the root's tag is cleared, because it carries the layout marker that bind checks.
        this.mboundView0.setTag(null);
        this.swipeContainer = (com.velvivan.hzm.widgets.myswiperefreshlayout.MySwipeRefreshLayout) bindings[2];
        this.tvFlow = (android.widget.TextView) bindings[9];
        this.tvPay = (android.widget.TextView) bindings[5];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 0x2L;
        }
        // The header is invalidated as well, so a full invalidate refreshes both bindings on the
        // next pass.
        layoutHeader.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // When the parent's own flags are clear, the result depends only on the header binding.
        if (layoutHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
            // The layout declares no variable, so every variableId is refused.
            return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutHeader((com.velvivan.hzm.databinding.ActionbarActivityMainBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutHeader(com.velvivan.hzm.databinding.ActionbarActivityMainBinding LayoutHeader, int fieldId) {
        switch (fieldId) {
            // Only a BR._all change from the header sets bit 0x1, and any other fieldId returns
            // false without marking this binding dirty.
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
        // The parent's flags are taken and reset before the header's pending bindings run within
        // the same pass.
        executeBindingsOn(layoutHeader);
    }
    public static FragmentTaskNewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentTaskNewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (FragmentTaskNewBinding)DataBindingUtil.<FragmentTaskNewBinding>inflate(inflater, R.layout.fragment_task_new, root, attachToRoot, bindingComponent);
    }
    public static FragmentTaskNewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentTaskNewBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and hands the root to bind, which checks the layout marker tag
        // before building the binding.
        return bind(inflater.inflate(R.layout.fragment_task_new, null, false), bindingComponent);
    }
    public static FragmentTaskNewBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentTaskNewBinding bind(View view, DataBindingComponent bindingComponent) {
        // The tag must be exactly this layout's marker, or a RuntimeException naming the actual
        // tag is thrown.
        if (!"layout/fragment_task_new_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentTaskNewBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): layoutHeader
        flag 1 (0x2L): null
    flag mapping end*/
}
