/*
 * Holds the address form's person, mobile, city and detail fields and its confirm button as final
 * fields, filled from the array mapBindings builds. A static inflate or bind call creates it; the
 * constructor marks it dirty and requests a rebind, and executeBindings only clears that mark
 * since no variables or expressions exist. One bit, 0x1, is the whole dirty state.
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
 * Binds activity_change_address. The header is a plain include the activity looks up by id,
 * so only the address fields and the confirm button are exposed. No variables.
 */
public class ActivityChangeAddressBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included binding is tracked, so mapBindings treats every slot as a plain view.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.et_person, 1);
        sViewsWithIds.put(R.id.et_mobile, 2);
        sViewsWithIds.put(R.id.et_city, 3);
        sViewsWithIds.put(R.id.et_detail_address, 4);
        // Root at slot 0 and five ids at 1 to 5 give the six-slot array the constructor asks for.
        sViewsWithIds.put(R.id.btn_confirm, 5);
    }
    // views
    public final android.widget.Button btnConfirm;
    public final android.widget.EditText etCity;
    public final android.widget.EditText etDetailAddress;
    public final android.widget.EditText etMobile;
    public final android.widget.EditText etPerson;
    private final android.widget.LinearLayout mboundView0;

    /**
     * -1 sets every bit, so hasPendingBindings is true from construction on.
     */
    private long mDirtyFlags = -1L;

    public ActivityChangeAddressBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.btnConfirm = (android.widget.Button) bindings[5];
        this.etCity = (android.widget.EditText) bindings[3];
        this.etDetailAddress = (android.widget.EditText) bindings[4];
        this.etMobile = (android.widget.EditText) bindings[2];
        this.etPerson = (android.widget.EditText) bindings[1];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Removes the marker tag bind matched, so the same root cannot be bound a second time;
        // setRootTag then stores this binding on it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns the one bit rather than OR-ing, so calling twice leaves 0x1.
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
        // No variables are declared, so every variableId is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change ever marks this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing under the lock lets an invalidateAll from another thread after this point
            // stay pending for the next pass.
            mDirtyFlags = 0;
        }
    }

    public static ActivityChangeAddressBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityChangeAddressBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // Routing through DataBindingUtil honours the parent and attachToRoot arguments.
        return DataBindingUtil.<ActivityChangeAddressBinding>inflate(inflater, R.layout.activity_change_address, root, attachToRoot, bindingComponent);
    }
    public static ActivityChangeAddressBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityChangeAddressBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_change_address, null, false), bindingComponent);
    }
    public static ActivityChangeAddressBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityChangeAddressBinding bind(View view, DataBindingComponent bindingComponent) {
        // Throws for any view whose tag is not this layout's marker, including null after a
        // previous bind.
        if (!"layout/activity_change_address_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityChangeAddressBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
