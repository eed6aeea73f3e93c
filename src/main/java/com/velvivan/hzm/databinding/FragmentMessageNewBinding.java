/*
 * Binds the message fragment layout, which declares no variables. The constructor finds each view
 * once and stores the top bar, its radio group and buttons, the two point layouts and the content
 * frame in public fields for the fragment's code to use. The only data-bound part is the included
 * action bar header. invalidateAll, hasPendingBindings and executeBindings each pass work on to
 * that header's binding. Instances come from the inflate overloads or from bind, and bind checks
 * the root's tag first.
 */
package com.velvivan.hzm.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import com.velvivan.hzm.BR;
import com.velvivan.hzm.R;

public class FragmentMessageNewBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    public final FrameLayout content;
    public final ActionbarActivityMainBinding layoutHeader;
    /**
     * Bit 1 marks a change to the header and bit 2 a full invalidation. The starting value of -1
     * is replaced by the constructor's invalidateAll.
     */
    private long mDirtyFlags = -1;
    private final LinearLayout mboundView0;
    public final RadioButton rbBarSeller;
    public final RadioButton rbBarSys;
    public final RadioGroup rgTopBar;
    public final RelativeLayout rlPointSeller;
    public final RelativeLayout rlPointSys;
    public final RelativeLayout rlTopBar;

    static {
        // The array has 9 slots: 0 is the root, 1 holds the included header, and 2 to 8 hold views
        // that are known only by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, new String[]{"actionbar_activity_main"}, new int[]{1}, new int[]{R.layout.actionbar_activity_main});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_top_bar, 2);
        sViewsWithIds.put(R.id.rg_top_bar, 3);
        sViewsWithIds.put(R.id.rb_bar_sys, 4);
        sViewsWithIds.put(R.id.rb_bar_seller, 5);
        sViewsWithIds.put(R.id.rl_point_sys, 6);
        sViewsWithIds.put(R.id.rl_point_seller, 7);
        sViewsWithIds.put(R.id.content, 8);
    }

    public FragmentMessageNewBinding(DataBindingComponent bindingComponent, View root) {
        // One observed local field, id 0, which is the included header.
        super(bindingComponent, root, 1);
        // Fills the 9 slots in a single walk of the tree. The casts below must match the view
        // types in the layout.
        Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.content = (FrameLayout) bindings[8];
        this.layoutHeader = (ActionbarActivityMainBinding) bindings[1];
        setContainedBinding(this.layoutHeader);
        this.mboundView0 = (LinearLayout) bindings[0];
        // The root was found by its binding tag, so that tag is cleared once the view is stored.
        this.mboundView0.setTag(null);
        this.rbBarSeller = (RadioButton) bindings[5];
        this.rbBarSys = (RadioButton) bindings[4];
        this.rgTopBar = (RadioGroup) bindings[3];
        this.rlPointSeller = (RelativeLayout) bindings[7];
        this.rlPointSys = (RelativeLayout) bindings[6];
        this.rlTopBar = (RelativeLayout) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Sets the full-invalidation bit. The header is invalidated on its own on the next
            // line.
            this.mDirtyFlags = 2;
        }
        this.layoutHeader.invalidateAll();
        requestRebind();
    }

    /**
     * Returns true when this binding's flags or the header's are still pending.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.layoutHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * The layout declares no variables, so every id is rejected with false.
     */
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    /**
     * Only local id 0, the header, is handled. Any other id returns false.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeLayoutHeader((ActionbarActivityMainBinding) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Only a whole-object change of the header sets bit 1. Any other field causes no rebind.
     */
    private boolean onChangeLayoutHeader(ActionbarActivityMainBinding LayoutHeader, int fieldId) {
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

    protected void executeBindings() {
        // Clears the pending flags under the lock. This layout has no bound views of its own, so
        // the header is all that is left to bind.
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Every pass ends by running the header's bindings, whichever bit was set.
        executeBindingsOn(this.layoutHeader);
    }

    public static FragmentMessageNewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with the parent so that the root's layout parameters are resolved against it. The
     * view is attached only if attachToRoot is true.
     */
    public static FragmentMessageNewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (FragmentMessageNewBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_message_new, root, attachToRoot, bindingComponent);
    }

    public static FragmentMessageNewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentMessageNewBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent, then checks the root tag in bind.
        return bind(inflater.inflate(R.layout.fragment_message_new, null, false), bindingComponent);
    }

    public static FragmentMessageNewBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentMessageNewBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a view carrying this layout's root tag is accepted. Any other view throws a
        // RuntimeException that shows the tag it found.
        if ("layout/fragment_message_new_0".equals(view.getTag())) {
            return new FragmentMessageNewBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
