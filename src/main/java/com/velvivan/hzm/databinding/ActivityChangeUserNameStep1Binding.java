/*
 * Exposes the user-name change screen's user id text, verification input, send button and commit
 * button as final fields read from the array mapBindings fills. A static inflate or bind call
 * builds it; the constructor marks one dirty bit and requests a rebind, and executeBindings simply
 * clears it because nothing is bound to data.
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
 * Binds activity_change_user_name_step1. The header is a plain include the activity looks up
 * by id. No variables.
 */
public class ActivityChangeUserNameStep1Binding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_userid, 1);
        sViewsWithIds.put(R.id.et_verify, 2);
        sViewsWithIds.put(R.id.btn_mobile_send, 3);
        // Four ids take slots 1 to 4 after the root at slot 0, so the array is sized 5.
        sViewsWithIds.put(R.id.btn_commit, 4);
    }
    // views
    public final android.widget.Button btnCommit;
    public final android.widget.Button btnMobileSend;
    public final android.widget.EditText etVerify;
    private final android.widget.LinearLayout mboundView0;
    public final android.widget.TextView tvUserid;

    /**
     * Initialised to all bits set, so hasPendingBindings is true from the start.
     */
    private long mDirtyFlags = -1L;

    public ActivityChangeUserNameStep1Binding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.btnCommit = (android.widget.Button) bindings[4];
        this.btnMobileSend = (android.widget.Button) bindings[3];
        this.etVerify = (android.widget.EditText) bindings[2];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Drops the marker tag that bind matched, so binding the same root again throws;
        // setRootTag then attaches this binding to it.
        this.mboundView0.setTag(null);
        this.tvUserid = (android.widget.TextView) bindings[1];
        setRootTag(root);
        // Sets the dirty bit and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment, so repeated invalidation still leaves exactly 0x1.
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
        // No variables: every id is refused with false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so nothing here ever marks the binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and zeroing the flags together under the lock keeps a later invalidateAll
            // from being lost.
            mDirtyFlags = 0;
        }
    }

    public static ActivityChangeUserNameStep1Binding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityChangeUserNameStep1Binding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates with the given parent and attach choice and creates the
        // binding.
        return DataBindingUtil.<ActivityChangeUserNameStep1Binding>inflate(inflater, R.layout.activity_change_user_name_step1, root, attachToRoot, bindingComponent);
    }
    public static ActivityChangeUserNameStep1Binding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityChangeUserNameStep1Binding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attachment, then validates and binds the result.
        return bind(inflater.inflate(R.layout.activity_change_user_name_step1, null, false), bindingComponent);
    }
    public static ActivityChangeUserNameStep1Binding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityChangeUserNameStep1Binding bind(View view, DataBindingComponent bindingComponent) {
        // A view from another layout, or a root whose tag was already cleared by a previous bind,
        // fails here with the tag in the message.
        if (!"layout/activity_change_user_name_step1_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityChangeUserNameStep1Binding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
