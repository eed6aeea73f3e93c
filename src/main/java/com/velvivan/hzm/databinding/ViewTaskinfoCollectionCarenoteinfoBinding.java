/*
 * Shows the note text of a TaskTaoBaseViewModel in the tvTaskdnote text view and keeps it current.
 * Change callbacks set bits in mDirtyFlags. A later pass of executeBindings takes and clears those
 * bits under the object lock, then writes getNoteString() into the view. Every flag lies inside
 * the 0x7 mask, so a new view model, a whole-object change and a noteString change all end in the
 * same text update.
 */
package com.velvivan.hzm.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.velvivan.hzm.BR;
import com.velvivan.hzm.R;

public class ViewTaskinfoCollectionCarenoteinfoBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Gives the two views found only by id their slots in the bindings array: the icon at 2 and
     * the title at 3.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.iv_icon_zysx, 2);
        sViewsWithIds.put(R.id.tv_title_zysx, 3);
    }
    // views
    private final android.widget.RelativeLayout rootLayout;
    // variables
    private com.velvivan.hzm.viewmodel.TaskTaoBaseViewModel mViewModel;
    public final android.widget.ImageView ivIconZysx;
    public final android.widget.TextView tvTaskdnote;
    public final android.widget.TextView tvTitleZysx;
    // dirty flag
    private long mDirtyFlags = -1L;

    public ViewTaskinfoCollectionCarenoteinfoBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View[] root) {
        // One observable slot, local field 0, which setViewModel fills with the view model.
        super(bindingComponent, root[0], 1);
        // Builds a four-slot array. The root and the note view come from their binding tags at 0
        // and 1, and the others come from sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.ivIconZysx = (android.widget.ImageView) bindings[2];
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvTaskdnote = (android.widget.TextView) bindings[1];
        this.tvTaskdnote.setTag(null);
        this.tvTitleZysx = (android.widget.TextView) bindings[3];
        setRootTag(root);
        // mDirtyFlags starts at -1, with all bits set. This narrows it to the full-refresh bit 0x4
        // and schedules the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 0x4L;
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch(variableId) {
            // Only variable id 200 is handled. Any other id returns false, which tells the caller
            // this layout has no such variable.
            case 200 :
                setViewModel((com.velvivan.hzm.viewmodel.TaskTaoBaseViewModel) variable);
                break;
            default:
                variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(com.velvivan.hzm.viewmodel.TaskTaoBaseViewModel ViewModel) {
        // Moves the slot-0 listener from the previous view model to this one, so its later
        // property changes reach onFieldChange.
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
        // Only a whole-object change (0x1) or a noteString change (0x2) counts. Any other property
        // id returns false, and no rebind follows.
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
            case BR.noteString: {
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
            // Swapping the flags to zero under the lock means a change that arrives during the
            // view update sets a fresh bit for the next pass and is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelNoteString = null;
        com.velvivan.hzm.viewmodel.TaskTaoBaseViewModel viewModel = mViewModel;

        // Example: a noteString change leaves dirtyFlags at 0x2, and 0x2 & 0x7 is nonzero, so the
        // note is reread. With no view model the text is set to null.
        if ((dirtyFlags & 0x7L) != 0) {
            if (viewModel != null) {
                // read viewModel.noteString
                viewModelNoteString = viewModel.getNoteString();
            }
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvTaskdnote, viewModelNoteString);
        }
    }

    public static ViewTaskinfoCollectionCarenoteinfoBinding inflate(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ViewTaskinfoCollectionCarenoteinfoBinding inflate(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ViewTaskinfoCollectionCarenoteinfoBinding) DataBindingUtil.inflate(inflater,
                R.layout.view_taskinfo_collection_carenoteinfo, root, attachToRoot, bindingComponent);
    }
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.noteString
        flag 2 (0x4L): null
    flag mapping end*/
}
