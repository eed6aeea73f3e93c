/*
 * Holds the score note TextView and the example Button of the buyer detail addition layout; it
 * binds no data to them. Every inflate overload and both bind overloads reach the constructor,
 * which maps the tree once, stores the two views in public fields and requests a first rebind.
 * That rebind, like later ones, only clears the dirty bit.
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
 * Binds view_bind_buyer_detail_addition_exp: the score note and its example button. No
 * variables.
 */
public class ViewBindBuyerDetailAdditionExpBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_total_note, 1);
        // The note takes slot 1 and the button slot 2; slot 0 is the root LinearLayout, so three
        // slots are mapped.
        sViewsWithIds.put(R.id.btn_exp, 2);
    }
    // views
    public final android.widget.Button btnExp;
    private final android.widget.LinearLayout mboundView0;
    public final android.widget.TextView tvTotalNote;

    /**
     * Every bit set at construction, so the binding reports pending work before its first pass;
     * later only 0x1 is used.
     */
    private long mDirtyFlags = -1L;

    public ViewBindBuyerDetailAdditionExpBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // A single pass over the view tree finds both id'd views; the casts below require the
        // layout to declare exactly these widget types.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.btnExp = (android.widget.Button) bindings[2];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the root's layout tag after mapping makes a repeat bind on the same view throw.
        this.mboundView0.setTag(null);
        this.tvTotalNote = (android.widget.TextView) bindings[1];
        setRootTag(root);
        // Runs after every field is assigned, so the scheduled pass never sees a half-built
        // binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // The rebind is posted rather than run, so it happens on a later frame and repeated calls
        // before then collapse into one.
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
        // No variables are declared for this layout, so every id is refused.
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
            // Resetting to 0 under the lock is the whole effect of a rebind; no view is written.
            mDirtyFlags = 0;
        }
    }

    public static ViewBindBuyerDetailAdditionExpBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default component; the four-argument overload lets a caller pass its
        // own.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ViewBindBuyerDetailAdditionExpBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ViewBindBuyerDetailAdditionExpBinding>inflate(inflater, R.layout.view_bind_buyer_detail_addition_exp, root, attachToRoot, bindingComponent);
    }
    public static ViewBindBuyerDetailAdditionExpBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ViewBindBuyerDetailAdditionExpBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.view_bind_buyer_detail_addition_exp, null, false), bindingComponent);
    }
    public static ViewBindBuyerDetailAdditionExpBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ViewBindBuyerDetailAdditionExpBinding bind(View view, DataBindingComponent bindingComponent) {
        // Accepts only a root inflated from this layout; the constructor then clears the tag, so
        // the view cannot be bound a second time.
        if (!"layout/view_bind_buyer_detail_addition_exp_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ViewBindBuyerDetailAdditionExpBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
