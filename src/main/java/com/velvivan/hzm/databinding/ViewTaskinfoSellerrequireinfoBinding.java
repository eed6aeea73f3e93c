/*
 * Binds a layout with a title, a note text view and three image views to a TaskTaoBaseViewModel.
 * The only bound value is the view model's remark string, shown in tvTaskdnote2. The view model is
 * watched in slot 0, and its callbacks set bits in mDirtyFlags. executeBindings takes and clears
 * those bits, calls getRemarkString and sets the text. The image, container and title views are
 * exposed only as fields, and no method here writes to them.
 */
package com.velvivan.hzm.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.velvivan.hzm.BR;
import com.velvivan.hzm.R;

public class ViewTaskinfoSellerrequireinfoBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to indices 2 to 7 of the bindings array, so mapBindings returns these untagged
     * views alongside the tagged ones at indices 0 and 1.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_icon_sjyq, 2);
        sViewsWithIds.put(R.id.tv_title_sjyq, 3);
        sViewsWithIds.put(R.id.lin_requirepic, 4);
        sViewsWithIds.put(R.id.iv_require1, 5);
        sViewsWithIds.put(R.id.iv_require2, 6);
        sViewsWithIds.put(R.id.iv_require3, 7);
    }
    // views
    public final android.widget.ImageView ivIconSjyq;
    public final android.widget.ImageView ivRequire1;
    public final android.widget.ImageView ivRequire2;
    public final android.widget.ImageView ivRequire3;
    public final android.widget.LinearLayout linRequirepic;
    private final android.widget.LinearLayout mboundView0;
    public final android.widget.TextView tvTaskdnote2;
    public final android.widget.TextView tvTitleSjyq;
    // variables
    private com.velvivan.hzm.viewmodel.TaskTaoBaseViewModel mViewModel;

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * roots[0] becomes the binding's root, and the 1 is the single observable slot. The 8 passed
     * to mapBindings is the bindings array size, covering indices 0 to 7.
     */
    public ViewTaskinfoSellerrequireinfoBinding(android.databinding.DataBindingComponent bindingComponent, View[] roots) {
        super(bindingComponent, roots[0], 1);
        final Object[] bindings = mapBindings(bindingComponent, roots, 8, sIncludes, sViewsWithIds);

        this.ivIconSjyq = (android.widget.ImageView) bindings[2];
        this.ivRequire1 = (android.widget.ImageView) bindings[5];
        this.ivRequire2 = (android.widget.ImageView) bindings[6];
        this.ivRequire3 = (android.widget.ImageView) bindings[7];
        this.linRequirepic = (android.widget.LinearLayout) bindings[4];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Only the two tagged views, indices 0 and 1, have their tags cleared once mapping is
        // done.
        this.mboundView0.setTag(null);
        this.tvTaskdnote2 = (android.widget.TextView) bindings[1];
        this.tvTaskdnote2.setTag(null);
        this.tvTitleSjyq = (android.widget.TextView) bindings[3];
        setRootTag(roots);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is inside the 0x7 mask in executeBindings, so the first pass still reads the
                // remark string.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        switch(variableId) {
            // Id 200 is the only accepted variable; any other id returns false.
            case 200 :
                setViewModel((com.velvivan.hzm.viewmodel.TaskTaoBaseViewModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setViewModel(com.velvivan.hzm.viewmodel.TaskTaoBaseViewModel ViewModel) {
        // Moves slot 0's listener to the new view model before it is stored, so the previous one
        // no longer triggers rebinds here.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    public com.velvivan.hzm.viewmodel.TaskTaoBaseViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.velvivan.hzm.viewmodel.TaskTaoBaseViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.velvivan.hzm.viewmodel.TaskTaoBaseViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            // BR._all sets 0x1 and remarkString sets 0x2; both fall inside the 0x7 mask. Any other
            // field id returns false and causes no rebind.
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
            case BR.remarkString: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelRemarkString = null;
        com.velvivan.hzm.viewmodel.TaskTaoBaseViewModel viewModel = mViewModel;

        // 0x7 covers view model replacement (0x1), remarkString (0x2) and invalidateAll (0x4).
        // Example: a remarkString change leaves 0x2, and 0x2 & 0x7 is nonzero, so the getter runs
        // and the text is reset. A null view model leaves the text null.
        if ((dirtyFlags & 0x7L) != 0) {


                if (viewModel != null) {
                    // read viewModel.remarkString
                    viewModelRemarkString = viewModel.getRemarkString();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvTaskdnote2, viewModelRemarkString);
        }
    }

    public static ViewTaskinfoSellerrequireinfoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The overload without a component passes DataBindingUtil's default one here. The result is
     * cast because DataBindingUtil.inflate returns the base type.
     */
    public static ViewTaskinfoSellerrequireinfoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ViewTaskinfoSellerrequireinfoBinding) DataBindingUtil.inflate(inflater, R.layout.view_taskinfo_sellerrequireinfo, root, attachToRoot, bindingComponent);
    }
    // dirty flag values
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.remarkString
        flag 2 (0x4L): null
    flag mapping end*/
}
