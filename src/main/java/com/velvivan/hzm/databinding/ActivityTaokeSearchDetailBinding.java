/*
 * Binds the activity_taoke_search_detail layout, which has no includes and no variables.
 * mapBindings fills a fifteen-slot array: slot 0 is the root and slots 1 to 14 are views found by
 * id. The constructor copies each slot into a final field. Nothing is observed or bound, so only
 * invalidateAll sets the dirty flags and only executeBindings clears them, and hasPendingBindings
 * reports which of the two ran last. Instances come from the static inflate overloads or from bind
 * after a tag check.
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

public class ActivityTaokeSearchDetailBinding extends ViewDataBinding {

    /**
     * Null, so mapBindings fills no slot from an included layout.
     */
    private static final IncludedLayouts sIncludes;

    /**
     * Maps ids to slots 1 to 14; slot 0 is left for the root.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_header, 1);
        sViewsWithIds.put(R.id.btn_back, 2);
        sViewsWithIds.put(R.id.btn_search_content, 3);
        sViewsWithIds.put(R.id.btn_search, 4);
        sViewsWithIds.put(R.id.rg_bottom_bar, 5);
        sViewsWithIds.put(R.id.rb_hot, 6);
        sViewsWithIds.put(R.id.rb_new, 7);
        sViewsWithIds.put(R.id.rb_sale, 8);
        sViewsWithIds.put(R.id.rb_price, 9);
        sViewsWithIds.put(R.id.line_hot, 10);
        sViewsWithIds.put(R.id.line_new, 11);
        sViewsWithIds.put(R.id.line_sale, 12);
        sViewsWithIds.put(R.id.line_price, 13);
        sViewsWithIds.put(R.id.recyclerview, 14);
    }

    // views
    public final android.widget.ImageButton btnBack;
    public final android.widget.TextView btnSearch;
    public final android.widget.EditText btnSearchContent;
    /**
     * Here layoutHeader is a plain LinearLayout found by id, not a nested binding, so nothing is
     * forwarded to it on invalidate or rebind.
     */
    public final android.widget.LinearLayout layoutHeader;
    public final android.widget.RadioButton lineHot;
    public final android.widget.RadioButton lineNew;
    public final android.widget.RadioButton linePrice;
    public final android.widget.RadioButton lineSale;
    private final android.widget.LinearLayout mboundView0;
    public final android.widget.RadioButton rbHot;
    public final android.widget.RadioButton rbNew;
    public final android.widget.RadioButton rbPrice;
    public final android.widget.RadioButton rbSale;
    public final android.support.v7.widget.RecyclerView recyclerview;
    public final android.widget.RadioGroup rgBottomBar;
    // runtime
    private long mDirtyFlags = -1L;

    /**
     * Copies the slots into fields, clears the root's plain tag and stores this binding on the
     * root, then marks everything dirty.
     */
    public ActivityTaokeSearchDetailBinding(DataBindingComponent bindingComponent, View root) {
        // Zero local field slots: this binding observes nothing, which matches onFieldChange
        // always returning false.
        super(bindingComponent, root, 0);
        // Fifteen is one more than the highest slot, 14. The count must exceed every index in
        // sViewsWithIds, or the array would be too short.
        final Object[] bindings = mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds);
        this.btnBack = (android.widget.ImageButton) bindings[2];
        this.btnSearch = (android.widget.TextView) bindings[4];
        this.btnSearchContent = (android.widget.EditText) bindings[3];
        this.layoutHeader = (android.widget.LinearLayout) bindings[1];
        this.lineHot = (android.widget.RadioButton) bindings[10];
        this.lineNew = (android.widget.RadioButton) bindings[11];
        this.linePrice = (android.widget.RadioButton) bindings[13];
        this.lineSale = (android.widget.RadioButton) bindings[12];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rbHot = (android.widget.RadioButton) bindings[6];
        this.rbNew = (android.widget.RadioButton) bindings[7];
        this.rbPrice = (android.widget.RadioButton) bindings[9];
        this.rbSale = (android.widget.RadioButton) bindings[8];
        this.recyclerview = (android.support.v7.widget.RecyclerView) bindings[14];
        this.rgBottomBar = (android.widget.RadioGroup) bindings[5];
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets the single dirty bit 0x1 and schedules a rebind; there is no child binding to
     * invalidate.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * True only between invalidateAll and the next executeBindings, since nothing else sets the
     * flags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * No variable ids are handled; every call returns false.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = false;
        return variableSet;
    }

    /**
     * No local fields are registered, so no change is ever reported.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Only clears the dirty bits under the lock; there are no expressions or child bindings to
     * run.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static ActivityTaokeSearchDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityTaokeSearchDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityTaokeSearchDetailBinding)DataBindingUtil.<ActivityTaokeSearchDetailBinding>inflate(inflater, R.layout.activity_taoke_search_detail, root, attachToRoot, bindingComponent);
    }
    public static ActivityTaokeSearchDetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent and passes the view to bind for the tag check.
     */
    public static ActivityTaokeSearchDetailBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_taoke_search_detail, null, false), bindingComponent);
    }
    public static ActivityTaokeSearchDetailBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * A view whose tag is not the activity_taoke_search_detail marker, null included, raises a
     * RuntimeException.
     */
    public static ActivityTaokeSearchDetailBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/activity_taoke_search_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityTaokeSearchDetailBinding(bindingComponent, view);
    }
}
