/*
 * Connects the views of the activity_task_detail_collection layout, plus an included header
 * binding, to a TaskDetailFlowViewModel and the TaskData it exposes, using Android data binding.
 * The constructor resolves every view once into final fields and marks the whole binding dirty.
 * Property-change callbacks from the view model or its TaskData only OR bits into mDirtyFlags, and
 * each bit stands for one observed property. executeBindings later takes those bits and reads only
 * the getters whose bits are set, then pushes the values into text, visibility, enabled, clickable
 * and image state. The mDirtyFlags word is shared between callbacks and binding passes, so every
 * read and write of it is done under a lock on this object.
 */
package com.velvivan.hzm.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velvivan.hzm.BR;
import com.velvivan.hzm.AppComponent;
import com.velvivan.hzm.R;
import com.velvivan.hzm.data.TaskData;
import com.velvivan.hzm.viewmodel.TaskDetailFlowViewModel;

public class ActivityTaskDetailCollectionBinding extends ViewDataBinding {
    /**
     * Describes the one include in this layout: root slot 0 holds a layout_header binding, stored
     * at binding slot 30. The whole layout has 63 slots.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to binding slots 31 to 62. These are views that have an id but no binding
     * expression, so mapBindings finds them by id rather than by tag. Slots 0 to 29 are the
     * tagged, bound views, and slot 30 is the include.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        // The 63 here must match the count passed to mapBindings in the constructor, or the slot
        // indices below would fall outside the array.
        sIncludes = new ViewDataBinding.IncludedLayouts(63);
        // The header's root view is placed in binding slot 30, which the constructor reads back as
        // the LayoutHeaderBinding in the layout field.
        sIncludes.setIncludes(0, new String[]{"layout_header"}, new int[]{30}, new int[]{R.layout.layout_header});
        // Each put pairs a view id with the array index at which mapBindings stores that view. For
        // example, R.id.gridLayout_step1 lands at 53, and the constructor reads it from
        // bindings[53].
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_shopname, 31);
        sViewsWithIds.put(R.id.line, 32);
        sViewsWithIds.put(R.id.rl_top, 33);
        sViewsWithIds.put(R.id.tv_mbsp, 34);
        sViewsWithIds.put(R.id.tv_platmoney, 35);
        sViewsWithIds.put(R.id.tv_productinfo, 36);
        sViewsWithIds.put(R.id.iv_product, 37);
        sViewsWithIds.put(R.id.tv_spjgti, 38);
        sViewsWithIds.put(R.id.rl_status, 39);
        sViewsWithIds.put(R.id.lin_btn, 40);
        sViewsWithIds.put(R.id.rl_jsrwti, 41);
        sViewsWithIds.put(R.id.tv_jsrwti, 42);
        sViewsWithIds.put(R.id.rl_jsrw, 43);
        sViewsWithIds.put(R.id.tv_rwbhti, 44);
        sViewsWithIds.put(R.id.line1, 45);
        sViewsWithIds.put(R.id.tv_title_step1buyer, 46);
        sViewsWithIds.put(R.id.line2, 47);
        sViewsWithIds.put(R.id.rl_ddfkti, 48);
        sViewsWithIds.put(R.id.tv_dfkti, 49);
        sViewsWithIds.put(R.id.rl_ddfk, 50);
        sViewsWithIds.put(R.id.rl_step1, 51);
        sViewsWithIds.put(R.id.tv_hbsjti, 52);
        sViewsWithIds.put(R.id.gridLayout_step1, 53);
        sViewsWithIds.put(R.id.line4, 54);
        sViewsWithIds.put(R.id.rl_step2, 55);
        sViewsWithIds.put(R.id.tv_ltxdti, 56);
        sViewsWithIds.put(R.id.gridLayout_step2, 57);
        sViewsWithIds.put(R.id.rl_rwwcti, 58);
        sViewsWithIds.put(R.id.tv_rwwcti, 59);
        sViewsWithIds.put(R.id.rl_rwwc, 60);
        sViewsWithIds.put(R.id.tv_hdyjti, 61);
        sViewsWithIds.put(R.id.line13, 62);
    }

    /**
     * Bit set of pending updates. Bit 0 is the header, bit 1 is taskData, bit 2 is the whole view
     * model, bits 3 to 28 are single properties, and bit 29 (536870912) means rebind everything.
     * Starting at -1 marks every bit dirty until the constructor's invalidateAll replaces it.
     */
    private long mDirtyFlags = -1;
    public final TextView btnConnect;
    public final Button btnTaskAction1;
    public final Button btnTaskAction2;
    public final Button btnTaskAction3;
    public final GridLayout gridLayoutStep1;
    public final GridLayout gridLayoutStep2;
    public final ImageView ibTaskinfo;
    public final ImageView ivDdfkiconDd;
    public final ImageView ivJsrwiconDd;
    public final ImageView ivProduct;
    public final ImageView ivRwwciconDd;
    public final ImageView ivTaskplat;
    public final ImageView ivTasktype;
    public final LayoutHeaderBinding layout;
    public final RelativeLayout linAttachtask;
    public final LinearLayout linBtn;
    public final TextView line;
    public final TextView line1;
    public final TextView line13;
    public final TextView line2;
    public final TextView line4;
    /**
     * Root LinearLayout of the layout, kept private because it has no id to expose.
     */
    private final LinearLayout mboundView0;
    /**
     * Unnamed TextView at slot 1 that shows the view model's sellerIDString.
     */
    private final TextView mboundView1;
    public final RelativeLayout rlDdfk;
    public final RelativeLayout rlDdfkti;
    public final RelativeLayout rlJsrw;
    public final RelativeLayout rlJsrwti;
    public final RelativeLayout rlRwwc;
    public final RelativeLayout rlRwwcti;
    public final RelativeLayout rlShopname;
    public final RelativeLayout rlStatus;
    public final RelativeLayout rlStep1;
    public final RelativeLayout rlStep2;
    public final RelativeLayout rlTaskinfo;
    public final RelativeLayout rlTop;
    public final TextView tvConnecttext;
    public final TextView tvCountDown;
    public final TextView tvDfkti;
    public final TextView tvHbsjti;
    public final TextView tvHdyjti;
    public final TextView tvJsrwti;
    public final TextView tvLineLeft1;
    public final TextView tvLineLeft2;
    public final TextView tvLtxdti;
    public final TextView tvMbsp;
    public final TextView tvPlatmoney;
    public final TextView tvPrice;
    public final Button tvProductinfo;
    public final TextView tvProductname;
    public final TextView tvRwbhti;
    public final TextView tvRwwcti;
    public final TextView tvSpjgti;
    public final TextView tvTaskNote;
    public final TextView tvTaskRemark;
    public final TextView tvTaskStatus;
    public final TextView tvTaskStep1buyer;
    public final TextView tvTaskStep1id;
    public final TextView tvTaskStep1time;
    public final TextView tvTaskStep2time;
    public final TextView tvTaskStep3earn;
    public final TextView tvTaskStep3time;
    public final TextView tvTbshopname;
    public final TextView tvTitleStep1buyer;
    /**
     * Current view model. It may be null, and then executeBindings pushes default values (false,
     * 0, null) into the views.
     */
    private TaskDetailFlowViewModel mViewModel;

