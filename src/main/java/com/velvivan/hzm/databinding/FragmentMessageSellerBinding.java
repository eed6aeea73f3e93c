/*
 * Binds the fragment_message_seller layout, which exposes one SuperListview and has no binding
 * variables. Both inflate and bind end in the constructor, which maps the root view into
 * lvMessagelist, stores this binding on the root and schedules a first rebind. executeBindings
 * only clears the dirty flags because the layout has no expression to evaluate.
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

public class FragmentMessageSellerBinding extends ViewDataBinding {

    /**
     * Both tables stay null because the layout has no included layouts and no views looked up by
     * id, so the root at index 0 is the only mapped view.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    public final com.quentindommerc.superlistview.SuperListview lvMessagelist;

    /**
     * Every bit is set until the constructor's invalidateAll narrows the value to 0x1L, and any
     * nonzero value makes hasPendingBindings return true.
     */
    private long mDirtyFlags = -1L;

    public FragmentMessageSellerBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // A count of 1 gives an array that holds only the root, which is why lvMessagelist is read
        // from bindings[0].
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.lvMessagelist = (com.quentindommerc.superlistview.SuperListview) bindings[0];
        // Clears the layout marker tag before setRootTag stores this binding on the same root
        // view.
        this.lvMessagelist.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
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
            mDirtyFlags = 0;
        }
    }
    public static FragmentMessageSellerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentMessageSellerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (FragmentMessageSellerBinding)DataBindingUtil.<FragmentMessageSellerBinding>inflate(inflater, R.layout.fragment_message_seller, root, attachToRoot, bindingComponent);
    }
    public static FragmentMessageSellerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent, so the root's layout_ attributes are not applied against a
     * container, and then checks the root's tag in bind.
     */
    public static FragmentMessageSellerBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.fragment_message_seller, null, false), bindingComponent);
    }
    public static FragmentMessageSellerBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentMessageSellerBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view from any other layout, or one with no tag, fails this check and causes a
        // RuntimeException, because equals returns false for a null tag.
        if (!"layout/fragment_message_seller_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentMessageSellerBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
