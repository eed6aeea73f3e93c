/*
 * Data-binding class for the activity_appeal_list layout that maps the layout's views into final
 * fields and hosts one included header binding. The constructor fills the fields from the static
 * slot tables and marks everything dirty. executeBindings later clears the dirty bits and runs the
 * header's pending bindings. No variables are handled, so the only state tracked is invalidation
 * of this binding and its include.
 */
package com.velvivan.hzm.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.velvivan.hzm.BR;
import com.velvivan.hzm.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class ActivityAppealListBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slot table for mapBindings: view 0 contains the layout_header include, whose binding
        // goes into slot 1, and indicator and viewpager are found by id and stored in slots 2 and
        // 3, giving the 4 slots passed to the constructor.
        sIncludes = new IncludedLayouts(4);
        sIncludes.setIncludes(0, new String[]{"layout_header"}, new int[]{1}, new int[]{R.layout.layout_header});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.indicator, 2);
        sViewsWithIds.put(R.id.viewpager, 3);
    }

    public final MagicIndicator indicator;
    public final LayoutHeaderBinding layout;
    private final LinearLayout mboundView0;
    /**
     * Bit 1 means the included header reported a change, bit 2 means a full invalidation is
     * pending, and zero means nothing is left to rebind.
     */
    private long mDirtyFlags;
    public final ViewPager viewpager;

    public ActivityAppealListBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 tells the base class there is one observed local field, the header include, which
        // arrives in onFieldChange as localFieldId 0.
        super(bindingComponent, root, 1);
        this.mDirtyFlags = -1;
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.indicator = (MagicIndicator) bindings[2];
        this.layout = (LayoutHeaderBinding) bindings[1];
        // Registers the header as a child binding so its changes come back through onFieldChange.
        setContainedBinding(this.layout);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.viewpager = (ViewPager) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        this.layout.invalidateAll();
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.layout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable) {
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

    private boolean onChangeLayout(LayoutHeaderBinding Layout, int fieldId) {
        switch (fieldId) {
            case BR._all:
                synchronized (this) {
                    // ORs in bit 1, so with a full invalidation already pending the flags go from
                    // 2 to 3.
                    this.mDirtyFlags |= 1;
                }
                return true;
            default:
                return false;
        }
    }

    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            // Flags are reset inside the lock before binding runs, so a change arriving during the
            // header rebind sets new bits for the next pass.
            this.mDirtyFlags = 0;
        }
        executeBindingsOn(this.layout);
    }

    public static ActivityAppealListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityAppealListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityAppealListBinding) DataBindingUtil.inflate(inflater, R.layout.activity_appeal_list, root, attachToRoot, bindingComponent);
    }

    public static ActivityAppealListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityAppealListBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_appeal_list, null, false), bindingComponent);
    }

    public static ActivityAppealListBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityAppealListBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a view whose tag equals this layout's marker string is accepted; any other view,
        // including one with a null tag, makes bind throw.
        if ("layout/activity_appeal_list_0".equals(view.getTag())) {
            return new ActivityAppealListBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
