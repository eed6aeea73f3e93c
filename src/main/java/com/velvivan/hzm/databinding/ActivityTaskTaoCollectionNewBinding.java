/*
 * Connects the views of the activity_task_tao_collection_new layout to a TaskTaoFlowViewModel
 * through Android data binding. The static tables tell mapBindings where each view and each
 * included layout sits in one 27-slot array, and the constructor takes its fields from that array.
 * Change callbacks from the view model and from the included bindings set bits in mDirtyFlags.
 * executeBindings reads and clears those bits, reads only the view-model values whose bits are
 * set, writes them to three text views and one visibility, and passes the view model to seven
 * included bindings before running their pending bindings. Until setViewModel or setVariable
 * supplies a model, the bound values stay at their defaults.
 */
package com.velvivan.hzm.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.velvivan.hzm.BR;
import com.velvivan.hzm.R;
import com.velvivan.hzm.common.MyTaskTaoPopLayout;
import com.velvivan.hzm.viewmodel.TaskTaoFlowViewModel;

public class ActivityTaskTaoCollectionNewBinding extends android.databinding.ViewDataBinding {

    /**
     * Records which included layouts sit inside which container slot, so mapBindings can create a
     * child binding for each one and put it at the listed array index.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to array slots 15 to 26. These views carry no binding expressions and are
     * found by id, not by layout tag.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The size of 27 must match the count passed to mapBindings in the constructor. Slots 0 to
        // 6 are tagged views, 7 to 14 are included bindings and 15 to 26 are views found by id.
        sIncludes =
                new android.databinding.ViewDataBinding.IncludedLayouts(27);
        // The six includes inside the LinearLayout at slot 1 take slots 8 to 13, in the order
        // their layouts are listed.
        sIncludes.setIncludes(1,
                new String[] {"view_taskinfo_collection_shopnameinfo",
                        "view_taskinfo_collection_baseinfo", "view_taskinfo_collection_findinfo",
                        "view_task_detail_owntask_require_mvvm", "view_taskinfo_sellerrequireinfo",
                        "view_taskinfo_collection_carenoteinfo"},
                new int[] {8, 9, 10, 11, 12, 13},
                new int[] {R.layout.view_taskinfo_collection_shopnameinfo,
                        R.layout.view_taskinfo_collection_baseinfo,
                        R.layout.view_taskinfo_collection_findinfo,
                        R.layout.view_task_detail_owntask_require_mvvm,
                        R.layout.view_taskinfo_sellerrequireinfo,
                        R.layout.view_taskinfo_collection_carenoteinfo});
        // The goods-check include inside the LinearLayout at slot 2 takes slot 14.
        sIncludes.setIncludes(2,
                new String[] {"view_goodcheck"},
                new int[] {14},
                new int[] {R.layout.view_goodcheck});
        // The header include sits directly under the root RelativeLayout at slot 0.
        sIncludes.setIncludes(0,
                new String[] {"layout_header"},
                new int[] {7},
                new int[] {R.layout.layout_header});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.scrollview, 15);
        sViewsWithIds.put(R.id.iv_icon_rwbz, 16);
        sViewsWithIds.put(R.id.tv_title_rwbz, 17);
        sViewsWithIds.put(R.id.tv_example1, 18);
        sViewsWithIds.put(R.id.gridLayout_step1, 19);
        sViewsWithIds.put(R.id.btn_step1uploadall, 20);
        sViewsWithIds.put(R.id.tv_example2, 21);
        sViewsWithIds.put(R.id.gridLayout_step2, 22);
        sViewsWithIds.put(R.id.btn_step2uploadall, 23);
        sViewsWithIds.put(R.id.btn_confirm, 24);
        sViewsWithIds.put(R.id.btn_commit_help, 25);
        sViewsWithIds.put(R.id.poplayout, 26);
    }
    // views
    public final android.widget.TextView btnCommitHelp;
    public final android.widget.Button btnConfirm;
    public final android.widget.Button btnStep1uploadall;
    public final android.widget.Button btnStep2uploadall;
    public final android.widget.GridLayout gridLayoutStep1;
    public final android.widget.GridLayout gridLayoutStep2;
    public final android.widget.ImageView ivIconRwbz;
    public final LayoutHeaderBinding layout;
    public final ViewTaskinfoCollectionBaseinfoBinding layoutBaseinfo;
    public final ViewTaskinfoCollectionFindinfoBinding layoutFindinfo;
    public final ViewTaskinfoSellerrequireinfoBinding layoutSellerrequireinfo;
    public final android.widget.LinearLayout linAttachtask;
    public final ViewGoodcheckBinding linCheckview;
    private final android.widget.RelativeLayout mboundView0;
    private final android.widget.LinearLayout mboundView1;
    /**
     * The include at slot 8 (shop-name info). Like mboundView12 and mboundView13, it is private
     * and is reached only through the binding flow.
     */
    private final ViewTaskinfoCollectionShopnameinfoBinding mboundView11;
    private final ViewTaskDetailOwntaskRequireMvvmBinding mboundView12;
    private final ViewTaskinfoCollectionCarenoteinfoBinding mboundView13;
    private final android.widget.LinearLayout mboundView2;
    /**
     * Shows the step-2 title string from the view model.
     */
    private final android.widget.TextView mboundView5;
    public final MyTaskTaoPopLayout poplayout;
    public final android.widget.ScrollView scrollview;
    public final android.widget.TextView tvExample1;
    public final android.widget.TextView tvExample2;
    /**
     * Receives a Spanned from the view model, so styled text is kept. tvStep2Note receives a plain
     * String.
     */
    public final android.widget.TextView tvStep1Note;
    public final android.widget.TextView tvStep2Note;
    public final android.widget.TextView tvTitleRwbz;
    // variables
    private TaskTaoFlowViewModel mViewModel;

    public ActivityTaskTaoCollectionNewBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The count of six observable slots covers local field ids 0 to 5, which onFieldChange
        // routes to five included bindings and the view model.
        super(bindingComponent, root, 6);
        // Fills the slot array using the tables above. Each cast below depends on a slot holding
        // the type listed for it there.
        final Object[] bindings = mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds);
        this.btnCommitHelp = (android.widget.TextView) bindings[25];
        this.btnConfirm = (android.widget.Button) bindings[24];
        this.btnStep1uploadall = (android.widget.Button) bindings[20];
        this.btnStep2uploadall = (android.widget.Button) bindings[23];
        this.gridLayoutStep1 = (android.widget.GridLayout) bindings[19];
        this.gridLayoutStep2 = (android.widget.GridLayout) bindings[22];
        this.ivIconRwbz = (android.widget.ImageView) bindings[16];
        this.layout = (LayoutHeaderBinding) bindings[7];
        // setContainedBinding links each child binding to this one, so the children are rebound as
        // part of this binding's passes.
        setContainedBinding(this.layout);
        this.layoutBaseinfo = (ViewTaskinfoCollectionBaseinfoBinding) bindings[9];
        setContainedBinding(this.layoutBaseinfo);
        this.layoutFindinfo = (ViewTaskinfoCollectionFindinfoBinding) bindings[10];
        setContainedBinding(this.layoutFindinfo);
        this.layoutSellerrequireinfo = (ViewTaskinfoSellerrequireinfoBinding) bindings[12];
        setContainedBinding(this.layoutSellerrequireinfo);
        this.linAttachtask = (android.widget.LinearLayout) bindings[4];
        // The layout tag used to find a bound view is cleared once the view has been found. Views
        // found only by id keep their tags.
        this.linAttachtask.setTag(null);
        this.linCheckview = (ViewGoodcheckBinding) bindings[14];
        setContainedBinding(this.linCheckview);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (ViewTaskinfoCollectionShopnameinfoBinding) bindings[8];
        setContainedBinding(this.mboundView11);
        this.mboundView12 = (ViewTaskDetailOwntaskRequireMvvmBinding) bindings[11];
        setContainedBinding(this.mboundView12);
        this.mboundView13 = (ViewTaskinfoCollectionCarenoteinfoBinding) bindings[13];
        setContainedBinding(this.mboundView13);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.poplayout = (MyTaskTaoPopLayout) bindings[26];
        this.scrollview = (android.widget.ScrollView) bindings[15];
        this.tvExample1 = (android.widget.TextView) bindings[18];
        this.tvExample2 = (android.widget.TextView) bindings[21];
        this.tvStep1Note = (android.widget.TextView) bindings[3];
        this.tvStep1Note.setTag(null);
        this.tvStep2Note = (android.widget.TextView) bindings[6];
        this.tvStep2Note.setTag(null);
        this.tvTitleRwbz = (android.widget.TextView) bindings[17];
        setRootTag(root);
        // Sets the first full pass in motion, so the initial state of every bound view is written.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces every earlier bit, including the all-ones starting value, with the
                // single full-rebind bit 0x400. Every mask tested in executeBindings contains that
                // bit, so a full pass rewrites all four values.
                mDirtyFlags = 0x400L;
        }
        // Children are invalidated as well, so a full refresh reaches the included layouts and not
        // only this layout's own views.
        layout.invalidateAll();
        mboundView11.invalidateAll();
        layoutBaseinfo.invalidateAll();
        layoutFindinfo.invalidateAll();
        mboundView12.invalidateAll();
        layoutSellerrequireinfo.invalidateAll();
        mboundView13.invalidateAll();
        linCheckview.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Checks this binding's own bits under the same lock that executeBindings uses, then asks
        // each included binding in turn and returns at the first one that has work pending.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (layout.hasPendingBindings()) {
            return true;
        }
        if (mboundView11.hasPendingBindings()) {
            return true;
        }
        if (layoutBaseinfo.hasPendingBindings()) {
            return true;
        }
        if (layoutFindinfo.hasPendingBindings()) {
            return true;
        }
        if (mboundView12.hasPendingBindings()) {
            return true;
        }
        if (layoutSellerrequireinfo.hasPendingBindings()) {
            return true;
        }
        if (mboundView13.hasPendingBindings()) {
            return true;
        }
        if (linCheckview.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Only BR.viewModel is accepted. Any other id returns false so the caller can tell the
        // variable does not belong to this layout. A value of the wrong type fails the cast.
        boolean variableSet = true;
        switch (variableId) {
            case BR.viewModel:
                setViewModel((TaskTaoFlowViewModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setViewModel(TaskTaoFlowViewModel ViewModel) {
        // Registration comes first, under local id 5, so change callbacks come from the new model
        // and not the old one before any rebind reads it.
        updateRegistration(5, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x20 appears in every view-model mask. A new model therefore re-reads all four
            // values and is passed down to the seven includes.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    public TaskTaoFlowViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Sends each callback by the local id it was registered under: 0 to 4 for included
        // bindings and 5 for the view model. Returning true means a bit was set and a rebind is
        // needed.
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutBaseinfo((ViewTaskinfoCollectionBaseinfoBinding) object, fieldId);
            case 1 :
                return onChangeLayout((LayoutHeaderBinding) object, fieldId);
            case 2 :
                return onChangeLinCheckview((ViewGoodcheckBinding) object, fieldId);
            case 3 :
                return onChangeLayoutSellerrequireinfo((ViewTaskinfoSellerrequireinfoBinding) object, fieldId);
            case 4 :
                return onChangeLayoutFindinfo((ViewTaskinfoCollectionFindinfoBinding) object, fieldId);
            case 5 :
                return onChangeViewModel((TaskTaoFlowViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutBaseinfo(ViewTaskinfoCollectionBaseinfoBinding LayoutBaseinfo, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        // Bits 0x1 to 0x10 record changes in included bindings. No mask in
                        // executeBindings tests them, so their only effect here is to make
                        // mDirtyFlags nonzero.
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeLayout(LayoutHeaderBinding Layout, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeLinCheckview(ViewGoodcheckBinding LinCheckview, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeLayoutSellerrequireinfo(ViewTaskinfoSellerrequireinfoBinding LayoutSellerrequireinfo, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeLayoutFindinfo(ViewTaskinfoCollectionFindinfoBinding LayoutFindinfo, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * A BR._all change marks the whole model (0x20). A change to a single property sets only its
     * own bit, so only that view is rewritten.
     */
    private boolean onChangeViewModel(TaskTaoFlowViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x20L;
                }
                return true;
            }
            case BR.step1NoteString: {
                synchronized(this) {
                        mDirtyFlags |= 0x40L;
                }
                return true;
            }
            case BR.attachTaskVisibility: {
                synchronized(this) {
                        mDirtyFlags |= 0x80L;
                }
                return true;
            }
            case BR.step2TitleString: {
                synchronized(this) {
                        mDirtyFlags |= 0x100L;
                }
                return true;
            }
            case BR.step2NoteString: {
                synchronized(this) {
                        mDirtyFlags |= 0x200L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears the bits under the lock. A change that arrives while binding is in
        // progress sets fresh bits for a later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The defaults stay in place when the model is null. A visibility of 0 equals
        // View.VISIBLE, so a missing model leaves linAttachtask shown.
        int viewModelAttachTaskVisibility = 0;
        java.lang.String viewModelStep2TitleString = null;
        android.text.Spanned viewModelStep1NoteString = null;
        java.lang.String viewModelStep2NoteString = null;
        TaskTaoFlowViewModel viewModel = mViewModel;

        // 0x7e0 combines every view-model bit with the full-rebind bit. If none of them is set, no
        // getter is called.
        if ((dirtyFlags & 0x7e0L) != 0) {

                // Each mask is the property's own bit plus 0x20 (model changed) and 0x400 (full
                // rebind). For example, if only attachTaskVisibility changed, the flags are 0x80:
                // only this test passes, only this getter runs, and only the visibility is set
                // below.
                if ((dirtyFlags & 0x4a0L) != 0 && viewModel != null) {
                    // read viewModel.attachTaskVisibility
                    viewModelAttachTaskVisibility = viewModel.getAttachTaskVisibility();
                }
                if ((dirtyFlags & 0x520L) != 0 && viewModel != null) {
                    // read viewModel.getStep2TitleString
                    viewModelStep2TitleString = viewModel.getStep2TitleString();
                }
                if ((dirtyFlags & 0x460L) != 0 && viewModel != null) {
                    // read viewModel.getStep1NoteString
                    viewModelStep1NoteString = viewModel.getStep1NoteString();
                }
                if ((dirtyFlags & 0x620L) != 0 && viewModel != null) {
                    // read viewModel.getStep2NoteString
                    viewModelStep2NoteString = viewModel.getStep2NoteString();
                }
        }
        // The model is passed to the children only when the model itself changed or a full rebind
        // is running. A change to one property does not pass the model down again.
        if ((dirtyFlags & 0x420L) != 0) {

            this.layoutBaseinfo.setViewModel(viewModel);
            this.layoutFindinfo.setViewModel(viewModel);
            this.layoutSellerrequireinfo.setViewModel(viewModel);
            this.linCheckview.setViewModel(viewModel);
            this.mboundView11.setViewModel(viewModel);
            this.mboundView12.setViewModel(viewModel);
            this.mboundView13.setViewModel(viewModel);
        }
        // Each write below uses the same mask as its read above, so a view is written only in a
        // pass where its value was read.
        if ((dirtyFlags & 0x4a0L) != 0) {

            this.linAttachtask.setVisibility(viewModelAttachTaskVisibility);
        }
        if ((dirtyFlags & 0x520L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, viewModelStep2TitleString);
        }
        if ((dirtyFlags & 0x460L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvStep1Note, viewModelStep1NoteString);
        }
        if ((dirtyFlags & 0x620L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvStep2Note, viewModelStep2NoteString);
        }
        // Runs the pending bindings of the included layouts after this layout's own views,
        // including the header, which never receives the view model.
        executeBindingsOn(layout);
        executeBindingsOn(mboundView11);
        executeBindingsOn(layoutBaseinfo);
        executeBindingsOn(layoutFindinfo);
        executeBindingsOn(mboundView12);
        executeBindingsOn(layoutSellerrequireinfo);
        executeBindingsOn(mboundView13);
        executeBindingsOn(linCheckview);
    }

    public static ActivityTaskTaoCollectionNewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Inflates through DataBindingUtil with the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityTaskTaoCollectionNewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil picks the binding class by layout resource and may attach the result to
        // root.
        return (ActivityTaskTaoCollectionNewBinding) DataBindingUtil.inflate(inflater, R.layout.activity_task_tao_collection_new, root, attachToRoot, bindingComponent);
    }

    public static ActivityTaskTaoCollectionNewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityTaskTaoCollectionNewBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then binds the result. The caller must
        // add the root view to a hierarchy itself.
        return bind(inflater.inflate(R.layout.activity_task_tao_collection_new, null, false), bindingComponent);
    }

    public static ActivityTaskTaoCollectionNewBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityTaskTaoCollectionNewBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root view must carry this layout's tag. A view from any other layout, or an untagged
        // view, throws before any field is read.
        if (!"layout/activity_task_tao_collection_new_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityTaskTaoCollectionNewBinding(bindingComponent, view);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
