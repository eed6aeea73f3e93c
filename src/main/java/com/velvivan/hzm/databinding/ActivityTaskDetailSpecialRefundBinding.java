/*
 * Binds the views of the special-refund task detail screen to a TaskDetailSpecialRefundViewModel
 * and to that model's TaskData, setting text, enabled state, visibility, clickability and images.
 * The constructor maps the inflated view tree into fields and marks everything stale. Change
 * callbacks never touch views: onFieldChange and its helpers only set bits in one shared dirty
 * mask. executeBindings later takes and clears that mask, reads only the properties whose bits are
 * set, writes only the matching views, then runs the included header's binding. The mask is shared
 * by three observed sources: the header binding (local id 0), the view model (1) and the task data
 * (2).
 */
package com.velvivan.hzm.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.velvivan.hzm.BR;
import com.velvivan.hzm.AppComponent;
import com.velvivan.hzm.R;

/**
 * Each instance owns one inflated view tree. The dirty mask is only read or changed inside
 * synchronized(this), so a bit set by a change callback is never interleaved with executeBindings
 * taking and clearing the mask.
 */
public class ActivityTaskDetailSpecialRefundBinding extends android.databinding.ViewDataBinding {
    
        /**
         * Describes the only include in this layout: the header layout sits under slot 0, and its
         * binding lands at slot 43 of the mapped bindings array.
         */
        private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    
        /**
         * Maps view ids to binding-array slots 44 to 85. These are views that have an id but no
         * bound expression, so mapBindings can still place them in the array and the constructor
         * can expose them as fields.
         */
        private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 86 is the total number of slots. Slots 0 to 42 hold views with bound expressions, slot
        // 43 holds the header include, and slots 44 to 85 hold the id-only views listed below.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(86);
        // The three arrays are parallel. They pair the include's tag name with slot 43 and with
        // the header layout resource, all inside the view at slot 0.
        sIncludes.setIncludes(0, new String[] {"layout_header"}, new int[] {43}, new int[] {com.velvivan.hzm.R.layout.layout_header});
        sViewsWithIds = new android.util.SparseIntArray();
        // Each put records an id and its slot, and these numbers must match the casts in the
        // constructor; for example, rl_shopname goes to slot 44 and becomes rlShopname through
        // bindings[44].
        sViewsWithIds.put(com.velvivan.hzm.R.id.rl_shopname, 44);
        sViewsWithIds.put(com.velvivan.hzm.R.id.line, 45);
        sViewsWithIds.put(com.velvivan.hzm.R.id.rl_top, 46);
        sViewsWithIds.put(com.velvivan.hzm.R.id.tv_mbsp, 47);
        sViewsWithIds.put(com.velvivan.hzm.R.id.tv_platmoney, 48);
        sViewsWithIds.put(com.velvivan.hzm.R.id.iv_product, 49);
        sViewsWithIds.put(com.velvivan.hzm.R.id.tv_spjgti, 50);
        sViewsWithIds.put(com.velvivan.hzm.R.id.tv_jshgg, 51);
        sViewsWithIds.put(com.velvivan.hzm.R.id.tv_fjsp1ti, 52);
        sViewsWithIds.put(com.velvivan.hzm.R.id.iv_com1product, 53);
        sViewsWithIds.put(com.velvivan.hzm.R.id.tv_com1spjgti, 54);
        sViewsWithIds.put(com.velvivan.hzm.R.id.tv_com1jshgg, 55);
        sViewsWithIds.put(com.velvivan.hzm.R.id.tv_fjsp2ti, 56);
        sViewsWithIds.put(com.velvivan.hzm.R.id.iv_com2product, 57);
        sViewsWithIds.put(com.velvivan.hzm.R.id.tv_com2spjgti, 58);
        sViewsWithIds.put(com.velvivan.hzm.R.id.tv_com2jshgg, 59);
        sViewsWithIds.put(com.velvivan.hzm.R.id.rl_status, 60);
        sViewsWithIds.put(com.velvivan.hzm.R.id.lin_btn, 61);
        sViewsWithIds.put(com.velvivan.hzm.R.id.rl_jsrwti, 62);
        sViewsWithIds.put(com.velvivan.hzm.R.id.tv_jsrwti, 63);
        sViewsWithIds.put(com.velvivan.hzm.R.id.rl_jsrw, 64);
        sViewsWithIds.put(com.velvivan.hzm.R.id.tv_rwbhti, 65);
        sViewsWithIds.put(com.velvivan.hzm.R.id.line1, 66);
        sViewsWithIds.put(com.velvivan.hzm.R.id.tv_title_step1buyer, 67);
        sViewsWithIds.put(com.velvivan.hzm.R.id.line2, 68);
        sViewsWithIds.put(com.velvivan.hzm.R.id.tv_zfjeti, 69);
        sViewsWithIds.put(com.velvivan.hzm.R.id.line3, 70);
        sViewsWithIds.put(com.velvivan.hzm.R.id.rl_ddfkti, 71);
        sViewsWithIds.put(com.velvivan.hzm.R.id.tv_dfkti, 72);
        sViewsWithIds.put(com.velvivan.hzm.R.id.rl_ddfk, 73);
        sViewsWithIds.put(com.velvivan.hzm.R.id.tv_ddfk_specialti, 74);
        sViewsWithIds.put(com.velvivan.hzm.R.id.gv_img_special, 75);
        sViewsWithIds.put(com.velvivan.hzm.R.id.rl_shhpti, 76);
        sViewsWithIds.put(com.velvivan.hzm.R.id.tv_shhpti, 77);
        sViewsWithIds.put(com.velvivan.hzm.R.id.rl_shhp, 78);
        sViewsWithIds.put(com.velvivan.hzm.R.id.tv_pjjtti, 79);
        sViewsWithIds.put(com.velvivan.hzm.R.id.iv_step5img_express, 80);
        sViewsWithIds.put(com.velvivan.hzm.R.id.rl_rwwcti, 81);
        sViewsWithIds.put(com.velvivan.hzm.R.id.tv_rwwcti, 82);
        sViewsWithIds.put(com.velvivan.hzm.R.id.rl_rwwc, 83);
        sViewsWithIds.put(com.velvivan.hzm.R.id.tv_hdyjti, 84);
        sViewsWithIds.put(com.velvivan.hzm.R.id.line13, 85);
    }
    // views
    public final android.widget.Button btnConnect;
    public final android.widget.Button btnStep5;
    public final android.widget.Button btnTaskAction1;
    public final android.widget.Button btnTaskAction2;
    public final android.widget.Button btnTaskAction3;
    /**
     * Typed as the app's NoScrollGridView, so the cast from bindings[75] only succeeds if the
     * layout really uses that widget for gv_img_special.
     */
    public final com.velvivan.hzm.widgets.NoScrollGridView gvImgSpecial;
    public final android.widget.ImageView ibTaskinfo;
    public final android.widget.ImageView ivCom1product;
    public final android.widget.ImageView ivCom2product;
    public final android.widget.ImageView ivDd1;
    public final android.widget.ImageView ivDd2;
    public final android.widget.ImageView ivDd3;
    public final android.widget.ImageView ivDd4;
    public final android.widget.ImageView ivProduct;
    public final android.widget.ImageView ivStep5imgExpress;
    public final android.widget.ImageView ivTaskplat;
    public final android.widget.ImageView ivTasktype;
    /**
     * Binding of the included header. It is handled as a child binding: invalidateAll,
     * hasPendingBindings and executeBindings all forward to it.
     */
    public final LayoutHeaderBinding layout;
    public final android.widget.LinearLayout linBtn;
    public final android.widget.TextView line;
    public final android.widget.TextView line1;
    public final android.widget.TextView line13;
    public final android.widget.TextView line2;
    public final android.widget.TextView line3;
    /**
     * Slot 0 of the mapped array, the LinearLayout that holds the header include. It has a bound
     * expression slot, so its lookup tag is cleared like the other bound views.
     */
    private final android.widget.LinearLayout mboundView0;
    public final android.widget.RelativeLayout rlComshop1;
    public final android.widget.RelativeLayout rlComshop2;
    public final android.widget.RelativeLayout rlDdfk;
    public final android.widget.RelativeLayout rlDdfkti;
    public final android.widget.RelativeLayout rlJsrw;
    public final android.widget.RelativeLayout rlJsrwti;
    public final android.widget.RelativeLayout rlRwwc;
    public final android.widget.RelativeLayout rlRwwcti;
    public final android.widget.RelativeLayout rlShhp;
    public final android.widget.RelativeLayout rlShhpti;
    public final android.widget.RelativeLayout rlShopname;
    public final android.widget.RelativeLayout rlStatus;
    public final android.widget.RelativeLayout rlTaskinfo;
    public final android.widget.RelativeLayout rlTop;
    public final android.widget.TextView tvCom1jshgg;
    public final android.widget.TextView tvCom1num;
    public final android.widget.TextView tvCom1price;
    public final android.widget.TextView tvCom1spjgti;
    public final android.widget.TextView tvCom2jshgg;
    public final android.widget.TextView tvCom2num;
    public final android.widget.TextView tvCom2price;
    public final android.widget.TextView tvCom2spjgti;
    public final android.widget.TextView tvConnecttext;
    public final android.widget.TextView tvCountDown;
    public final android.widget.TextView tvDdfkSpecialti;
    public final android.widget.TextView tvDfkti;
    public final android.widget.TextView tvFjsp1ti;
    public final android.widget.TextView tvFjsp2ti;
    public final android.widget.TextView tvHdyjti;
    public final android.widget.TextView tvJshgg;
    public final android.widget.TextView tvJsrwti;
    public final android.widget.TextView tvLineLeft1;
    public final android.widget.TextView tvLineLeft2;
    public final android.widget.TextView tvLineLeft3;
    public final android.widget.TextView tvMbsp;
    public final android.widget.TextView tvPjjtti;
    public final android.widget.TextView tvPlatmoney;
    public final android.widget.TextView tvPrice;
    public final android.widget.TextView tvProductname;
    public final android.widget.TextView tvProductnum;
    public final android.widget.TextView tvRwbhti;
    public final android.widget.TextView tvRwwcti;
    public final android.widget.TextView tvSellerid;
    public final android.widget.TextView tvShhpti;
    public final android.widget.TextView tvSpjgti;
    public final android.widget.TextView tvStep5msg;
    public final android.widget.TextView tvTaskMessage;
    public final android.widget.TextView tvTaskNote;
    public final android.widget.TextView tvTaskRemark;
    public final android.widget.TextView tvTaskStatus;
    public final android.widget.TextView tvTaskStep1buyer;
    public final android.widget.TextView tvTaskStep1id;
    public final android.widget.TextView tvTaskStep1price;
    public final android.widget.TextView tvTaskStep1time;
    public final android.widget.TextView tvTaskStep2time;
    public final android.widget.TextView tvTaskStep5time;
    public final android.widget.TextView tvTaskStep6earn;
    public final android.widget.TextView tvTaskStep6time;
    public final android.widget.TextView tvTbshopname;
    public final android.widget.TextView tvTitleStep1buyer;
    public final android.widget.TextView tvZfjeti;
    // variables
    private com.velvivan.hzm.viewmodel.TaskDetailSpecialRefundViewModel mViewModel;

    /**
     * Builds the binding over a view tree inflated from this layout. When it returns, every view
     * field has been cast from its slot and the first binding pass has been scheduled.
     */
    public ActivityTaskDetailSpecialRefundBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // 3 is the number of observable local fields: header binding (0), view model (1) and task
        // data (2). These match the ids used by updateRegistration and by the switch in
        // onFieldChange.
        super(bindingComponent, root, 3);
        // Walks the view tree once and fills an 86-slot array using the include table and the id
        // table. Views with bound expressions land at their own index, and id-only views land at
        // the index taken from sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 86, sIncludes, sViewsWithIds);
        // Throws at construction if no binding component was supplied. executeBindings calls
        // mBindingComponent.getImageAdapter() for ivTaskplat and ivTasktype, so a missing
        // component is caught here rather than during the first pass.
        ensureBindingComponentIsNotNull(AppComponent.ImageAdapter.class);
        // Slot numbers come from the layout. For example, btnConnect is bound view 2, while
        // gvImgSpecial further down is id-only and comes from slot 75.
        this.btnConnect = (android.widget.Button) bindings[2];
        // Views in slots 0 to 42 have their lookup tag reset once they are mapped. Id-only views
        // such as gvImgSpecial, ivProduct or the line views are not reset.
        this.btnConnect.setTag(null);
        this.btnStep5 = (android.widget.Button) bindings[32];
        this.btnStep5.setTag(null);
        this.btnTaskAction1 = (android.widget.Button) bindings[23];
        this.btnTaskAction1.setTag(null);
        this.btnTaskAction2 = (android.widget.Button) bindings[24];
        this.btnTaskAction2.setTag(null);
        this.btnTaskAction3 = (android.widget.Button) bindings[25];
        this.btnTaskAction3.setTag(null);
        this.gvImgSpecial = (com.velvivan.hzm.widgets.NoScrollGridView) bindings[75];
        this.ibTaskinfo = (android.widget.ImageView) bindings[10];
        this.ibTaskinfo.setTag(null);
        this.ivCom1product = (android.widget.ImageView) bindings[53];
        this.ivCom2product = (android.widget.ImageView) bindings[57];
        this.ivDd1 = (android.widget.ImageView) bindings[36];
        this.ivDd1.setTag(null);
        this.ivDd2 = (android.widget.ImageView) bindings[37];
        this.ivDd2.setTag(null);
        this.ivDd3 = (android.widget.ImageView) bindings[38];
        this.ivDd3.setTag(null);
        this.ivDd4 = (android.widget.ImageView) bindings[39];
        this.ivDd4.setTag(null);
        this.ivProduct = (android.widget.ImageView) bindings[49];
        this.ivStep5imgExpress = (android.widget.ImageView) bindings[80];
        this.ivTaskplat = (android.widget.ImageView) bindings[17];
        this.ivTaskplat.setTag(null);
        this.ivTasktype = (android.widget.ImageView) bindings[5];
        this.ivTasktype.setTag(null);
        // The header is cast from its include slot 43 rather than looked up by id.
        this.layout = (com.velvivan.hzm.databinding.LayoutHeaderBinding) bindings[43];
        // Makes the header a child of this binding, so a rebind requested by the header goes
        // through this binding.
        setContainedBinding(this.layout);
        this.linBtn = (android.widget.LinearLayout) bindings[61];
        this.line = (android.widget.TextView) bindings[45];
        this.line1 = (android.widget.TextView) bindings[66];
        this.line13 = (android.widget.TextView) bindings[85];
        this.line2 = (android.widget.TextView) bindings[68];
        this.line3 = (android.widget.TextView) bindings[70];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rlComshop1 = (android.widget.RelativeLayout) bindings[11];
        this.rlComshop1.setTag(null);
        this.rlComshop2 = (android.widget.RelativeLayout) bindings[14];
        this.rlComshop2.setTag(null);
        this.rlDdfk = (android.widget.RelativeLayout) bindings[73];
        this.rlDdfkti = (android.widget.RelativeLayout) bindings[71];
        this.rlJsrw = (android.widget.RelativeLayout) bindings[64];
        this.rlJsrwti = (android.widget.RelativeLayout) bindings[62];
        this.rlRwwc = (android.widget.RelativeLayout) bindings[83];
        this.rlRwwcti = (android.widget.RelativeLayout) bindings[81];
        this.rlShhp = (android.widget.RelativeLayout) bindings[78];
        this.rlShhpti = (android.widget.RelativeLayout) bindings[76];
        this.rlShopname = (android.widget.RelativeLayout) bindings[44];
        this.rlStatus = (android.widget.RelativeLayout) bindings[60];
        this.rlTaskinfo = (android.widget.RelativeLayout) bindings[6];
        this.rlTaskinfo.setTag(null);
        this.rlTop = (android.widget.RelativeLayout) bindings[46];
        this.tvCom1jshgg = (android.widget.TextView) bindings[55];
        this.tvCom1num = (android.widget.TextView) bindings[13];
        this.tvCom1num.setTag(null);
        this.tvCom1price = (android.widget.TextView) bindings[12];
        this.tvCom1price.setTag(null);
        this.tvCom1spjgti = (android.widget.TextView) bindings[54];
        this.tvCom2jshgg = (android.widget.TextView) bindings[59];
        this.tvCom2num = (android.widget.TextView) bindings[16];
        this.tvCom2num.setTag(null);
        this.tvCom2price = (android.widget.TextView) bindings[15];
        this.tvCom2price.setTag(null);
        this.tvCom2spjgti = (android.widget.TextView) bindings[58];
        this.tvConnecttext = (android.widget.TextView) bindings[3];
        this.tvConnecttext.setTag(null);
        this.tvCountDown = (android.widget.TextView) bindings[19];
        this.tvCountDown.setTag(null);
        this.tvDdfkSpecialti = (android.widget.TextView) bindings[74];
        this.tvDfkti = (android.widget.TextView) bindings[72];
        this.tvFjsp1ti = (android.widget.TextView) bindings[52];
        this.tvFjsp2ti = (android.widget.TextView) bindings[56];
        this.tvHdyjti = (android.widget.TextView) bindings[84];
        this.tvJshgg = (android.widget.TextView) bindings[51];
        this.tvJsrwti = (android.widget.TextView) bindings[63];
        this.tvLineLeft1 = (android.widget.TextView) bindings[40];
        this.tvLineLeft1.setTag(null);
        this.tvLineLeft2 = (android.widget.TextView) bindings[41];
        this.tvLineLeft2.setTag(null);
        this.tvLineLeft3 = (android.widget.TextView) bindings[42];
        this.tvLineLeft3.setTag(null);
        this.tvMbsp = (android.widget.TextView) bindings[47];
        this.tvPjjtti = (android.widget.TextView) bindings[79];
        this.tvPlatmoney = (android.widget.TextView) bindings[48];
        this.tvPrice = (android.widget.TextView) bindings[8];
        this.tvPrice.setTag(null);
        this.tvProductname = (android.widget.TextView) bindings[7];
        this.tvProductname.setTag(null);
        this.tvProductnum = (android.widget.TextView) bindings[9];
        this.tvProductnum.setTag(null);
        this.tvRwbhti = (android.widget.TextView) bindings[65];
        this.tvRwwcti = (android.widget.TextView) bindings[82];
        this.tvSellerid = (android.widget.TextView) bindings[1];
        this.tvSellerid.setTag(null);
        this.tvShhpti = (android.widget.TextView) bindings[77];
        this.tvSpjgti = (android.widget.TextView) bindings[50];
        this.tvStep5msg = (android.widget.TextView) bindings[33];
        this.tvStep5msg.setTag(null);
        this.tvTaskMessage = (android.widget.TextView) bindings[22];
        this.tvTaskMessage.setTag(null);
        this.tvTaskNote = (android.widget.TextView) bindings[20];
        this.tvTaskNote.setTag(null);
        this.tvTaskRemark = (android.widget.TextView) bindings[21];
        this.tvTaskRemark.setTag(null);
        this.tvTaskStatus = (android.widget.TextView) bindings[18];
        this.tvTaskStatus.setTag(null);
        this.tvTaskStep1buyer = (android.widget.TextView) bindings[28];
        this.tvTaskStep1buyer.setTag(null);
        this.tvTaskStep1id = (android.widget.TextView) bindings[27];
        this.tvTaskStep1id.setTag(null);
        this.tvTaskStep1price = (android.widget.TextView) bindings[29];
        this.tvTaskStep1price.setTag(null);
        this.tvTaskStep1time = (android.widget.TextView) bindings[26];
        this.tvTaskStep1time.setTag(null);
        this.tvTaskStep2time = (android.widget.TextView) bindings[30];
        this.tvTaskStep2time.setTag(null);
        this.tvTaskStep5time = (android.widget.TextView) bindings[31];
        this.tvTaskStep5time.setTag(null);
        this.tvTaskStep6earn = (android.widget.TextView) bindings[35];
        this.tvTaskStep6earn.setTag(null);
        this.tvTaskStep6time = (android.widget.TextView) bindings[34];
        this.tvTaskStep6time.setTag(null);
        this.tvTbshopname = (android.widget.TextView) bindings[4];
        this.tvTbshopname.setTag(null);
        this.tvTitleStep1buyer = (android.widget.TextView) bindings[67];
        this.tvZfjeti = (android.widget.TextView) bindings[69];
        // Stores this binding on the root view so it can be found from the view later.
        setRootTag(root);
        // Sets the all-values bit and schedules a pass, so every bound view gets a value even
        // before any property changes.
        invalidateAll();
    }

    /**
     * Marks every binding stale, both in this binding and in the header, then schedules a pass.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A plain assignment, not an OR: bit 0x40000000000 is part of every read and write
                // mask in executeBindings, so it alone forces all of them and any dropped bits are
                // covered. It also replaces the all-ones value that mDirtyFlags gets at its
                // declaration.
                mDirtyFlags = 0x40000000000L;
        }
        // The header keeps its own dirty state, so it has to be invalidated separately. The
        // executeBindingsOn(layout) call at the end of each pass then applies it.
        layout.invalidateAll();
        // Schedules executeBindings instead of running it at once, so several invalidations before
        // the next pass are applied together.
        requestRebind();
    }

    /**
     * Returns true while this binding or the header still has changes that have not been applied.
     * This binding's own flags are read under the same lock the writers use.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Checked outside this binding's lock because the header guards its own state.
        if (layout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Lets generic code set the view model by variable id, and reports whether the id belongs to
     * this layout.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch(variableId) {
            // 200 is the only id accepted. A non-null value of another type throws
            // ClassCastException in the cast below, while null is passed on to setViewModel.
            case 200 :
                setViewModel((com.velvivan.hzm.viewmodel.TaskDetailSpecialRefundViewModel) variable);
                break;
            // Unknown ids leave the binding unchanged and return false, so the caller can tell
            // that nothing was set.
            default :
                variableSet = false;
                break;
        }
        return variableSet;
    }

    /**
     * Returns the last value given to setViewModel, which may be null.
     */
    public com.velvivan.hzm.viewmodel.TaskDetailSpecialRefundViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Replaces the view model. Passing null is allowed: the next pass then writes default values
     * (null text, false, 0) into every view backed by the view model.
     */
    public void setViewModel(com.velvivan.hzm.viewmodel.TaskDetailSpecialRefundViewModel ViewModel) {
        // Moves the change listener from the previous view model to this one under local id 1.
        // Property notifications from the new model then arrive in onChangeViewModel, and
        // notifications from the old one no longer do.
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 is in every view-model read and write mask, including the task-data ones, so
            // every bound view refreshes. For example, the sname branch uses mask 0x60000000006,
            // which 0x2 matches.
            mDirtyFlags |= 0x2L;
        }
        // Tells observers of this binding that its viewModel property has changed.
        notifyPropertyChanged(BR.viewModel);
        // Schedules the pass that applies bit 0x2.
        super.requestRebind();
    }

    /**
     * Called when an observed source reports a change. localFieldId names the source (0 header, 1
     * view model, 2 task data) and fieldId names the property. Returning true tells the caller
     * that something became dirty and a rebind is needed.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLayout((com.velvivan.hzm.databinding.LayoutHeaderBinding) object, fieldId);
            case 1 :
                return onChangeViewModel((com.velvivan.hzm.viewmodel.TaskDetailSpecialRefundViewModel) object, fieldId);
            case 2 :
                return onChangeViewModelTaskData((com.velvivan.hzm.data.TaskData) object, fieldId);
        }
        // Local ids other than 0 to 2 are not observed here and cause no rebind.
        return false;
    }
    /**
     * Only a whole-object change of the header sets a bit. Any narrower header property returns
     * false and is left to the header's own binding.
     */
    private boolean onChangeLayout(com.velvivan.hzm.databinding.LayoutHeaderBinding Layout, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                    // Bit 0x1 is outside the 0x7fffffffffe read mask and outside every write mask.
                    // A pass with only this bit therefore skips all view-model work and only runs
                    // executeBindingsOn(layout).
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Turns one view-model property id into one dirty bit, so a pass re-reads and re-applies just
     * that property. For example, BR.statusString sets 0x20000; in executeBindings only mask
     * 0x40000020002 then matches, so only getStatusString() is called and only tvTaskStatus gets
     * new text.
     */
    private boolean onChangeViewModel(com.velvivan.hzm.viewmodel.TaskDetailSpecialRefundViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            // A whole-object change uses the same bit as setViewModel, which refreshes every view
            // backed by the view model.
            case BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
            // Bits follow the property, not the order of these cases. For example, action1Enabled
            // is 0x400000, while buyCountString further down is 0x100.
            case BR.action1Enabled: {
                synchronized(this) {
                    mDirtyFlags |= 0x400000L;
                }
                return true;
            }
            case BR.action2Enabled: {
                synchronized(this) {
                    mDirtyFlags |= 0x800000L;
                }
                return true;
            }
            case BR.action3Enabled: {
                synchronized(this) {
                    mDirtyFlags |= 0x1000000L;
                }
                return true;
            }
            case BR.actionIDString: {
                synchronized(this) {
                    mDirtyFlags |= 0x4000000L;
                }
                return true;
            }
            case BR.actionTBPriceString: {
                synchronized(this) {
                    mDirtyFlags |= 0x10000000L;
                }
                return true;
            }
            case BR.actionTBUserString: {
                synchronized(this) {
                    mDirtyFlags |= 0x8000000L;
                }
                return true;
            }
            case BR.actionTimeString: {
                synchronized(this) {
                    mDirtyFlags |= 0x2000000L;
                }
                return true;
            }
            case BR.buyCountString: {
                synchronized(this) {
                    mDirtyFlags |= 0x100L;
                }
                return true;
            }
            case BR.buyMessageString: {
                synchronized(this) {
                    mDirtyFlags |= 0x200000L;
                }
                return true;
            }
            case BR.buyPriceString: {
                synchronized(this) {
                    mDirtyFlags |= 0x80L;
                }
                return true;
            }
            case BR.comShop1BuyNum: {
                synchronized(this) {
                    mDirtyFlags |= 0x1000L;
                }
                return true;
            }
            case BR.comShop1Price: {
                synchronized(this) {
                    mDirtyFlags |= 0x800L;
                }
                return true;
            }
            case BR.comShop1Visibility: {
                synchronized(this) {
                    mDirtyFlags |= 0x400L;
                }
                return true;
            }
            case BR.comShop2BuyNum: {
                synchronized(this) {
                    mDirtyFlags |= 0x8000L;
                }
                return true;
            }
            case BR.comShop2Price: {
                synchronized(this) {
                    mDirtyFlags |= 0x4000L;
                }
                return true;
            }
            case BR.comShop2Visibility: {
                synchronized(this) {
                    mDirtyFlags |= 0x2000L;
                }
                return true;
            }
            case BR.commentButtonEnabled: {
                synchronized(this) {
                    mDirtyFlags |= 0x80000000L;
                }
                return true;
            }
            case BR.commentButtonTextString: {
                synchronized(this) {
                    mDirtyFlags |= 0x100000000L;
                }
                return true;
            }
            case BR.commentTimeString: {
                synchronized(this) {
                    mDirtyFlags |= 0x40000000L;
                }
                return true;
            }
            case BR.commentTypeString: {
                synchronized(this) {
                    mDirtyFlags |= 0x200000000L;
                }
                return true;
            }
            case BR.connectViewVisibility: {
                synchronized(this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
            case BR.doneEarnString: {
                synchronized(this) {
                    mDirtyFlags |= 0x800000000L;
                }
                return true;
            }
            case BR.doneTimeString: {
                synchronized(this) {
                    mDirtyFlags |= 0x400000000L;
                }
                return true;
            }
            // Bit 0x40000 drives tvCountDown, whose value comes from viewModel.getGetTime().
            case BR.getTime: {
                synchronized(this) {
                    mDirtyFlags |= 0x40000L;
                }
                return true;
            }
            case BR.payTimeString: {
                synchronized(this) {
                    mDirtyFlags |= 0x20000000L;
                }
                return true;
            }
            case BR.platPic: {
                synchronized(this) {
                    mDirtyFlags |= 0x10000L;
                }
                return true;
            }
            case BR.remarkString: {
                synchronized(this) {
                    mDirtyFlags |= 0x100000L;
                }
                return true;
            }
            case BR.sellerIDString: {
                synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
            case BR.statusNoteString: {
                synchronized(this) {
                    mDirtyFlags |= 0x80000L;
                }
                return true;
            }
            case BR.statusString: {
                synchronized(this) {
                    mDirtyFlags |= 0x20000L;
                }
                return true;
            }
            case BR.step1Enabled: {
                synchronized(this) {
                    mDirtyFlags |= 0x1000000000L;
                }
                return true;
            }
            case BR.step2Enabled: {
                synchronized(this) {
                    mDirtyFlags |= 0x2000000000L;
                }
                return true;
            }
            case BR.step3Enabled: {
                synchronized(this) {
                    mDirtyFlags |= 0x4000000000L;
                }
                return true;
            }
            case BR.step4Enabled: {
                synchronized(this) {
                    mDirtyFlags |= 0x8000000000L;
                }
                return true;
            }
            // Replacing the task data object sets 0x4, the same bit as a whole-object change of
            // the task data. The next pass then fetches the new TaskData, re-registers its
            // listener, and refreshes both tvTbshopname and tvProductname.
            case BR.taskData: {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
            case BR.taskInfoArrowVisibility: {
                synchronized(this) {
                    mDirtyFlags |= 0x200L;
                }
                return true;
            }
            case BR.taskInfoLayoutClickable: {
                synchronized(this) {
                    mDirtyFlags |= 0x40L;
                }
                return true;
            }
            case BR.taskTypePic: {
                synchronized(this) {
                    mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        // Property ids not listed set no bit and return false, so no pass is scheduled for them.
        return false;
    }
    /**
     * Handles changes from the TaskData currently registered under local id 2. Only sname and
     * tbshopname are bound, each to its own bit.
     */
    private boolean onChangeViewModelTaskData(com.velvivan.hzm.data.TaskData ViewModelTaskData, int fieldId) {
        switch (fieldId) {
            // Uses the same 0x4 bit as the view model's taskData property, so both paths refresh
            // the two task-data views.
            case BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
            // Bit 0x20000000000 appears only in mask 0x60000000006, so only the sname read and
            // tvProductname are touched.
            case BR.sname: {
                synchronized(this) {
                    mDirtyFlags |= 0x20000000000L;
                }
                return true;
            }
            // Bit 0x10000000000 appears only in mask 0x50000000006, so only the tbshopname read
            // and tvTbshopname are touched.
            case BR.tbshopname: {
                synchronized(this) {
                    mDirtyFlags |= 0x10000000000L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Takes the dirty mask, reads only the properties whose bits are set, writes only the matching
     * views, then runs the header's bindings.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes a snapshot of the mask and clears it under the lock. A change that arrives during
        // this pass then sets a fresh bit for the next pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Locals start at false, 0 or null and keep those values when the view model or task data
        // is null. An int visibility of 0 is View.VISIBLE, so with no view model the connect
        // views, the task-info arrow and both combo-shop rows become visible, and every bound text
        // gets null.
        boolean viewModelStep3Enabled = false;
        int viewModelConnectViewVisibility = 0;
        java.lang.String viewModelComShop2Price = null;
        java.lang.String viewModelActionTBPriceString = null;
        boolean viewModelCommentButtonEnabled = false;
        java.lang.String viewModelBuyCountString = null;
        java.lang.String viewModelActionTimeString = null;
        int viewModelTaskInfoArrowVisibility = 0;
        int viewModelComShop1Visibility = 0;
        boolean viewModelAction1Enabled = false;
        java.lang.String viewModelComShop1BuyNum = null;
        java.lang.String viewModelStatusString = null;
        java.lang.String viewModelSellerIDString = null;
        java.lang.String viewModelActionTBUserString = null;
        java.lang.String viewModelDoneEarnString = null;
        // Copied once, so every read in this pass uses the same view model even if setViewModel
        // runs meanwhile.
        com.velvivan.hzm.viewmodel.TaskDetailSpecialRefundViewModel viewModel = mViewModel;
        boolean viewModelStep1Enabled = false;
        java.lang.String viewModelGetTime = null;
        boolean viewModelStep4Enabled = false;
        java.lang.String viewModelCommentTimeString = null;
        java.lang.String viewModelCommentTypeString = null;
        java.lang.String viewModelBuyPriceString = null;
        boolean viewModelStep2Enabled = false;
        boolean viewModelTaskInfoLayoutClickable = false;
        boolean viewModelAction2Enabled = false;
        java.lang.String viewModelComShop1Price = null;
        java.lang.String viewModelStatusNoteString = null;
        java.lang.String viewModelActionIDString = null;
        android.graphics.drawable.Drawable viewModelTaskTypePic = null;
        java.lang.String viewModelTaskDataTbshopname = null;
        java.lang.String viewModelTaskDataSname = null;
        int viewModelComShop2Visibility = 0;
        java.lang.String viewModelBuyMessageString = null;
        java.lang.String viewModelDoneTimeString = null;
        com.velvivan.hzm.data.TaskData viewModelTaskData = null;
        java.lang.String viewModelRemarkString = null;
        android.graphics.drawable.Drawable viewModelPlatPic = null;
        java.lang.String viewModelPayTimeString = null;
        java.lang.String viewModelCommentButtonTextString = null;
        java.lang.String viewModelComShop2BuyNum = null;
        boolean viewModelAction3Enabled = false;

        // 0x7fffffffffe covers bits 1 through 42, that is, every source except the header bit 0x1.
        // A pass caused only by the header skips all reads.
        if ((dirtyFlags & 0x7fffffffffeL) != 0) {

                // Each read mask combines the all-values bit 0x40000000000, the view-model bit 0x2
                // and the property's own bit; here 0x44000000002 holds step3's bit 0x4000000000.
                // The write mask later is the same, so a view is only written when its value was
                // read in this pass.
                if ((dirtyFlags & 0x44000000002L) != 0 && viewModel != null) {
                    // read viewModel.step3Enabled
                    viewModelStep3Enabled = viewModel.getStep3Enabled();
                }
                // Worked case: a connectViewVisibility change sets 0x10. Since 0x10 &
                // 0x40000000012 is nonzero, this read runs, and the same mask later sets the
                // visibility of both btnConnect and tvConnecttext.
                if ((dirtyFlags & 0x40000000012L) != 0 && viewModel != null) {
                    // read viewModel.connectViewVisibility
                    viewModelConnectViewVisibility = viewModel.getConnectViewVisibility();
                }
                if ((dirtyFlags & 0x40000004002L) != 0 && viewModel != null) {
                    // read viewModel.comShop2Price
                    viewModelComShop2Price = viewModel.getComShop2Price();
                }
                if ((dirtyFlags & 0x40010000002L) != 0 && viewModel != null) {
                    // read viewModel.actionTBPriceString
                    viewModelActionTBPriceString = viewModel.getActionTBPriceString();
                }
                if ((dirtyFlags & 0x40080000002L) != 0 && viewModel != null) {
                    // read viewModel.commentButtonEnabled
                    viewModelCommentButtonEnabled = viewModel.getCommentButtonEnabled();
                }
                if ((dirtyFlags & 0x40000000102L) != 0 && viewModel != null) {
                    // read viewModel.buyCountString
                    viewModelBuyCountString = viewModel.getBuyCountString();
                }
                if ((dirtyFlags & 0x40002000002L) != 0 && viewModel != null) {
                    // read viewModel.actionTimeString
                    viewModelActionTimeString = viewModel.getActionTimeString();
                }
                if ((dirtyFlags & 0x40000000202L) != 0 && viewModel != null) {
                    // read viewModel.taskInfoArrowVisibility
                    viewModelTaskInfoArrowVisibility = viewModel.getTaskInfoArrowVisibility();
                }
                if ((dirtyFlags & 0x40000000402L) != 0 && viewModel != null) {
                    // read viewModel.comShop1Visibility
                    viewModelComShop1Visibility = viewModel.getComShop1Visibility();
                }
                if ((dirtyFlags & 0x40000400002L) != 0 && viewModel != null) {
                    // read viewModel.action1Enabled
                    viewModelAction1Enabled = viewModel.getAction1Enabled();
                }
                if ((dirtyFlags & 0x40000001002L) != 0 && viewModel != null) {
                    // read viewModel.comShop1BuyNum
                    viewModelComShop1BuyNum = viewModel.getComShop1BuyNum();
                }
                if ((dirtyFlags & 0x40000020002L) != 0 && viewModel != null) {
                    // read viewModel.statusString
                    viewModelStatusString = viewModel.getStatusString();
                }
                if ((dirtyFlags & 0x4000000000aL) != 0 && viewModel != null) {
                    // read viewModel.sellerIDString
                    viewModelSellerIDString = viewModel.getSellerIDString();
                }
                if ((dirtyFlags & 0x40008000002L) != 0 && viewModel != null) {
                    // read viewModel.actionTBUserString
                    viewModelActionTBUserString = viewModel.getActionTBUserString();
                }
                if ((dirtyFlags & 0x40800000002L) != 0 && viewModel != null) {
                    // read viewModel.doneEarnString
                    viewModelDoneEarnString = viewModel.getDoneEarnString();
                }
                if ((dirtyFlags & 0x41000000002L) != 0 && viewModel != null) {
                    // read viewModel.step1Enabled
                    viewModelStep1Enabled = viewModel.getStep1Enabled();
                }
                if ((dirtyFlags & 0x40000040002L) != 0 && viewModel != null) {
                    // read viewModel.getTime
                    viewModelGetTime = viewModel.getGetTime();
                }
                if ((dirtyFlags & 0x48000000002L) != 0 && viewModel != null) {
                    // read viewModel.step4Enabled
                    viewModelStep4Enabled = viewModel.getStep4Enabled();
                }
                if ((dirtyFlags & 0x40040000002L) != 0 && viewModel != null) {
                    // read viewModel.commentTimeString
                    viewModelCommentTimeString = viewModel.getCommentTimeString();
                }
                if ((dirtyFlags & 0x40200000002L) != 0 && viewModel != null) {
                    // read viewModel.commentTypeString
                    viewModelCommentTypeString = viewModel.getCommentTypeString();
                }
                if ((dirtyFlags & 0x40000000082L) != 0 && viewModel != null) {
                    // read viewModel.buyPriceString
                    viewModelBuyPriceString = viewModel.getBuyPriceString();
                }
                if ((dirtyFlags & 0x42000000002L) != 0 && viewModel != null) {
                    // read viewModel.step2Enabled
                    viewModelStep2Enabled = viewModel.getStep2Enabled();
                }
                if ((dirtyFlags & 0x40000000042L) != 0 && viewModel != null) {
                    // read viewModel.taskInfoLayoutClickable
                    viewModelTaskInfoLayoutClickable = viewModel.getTaskInfoLayoutClickable();
                }
                if ((dirtyFlags & 0x40000800002L) != 0 && viewModel != null) {
                    // read viewModel.action2Enabled
                    viewModelAction2Enabled = viewModel.getAction2Enabled();
                }
                if ((dirtyFlags & 0x40000000802L) != 0 && viewModel != null) {
                    // read viewModel.comShop1Price
                    viewModelComShop1Price = viewModel.getComShop1Price();
                }
                if ((dirtyFlags & 0x40000080002L) != 0 && viewModel != null) {
                    // read viewModel.statusNoteString
                    viewModelStatusNoteString = viewModel.getStatusNoteString();
                }
                if ((dirtyFlags & 0x40004000002L) != 0 && viewModel != null) {
                    // read viewModel.actionIDString
                    viewModelActionIDString = viewModel.getActionIDString();
                }
                if ((dirtyFlags & 0x40000000022L) != 0 && viewModel != null) {
                    // read viewModel.taskTypePic
                    viewModelTaskTypePic = viewModel.getTaskTypePic();
                }
                if ((dirtyFlags & 0x40000002002L) != 0 && viewModel != null) {
                    // read viewModel.comShop2Visibility
                    viewModelComShop2Visibility = viewModel.getComShop2Visibility();
                }
                if ((dirtyFlags & 0x40000200002L) != 0 && viewModel != null) {
                    // read viewModel.buyMessageString
                    viewModelBuyMessageString = viewModel.getBuyMessageString();
                }
                if ((dirtyFlags & 0x40400000002L) != 0 && viewModel != null) {
                    // read viewModel.doneTimeString
                    viewModelDoneTimeString = viewModel.getDoneTimeString();
                }
                // 0x70000000006 is the union of the view-model bit, the task-data bit, the two
                // task-data property bits and the all-values bit. The TaskData is therefore
                // fetched whenever either of its bound views may need an update.
                if ((dirtyFlags & 0x70000000006L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.taskData
                        viewModelTaskData = viewModel.getTaskData();
                    }
                    // Re-registers the listener on the TaskData fetched above under local id 2 and
                    // drops the previous one. When there is no view model or no task data, null is
                    // passed and observation stops.
                    updateRegistration(2, viewModelTaskData);
                    // Mask 0x50000000006 holds tbshopname's bit but not sname's, so a change to
                    // sname alone does not re-read tbshopname.
                    if ((dirtyFlags & 0x50000000006L) != 0 && viewModelTaskData != null) {
                        // read viewModel.taskData.tbshopname
                        viewModelTaskDataTbshopname = viewModelTaskData.getTbshopname();
                    }
                    // Mirrors the tbshopname read: 0x60000000006 holds sname's bit 0x20000000000
                    // but not tbshopname's.
                    if ((dirtyFlags & 0x60000000006L) != 0 && viewModelTaskData != null) {
                        // read viewModel.taskData.sname
                        viewModelTaskDataSname = viewModelTaskData.getSname();
                    }
                }
                if ((dirtyFlags & 0x40000100002L) != 0 && viewModel != null) {
                    // read viewModel.remarkString
                    viewModelRemarkString = viewModel.getRemarkString();
                }
                if ((dirtyFlags & 0x40000010002L) != 0 && viewModel != null) {
                    // read viewModel.platPic
                    viewModelPlatPic = viewModel.getPlatPic();
                }
                if ((dirtyFlags & 0x40020000002L) != 0 && viewModel != null) {
                    // read viewModel.payTimeString
                    viewModelPayTimeString = viewModel.getPayTimeString();
                }
                if ((dirtyFlags & 0x40100000002L) != 0 && viewModel != null) {
                    // read viewModel.commentButtonTextString
                    viewModelCommentButtonTextString = viewModel.getCommentButtonTextString();
                }
                if ((dirtyFlags & 0x40000008002L) != 0 && viewModel != null) {
                    // read viewModel.comShop2BuyNum
                    viewModelComShop2BuyNum = viewModel.getComShop2BuyNum();
                }
                if ((dirtyFlags & 0x40001000002L) != 0 && viewModel != null) {
                    // read viewModel.action3Enabled
                    viewModelAction3Enabled = viewModel.getAction3Enabled();
                }
        }

        // One value drives two views, so both share one mask.
        if ((dirtyFlags & 0x40000000012L) != 0) {
                this.btnConnect.setVisibility(viewModelConnectViewVisibility);
                this.tvConnecttext.setVisibility(viewModelConnectViewVisibility);
        }
        // commentButtonEnabled (0x80000000) and commentButtonTextString (0x100000000) have
        // separate bits, so btnStep5's enabled state and its text update independently.
        if ((dirtyFlags & 0x40080000002L) != 0) {
                this.btnStep5.setEnabled(viewModelCommentButtonEnabled);
        }
        if ((dirtyFlags & 0x40100000002L) != 0) {
                android.databinding.adapters.TextViewBindingAdapter.setText(this.btnStep5, viewModelCommentButtonTextString);
        }
        // Each of the three action buttons has its own enabled bit: 0x400000, 0x800000 and
        // 0x1000000.
        if ((dirtyFlags & 0x40000400002L) != 0) {
                this.btnTaskAction1.setEnabled(viewModelAction1Enabled);
        }
        if ((dirtyFlags & 0x40000800002L) != 0) {
                this.btnTaskAction2.setEnabled(viewModelAction2Enabled);
        }
        if ((dirtyFlags & 0x40001000002L) != 0) {
                this.btnTaskAction3.setEnabled(viewModelAction3Enabled);
        }
        if ((dirtyFlags & 0x40000000202L) != 0) {
                this.ibTaskinfo.setVisibility(viewModelTaskInfoArrowVisibility);
        }
        // step1Enabled drives both ivDd1 and tvLineLeft1, and steps 2 and 3 pair the same way.
        // step4Enabled drives ivDd4 alone.
        if ((dirtyFlags & 0x41000000002L) != 0) {
                this.ivDd1.setEnabled(viewModelStep1Enabled);
                this.tvLineLeft1.setEnabled(viewModelStep1Enabled);
        }
        if ((dirtyFlags & 0x42000000002L) != 0) {
                this.ivDd2.setEnabled(viewModelStep2Enabled);
                this.tvLineLeft2.setEnabled(viewModelStep2Enabled);
        }
        if ((dirtyFlags & 0x44000000002L) != 0) {
                this.ivDd3.setEnabled(viewModelStep3Enabled);
                this.tvLineLeft3.setEnabled(viewModelStep3Enabled);
        }
        if ((dirtyFlags & 0x48000000002L) != 0) {
                this.ivDd4.setEnabled(viewModelStep4Enabled);
        }
        // Images go through the binding component's ImageAdapter rather than a direct setter,
        // which is why the constructor requires a component. The value passed is the Drawable
        // returned by getPlatPic().
        if ((dirtyFlags & 0x40000010002L) != 0) {
                this.mBindingComponent.getImageAdapter().setImageUrl(this.ivTaskplat, viewModelPlatPic);
        }
        if ((dirtyFlags & 0x40000000022L) != 0) {
                this.mBindingComponent.getImageAdapter().setImageUrl(this.ivTasktype, viewModelTaskTypePic);
        }
        if ((dirtyFlags & 0x40000000402L) != 0) {
                this.rlComshop1.setVisibility(viewModelComShop1Visibility);
        }
        if ((dirtyFlags & 0x40000002002L) != 0) {
                this.rlComshop2.setVisibility(viewModelComShop2Visibility);
        }
        // Only clickability is bound here; this binding sets no click listener on rlTaskinfo.
        if ((dirtyFlags & 0x40000000042L) != 0) {
                this.rlTaskinfo.setClickable(viewModelTaskInfoLayoutClickable);
        }
        if ((dirtyFlags & 0x40000001002L) != 0) {
                android.databinding.adapters.TextViewBindingAdapter.setText(this.tvCom1num, viewModelComShop1BuyNum);
        }
        if ((dirtyFlags & 0x40000000802L) != 0) {
                android.databinding.adapters.TextViewBindingAdapter.setText(this.tvCom1price, viewModelComShop1Price);
        }
        if ((dirtyFlags & 0x40000008002L) != 0) {
                android.databinding.adapters.TextViewBindingAdapter.setText(this.tvCom2num, viewModelComShop2BuyNum);
        }
        if ((dirtyFlags & 0x40000004002L) != 0) {
                android.databinding.adapters.TextViewBindingAdapter.setText(this.tvCom2price, viewModelComShop2Price);
        }
        // Each change to the getTime property sets 0x40000 and rewrites only this text.
        if ((dirtyFlags & 0x40000040002L) != 0) {
                android.databinding.adapters.TextViewBindingAdapter.setText(this.tvCountDown, viewModelGetTime);
        }
        if ((dirtyFlags & 0x40000000082L) != 0) {
                android.databinding.adapters.TextViewBindingAdapter.setText(this.tvPrice, viewModelBuyPriceString);
        }
        // The task-data texts use wider masks. Any of the all-values, view-model or task-data
        // bits, or sname's own bit, rewrites tvProductname.
        if ((dirtyFlags & 0x60000000006L) != 0) {
                android.databinding.adapters.TextViewBindingAdapter.setText(this.tvProductname, viewModelTaskDataSname);
        }
        if ((dirtyFlags & 0x40000000102L) != 0) {
                android.databinding.adapters.TextViewBindingAdapter.setText(this.tvProductnum, viewModelBuyCountString);
        }
        if ((dirtyFlags & 0x4000000000aL) != 0) {
                android.databinding.adapters.TextViewBindingAdapter.setText(this.tvSellerid, viewModelSellerIDString);
        }
        if ((dirtyFlags & 0x40200000002L) != 0) {
                android.databinding.adapters.TextViewBindingAdapter.setText(this.tvStep5msg, viewModelCommentTypeString);
        }
        if ((dirtyFlags & 0x40000200002L) != 0) {
                android.databinding.adapters.TextViewBindingAdapter.setText(this.tvTaskMessage, viewModelBuyMessageString);
        }
        if ((dirtyFlags & 0x40000080002L) != 0) {
                android.databinding.adapters.TextViewBindingAdapter.setText(this.tvTaskNote, viewModelStatusNoteString);
        }
        if ((dirtyFlags & 0x40000100002L) != 0) {
                android.databinding.adapters.TextViewBindingAdapter.setText(this.tvTaskRemark, viewModelRemarkString);
        }
        if ((dirtyFlags & 0x40000020002L) != 0) {
                android.databinding.adapters.TextViewBindingAdapter.setText(this.tvTaskStatus, viewModelStatusString);
        }
        if ((dirtyFlags & 0x40008000002L) != 0) {
                android.databinding.adapters.TextViewBindingAdapter.setText(this.tvTaskStep1buyer, viewModelActionTBUserString);
        }
        if ((dirtyFlags & 0x40004000002L) != 0) {
                android.databinding.adapters.TextViewBindingAdapter.setText(this.tvTaskStep1id, viewModelActionIDString);
        }
        if ((dirtyFlags & 0x40010000002L) != 0) {
                android.databinding.adapters.TextViewBindingAdapter.setText(this.tvTaskStep1price, viewModelActionTBPriceString);
        }
        if ((dirtyFlags & 0x40002000002L) != 0) {
                android.databinding.adapters.TextViewBindingAdapter.setText(this.tvTaskStep1time, viewModelActionTimeString);
        }
        if ((dirtyFlags & 0x40020000002L) != 0) {
                android.databinding.adapters.TextViewBindingAdapter.setText(this.tvTaskStep2time, viewModelPayTimeString);
        }
        if ((dirtyFlags & 0x40040000002L) != 0) {
                android.databinding.adapters.TextViewBindingAdapter.setText(this.tvTaskStep5time, viewModelCommentTimeString);
        }
        if ((dirtyFlags & 0x40800000002L) != 0) {
                android.databinding.adapters.TextViewBindingAdapter.setText(this.tvTaskStep6earn, viewModelDoneEarnString);
        }
        if ((dirtyFlags & 0x40400000002L) != 0) {
                android.databinding.adapters.TextViewBindingAdapter.setText(this.tvTaskStep6time, viewModelDoneTimeString);
        }
        // Same rule for tvTbshopname, using tbshopname's bit instead of sname's.
        if ((dirtyFlags & 0x50000000006L) != 0) {
                android.databinding.adapters.TextViewBindingAdapter.setText(this.tvTbshopname, viewModelTaskDataTbshopname);
        }
        // Runs the header's pending bindings on every pass, after this binding's own writes. This
        // includes passes where only bit 0x1 was set.
        executeBindingsOn(layout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Inflates into the given parent using the default binding component. With attachToRoot false,
     * the parent only supplies layout params.
     */
    public static ActivityTaskDetailSpecialRefundBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * DataBindingUtil.inflate inflates this layout resource and builds its binding, with the given
     * component supplying the ImageAdapter.
     */
    public static ActivityTaskDetailSpecialRefundBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityTaskDetailSpecialRefundBinding) DataBindingUtil.inflate(inflater, R.layout.activity_task_detail_special_refund, root, attachToRoot, bindingComponent);
    }

    /**
     * Inflates with no parent, using the default binding component.
     */
    public static ActivityTaskDetailSpecialRefundBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates the layout detached, with a null parent and not attached, then goes through bind so
     * the root tag is checked.
     */
    public static ActivityTaskDetailSpecialRefundBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_task_detail_special_refund, null, false), bindingComponent);
    }

    /**
     * Binds an existing view tree inflated from this layout, using the default component.
     */
    public static ActivityTaskDetailSpecialRefundBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Wraps a view that must be the root of this layout.
     */
    public static ActivityTaskDetailSpecialRefundBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root's tag names the layout. A view from another layout, or a view with no tag,
        // fails here with its tag in the message instead of failing later on a bad cast.
        if (!"layout/activity_task_detail_special_refund_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        // Each call builds a new binding over the view; mapping, tag clearing and scheduling the
        // first pass all happen in the constructor.
        return new ActivityTaskDetailSpecialRefundBinding(bindingComponent, view);
    }
}
