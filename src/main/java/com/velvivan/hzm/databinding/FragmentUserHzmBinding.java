/*
 * Connects the user-profile layout to an AccountViewModel: it finds the layout's views once, keeps
 * references to them, and copies four strings from the view model (user name, level, user ID and
 * rate) into four text views. setViewModel puts the view model in observer slot 0, so its property
 * changes arrive through onFieldChange and onChangeViewModel, which set bits in the shared
 * mDirtyFlags mask. executeBindings then takes and clears that mask under the instance lock and
 * refreshes only the text views whose bits are set. Instances come from the static inflate and
 * bind methods, which all end in the constructor.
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.velvivan.hzm.BR;
import com.velvivan.hzm.R;
import com.velvivan.hzm.viewmodel.AccountViewModel;

public class FragmentUserHzmBinding extends ViewDataBinding {
    
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view resource IDs to slots in the array filled by mapBindings. Views known only by ID
     * get slots 5 to 34. Slots 0 to 4 hold the root and the four bound text views, which are found
     * by tag instead, and the constructor clears those tags.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.iv_avatar, 5);
        sViewsWithIds.put(R.id.rl_level, 6);
        sViewsWithIds.put(R.id.layout_money_report, 7);
        sViewsWithIds.put(R.id.rl_binding, 8);
        sViewsWithIds.put(R.id.icon_binding, 9);
        sViewsWithIds.put(R.id.tv_bind_title, 10);
        sViewsWithIds.put(R.id.iv_point_bind, 11);
        sViewsWithIds.put(R.id.rl_shensu, 12);
        sViewsWithIds.put(R.id.icon_shensu, 13);
        sViewsWithIds.put(R.id.tv_shensu_title, 14);
        sViewsWithIds.put(R.id.iv_point_bshensu, 15);
        sViewsWithIds.put(R.id.rl_xiaoxi, 16);
        sViewsWithIds.put(R.id.icon_xiaoxi, 17);
        sViewsWithIds.put(R.id.tv_xiaoxi_title, 18);
        sViewsWithIds.put(R.id.iv_point_xiaoxi, 19);
        sViewsWithIds.put(R.id.rl_setting, 20);
        sViewsWithIds.put(R.id.icon_setting, 21);
        sViewsWithIds.put(R.id.tv_bind_setting, 22);
        sViewsWithIds.put(R.id.rl_donerate, 23);
        sViewsWithIds.put(R.id.icon_donerate, 24);
        sViewsWithIds.put(R.id.tv_bind_donerate, 25);
        sViewsWithIds.put(R.id.iv_arrow, 26);
        sViewsWithIds.put(R.id.rl_newteach, 27);
        sViewsWithIds.put(R.id.icon_newteach, 28);
        sViewsWithIds.put(R.id.rl_promote, 29);
        sViewsWithIds.put(R.id.icon_promote, 30);
        sViewsWithIds.put(R.id.rl_help, 31);
        sViewsWithIds.put(R.id.icon_help, 32);
        sViewsWithIds.put(R.id.rl_version, 33);
        sViewsWithIds.put(R.id.icon_vsrsion, 34);
    }
    // views
    public final ImageView iconBinding;
    public final ImageView iconDonerate;
    public final ImageView iconHelp;
    public final ImageView iconNewteach;
    public final ImageView iconPromote;
    public final ImageView iconSetting;
    public final ImageView iconShensu;
    public final ImageView iconVsrsion;
    public final ImageView iconXiaoxi;
    public final ImageView ivArrow;
    public final ImageView ivAvatar;
    public final ImageView ivPointBind;
    public final ImageView ivPointBshensu;
    public final ImageView ivPointXiaoxi;
    public final LinearLayout layoutMoneyReport;
    /**
     * Slot 0 of the bindings array; unlike the other views it is not exposed as a public field.
     */
    private final ScrollView rootScroll;
    public final RelativeLayout rlBinding;
    public final RelativeLayout rlDonerate;
    public final RelativeLayout rlHelp;
    public final LinearLayout rlLevel;
    public final RelativeLayout rlNewteach;
    public final RelativeLayout rlPromote;
    public final RelativeLayout rlSetting;
    public final RelativeLayout rlShensu;
    public final RelativeLayout rlVersion;
    public final RelativeLayout rlXiaoxi;
    public final TextView tvBindDonerate;
    public final TextView tvBindSetting;
    public final TextView tvBindTitle;
    public final TextView tvDonerate;
    public final TextView tvLevel;
    public final TextView tvShensuTitle;
    public final TextView tvUserid;
    public final TextView tvUsername;
    public final TextView tvXiaoxiTitle;
    // variables
    private AccountViewModel mViewModel;


    public FragmentUserHzmBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 reserves a single observer slot, index 0, which setViewModel fills with the view
        // model.
        super(bindingComponent, root, 1);
        // 35 is the total slot count: the root, four tagged text views and 30 ID-only views. Each
        // cast below must match the view type the layout has at that slot, or construction throws
        // ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 35, sIncludes, sViewsWithIds);
        this.iconBinding = (ImageView) bindings[9];
        this.iconDonerate = (ImageView) bindings[24];
        this.iconHelp = (ImageView) bindings[32];
        this.iconNewteach = (ImageView) bindings[28];
        this.iconPromote = (ImageView) bindings[30];
        this.iconSetting = (ImageView) bindings[21];
        this.iconShensu = (ImageView) bindings[13];
        this.iconVsrsion = (ImageView) bindings[34];
        this.iconXiaoxi = (ImageView) bindings[17];
        this.ivArrow = (ImageView) bindings[26];
        this.ivAvatar = (ImageView) bindings[5];
        this.ivPointBind = (ImageView) bindings[11];
        this.ivPointBshensu = (ImageView) bindings[15];
        this.ivPointXiaoxi = (ImageView) bindings[19];
        this.layoutMoneyReport = (LinearLayout) bindings[7];
        this.rootScroll = (ScrollView) bindings[0];
        // The views found by tag (slot 0 and slots 1 to 4) each have that tag cleared once they
        // are looked up.
        this.rootScroll.setTag(null);
        this.rlBinding = (RelativeLayout) bindings[8];
        this.rlDonerate = (RelativeLayout) bindings[23];
        this.rlHelp = (RelativeLayout) bindings[31];
        this.rlLevel = (LinearLayout) bindings[6];
        this.rlNewteach = (RelativeLayout) bindings[27];
        this.rlPromote = (RelativeLayout) bindings[29];
        this.rlSetting = (RelativeLayout) bindings[20];
        this.rlShensu = (RelativeLayout) bindings[12];
        this.rlVersion = (RelativeLayout) bindings[33];
        this.rlXiaoxi = (RelativeLayout) bindings[16];
        this.tvBindDonerate = (TextView) bindings[25];
        this.tvBindSetting = (TextView) bindings[22];
        this.tvBindTitle = (TextView) bindings[10];
        this.tvDonerate = (TextView) bindings[4];
        this.tvDonerate.setTag(null);
        this.tvLevel = (TextView) bindings[2];
        this.tvLevel.setTag(null);
        this.tvShensuTitle = (TextView) bindings[14];
        this.tvUserid = (TextView) bindings[3];
        this.tvUserid.setTag(null);
        this.tvUsername = (TextView) bindings[1];
        this.tvUsername.setTag(null);
        this.tvXiaoxiTitle = (TextView) bindings[18];
        // Stores this binding on the root, then invalidateAll schedules the first pass, so the
        // texts are set even before any view model is assigned.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the initial all-ones mask with flag 5 alone. Every text mask in
                // executeBindings includes 0x20, so all four texts are rebound.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings still has work; it clears the mask when it runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only BR.viewModel is accepted. Any other ID returns false and changes nothing. A value
        // that is not an AccountViewModel throws ClassCastException at the cast.
        switch (variableId) {
            case BR.viewModel:
                setViewModel((AccountViewModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setViewModel(AccountViewModel ViewModel) {
        // Points observer slot 0 at the new view model, so its property changes reach
        // onFieldChange with localFieldId 0.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Flag 0 is part of every text mask, so assigning a view model refreshes all four
            // texts.
            mDirtyFlags |= 0x1L;
        }
        // Tells listeners on this binding that viewModel changed, then schedules a rebind.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    public AccountViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered observable; a change reported for any other slot returns
        // false.
        switch (localFieldId) {
        case 0 :
            return onChangeViewModel((AccountViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(AccountViewModel ViewModel, int fieldId) {
        // Each recognised property sets only its own bit, so executeBindings touches only the
        // matching view. BR._all sets flag 0, which refreshes all four. Returning true reports
        // that the change affects this binding.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.levelString) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.rateString) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == BR.userIDString) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.userNameString) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        // Properties this layout does not read are reported as irrelevant.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshots the mask and clears it under the lock. A change that arrives while binding
            // sets fresh bits and gets its own later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These stay null when the view model is null, and the text views are then set with null.
        java.lang.String viewModelUserIDString = null;
        java.lang.String viewModelLevelString = null;
        java.lang.String viewModelRateString = null;
        java.lang.String viewModelUserNameString = null;
        com.velvivan.hzm.viewmodel.AccountViewModel viewModel = mViewModel;

        // 0x3f covers flags 0 to 5, so any pending bit enters the read block.
        if ((dirtyFlags & 0x3fL) != 0) {

            // Each mask joins flag 0 (view model replaced), flag 5 (invalidateAll) and one
            // property bit. For userIDString: 0x1 | 0x8 | 0x20 = 0x29.
            if ((dirtyFlags & 0x29L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.userIDString
                        viewModelUserIDString = viewModel.getUserIDString();
                    }
            }
            // Example: a levelString change sets 0x4. Of the four masks, only 0x25 contains that
            // bit, so just getLevelString is read and just tvLevel is written.
            if ((dirtyFlags & 0x25L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.levelString
                        viewModelLevelString = viewModel.getLevelString();
                    }
            }
            if ((dirtyFlags & 0x31L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.rateString
                        viewModelRateString = viewModel.getRateString();
                    }
            }
            if ((dirtyFlags & 0x23L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.userNameString
                        viewModelUserNameString = viewModel.getUserNameString();
                    }
            }
        }
        // The writes use the same masks as the reads above, so a view is written only in a pass
        // where its value was just read.
        if ((dirtyFlags & 0x31L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvDonerate, viewModelRateString);
        }
        if ((dirtyFlags & 0x25L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvLevel, viewModelLevelString);
        }
        if ((dirtyFlags & 0x29L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvUserid, viewModelUserIDString);
        }
        if ((dirtyFlags & 0x23L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvUsername, viewModelUserNameString);
        }
    }

    /**
     * Uses the default binding component.
     */
    public static FragmentUserHzmBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentUserHzmBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
            DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates with the given parent, which supplies layout parameters, and
        // attaches the view only when attachToRoot is true.
        return (FragmentUserHzmBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_user_hzm, root,
                attachToRoot, bindingComponent);
    }

    public static FragmentUserHzmBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentUserHzmBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and unattached, then checks and binds the result through bind.
        return bind(inflater.inflate(R.layout.fragment_user_hzm, null, false), bindingComponent);
    }

    public static FragmentUserHzmBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentUserHzmBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects any view whose tag is not this layout's marker, so the slot casts in the
        // constructor are never applied to another layout. A view with no tag also fails here,
        // since equals(null) is false.
        if (!"layout/fragment_user_hzm_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentUserHzmBinding(bindingComponent, view);
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.userNameString
        flag 2 (0x4L): viewModel.levelString
        flag 3 (0x8L): viewModel.userIDString
        flag 4 (0x10L): viewModel.rateString
        flag 5 (0x20L): null
    flag mapping end*/
}
