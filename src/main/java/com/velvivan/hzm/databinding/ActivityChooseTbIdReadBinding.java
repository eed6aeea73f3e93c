/*
 * Binds the activity_choose_tb_id_read layout, which has the same header and layout_choose_tbid
 * includes as the plain variant plus a save button, the only view looked up by id. Each included
 * binding is an observed local field: a whole-object change in the header sets bit 1 of
 * mDirtyFlags and one in layout_choose_tbid sets bit 2, while invalidateAll sets 4.
 * executeBindings clears the flags under the lock and runs the header's pending bindings, then
 * those of layout_choose_tbid; there are no variables of its own. Instances come from the inflate
 * overloads or from bind, which requires the layout's root tag.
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
import android.widget.LinearLayout;

import com.velvivan.hzm.BR;
import com.velvivan.hzm.R;

public class ActivityChooseTbIdReadBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    public final LinearLayout activityChooseTbId;
    /**
     * Only a reference to the button is exposed; nothing here attaches a listener to it.
     */
    public final Button btnSave;
    public final LayoutChooseTbidBinding layoutChooseTbid;
    public final LayoutHeaderBinding layoutHeader;
    private long mDirtyFlags;
    /**
     * The inner container in slot 1 that holds the layout_choose_tbid include.
     */
    private final LinearLayout mboundView1;

    public ActivityChooseTbIdReadBinding(DataBindingComponent bindingComponent, View root) {
        // Local field 0 is layoutHeader and 1 is layoutChooseTbid.
        super(bindingComponent, root, 2);
        this.mDirtyFlags = -1;
        // Five slots: root 0, inner LinearLayout 1, header 2, layout_choose_tbid 3, save button 4.
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.activityChooseTbId = (LinearLayout) bindings[0];
        this.activityChooseTbId.setTag((Object) null);
        this.btnSave = (Button) bindings[4];
        this.layoutChooseTbid = (LayoutChooseTbidBinding) bindings[3];
        setContainedBinding(this.layoutChooseTbid);
        this.layoutHeader = (LayoutHeaderBinding) bindings[2];
        setContainedBinding(this.layoutHeader);
        this.mboundView1 = (LinearLayout) bindings[1];
        // Clears the inner container's tag; setRootTag then records this binding on the root.
        this.mboundView1.setTag((Object) null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 sits above the two child bits, so one assignment replaces any partial state.
            this.mDirtyFlags = 4;
        }
        this.layoutHeader.invalidateAll();
        this.layoutChooseTbid.invalidateAll();
        requestRebind();
    }

    public boolean hasPendingBindings() {
        boolean z = true;
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Returns true if either child has pending work; the header is checked first.
        if (!(this.layoutHeader.hasPendingBindings() || this.layoutChooseTbid.hasPendingBindings())) {
            z = false;
        }
        return z;
    }

    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Unknown local field ids leave this false, so no rebind is requested.
        boolean z = false;
        switch (localFieldId) {
            case 0:
                z = onChangeLayoutHeader((LayoutHeaderBinding) object, fieldId);
                break;
            case 1:
                z = onChangeLayoutChooseTbid((LayoutChooseTbidBinding) object, fieldId);
                break;
        }
        return z;
    }

    private boolean onChangeLayoutHeader(LayoutHeaderBinding LayoutHeader, int fieldId) {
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

    private boolean onChangeLayoutChooseTbid(LayoutChooseTbidBinding LayoutChooseTbid, int fieldId) {
        switch (fieldId) {
            case BR._all:
                // Set only on a whole-object change of layout_choose_tbid.
                synchronized (this) {
                    this.mDirtyFlags |= 2;
                }
                return true;
            default:
                return false;
        }
    }

    protected void executeBindings() {
        synchronized (this) {
            // The snapshot is not used, because the layout has no expressions; only the reset to 0
            // matters.
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // The header is always brought up to date before layout_choose_tbid.
        executeBindingsOn(this.layoutHeader);
        executeBindingsOn(this.layoutChooseTbid);
    }

    public static ActivityChooseTbIdReadBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityChooseTbIdReadBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityChooseTbIdReadBinding) DataBindingUtil.inflate(inflater, R.layout.activity_choose_tb_id_read, root, attachToRoot, bindingComponent);
    }

    public static ActivityChooseTbIdReadBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityChooseTbIdReadBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_choose_tb_id_read, null, false), bindingComponent);
    }

    public static ActivityChooseTbIdReadBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityChooseTbIdReadBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any view without this exact root tag, including a child of the layout, throws a
        // RuntimeException.
        if ("layout/activity_choose_tb_id_read_0".equals(view.getTag())) {
            return new ActivityChooseTbIdReadBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        // The header include goes under the root (slot 0), and its binding is stored in slot 2.
        sIncludes.setIncludes(0, new String[]{"layout_header"}, new int[]{2}, new int[]{R.layout.layout_header});
        // layout_choose_tbid goes under the inner LinearLayout (slot 1), and its binding is stored
        // in slot 3.
        sIncludes.setIncludes(1, new String[]{"layout_choose_tbid"}, new int[]{3}, new int[]{R.layout.layout_choose_tbid});
        sViewsWithIds = new SparseIntArray();
        // The button's id maps to slot 4, the last of the five slots the constructor requests.
        sViewsWithIds.put(R.id.btn_save, 4);
    }
}