    /**
     * Takes the already inflated root and fills every view field from the slot array that
     * mapBindings builds. It must only be reached through bind, which checks the root tag first.
     */
    public ActivityTaskDetailCollectionBinding(DataBindingComponent bindingComponent, View root) {
        // The 3 is the number of local observable slots. Slot 0 is the header, slot 1 is the
        // TaskData and slot 2 is the view model, and onFieldChange switches on these same ids.
        super(bindingComponent, root, 3);
        // Walks the view tree once, putting tagged views at their tag's index, id-only views at
        // the index from sViewsWithIds, and the included header binding at 30.
        final Object[] bindings = mapBindings(bindingComponent, root, 63, sIncludes, sViewsWithIds);
        // executeBindings loads the task platform and task type images through
        // mBindingComponent.getImageAdapter(), so a missing binding component is reported here at
        // construction rather than on the first bind.
        ensureBindingComponentIsNotNull(AppComponent.ImageAdapter.class);
        this.btnConnect = (TextView) bindings[2];
        // The binding-slot tag is cleared on every view that has an expression, once its index is
        // known, so the tag no longer carries the layout's binding marker.
        this.btnConnect.setTag(null);
        this.btnTaskAction1 = (Button) bindings[15];
        this.btnTaskAction1.setTag(null);
        this.btnTaskAction2 = (Button) bindings[16];
        this.btnTaskAction2.setTag(null);
        this.btnTaskAction3 = (Button) bindings[17];
        this.btnTaskAction3.setTag(null);
        this.gridLayoutStep1 = (GridLayout) bindings[53];
        this.gridLayoutStep2 = (GridLayout) bindings[57];
        this.ibTaskinfo = (ImageView) bindings[9];
        this.ibTaskinfo.setTag(null);
        this.ivDdfkiconDd = (ImageView) bindings[26];
        this.ivDdfkiconDd.setTag(null);
        this.ivJsrwiconDd = (ImageView) bindings[25];
        this.ivJsrwiconDd.setTag(null);
        this.ivProduct = (ImageView) bindings[37];
        this.ivRwwciconDd = (ImageView) bindings[27];
        this.ivRwwciconDd.setTag(null);
        this.ivTaskplat = (ImageView) bindings[10];
        this.ivTaskplat.setTag(null);
        this.ivTasktype = (ImageView) bindings[5];
        this.ivTasktype.setTag(null);
        this.layout = (LayoutHeaderBinding) bindings[30];
        // Marks the header binding as contained in this one, so the calls to layout.invalidateAll,
        // layout.hasPendingBindings and executeBindingsOn below reach it.
        setContainedBinding(this.layout);
        this.linAttachtask = (RelativeLayout) bindings[22];
        this.linAttachtask.setTag(null);
        this.linBtn = (LinearLayout) bindings[40];
        this.line = (TextView) bindings[32];
        this.line1 = (TextView) bindings[45];
        this.line13 = (TextView) bindings[62];
        this.line2 = (TextView) bindings[47];
        this.line4 = (TextView) bindings[54];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.rlDdfk = (RelativeLayout) bindings[50];
        this.rlDdfkti = (RelativeLayout) bindings[48];
        this.rlJsrw = (RelativeLayout) bindings[43];
        this.rlJsrwti = (RelativeLayout) bindings[41];
        this.rlRwwc = (RelativeLayout) bindings[60];
        this.rlRwwcti = (RelativeLayout) bindings[58];
        this.rlShopname = (RelativeLayout) bindings[31];
        this.rlStatus = (RelativeLayout) bindings[39];
        this.rlStep1 = (RelativeLayout) bindings[51];
        this.rlStep2 = (RelativeLayout) bindings[55];
        this.rlTaskinfo = (RelativeLayout) bindings[6];
        this.rlTaskinfo.setTag(null);
        this.rlTop = (RelativeLayout) bindings[33];
        this.tvConnecttext = (TextView) bindings[3];
        this.tvConnecttext.setTag(null);
        this.tvCountDown = (TextView) bindings[12];
        this.tvCountDown.setTag(null);
        this.tvDfkti = (TextView) bindings[49];
        this.tvHbsjti = (TextView) bindings[52];
        this.tvHdyjti = (TextView) bindings[61];
        this.tvJsrwti = (TextView) bindings[42];
        this.tvLineLeft1 = (TextView) bindings[28];
        this.tvLineLeft1.setTag(null);
        this.tvLineLeft2 = (TextView) bindings[29];
        this.tvLineLeft2.setTag(null);
        this.tvLtxdti = (TextView) bindings[56];
        this.tvMbsp = (TextView) bindings[34];
        this.tvPlatmoney = (TextView) bindings[35];
        this.tvPrice = (TextView) bindings[8];
        this.tvPrice.setTag(null);
        this.tvProductinfo = (Button) bindings[36];
        this.tvProductname = (TextView) bindings[7];
        this.tvProductname.setTag(null);
        this.tvRwbhti = (TextView) bindings[44];
        this.tvRwwcti = (TextView) bindings[59];
        this.tvSpjgti = (TextView) bindings[38];
        this.tvTaskNote = (TextView) bindings[13];
        this.tvTaskNote.setTag(null);
        this.tvTaskRemark = (TextView) bindings[14];
        this.tvTaskRemark.setTag(null);
        this.tvTaskStatus = (TextView) bindings[11];
        this.tvTaskStatus.setTag(null);
        this.tvTaskStep1buyer = (TextView) bindings[20];
        this.tvTaskStep1buyer.setTag(null);
        this.tvTaskStep1id = (TextView) bindings[19];
        this.tvTaskStep1id.setTag(null);
        this.tvTaskStep1time = (TextView) bindings[18];
        this.tvTaskStep1time.setTag(null);
        this.tvTaskStep2time = (TextView) bindings[21];
        this.tvTaskStep2time.setTag(null);
        this.tvTaskStep3earn = (TextView) bindings[24];
        this.tvTaskStep3earn.setTag(null);
        this.tvTaskStep3time = (TextView) bindings[23];
        this.tvTaskStep3time.setTag(null);
        this.tvTbshopname = (TextView) bindings[4];
        this.tvTbshopname.setTag(null);
        this.tvTitleStep1buyer = (TextView) bindings[46];
        // Stores this binding on the root view so the library can find it again from that view.
        setRootTag(root);
        // Replaces the initial -1 with the rebind-everything bit and schedules the first
        // executeBindings. Until that pass runs, the views still show the values from the layout
        // XML.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only bit 29 is set, but every mask tested in executeBindings contains 536870912, so
            // one pass refreshes every bound view. The header is dirtied separately on the next
            // line.
            this.mDirtyFlags = 536870912;
        }
        // The header keeps its own dirty state, so it must be invalidated itself, or its first
        // bind would depend only on its own initial flags.
        this.layout.invalidateAll();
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
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case BR.viewModel:
                setViewModel((TaskDetailFlowViewModel) variable);
                break;
            default:
                // An unknown variable id is not an error, and the false return tells the caller
                // that this layout has no such variable.
                variableSet = false;
                break;
        }
        return variableSet;
    }

    /**
     * Swaps the bound view model and schedules a pass that rereads all of its properties. A null
     * argument is accepted.
     */
    public void setViewModel(TaskDetailFlowViewModel ViewModel) {
        // Moves the property-change listener in local slot 2 onto the new object, so change events
        // from the previous view model no longer reach onChangeViewModel.
        updateRegistration(2, ViewModel);
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 4 appears in every view-model mask and in the TaskData masks, so a new view
            // model causes every getter, including getTaskData, to run again.
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(BR.viewModel);
        // Posts a rebind instead of binding at once, so several property changes before the next
        // frame collapse into one executeBindings.
        super.requestRebind();
    }

    public TaskDetailFlowViewModel getViewModel() {
        return this.mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeLayout((LayoutHeaderBinding) object, fieldId);
            case 1:
                return onChangeViewModelTaskData((TaskData) object, fieldId);
            case 2:
                return onChangeViewModel((TaskDetailFlowViewModel) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Only a whole-object change of the header sets bit 0. That bit is left out of the 1073741822
     * mask, so a header-only change skips every view-model read and just reaches
     * executeBindingsOn.
     */
    private boolean onChangeLayout(LayoutHeaderBinding LayoutHeaderBinding, int fieldId) {
        switch (fieldId) {
            case BR._all:
                synchronized (this) {
                    this.mDirtyFlags |= 1;
                }
                return true;
            default:
                return false;
        }
    }

    private boolean onChangeViewModelTaskData(TaskData TaskDataObj, int fieldId) {
        // Handles events from the TaskData currently held by the view model.
        switch (fieldId) {
            // A whole-object change sets bit 2, which is in both TaskData text masks, so both the
            // shop name and the product name are refreshed.
            case BR._all:
                synchronized (this) {
                    this.mDirtyFlags |= 2;
                }
                return true;
            // Only the product name TextView is refreshed. For example, bit 16 matches 536870934
            // (536870912 + 16 + 4 + 2) but not 536870926, so tvTbshopname is left untouched.
            case BR.sname:
                synchronized (this) {
                    this.mDirtyFlags |= 16;
                }
                return true;
            case BR.tbshopname:
                synchronized (this) {
                    this.mDirtyFlags |= 8;
                }
                return true;
            default:
                return false;
        }
    }

    private boolean onChangeViewModel(TaskDetailFlowViewModel ViewModel, int fieldId) {
        // Each case sets exactly one bit, and executeBindings tests that bit alone with the
        // view-model bit 4 and the rebind bit 29.
        switch (fieldId) {
            // A whole-object change is treated like a new view model through bit 4, so every
            // property is read again.
            case BR._all:
                synchronized (this) {
                    this.mDirtyFlags |= 4;
                }
                return true;
            case BR.action1Enabled:
                synchronized (this) {
                    this.mDirtyFlags |= 65536;
                }
                return true;
            case BR.action2Enabled:
                synchronized (this) {
                    this.mDirtyFlags |= 131072;
                }
                return true;
            case BR.action3Enabled:
                synchronized (this) {
                    this.mDirtyFlags |= 262144;
                }
                return true;
            case BR.actionIDString:
                synchronized (this) {
                    this.mDirtyFlags |= 1048576;
                }
                return true;
            case BR.actionTBUserString:
                synchronized (this) {
                    this.mDirtyFlags |= 2097152;
                }
                return true;
            case BR.actionTimeString:
                synchronized (this) {
                    this.mDirtyFlags |= 524288;
                }
                return true;
            case BR.attachLayoutVisibility:
                synchronized (this) {
                    this.mDirtyFlags |= 8388608;
                }
                return true;
            case BR.confirmTimeString:
                synchronized (this) {
                    this.mDirtyFlags |= 4194304;
                }
                return true;
            case BR.connectViewVisibility:
                synchronized (this) {
                    this.mDirtyFlags |= 64;
                }
                return true;
            case BR.doneEarnString:
                synchronized (this) {
                    this.mDirtyFlags |= 33554432;
                }
                return true;
            case BR.doneTimeString:
                synchronized (this) {
                    this.mDirtyFlags |= 16777216;
                }
                return true;
            case BR.getTime:
                synchronized (this) {
                    this.mDirtyFlags |= 8192;
                }
                return true;
            case BR.platPic:
                synchronized (this) {
                    this.mDirtyFlags |= 2048;
                }
                return true;
            case BR.remarkString:
                synchronized (this) {
                    this.mDirtyFlags |= 32768;
                }
                return true;
            case BR.searchPrice:
                synchronized (this) {
                    this.mDirtyFlags |= 512;
                }
                return true;
            case BR.sellerIDString:
                synchronized (this) {
                    this.mDirtyFlags |= 32;
                }
                return true;
            case BR.statusNoteString:
                synchronized (this) {
                    this.mDirtyFlags |= 16384;
                }
                return true;
            case BR.statusString:
                synchronized (this) {
                    this.mDirtyFlags |= 4096;
                }
                return true;
            case BR.step1Enabled:
                synchronized (this) {
                    this.mDirtyFlags |= 67108864;
                }
                return true;
            case BR.step2Enabled:
                synchronized (this) {
                    this.mDirtyFlags |= 134217728;
                }
                return true;
            case BR.step3Enabled:
                synchronized (this) {
                    this.mDirtyFlags |= 268435456;
                }
                return true;
            // A new TaskData reference sets bit 2, which in executeBindings leads to a fresh
            // getTaskData call and to re-registering the listener on the new object.
            case BR.taskData:
                synchronized (this) {
                    this.mDirtyFlags |= 2;
                }
                return true;
            case BR.taskInfoArrowVisibility:
                synchronized (this) {
                    this.mDirtyFlags |= 1024;
                }
                return true;
            case BR.taskInfoLayoutClickable:
                synchronized (this) {
                    this.mDirtyFlags |= 256;
                }
                return true;
            case BR.taskTypePic:
                synchronized (this) {
                    this.mDirtyFlags |= 128;
                }
                return true;
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        boolean modelStep3Enabled = false;
        int modelConnectViewVisibility = 0;
        String modelGetTime = null;
        int modelAttachLayoutVisibility = 0;
        String modelConfirmTimeString = null;
        boolean modelStep2Enabled = false;
        boolean modelTaskInfoLayoutClickable = false;
        boolean modelAction2Enabled = false;
        String modelActionTimeString = null;
        String modelStatusNoteString = null;
        String modelActionIDString = null;
        Drawable modelTaskTypePic = null;
        String taskDataTbshopname = null;
        String taskDataSname = null;
        int modelTaskInfoArrowVisibility = 0;
        boolean modelAction1Enabled = false;
        String modelDoneTimeString = null;
        String modelStatusString = null;
        TaskData modelTaskData = null;
        String modelSellerIDString = null;
        String modelRemarkString = null;
        String modelActionTBUserString = null;
        Drawable modelPlatPic = null;
        String modelDoneEarnString = null;
        String modelSearchPrice = null;
        boolean modelAction3Enabled = false;
        boolean modelStep1Enabled = false;
        // Takes the bits and clears them in one locked step. A change that arrives while the views
        // are being updated sets a new bit and triggers another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Reads the field once, so this pass uses a single view model even if setViewModel runs at
        // the same time.
        TaskDetailFlowViewModel viewModel = this.mViewModel;
        // 1073741822 is bits 1 to 29. It excludes only bit 0, the header bit, so a change limited
        // to the header skips all model reads.
        if ((1073741822 & dirtyFlags) != 0) {
            // Each mask is the property's own bit plus 4 and 536870912. For example, 805306372 =
            // 536870912 + 268435456 + 4, so step3Enabled is read for a rebind-all, a new view
            // model or a step3Enabled change.
            if (!((805306372 & dirtyFlags) == 0 || viewModel == null)) {
                modelStep3Enabled = viewModel.getStep3Enabled();
            }
            if (!((536870980 & dirtyFlags) == 0 || viewModel == null)) {
                modelConnectViewVisibility = viewModel.getConnectViewVisibility();
            }
            if (!((536879108 & dirtyFlags) == 0 || viewModel == null)) {
                modelGetTime = viewModel.getGetTime();
            }
            if (!((545259524 & dirtyFlags) == 0 || viewModel == null)) {
                modelAttachLayoutVisibility = viewModel.getAttachLayoutVisibility();
            }
            if (!((541065220 & dirtyFlags) == 0 || viewModel == null)) {
                modelConfirmTimeString = viewModel.getConfirmTimeString();
            }
            if (!((671088644 & dirtyFlags) == 0 || viewModel == null)) {
                modelStep2Enabled = viewModel.getStep2Enabled();
            }
            if (!((536871172 & dirtyFlags) == 0 || viewModel == null)) {
                modelTaskInfoLayoutClickable = viewModel.getTaskInfoLayoutClickable();
            }
            if (!((537001988 & dirtyFlags) == 0 || viewModel == null)) {
                modelAction2Enabled = viewModel.getAction2Enabled();
            }
            if (!((537395204 & dirtyFlags) == 0 || viewModel == null)) {
                modelActionTimeString = viewModel.getActionTimeString();
            }
            if (!((536887300 & dirtyFlags) == 0 || viewModel == null)) {
                modelStatusNoteString = viewModel.getStatusNoteString();
            }
            if (!((537919492 & dirtyFlags) == 0 || viewModel == null)) {
                modelActionIDString = viewModel.getActionIDString();
            }
            if (!((536871044 & dirtyFlags) == 0 || viewModel == null)) {
                modelTaskTypePic = viewModel.getTaskTypePic();
            }
            if (!((536871940 & dirtyFlags) == 0 || viewModel == null)) {
                modelTaskInfoArrowVisibility = viewModel.getTaskInfoArrowVisibility();
            }
            if (!((536936452 & dirtyFlags) == 0 || viewModel == null)) {
                modelAction1Enabled = viewModel.getAction1Enabled();
            }
            if (!((553648132 & dirtyFlags) == 0 || viewModel == null)) {
                modelDoneTimeString = viewModel.getDoneTimeString();
            }
            if (!((536875012 & dirtyFlags) == 0 || viewModel == null)) {
                modelStatusString = viewModel.getStatusString();
            }
            // 536870942 covers bits 1 to 4 and 29, that is taskData, the view model, tbshopname
            // and sname. The TaskData is fetched again whenever any of its texts may need
            // refreshing.
            if ((536870942 & dirtyFlags) != 0) {
                if (viewModel != null) {
                    modelTaskData = viewModel.getTaskData();
                }
                // Re-points the slot-1 listener at the TaskData just read, so later sname and
                // tbshopname events come from the object now shown. This also runs when the view
                // model is null, and then modelTaskData is null.
                updateRegistration(1, modelTaskData);
                // 536870926 is bits 1, 2, 3 and 29, so an sname-only change (bit 4) does not call
                // getTbshopname.
                if (!((536870926 & dirtyFlags) == 0 || modelTaskData == null)) {
                    taskDataTbshopname = modelTaskData.getTbshopname();
                }
                if (!((536870934 & dirtyFlags) == 0 || modelTaskData == null)) {
                    taskDataSname = modelTaskData.getSname();
                }
            }
            if (!((536870948 & dirtyFlags) == 0 || viewModel == null)) {
                modelSellerIDString = viewModel.getSellerIDString();
            }
            if (!((536903684 & dirtyFlags) == 0 || viewModel == null)) {
                modelRemarkString = viewModel.getRemarkString();
            }
            if (!((538968068 & dirtyFlags) == 0 || viewModel == null)) {
                modelActionTBUserString = viewModel.getActionTBUserString();
            }
            if (!((536872964 & dirtyFlags) == 0 || viewModel == null)) {
                modelPlatPic = viewModel.getPlatPic();
            }
            if (!((570425348 & dirtyFlags) == 0 || viewModel == null)) {
                modelDoneEarnString = viewModel.getDoneEarnString();
            }
            if (!((536871428 & dirtyFlags) == 0 || viewModel == null)) {
                modelSearchPrice = viewModel.getSearchPrice();
            }
            if (!((537133060 & dirtyFlags) == 0 || viewModel == null)) {
                modelAction3Enabled = viewModel.getAction3Enabled();
            }
            if (!((603979780 & dirtyFlags) == 0 || viewModel == null)) {
                modelStep1Enabled = viewModel.getStep1Enabled();
            }
        }
        // A visibility of 0 equals View.VISIBLE, so with no view model both the connect button and
        // its text stay visible.
        if ((536870980 & dirtyFlags) != 0) {
            this.btnConnect.setVisibility(modelConnectViewVisibility);
            this.tvConnecttext.setVisibility(modelConnectViewVisibility);
        }
        if ((536936452 & dirtyFlags) != 0) {
            this.btnTaskAction1.setEnabled(modelAction1Enabled);
        }
        if ((537001988 & dirtyFlags) != 0) {
            this.btnTaskAction2.setEnabled(modelAction2Enabled);
        }
        if ((537133060 & dirtyFlags) != 0) {
            this.btnTaskAction3.setEnabled(modelAction3Enabled);
        }
        if ((536871940 & dirtyFlags) != 0) {
            this.ibTaskinfo.setVisibility(modelTaskInfoArrowVisibility);
        }
        // Bit 27 controls the step-2 icon and its left connector line together. For example, a
        // step2Enabled change gives dirtyFlags 134217728, which is nonzero against 671088644, so
        // both are updated.
        if ((671088644 & dirtyFlags) != 0) {
            this.ivDdfkiconDd.setEnabled(modelStep2Enabled);
            this.tvLineLeft2.setEnabled(modelStep2Enabled);
        }
        if ((603979780 & dirtyFlags) != 0) {
            this.ivJsrwiconDd.setEnabled(modelStep1Enabled);
            this.tvLineLeft1.setEnabled(modelStep1Enabled);
        }
        if ((805306372 & dirtyFlags) != 0) {
            this.ivRwwciconDd.setEnabled(modelStep3Enabled);
        }
        if ((536872964 & dirtyFlags) != 0) {
            // Both image views go through the binding component's image adapter, which is why the
            // constructor insists on that component being present.
            this.mBindingComponent.getImageAdapter().setImageUrl(this.ivTaskplat, modelPlatPic);
        }
        if ((536871044 & dirtyFlags) != 0) {
            this.mBindingComponent.getImageAdapter().setImageUrl(this.ivTasktype, modelTaskTypePic);
        }
        if ((545259524 & dirtyFlags) != 0) {
            this.linAttachtask.setVisibility(modelAttachLayoutVisibility);
        }
        if ((536870948 & dirtyFlags) != 0) {
            // This TextView has no field of its own, so seller id text is reachable only through
            // this binding.
            TextViewBindingAdapter.setText(this.mboundView1, modelSellerIDString);
        }
        if ((536871172 & dirtyFlags) != 0) {
            this.rlTaskinfo.setClickable(modelTaskInfoLayoutClickable);
        }
        if ((536879108 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.tvCountDown, modelGetTime);
        }
        if ((536871428 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.tvPrice, modelSearchPrice);
        }
        if ((536870934 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.tvProductname, taskDataSname);
        }
        if ((536887300 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.tvTaskNote, modelStatusNoteString);
        }
        if ((536903684 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.tvTaskRemark, modelRemarkString);
        }
        if ((536875012 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.tvTaskStatus, modelStatusString);
        }
        if ((538968068 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.tvTaskStep1buyer, modelActionTBUserString);
        }
        if ((537919492 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.tvTaskStep1id, modelActionIDString);
        }
        if ((537395204 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.tvTaskStep1time, modelActionTimeString);
        }
        if ((541065220 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.tvTaskStep2time, modelConfirmTimeString);
        }
        if ((570425348 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.tvTaskStep3earn, modelDoneEarnString);
        }
        if ((553648132 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.tvTaskStep3time, modelDoneTimeString);
        }
        if ((536870926 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.tvTbshopname, taskDataTbshopname);
        }
        // Runs any pending bindings on the included header after this layout's own views, whether
        // or not bit 0 was set. The header decides by its own flags whether there is work.
        executeBindingsOn(this.layout);
    }

    /**
     * Inflates with the app-wide default binding component, which must be an AppComponent-style
     * component providing getImageAdapter, or the constructor's check fails.
     */
    public static ActivityTaskDetailCollectionBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityTaskDetailCollectionBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil looks up the binding class for this layout id and reaches the
        // constructor, so the returned object is always this type.
        return (ActivityTaskDetailCollectionBinding) DataBindingUtil.inflate(inflater, R.layout.activity_task_detail_collection, root, attachToRoot, bindingComponent);
    }

    public static ActivityTaskDetailCollectionBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityTaskDetailCollectionBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent, so the root gets no layout params from a container, and then
        // binds it with the given component.
        return bind(inflater.inflate(R.layout.activity_task_detail_collection, null, false), bindingComponent);
    }

    /**
     * Uses the default component, with the same requirement as the parameterless inflate.
     */
    public static ActivityTaskDetailCollectionBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityTaskDetailCollectionBinding bind(View view, DataBindingComponent bindingComponent) {
        // The tag check makes sure the view is the root of this exact layout. Passing any other
        // view reaches the exception below instead of a constructor that would fail to find its
        // slots.
        if ("layout/activity_task_detail_collection_0".equals(view.getTag())) {
            return new ActivityTaskDetailCollectionBinding(bindingComponent, view);
        }
        // The message includes the tag that was actually found. That tag can be null when a view
        // is passed that did not come from this layout.
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
