/*
 * Binds a TaskTaoBaseViewModel to the collection base-info layout: tvSearchPrice shows the view
 * model's searchPrice, and tvSname shows the sname of the view model's TaskData. Two observables
 * are tracked: registration id 1 is the view model and id 0 is the nested TaskData.
 * executeBindings re-registers the TaskData each time it reads it, so a replaced TaskData still
 * delivers its changes. Notifications only set bits in mDirtyFlags, and executeBindings applies
 * just the values whose bits are set, following the flag mapping at the end of the class.
 */
package com.velvivan.hzm.databinding;

import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.velvivan.hzm.BR;
import com.velvivan.hzm.R;
import com.velvivan.hzm.data.TaskData;
import com.velvivan.hzm.viewmodel.TaskTaoBaseViewModel;

public class ViewTaskinfoCollectionBaseinfoBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // These views are located by id only. executeBindings writes to none of them, so their
        // tags are left alone.
        sViewsWithIds.put(R.id.rl_top, 3);
        sViewsWithIds.put(R.id.tv_mbspti, 4);
        sViewsWithIds.put(R.id.iv_tasktype, 5);
        sViewsWithIds.put(R.id.btn_connect, 6);
        sViewsWithIds.put(R.id.tv_connecttext, 7);
        sViewsWithIds.put(R.id.iv_product, 8);
        sViewsWithIds.put(R.id.tv_sszsjgti, 9);
    }
    // views
    public final android.widget.TextView btnConnect;
    public final android.widget.ImageView ivProduct;
    public final android.widget.ImageView ivTasktype;
    /**
     * The root LinearLayout is kept privately; nothing binds to it apart from the tag reset.
     */
    private final android.widget.LinearLayout mboundView0;
    public final android.widget.RelativeLayout rlTop;
    public final android.widget.TextView tvConnecttext;
    public final android.widget.TextView tvMbspti;
    public final android.widget.TextView tvSearchPrice;
    public final android.widget.TextView tvSname;
    public final android.widget.TextView tvSszsjgti;
    // variables
    private TaskTaoBaseViewModel mViewModel;
    // dirty flag
    private long mDirtyFlags = -1L;
    public ViewTaskinfoCollectionBaseinfoBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // 2 registration ids are reserved: 0 for the TaskData and 1 for the view model.
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.btnConnect = (android.widget.TextView) bindings[6];
        this.ivProduct = (android.widget.ImageView) bindings[8];
        this.ivTasktype = (android.widget.ImageView) bindings[5];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rlTop = (android.widget.RelativeLayout) bindings[3];
        this.tvConnecttext = (android.widget.TextView) bindings[7];
        this.tvMbspti = (android.widget.TextView) bindings[4];
        this.tvSearchPrice = (android.widget.TextView) bindings[2];
        this.tvSearchPrice.setTag(null);
        this.tvSname = (android.widget.TextView) bindings[1];
        this.tvSname.setTag(null);
        this.tvSszsjgti = (android.widget.TextView) bindings[9];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Bit 4 is part of both masks (0x17 and 0x1a), so this one bit refreshes both
                // texts.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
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

    public void setViewModel(TaskTaoBaseViewModel ViewModel) {
        // The view model uses registration id 1. Bit 1 is in both masks, so a new view model
        // rereads TaskData, sname and searchPrice.
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    public TaskTaoBaseViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Id 0 carries TaskData notifications and id 1 carries view-model notifications, matching
        // the two updateRegistration calls.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTaskData((TaskData) object, fieldId);
            case 1 :
                return onChangeViewModel((TaskTaoBaseViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * On the TaskData, _all sets bit 0, the same bit as a replaced TaskData, and sname sets bit 2.
     * Both fall only in mask 0x17, so searchPrice is not reread.
     */
    private boolean onChangeViewModelTaskData(TaskData ViewModelTaskData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.sname) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(TaskTaoBaseViewModel ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.taskData) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.searchPrice) {
            synchronized (this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String taskDataSname = null;
        com.velvivan.hzm.data.TaskData viewModelTaskData = null;
        com.velvivan.hzm.viewmodel.TaskTaoBaseViewModel viewModel = mViewModel;
        java.lang.String viewModelSearchPrice = null;

        // 0x1f covers all five flags, so the reads are skipped only when nothing is dirty.
        if ((dirtyFlags & 0x1fL) != 0) {
            // 0x17 = 0x10 | 0x4 | 0x2 | 0x1: invalidateAll, sname, the view model and taskData.
            // For example, a searchPrice notification (0x8) skips this block.
            if ((dirtyFlags & 0x17L) != 0) {
                if (viewModel != null) {
                    // read viewModel.taskData
                    viewModelTaskData = viewModel.getTaskData();
                }
                // The call runs even when viewModelTaskData is null, so the listener on the
                // previous TaskData is dropped. Without it, sname changes on a new TaskData would
                // never reach onChangeViewModelTaskData.
                updateRegistration(0, viewModelTaskData);

                if (viewModelTaskData != null) {
                    // read viewModel.taskData.sname
                    taskDataSname = viewModelTaskData.getSname();
                }
            }
            // 0x1a = 0x10 | 0x8 | 0x2, so taskData and sname changes leave searchPrice untouched.
            if ((dirtyFlags & 0x1aL) != 0 && viewModel != null) {
                // read viewModel.searchPrice
                viewModelSearchPrice = viewModel.getSearchPrice();
            }
        }
        // These updates use the same masks as the reads, so a null view model or null TaskData
        // sets null text.
        if ((dirtyFlags & 0x1aL) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvSearchPrice, viewModelSearchPrice);
        }
        if ((dirtyFlags & 0x17L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvSname, taskDataSname);
        }
    }
    public static ViewTaskinfoCollectionBaseinfoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ViewTaskinfoCollectionBaseinfoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ViewTaskinfoCollectionBaseinfoBinding>inflate(inflater, com.velvivan.hzm.R.layout.view_taskinfo_collection_baseinfo, root, attachToRoot, bindingComponent);
    }
    public static ViewTaskinfoCollectionBaseinfoBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent and without attaching, then checks the root tag in bind.
     */
    public static ViewTaskinfoCollectionBaseinfoBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.velvivan.hzm.R.layout.view_taskinfo_collection_baseinfo, null, false), bindingComponent);
    }
    public static ViewTaskinfoCollectionBaseinfoBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * The root tag must match this layout's tag. Any other view throws RuntimeException instead of
     * being cast into the wrong fields.
     */
    public static ViewTaskinfoCollectionBaseinfoBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/view_taskinfo_collection_baseinfo_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ViewTaskinfoCollectionBaseinfoBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.taskData
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): viewModel.taskData.sname
        flag 3 (0x8L): viewModel.searchPrice
        flag 4 (0x10L): null
    flag mapping end*/
}
