/*
 * Binds the activity_taoke_point_buy layout. mapBindings walks the inflated tree once and fills a
 * fourteen-slot array, and the constructor copies each slot into a final field; slot 1 holds the
 * binding of the included layout_header. No variables can be set, so a rebind only runs the header
 * binding's pending work. A long of dirty bits, guarded by a lock on this object, is set by
 * invalidateAll and onChangeLayoutHeader, read by hasPendingBindings and cleared by
 * executeBindings. Instances come from the static inflate overloads or from bind, which checks the
 * root's tag first.
 */
package com.velvivan.hzm.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.velvivan.hzm.BR;
import com.velvivan.hzm.R;

public class ActivityTaokePointBuyBinding extends ViewDataBinding {

    /**
     * Describes the one include: the root at slot 0 contains layout_header, and that layout's
     * binding is placed in slot 1.
     */
    private static final IncludedLayouts sIncludes;

    /**
     * Maps view ids to slots in the bindings array; slots 2 to 13 are filled this way.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        // Fourteen is the total slot count: the root at 0, the header binding at 1 and the twelve
        // id-mapped views at 2 to 13. The same count is passed to mapBindings, and it must exceed
        // every slot index used.
        sIncludes = new IncludedLayouts(14);
        sIncludes.setIncludes(0,
                new String[]{"layout_header"},
                new int[]{1}, new int[]{R.layout.layout_header});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rg_bottom_bar, 2);
        sViewsWithIds.put(R.id.rb_last, 3);
        sViewsWithIds.put(R.id.rb_9hour, 4);
        sViewsWithIds.put(R.id.rb_13hour, 5);
        sViewsWithIds.put(R.id.rb_19hour, 6);
        sViewsWithIds.put(R.id.rb_next, 7);
        sViewsWithIds.put(R.id.line_last, 8);
        sViewsWithIds.put(R.id.line_hour9, 9);
        sViewsWithIds.put(R.id.line_hour13, 10);
        sViewsWithIds.put(R.id.line_hour19, 11);
        sViewsWithIds.put(R.id.line_hournext, 12);
        sViewsWithIds.put(R.id.recyclerview, 13);
    }

    // views
    public final android.widget.RadioButton lineHour13;
    public final android.widget.RadioButton lineHour19;
    public final android.widget.RadioButton lineHour9;
    public final android.widget.RadioButton lineHournext;
    public final android.widget.RadioButton lineLast;
    public final LayoutHeaderBinding layoutHeader;
    /**
     * Root LinearLayout from slot 0. In this class it is only used to clear its plain tag.
     */
    private final android.widget.LinearLayout mboundView0;
    // runtime
    private long mDirtyFlags = -1L;

    /**
     * Fills every final view field from the slot array, links the header binding, and then marks
     * everything dirty.
     */
    public ActivityTaokePointBuyBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 gives the base class one local field slot, and onFieldChange treats slot 0 as the
        // header binding.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
        this.layoutHeader = (LayoutHeaderBinding) bindings[1];
        // Links the header binding to this one, so rebind requests from the header are routed
        // through this binding.
        setContainedBinding(this.layoutHeader);
        this.lineHour13 = (android.widget.RadioButton) bindings[10];
        this.lineHour19 = (android.widget.RadioButton) bindings[11];
        this.lineHour9 = (android.widget.RadioButton) bindings[9];
        this.lineHournext = (android.widget.RadioButton) bindings[12];
        this.lineLast = (android.widget.RadioButton) bindings[8];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's plain tag held the layout marker that bind checks; it is cleared once the
        // slots are mapped.
        this.mboundView0.setTag(null);
        this.rb13hour = (android.widget.RadioButton) bindings[5];
        this.rb19hour = (android.widget.RadioButton) bindings[6];
        this.rb9hour = (android.widget.RadioButton) bindings[4];
        this.rbLast = (android.widget.RadioButton) bindings[3];
        this.rbNext = (android.widget.RadioButton) bindings[7];
        this.recyclerview = (android.support.v7.widget.RecyclerView) bindings[13];
        this.rgBottomBar = (android.widget.RadioGroup) bindings[2];
        // Stores this binding on the root view, so the binding can later be found from that view.
        setRootTag(root);
        // Sets the dirty bits and schedules a rebind, so the header binding is executed on the
        // next pass.
        invalidateAll();
    }

    /**
     * Slots 3 to 7 hold the rb_ buttons and slot 2 holds the group field below. Like the line_
     * fields, they are assigned once in the constructor.
     */
    public final android.widget.RadioButton rb13hour;
    public final android.widget.RadioButton rb19hour;
    public final android.widget.RadioButton rb9hour;
    public final android.widget.RadioButton rbLast;
    public final android.widget.RadioButton rbNext;
    public final android.support.v7.widget.RecyclerView recyclerview;
    public final android.widget.RadioGroup rgBottomBar;

    /**
     * Assigns 0x2 instead of ORing, so a pending header bit 0x1 is replaced. The header is then
     * invalidated separately, because its dirty state lives in its own binding.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        layoutHeader.invalidateAll();
        requestRebind();
    }

    /**
     * Work is pending if this binding or the header has any dirty bit. Just after construction the
     * bits are 0x2, so this returns true until executeBindings runs.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (layoutHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * No variable ids are handled: every call stores nothing and returns false.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = false;
        return variableSet;
    }

    /**
     * Only local field 0, the header binding, is observed; any other id is reported as no change.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeLayoutHeader((LayoutHeaderBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object change of the header (BR._all) counts. It sets bit 0x1 and returns true
     * so the base class asks for a rebind; other field ids return false.
     */
    private boolean onChangeLayoutHeader(LayoutHeaderBinding LayoutHeader, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized (this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Takes and clears the bits under the lock before running the header's bindings. A change that
     * arrives during that run therefore sets fresh bits for the next pass.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        executeBindingsOn(layoutHeader);
    }

    /**
     * Uses the default component. When attachToRoot is false, root only supplies layout
     * parameters.
     */
    public static ActivityTaokePointBuyBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityTaokePointBuyBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityTaokePointBuyBinding)DataBindingUtil.<ActivityTaokePointBuyBinding>inflate(inflater, R.layout.activity_taoke_point_buy, root, attachToRoot, bindingComponent);
    }
    public static ActivityTaokePointBuyBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent and passes the view to bind, which checks its tag before building
     * the binding.
     */
    public static ActivityTaokePointBuyBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_taoke_point_buy, null, false), bindingComponent);
    }
    public static ActivityTaokePointBuyBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Accepts only a view whose tag is the activity_taoke_point_buy layout marker. Any other view,
     * including one with a null tag, raises a RuntimeException that names the tag found.
     */
    public static ActivityTaokePointBuyBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/activity_taoke_point_buy_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityTaokePointBuyBinding(bindingComponent, view);
    }
}
