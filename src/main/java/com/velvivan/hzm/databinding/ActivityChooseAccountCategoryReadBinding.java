/*
 * Wraps the activity_choose_account_category_read layout: a root LinearLayout holding the header
 * and layout_choose_tb_category includes as child bindings, plus a save button found by id. A
 * whole-object change in either child sets that child's own bit in mDirtyFlags, and invalidateAll
 * sets a third bit. Pending checks and binding runs are forwarded to both children. Nothing in
 * this layout is bound to data, so executeBindings clears the flags and runs the children. Every
 * static inflate and bind path ends in the constructor, after bind checks the root tag.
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
 * Binding for activity_choose_account_category_read. It has no variables and only tracks two
 * included layouts: the header and layout_choose_tb_category.
 */
public class ActivityChooseAccountCategoryReadBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are four slots: 0 the root, 1 the header, 2 the category include and 3 the save
        // button. Both includes sit under slot 0, with their names, slots and layouts listed in
        // matching order.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, new String[]{"layout_header", "layout_choose_tb_category"}, new int[]{1, 2}, new int[]{R.layout.layout_header, R.layout.layout_choose_tb_category});
        sViewsWithIds = new SparseIntArray();
        // btn_save is the only plain view looked up by id, and it takes the slot after the two
        // includes.
        sViewsWithIds.put(R.id.btn_save, 3);
    }
    // views
    public final android.widget.Button btnSave;
    public final LayoutChooseTbCategoryBinding layoutChooseTbCategory;
    public final LayoutHeaderBinding layoutHeader;
    private final android.widget.LinearLayout mboundView0;

    /**
     * Bit 0x1 is the header, 0x2 the category include and 0x4 a full invalidation. The initial -1
     * keeps hasPendingBindings true until the constructor narrows the value to 0x4.
     */
    private long mDirtyFlags = -1L;

    public ActivityChooseAccountCategoryReadBinding(DataBindingComponent bindingComponent, View root) {
        // Two observed local fields, matching the two cases in onFieldChange.
        super(bindingComponent, root, 2);
        // The size 4 must equal the slot count given to IncludedLayouts, or the lookups below
        // would index outside the array.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        // bindings[3] comes from the id table, while bindings[1] and bindings[2] are the child
        // bindings built from the include table.
        this.btnSave = (android.widget.Button) bindings[3];
        this.layoutChooseTbCategory = (LayoutChooseTbCategoryBinding) bindings[2];
        setContainedBinding(this.layoutChooseTbCategory);
        this.layoutHeader = (LayoutHeaderBinding) bindings[1];
        setContainedBinding(this.layoutHeader);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the root tag means a later bind on the same view fails its tag check.
        // setRootTag ties the root to this binding instead.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        // Both children are flagged as well, so a single scheduled rebind refreshes the whole
        // screen.
        layoutHeader.invalidateAll();
        layoutChooseTbCategory.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // This binding's own flags are checked under its lock, and each child is asked only
        // afterwards.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (layoutHeader.hasPendingBindings()) {
            return true;
        }
        if (layoutChooseTbCategory.hasPendingBindings()) {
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
        // 0 routes to the header and 1 to the category include. Any other id is ignored and
        // returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutHeader((LayoutHeaderBinding) object, fieldId);
            case 1 :
                return onChangeLayoutChooseTbCategory((LayoutChooseTbCategoryBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutHeader(LayoutHeaderBinding LayoutHeader, int fieldId) {
        switch (fieldId) {
            // Only BR._all marks the header. Finer field ids return false and schedule nothing.
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeLayoutChooseTbCategory(LayoutChooseTbCategoryBinding LayoutChooseTbCategory, int fieldId) {
        switch (fieldId) {
            // Sets bit 0x2. If the header had already set 0x1, the value becomes 0x3 until
            // executeBindings clears it.
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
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
        // The header binds first, then the category include, both within this binding's pass.
        executeBindingsOn(layoutHeader);
        executeBindingsOn(layoutChooseTbCategory);
    }

    public static ActivityChooseAccountCategoryReadBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityChooseAccountCategoryReadBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityChooseAccountCategoryReadBinding>inflate(inflater, R.layout.activity_choose_account_category_read, root, attachToRoot, bindingComponent);
    }
    public static ActivityChooseAccountCategoryReadBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityChooseAccountCategoryReadBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and detached, then binds through the tag check.
        return bind(inflater.inflate(R.layout.activity_choose_account_category_read, null, false), bindingComponent);
    }
    public static ActivityChooseAccountCategoryReadBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityChooseAccountCategoryReadBinding bind(View view, DataBindingComponent bindingComponent) {
        // Throws when the view did not come from this layout or has already been bound. The
        // message shows the tag actually found, which may be null.
        if (!"layout/activity_choose_account_category_read_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityChooseAccountCategoryReadBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): layoutHeader
        flag 1 (0x2L): layoutChooseTbCategory
        flag 2 (0x4L): null
    flag mapping end*/
}
