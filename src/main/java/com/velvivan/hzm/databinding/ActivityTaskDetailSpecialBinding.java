/*
 * Binds the task detail layout to a TaskDetailPayViewModel and its TaskData, pushing text, enabled
 * states, visibilities, clickability and images into the views. Construction maps the inflated
 * view tree into the view fields and the included header binding, then marks everything dirty.
 * setViewModel and the observable change callbacks set bits in one 64-bit dirty mask.
 * executeBindings takes a snapshot of that mask, calls only the getters whose bits are set and
 * writes only the matching views, then rebinds the header. The static inflate and bind methods are
 * the ways to get an instance.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velvivan.hzm.BR;
import com.velvivan.hzm.AppComponent;
import com.velvivan.hzm.R;
import com.velvivan.hzm.data.TaskData;
import com.velvivan.hzm.viewmodel.TaskDetailPayViewModel;
import com.velvivan.hzm.widgets.NoScrollGridView;

/**
 * Holds one final reference per view in activity_task_detail_special, plus the header binding.
 * Views in slots 0 to 50 take values from the view model. Views in slots 52 to 105 are only
 * exposed for code that uses them directly, and executeBindings never writes to them.
 */
public class ActivityTaskDetailSpecialBinding extends ViewDataBinding {
    /**
     * Describes the layout's single include: the header sits inside the root view (index 0), and
     * its binding is stored in slot 51 of the mapped array.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots 52 to 105 for views that have an id but no bound expression;
     * mapBindings finds these by id rather than by binding tag.
     */
    private static final SparseIntArray sViewsWithIds;
    public final TextView btnConnect;
    public final Button btnHurrymoney;
    public final Button btnStep5;
    public final Button btnTaskAction1;
    public final Button btnTaskAction2;
    public final Button btnTaskAction3;
    public final NoScrollGridView gvImgSpecial;
    public final ImageView ibTaskinfo;
    public final ImageView ivCom1product;
    public final ImageView ivCom2product;
    public final ImageView ivDdfkiconDd;
    public final ImageView ivJsrwiconDd;
    public final ImageView ivProduct;
    public final ImageView ivRwwciconDd;
    public final ImageView ivShhpiconDd;
    public final ImageView ivSjtkiconDd;
    public final ImageView ivStep5imgExpress;
    public final ImageView ivStep5msg;
    public final ImageView ivTaskplat;
    public final ImageView ivTasktype;
    /**
     * Binding of the included header layout, in slot 51. It keeps its own dirty state, which is
     * why invalidateAll, hasPendingBindings and executeBindings each call it separately.
     */
    public final LayoutHeaderBinding layout;
    public final LinearLayout linBtn;
    public final TextView line;
    public final TextView line1;
    public final TextView line11;
    public final TextView line12;
    public final TextView line13;
    public final TextView line2;
    public final TextView line3;
    public final TextView line7;
    public final TextView line8;
    public final TextView line99;
    /**
     * One bit per observed source. Bit 0 is the header, bit 1 the whole view model and bit 2 the
     * task data. Bits 3 to 46 are single view model properties, bits 47 and 48 the two TaskData
     * names, and bit 49 the full-refresh bit set by invalidateAll. Every read and write of this
     * field happens under synchronized (this), so a bit set by a callback cannot be lost while
     * executeBindings clears the field.
     */
    private long mDirtyFlags;
    /**
     * Root LinearLayout in slot 0; it is held only so that its binding tag can be cleared in the
     * constructor.
     */
    private final LinearLayout mboundView0;
    /**
     * Current view model, possibly null. When it is null, executeBindings calls no getters and
     * writes default values instead.
     */
    private TaskDetailPayViewModel mViewModel;
    public final RelativeLayout rlComshop1;
    public final RelativeLayout rlComshop2;
    public final RelativeLayout rlDdfk;
    public final RelativeLayout rlDdfkti;
    public final RelativeLayout rlJsrw;
    public final RelativeLayout rlJsrwti;
    public final RelativeLayout rlRwwc;
    public final RelativeLayout rlRwwcti;
    public final RelativeLayout rlShhp;
    public final RelativeLayout rlShhpti;
    public final RelativeLayout rlShopname;
    public final RelativeLayout rlSjtk;
    public final RelativeLayout rlSjtkti;
    public final RelativeLayout rlStatus;
    public final RelativeLayout rlTaskinfo;
    public final RelativeLayout rlTop;
    public final TextView tvCom1jshgg;
    public final TextView tvCom1num;
    public final TextView tvCom1price;
    public final TextView tvCom1spjgti;
    public final TextView tvCom2jshgg;
    public final TextView tvCom2num;
    public final TextView tvCom2price;
    public final TextView tvCom2spjgti;
    public final TextView tvConnecttext;
    public final TextView tvDdbhti;
    public final TextView tvDdfkSpecialti;
    public final TextView tvDfkti;
    public final TextView tvFjsp1ti;
    public final TextView tvFjsp2ti;
    public final TextView tvHdyjti;
    public final TextView tvJshgg;
    public final TextView tvJsrwti;
    public final TextView tvLineLeft1;
    public final TextView tvLineLeft2;
    public final TextView tvLineLeft3;
    public final TextView tvLineLeft4;
    public final TextView tvMbsp;
    public final TextView tvPjjtti;
    public final TextView tvPlatmoney;
    public final TextView tvPrice;
    public final TextView tvProductname;
    public final TextView tvProductnum;
    public final TextView tvRwbhti;
    public final TextView tvRwwcti;
    public final TextView tvSellerid;
    public final TextView tvShhpti;
    public final TextView tvSjtkti;
    public final TextView tvSpjgti;
    public final TextView tvStep5msg;
    public final TextView tvTaskMessage;
    public final TextView tvTaskNote;
    public final TextView tvTaskRemark;
    public final TextView tvTaskStatus;
    public final TextView tvTaskStep1buyer;
    public final TextView tvTaskStep1id;
    public final TextView tvTaskStep1price;
    public final TextView tvTaskStep1time;
    public final TextView tvTaskStep2time;
    public final TextView tvTaskStep3account;
    public final TextView tvTaskStep3bank;
    public final TextView tvTaskStep3money;
    public final TextView tvTaskStep3orderid;
    public final TextView tvTaskStep3time;
    public final TextView tvTaskStep5time;
    public final TextView tvTaskStep6earn;
    public final TextView tvTaskStep6time;
    public final TextView tvTbshopname;
    public final TextView tvTitleStep1buyer;
    public final TextView tvTkfsti;
    public final TextView tvTkje;
    public final TextView tvTkzhti;
    public final TextView tvZfjeti;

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

