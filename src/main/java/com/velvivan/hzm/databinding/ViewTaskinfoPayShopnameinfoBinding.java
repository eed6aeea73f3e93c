/*
 * Binds a layout holding one text view to a TaskTaoBaseViewModel and shows the shop name read from
 * the view model's TaskData. Two observables are watched: the view model in slot 1 and its current
 * TaskData in slot 0. Their change callbacks only set bits in mDirtyFlags and return true.
 * executeBindings later takes and clears those bits, re-reads
 * viewModel.getTaskData().getTbshopname() and writes the result into the text view. Static inflate
 * and bind methods build instances, and bind refuses a view whose tag does not name this layout.
 */
package com.velvivan.hzm.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.velvivan.hzm.BR;
import com.velvivan.hzm.R;

public class ViewTaskinfoPayShopnameinfoBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Both tables are null, so mapBindings collects only the two tagged views and no id-only
     * views.
     */
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    private final android.widget.RelativeLayout mboundView0;
    public final android.widget.TextView tvTbshopname;
    // variables
    private com.velvivan.hzm.viewmodel.TaskTaoBaseViewModel mViewModel;

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    public ViewTaskinfoPayShopnameinfoBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 2 passed to super is the number of observable slots, matching local field ids 0 and
        // 1 in onFieldChange; the 2 passed to mapBindings is the size of the bindings array.
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);

        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // The tag was needed only for mapBindings to locate this view, so it is cleared once the
        // view is stored.
        this.mboundView0.setTag(null);
        this.tvTbshopname = (android.widget.TextView) bindings[1];
        this.tvTbshopname.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR, and the 0x8 bit alone is enough:
                // executeBindings masks with 0xf, so any single bit causes the full re-read.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the 0x8 from invalidateAll, counts as pending until
            // executeBindings resets the field to zero.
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
            // Only variable id 200 is accepted, and a value of another type makes the cast throw
            // ClassCastException. Any other id returns false, so the caller knows nothing was set.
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
        // Moves slot 1's listener to the new view model before storing it, so property changes on
        // the previous view model stop marking this binding dirty.
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Bit 0x2 marks the view model itself as replaced, and requestRebind then schedules
        // executeBindings.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    public com.velvivan.hzm.viewmodel.TaskTaoBaseViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The return value decides whether a rebind follows: it is true only for a field id this
        // binding reads.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTaskData((com.velvivan.hzm.data.TaskData) object, fieldId);
            case 1 :
                return onChangeViewModel((com.velvivan.hzm.viewmodel.TaskTaoBaseViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTaskData(com.velvivan.hzm.data.TaskData ViewModelTaskData, int fieldId) {
        switch (fieldId) {
            // BR._all means every TaskData property may have changed, so the taskData bit is set.
            // A tbshopname change sets 0x4 instead; both lead to the same re-read.
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
            case BR.tbshopname: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModel(com.velvivan.hzm.viewmodel.TaskTaoBaseViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            // A taskData change on the view model sets bit 0x1, not 0x2, because only the nested
            // object moved. Other view-model fields return false and cause no rebind.
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
            case BR.taskData: {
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
        synchronized(this) {
            // Flags are copied and zeroed under the lock, so a change arriving during the reads
            // below sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelTaskDataTbshopname = null;
        com.velvivan.hzm.data.TaskData viewModelTaskData = null;
        com.velvivan.hzm.viewmodel.TaskTaoBaseViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0xfL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.taskData
                        viewModelTaskData = viewModel.getTaskData();
                    }
                    // Registration runs on every pass, so slot 0 follows whichever TaskData the
                    // view model holds now. A null view model leaves viewModelTaskData null at
                    // this point.
                    updateRegistration(0, viewModelTaskData);


                    // Example: a tbshopname change sets 0x4, and 0x4 & 0xf is nonzero, so both
                    // getters run. With a null view model or a null TaskData, the text view is
                    // given null.
                    if (viewModelTaskData != null) {
                        // read viewModel.taskData.tbshopname
                        viewModelTaskDataTbshopname = viewModelTaskData.getTbshopname();
                    }
        }
        if ((dirtyFlags & 0xfL) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvTbshopname, viewModelTaskDataTbshopname);
        }
    }

    /**
     * Overloads without a component use DataBindingUtil's default one. The attachToRoot forms go
     * through DataBindingUtil.inflate, while the LayoutInflater-only forms inflate with no parent
     * and then call bind.
     */
    public static ViewTaskinfoPayShopnameinfoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ViewTaskinfoPayShopnameinfoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ViewTaskinfoPayShopnameinfoBinding) DataBindingUtil.inflate(inflater, R.layout.view_taskinfo_pay_shopnameinfo, root, attachToRoot, bindingComponent);
    }

    public static ViewTaskinfoPayShopnameinfoBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ViewTaskinfoPayShopnameinfoBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.view_taskinfo_pay_shopnameinfo, null, false), bindingComponent);
    }

    public static ViewTaskinfoPayShopnameinfoBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ViewTaskinfoPayShopnameinfoBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view with a different or null tag fails this check and a RuntimeException carrying the
        // actual tag is thrown.
        if (!"layout/view_taskinfo_pay_shopnameinfo_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ViewTaskinfoPayShopnameinfoBinding(bindingComponent, view);
    }
    // dirty flag values
    /* flag mapping
        flag 0 (0x1L): viewModel.taskData
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): viewModel.taskData.tbshopname
        flag 3 (0x8L): null
    flag mapping end*/
}
