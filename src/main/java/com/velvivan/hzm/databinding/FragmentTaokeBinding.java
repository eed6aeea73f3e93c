/*
 * Binds the fragment_taoke layout, which holds a header, a pull-to-refresh frame, a sticky
 * navigation layout with a top row of TextView buttons, a RecyclerView, a MagicIndicator and a
 * ViewPager. The static table gives each view id a slot in the array that mapBindings fills, and
 * the constructor casts each slot to its field type, so the table and the casts must agree. The
 * layout declares no binding variables, so the rebind cycle only sets and clears one dirty flag.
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

public class FragmentTaokeBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots run from 1 to 15 and slot 0 is kept for the root. For example, R.id.btn_hot maps
        // to slot 10, and the constructor reads bindings[10] into btnHot.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_header, 1);
        sViewsWithIds.put(R.id.btn_header_title, 2);
        sViewsWithIds.put(R.id.btn_search, 3);
        sViewsWithIds.put(R.id.ptr_frame, 4);
        sViewsWithIds.put(R.id.id_stick, 5);
        sViewsWithIds.put(R.id.id_stickynavlayout_topview, 6);
        sViewsWithIds.put(R.id.btn_tuijian, 7);
        sViewsWithIds.put(R.id.btn_nineby, 8);
        sViewsWithIds.put(R.id.btn_qianggou, 9);
        sViewsWithIds.put(R.id.btn_hot, 10);
        sViewsWithIds.put(R.id.btn_util, 11);
        sViewsWithIds.put(R.id.btn_see_more, 12);
        sViewsWithIds.put(R.id.recyclerview_hot, 13);
        sViewsWithIds.put(R.id.id_stickynavlayout_indicator, 14);
        sViewsWithIds.put(R.id.id_stickynavlayout_viewpager, 15);
    }
    // views
    public final android.widget.TextView btnHeaderTitle;
    public final android.widget.TextView btnHot;
    public final android.widget.TextView btnNineby;
    public final android.widget.TextView btnQianggou;
    public final android.widget.TextView btnSearch;
    public final android.widget.TextView btnSeeMore;
    public final android.widget.TextView btnTuijian;
    public final android.widget.TextView btnUtil;
    public final com.velvivan.hzm.widgets.MyStickyNavLayout idStick;
    public final net.lucode.hackware.magicindicator.MagicIndicator idStickynavlayoutIndicator;
    public final android.widget.LinearLayout idStickynavlayoutTopview;
    public final android.support.v4.view.ViewPager idStickynavlayoutViewpager;
    public final android.widget.LinearLayout layoutHeader;
    private final android.widget.LinearLayout mboundView0;
    public final in.srain.cube.views.ptr.PtrClassicFrameLayout ptrFrame;
    public final android.support.v7.widget.RecyclerView recyclerviewHot;

    /**
     * Starts as -1L, with every bit set, and becomes 0x1L once the constructor calls
     * invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public FragmentTaokeBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The count of 16 is one more than the highest slot in sViewsWithIds. A smaller count
        // would leave no room for slot 15, the ViewPager.
        final Object[] bindings = mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds);
        this.btnHeaderTitle = (android.widget.TextView) bindings[2];
        this.btnHot = (android.widget.TextView) bindings[10];
        this.btnNineby = (android.widget.TextView) bindings[8];
        this.btnQianggou = (android.widget.TextView) bindings[9];
        this.btnSearch = (android.widget.TextView) bindings[3];
        this.btnSeeMore = (android.widget.TextView) bindings[12];
        this.btnTuijian = (android.widget.TextView) bindings[7];
        this.btnUtil = (android.widget.TextView) bindings[11];
        this.idStick = (com.velvivan.hzm.widgets.MyStickyNavLayout) bindings[5];
        this.idStickynavlayoutIndicator = (net.lucode.hackware.magicindicator.MagicIndicator) bindings[14];
        this.idStickynavlayoutTopview = (android.widget.LinearLayout) bindings[6];
        this.idStickynavlayoutViewpager = (android.support.v4.view.ViewPager) bindings[15];
        this.layoutHeader = (android.widget.LinearLayout) bindings[1];
        // The root LinearLayout is kept private, and only its tag is cleared because that tag is
        // the layout marker that bind checks.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.ptrFrame = (in.srain.cube.views.ptr.PtrClassicFrameLayout) bindings[4];
        this.recyclerviewHot = (android.support.v7.widget.RecyclerView) bindings[13];
        // Storing this binding on the root lets a later lookup from the view return this same
        // instance.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Sets the single flag and then asks for a rebind. requestRebind schedules the
                // work instead of calling executeBindings at once.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true from construction onward until executeBindings clears the flag.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
            // The layout declares no variable, so every variableId is refused.
            return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only takes and resets the flags, because no view depends on an expression.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    public static FragmentTaokeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentTaokeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (FragmentTaokeBinding)DataBindingUtil.<FragmentTaokeBinding>inflate(inflater, R.layout.fragment_taoke, root, attachToRoot, bindingComponent);
    }
    public static FragmentTaokeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentTaokeBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // The view is inflated without a parent and then checked by bind, unlike the overload
        // above that passes root and attachToRoot to DataBindingUtil.
        return bind(inflater.inflate(R.layout.fragment_taoke, null, false), bindingComponent);
    }
    public static FragmentTaokeBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentTaokeBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view inflated from another layout fails this check, and the RuntimeException message
        // includes the tag it actually carries.
        if (!"layout/fragment_taoke_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentTaokeBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
