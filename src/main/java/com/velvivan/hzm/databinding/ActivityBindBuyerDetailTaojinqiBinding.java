/*
 * Data-binding class for the activity_bind_buyer_detail_taojinqi layout that maps the button, edit
 * text, flexbox and other views found by id into final fields. It hosts two included bindings, a
 * header and a ViewBindBuyerDetailAdditionExpBinding, each with its own dirty bit. Invalidation,
 * pending checks and rebinds are passed on to both includes, header first. No variables are
 * handled, so the dirty bits are the only tracked state.
 */
package com.velvivan.hzm.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.flexbox.FlexboxLayout;
import com.velvivan.hzm.BR;
import com.velvivan.hzm.R;

public class ActivityBindBuyerDetailTaojinqiBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Ten slots: 0 and 1 are the two LinearLayouts, view 0 holds the header include stored in
        // slot 2, view 1 holds the exp include stored in slot 3, and slots 4 to 9 are views found
        // by id.
        sIncludes = new IncludedLayouts(10);
        sIncludes.setIncludes(0, new String[]{"layout_header"}, new int[]{2}, new int[]{R.layout.layout_header});
        sIncludes.setIncludes(1, new String[]{"view_bind_buyer_detail_addition_exp"}, new int[]{3}, new int[]{R.layout.view_bind_buyer_detail_addition_exp});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_taojinqi, 4);
        sViewsWithIds.put(R.id.tv_title_taojinqi, 5);
        sViewsWithIds.put(R.id.et_taojinqi, 6);
        sViewsWithIds.put(R.id.flexlayout, 7);
        sViewsWithIds.put(R.id.rl_commit, 8);
        sViewsWithIds.put(R.id.btn_save, 9);
    }

    public final Button btnSave;
    public final EditText etTaojinqi;
    public final FlexboxLayout flexlayout;
    public final LayoutHeaderBinding layout;
    public final ViewBindBuyerDetailAdditionExpBinding layoutExp;
    public final RelativeLayout layoutTaojinqi;
    private final LinearLayout mboundView0;
    private final LinearLayout mboundView1;
    /**
     * Bit 1 is a header change, bit 2 an exp-include change and bit 4 a full invalidation; for
     * example, both includes changing after invalidateAll leaves 1|2|4 = 7.
     */
    private long mDirtyFlags;
    public final RelativeLayout rlCommit;
    public final TextView tvTitleTaojinqi;

    public ActivityBindBuyerDetailTaojinqiBinding(DataBindingComponent bindingComponent, View root) {
        // Two observed local fields: localFieldId 0 is the header and 1 is the exp include,
        // matching the cases in onFieldChange.
        super(bindingComponent, root, 2);
        // Starts with every bit set until invalidateAll at the end of the constructor narrows it
        // to 4.
        this.mDirtyFlags = -1;
        Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.btnSave = (Button) bindings[9];
        this.etTaojinqi = (EditText) bindings[6];
        this.flexlayout = (FlexboxLayout) bindings[7];
        this.layout = (LayoutHeaderBinding) bindings[2];
        setContainedBinding(this.layout);
        this.layoutExp = (ViewBindBuyerDetailAdditionExpBinding) bindings[3];
        setContainedBinding(this.layoutExp);
        this.layoutTaojinqi = (RelativeLayout) bindings[4];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the tags on views 0 and 1 once they are captured.
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.rlCommit = (RelativeLayout) bindings[8];
        this.tvTitleTaojinqi = (TextView) bindings[5];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Sets only the full-invalidation bit; each include keeps separate flags, so each is
            // invalidated on its own below.
            this.mDirtyFlags = 4;
        }
        this.layout.invalidateAll();
        this.layoutExp.invalidateAll();
        requestRebind();
    }

    /**
     * Pending if this binding has any bit set, otherwise if either include has pending work,
     * checking the header first.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.layout.hasPendingBindings()) {
            return true;
        }
        if (this.layoutExp.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * No variable is handled, so every id returns false.
     */
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeLayout((LayoutHeaderBinding) object, fieldId);
            case 1:
                return onChangeLayoutExp((ViewBindBuyerDetailAdditionExpBinding) object, fieldId);
            default:
                return false;
        }
    }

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

    private boolean onChangeLayoutExp(ViewBindBuyerDetailAdditionExpBinding LayoutExp, int fieldId) {
        switch (fieldId) {
            case BR._all:
                synchronized (this) {
                    // ORs in bit 2 only for the all-fields notification; any other field id is
                    // ignored and returns false.
                    this.mDirtyFlags |= 2;
                }
                return true;
            default:
                return false;
        }
    }

    protected void executeBindings() {
        synchronized (this) {
            // Flags are read and cleared under the lock, so changes made during the rebind set
            // fresh bits for a later pass.
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        executeBindingsOn(this.layout);
        executeBindingsOn(this.layoutExp);
    }

    public static ActivityBindBuyerDetailTaojinqiBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityBindBuyerDetailTaojinqiBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // Routes through DataBindingUtil with this layout's resource id; the parent supplies
        // layout parameters and the view is attached to it only when attachToRoot is true.
        return (ActivityBindBuyerDetailTaojinqiBinding) DataBindingUtil.inflate(inflater, R.layout.activity_bind_buyer_detail_taojinqi, root, attachToRoot, bindingComponent);
    }

    public static ActivityBindBuyerDetailTaojinqiBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityBindBuyerDetailTaojinqiBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflating with a null parent drops the root's layout parameters, and bind then verifies
        // the tag.
        return bind(inflater.inflate(R.layout.activity_bind_buyer_detail_taojinqi, null, false), bindingComponent);
    }

    public static ActivityBindBuyerDetailTaojinqiBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityBindBuyerDetailTaojinqiBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view whose tag is not this layout's marker string, including a null tag, makes bind
        // throw a RuntimeException.
        if ("layout/activity_bind_buyer_detail_taojinqi_0".equals(view.getTag())) {
            return new ActivityBindBuyerDetailTaojinqiBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
