/*
 * Exposes the QQ change form's current-value text, new-value input and commit button as final
 * fields taken from the array mapBindings returns. The constructor sets one dirty bit and asks for
 * a rebind; executeBindings clears it and does nothing else, as no variables or expressions are
 * declared.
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
 * Binds activity_change_qq. The header is a plain include the activity looks up by id. No
 * variables.
 */
public class ActivityChangeQqBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Three ids take slots 1 to 3 after the root at 0, hence the four-slot array in the
        // constructor.
        sViewsWithIds.put(R.id.tv_qq_original, 1);
        sViewsWithIds.put(R.id.et_qq_new, 2);
        sViewsWithIds.put(R.id.btn_commit, 3);
    }
    // views
    public final android.widget.Button btnCommit;
    public final android.widget.EditText etQqNew;
    private final android.widget.LinearLayout mboundView0;
    public final android.widget.TextView tvQqOriginal;

    /**
     * All bits set at start, so the binding counts as pending before anything else runs.
     */
    private long mDirtyFlags = -1L;

    public ActivityChangeQqBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.btnCommit = (android.widget.Button) bindings[3];
        this.etQqNew = (android.widget.EditText) bindings[2];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the root's marker tag means a later bind on this view fails the tag check.
        this.mboundView0.setTag(null);
        this.tvQqOriginal = (android.widget.TextView) bindings[1];
        setRootTag(root);
        // Marks the binding dirty and requests its first rebind.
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
            // Any bit, including the initial -1, means a rebind is due.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id, since no variable exists to set.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are tracked, so this never reports a change.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Swapping the flags to zero under the lock means an invalidateAll that arrives later
            // is kept for the next pass.
            mDirtyFlags = 0;
        }
    }

    public static ActivityChangeQqBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityChangeQqBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityChangeQqBinding>inflate(inflater, R.layout.activity_change_qq, root, attachToRoot, bindingComponent);
    }
    public static ActivityChangeQqBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityChangeQqBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates detached from any parent, then checks the tag and binds.
        return bind(inflater.inflate(R.layout.activity_change_qq, null, false), bindingComponent);
    }
    public static ActivityChangeQqBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityChangeQqBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects a view from another layout or a root already bound here, whose tag is then null,
        // with a RuntimeException.
        if (!"layout/activity_change_qq_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityChangeQqBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
