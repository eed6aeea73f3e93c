/*
 * Binds a layout spread over several root views to a TaskTaoBaseViewModel and fills five text
 * views from five string getters of the view model. Only the view model is observed, in slot 0.
 * Each watched property has its own dirty bit, so onChangeViewModel records exactly which property
 * changed. executeBindings then calls only the getters and setText calls whose masks include that
 * bit. Bits 0x1 (view model replaced) and 0x40 (invalidateAll) appear in every mask, so either one
 * refreshes all five views.
 */
package com.velvivan.hzm.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.velvivan.hzm.BR;
import com.velvivan.hzm.R;

public class ViewTaskinfoPaybackFindinfoBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to indices 7 to 26 of the bindings array, so mapBindings also returns views
     * that have an id but no bound expression; indices 0 to 6 are the tagged views.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_icon_wfq, 7);
        sViewsWithIds.put(R.id.tv_title_appeal, 8);
        sViewsWithIds.put(R.id.rl_tasktype, 9);
        sViewsWithIds.put(R.id.tv_tasktypeti, 10);
        sViewsWithIds.put(R.id.rl_comment, 11);
        sViewsWithIds.put(R.id.tv_pjyqti, 12);
        sViewsWithIds.put(R.id.line7, 13);
        sViewsWithIds.put(R.id.rl_spec, 14);
        sViewsWithIds.put(R.id.tv_jshjgti, 15);
        sViewsWithIds.put(R.id.line5, 16);
        sViewsWithIds.put(R.id.rl_searchmode, 17);
        sViewsWithIds.put(R.id.tv_ssfs, 18);
        sViewsWithIds.put(R.id.tv_searchmode, 19);
        sViewsWithIds.put(R.id.lineg, 20);
        sViewsWithIds.put(R.id.rl_spec1, 21);
        sViewsWithIds.put(R.id.tv_ggsm, 22);
        sViewsWithIds.put(R.id.line8, 23);
        sViewsWithIds.put(R.id.rl_tnote, 24);
        sViewsWithIds.put(R.id.tv_ddlyti, 25);
        sViewsWithIds.put(R.id.line6, 26);
    }
    // views
    public final android.widget.ImageView ivIconWfq;
    /**
     * Views from the id table are exposed for direct access, but executeBindings never writes to
     * them.
     */
    public final android.widget.TextView line5;
    public final android.widget.TextView line6;
    public final android.widget.TextView line7;
    public final android.widget.TextView line8;
    public final android.widget.TextView lineg;
    private final android.widget.RelativeLayout mboundView0;
    private final android.widget.LinearLayout mboundView1;
    public final android.widget.RelativeLayout rlComment;
    public final android.widget.RelativeLayout rlSearchmode;
    public final android.widget.RelativeLayout rlSpec;
    public final android.widget.RelativeLayout rlSpec1;
    public final android.widget.RelativeLayout rlTasktype;
    public final android.widget.RelativeLayout rlTnote;
    public final android.widget.TextView tvComment;
    public final android.widget.TextView tvDdlyti;
    public final android.widget.TextView tvGgsm;
    public final android.widget.TextView tvJshjgti;
    public final android.widget.TextView tvPjyqti;
    public final android.widget.TextView tvSearchmode;
    public final android.widget.TextView tvSpec;
    public final android.widget.TextView tvSpec1;
    public final android.widget.TextView tvSsfs;
    public final android.widget.TextView tvTasktypestring;
    public final android.widget.TextView tvTasktypeti;
    public final android.widget.TextView tvTitleAppeal;
    public final android.widget.TextView tvTnote;
    // variables
    private com.velvivan.hzm.viewmodel.TaskTaoBaseViewModel mViewModel;

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Takes an array of roots rather than one view. roots[0] becomes the binding's root, and the 1
     * is the single observable slot that setViewModel uses.
     */
    public ViewTaskinfoPaybackFindinfoBinding(android.databinding.DataBindingComponent bindingComponent, View[] roots) {
        super(bindingComponent, roots[0], 1);
        // 27 is the size of the bindings array: indices 0 to 26, covering the 7 tagged views and
        // the 20 views from the id table.
        final Object[] bindings = mapBindings(bindingComponent, roots, 27, sIncludes, sViewsWithIds);

        this.ivIconWfq = (android.widget.ImageView) bindings[7];
        this.line5 = (android.widget.TextView) bindings[16];
        this.line6 = (android.widget.TextView) bindings[26];
        this.line7 = (android.widget.TextView) bindings[13];
        this.line8 = (android.widget.TextView) bindings[23];
        this.lineg = (android.widget.TextView) bindings[20];
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Only the tagged views at indices 0 to 6 have their tags cleared; views found through the
        // id table are left untouched.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.rlComment = (android.widget.RelativeLayout) bindings[11];
        this.rlSearchmode = (android.widget.RelativeLayout) bindings[17];
        this.rlSpec = (android.widget.RelativeLayout) bindings[14];
        this.rlSpec1 = (android.widget.RelativeLayout) bindings[21];
        this.rlTasktype = (android.widget.RelativeLayout) bindings[9];
        this.rlTnote = (android.widget.RelativeLayout) bindings[24];
        this.tvComment = (android.widget.TextView) bindings[3];
        this.tvComment.setTag(null);
        this.tvDdlyti = (android.widget.TextView) bindings[25];
        this.tvGgsm = (android.widget.TextView) bindings[22];
        this.tvJshjgti = (android.widget.TextView) bindings[15];
        this.tvPjyqti = (android.widget.TextView) bindings[12];
        this.tvSearchmode = (android.widget.TextView) bindings[19];
        this.tvSpec = (android.widget.TextView) bindings[4];
        this.tvSpec.setTag(null);
        this.tvSpec1 = (android.widget.TextView) bindings[5];
        this.tvSpec1.setTag(null);
        this.tvSsfs = (android.widget.TextView) bindings[18];
        this.tvTasktypestring = (android.widget.TextView) bindings[2];
        this.tvTasktypestring.setTag(null);
        this.tvTasktypeti = (android.widget.TextView) bindings[10];
        this.tvTitleAppeal = (android.widget.TextView) bindings[8];
        this.tvTnote = (android.widget.TextView) bindings[6];
        this.tvTnote.setTag(null);
        // The whole array is passed so that every root, not just roots[0], is tied back to this
        // binding.
        setRootTag(roots);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only 0x40, which every mask in executeBindings includes, so the first pass
                // fills all five text views.
                mDirtyFlags = 0x40L;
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
            // Id 200 is the only accepted variable; any other id returns false and leaves the
            // binding unchanged.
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
        // Moves slot 0's listener from the previous view model to this one before the field is
        // replaced.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x1 is in every mask, so a new view model makes the next pass re-read all five
            // getters.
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
        // Only slot 0 is in use here, so any other local field id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.velvivan.hzm.viewmodel.TaskTaoBaseViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.velvivan.hzm.viewmodel.TaskTaoBaseViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            // BR._all sets 0x1 and so refreshes every view. Each named property below sets only
            // its own bit, and an unlisted field id returns false without a rebind.
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
            case BR.buyNumSpec1String: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
            // Example: a message1String change sets 0x20. Of the masks 0x45, 0x51, 0x61, 0x49 and
            // 0x43, only 0x61 contains that bit, so the next pass calls only getMessage1String and
            // updates only tvTnote.
            case BR.message1String: {
                synchronized(this) {
                        mDirtyFlags |= 0x20L;
                }
                return true;
            }
            case BR.taskTypeStringDetailString: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
            case BR.tuwenSpec1String: {
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
            case BR.typeString: {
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
            // Copying and zeroing under the lock means a property change that lands during the
            // reads below is kept for a later pass rather than wiped.
            mDirtyFlags = 0;
        }
        java.lang.String viewModelTypeString = null;
        java.lang.String viewModelTuwenSpec1String = null;
        java.lang.String viewModelMessage1String = null;
        java.lang.String viewModelBuyNumSpec1String = null;
        java.lang.String viewModelTaskTypeStringDetailString = null;
        com.velvivan.hzm.viewmodel.TaskTaoBaseViewModel viewModel = mViewModel;

        // 0x7f is the union of all seven bits, so this block is skipped only when nothing is
        // dirty. Each inner mask joins one property bit with 0x1 and 0x40.
        if ((dirtyFlags & 0x7fL) != 0) {


            // 0x45 = 0x40 | 0x4 | 0x1, the typeString bit; the value read here goes to tvComment.
            if ((dirtyFlags & 0x45L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.typeString
                        viewModelTypeString = viewModel.getTypeString();
                    }
            }
            // 0x51 = 0x40 | 0x10 | 0x1, the tuwenSpec1String bit; the value goes to tvSpec1.
            if ((dirtyFlags & 0x51L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.tuwenSpec1String
                        viewModelTuwenSpec1String = viewModel.getTuwenSpec1String();
                    }
            }
            // 0x61 = 0x40 | 0x20 | 0x1, the message1String bit; the value goes to tvTnote.
            if ((dirtyFlags & 0x61L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.message1String
                        viewModelMessage1String = viewModel.getMessage1String();
                    }
            }
            // 0x49 = 0x40 | 0x8 | 0x1, the buyNumSpec1String bit; the value goes to tvSpec.
            if ((dirtyFlags & 0x49L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.buyNumSpec1String
                        viewModelBuyNumSpec1String = viewModel.getBuyNumSpec1String();
                    }
            }
            // 0x43 = 0x40 | 0x2 | 0x1, the taskTypeStringDetailString bit; the value goes to
            // tvTasktypestring.
            if ((dirtyFlags & 0x43L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.taskTypeStringDetailString
                        viewModelTaskTypeStringDetailString = viewModel.getTaskTypeStringDetailString();
                    }
            }
        }
        // Each setText repeats its getter's mask, so a view is written only in a pass where its
        // value was read. With a null view model the local stays null, and that null is written to
        // the view.
        if ((dirtyFlags & 0x45L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvComment, viewModelTypeString);
        }
        if ((dirtyFlags & 0x49L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvSpec, viewModelBuyNumSpec1String);
        }
        if ((dirtyFlags & 0x51L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvSpec1, viewModelTuwenSpec1String);
        }
        if ((dirtyFlags & 0x43L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvTasktypestring, viewModelTaskTypeStringDetailString);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvTnote, viewModelMessage1String);
        }
    }

    /**
     * Passes DataBindingUtil's default component when the caller supplies none.
     */
    public static ViewTaskinfoPaybackFindinfoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ViewTaskinfoPaybackFindinfoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil.inflate is declared to return the base binding type, so the result is
        // cast to this class for the given layout.
        return (ViewTaskinfoPaybackFindinfoBinding) DataBindingUtil.inflate(inflater, R.layout.view_taskinfo_payback_findinfo, root, attachToRoot, bindingComponent);
    }
    // dirty flag values
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.taskTypeStringDetailString
        flag 2 (0x4L): viewModel.typeString
        flag 3 (0x8L): viewModel.buyNumSpec1String
        flag 4 (0x10L): viewModel.tuwenSpec1String
        flag 5 (0x20L): viewModel.message1String
        flag 6 (0x40L): null
    flag mapping end*/
}
