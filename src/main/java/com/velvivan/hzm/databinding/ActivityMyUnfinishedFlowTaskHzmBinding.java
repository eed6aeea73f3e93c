/*
 * Binds the unfinished flow task screen, which has the header layout included at slot 1, a
 * MagicIndicator at slot 2 and a ViewPager at slot 3 under a LinearLayout root. The constructor
 * builds the slot array with mapBindings, casts each slot to its field, then forces a full
 * refresh. Dirty state lives in a long mask where bit 1 asks for a full rebind and bit 0 records a
 * header change. Each lifecycle call also goes to the header binding, since nothing else here is
 * bound to data.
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

public class ActivityMyUnfinishedFlowTaskHzmBinding extends ViewDataBinding {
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
        // Four slots in all; the root at index 0 includes the header into slot 1.
        sIncludes = new IncludedLayouts(4);
        sIncludes.setIncludes(0, new String[]{"layout_header"}, new int[]{1}, new int[]{R.layout.layout_header});
        sViewsWithIds = new SparseIntArray();
        // The id table puts the indicator at 2 and the pager at 3, matching the casts in the
        // constructor.
        sViewsWithIds.put(R.id.indicator, 2);
        sViewsWithIds.put(R.id.viewpager, 3);
    }

    public ActivityMyUnfinishedFlowTaskHzmBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 reserves a single observed field, the header, handled in onFieldChange as local id
        // 0.
        super(bindingComponent, root, 1);
        // -1 sets every bit; invalidateAll below replaces it with 2.
        this.mDirtyFlags = -1;
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.indicator = (MagicIndicator) bindings[2];
        this.layout = (LayoutHeaderBinding) bindings[1];
        // Without this the header would not report changes here.
        setContainedBinding(this.layout);
        this.mboundView0 = (LinearLayout) bindings[0];
        // bind requires this tag, so clearing it means a later bind on the same root throws.
        this.mboundView0.setTag(null);
        this.viewpager = (ViewPager) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets mask 2 for a full refresh, invalidates the header, then schedules executeBindings.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        this.layout.invalidateAll();
        requestRebind();
    }

    /**
     * Returns true if this mask is nonzero; only when it is 0 does the header's state decide.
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
     * Always false: no layout variables are declared.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    /**
     * Only local id 0, the header, is observed; any other id is ignored.
     */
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
            // BR._all sets bit 0; e.g. a header change after a rebind moves the mask from 0 to 1.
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
     * The mask is read and cleared together under the lock, so an invalidation that arrives
     * afterwards sets fresh bits for the next pass. The header then runs its bindings.
     */
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        executeBindingsOn(this.layout);
    }

    @NonNull
    public static ActivityMyUnfinishedFlowTaskHzmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Builds through DataBindingUtil, which matches this layout id to this class.
     */
    @NonNull
    public static ActivityMyUnfinishedFlowTaskHzmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityMyUnfinishedFlowTaskHzmBinding) DataBindingUtil.inflate(inflater, R.layout.activity_my_unfinished_flow_task_hzm, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityMyUnfinishedFlowTaskHzmBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent and no attachment, then binds with the given component.
     */
    @NonNull
    public static ActivityMyUnfinishedFlowTaskHzmBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_my_unfinished_flow_task_hzm, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityMyUnfinishedFlowTaskHzmBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Only a root tagged for this layout is accepted; otherwise a RuntimeException reports the tag
     * found, null included.
     */
    @NonNull
    public static ActivityMyUnfinishedFlowTaskHzmBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if ("layout/activity_my_unfinished_flow_task_hzm_0".equals(view.getTag())) {
            return new ActivityMyUnfinishedFlowTaskHzmBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
