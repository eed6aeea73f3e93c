/*
 * Holds typed references to every view in the activity_choose_task_account layout and keeps the
 * binding of its included header layout in step with this one. The static inflate overloads either
 * let DataBindingUtil inflate the layout or inflate it directly and hand the root to bind, which
 * checks the root's tag before calling the constructor. The constructor uses mapBindings with the
 * two static tables to pull 36 objects out of the view tree, then marks everything dirty.
 * mDirtyFlags is the only mutable state, and it is read and written under this object's lock.
 * executeBindings has no expressions of its own, so it only forwards work to the header binding.
 */
package com.velvivan.hzm.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.google.android.flexbox.FlexboxLayout;
import com.velvivan.hzm.BR;
import com.velvivan.hzm.R;
import com.velvivan.hzm.widgets.rangeseekbar.MyRangeSeekBar;

public class ActivityChooseTaskAccountBinding extends ViewDataBinding {
    /**
     * Describes the single include: the header layout placed under the object in slot 0, with its
     * binding stored in slot 1 of the bindings array.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view's resource id to its slot in the bindings array. The constructor's casts read
     * these same slot numbers, so an entry here and its cast must change together.
     */
    private static final SparseIntArray sViewsWithIds;
    /**
     * Bit 1 is set when the header reports a change, and 2 is the bit invalidateAll sets. The
     * constructor's -1 sets every bit, and executeBindings resets the field to 0.
     */
    private long mDirtyFlags;
    public final FlexboxLayout activityChooseTaskAccount;
    public final FlexboxLayout flAddAccount;
    public final FlexboxLayout flDevicetype;
    public final FlexboxLayout flMoneyrange;
    public final FlexboxLayout flPaybacktype;
    public final FlexboxLayout flPlatOther;
    public final FlexboxLayout flPlatTb;
    public final FlexboxLayout flTbplattype;
    public final LayoutHeaderBinding header;
    /**
     * The layout root in slot 0, kept private because the table gives it no id.
     */
    private final LinearLayout mboundView0;
    public final MyRangeSeekBar myseekbar;
    public final RadioButton rbDevicetypeAll;
    public final RadioButton rbDevicetypeMob;
    public final RadioButton rbDevicetypePc;
    public final RadioButton rbPayBackAll;
    public final RadioButton rbPayBackPlat;
    public final RadioButton rbPayBackSeller;
    public final RadioButton rbPayTypeAll;
    public final RadioButton rbPayTypeFlow;
    public final RadioButton rbPayTypePay;
    public final RadioButton rbTaskAll;
    public final RadioButton rbTaskNormal;
    public final RadioButton rbTaskSpecial;
    public final RadioButton rbTbplatAll;
    public final RadioButton rbTbplatTb;
    public final RadioButton rbTbplatTmall;
    public final RadioGroup rgAccounts;
    public final RadioGroup rgDeviceType;
    public final RadioGroup rgPayType;
    public final RadioGroup rgPaybackType;
    public final RadioGroup rgTask;
    public final RadioGroup rgTbPlat;
    public final TextView tvGetmoneyRange;
    public final TextView tvMoneyrange;
    public final TextView tvPickTitle;
    public final TextView tvPlat;

    public ActivityChooseTaskAccountBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 is the number of observed local fields; the header is the only one, and
        // onFieldChange receives it as localFieldId 0.
        super(bindingComponent, root, 1);
        this.mDirtyFlags = -1;
        // 36 is the array length: slot 0 is the root, slot 1 is the header, and the id table fills
        // slots 2 to 35.
        Object[] bindings = mapBindings(bindingComponent, root, 36, sIncludes, sViewsWithIds);
        this.activityChooseTaskAccount = (FlexboxLayout) bindings[2];
        this.flAddAccount = (FlexboxLayout) bindings[5];
        this.flDevicetype = (FlexboxLayout) bindings[13];
        this.flMoneyrange = (FlexboxLayout) bindings[27];
        this.flPaybacktype = (FlexboxLayout) bindings[31];
        this.flPlatOther = (FlexboxLayout) bindings[6];
        this.flPlatTb = (FlexboxLayout) bindings[8];
        this.flTbplattype = (FlexboxLayout) bindings[18];
        this.header = (LayoutHeaderBinding) bindings[1];
        // Links the header's binding to this one; hasPendingBindings and executeBindings rely on
        // that link to reach it.
        setContainedBinding(this.header);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the layout marker tag that bind() checked on this same root view.
        this.mboundView0.setTag((Object) null);
        this.myseekbar = (MyRangeSeekBar) bindings[30];
        this.rbDevicetypeAll = (RadioButton) bindings[15];
        this.rbDevicetypeMob = (RadioButton) bindings[16];
        this.rbDevicetypePc = (RadioButton) bindings[17];
        this.rbPayBackAll = (RadioButton) bindings[33];
        this.rbPayBackPlat = (RadioButton) bindings[34];
        this.rbPayBackSeller = (RadioButton) bindings[35];
        this.rbPayTypeAll = (RadioButton) bindings[24];
        this.rbPayTypeFlow = (RadioButton) bindings[26];
        this.rbPayTypePay = (RadioButton) bindings[25];
        this.rbTaskAll = (RadioButton) bindings[10];
        this.rbTaskNormal = (RadioButton) bindings[11];
        this.rbTaskSpecial = (RadioButton) bindings[12];
        this.rbTbplatAll = (RadioButton) bindings[20];
        this.rbTbplatTb = (RadioButton) bindings[21];
        this.rbTbplatTmall = (RadioButton) bindings[22];
        this.rgAccounts = (RadioGroup) bindings[4];
        this.rgDeviceType = (RadioGroup) bindings[14];
        this.rgPayType = (RadioGroup) bindings[23];
        this.rgPaybackType = (RadioGroup) bindings[32];
        this.rgTask = (RadioGroup) bindings[9];
        this.rgTbPlat = (RadioGroup) bindings[19];
        this.tvGetmoneyRange = (TextView) bindings[29];
        this.tvMoneyrange = (TextView) bindings[28];
        this.tvPickTitle = (TextView) bindings[3];
        this.tvPlat = (TextView) bindings[7];
        // Associates this binding with the root view so the binding can be looked up from the view
        // later.
        setRootTag(root);
        // Marks this binding and the header dirty and requests the first binding pass.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Overwrites any earlier bits with the single bit 2 rather than OR-ing it in.
            this.mDirtyFlags = 2;
        }
        this.header.invalidateAll();
        requestRebind();
    }

    /**
     * Returns true when this binding's own flags are nonzero or when the header still has pending
     * work.
     */
    public boolean hasPendingBindings() {
        boolean z = true;
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (!this.header.hasPendingBindings()) {
            z = false;
        }
        return z;
    }

    /**
     * The layout declares no variables, so every id is reported as not handled.
     */
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the header, the single observed field counted in the super call; any
        // other id returns false.
        switch (localFieldId) {
            case 0:
                return onChangeHeader((LayoutHeaderBinding) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeHeader(LayoutHeaderBinding Header, int fieldId) {
        switch (fieldId) {
            // Only a whole-object change to the header sets bit 1 and returns true so that a
            // rebind is requested. Changes to a single field are ignored.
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
        // The flags are read and cleared under the lock, so a change that arrives after this block
        // sets fresh bits for the next pass. The snapshot itself is not used, because this layout
        // binds no expressions.
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        executeBindingsOn(this.header);
    }

    /**
     * Uses the default DataBindingComponent. The next overload lets DataBindingUtil inflate the
     * layout, and attachToRoot decides whether the result is added to root.
     */
    public static ActivityChooseTaskAccountBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityChooseTaskAccountBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityChooseTaskAccountBinding) DataBindingUtil.inflate(inflater, R.layout.activity_choose_task_account, root, attachToRoot, bindingComponent);
    }

    public static ActivityChooseTaskAccountBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent and no attachment, then goes through the same tag check as bind.
     */
    public static ActivityChooseTaskAccountBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_choose_task_account, null, false), bindingComponent);
    }

    public static ActivityChooseTaskAccountBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityChooseTaskAccountBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only the layout's root carries this tag. Any other view, for example a child view whose
        // tag is null, throws a RuntimeException with the message "view tag isn't correct on
        // view:null".
        if ("layout/activity_choose_task_account_0".equals(view.getTag())) {
            return new ActivityChooseTaskAccountBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(36);
        sIncludes.setIncludes(0, new String[]{"layout_header"}, new int[]{1}, new int[]{R.layout.layout_header});
        sViewsWithIds = new SparseIntArray();
        // Slots 2 to 35 are 34 id entries. Together with slot 0 (the root) and slot 1 (the
        // header), they fill the 36 slots the constructor asks mapBindings for.
        sViewsWithIds.put(R.id.activity_choose_task_account, 2);
        sViewsWithIds.put(R.id.tv_pick_title, 3);
        sViewsWithIds.put(R.id.rg_accounts, 4);
        sViewsWithIds.put(R.id.fl_add_account, 5);
        sViewsWithIds.put(R.id.fl_plat_other, 6);
        sViewsWithIds.put(R.id.tv_plat, 7);
        sViewsWithIds.put(R.id.fl_plat_tb, 8);
        sViewsWithIds.put(R.id.rg_task, 9);
        sViewsWithIds.put(R.id.rb_task_all, 10);
        sViewsWithIds.put(R.id.rb_task_normal, 11);
        sViewsWithIds.put(R.id.rb_task_special, 12);
        sViewsWithIds.put(R.id.fl_devicetype, 13);
        sViewsWithIds.put(R.id.rg_device_type, 14);
        sViewsWithIds.put(R.id.rb_devicetype_all, 15);
        sViewsWithIds.put(R.id.rb_devicetype_mob, 16);
        sViewsWithIds.put(R.id.rb_devicetype_pc, 17);
        sViewsWithIds.put(R.id.fl_tbplattype, 18);
        sViewsWithIds.put(R.id.rg_tb_plat, 19);
        sViewsWithIds.put(R.id.rb_tbplat_all, 20);
        sViewsWithIds.put(R.id.rb_tbplat_tb, 21);
        sViewsWithIds.put(R.id.rb_tbplat_tmall, 22);
        sViewsWithIds.put(R.id.rg_pay_type, 23);
        sViewsWithIds.put(R.id.rb_pay_type_all, 24);
        sViewsWithIds.put(R.id.rb_pay_type_pay, 25);
        sViewsWithIds.put(R.id.rb_pay_type_flow, 26);
        sViewsWithIds.put(R.id.fl_moneyrange, 27);
        sViewsWithIds.put(R.id.tv_moneyrange, 28);
        sViewsWithIds.put(R.id.tv_getmoney_range, 29);
        sViewsWithIds.put(R.id.myseekbar, 30);
        sViewsWithIds.put(R.id.fl_paybacktype, 31);
        sViewsWithIds.put(R.id.rg_payback_type, 32);
        sViewsWithIds.put(R.id.rb_pay_back_all, 33);
        sViewsWithIds.put(R.id.rb_pay_back_plat, 34);
        sViewsWithIds.put(R.id.rb_pay_back_seller, 35);
    }
}
