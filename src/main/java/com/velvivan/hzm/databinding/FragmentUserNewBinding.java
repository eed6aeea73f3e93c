/*
 * Binds the fragment_user_new layout to an AccountViewModel. It finds the views once, keeps
 * references to them, and mirrors the view model's user ID, user name, level and rate strings into
 * four text views. setViewModel places the view model in observer slot 0. Its property changes
 * come back through onFieldChange and onChangeViewModel as bits in mDirtyFlags. executeBindings
 * takes and clears those bits under the instance lock and writes only the affected text views. The
 * bit numbering differs from FragmentUserHzmBinding, so masks cannot be copied between the two.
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
import android.widget.TextView;

import com.velvivan.hzm.BR;
import com.velvivan.hzm.R;
import com.velvivan.hzm.viewmodel.AccountViewModel;

public class FragmentUserNewBinding extends ViewDataBinding {
    
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Assigns slots 5 to 26 to views known only by resource ID. Slots 0 to 4 are the root and the
     * four tagged text views: user ID 1, user name 2, level 3, rate 4.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.iv_avatar, 5);
        sViewsWithIds.put(R.id.rl_username, 6);
        sViewsWithIds.put(R.id.rl_userlevel, 7);
        sViewsWithIds.put(R.id.rl_binding, 8);
        sViewsWithIds.put(R.id.icon_binding, 9);
        sViewsWithIds.put(R.id.tv_bind_title, 10);
        sViewsWithIds.put(R.id.iv_point_bind, 11);
        sViewsWithIds.put(R.id.rl_setting, 12);
        sViewsWithIds.put(R.id.icon_setting, 13);
        sViewsWithIds.put(R.id.tv_bind_setting, 14);
        sViewsWithIds.put(R.id.rl_donerate, 15);
        sViewsWithIds.put(R.id.icon_donerate, 16);
        sViewsWithIds.put(R.id.tv_bind_donerate, 17);
        sViewsWithIds.put(R.id.iv_arrow, 18);
        sViewsWithIds.put(R.id.rl_newteach, 19);
        sViewsWithIds.put(R.id.icon_newteach, 20);
        sViewsWithIds.put(R.id.rl_promote, 21);
        sViewsWithIds.put(R.id.icon_promote, 22);
        sViewsWithIds.put(R.id.rl_help, 23);
        sViewsWithIds.put(R.id.icon_help, 24);
        sViewsWithIds.put(R.id.rl_version, 25);
        sViewsWithIds.put(R.id.icon_vsrsion, 26);
    }
    // views
    public final ImageView iconBinding;
    public final ImageView iconDonerate;
    public final ImageView iconHelp;
    public final ImageView iconNewteach;
    public final ImageView iconPromote;
    public final ImageView iconSetting;
    public final ImageView iconVsrsion;
    public final ImageView ivArrow;
    public final ImageView ivAvatar;
    public final ImageView ivPointBind;
    /**
     * Slot 0. It is private, like tvLevelValue, so callers reach neither through a public field.
     */
    private final LinearLayout rootLayout;
    private final TextView tvLevelValue;
    public final RelativeLayout rlBinding;
    public final RelativeLayout rlDonerate;
    public final RelativeLayout rlHelp;
    public final RelativeLayout rlNewteach;
    public final RelativeLayout rlPromote;
    public final RelativeLayout rlSetting;
    public final LinearLayout rlUserlevel;
    public final LinearLayout rlUsername;
    public final RelativeLayout rlVersion;
    public final TextView tvBindDonerate;
    public final TextView tvBindSetting;
    public final TextView tvBindTitle;
    public final TextView tvDonerate;
    public final TextView tvUserid;
    public final TextView tvUsername;
    // variables
    private AccountViewModel mViewModel;


    public FragmentUserNewBinding(DataBindingComponent bindingComponent, View root) {
        // One observer slot, index 0, reserved for the view model.
        super(bindingComponent, root, 1);
        // 27 slots: the root, four tagged text views and 22 ID-only views. Each cast must match
        // the view type at that slot in the layout.
        final Object[] bindings = mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds);
        this.iconBinding = (ImageView) bindings[9];
        this.iconDonerate = (ImageView) bindings[16];
        this.iconHelp = (ImageView) bindings[24];
        this.iconNewteach = (ImageView) bindings[20];
        this.iconPromote = (ImageView) bindings[22];
        this.iconSetting = (ImageView) bindings[13];
        this.iconVsrsion = (ImageView) bindings[26];
        this.ivArrow = (ImageView) bindings[18];
        this.ivAvatar = (ImageView) bindings[5];
        this.ivPointBind = (ImageView) bindings[11];
        this.rootLayout = (LinearLayout) bindings[0];
        // Views located by tag (slots 0 to 4) have that tag cleared after lookup.
        this.rootLayout.setTag(null);
        this.tvLevelValue = (TextView) bindings[3];
        this.tvLevelValue.setTag(null);
        this.rlBinding = (RelativeLayout) bindings[8];
        this.rlDonerate = (RelativeLayout) bindings[15];
        this.rlHelp = (RelativeLayout) bindings[23];
        this.rlNewteach = (RelativeLayout) bindings[19];
        this.rlPromote = (RelativeLayout) bindings[21];
        this.rlSetting = (RelativeLayout) bindings[12];
        this.rlUserlevel = (LinearLayout) bindings[7];
        this.rlUsername = (LinearLayout) bindings[6];
        this.rlVersion = (RelativeLayout) bindings[25];
        this.tvBindDonerate = (TextView) bindings[17];
        this.tvBindSetting = (TextView) bindings[14];
        this.tvBindTitle = (TextView) bindings[10];
        this.tvDonerate = (TextView) bindings[4];
        this.tvDonerate.setTag(null);
        this.tvUserid = (TextView) bindings[1];
        this.tvUserid.setTag(null);
        this.tvUsername = (TextView) bindings[2];
        this.tvUsername.setTag(null);
        // Stores this binding on the root. invalidateAll then schedules an initial pass that sets
        // all four texts, to null if no view model is assigned yet.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 5 is inside every text mask below, so this forces all four texts to be
                // rebound, overwriting the all-ones starting value.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is pending; executeBindings resets the mask to zero.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Any ID other than BR.viewModel returns false without touching state.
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
        // Observation in slot 0 moves to the new view model, so later property changes route to
        // onFieldChange.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Flag 0 appears in all four masks, so a new view model rewrites every text.
            mDirtyFlags |= 0x1L;
        }
        // Listeners on this binding learn that viewModel changed, and a rebind is scheduled.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    public AccountViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 exists. Other slot numbers fall through to false.
        switch (localFieldId) {
        case 0 :
            return onChangeViewModel((AccountViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(AccountViewModel ViewModel, int fieldId) {
        // Here userIDString is bit 0x2, userNameString 0x4 and levelString 0x8, unlike the sibling
        // binding. BR._all sets flag 0, which covers all four views. A true return marks the
        // change as relevant to this binding.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.levelString) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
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
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.userNameString) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // Unrelated property IDs are ignored.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes the mask and zeroes it under the lock, so bits set during this pass are kept
            // for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These remain null when no view model is set, and the views are then given null text.
        java.lang.String viewModelUserIDString = null;
        java.lang.String viewModelLevelString = null;
        java.lang.String viewModelRateString = null;
        java.lang.String viewModelUserNameString = null;
        com.velvivan.hzm.viewmodel.AccountViewModel viewModel = mViewModel;

        // 0x3f spans flags 0 to 5.
        if ((dirtyFlags & 0x3fL) != 0) {

            // Every mask is flag 0, flag 5 and one property bit. For userIDString: 0x1 | 0x2 |
            // 0x20 = 0x23.
            if ((dirtyFlags & 0x23L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.userIDString
                        viewModelUserIDString = viewModel.getUserIDString();
                    }
            }
            // Example: a userIDString change sets 0x2. Only the mask 0x23 contains it, so just
            // getUserIDString is read and just tvUserid is written.
            if ((dirtyFlags & 0x29L) != 0) {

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
            if ((dirtyFlags & 0x25L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.userNameString
                        viewModelUserNameString = viewModel.getUserNameString();
                    }
            }
        }
        // The write masks repeat the read masks, so each view is updated only in passes that read
        // its value.
        if ((dirtyFlags & 0x29L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvLevelValue, viewModelLevelString);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvDonerate, viewModelRateString);
        }
        if ((dirtyFlags & 0x23L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvUserid, viewModelUserIDString);
        }
        if ((dirtyFlags & 0x25L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvUsername, viewModelUserNameString);
        }
    }

    /**
     * Falls back to the default binding component.
     */
    public static FragmentUserNewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentUserNewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
            DataBindingComponent bindingComponent) {
        // Inflates with the given parent for layout parameters, attaching only when attachToRoot
        // is true.
        return (FragmentUserNewBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_user_new, root,
                attachToRoot, bindingComponent);
    }

    public static FragmentUserNewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentUserNewBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent, then routes through bind for the tag check.
        return bind(inflater.inflate(R.layout.fragment_user_new, null, false), bindingComponent);
    }

    public static FragmentUserNewBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentUserNewBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a view tagged with this layout's marker is accepted. An untagged or differently
        // tagged view throws before the constructor's casts run.
        if (!"layout/fragment_user_new_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentUserNewBinding(bindingComponent, view);
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.userIDString
        flag 2 (0x4L): viewModel.userNameString
        flag 3 (0x8L): viewModel.levelString
        flag 4 (0x10L): viewModel.rateString
        flag 5 (0x20L): null
    flag mapping end*/
}
