/*
 * Binds the activity_task_tao_pay_back layout to a TaskTaoBaseViewModel. The constructor maps the
 * inflated view tree into view fields and seven included-layout bindings, then keeps one hint and
 * four texts in sync with the model. Property-change callbacks from the model set bits in a shared
 * dirty mask, and requestRebind schedules executeBindings. That pass snapshots and clears the
 * mask, calls only the getters whose bits are set, writes the matching views, and then runs every
 * included binding. A new view model or a full invalidation is also pushed into the six included
 * bindings that take one. Instances come from the static inflate and bind factories, which check
 * the root view's tag before constructing.
 */
package com.velvivan.hzm.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.text.Spanned;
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
import com.velvivan.hzm.R;
import com.velvivan.hzm.common.MyTaskTaoPopLayout;
import com.velvivan.hzm.viewmodel.TaskTaoBaseViewModel;

public class ActivityTaskTaoPayBackBinding extends ViewDataBinding {
    /**
     * Holds 29 binding slots. Slot 0 (the root) includes the header layout at slot 7, and slot 1
     * (the content LinearLayout) includes six layouts at slots 8 to 13. Each name, slot and
     * resource array in one setIncludes call is matched by position, so all three must stay the
     * same length and order.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(29);
    /**
     * Maps the view ids found by mapBindings to slots 14 to 28. Slots 2 to 6 are not listed here;
     * they are the views fed by expressions and are found by their binding tags instead.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes.setIncludes(0, new String[]{"layout_header"}, new int[]{7}, new int[]{R.layout.layout_header});
        sIncludes.setIncludes(1, new String[]{"view_taskinfo_pay_shopnameinfo", "view_taskinfo_pay_baseinfo", "view_taskinfo_payback_findinfo", "view_task_detail_owntask_require_mvvm", "view_taskinfo_sellerrequireinfo", "view_taskinfo_pay_carenoteinfo"}, new int[]{8, 9, 10, 11, 12, 13}, new int[]{R.layout.view_taskinfo_pay_shopnameinfo, R.layout.view_taskinfo_pay_baseinfo, R.layout.view_taskinfo_payback_findinfo, R.layout.view_task_detail_owntask_require_mvvm, R.layout.view_taskinfo_sellerrequireinfo, R.layout.view_taskinfo_pay_carenoteinfo});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scrollview, 14);
        sViewsWithIds.put(R.id.iv_icon_rwbz, 15);
        sViewsWithIds.put(R.id.tv_title_rwbz, 16);
        sViewsWithIds.put(R.id.tv_example1, 17);
        sViewsWithIds.put(R.id.gridLayout_step1, 18);
        sViewsWithIds.put(R.id.btn_step1uploadall, 19);
        sViewsWithIds.put(R.id.tv_example2, 20);
        sViewsWithIds.put(R.id.gridLayout_step2, 21);
        sViewsWithIds.put(R.id.btn_step2uploadall, 22);
        sViewsWithIds.put(R.id.tv_example3, 23);
        sViewsWithIds.put(R.id.et_paymoney, 24);
        sViewsWithIds.put(R.id.btn_paste, 25);
        sViewsWithIds.put(R.id.btn_confirm, 26);
        sViewsWithIds.put(R.id.btn_commit_help, 27);
        sViewsWithIds.put(R.id.poplayout, 28);
    }

    public final Button btnConfirm;
    public final Button btnPaste;
    public final Button btnStep1uploadall;
    public final Button btnStep2uploadall;
    public final EditText etPaymoney;
    public final EditText etPickOrderid;
    public final GridLayout gridLayoutStep1;
    public final GridLayout gridLayoutStep2;
    public final ImageView ivIconRwbz;
    public final LayoutHeaderBinding layout;
    public final ViewTaskinfoPayBaseinfoBinding layoutBaseinfo;
    public final ViewTaskinfoPaybackFindinfoBinding layoutFindinfo;
    public final ViewTaskinfoSellerrequireinfoBinding layoutSellerrequireinfo;
    public final MyTaskTaoPopLayout poplayout;
    public final ScrollView scrollview;
    public final TextView btnCommitHelp;
    public final TextView tvAllpaymoney;
    public final TextView tvExample1;
    public final TextView tvExample2;
    public final TextView tvExample3;
    public final TextView tvPickOrderidNote;
    public final TextView tvStep2Note;
    public final TextView tvStep3Note;
    public final TextView tvTitleRwbz;
    private final LinearLayout contentLayout;
    /**
     * Bit meanings: 0x1 baseinfo, 0x2 header, 0x4 sellerrequire and 0x8 findinfo binding changes;
     * 0x10 view model replaced; 0x20 step1Note, 0x40 step2Note, 0x80 allPayMoney, 0x100
     * pickOrderIdNote and 0x200 pickOrderIdHint changed; 0x400 invalidate everything. All reads
     * and writes of this field are made while holding this object's lock.
     */
    private long mDirtyFlags;
    private final ViewTaskinfoPayShopnameinfoBinding layoutShopnameinfo;
    private final ViewTaskDetailOwntaskRequireMvvmBinding layoutOwntaskRequire;
    private final ViewTaskinfoPayCarenoteinfoBinding layoutCarenoteinfo;
    private final RelativeLayout rootLayout;
    private TaskTaoBaseViewModel mViewModel;

