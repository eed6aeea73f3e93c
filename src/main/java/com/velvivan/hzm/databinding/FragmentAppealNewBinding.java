/*
 * Binds the fragment_appeal_new layout to typed view fields and nests the included
 * actionbar_activity_main binding as layoutHeader. The static tables tell mapBindings which slot
 * of its 9-entry array each view fills, and the constructor casts those slots into fields before
 * scheduling a first pass with invalidateAll. Pending work is kept in mDirtyFlags, where 0x1 marks
 * a header change and 0x2 a full invalidation. executeBindings clears those bits and only forwards
 * to the header, because this layout binds no values of its own. Instances come from the inflate
 * and bind factories, and bind refuses a root whose tag is not the expected layout tag.
 */
package com.velvivan.hzm.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.velvivan.hzm.BR;
import com.velvivan.hzm.R;

public class FragmentAppealNewBinding extends ViewDataBinding {

    /**
     * Nine slots: slot 0 is the root, slot 1 the included header, and slots 2 to 8 the id'd views
     * registered below.
     */
    private static final IncludedLayouts sIncludes = new IncludedLayouts(9);
    private static final SparseIntArray sViewsWithIds;
    static {
        // The include sits inside root slot 0 and its binding is placed in slot 1, which is the
        // index the constructor casts to ActionbarActivityMainBinding.
        sIncludes.setIncludes(0, 
            new String[] {"actionbar_activity_main"},
            new int[] {1},
            new int[] {R.layout.actionbar_activity_main});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_sort, 2);
        sViewsWithIds.put(R.id.layout_sort1, 3);
        sViewsWithIds.put(R.id.tv_sort1, 4);
        sViewsWithIds.put(R.id.layout_sort2, 5);
        sViewsWithIds.put(R.id.tv_sort2, 6);
        sViewsWithIds.put(R.id.iv_point_appeal, 7);
        sViewsWithIds.put(R.id.listview, 8);
    }
    /**
     * Starts with every bit set, so the binding counts as pending until invalidateAll narrows the
     * value to 0x2.
     */
    private long mDirtyFlags = -1L;
    // views
    public final android.widget.ImageView ivPointAppeal;
    public final ActionbarActivityMainBinding layoutHeader;
    public final android.widget.LinearLayout layoutSort;
    public final android.widget.RelativeLayout layoutSort1;
    public final android.widget.RelativeLayout layoutSort2;
    public final com.quentindommerc.superlistview.SuperListview listview;
    private final android.widget.RelativeLayout mboundView0;
    public final android.widget.TextView tvSort1;
    public final android.widget.TextView tvSort2;

    public FragmentAppealNewBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 1 is the number of observed local fields; only the header, as local id 0, is
        // observed.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.ivPointAppeal = (android.widget.ImageView) bindings[7];
        this.layoutHeader = (ActionbarActivityMainBinding) bindings[1];
        setContainedBinding(this.layoutHeader);
        this.layoutSort = (android.widget.LinearLayout) bindings[2];
        this.layoutSort1 = (android.widget.RelativeLayout) bindings[3];
        this.layoutSort2 = (android.widget.RelativeLayout) bindings[5];
        this.listview = (com.quentindommerc.superlistview.SuperListview) bindings[8];
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // The root tag has already been matched by bind and read by mapBindings; it is cleared
        // before setRootTag marks the root with this binding.
        this.mboundView0.setTag(null);
        this.tvSort1 = (android.widget.TextView) bindings[4];
        this.tvSort2 = (android.widget.TextView) bindings[6];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A plain assignment rather than an OR, since a full invalidation covers every
                // other bit.
                mDirtyFlags = 0x2L;
        }
        // The header is invalidated as well, so it also re-renders its own views on the next pass.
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
        // Own bits are all clear, but the nested header may still have work, which counts as
        // pending here too.
        if (layoutHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // This layout declares no variables, so every id returns false and the caller learns the
        // variable was not used.
        switch(variableId) {
            default:
                return false;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutHeader((ActionbarActivityMainBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only a BR._all notice from the header sets a bit; any other field id returns false and
     * requests no rebind.
     */
    private boolean onChangeLayoutHeader(ActionbarActivityMainBinding LayoutHeader, int fieldId) {
        switch (fieldId) {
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
        // The flags are copied and zeroed under the lock, so a change that arrives during this
        // pass sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Nothing here reads the copied flags; the only work left is running the header's pending
        // bindings.
        executeBindingsOn(layoutHeader);
    }
    public static FragmentAppealNewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentAppealNewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (FragmentAppealNewBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_appeal_new, root, attachToRoot, bindingComponent);
    }
    public static FragmentAppealNewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentAppealNewBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent and unattached, then goes through bind, so the same tag check
        // applies to this path.
        return bind(inflater.inflate(R.layout.fragment_appeal_new, null, false), bindingComponent);
    }
    public static FragmentAppealNewBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentAppealNewBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // The equals call runs on the literal, so a null tag fails the check and raises the
        // exception instead of a NullPointerException.
        if (!"layout/fragment_appeal_new_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentAppealNewBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): layoutHeader
        flag 1 (0x2L): invalidate all
    flag mapping end*/
}
