/*
 * Wraps the login screen's inflated view tree so callers get typed references to its two text
 * inputs, its button and text actions, and the embedded white header binding. The layout declares
 * no variables of its own. The static tables tell mapBindings where each view lands in an
 * eight-slot array, and the constructor copies those slots into the public fields. A long bit mask
 * records pending work: bit 1 means a full refresh and bit 0 means the header reported a change.
 * Pending checks and rebinding both pass through to the header.
 */
package com.velvivan.hzm.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velvivan.hzm.BR;
import com.velvivan.hzm.R;

public class ActivityLoginHzmBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final TextView btnForgot;
    @NonNull
    public final Button btnLogin;
    @NonNull
    public final TextView btnVisitor;
    @NonNull
    public final EditText etPassword;
    @NonNull
    public final EditText etUsername;
    @NonNull
    public final LayoutHeaderWhiteBinding layout;
    private long mDirtyFlags;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final TextView tvGotoreg;

    static {
        // Slot 0 is the root, slot 1 holds the included header and slots 2 to 7 hold the views
        // found by id. The include entry says the root contains the header layout at slot 1.
        sIncludes = new IncludedLayouts(8);
        sIncludes.setIncludes(0, new String[]{"layout_header_white"}, new int[]{1}, new int[]{R.layout.layout_header_white});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.et_username, 2);
        sViewsWithIds.put(R.id.et_password, 3);
        sViewsWithIds.put(R.id.btn_forgot, 4);
        sViewsWithIds.put(R.id.btn_login, 5);
        sViewsWithIds.put(R.id.tv_gotoreg, 6);
        sViewsWithIds.put(R.id.btn_visitor, 7);
    }

    public ActivityLoginHzmBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 is the count of observed local fields; the header binding is that field, with
        // local id 0 in onFieldChange.
        super(bindingComponent, root, 1);
        // Sets every bit until invalidateAll narrows the mask to 2.
        this.mDirtyFlags = -1;
        Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.btnForgot = (TextView) bindings[4];
        this.btnLogin = (Button) bindings[5];
        this.btnVisitor = (TextView) bindings[7];
        this.etPassword = (EditText) bindings[3];
        this.etUsername = (EditText) bindings[2];
        this.layout = (LayoutHeaderWhiteBinding) bindings[1];
        // Registers the header as a child so its changes reach onFieldChange.
        setContainedBinding(this.layout);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's layout tag that bind checks, so a second bind on this view finds no
        // match and throws.
        this.mboundView0.setTag(null);
        this.tvGotoreg = (TextView) bindings[6];
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Marks a full refresh (mask 2) and passes the invalidation down to the header, then asks for
     * a rebind.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        this.layout.invalidateAll();
        requestRebind();
    }

    /**
     * Returns true while this mask is nonzero, e.g. 2 right after construction; otherwise the
     * header decides, so a stale header alone still returns true.
     */
    public boolean hasPendingBindings() {
        boolean z;
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.layout.hasPendingBindings()) {
            z = true;
        } else {
            z = false;
        }
        return z;
    }

    /**
     * The layout declares no variables, so every id is refused with false.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeLayout((LayoutHeaderWhiteBinding) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeLayout(LayoutHeaderWhiteBinding Layout, int fieldId) {
        switch (fieldId) {
            // Only a whole-object change of the header sets bit 0; e.g. a mask of 2 becomes 3
            // until the next executeBindings.
            case BR._all:
                synchronized (this) {
                    this.mDirtyFlags |= 1;
                }
                return true;
            default:
                return false;
        }
    }

    /**
     * Snapshots and zeroes the mask under the lock, so later changes set fresh bits. The only work
     * left is running the header's bindings.
     */
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        executeBindingsOn(this.layout);
    }

    /**
     * Uses the default component and lets DataBindingUtil choose the binding class for this layout
     * id.
     */
    @NonNull
    public static ActivityLoginHzmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityLoginHzmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityLoginHzmBinding) DataBindingUtil.inflate(inflater, R.layout.activity_login_hzm, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityLoginHzmBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates without a parent and without attaching, then checks the root tag through bind.
     */
    @NonNull
    public static ActivityLoginHzmBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_login_hzm, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityLoginHzmBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * A view with any other tag, including null, gets a RuntimeException naming the tag it had.
     */
    @NonNull
    public static ActivityLoginHzmBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if ("layout/activity_login_hzm_0".equals(view.getTag())) {
            return new ActivityLoginHzmBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
