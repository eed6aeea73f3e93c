/*
 * Gives typed access to the main screen's views: a content frame, a bottom bar holding a radio
 * group of four radio buttons, and two placeholder views. No layouts are included and there are no
 * variables or observed fields, so the binding only locates views and keeps a one-bit dirty mask.
 * mapBindings fills a ten-slot array using the id table, and the constructor casts each slot into
 * its field. Rebinding just clears the mask because there are no expressions to evaluate.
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
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import com.velvivan.hzm.R;

public class ActivityMainNewBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final FrameLayout content;
    private long mDirtyFlags;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    public final View placeholderTask;
    @NonNull
    public final View placeholderUser;
    @NonNull
    public final RadioButton rbBarHome;
    @NonNull
    public final RadioButton rbBarTaoke;
    @NonNull
    public final RadioButton rbBarTask;
    @NonNull
    public final RadioButton rbBarUser;
    @NonNull
    public final RadioGroup rgBottomBar;
    @NonNull
    public final RelativeLayout rlBottomBar;

    static {
        // Null because nothing is included; views are found only through the id table below.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Ids map to slots 1 to 9; slot 0 is the root RelativeLayout.
        sViewsWithIds.put(R.id.rl_bottom_bar, 1);
        sViewsWithIds.put(R.id.rg_bottom_bar, 2);
        sViewsWithIds.put(R.id.rb_bar_home, 3);
        sViewsWithIds.put(R.id.rb_bar_task, 4);
        sViewsWithIds.put(R.id.rb_bar_taoke, 5);
        sViewsWithIds.put(R.id.rb_bar_user, 6);
        sViewsWithIds.put(R.id.placeholder_task, 7);
        sViewsWithIds.put(R.id.placeholder_user, 8);
        sViewsWithIds.put(R.id.content, 9);
    }

    public ActivityMainNewBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observed local fields, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0);
        // All bits stay set until invalidateAll narrows the mask to 1.
        this.mDirtyFlags = -1;
        Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.content = (FrameLayout) bindings[9];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Removes the layout tag that bind checks, so binding the same root again throws.
        this.mboundView0.setTag(null);
        // The placeholders are held as plain View, so whatever view class the layout uses passes
        // the cast.
        this.placeholderTask = (View) bindings[7];
        this.placeholderUser = (View) bindings[8];
        this.rbBarHome = (RadioButton) bindings[3];
        this.rbBarTaoke = (RadioButton) bindings[5];
        this.rbBarTask = (RadioButton) bindings[4];
        this.rbBarUser = (RadioButton) bindings[6];
        this.rgBottomBar = (RadioGroup) bindings[2];
        this.rlBottomBar = (RelativeLayout) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Bit 0 is the only flag this binding uses; setting it and requesting a rebind schedules
     * executeBindings.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    /**
     * True from construction until executeBindings resets the mask to 0; no child bindings are
     * consulted.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * With no declared variables, every id is rejected.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Resets the mask under the lock; no view values are written because the layout holds no
     * expressions.
     */
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    /**
     * Delegates with the default component; DataBindingUtil picks the binding class for this
     * layout id.
     */
    @NonNull
    public static ActivityMainNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMainNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityMainNewBinding) DataBindingUtil.inflate(inflater, R.layout.activity_main_new, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityMainNewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates detached from any parent, then goes through bind so the tag is checked.
     */
    @NonNull
    public static ActivityMainNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_main_new, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityMainNewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Accepts only a root tagged for this layout; any other tag, null included, raises a
     * RuntimeException with that tag in the message.
     */
    @NonNull
    public static ActivityMainNewBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if ("layout/activity_main_new_0".equals(view.getTag())) {
            return new ActivityMainNewBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
