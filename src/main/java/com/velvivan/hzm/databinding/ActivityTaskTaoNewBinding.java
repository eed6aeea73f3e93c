/*
 * Connects the inflated task screen layout to a TaskTaoBaseViewModel through the Android data
 * binding library. The constructor resolves 35 view slots, eight of them nested bindings for
 * included layouts, and then marks everything stale. Property-change callbacks and setViewModel
 * only OR bits into the shared mDirtyFlags field. executeBindings later snapshots and clears those
 * bits under the object lock, copies just the matching view model values into views, then hands
 * the model to the included bindings and runs their pending work. Instances come from the static
 * inflate and bind factories, which require the layout's generated root tag.
 */
package com.velvivan.hzm.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.velvivan.hzm.BR;
import com.velvivan.hzm.common.MyTaskTaoPopLayout;
import com.velvivan.hzm.viewmodel.TaskTaoBaseViewModel;

public class ActivityTaskTaoNewBinding extends ViewDataBinding {
    /**
     * Records, per parent slot, the included layouts and the slots they fill: slot 0 holds the
     * header at 14, slot 1 holds six panels at 15 to 20, and slot 2 holds the goods check view at
     * 21. Its capacity of 35 matches the slot count passed to mapBindings.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots 22 to 34 for views that have an id but no binding expression, so
     * mapBindings locates them by id rather than by a generated tag.
     */
    private static final SparseIntArray sViewsWithIds;
    public final TextView btnCommitHelp;
    public final Button btnConfirm;
    private final LinearLayout mboundView1;
    private final LinearLayout mboundView2;
    public final Button btnPaste;
    public final Button btnStep1uploadall;
    public final Button btnStep2uploadall;
    public final Button btnStep3uploadall;
    public final EditText etPaymoney;
    public final EditText etPickOrderid;
    public final GridLayout gridLayoutStep1;
    public final GridLayout gridLayoutStep2;
    public final GridLayout gridLayoutStep3;
    public final ImageView ivIconRwbz;
    public final LayoutHeaderBinding layout;
    public final ViewTaskinfoPayBaseinfoBinding layoutBaseinfo;
    public final ViewTaskinfoPayFindinfoBinding layoutFindinfo;
    public final ViewTaskinfoSellerrequireinfoBinding layoutSellerrequireinfo;
    public final ViewGoodcheckBinding linCheckview;
    private final ViewTaskinfoPayShopnameinfoBinding mboundView11;
    private final ViewTaskDetailOwntaskRequireMvvmBinding mboundView13;
    private final ViewTaskinfoPayCarenoteinfoBinding mboundView14;
    private final RelativeLayout mboundView0;
    public final MyTaskTaoPopLayout poplayout;
    public final ScrollView scrollview;
    public final TextView tvAllpaymoney;
    public final TextView tvExample1;
    public final TextView tvExample2;
    public final TextView tvExample3;
    public final TextView tvExample4;
    public final TextView tvPickOrderidNote;
    public final TextView tvStep1Note;
    public final TextView tvStep2Note;
    public final TextView tvStep3Note;
    public final TextView tvTitleRwbz;
    /**
     * Only read inside executeBindings, through a local copy, so a null model there leaves texts
     * null and visibilities at 0 instead of failing.
     */
    private TaskTaoBaseViewModel mViewModel;
    /**
     * Bit set of pending work. Bits 0x1 to 0x10 mark an included binding, 0x20 a new or wholly
     * changed view model, 0x40 to 0x2000 one view model property each, and 0x4000 a full rebind.
     * It starts at -1 (all bits) until the constructor's invalidateAll replaces it with 0x4000.
     * Every access goes through this object's monitor.
     */
    private long mDirtyFlags = -1;
    
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(35);
        sIncludes.setIncludes(2, 
            new String[] {"view_goodcheck"},
            new int[] {21},
            new int[] {com.velvivan.hzm.R.layout.view_goodcheck});
        sIncludes.setIncludes(0, 
            new String[] {"layout_header"},
            new int[] {14},
            new int[] {com.velvivan.hzm.R.layout.layout_header});
        sIncludes.setIncludes(1, 
            new String[] {"view_taskinfo_pay_shopnameinfo", "view_taskinfo_pay_baseinfo", "view_taskinfo_pay_findinfo", "view_task_detail_owntask_require_mvvm", "view_taskinfo_sellerrequireinfo", "view_taskinfo_pay_carenoteinfo"},
            new int[] {15, 16, 17, 18, 19, 20},
            new int[] {com.velvivan.hzm.R.layout.view_taskinfo_pay_shopnameinfo, com.velvivan.hzm.R.layout.view_taskinfo_pay_baseinfo, com.velvivan.hzm.R.layout.view_taskinfo_pay_findinfo, com.velvivan.hzm.R.layout.view_task_detail_owntask_require_mvvm, com.velvivan.hzm.R.layout.view_taskinfo_sellerrequireinfo, com.velvivan.hzm.R.layout.view_taskinfo_pay_carenoteinfo});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.velvivan.hzm.R.id.scrollview, 22);
        sViewsWithIds.put(com.velvivan.hzm.R.id.iv_icon_rwbz, 23);
        sViewsWithIds.put(com.velvivan.hzm.R.id.tv_title_rwbz, 24);
        sViewsWithIds.put(com.velvivan.hzm.R.id.gridLayout_step1, 25);
        sViewsWithIds.put(com.velvivan.hzm.R.id.btn_step1uploadall, 26);
        sViewsWithIds.put(com.velvivan.hzm.R.id.gridLayout_step2, 27);
        sViewsWithIds.put(com.velvivan.hzm.R.id.btn_step2uploadall, 28);
        sViewsWithIds.put(com.velvivan.hzm.R.id.gridLayout_step3, 29);
        sViewsWithIds.put(com.velvivan.hzm.R.id.btn_step3uploadall, 30);
        sViewsWithIds.put(com.velvivan.hzm.R.id.et_paymoney, 31);
        sViewsWithIds.put(com.velvivan.hzm.R.id.btn_confirm, 32);
        sViewsWithIds.put(com.velvivan.hzm.R.id.btn_commit_help, 33);
        sViewsWithIds.put(com.velvivan.hzm.R.id.poplayout, 34);
    }

    public ActivityTaskTaoNewBinding(DataBindingComponent bindingComponent, View root) {
        // Six local field ids, 0 to 5, are observable. They line up with the cases in
        // onFieldChange, and 5 is the one setViewModel registers.
        super(bindingComponent, root, 6);
        // Walks the view tree once, filling 35 slots: tagged views at 0 to 13, included bindings
        // at 14 to 21, and id-only views at 22 to 34.
        Object[] bindings = mapBindings(bindingComponent, root, 35, sIncludes, sViewsWithIds);
        this.btnCommitHelp = (TextView) bindings[33];
        this.btnConfirm = (Button) bindings[32];
        this.mboundView1 = (LinearLayout) bindings[1];
        // Clears the generated tag that mapBindings used to find this slot. Id-only views were
        // found by id and are left untouched.
        this.mboundView1.setTag(null);
        this.mboundView2 = (LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.btnPaste = (Button) bindings[12];
        this.btnPaste.setTag(null);
        this.btnStep1uploadall = (Button) bindings[26];
        this.btnStep2uploadall = (Button) bindings[28];
        this.btnStep3uploadall = (Button) bindings[30];
        this.etPaymoney = (EditText) bindings[31];
        this.etPickOrderid = (EditText) bindings[13];
        this.etPickOrderid.setTag(null);
        this.gridLayoutStep1 = (GridLayout) bindings[25];
        this.gridLayoutStep2 = (GridLayout) bindings[27];
        this.gridLayoutStep3 = (GridLayout) bindings[29];
        this.ivIconRwbz = (ImageView) bindings[23];
        this.layout = (LayoutHeaderBinding) bindings[14];
        // Links the included binding to this parent; each of the eight includes is linked the same
        // way.
        setContainedBinding(this.layout);
        this.layoutBaseinfo = (ViewTaskinfoPayBaseinfoBinding) bindings[16];
        setContainedBinding(this.layoutBaseinfo);
        this.layoutFindinfo = (ViewTaskinfoPayFindinfoBinding) bindings[17];
        setContainedBinding(this.layoutFindinfo);
        this.layoutSellerrequireinfo = (ViewTaskinfoSellerrequireinfoBinding) bindings[19];
        setContainedBinding(this.layoutSellerrequireinfo);
        this.linCheckview = (ViewGoodcheckBinding) bindings[21];
        setContainedBinding(this.linCheckview);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView11 = (ViewTaskinfoPayShopnameinfoBinding) bindings[15];
        setContainedBinding(this.mboundView11);
        this.mboundView13 = (ViewTaskDetailOwntaskRequireMvvmBinding) bindings[18];
        setContainedBinding(this.mboundView13);
        this.mboundView14 = (ViewTaskinfoPayCarenoteinfoBinding) bindings[20];
        setContainedBinding(this.mboundView14);
        this.poplayout = (MyTaskTaoPopLayout) bindings[34];
        this.scrollview = (ScrollView) bindings[22];
        this.tvAllpaymoney = (TextView) bindings[10];
        this.tvAllpaymoney.setTag(null);
        this.tvExample1 = (TextView) bindings[3];
        this.tvExample1.setTag(null);
        this.tvExample2 = (TextView) bindings[5];
        this.tvExample2.setTag(null);
        this.tvExample3 = (TextView) bindings[7];
        this.tvExample3.setTag(null);
        this.tvExample4 = (TextView) bindings[9];
        this.tvExample4.setTag(null);
        this.tvPickOrderidNote = (TextView) bindings[11];
        this.tvPickOrderidNote.setTag(null);
        this.tvStep1Note = (TextView) bindings[4];
        this.tvStep1Note.setTag(null);
        this.tvStep2Note = (TextView) bindings[6];
        this.tvStep2Note.setTag(null);
        this.tvStep3Note = (TextView) bindings[8];
        this.tvStep3Note.setTag(null);
        this.tvTitleRwbz = (TextView) bindings[24];
        // Stores this binding on the root view so it can be found again from that view.
        setRootTag(root);
        // Forces the first executeBindings to populate every view and every included binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4000l;
        }
        layout.invalidateAll();
        mboundView11.invalidateAll();
        layoutBaseinfo.invalidateAll();
        layoutFindinfo.invalidateAll();
        mboundView13.invalidateAll();
        layoutSellerrequireinfo.invalidateAll();
        mboundView14.invalidateAll();
        linCheckview.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Read under the same lock that guards every write to the flags.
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
        if (mboundView13.hasPendingBindings()) {
            return true;
        }
        if (layoutSellerrequireinfo.hasPendingBindings()) {
            return true;
        }
        if (mboundView14.hasPendingBindings()) {
            return true;
        }
        if (linCheckview.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch(variableId) {
            case 200 : // viewModel
                setViewModel((com.velvivan.hzm.viewmodel.TaskTaoBaseViewModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    /**
     * Registers the new model under local id 5 so its notifications reach onChangeViewModel. It
     * then sets 0x20, which is part of every property mask, so the next pass rereads all eight
     * properties and passes the model to the included bindings. Null is accepted; the next pass
     * then clears texts and sets visibilities to 0.
     */
    public void setViewModel(TaskTaoBaseViewModel ViewModel) {
        updateRegistration(5, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20l;
        }
        // Tells observers of this binding itself that its viewModel property changed, before the
        // rebind is scheduled.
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
                return onChangeLayoutBaseinfo((ViewTaskinfoPayBaseinfoBinding) object, fieldId);
            case 1 :
                return onChangeLayout((LayoutHeaderBinding) object, fieldId);
            case 2 :
                return onChangeLinCheckview((ViewGoodcheckBinding) object, fieldId);
            case 3 :
                return onChangeLayoutSellerrequireinfo((ViewTaskinfoSellerrequireinfoBinding) object, fieldId);
            case 4 :
                return onChangeLayoutFindinfo((ViewTaskinfoPayFindinfoBinding) object, fieldId);
            case 5 :
                return onChangeViewModel((TaskTaoBaseViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object change counts here, and it sets 0x1. No executeBindings mask tests bits
     * 0x1 to 0x10, so this mark refreshes none of this binding's own views. It only makes a pass
     * run, and that pass ends with executeBindingsOn for the children.
     */
    private boolean onChangeLayoutBaseinfo(ViewTaskinfoPayBaseinfoBinding LayoutBaseinfo, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1l;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Same pattern as the base info handler, using bit 0x2.
     */
    private boolean onChangeLayout(LayoutHeaderBinding Layout, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x2l;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Same pattern, using bit 0x4.
     */
    private boolean onChangeLinCheckview(ViewGoodcheckBinding LinCheckview, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x4l;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Same pattern, using bit 0x8.
     */
    private boolean onChangeLayoutSellerrequireinfo(ViewTaskinfoSellerrequireinfoBinding LayoutSellerrequireinfo, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x8l;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Same pattern, using bit 0x10.
     */
    private boolean onChangeLayoutFindinfo(ViewTaskinfoPayFindinfoBinding LayoutFindinfo, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x10l;
                }
                return true;
            }
        }
        return false;
    }
    // Field ids are the generated property ids; 0 means all properties changed.
    private boolean onChangeViewModel(TaskTaoBaseViewModel ViewModel, int fieldId) {
        // Each property id maps to its own bit, and that bit appears in exactly one read mask in
        // executeBindings. The bits do not follow declaration order; for example,
        // pickOrderIdNoteString uses 0x800 and pasteButtonVisibility uses 0x1000. Unlisted ids
        // return false.
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x20l;
                }
                return true;
            }
            // Example: a change here sets 0x40. In the next pass 0x40 matches only the 0x4060
            // mask, so the four example texts change visibility and no other getter runs.
            case BR.actionExampleVisibility: { // actionExampleVisibility
                synchronized(this) {
                        mDirtyFlags |= 0x40l;
                }
                return true;
            }
            case BR.allPayMoneyString: { // allPayMoneyString
                synchronized(this) {
                        mDirtyFlags |= 0x400l;
                }
                return true;
            }
            case BR.pasteButtonVisibility: { // pasteButtonVisibility
                synchronized(this) {
                        mDirtyFlags |= 0x1000l;
                }
                return true;
            }
            case BR.pickOrderIdHintString: { // pickOrderIdHintString
                synchronized(this) {
                        mDirtyFlags |= 0x2000l;
                }
                return true;
            }
            case BR.pickOrderIdNoteString: { // pickOrderIdNoteString
                synchronized(this) {
                        mDirtyFlags |= 0x800l;
                }
                return true;
            }
            case BR.step1NoteString: { // step1NoteString
                synchronized(this) {
                        mDirtyFlags |= 0x80l;
                }
                return true;
            }
            case BR.step2NoteString: { // step2NoteString
                synchronized(this) {
                        mDirtyFlags |= 0x100l;
                }
                return true;
            }
            case BR.step3NoteString: { // step3NoteString
                synchronized(this) {
                        mDirtyFlags |= 0x200l;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Snapshots and zeroes the flags in one locked step. A change that arrives during this
        // pass therefore sets fresh bits and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelPickOrderIdHintString = null;
        android.text.Spanned viewModelStep1NoteString = null;
        java.lang.String viewModelAllPayMoneyString = null;
        java.lang.String viewModelStep3NoteString = null;
        // These defaults remain when the model is null: strings stay null and visibilities stay 0,
        // which Android treats as View.VISIBLE.
        int viewModelPasteButtonVisibility = 0;
        java.lang.String viewModelStep2NoteString = null;
        java.lang.String viewModelPickOrderIdNoteString = null;
        int viewModelActionExampleVisibility = 0;
        com.velvivan.hzm.viewmodel.TaskTaoBaseViewModel viewModel = mViewModel;

        // 0x7fe0 is the union of bits 0x20 to 0x4000. If only the included-binding bits 0x1 to
        // 0x10 are set, no getter runs.
        if ((dirtyFlags & 0x7fe0l) != 0) {
            // Each mask is the property's own bit plus 0x20 and 0x4000. Example: a hint change
            // sets 0x2000, and 0x2000 & 0x6020 is nonzero. Since no other mask contains 0x2000,
            // only this getter runs.
            if ((dirtyFlags & 0x6020l) != 0 && viewModel != null) {
                // read viewModel.pickOrderIdHintString
                viewModelPickOrderIdHintString = viewModel.getPickOrderIdHintString();
            }
            // Read as Spanned, so styled text reaches the view with its spans.
            if ((dirtyFlags & 0x40a0l) != 0 && viewModel != null) {
                // read viewModel.step1NoteString
                viewModelStep1NoteString = viewModel.getStep1NoteString();
            }
            if ((dirtyFlags & 0x4420l) != 0 && viewModel != null) {
                // read viewModel.allPayMoneyString
                viewModelAllPayMoneyString = viewModel.getAllPayMoneyString();
            }
            if ((dirtyFlags & 0x4220l) != 0 && viewModel != null) {
                // read viewModel.step3NoteString
                viewModelStep3NoteString = viewModel.getStep3NoteString();
            }
            if ((dirtyFlags & 0x5020l) != 0 && viewModel != null) {
                // read viewModel.pasteButtonVisibility
                viewModelPasteButtonVisibility = viewModel.getPasteButtonVisibility();
            }
            if ((dirtyFlags & 0x4120l) != 0 && viewModel != null) {
                // read viewModel.step2NoteString
                viewModelStep2NoteString = viewModel.getStep2NoteString();
            }
            if ((dirtyFlags & 0x4820l) != 0 && viewModel != null) {
                // read viewModel.pickOrderIdNoteString
                viewModelPickOrderIdNoteString = viewModel.getPickOrderIdNoteString();
            }
            if ((dirtyFlags & 0x4060l) != 0 && viewModel != null) {
                // read viewModel.actionExampleVisibility
                viewModelActionExampleVisibility = viewModel.getActionExampleVisibility();
            }
        }
        // Each write condition repeats its read condition, so a view is touched only when its
        // value was just read. With a null model, the view still receives the default.
        if ((dirtyFlags & 0x5020l) != 0) {
            this.btnPaste.setVisibility(viewModelPasteButtonVisibility);
        }
        if ((dirtyFlags & 0x6020l) != 0) {
            this.etPickOrderid.setHint(viewModelPickOrderIdHintString);
        }
        // Included bindings get the model only on 0x20 or 0x4000, that is, when it is replaced or
        // everything is invalidated. Single property changes do not reach them here.
        if ((dirtyFlags & 0x4020l) != 0) {
            this.layoutBaseinfo.setViewModel(viewModel);
            this.layoutFindinfo.setViewModel(viewModel);
            this.layoutSellerrequireinfo.setViewModel(viewModel);
            this.linCheckview.setViewModel(viewModel);
            this.mboundView11.setViewModel(viewModel);
            this.mboundView13.setViewModel(viewModel);
            this.mboundView14.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0x4420l) != 0) {
            // The TextViewBindingAdapter setter skips the update when the new text equals the
            // current text.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvAllpaymoney, viewModelAllPayMoneyString);
        }
        if ((dirtyFlags & 0x4060l) != 0) {
            this.tvExample1.setVisibility(viewModelActionExampleVisibility);
            this.tvExample2.setVisibility(viewModelActionExampleVisibility);
            this.tvExample3.setVisibility(viewModelActionExampleVisibility);
            this.tvExample4.setVisibility(viewModelActionExampleVisibility);
        }
        if ((dirtyFlags & 0x4820l) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvPickOrderidNote, viewModelPickOrderIdNoteString);
        }
        if ((dirtyFlags & 0x40a0l) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvStep1Note, viewModelStep1NoteString);
        }
        if ((dirtyFlags & 0x4120l) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvStep2Note, viewModelStep2NoteString);
        }
        if ((dirtyFlags & 0x4220l) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvStep3Note, viewModelStep3NoteString);
        }
        // Children run after this binding's own views, in the same order used by invalidateAll and
        // hasPendingBindings. A model just passed to them is therefore applied in this same pass.
        executeBindingsOn(layout);
        executeBindingsOn(mboundView11);
        executeBindingsOn(layoutBaseinfo);
        executeBindingsOn(layoutFindinfo);
        executeBindingsOn(mboundView13);
        executeBindingsOn(layoutSellerrequireinfo);
        executeBindingsOn(mboundView14);
        executeBindingsOn(linCheckview);
    }
    /**
     * Shortcut that uses the default binding component.
     */
    public static ActivityTaskTaoNewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates through DataBindingUtil, which attaches to root only when attachToRoot is true and
     * returns the binding for the layout's root.
     */
    public static ActivityTaskTaoNewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityTaskTaoNewBinding)DataBindingUtil.<ActivityTaskTaoNewBinding>inflate(inflater, com.velvivan.hzm.R.layout.activity_task_tao_new, root, attachToRoot, bindingComponent);
    }
    public static ActivityTaskTaoNewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent, so no container layout parameters are applied, then goes through
     * bind for the tag check.
     */
    public static ActivityTaskTaoNewBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.velvivan.hzm.R.layout.activity_task_tao_new, null, false), bindingComponent);
    }
    public static ActivityTaskTaoNewBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityTaskTaoNewBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root of this layout carries the generated tag. Any other view, including one with a
        // null tag, fails here with its tag in the message rather than being bound to the wrong
        // slots.
        if (!"layout/activity_task_tao_new_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityTaskTaoNewBinding(bindingComponent, view);
    }
}
