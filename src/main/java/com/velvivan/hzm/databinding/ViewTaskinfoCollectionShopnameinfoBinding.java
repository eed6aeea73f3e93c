/*
 * Keeps one TextView of the view_taskinfo_collection_shopnameinfo layout showing the tbshopname of
 * the TaskData held by a TaskTaoBaseViewModel, using the Android data binding library. The view
 * model is set through setViewModel or setVariable and observed in slot 1, and the TaskData it
 * returns is observed in slot 0. Change callbacks only set bits in mDirtyFlags and ask for a
 * rebind. executeBindings later takes and clears those bits under the object lock, reads
 * getTaskData().getTbshopname() with null checks, and writes the text. Instances come from the
 * static inflate and bind methods, and bind rejects a view whose tag does not match.
 */
package com.velvivan.hzm.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velvivan.hzm.BR;
import com.velvivan.hzm.R;
import com.velvivan.hzm.data.TaskData;
import com.velvivan.hzm.viewmodel.TaskTaoBaseViewModel;

/**
 * Binds a RelativeLayout root and one TextView; the four bits of mDirtyFlags are listed in the
 * flag mapping at the end of the class.
 */
public class ViewTaskinfoCollectionShopnameinfoBinding extends ViewDataBinding {
    /**
     * There are no included layouts, so mapBindings has no nested bindings to create.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No views are looked up by id alone; both views the class holds carry a binding tag.
     */
    private static final SparseIntArray sViewsWithIds = null;
    // views
    public final TextView tvTbshopname;
    /**
     * Root view of the layout, held only so that its binding tag can be cleared.
     */
    private final RelativeLayout mboundView0;
    // variables
    private TaskTaoBaseViewModel mViewModel;
    public ViewTaskinfoCollectionShopnameinfoBinding(DataBindingComponent bindingComponent, View root) {
        // The 2 is the number of observable slots: slot 0 for the TaskData and slot 1 for the view
        // model, matching the cases in onFieldChange.
        super(bindingComponent, root, 2);
        // Collects the tagged views into an array of size 2, with the root at index 0 and the
        // shop-name TextView at index 1.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mboundView0 = (RelativeLayout) bindings[0];
        // The tags only served to locate the views in mapBindings, so they are cleared once the
        // views are found.
        this.mboundView0.setTag(null);
        this.tvTbshopname = (TextView) bindings[1];
        this.tvTbshopname.setTag(null);
        // Stores this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        // Overwrites the all-ones initial value of mDirtyFlags with 0x8 and schedules the first
        // pass; until a view model is set, that pass writes null text.
        invalidateAll();
    }
    /**
     * Sets only flag 3, the full-refresh bit; because executeBindings tests against 0xf, that bit
     * alone makes every value be read again.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }
    /**
     * Returns true while any dirty bit is set; there are no included bindings whose pending state
     * would also need checking.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    /**
     * Returns false for any id other than BR.viewModel so the caller can tell the variable does
     * not belong here; a value of another type fails the cast with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case BR.viewModel:
                setViewModel((TaskTaoBaseViewModel) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(TaskTaoBaseViewModel viewModel) {
        // Moves the slot-1 listener to the new view model, or drops it when the argument is null,
        // before the field is replaced.
        updateRegistration(1, viewModel);
        this.mViewModel = viewModel;
        // Flag 1 is enough here, because the 0xf mask in executeBindings treats any bit as a
        // reason to read both taskData and tbshopname again.
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    public TaskTaoBaseViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Dispatches by the slot number given to updateRegistration; true marks the binding dirty and
     * leads to a rebind, false ignores the change.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTaskData((TaskData) object, fieldId);
            case 1 :
                return onChangeViewModel((TaskTaoBaseViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object change or a tbshopname change on the observed TaskData matters; other
     * property ids return false.
     */
    private boolean onChangeViewModelTaskData(TaskData ViewModelTaskData, int fieldId) {
        switch (fieldId) {
            case BR._all: { // all properties
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
            case BR.tbshopname: { // tbshopname
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * A taskData change sets flag 0, so the next pass fetches the new TaskData and registers it in
     * slot 0.
     */
    private boolean onChangeViewModel(TaskTaoBaseViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            case BR._all: { // all properties
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
            case BR.taskData: { // taskData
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
        // Copies and resets the flags under the lock, so bits set by a change that arrives during
        // this pass stay for the next pass instead of being lost.
        synchronized(this) {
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
                    // Registers slot 0 again on each pass so the listener follows whichever
                    // TaskData the view model now returns; a null value removes it.
                    updateRegistration(0, viewModelTaskData);


                    if (viewModelTaskData != null) {
                        // read viewModel.taskData.tbshopname
                        viewModelTaskDataTbshopname = viewModelTaskData.getTbshopname();
                    }
        }
        // Uses the same mask as the read, so the text is written whenever data was read; it
        // becomes null when either viewModel or its TaskData is null.
        if ((dirtyFlags & 0xfL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvTbshopname, viewModelTaskDataTbshopname);
        }
    }

    public static ViewTaskinfoCollectionShopnameinfoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ViewTaskinfoCollectionShopnameinfoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.view_taskinfo_collection_shopnameinfo, root, attachToRoot, bindingComponent);
    }
    public static ViewTaskinfoCollectionShopnameinfoBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent, so layout params from the root element are not applied, then goes
     * through the tag check in bind.
     */
    public static ViewTaskinfoCollectionShopnameinfoBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.view_taskinfo_collection_shopnameinfo, null, false), bindingComponent);
    }
    public static ViewTaskinfoCollectionShopnameinfoBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Accepts only a view whose tag is exactly the expected layout string; any other tag, null
     * included, raises RuntimeException.
     */
    public static ViewTaskinfoCollectionShopnameinfoBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/view_taskinfo_collection_shopnameinfo_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ViewTaskinfoCollectionShopnameinfoBinding(bindingComponent, view);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.taskData
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): viewModel.taskData.tbshopname
        flag 3 (0x8L): null
    flag mapping end*/
}
