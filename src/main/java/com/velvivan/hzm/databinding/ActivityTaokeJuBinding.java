/*
 * Binds the activity_taoke_ju views to typed fields and runs the included header binding along
 * with its own rebinds. The static tables tell mapBindings which array slot each view with an id
 * and the include fill, and the constructor casts those slots into fields. invalidateAll and
 * header changes set bits in mDirtyFlags under the lock, and executeBindings clears them and runs
 * the header's pass. Instances come from the inflate or bind overloads.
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

/**
 * Binding for activity_taoke_ju. It has no variables and only tracks the included header.
 */
public class ActivityTaokeJuBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // The 10 matches the slot count given to mapBindings; setIncludes records that the root,
        // slot 0, holds one include, layout_header, whose binding goes to slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0, new String[]{"layout_header"}, new int[]{1}, new int[]{R.layout.layout_header});
        // Each entry maps a view id to its slot; slots 2 to 9 follow the include, and the
        // constructor's indices must stay in step with these numbers.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_top, 2);
        sViewsWithIds.put(R.id.tv_min, 3);
        sViewsWithIds.put(R.id.rb_music, 4);
        sViewsWithIds.put(R.id.btn_start, 5);
        sViewsWithIds.put(R.id.btn_end, 6);
        sViewsWithIds.put(R.id.tv_last_time, 7);
        sViewsWithIds.put(R.id.ptr_frame, 8);
        sViewsWithIds.put(R.id.recyclerview, 9);
    }
    // views
    public final android.widget.Button btnEnd;
    public final android.widget.Button btnStart;
    public final LayoutHeaderBinding layoutHeader;
    public final android.widget.LinearLayout layoutTop;
    private final android.widget.LinearLayout mboundView0;
    public final in.srain.cube.views.ptr.PtrFrameLayout ptrFrame;
    public final android.widget.CheckBox rbMusic;
    public final android.support.v7.widget.RecyclerView recyclerview;
    public final android.widget.TextView tvLastTime;
    public final android.widget.EditText tvMin;

    /**
     * -1L has all 64 bits set, so hasPendingBindings reports work from the start; the
     * constructor's invalidateAll replaces it with 0x2L.
     */
    private long mDirtyFlags = -1L;

    public ActivityTaokeJuBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 is the count of observed local fields; the header is the only one, id 0 in
        // onFieldChange.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.btnEnd = (android.widget.Button) bindings[6];
        this.btnStart = (android.widget.Button) bindings[5];
        this.layoutHeader = (LayoutHeaderBinding) bindings[1];
        // Registers this binding as the header's container, so the header's rebinds are tied to
        // this one.
        setContainedBinding(this.layoutHeader);
        this.layoutTop = (android.widget.LinearLayout) bindings[2];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Slot 0 is the root; clearing its tag removes the marker bind() checks, so binding the
        // same view again throws.
        this.mboundView0.setTag(null);
        this.ptrFrame = (in.srain.cube.views.ptr.PtrFrameLayout) bindings[8];
        this.rbMusic = (android.widget.CheckBox) bindings[4];
        this.recyclerview = (android.support.v7.widget.RecyclerView) bindings[9];
        this.tvLastTime = (android.widget.TextView) bindings[7];
        this.tvMin = (android.widget.EditText) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment, not OR: a pending header bit 0x1L is replaced by 0x2L.
                mDirtyFlags = 0x2L;
        }
        // Invalidating the header too means one call refreshes both bindings.
        layoutHeader.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Header work counts as pending here because executeBindings runs it.
        if (layoutHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the header, is observed; any other id returns false and asks for no
        // rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutHeader((LayoutHeaderBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutHeader(LayoutHeaderBinding LayoutHeader, int fieldId) {
        switch (fieldId) {
            // Only BR._all, a change to every header field, sets 0x1L and returns true to request
            // a rebind; a single-field change returns false.
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing the flags under one lock means a bit set after this point stays for
        // the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs the header's pending bindings inside this pass.
        executeBindingsOn(layoutHeader);
    }

    public static ActivityTaokeJuBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityTaokeJuBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityTaokeJuBinding>inflate(inflater, R.layout.activity_taoke_ju, root, attachToRoot, bindingComponent);
    }
    public static ActivityTaokeJuBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityTaokeJuBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_taoke_ju, null, false), bindingComponent);
    }
    public static ActivityTaokeJuBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityTaokeJuBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view whose tag is null or another layout's marker is rejected with a RuntimeException
        // naming the tag found.
        if (!"layout/activity_taoke_ju_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityTaokeJuBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): layoutHeader
        flag 1 (0x2L): null
    flag mapping end*/
}