    static {
        // There are 106 slots: 0 to 50 hold the root and the views with bound expressions, 51
        // holds the header include, and 52 to 105 hold the id-only views listed below.
        sIncludes = new ViewDataBinding.IncludedLayouts(106);
        // The 51 here must match the cast of bindings[51] to LayoutHeaderBinding in the
        // constructor.
        sIncludes.setIncludes(0, new String[]{"layout_header"}, new int[]{51}, new int[]{R.layout.layout_header});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_shopname, 52);
        sViewsWithIds.put(R.id.line, 53);
        sViewsWithIds.put(R.id.rl_top, 54);
        sViewsWithIds.put(R.id.tv_mbsp, 55);
        sViewsWithIds.put(R.id.iv_product, 56);
        sViewsWithIds.put(R.id.tv_spjgti, 57);
        sViewsWithIds.put(R.id.tv_jshgg, 58);
        sViewsWithIds.put(R.id.tv_fjsp2ti, 59);
        sViewsWithIds.put(R.id.iv_com2product, 60);
        sViewsWithIds.put(R.id.tv_com2spjgti, 61);
        sViewsWithIds.put(R.id.tv_com2jshgg, 62);
        sViewsWithIds.put(R.id.rl_status, 63);
        sViewsWithIds.put(R.id.tv_fjsp1ti, 64);
        sViewsWithIds.put(R.id.iv_com1product, 65);
        sViewsWithIds.put(R.id.tv_com1spjgti, 66);
        sViewsWithIds.put(R.id.tv_com1jshgg, 67);
        sViewsWithIds.put(R.id.lin_btn, 68);
        sViewsWithIds.put(R.id.rl_jsrwti, 69);
        sViewsWithIds.put(R.id.tv_jsrwti, 70);
        sViewsWithIds.put(R.id.rl_jsrw, 71);
        sViewsWithIds.put(R.id.tv_rwbhti, 72);
        sViewsWithIds.put(R.id.line1, 73);
        sViewsWithIds.put(R.id.tv_title_step1buyer, 74);
        sViewsWithIds.put(R.id.line2, 75);
        sViewsWithIds.put(R.id.tv_zfjeti, 76);
        sViewsWithIds.put(R.id.line3, 77);
        sViewsWithIds.put(R.id.rl_ddfkti, 78);
        sViewsWithIds.put(R.id.tv_dfkti, 79);
        sViewsWithIds.put(R.id.rl_ddfk, 80);
        sViewsWithIds.put(R.id.tv_ddfk_specialti, 81);
        sViewsWithIds.put(R.id.gv_img_special, 82);
        sViewsWithIds.put(R.id.rl_sjtkti, 83);
        sViewsWithIds.put(R.id.tv_sjtkti, 84);
        sViewsWithIds.put(R.id.rl_sjtk, 85);
        sViewsWithIds.put(R.id.tv_ddbhti, 86);
        sViewsWithIds.put(R.id.line99, 87);
        sViewsWithIds.put(R.id.tv_tkfsti, 88);
        sViewsWithIds.put(R.id.line7, 89);
        sViewsWithIds.put(R.id.tv_tkzhti, 90);
        sViewsWithIds.put(R.id.line8, 91);
        sViewsWithIds.put(R.id.tv_tkje, 92);
        sViewsWithIds.put(R.id.line11, 93);
        sViewsWithIds.put(R.id.rl_shhpti, 94);
        sViewsWithIds.put(R.id.tv_shhpti, 95);
        sViewsWithIds.put(R.id.rl_shhp, 96);
        sViewsWithIds.put(R.id.tv_pjjtti, 97);
        sViewsWithIds.put(R.id.iv_step5img_express, 98);
        sViewsWithIds.put(R.id.iv_step5msg, 99);
        sViewsWithIds.put(R.id.line12, 100);
        sViewsWithIds.put(R.id.rl_rwwcti, 101);
        sViewsWithIds.put(R.id.tv_rwwcti, 102);
        sViewsWithIds.put(R.id.rl_rwwc, 103);
        sViewsWithIds.put(R.id.tv_hdyjti, 104);
        sViewsWithIds.put(R.id.line13, 105);
    }

    /**
     * Wraps an already inflated root. The 3 passed to super is the number of observed slots, and
     * it matches the three cases handled in onFieldChange: header, view model and task data.
     */
    public ActivityTaskDetailSpecialBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 3);
        // All bits are set before mapping, so hasPendingBindings reports work during construction.
        // invalidateAll at the end replaces the value with only the full-refresh bit.
        this.mDirtyFlags = -1;
        // Walks the view tree once and fills the array by binding tag, by the id table and by the
        // include table. Each cast below relies on the slot numbers agreeing with the layout file.
        Object[] bindings = mapBindings(bindingComponent, root, 106, sIncludes, sViewsWithIds);
        // Checks that a binding component providing AppComponent.ImageAdapter is present.
        // executeBindings calls getImageAdapter on mBindingComponent for the two image views, and
        // this check fails at construction rather than on the first image write.
        ensureBindingComponentIsNotNull(AppComponent.ImageAdapter.class);
        this.btnConnect = (TextView) bindings[2];
        // Clears the binding tag that was used to locate this view. Every view mapped from slots 0
        // to 50 gets this call; the id-only views from slot 52 up do not, because they were found
        // by id.
        this.btnConnect.setTag(null);
        this.btnHurrymoney = (Button) bindings[36];
        this.btnHurrymoney.setTag(null);
        this.btnStep5 = (Button) bindings[38];
        this.btnStep5.setTag(null);
        this.btnTaskAction1 = (Button) bindings[23];
        this.btnTaskAction1.setTag(null);
        this.btnTaskAction2 = (Button) bindings[24];
        this.btnTaskAction2.setTag(null);
        this.btnTaskAction3 = (Button) bindings[25];
        this.btnTaskAction3.setTag(null);
        // Id-only view: it is found through sViewsWithIds and gets no value from the view model.
        this.gvImgSpecial = (NoScrollGridView) bindings[82];
        this.ibTaskinfo = (ImageView) bindings[11];
        this.ibTaskinfo.setTag(null);
        this.ivCom1product = (ImageView) bindings[65];
        this.ivCom2product = (ImageView) bindings[60];
        this.ivDdfkiconDd = (ImageView) bindings[43];
        this.ivDdfkiconDd.setTag(null);
        this.ivJsrwiconDd = (ImageView) bindings[42];
        this.ivJsrwiconDd.setTag(null);
        this.ivProduct = (ImageView) bindings[56];
        this.ivRwwciconDd = (ImageView) bindings[46];
        this.ivRwwciconDd.setTag(null);
        this.ivShhpiconDd = (ImageView) bindings[45];
        this.ivShhpiconDd.setTag(null);
        this.ivSjtkiconDd = (ImageView) bindings[44];
        this.ivSjtkiconDd.setTag(null);
        this.ivStep5imgExpress = (ImageView) bindings[98];
        this.ivStep5msg = (ImageView) bindings[99];
        this.ivTaskplat = (ImageView) bindings[15];
        this.ivTaskplat.setTag(null);
        this.ivTasktype = (ImageView) bindings[5];
        this.ivTasktype.setTag(null);
        // Slot 51 holds the binding of the included header, created by mapBindings from the
        // include table rather than a plain view.
        this.layout = (LayoutHeaderBinding) bindings[51];
        // Links the header binding to this one, so that rebind requests from the header are
        // carried out as part of this binding's passes.
        setContainedBinding(this.layout);
        this.linBtn = (LinearLayout) bindings[68];
        this.line = (TextView) bindings[53];
        this.line1 = (TextView) bindings[73];
        this.line11 = (TextView) bindings[93];
        this.line12 = (TextView) bindings[100];
        this.line13 = (TextView) bindings[105];
        this.line2 = (TextView) bindings[75];
        this.line3 = (TextView) bindings[77];
        this.line7 = (TextView) bindings[89];
        this.line8 = (TextView) bindings[91];
        this.line99 = (TextView) bindings[87];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rlComshop1 = (RelativeLayout) bindings[20];
        this.rlComshop1.setTag(null);
        this.rlComshop2 = (RelativeLayout) bindings[12];
        this.rlComshop2.setTag(null);
        this.rlDdfk = (RelativeLayout) bindings[80];
        this.rlDdfkti = (RelativeLayout) bindings[78];
        this.rlJsrw = (RelativeLayout) bindings[71];
        this.rlJsrwti = (RelativeLayout) bindings[69];
        this.rlRwwc = (RelativeLayout) bindings[103];
        this.rlRwwcti = (RelativeLayout) bindings[101];
        this.rlShhp = (RelativeLayout) bindings[96];
        this.rlShhpti = (RelativeLayout) bindings[94];
        this.rlShopname = (RelativeLayout) bindings[52];
        this.rlSjtk = (RelativeLayout) bindings[85];
        this.rlSjtkti = (RelativeLayout) bindings[83];
        this.rlStatus = (RelativeLayout) bindings[63];
        this.rlTaskinfo = (RelativeLayout) bindings[7];
        this.rlTaskinfo.setTag(null);
        this.rlTop = (RelativeLayout) bindings[54];
        this.tvCom1jshgg = (TextView) bindings[67];
        this.tvCom1num = (TextView) bindings[22];
        this.tvCom1num.setTag(null);
        this.tvCom1price = (TextView) bindings[21];
        this.tvCom1price.setTag(null);
        this.tvCom1spjgti = (TextView) bindings[66];
        this.tvCom2jshgg = (TextView) bindings[62];
        this.tvCom2num = (TextView) bindings[14];
        this.tvCom2num.setTag(null);
        this.tvCom2price = (TextView) bindings[13];
        this.tvCom2price.setTag(null);
        this.tvCom2spjgti = (TextView) bindings[61];
        this.tvConnecttext = (TextView) bindings[3];
        this.tvConnecttext.setTag(null);
        this.tvDdbhti = (TextView) bindings[86];
        this.tvDdfkSpecialti = (TextView) bindings[81];
        this.tvDfkti = (TextView) bindings[79];
        this.tvFjsp1ti = (TextView) bindings[64];
        this.tvFjsp2ti = (TextView) bindings[59];
        this.tvHdyjti = (TextView) bindings[104];
        this.tvJshgg = (TextView) bindings[58];
        this.tvJsrwti = (TextView) bindings[70];
        this.tvLineLeft1 = (TextView) bindings[47];
        this.tvLineLeft1.setTag(null);
        this.tvLineLeft2 = (TextView) bindings[48];
        this.tvLineLeft2.setTag(null);
        this.tvLineLeft3 = (TextView) bindings[49];
        this.tvLineLeft3.setTag(null);
        this.tvLineLeft4 = (TextView) bindings[50];
        this.tvLineLeft4.setTag(null);
        this.tvMbsp = (TextView) bindings[55];
        this.tvPjjtti = (TextView) bindings[97];
        this.tvPlatmoney = (TextView) bindings[6];
        this.tvPlatmoney.setTag(null);
        this.tvPrice = (TextView) bindings[9];
        this.tvPrice.setTag(null);
        this.tvProductname = (TextView) bindings[8];
        this.tvProductname.setTag(null);
        this.tvProductnum = (TextView) bindings[10];
        this.tvProductnum.setTag(null);
        this.tvRwbhti = (TextView) bindings[72];
        this.tvRwwcti = (TextView) bindings[102];
        this.tvSellerid = (TextView) bindings[1];
        this.tvSellerid.setTag(null);
        this.tvShhpti = (TextView) bindings[95];
        this.tvSjtkti = (TextView) bindings[84];
        this.tvSpjgti = (TextView) bindings[57];
        this.tvStep5msg = (TextView) bindings[39];
        this.tvStep5msg.setTag(null);
        this.tvTaskMessage = (TextView) bindings[19];
        this.tvTaskMessage.setTag(null);
        this.tvTaskNote = (TextView) bindings[17];
        this.tvTaskNote.setTag(null);
        this.tvTaskRemark = (TextView) bindings[18];
        this.tvTaskRemark.setTag(null);
        this.tvTaskStatus = (TextView) bindings[16];
        this.tvTaskStatus.setTag(null);
        this.tvTaskStep1buyer = (TextView) bindings[28];
        this.tvTaskStep1buyer.setTag(null);
        this.tvTaskStep1id = (TextView) bindings[27];
        this.tvTaskStep1id.setTag(null);
        this.tvTaskStep1price = (TextView) bindings[29];
        this.tvTaskStep1price.setTag(null);
        this.tvTaskStep1time = (TextView) bindings[26];
        this.tvTaskStep1time.setTag(null);
        this.tvTaskStep2time = (TextView) bindings[30];
        this.tvTaskStep2time.setTag(null);
        this.tvTaskStep3account = (TextView) bindings[34];
        this.tvTaskStep3account.setTag(null);
        this.tvTaskStep3bank = (TextView) bindings[33];
        this.tvTaskStep3bank.setTag(null);
        this.tvTaskStep3money = (TextView) bindings[35];
        this.tvTaskStep3money.setTag(null);
        this.tvTaskStep3orderid = (TextView) bindings[32];
        this.tvTaskStep3orderid.setTag(null);
        this.tvTaskStep3time = (TextView) bindings[31];
        this.tvTaskStep3time.setTag(null);
        this.tvTaskStep5time = (TextView) bindings[37];
        this.tvTaskStep5time.setTag(null);
        this.tvTaskStep6earn = (TextView) bindings[41];
        this.tvTaskStep6earn.setTag(null);
        this.tvTaskStep6time = (TextView) bindings[40];
        this.tvTaskStep6time.setTag(null);
        this.tvTbshopname = (TextView) bindings[4];
        this.tvTbshopname.setTag(null);
        this.tvTitleStep1buyer = (TextView) bindings[74];
        this.tvTkfsti = (TextView) bindings[88];
        this.tvTkje = (TextView) bindings[92];
        this.tvTkzhti = (TextView) bindings[90];
        this.tvZfjeti = (TextView) bindings[76];
        // Stores this binding on the root view, so the binding can later be looked up from that
        // view.
        setRootTag(root);
        // Schedules the first full pass, which fills every bound view from whatever view model is
        // set by then.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 562949953421312L;
        }
        // The header is invalidated separately because bit 49 only covers this binding's own
        // views. Bit 0 is dropped by the assignment above, but the header still gets its pass
        // through executeBindingsOn.
        this.layout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case BR.viewModel:
                // The cast throws ClassCastException for any non-null object that is not a
                // TaskDetailPayViewModel; a null passes and clears the view model.
                setViewModel((TaskDetailPayViewModel) variable);
                return true;
            default:
                return false;
        }
    }

    public void setViewModel(TaskDetailPayViewModel ViewModel) {
        // Moves the change listener in observed slot 1 from the previous view model to the new
        // one, or removes it for null. Later property events from the new object then reach
        // onChangeViewModel.
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 1 is part of every view model mask and of the task data mask. The next pass
            // therefore calls every getter, including getTaskData, and rewrites all bound views.
            this.mDirtyFlags |= 2;
        }
        // Tells anyone observing this binding itself that its viewModel property changed.
        notifyPropertyChanged(BR.viewModel);
        // Only schedules the pass; the views are updated later, when executeBindings runs.
        super.requestRebind();
    }

    public TaskDetailPayViewModel getViewModel() {
        return this.mViewModel;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The mask is copied and zeroed in one locked step, so bits set by callbacks after this
        // point stay for the next pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Locals start as false, 0 and null. If the view model is null while bit 1 or 49 is set,
        // these defaults are written as they are: enabled becomes false, visibility 0
        // (View.VISIBLE), text null and the images null.
        boolean viewModelStep3Enabled = false;
        int viewModelConnectViewVisibility = 0;
        String viewModelComShop2Price = null;
        String viewModelActionTBPriceString = null;
        boolean viewModelCommentButtonEnabled = false;
        boolean viewModelStep5Enabled = false;
        String viewModelBuyCountString = null;
        String viewModelActionTimeString = null;
        int viewModelTaskInfoArrowVisibility = 0;
        int viewModelComShop1Visibility = 0;
        boolean viewModelAction1Enabled = false;
        String viewModelComShop1BuyNum = null;
        String viewModelStatusString = null;
        String viewModelSellerIDString = null;
        String viewModelActionTBUserString = null;
        boolean viewModelTaskInfoLayoutClickable = false;
        String viewModelDoneEarnString = null;
        // Read once into a local, so every getter in this pass uses the same view model even if
        // setViewModel runs at the same time.
        TaskDetailPayViewModel viewModel = this.mViewModel;
        String viewModelRefundMoneyBankString = null;
        boolean viewModelStep1Enabled = false;
        boolean viewModelStep4Enabled = false;
        String viewModelRefundMoneyAccountString = null;
        String viewModelCommentTimeString = null;
        String viewModelCommentTypeString = null;
        String viewModelBuyPriceString = null;
        boolean viewModelStep2Enabled = false;
        boolean viewModelAction2Enabled = false;
        String viewModelRefundOrderIdString = null;
        String viewModelComShop1Price = null;
        String viewModelRefundMoneyString = null;
        String viewModelStatusNoteString = null;
        String viewModelActionIDString = null;
        Drawable viewModelTaskTypePic = null;
        String viewModelTaskDataTbshopname = null;
        String viewModelTaskDataSname = null;
        int viewModelComShop2Visibility = 0;
        String viewModelBuyMessageString = null;
        String viewModelDoneTimeString = null;
        TaskData viewModelTaskData = null;
        boolean viewModelHurryMoneyButtonEnabled = false;
        String viewModelRemarkString = null;
        Drawable viewModelPlatPic = null;
        String viewModelPayTimeString = null;
        String viewModelBackMoneyModeString = null;
        String viewModelCommentButtonTextString = null;
        String viewModelComShop2BuyNum = null;
        boolean viewModelAction3Enabled = false;
        String viewModelRefundTimeString = null;
        // 0x3fffffffffffe covers bits 1 to 49. The getter phase runs for any dirty bit except a
        // header-only change (bit 0), and that case skips straight to the header pass at the end.
        if ((0x3fffffffffffeL & dirtyFlags) != 0) {
            // Each getter is guarded by a mask made of bit 49 (full refresh), bit 1 (whole view
            // model) and its own property bit, plus a null check on the view model. Here the own
            // bit is bit 44, set by the step3Enabled event.
            if (!((0x2100000000002L & dirtyFlags) == 0 || viewModel == null)) {
                viewModelStep3Enabled = viewModel.getStep3Enabled();
            }
            if (!((0x2000000000012L & dirtyFlags) == 0 || viewModel == null)) {
                viewModelConnectViewVisibility = viewModel.getConnectViewVisibility();
            }
            if (!((0x2000000001002L & dirtyFlags) == 0 || viewModel == null)) {
                viewModelComShop2Price = viewModel.getComShop2Price();
            }
            if (!((0x2000010000002L & dirtyFlags) == 0 || viewModel == null)) {
                viewModelActionTBPriceString = viewModel.getActionTBPriceString();
            }
            if (!((0x2002000000002L & dirtyFlags) == 0 || viewModel == null)) {
                viewModelCommentButtonEnabled = viewModel.getCommentButtonEnabled();
            }
            if (!((0x2400000000002L & dirtyFlags) == 0 || viewModel == null)) {
                viewModelStep5Enabled = viewModel.getStep5Enabled();
            }
            if (!((0x2000000000202L & dirtyFlags) == 0 || viewModel == null)) {
                viewModelBuyCountString = viewModel.getBuyCountString();
            }
            if (!((0x2000002000002L & dirtyFlags) == 0 || viewModel == null)) {
                viewModelActionTimeString = viewModel.getActionTimeString();
            }
            if (!((0x2000000000402L & dirtyFlags) == 0 || viewModel == null)) {
                viewModelTaskInfoArrowVisibility = viewModel.getTaskInfoArrowVisibility();
            }
            if (!((0x2000000080002L & dirtyFlags) == 0 || viewModel == null)) {
                viewModelComShop1Visibility = viewModel.getComShop1Visibility();
            }
            if (!((0x2000000400002L & dirtyFlags) == 0 || viewModel == null)) {
                viewModelAction1Enabled = viewModel.getAction1Enabled();
            }
            if (!((0x2000000200002L & dirtyFlags) == 0 || viewModel == null)) {
                viewModelComShop1BuyNum = viewModel.getComShop1BuyNum();
            }
            if (!((0x2000000008002L & dirtyFlags) == 0 || viewModel == null)) {
                viewModelStatusString = viewModel.getStatusString();
            }
            // 0x200000000000a is bits 49, 3 and 1, so the seller id is read on a full refresh, on
            // a new view model, or on a sellerIDString event.
            if (!((0x200000000000aL & dirtyFlags) == 0 || viewModel == null)) {
                viewModelSellerIDString = viewModel.getSellerIDString();
            }
            if (!((0x2000008000002L & dirtyFlags) == 0 || viewModel == null)) {
                viewModelActionTBUserString = viewModel.getActionTBUserString();
            }
            if (!((0x2000000000082L & dirtyFlags) == 0 || viewModel == null)) {
                viewModelTaskInfoLayoutClickable = viewModel.getTaskInfoLayoutClickable();
            }
            if (!((0x2020000000002L & dirtyFlags) == 0 || viewModel == null)) {
                viewModelDoneEarnString = viewModel.getDoneEarnString();
            }
            if (!((0x2000100000002L & dirtyFlags) == 0 || viewModel == null)) {
                viewModelRefundMoneyBankString = viewModel.getRefundMoneyBankString();
            }
            if (!((0x2040000000002L & dirtyFlags) == 0 || viewModel == null)) {
                viewModelStep1Enabled = viewModel.getStep1Enabled();
            }
            if (!((0x2200000000002L & dirtyFlags) == 0 || viewModel == null)) {
                viewModelStep4Enabled = viewModel.getStep4Enabled();
            }
            if (!((0x2000200000002L & dirtyFlags) == 0 || viewModel == null)) {
                viewModelRefundMoneyAccountString = viewModel.getRefundMoneyAccountString();
            }
            if (!((0x2001000000002L & dirtyFlags) == 0 || viewModel == null)) {
                viewModelCommentTimeString = viewModel.getCommentTimeString();
            }
            if (!((0x2008000000002L & dirtyFlags) == 0 || viewModel == null)) {
                viewModelCommentTypeString = viewModel.getCommentTypeString();
            }
            if (!((0x2000000000102L & dirtyFlags) == 0 || viewModel == null)) {
                viewModelBuyPriceString = viewModel.getBuyPriceString();
            }
            if (!((0x2080000000002L & dirtyFlags) == 0 || viewModel == null)) {
                viewModelStep2Enabled = viewModel.getStep2Enabled();
            }
            if (!((0x2000000800002L & dirtyFlags) == 0 || viewModel == null)) {
                viewModelAction2Enabled = viewModel.getAction2Enabled();
            }
            if (!((0x2000080000002L & dirtyFlags) == 0 || viewModel == null)) {
                viewModelRefundOrderIdString = viewModel.getRefundOrderIdString();
            }
            if (!((0x2000000100002L & dirtyFlags) == 0 || viewModel == null)) {
                viewModelComShop1Price = viewModel.getComShop1Price();
            }
            if (!((0x2000400000002L & dirtyFlags) == 0 || viewModel == null)) {
                viewModelRefundMoneyString = viewModel.getRefundMoneyString();
            }
            if (!((0x2000000010002L & dirtyFlags) == 0 || viewModel == null)) {
                viewModelStatusNoteString = viewModel.getStatusNoteString();
            }
            if (!((0x2000004000002L & dirtyFlags) == 0 || viewModel == null)) {
                viewModelActionIDString = viewModel.getActionIDString();
            }
            if (!((0x2000000000022L & dirtyFlags) == 0 || viewModel == null)) {
                viewModelTaskTypePic = viewModel.getTaskTypePic();
            }
            if (!((0x2000000000802L & dirtyFlags) == 0 || viewModel == null)) {
                viewModelComShop2Visibility = viewModel.getComShop2Visibility();
            }
            if (!((0x2000000040002L & dirtyFlags) == 0 || viewModel == null)) {
                viewModelBuyMessageString = viewModel.getBuyMessageString();
            }
            if (!((0x2010000000002L & dirtyFlags) == 0 || viewModel == null)) {
                viewModelDoneTimeString = viewModel.getDoneTimeString();
            }
            // Mask 0x3800000000006 is bits 49, 48, 47, 2 and 1. The TaskData object is fetched
            // again on a full refresh, a new view model, a replaced task data or either name
            // event.
            if ((0x3800000000006L & dirtyFlags) != 0) {
                if (viewModel != null) {
                    viewModelTaskData = viewModel.getTaskData();
                }
                // Runs every time this block runs, so a replaced TaskData object has the slot 2
                // listener moved to it. With a null view model the local stays null, and the old
                // task data stops being observed.
                updateRegistration(2, viewModelTaskData);
                // Bits 49, 47, 2 and 1: a tbshopname event reads only the shop name and leaves the
                // product name alone.
                if (!((0x2800000000006L & dirtyFlags) == 0 || viewModelTaskData == null)) {
                    viewModelTaskDataTbshopname = viewModelTaskData.getTbshopname();
                }
                // Bits 49, 48, 2 and 1: an sname event reads only the product name.
                if (!((0x3000000000006L & dirtyFlags) == 0 || viewModelTaskData == null)) {
                    viewModelTaskDataSname = viewModelTaskData.getSname();
                }
            }
            if (!((0x2000800000002L & dirtyFlags) == 0 || viewModel == null)) {
                viewModelHurryMoneyButtonEnabled = viewModel.getHurryMoneyButtonEnabled();
            }
            if (!((0x2000000020002L & dirtyFlags) == 0 || viewModel == null)) {
                viewModelRemarkString = viewModel.getRemarkString();
            }
            if (!((0x2000000004002L & dirtyFlags) == 0 || viewModel == null)) {
                viewModelPlatPic = viewModel.getPlatPic();
            }
            if (!((0x2000020000002L & dirtyFlags) == 0 || viewModel == null)) {
                viewModelPayTimeString = viewModel.getPayTimeString();
            }
            if (!((0x2000000000042L & dirtyFlags) == 0 || viewModel == null)) {
                viewModelBackMoneyModeString = viewModel.getBackMoneyModeString();
            }
            if (!((0x2004000000002L & dirtyFlags) == 0 || viewModel == null)) {
                viewModelCommentButtonTextString = viewModel.getCommentButtonTextString();
            }
            if (!((0x2000000002002L & dirtyFlags) == 0 || viewModel == null)) {
                viewModelComShop2BuyNum = viewModel.getComShop2BuyNum();
            }
            if (!((0x2000001000002L & dirtyFlags) == 0 || viewModel == null)) {
                viewModelAction3Enabled = viewModel.getAction3Enabled();
            }
            if (!((0x2000040000002L & dirtyFlags) == 0 || viewModel == null)) {
                viewModelRefundTimeString = viewModel.getRefundTimeString();
            }
        }
        // The write phase repeats each read mask, so a view is touched only when its value was
        // just read. The connect visibility is shared by two views, btnConnect and tvConnecttext.
        if ((0x2000000000012L & dirtyFlags) != 0) {
            this.btnConnect.setVisibility(viewModelConnectViewVisibility);
            this.tvConnecttext.setVisibility(viewModelConnectViewVisibility);
        }
        if ((0x2000800000002L & dirtyFlags) != 0) {
            this.btnHurrymoney.setEnabled(viewModelHurryMoneyButtonEnabled);
        }
        if ((0x2002000000002L & dirtyFlags) != 0) {
            this.btnStep5.setEnabled(viewModelCommentButtonEnabled);
        }
        if ((0x2004000000002L & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.btnStep5, viewModelCommentButtonTextString);
        }
        if ((0x2000000400002L & dirtyFlags) != 0) {
            // Example: an action1Enabled event sets bit 22 (4194304, 0x400000). Of all the masks,
            // only 0x2000000400002 contains that bit, so btnTaskAction1 is the only view that
            // changes in that pass.
            this.btnTaskAction1.setEnabled(viewModelAction1Enabled);
        }
        if ((0x2000000800002L & dirtyFlags) != 0) {
            this.btnTaskAction2.setEnabled(viewModelAction2Enabled);
        }
        if ((0x2000001000002L & dirtyFlags) != 0) {
            this.btnTaskAction3.setEnabled(viewModelAction3Enabled);
        }
        if ((0x2000000000402L & dirtyFlags) != 0) {
            this.ibTaskinfo.setVisibility(viewModelTaskInfoArrowVisibility);
        }
        // Each step flag drives a pair of views: an icon and a left line for steps 1 to 4, and the
        // icon alone for step 5. A step2Enabled event sets bit 43 (0x80000000000), which matches
        // only this mask, so only ivDdfkiconDd and tvLineLeft2 change.
        if ((0x2080000000002L & dirtyFlags) != 0) {
            this.ivDdfkiconDd.setEnabled(viewModelStep2Enabled);
            this.tvLineLeft2.setEnabled(viewModelStep2Enabled);
        }
        if ((0x2040000000002L & dirtyFlags) != 0) {
            this.ivJsrwiconDd.setEnabled(viewModelStep1Enabled);
            this.tvLineLeft1.setEnabled(viewModelStep1Enabled);
        }
        if ((0x2400000000002L & dirtyFlags) != 0) {
            this.ivRwwciconDd.setEnabled(viewModelStep5Enabled);
        }
        if ((0x2200000000002L & dirtyFlags) != 0) {
            this.ivShhpiconDd.setEnabled(viewModelStep4Enabled);
            this.tvLineLeft4.setEnabled(viewModelStep4Enabled);
        }
        if ((0x2100000000002L & dirtyFlags) != 0) {
            this.ivSjtkiconDd.setEnabled(viewModelStep3Enabled);
            this.tvLineLeft3.setEnabled(viewModelStep3Enabled);
        }
        if ((0x2000000004002L & dirtyFlags) != 0) {
            // The image adapter comes from the binding component that the constructor checked. It
            // receives a Drawable from getPlatPic, not a string.
            this.mBindingComponent.getImageAdapter().setImageUrl(this.ivTaskplat, viewModelPlatPic);
        }
        if ((0x2000000000022L & dirtyFlags) != 0) {
            // Same adapter call for the task type image; its value comes from getTaskTypePic under
            // bit 5.
            this.mBindingComponent.getImageAdapter().setImageUrl(this.ivTasktype, viewModelTaskTypePic);
        }
        if ((0x2000000080002L & dirtyFlags) != 0) {
            this.rlComshop1.setVisibility(viewModelComShop1Visibility);
        }
        if ((0x2000000000802L & dirtyFlags) != 0) {
            this.rlComshop2.setVisibility(viewModelComShop2Visibility);
        }
        if ((0x2000000000082L & dirtyFlags) != 0) {
            this.rlTaskinfo.setClickable(viewModelTaskInfoLayoutClickable);
        }
        if ((0x2000000200002L & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.tvCom1num, viewModelComShop1BuyNum);
        }
        if ((0x2000000100002L & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.tvCom1price, viewModelComShop1Price);
        }
        if ((0x2000000002002L & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.tvCom2num, viewModelComShop2BuyNum);
        }
        if ((0x2000000001002L & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.tvCom2price, viewModelComShop2Price);
        }
        if ((0x2000000000042L & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.tvPlatmoney, viewModelBackMoneyModeString);
        }
        if ((0x2000000000102L & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.tvPrice, viewModelBuyPriceString);
        }
        if ((0x3000000000006L & dirtyFlags) != 0) {
            // Fed from TaskData rather than the view model directly. It refreshes under bits 48,
            // 2, 1 or 49, matching the read guard above.
            TextViewBindingAdapter.setText(this.tvProductname, viewModelTaskDataSname);
        }
        if ((0x2000000000202L & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.tvProductnum, viewModelBuyCountString);
        }
        if ((0x200000000000aL & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.tvSellerid, viewModelSellerIDString);
        }
        if ((0x2008000000002L & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.tvStep5msg, viewModelCommentTypeString);
        }
        if ((0x2000000040002L & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.tvTaskMessage, viewModelBuyMessageString);
        }
        if ((0x2000000010002L & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.tvTaskNote, viewModelStatusNoteString);
        }
        if ((0x2000000020002L & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.tvTaskRemark, viewModelRemarkString);
        }
        if ((0x2000000008002L & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.tvTaskStatus, viewModelStatusString);
        }
        if ((0x2000008000002L & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.tvTaskStep1buyer, viewModelActionTBUserString);
        }
        if ((0x2000004000002L & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.tvTaskStep1id, viewModelActionIDString);
        }
        if ((0x2000010000002L & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.tvTaskStep1price, viewModelActionTBPriceString);
        }
        if ((0x2000002000002L & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.tvTaskStep1time, viewModelActionTimeString);
        }
        if ((0x2000020000002L & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.tvTaskStep2time, viewModelPayTimeString);
        }
        if ((0x2000200000002L & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.tvTaskStep3account, viewModelRefundMoneyAccountString);
        }
        if ((0x2000100000002L & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.tvTaskStep3bank, viewModelRefundMoneyBankString);
        }
        if ((0x2000400000002L & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.tvTaskStep3money, viewModelRefundMoneyString);
        }
        if ((0x2000080000002L & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.tvTaskStep3orderid, viewModelRefundOrderIdString);
        }
        if ((0x2000040000002L & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.tvTaskStep3time, viewModelRefundTimeString);
        }
        if ((0x2001000000002L & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.tvTaskStep5time, viewModelCommentTimeString);
        }
        if ((0x2020000000002L & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.tvTaskStep6earn, viewModelDoneEarnString);
        }
        if ((0x2010000000002L & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.tvTaskStep6time, viewModelDoneTimeString);
        }
        if ((0x2800000000006L & dirtyFlags) != 0) {
            // The shop name also comes from TaskData, under bits 47, 2, 1 or 49.
            TextViewBindingAdapter.setText(this.tvTbshopname, viewModelTaskDataTbshopname);
        }
        // Runs on every pass, including header-only ones where the getter phase was skipped. It
        // lets the header apply its own pending changes.
        executeBindingsOn(this.layout);
    }

    /**
     * Uses the default binding component. That component must provide the image adapter, or the
     * constructor's check fails.
     */
    public static ActivityTaskDetailSpecialBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityTaskDetailSpecialBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // Inflates through DataBindingUtil, which attaches to root when attachToRoot is true and
        // returns the binding for the layout's root.
        return (ActivityTaskDetailSpecialBinding) DataBindingUtil.inflate(inflater, R.layout.activity_task_detail_special, root, attachToRoot, bindingComponent);
    }

    public static ActivityTaskDetailSpecialBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityTaskDetailSpecialBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent and then checks the root tag through bind, so the result is
        // never attached to any view group.
        return bind(inflater.inflate(R.layout.activity_task_detail_special, null, false), bindingComponent);
    }

    public static ActivityTaskDetailSpecialBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityTaskDetailSpecialBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a view inflated from activity_task_detail_special carries this root tag; any other
        // view, or one with no tag, is rejected.
        if ("layout/activity_task_detail_special_0".equals(view.getTag())) {
            return new ActivityTaskDetailSpecialBinding(bindingComponent, view);
        }
        // Fails fast when the view does not come from this layout, because the slot casts in the
        // constructor would not hold for it.
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeLayout((LayoutHeaderBinding) object, fieldId);
            case 1:
                return onChangeViewModel((TaskDetailPayViewModel) object, fieldId);
            case 2:
                return onChangeViewModelTaskData((TaskData) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Only a whole-object change on the header marks bit 0. That bit lies outside 0x3fffffffffffe,
     * so the resulting pass only runs the header binding.
     */
    private boolean onChangeLayout(LayoutHeaderBinding Layout, int fieldId) {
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

    /**
     * Maps each BR property id of the view model to a single bit that one read guard and one write
     * guard test. An id not listed returns false, so changes to other properties never trigger a
     * pass.
     */
    private boolean onChangeViewModel(TaskDetailPayViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            // A whole-object change marks bit 1, which refreshes every view model value just as
            // setViewModel does.
            case BR._all:
                synchronized (this) {
                    this.mDirtyFlags |= 2;
                }
                return true;
            case BR.action1Enabled:
                synchronized (this) {
                    this.mDirtyFlags |= 4194304;
                }
                return true;
            case BR.action2Enabled:
                synchronized (this) {
                    this.mDirtyFlags |= 8388608;
                }
                return true;
            case BR.action3Enabled:
                synchronized (this) {
                    this.mDirtyFlags |= 16777216;
                }
                return true;
            case BR.actionIDString:
                synchronized (this) {
                    this.mDirtyFlags |= 67108864;
                }
                return true;
            case BR.actionTBPriceString:
                synchronized (this) {
                    this.mDirtyFlags |= 268435456;
                }
                return true;
            case BR.actionTBUserString:
                synchronized (this) {
                    this.mDirtyFlags |= 134217728;
                }
                return true;
            case BR.actionTimeString:
                synchronized (this) {
                    this.mDirtyFlags |= 33554432;
                }
                return true;
            case BR.backMoneyModeString:
                synchronized (this) {
                    this.mDirtyFlags |= 64;
                }
                return true;
            case BR.buyCountString:
                synchronized (this) {
                    this.mDirtyFlags |= 512;
                }
                return true;
            case BR.buyMessageString:
                synchronized (this) {
                    this.mDirtyFlags |= 262144;
                }
                return true;
            case BR.buyPriceString:
                synchronized (this) {
                    this.mDirtyFlags |= 256;
                }
                return true;
            case BR.comShop1BuyNum:
                synchronized (this) {
                    this.mDirtyFlags |= 2097152;
                }
                return true;
            case BR.comShop1Price:
                synchronized (this) {
                    this.mDirtyFlags |= 1048576;
                }
                return true;
            case BR.comShop1Visibility:
                synchronized (this) {
                    this.mDirtyFlags |= 524288;
                }
                return true;
            case BR.comShop2BuyNum:
                synchronized (this) {
                    this.mDirtyFlags |= 8192;
                }
                return true;
            case BR.comShop2Price:
                synchronized (this) {
                    this.mDirtyFlags |= 4096;
                }
                return true;
            case BR.comShop2Visibility:
                synchronized (this) {
                    this.mDirtyFlags |= 2048;
                }
                return true;
            case BR.commentButtonEnabled:
                synchronized (this) {
                    this.mDirtyFlags |= 137438953472L;
                }
                return true;
            case BR.commentButtonTextString:
                synchronized (this) {
                    this.mDirtyFlags |= 274877906944L;
                }
                return true;
            case BR.commentTimeString:
                synchronized (this) {
                    this.mDirtyFlags |= 68719476736L;
                }
                return true;
            case BR.commentTypeString:
                synchronized (this) {
                    this.mDirtyFlags |= 549755813888L;
                }
                return true;
            case BR.connectViewVisibility:
                synchronized (this) {
                    this.mDirtyFlags |= 16;
                }
                return true;
            case BR.doneEarnString:
                synchronized (this) {
                    this.mDirtyFlags |= 2199023255552L;
                }
                return true;
            case BR.doneTimeString:
                synchronized (this) {
                    this.mDirtyFlags |= 1099511627776L;
                }
                return true;
            case BR.hurryMoneyButtonEnabled:
                synchronized (this) {
                    this.mDirtyFlags |= 34359738368L;
                }
                return true;
            case BR.payTimeString:
                synchronized (this) {
                    this.mDirtyFlags |= 536870912;
                }
                return true;
            case BR.platPic:
                synchronized (this) {
                    this.mDirtyFlags |= 16384;
                }
                return true;
            case BR.refundMoneyAccountString:
                synchronized (this) {
                    this.mDirtyFlags |= 8589934592L;
                }
                return true;
            case BR.refundMoneyBankString:
                synchronized (this) {
                    this.mDirtyFlags |= 4294967296L;
                }
                return true;
            case BR.refundMoneyString:
                synchronized (this) {
                    this.mDirtyFlags |= 17179869184L;
                }
                return true;
            case BR.refundOrderIdString:
                synchronized (this) {
                    this.mDirtyFlags |= 2147483648L;
                }
                return true;
            case BR.refundTimeString:
                synchronized (this) {
                    this.mDirtyFlags |= 1073741824;
                }
                return true;
            case BR.remarkString:
                synchronized (this) {
                    this.mDirtyFlags |= 131072;
                }
                return true;
            case BR.sellerIDString:
                synchronized (this) {
                    this.mDirtyFlags |= 8;
                }
                return true;
            case BR.statusNoteString:
                synchronized (this) {
                    this.mDirtyFlags |= 65536;
                }
                return true;
            case BR.statusString:
                synchronized (this) {
                    this.mDirtyFlags |= 32768;
                }
                return true;
            case BR.step1Enabled:
                synchronized (this) {
                    this.mDirtyFlags |= 4398046511104L;
                }
                return true;
            case BR.step2Enabled:
                synchronized (this) {
                    this.mDirtyFlags |= 8796093022208L;
                }
                return true;
            case BR.step3Enabled:
                synchronized (this) {
                    this.mDirtyFlags |= 17592186044416L;
                }
                return true;
            case BR.step4Enabled:
                synchronized (this) {
                    this.mDirtyFlags |= 35184372088832L;
                }
                return true;
            case BR.step5Enabled:
                synchronized (this) {
                    this.mDirtyFlags |= 70368744177664L;
                }
                return true;
            // Marks bit 2, the same bit a whole TaskData change uses. The next pass fetches
            // getTaskData again, moves the slot 2 listener and reads both names.
            case BR.taskData:
                synchronized (this) {
                    this.mDirtyFlags |= 4;
                }
                return true;
            case BR.taskInfoArrowVisibility:
                synchronized (this) {
                    this.mDirtyFlags |= 1024;
                }
                return true;
            case BR.taskInfoLayoutClickable:
                synchronized (this) {
                    this.mDirtyFlags |= 128;
                }
                return true;
            case BR.taskTypePic:
                synchronized (this) {
                    this.mDirtyFlags |= 32;
                }
                return true;
            default:
                return false;
        }
    }

    /**
     * Handles events from the TaskData currently registered in slot 2. Only the two names shown on
     * screen, plus whole-object changes, set bits; other property ids return false.
     */
    private boolean onChangeViewModelTaskData(TaskData ViewModelTaskData, int fieldId) {
        switch (fieldId) {
            case BR._all:
                synchronized (this) {
                    this.mDirtyFlags |= 4;
                }
                return true;
            case BR.sname:
                synchronized (this) {
                    // Bit 48 (0x1000000000000) matches the sname read mask and the tvProductname
                    // write mask, and no others.
                    this.mDirtyFlags |= 281474976710656L;
                }
                return true;
            case BR.tbshopname:
                synchronized (this) {
                    // Bit 47 (0x800000000000) matches only the tbshopname read and write masks, so
                    // only tvTbshopname is rewritten.
                    this.mDirtyFlags |= 140737488355328L;
                }
                return true;
            default:
                return false;
        }
    }
}
