/*
 * Fills the view_taskinfo_pay_baseinfo header from a TaskTaoBaseViewModel. It shows the shop name
 * from the TaskData, three price and count texts, and the texts and visibility of two
 * companion-shop rows and a note. The view model is observed in slot 1 and its TaskData in slot 0.
 * Each property change sets its own bit in mDirtyFlags, and executeBindings reads and writes only
 * the views whose bits are set. Bit 0x2 (view model) and bit 0x2000 (full refresh) are in every
 * mask, so a new view model or invalidateAll refreshes all eleven bound views. Seventeen other
 * views are only exposed as fields.
 */
package com.velvivan.hzm.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velvivan.hzm.BR;
import com.velvivan.hzm.R;
import com.velvivan.hzm.data.TaskData;
import com.velvivan.hzm.viewmodel.TaskTaoBaseViewModel;

/**
 * Uses 14 bits of mDirtyFlags, from 0x1 up to 0x2000, as listed in the flag mapping at the end of
 * the class.
 */
public class ViewTaskinfoPayBaseinfoBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each id-only view to its slot in the mapBindings array: slots 12 to 28, after the root
     * at 0 and the tagged views at 1 to 11.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.rl_top, 12);
        sViewsWithIds.put(R.id.tv_mbspti, 13);
        sViewsWithIds.put(R.id.iv_tasktype, 14);
        sViewsWithIds.put(R.id.btn_connect, 15);
        sViewsWithIds.put(R.id.tv_connecttext, 16);
        sViewsWithIds.put(R.id.iv_product, 17);
        sViewsWithIds.put(R.id.tv_spjgti, 18);
        sViewsWithIds.put(R.id.tv_sszsjgti, 19);
        sViewsWithIds.put(R.id.tv_jshgg, 20);
        sViewsWithIds.put(R.id.tv_fjsp1ti, 21);
        sViewsWithIds.put(R.id.iv_com1product, 22);
        sViewsWithIds.put(R.id.tv_com1jshgg, 23);
        sViewsWithIds.put(R.id.tv_com1spjgti, 24);
        sViewsWithIds.put(R.id.tv_fjsp2ti, 25);
        sViewsWithIds.put(R.id.iv_com2product, 26);
        sViewsWithIds.put(R.id.tv_com2jshgg, 27);
        sViewsWithIds.put(R.id.tv_com2spjgti, 28);
    }
    // views
    public final TextView btnConnect;
    public final ImageView ivCom1product;
    public final ImageView ivCom2product;
    public final ImageView ivProduct;
    public final ImageView ivTasktype;
    public final TextView linComnote;
    public final RelativeLayout rlComshop1;
    public final RelativeLayout rlComshop2;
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
    public final TextView tvFjsp1ti;
    public final TextView tvFjsp2ti;
    public final TextView tvJshgg;
    public final TextView tvMbspti;
    public final TextView tvPrice;
    public final TextView tvScount;
    public final TextView tvSearchPrice;
    public final TextView tvSname;
    public final TextView tvSpjgti;
    public final TextView tvSszsjgti;
    private final LinearLayout mboundView0;
    // variables
    private TaskTaoBaseViewModel mViewModel;
    public ViewTaskinfoPayBaseinfoBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 2);
        // The array has 29 slots: the root, 11 tagged views and 17 id-only views. The 2 in the
        // super call counts observable slots, not views.
        final Object[] bindings = mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds);
        // Views found through sViewsWithIds have no binding tag to clear and are never written by
        // executeBindings; callers use them directly.
        this.btnConnect = (TextView) bindings[15];
        this.ivCom1product = (ImageView) bindings[22];
        this.ivCom2product = (ImageView) bindings[26];
        this.ivProduct = (ImageView) bindings[17];
        this.ivTasktype = (ImageView) bindings[14];
        // Each tagged view has its tag cleared once located, and its content is then set only by
        // executeBindings.
        this.linComnote = (TextView) bindings[11];
        this.linComnote.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rlComshop1 = (RelativeLayout) bindings[5];
        this.rlComshop1.setTag(null);
        this.rlComshop2 = (RelativeLayout) bindings[8];
        this.rlComshop2.setTag(null);
        this.rlTop = (RelativeLayout) bindings[12];
        this.tvCom1jshgg = (TextView) bindings[23];
        this.tvCom1num = (TextView) bindings[6];
        this.tvCom1num.setTag(null);
        this.tvCom1price = (TextView) bindings[7];
        this.tvCom1price.setTag(null);
        this.tvCom1spjgti = (TextView) bindings[24];
        this.tvCom2jshgg = (TextView) bindings[27];
        this.tvCom2num = (TextView) bindings[9];
        this.tvCom2num.setTag(null);
        this.tvCom2price = (TextView) bindings[10];
        this.tvCom2price.setTag(null);
        this.tvCom2spjgti = (TextView) bindings[28];
        this.tvConnecttext = (TextView) bindings[16];
        this.tvFjsp1ti = (TextView) bindings[21];
        this.tvFjsp2ti = (TextView) bindings[25];
        this.tvJshgg = (TextView) bindings[20];
        this.tvMbspti = (TextView) bindings[13];
        this.tvPrice = (TextView) bindings[2];
        this.tvPrice.setTag(null);
        this.tvScount = (TextView) bindings[4];
        this.tvScount.setTag(null);
        this.tvSearchPrice = (TextView) bindings[3];
        this.tvSearchPrice.setTag(null);
        this.tvSname = (TextView) bindings[1];
        this.tvSname.setTag(null);
        this.tvSpjgti = (TextView) bindings[18];
        this.tvSszsjgti = (TextView) bindings[19];
        setRootTag(root);
        // Schedules the first pass; until a view model is set, the texts become null and the three
        // visibility ints stay 0, which is View.VISIBLE.
        invalidateAll();
    }
    /**
     * Sets only 0x2000, and that bit appears in every mask in executeBindings, so this one bit
     * makes every bound view be read and written again.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2000L;
        }
        requestRebind();
    }
    /**
     * There are no included layouts, so pending state is just whether any dirty bit is set.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    /**
     * Returns false for ids other than BR.viewModel; a value of the wrong type fails the cast with
     * ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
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

    /**
     * Sets bit 0x2, which is in every mask, so a new view model refreshes all bound views and
     * registers its TaskData in slot 0.
     */
    public void setViewModel(TaskTaoBaseViewModel viewModel) {
        // Moves the slot-1 listener to the new object, or removes it for null.
        updateRegistration(1, viewModel);
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    public TaskTaoBaseViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Slot 0 is the TaskData and slot 1 the view model, as registered in executeBindings and
     * setViewModel; false means the change is ignored.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTaskData((TaskData) object, fieldId);
            case 1 :
                return onChangeViewModel((TaskTaoBaseViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object change or an sname change counts. The whole-object bit 0x1 also leads to
     * sname being read, because the taskData mask 0x2007 includes it.
     */
    private boolean onChangeViewModelTaskData(TaskData ViewModelTaskData, int fieldId) {
        switch (fieldId) {
            case BR._all: { // all properties
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
            case BR.sname: { // sname
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Each named property sets only its own bit, so a comShop1Price change, for example, rebinds
     * tvCom1price alone. A whole-object change sets 0x2 and refreshes everything, and unknown ids
     * return false.
     */
    private boolean onChangeViewModel(TaskTaoBaseViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            case BR._all: { // all properties
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
            case BR.buyNumString: { // buyNumString
                synchronized(this) {
                        mDirtyFlags |= 0x20L;
                }
                return true;
            }
            case BR.comNoteVisibility: { // comNoteVisibility
                synchronized(this) {
                        mDirtyFlags |= 0x1000L;
                }
                return true;
            }
            case BR.comShop1BuyNum: { // comShop1BuyNum
                synchronized(this) {
                        mDirtyFlags |= 0x80L;
                }
                return true;
            }
            case BR.comShop1Price: { // comShop1Price
                synchronized(this) {
                        mDirtyFlags |= 0x100L;
                }
                return true;
            }
            case BR.comShop1Visibility: { // comShop1Visibility
                synchronized(this) {
                        mDirtyFlags |= 0x40L;
                }
                return true;
            }
            case BR.comShop2BuyNum: { // comShop2BuyNum
                synchronized(this) {
                        mDirtyFlags |= 0x400L;
                }
                return true;
            }
            case BR.comShop2Price: { // comShop2Price
                synchronized(this) {
                        mDirtyFlags |= 0x800L;
                }
                return true;
            }
            case BR.comShop2Visibility: { // comShop2Visibility
                synchronized(this) {
                        mDirtyFlags |= 0x200L;
                }
                return true;
            }
            case BR.dealPrice: { // dealPrice
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
            case BR.searchPrice: { // searchPrice
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
            case BR.taskData: { // taskData
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Reads each property only when its own bit, the view-model bit or the full-refresh bit is
     * set, then writes the matching view under the same mask.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock, so bits set by a change during this pass
        // stay for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelComShop2Price = null;
        java.lang.String viewModelComShop1Price = null;
        java.lang.String viewModelBuyNumString = null;
        java.lang.String viewModelTaskDataSname = null;
        int viewModelComShop2Visibility = 0;
        int viewModelComShop1Visibility = 0;
        java.lang.String viewModelComShop1BuyNum = null;
        com.velvivan.hzm.data.TaskData viewModelTaskData = null;
        java.lang.String viewModelDealPrice = null;
        java.lang.String viewModelSearchPrice = null;
        int viewModelComNoteVisibility = 0;
        java.lang.String viewModelComShop2BuyNum = null;
        com.velvivan.hzm.viewmodel.TaskTaoBaseViewModel viewModel = mViewModel;

        // Example: after a comShop1Price change, dirtyFlags is 0x100. 0x100 & 0x3fff is nonzero,
        // and of the inner tests only 0x2102 matches, so only getComShop1Price is called and only
        // tvCom1price is set below.
        if ((dirtyFlags & 0x3fffL) != 0) {


            if ((dirtyFlags & 0x2802L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.comShop2Price
                        viewModelComShop2Price = viewModel.getComShop2Price();
                    }
            }
            if ((dirtyFlags & 0x2102L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.comShop1Price
                        viewModelComShop1Price = viewModel.getComShop1Price();
                    }
            }
            if ((dirtyFlags & 0x2022L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.buyNumString
                        viewModelBuyNumString = viewModel.getBuyNumString();
                    }
            }
            if ((dirtyFlags & 0x2202L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.comShop2Visibility
                        viewModelComShop2Visibility = viewModel.getComShop2Visibility();
                    }
            }
            if ((dirtyFlags & 0x2042L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.comShop1Visibility
                        viewModelComShop1Visibility = viewModel.getComShop1Visibility();
                    }
            }
            if ((dirtyFlags & 0x2082L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.comShop1BuyNum
                        viewModelComShop1BuyNum = viewModel.getComShop1BuyNum();
                    }
            }
            // Mask 0x2007 covers full refresh, view model, taskData and sname; any of them fetches
            // the TaskData again, since sname can only be read through it.
            if ((dirtyFlags & 0x2007L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.taskData
                        viewModelTaskData = viewModel.getTaskData();
                    }
                    // Registers slot 0 again each time this block runs, so the listener tracks the
                    // TaskData now returned; a null view model or TaskData removes it and leaves
                    // sname null.
                    updateRegistration(0, viewModelTaskData);


                    if (viewModelTaskData != null) {
                        // read viewModel.taskData.sname
                        viewModelTaskDataSname = viewModelTaskData.getSname();
                    }
            }
            if ((dirtyFlags & 0x2012L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.dealPrice
                        viewModelDealPrice = viewModel.getDealPrice();
                    }
            }
            if ((dirtyFlags & 0x200aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.searchPrice
                        viewModelSearchPrice = viewModel.getSearchPrice();
                    }
            }
            // 0x3002 is the full-refresh bit 0x2000, the comNoteVisibility bit 0x1000 and the
            // view-model bit 0x2.
            if ((dirtyFlags & 0x3002L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.comNoteVisibility
                        viewModelComNoteVisibility = viewModel.getComNoteVisibility();
                    }
            }
            if ((dirtyFlags & 0x2402L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.comShop2BuyNum
                        viewModelComShop2BuyNum = viewModel.getComShop2BuyNum();
                    }
            }
        }
        // Each write uses the same mask as the read of its value, so a local still at its default
        // is only written when a refresh of that value was requested.
        if ((dirtyFlags & 0x3002L) != 0) {

            // With a null view model the value stays 0, which is View.VISIBLE, so the note is
            // shown.
            this.linComnote.setVisibility(viewModelComNoteVisibility);
        }
        if ((dirtyFlags & 0x2042L) != 0) {

            this.rlComshop1.setVisibility(viewModelComShop1Visibility);
        }
        if ((dirtyFlags & 0x2202L) != 0) {

            this.rlComshop2.setVisibility(viewModelComShop2Visibility);
        }
        if ((dirtyFlags & 0x2082L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvCom1num, viewModelComShop1BuyNum);
        }
        if ((dirtyFlags & 0x2102L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvCom1price, viewModelComShop1Price);
        }
        if ((dirtyFlags & 0x2402L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvCom2num, viewModelComShop2BuyNum);
        }
        if ((dirtyFlags & 0x2802L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvCom2price, viewModelComShop2Price);
        }
        if ((dirtyFlags & 0x200aL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvPrice, viewModelSearchPrice);
        }
        if ((dirtyFlags & 0x2022L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvScount, viewModelBuyNumString);
        }
        if ((dirtyFlags & 0x2012L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvSearchPrice, viewModelDealPrice);
        }
        // Uses the taskData mask, so sname is written again whenever the TaskData may have been
        // fetched again, as null when it is missing.
        if ((dirtyFlags & 0x2007L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvSname, viewModelTaskDataSname);
        }
    }

    /**
     * Inflates into root with the default component, and DataBindingUtil binds the inflated view.
     */
    public static ViewTaskinfoPayBaseinfoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ViewTaskinfoPayBaseinfoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.view_taskinfo_pay_baseinfo, root, attachToRoot, bindingComponent);
    }
    public static ViewTaskinfoPayBaseinfoBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates without a parent, so the root element's layout params are not applied, then goes
     * through the tag check in bind.
     */
    public static ViewTaskinfoPayBaseinfoBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.view_taskinfo_pay_baseinfo, null, false), bindingComponent);
    }
    public static ViewTaskinfoPayBaseinfoBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Rejects any view whose tag is not exactly the expected layout string, null included, with
     * RuntimeException.
     */
    public static ViewTaskinfoPayBaseinfoBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/view_taskinfo_pay_baseinfo_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ViewTaskinfoPayBaseinfoBinding(bindingComponent, view);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.taskData
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): viewModel.taskData.sname
        flag 3 (0x8L): viewModel.searchPrice
        flag 4 (0x10L): viewModel.dealPrice
        flag 5 (0x20L): viewModel.buyNumString
        flag 6 (0x40L): viewModel.comShop1Visibility
        flag 7 (0x80L): viewModel.comShop1BuyNum
        flag 8 (0x100L): viewModel.comShop1Price
        flag 9 (0x200L): viewModel.comShop2Visibility
        flag 10 (0x400L): viewModel.comShop2BuyNum
        flag 11 (0x800L): viewModel.comShop2Price
        flag 12 (0x1000L): viewModel.comNoteVisibility
        flag 13 (0x2000L): null
    flag mapping end*/
}
