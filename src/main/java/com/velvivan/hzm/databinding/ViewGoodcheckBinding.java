/*
 * Binds the goods-check block to a TaskTaoBaseViewModel: the view model's checkLayoutVisibility
 * sets the root's visibility and its sellerWangWangString fills the text line above the field.
 * setViewModel registers for the view model's change events; onChangeViewModel turns each event
 * into a dirty bit, and executeBindings reads only the properties whose bits are set and writes
 * just the matching views. The edit field, clear button and result TextView are exposed for the
 * caller and never touched by the binding. The flag bits are 0x1 view model replaced, 0x2
 * visibility, 0x4 seller text and 0x8 full invalidation.
 */
package com.velvivan.hzm.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velvivan.hzm.BR;
import com.velvivan.hzm.R;
import com.velvivan.hzm.viewmodel.TaskTaoBaseViewModel;

/**
 * Binds view_goodcheck, the goods link check of the task screens. The view model decides whether
 * the whole block shows (checkLayoutVisibility) and gives the seller name line above the field
 * (sellerWangWangString); the field, clear button and result line are driven by the activity.
 */
public class ViewGoodcheckBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.et_check, 2);
        sViewsWithIds.put(R.id.btn_check_clear, 3);
        // Slot 1 goes to the seller-name TextView, which has no id and is found by its binding
        // tag; the id'd views take slots 2 to 4, so mapBindings gets 5.
        sViewsWithIds.put(R.id.tv_checkresult, 4);
    }
    // views
    public final ImageButton btnCheckClear;
    public final EditText etCheck;
    private final LinearLayout mboundView0;
    private final TextView mboundView1;
    public final TextView tvCheckresult;
    // variables
    private TaskTaoBaseViewModel mViewModel;

    private long mDirtyFlags = -1L;

    public ViewGoodcheckBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 tells the base class there is one observed local field, the view model, registered
        // in slot 0 by setViewModel.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.btnCheckClear = (ImageButton) bindings[3];
        this.etCheck = (EditText) bindings[2];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        // Dropping the tags on the two bound views marks them as already mapped; the root one also
        // makes a repeat bind fail.
        this.mboundView1.setTag(null);
        this.tvCheckresult = (TextView) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the "everything" bit; it is included in both masks in executeBindings, so
                // a full invalidation refreshes visibility and text.
                mDirtyFlags = 0x8L;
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
    public boolean setVariable(int variableId, Object variable) {
        switch(variableId) {
            case BR.viewModel :
                // The cast throws ClassCastException if the object for BR.viewModel is not a
                // TaskTaoBaseViewModel.
                setViewModel((TaskTaoBaseViewModel) variable);
                return true;
        }
        return false;
    }

    public void setViewModel(TaskTaoBaseViewModel viewModel) {
        // Swaps the change listener to the new view model before storing it, so events from a
        // previous view model no longer reach this binding.
        updateRegistration(0, viewModel);
        this.mViewModel = viewModel;
        synchronized(this) {
            // 0x1 means the whole view model changed; it falls inside both masks, so both
            // properties are reread.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    public TaskTaoBaseViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((TaskTaoBaseViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Returns true only for the three fields this layout reads; any other property change of the
     * view model is ignored and causes no rebind.
     */
    private boolean onChangeViewModel(TaskTaoBaseViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
            // Sets only the visibility bit, so a later pass rereads checkLayoutVisibility and
            // leaves the seller text alone.
            case BR.checkLayoutVisibility: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
            case BR.sellerWangWangString: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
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
        TaskTaoBaseViewModel viewModel = mViewModel;
        int viewModelCheckLayoutVisibility = 0;
        String viewModelSellerWangWangString = null;

        // 0xf covers all four bits; with none set no getter is called.
        if ((dirtyFlags & 0xfL) != 0) {
            // 0xb is 0x8 plus 0x2 plus 0x1. Example: after a checkLayoutVisibility event the flags
            // are 0x2, which passes this test but not 0xd (0x8 plus 0x4 plus 0x1), so only the
            // visibility getter runs.
            if ((dirtyFlags & 0xbL) != 0) {
                if (viewModel != null) {
                    // read viewModel.checkLayoutVisibility
                    viewModelCheckLayoutVisibility = viewModel.getCheckLayoutVisibility();
                }
            }
            if ((dirtyFlags & 0xdL) != 0) {
                // A null view model leaves the defaults: visibility 0, which is View.VISIBLE, and
                // null text, which TextViewBindingAdapter writes to the line.
                if (viewModel != null) {
                    // read viewModel.sellerWangWangString
                    viewModelSellerWangWangString = viewModel.getSellerWangWangString();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0xbL) != 0) {
            // api target 1
            this.mboundView0.setVisibility(viewModelCheckLayoutVisibility);
        }
        // Writes happen after every value is read, so each view gets the value read in this same
        // pass.
        if ((dirtyFlags & 0xdL) != 0) {
            // api target 1
            TextViewBindingAdapter.setText(this.mboundView1, viewModelSellerWangWangString);
        }
    }

    public static ViewGoodcheckBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ViewGoodcheckBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ViewGoodcheckBinding>inflate(inflater, R.layout.view_goodcheck, root, attachToRoot, bindingComponent);
    }
    public static ViewGoodcheckBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ViewGoodcheckBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.view_goodcheck, null, false), bindingComponent);
    }
    public static ViewGoodcheckBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ViewGoodcheckBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root inflated from view_goodcheck is accepted; anything else throws before the
        // casts in the constructor.
        if (!"layout/view_goodcheck_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ViewGoodcheckBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.checkLayoutVisibility
        flag 2 (0x4L): viewModel.sellerWangWangString
        flag 3 (0x8L): null
    flag mapping end*/
}
