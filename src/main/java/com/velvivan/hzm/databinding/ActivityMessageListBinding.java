/*
 * Binds the message list screen: a shared header layout on top, then a MagicIndicator tab strip
 * above a ViewPager, inside a root LinearLayout. mapBindings fills a four-slot array from the
 * include table and the id table, and the constructor casts the slots into fields. The header is
 * the single observed field, so its changes set bit 0 of the dirty mask, while a full refresh sets
 * bit 1. Pending checks, invalidation and rebinding all reach through to the header binding, since
 * this screen has no variables or expressions of its own.
 */
package com.velvivan.hzm.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.velvivan.hzm.BR;
import com.velvivan.hzm.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class ActivityMessageListBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final MagicIndicator indicator;
    @NonNull
    public final LayoutHeaderBinding layout;
    private long mDirtyFlags;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final ViewPager viewpager;

    static {
        // Slot 0 is the root, slot 1 the header from layout_header, and slots 2 and 3 the
        // indicator and pager.
        sIncludes = new IncludedLayouts(4);
        sIncludes.setIncludes(0, new String[]{"layout_header"}, new int[]{1}, new int[]{R.layout.layout_header});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.indicator, 2);
        sViewsWithIds.put(R.id.viewpager, 3);
    }

    public ActivityMessageListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One observed local field: the header, local id 0.
        super(bindingComponent, root, 1);
        this.mDirtyFlags = -1;
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.indicator = (MagicIndicator) bindings[2];
        this.layout = (LayoutHeaderBinding) bindings[1];
        // Makes the header a child binding so its invalidations arrive through onFieldChange.
        setContainedBinding(this.layout);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Drops the tag that bind verifies, so a repeated bind on this root fails.
        this.mboundView0.setTag(null);
        this.viewpager = (ViewPager) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    /**
     * The mask becomes 2, overwriting any header bit, and the header is invalidated too before the
     * rebind request.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        this.layout.invalidateAll();
        requestRebind();
    }

    /**
     * Checks this mask first under the lock, then asks the header without holding it.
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
     * No variables exist in this layout, so false for every id.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeLayout((LayoutHeaderBinding) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * A BR._all change on the header turns a mask of 0 into 1, or 2 into 3; other field ids return
     * false and trigger nothing.
     */
    private boolean onChangeLayout(LayoutHeaderBinding Layout, int fieldId) {
        switch (fieldId) {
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
     * Zeroes the mask and runs the header's pending bindings; this binding writes nothing to its
     * own views.
     */
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        executeBindingsOn(this.layout);
    }

    @NonNull
    public static ActivityMessageListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * DataBindingUtil resolves the class from the layout id and applies the given component.
     */
    @NonNull
    public static ActivityMessageListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityMessageListBinding) DataBindingUtil.inflate(inflater, R.layout.activity_message_list, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityMessageListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Passes a null parent and false for attaching, then lets bind verify the root tag.
     */
    @NonNull
    public static ActivityMessageListBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_message_list, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityMessageListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Throws a RuntimeException carrying the actual tag when the root is not tagged for this
     * layout.
     */
    @NonNull
    public static ActivityMessageListBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if ("layout/activity_message_list_0".equals(view.getTag())) {
            return new ActivityMessageListBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
