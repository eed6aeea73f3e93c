/*
 * Binds a layout whose root is a RelativeLayout so that tvTaskdnote shows the note string of a
 * TaskTaoBaseViewModel. setViewModel, or setVariable with the viewModel id, stores the model and
 * observes it in slot 0. Model change events come back through onFieldChange and
 * onChangeViewModel, which set bits in mDirtyFlags and so cause a rebind. executeBindings then
 * reads and clears the flags under the object lock and writes the text. The static inflate methods
 * build an instance from the view_taskinfo_pay_carenoteinfo layout.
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
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velvivan.hzm.BR;
import com.velvivan.hzm.R;
import com.velvivan.hzm.viewmodel.TaskTaoBaseViewModel;

public class ViewTaskinfoPayCarenoteinfoBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the ids of ivIconZysx and tvTitleZysx to slots 2 and 3, so they are found by id and get
     * no bound value; slots 0 and 1 are the root and tvTaskdnote.
     */
    private static final SparseIntArray sViewsWithIds;
    public final ImageView ivIconZysx;
    /**
     * The bits are: 1 when the model is replaced or changes as a whole, 2 when its noteString
     * changes, and 4 for a full refresh. executeBindings tests all three with mask 7.
     */
    private long mDirtyFlags;
    private TaskTaoBaseViewModel mViewModel;
    private final RelativeLayout mboundView0;
    public final TextView tvTaskdnote;
    public final TextView tvTitleZysx;

    /**
     * 初始化子view
     */
    public ViewTaskinfoPayCarenoteinfoBinding(DataBindingComponent bindingComponent,
            View[] root) {
        // The last argument, 1, reserves one observer slot (slot 0), which setViewModel uses for
        // the model.
        super(bindingComponent, root[0], 1);
        this.mDirtyFlags = -1L;
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.ivIconZysx =  (ImageView) bindings[2];
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvTaskdnote =  (TextView) bindings[1];
        this.tvTaskdnote.setTag(null);
        this.tvTitleZysx =  (TextView) bindings[3];
        setRootTag(root);
        // Invalidating here schedules a first pass, so tvTaskdnote is set even if no model is ever
        // given; its text is then null.
        invalidateAll();
    }

    /**
     * 刷新
     */
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs; bit 4 alone falls inside mask 7, so the next pass
            // redoes the text.
            this.mDirtyFlags = 4L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    /**
     * 外部设置变量
     */
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case BR.viewModel:
                setViewModel((TaskTaoBaseViewModel) variable);
                return true;
            default:
                return false;
        }
    }

    public void setViewModel(TaskTaoBaseViewModel viewModel) {
        // Observing the model in slot 0 lets its property changes reach onFieldChange with
        // localFieldId 0.
        updateRegistration(0, viewModel);
        this.mViewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        this.notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    public TaskTaoBaseViewModel getViewModel() {
        return this.mViewModel;
    }


    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((TaskTaoBaseViewModel) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeViewModel(TaskTaoBaseViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            // A change to every property, or to noteString, returns true so the base class
            // schedules a rebind. Other field ids return false and are ignored.
            case BR._all:
                synchronized (this) {
                    this.mDirtyFlags |= 1L;
                }
                return true;
            case BR.noteString:
                synchronized (this) {
                    this.mDirtyFlags |= 2L;
                }
                return true;
            default:
                return false;
        }
    }

    protected void executeBindings() {
        long dirtyFlags;
        String viewModelNoteString = null;
        // The flags are copied and zeroed under the lock, so a bit set by a callback during this
        // pass is kept for the next pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        TaskTaoBaseViewModel viewModel = this.mViewModel;
        // For example, after a noteString change the flags are 2, and 2 & 7 is 2, so the note is
        // read. With no model, the text is still written, as null.
        if (!((dirtyFlags & 7L) == 0 || viewModel == null)) {
            viewModelNoteString = viewModel.getNoteString();
        }
        if ((dirtyFlags & 7L) != 0) {
            TextViewBindingAdapter.setText(this.tvTaskdnote, viewModelNoteString);
        }
    }

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_icon_zysx, 2);
        sViewsWithIds.put(R.id.tv_title_zysx, 3);
    }

    public static ViewTaskinfoPayCarenoteinfoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent registered with DataBindingUtil.
        DataBindingComponent component = DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot,component);
    }

    public static ViewTaskinfoPayCarenoteinfoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ViewTaskinfoPayCarenoteinfoBinding) DataBindingUtil.<ViewTaskinfoPayCarenoteinfoBinding>inflate(inflater, R.layout.view_taskinfo_pay_carenoteinfo, root, attachToRoot, bindingComponent);
    }

}