    public ActivityTaskTaoPayBackBinding(DataBindingComponent bindingComponent, View root) {
        // The 5 reserves observable slots 0 to 4, which are the local field ids dispatched in
        // onFieldChange. Slot 4 holds the view model.
        super(bindingComponent, root, 5);
        // Starts with every bit set; invalidateAll at the end of the constructor replaces this
        // with the single 0x400 bit.
        this.mDirtyFlags = -1L;
        // Fills a 29-element array in which each slot index matches the numbers in sIncludes and
        // sViewsWithIds. Changing a slot there means changing the cast below that reads it.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds);
        this.btnCommitHelp = (TextView) bindings[27];
        this.btnConfirm = (Button) bindings[26];
        this.btnPaste = (Button) bindings[25];
        this.btnStep1uploadall = (Button) bindings[19];
        this.btnStep2uploadall = (Button) bindings[22];
        this.etPaymoney = (EditText) bindings[24];
        this.etPickOrderid = (EditText) bindings[6];
        // Clears the tag that mapBindings used to find this expression-bound view. The same
        // applies to the other setTag(null) calls below.
        this.etPickOrderid.setTag(null);
        this.gridLayoutStep1 = (GridLayout) bindings[18];
        this.gridLayoutStep2 = (GridLayout) bindings[21];
        this.ivIconRwbz = (ImageView) bindings[15];
        this.layout = (LayoutHeaderBinding) bindings[7];
        // Attaches the included binding to this one so its pending work is tied to this binding's
        // lifecycle. Each included binding below gets the same call.
        setContainedBinding(this.layout);
        this.layoutBaseinfo = (ViewTaskinfoPayBaseinfoBinding) bindings[9];
        setContainedBinding(this.layoutBaseinfo);
        this.layoutFindinfo = (ViewTaskinfoPaybackFindinfoBinding) bindings[10];
        setContainedBinding(this.layoutFindinfo);
        this.layoutSellerrequireinfo = (ViewTaskinfoSellerrequireinfoBinding) bindings[12];
        setContainedBinding(this.layoutSellerrequireinfo);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.contentLayout = (LinearLayout) bindings[1];
        this.contentLayout.setTag(null);
        this.layoutShopnameinfo = (ViewTaskinfoPayShopnameinfoBinding) bindings[8];
        setContainedBinding(this.layoutShopnameinfo);
        this.layoutOwntaskRequire = (ViewTaskDetailOwntaskRequireMvvmBinding) bindings[11];
        setContainedBinding(this.layoutOwntaskRequire);
        this.layoutCarenoteinfo = (ViewTaskinfoPayCarenoteinfoBinding) bindings[13];
        setContainedBinding(this.layoutCarenoteinfo);
        this.poplayout = (MyTaskTaoPopLayout) bindings[28];
        this.scrollview = (ScrollView) bindings[14];
        this.tvAllpaymoney = (TextView) bindings[4];
        this.tvAllpaymoney.setTag(null);
        this.tvExample1 = (TextView) bindings[17];
        this.tvExample2 = (TextView) bindings[20];
        this.tvExample3 = (TextView) bindings[23];
        this.tvPickOrderidNote = (TextView) bindings[5];
        this.tvPickOrderidNote.setTag(null);
        this.tvStep2Note = (TextView) bindings[2];
        this.tvStep2Note.setTag(null);
        this.tvStep3Note = (TextView) bindings[3];
        this.tvStep3Note.setTag(null);
        this.tvTitleRwbz = (TextView) bindings[16];
        setRootTag(root);
        // Forces a first full pass so that the views show the view model's values, or null when
        // none is set yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites rather than ORs, because 0x400 already matches every mask in
            // executeBindings. Each included binding is then invalidated too, so the next pass
            // redraws the whole tree.
            this.mDirtyFlags = 0x400L;
        }
        this.layout.invalidateAll();
        this.layoutShopnameinfo.invalidateAll();
        this.layoutBaseinfo.invalidateAll();
        this.layoutFindinfo.invalidateAll();
        this.layoutOwntaskRequire.invalidateAll();
        this.layoutSellerrequireinfo.invalidateAll();
        this.layoutCarenoteinfo.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.layout.hasPendingBindings()) {
            return true;
        }
        if (this.layoutShopnameinfo.hasPendingBindings()) {
            return true;
        }
        if (this.layoutBaseinfo.hasPendingBindings()) {
            return true;
        }
        if (this.layoutFindinfo.hasPendingBindings()) {
            return true;
        }
        if (this.layoutOwntaskRequire.hasPendingBindings()) {
            return true;
        }
        if (this.layoutSellerrequireinfo.hasPendingBindings()) {
            return true;
        }
        if (this.layoutCarenoteinfo.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case BR.viewModel:
                setViewModel((TaskTaoBaseViewModel) variable);
                return true;
        }
        return false;
    }

    public void setViewModel(TaskTaoBaseViewModel viewModel) {
        // Moves observation to the new model in slot 4, so property changes raised by the old
        // model no longer reach onFieldChange.
        updateRegistration(4, viewModel);
        this.mViewModel = viewModel;
        synchronized (this) {
            // 0x10 appears in every mask in executeBindings, so swapping the model refreshes all
            // five bound views and the six included bindings.
            this.mDirtyFlags |= 0x10L;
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
            case 0:
                return onChangeLayoutBaseinfo((ViewTaskinfoPayBaseinfoBinding) object, fieldId);
            case 1:
                return onChangeLayout((LayoutHeaderBinding) object, fieldId);
            case 2:
                return onChangeLayoutSellerrequireinfo((ViewTaskinfoSellerrequireinfoBinding) object, fieldId);
            case 3:
                return onChangeLayoutFindinfo((ViewTaskinfoPaybackFindinfoBinding) object, fieldId);
            case 4:
                return onChangeViewModel((TaskTaoBaseViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeLayoutBaseinfo(ViewTaskinfoPayBaseinfoBinding layoutBaseinfo, int fieldId) {
        switch (fieldId) {
            // Any change in the included binding only sets 0x1. That marks work as pending for
            // hasPendingBindings, and the next pass clears it without touching this layout's own
            // views.
            case BR._all:
                synchronized (this) {
                    this.mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    private boolean onChangeLayout(LayoutHeaderBinding layout, int fieldId) {
        switch (fieldId) {
            case BR._all:
                synchronized (this) {
                    this.mDirtyFlags |= 0x2L;
                }
                return true;
        }
        return false;
    }

    private boolean onChangeLayoutSellerrequireinfo(ViewTaskinfoSellerrequireinfoBinding layoutSellerrequireinfo, int fieldId) {
        switch (fieldId) {
            case BR._all:
                synchronized (this) {
                    this.mDirtyFlags |= 0x4L;
                }
                return true;
        }
        return false;
    }

    private boolean onChangeLayoutFindinfo(ViewTaskinfoPaybackFindinfoBinding layoutFindinfo, int fieldId) {
        switch (fieldId) {
            case BR._all:
                synchronized (this) {
                    this.mDirtyFlags |= 0x8L;
                }
                return true;
        }
        return false;
    }

    private boolean onChangeViewModel(TaskTaoBaseViewModel viewModel, int fieldId) {
        switch (fieldId) {
            // BR._all means every property may have changed, so it sets the same 0x10 bit as a
            // model swap and refreshes everything.
            case BR._all:
                synchronized (this) {
                    this.mDirtyFlags |= 0x10L;
                }
                return true;
            // A single property change sets only its own bit. For example 0x80 matches the 0x490
            // mask alone, so the next pass re-reads and redraws only tvAllpaymoney.
            case BR.allPayMoneyString:
                synchronized (this) {
                    this.mDirtyFlags |= 0x80L;
                }
                return true;
            case BR.pickOrderIdHintString:
                synchronized (this) {
                    this.mDirtyFlags |= 0x200L;
                }
                return true;
            case BR.pickOrderIdNoteString:
                synchronized (this) {
                    this.mDirtyFlags |= 0x100L;
                }
                return true;
            case BR.step1NoteString:
                synchronized (this) {
                    this.mDirtyFlags |= 0x20L;
                }
                return true;
            case BR.step2NoteString:
                synchronized (this) {
                    this.mDirtyFlags |= 0x40L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        String viewModelPickOrderIdHintString = null;
        Spanned viewModelStep1NoteString = null;
        String viewModelAllPayMoneyString = null;
        String viewModelStep2NoteString = null;
        String viewModelPickOrderIdNoteString = null;
        synchronized (this) {
            // Snapshot and clear under the lock. A change that arrives while the views are being
            // written sets fresh bits and gets its own pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        TaskTaoBaseViewModel viewModel = this.mViewModel;
        // 0x7f0 covers every bit from 0x10 through 0x400. If only bits 0x1 to 0x8 are set, no
        // getter is called and the model isn't pushed down.
        if ((dirtyFlags & 0x7f0L) != 0) {

            // 0x610 is 0x400 plus 0x200 plus 0x10: a full refresh, a new model, or a hint change.
            // Each later mask follows the same pattern with its own property bit.
            if ((dirtyFlags & 0x610L) != 0) {

                    // With a null model the local stays null, so the hint or text written below is
                    // cleared rather than left stale.
                    if (viewModel != null) {
                        // read viewModel.pickOrderIdHintString
                        viewModelPickOrderIdHintString = viewModel.getPickOrderIdHintString();
                    }
            }
            if ((dirtyFlags & 0x430L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.step1NoteString
                        viewModelStep1NoteString = viewModel.getStep1NoteString();
                    }
            }
            if ((dirtyFlags & 0x490L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.allPayMoneyString
                        viewModelAllPayMoneyString = viewModel.getAllPayMoneyString();
                    }
            }
            if ((dirtyFlags & 0x450L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.step2NoteString
                        viewModelStep2NoteString = viewModel.getStep2NoteString();
                    }
            }
            if ((dirtyFlags & 0x510L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.pickOrderIdNoteString
                        viewModelPickOrderIdNoteString = viewModel.getPickOrderIdNoteString();
                    }
            }
        }
        // Writes happen after all reads and use the same masks, so a view is only touched when its
        // value was just fetched.
        if ((dirtyFlags & 0x610L) != 0) {

            this.etPickOrderid.setHint(viewModelPickOrderIdHintString);
        }
        // 0x410 leaves out the single-property bits. A plain text change such as allPayMoneyString
        // doesn't re-assign the model in the six included bindings; only a swap or full refresh
        // does.
        if ((dirtyFlags & 0x410L) != 0) {

            this.layoutBaseinfo.setViewModel(viewModel);
            this.layoutFindinfo.setViewModel(viewModel);
            this.layoutSellerrequireinfo.setViewModel(viewModel);
            this.layoutShopnameinfo.setViewModel(viewModel);
            this.layoutOwntaskRequire.setViewModel(viewModel);
            this.layoutCarenoteinfo.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0x490L) != 0) {

            // Goes through TextViewBindingAdapter.setText rather than TextView.setText directly,
            // so an unchanged value doesn't reset the text.
            TextViewBindingAdapter.setText(this.tvAllpaymoney, viewModelAllPayMoneyString);
        }
        if ((dirtyFlags & 0x510L) != 0) {

            TextViewBindingAdapter.setText(this.tvPickOrderidNote, viewModelPickOrderIdNoteString);
        }
        if ((dirtyFlags & 0x430L) != 0) {

            TextViewBindingAdapter.setText(this.tvStep2Note, viewModelStep1NoteString);
        }
        if ((dirtyFlags & 0x450L) != 0) {

            TextViewBindingAdapter.setText(this.tvStep3Note, viewModelStep2NoteString);
        }
        // Runs unconditionally. Each included binding checks its own dirty state, so one with
        // nothing pending does little work.
        executeBindingsOn(layout);
        executeBindingsOn(layoutShopnameinfo);
        executeBindingsOn(layoutBaseinfo);
        executeBindingsOn(layoutFindinfo);
        executeBindingsOn(layoutOwntaskRequire);
        executeBindingsOn(layoutSellerrequireinfo);
        executeBindingsOn(layoutCarenoteinfo);
    }
    /**
     * Uses the app-wide default DataBindingComponent; the overload below lets a caller pass its
     * own.
     */
    public static ActivityTaskTaoPayBackBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityTaskTaoPayBackBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // Inflating through DataBindingUtil builds the binding from the layout id. With
        // attachToRoot false, root only supplies layout parameters and the view is not added to
        // it.
        return (ActivityTaskTaoPayBackBinding)DataBindingUtil.inflate(inflater, R.layout.activity_task_tao_pay_back, root, attachToRoot, bindingComponent);
    }
    public static ActivityTaskTaoPayBackBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityTaskTaoPayBackBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root view gets no parent layout parameters. The result
        // goes through bind and its tag check.
        return bind(inflater.inflate(R.layout.activity_task_tao_pay_back, null, false), bindingComponent);
    }
    public static ActivityTaskTaoPayBackBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityTaskTaoPayBackBinding bind(View view, DataBindingComponent bindingComponent) {
        // Accepts only a view whose tag marks it as the root of this layout. For example, a view
        // inflated from any other layout, or one whose tag was overwritten, throws here before any
        // casts run.
        if (!"layout/activity_task_tao_pay_back_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityTaskTaoPayBackBinding(bindingComponent, view);
    }
}
