/*
 * Binds the activity_bind_user layout to an AccountViewModel. The constructor fills 36 binding
 * slots, including an included header binding, and setViewModel registers the model for change
 * events. executeBindings copies model values into the text, text color and visibility of the
 * bound views. Each model change event sets one bit in mDirtyFlags through onFieldChange, and
 * executeBindings later reads and clears those bits so that only views whose inputs changed are
 * written. The included header binding is invalidated, checked for pending work and executed
 * together with this one, and instances come from the static inflate and bind factories.
 */
package com.velvivan.hzm.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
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
import com.velvivan.hzm.widgets.myswiperefreshlayout.MySwipeRefreshLayout;

/**
 * The public view fields fall into two groups. Slots 1 to 13 carry model values and have their
 * binding tags cleared. Slots 15 to 35 are found by resource id only and are never written by this
 * class.
 */
public class ActivityBindUserBinding extends ViewDataBinding {
    /**
     * Records that the root at slot 0 holds one include, the layout_header layout, whose binding
     * lands at slot 14. It is sized for all 36 slots.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps resource ids to slots 15 to 35 for views that have an id but no binding expression, so
     * mapBindings can place them in the array by id.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Holds one bit per input that needs rebinding: 1 is the header, 2 is the view model, 4
     * through 4194304 are one view-model property each, and 8388608 marks a full refresh. Every
     * read and write is guarded by synchronized(this).
     */
    private long mDirtyFlags;
    @Nullable
    public final ImageView iconJd;
    @Nullable
    public final ImageView iconMgj;
    @Nullable
    public final ImageView iconMls;
    @Nullable
    public final ImageView iconTb;
    @Nullable
    public final LinearLayout layoutAccount;
    @Nullable
    public final RelativeLayout layoutBindBank;
    @Nullable
    public final LinearLayout layoutBuyert;
    /**
     * Binding of the included header layout at slot 14; invalidateAll, hasPendingBindings and
     * executeBindings each forward to it.
     */
    @Nullable
    public final LayoutHeaderBinding layoutHeader;
    @Nullable
    public final RelativeLayout layoutIdcard;
    @Nullable
    public final RelativeLayout layoutJd;
    @Nullable
    public final RelativeLayout layoutMgj;
    @Nullable
    public final RelativeLayout layoutMls;
    @Nullable
    public final RelativeLayout layoutQq;
    @Nullable
    public final RelativeLayout layoutTb;
    /**
     * Root view at slot 0; it is captured only so its binding tag can be cleared.
     */
    private final LinearLayout mboundView0;
    /**
     * The slot 5 row, whose visibility follows getBankNameViewVisibility.
     */
    @Nullable
    private final RelativeLayout mboundView5;
    /**
     * Current model, observed as local field 1. It may be null, in which case every value read
     * from it falls back to null or 0.
     */
    private AccountViewModel mViewModel;
    @Nullable
    public final MySwipeRefreshLayout swipeContainer;
    @Nullable
    public final TextView tvBank;
    @Nullable
    public final TextView tvBankAccount;
    @Nullable
    public final TextView tvBankBankname;
    @Nullable
    public final TextView tvBanktag;
    @Nullable
    public final TextView tvDetailBank;
    @Nullable
    public final TextView tvDetailIdcard;
    @Nullable
    public final TextView tvDetailJd;
    @Nullable
    public final TextView tvDetailMgj;
    @Nullable
    public final TextView tvDetailMls;
    @Nullable
    public final TextView tvDetailQq;
    @Nullable
    public final TextView tvDetailTb;
    @Nullable
    public final TextView tvIdcardtag;
    @Nullable
    public final TextView tvQq;
    @Nullable
    public final TextView tvQqhao;
    @Nullable
    public final TextView tvSfzxx;
    @Nullable
    public final TextView tvTitleJd;
    @Nullable
    public final TextView tvTitleMgj;
    @Nullable
    public final TextView tvTitleMls;
    @Nullable
    public final TextView tvTitleTb;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(36);
        sIncludes.setIncludes(0, new String[]{"layout_header"}, new int[]{14}, new int[]{R.layout.layout_header});
        // Slot numbers continue past the include at 14, so each id-only view gets its own index in
        // the bindings array.
        sViewsWithIds.put(R.id.swipe_container, 15);
        sViewsWithIds.put(R.id.layout_account, 16);
        sViewsWithIds.put(R.id.layout_idcard, 17);
        sViewsWithIds.put(R.id.tv_sfzxx, 18);
        sViewsWithIds.put(R.id.layout_bind_bank, 19);
        sViewsWithIds.put(R.id.tv_bank, 20);
        sViewsWithIds.put(R.id.layout_qq, 21);
        sViewsWithIds.put(R.id.tv_qqhao, 22);
        sViewsWithIds.put(R.id.layout_buyert, 23);
        sViewsWithIds.put(R.id.layout_tb, 24);
        sViewsWithIds.put(R.id.icon_tb, 25);
        sViewsWithIds.put(R.id.tv_title_tb, 26);
        sViewsWithIds.put(R.id.layout_jd, 27);
        sViewsWithIds.put(R.id.icon_jd, 28);
        sViewsWithIds.put(R.id.tv_title_jd, 29);
        sViewsWithIds.put(R.id.layout_mls, 30);
        sViewsWithIds.put(R.id.icon_mls, 31);
        sViewsWithIds.put(R.id.tv_title_mls, 32);
        sViewsWithIds.put(R.id.layout_mgj, 33);
        sViewsWithIds.put(R.id.icon_mgj, 34);
        sViewsWithIds.put(R.id.tv_title_mgj, 35);
    }

    public ActivityBindUserBinding(DataBindingComponent bindingComponent, View root) {
        // The 2 is the count of observable local fields, matching the ids 0 (header) and 1 (view
        // model) that onFieldChange switches on.
        super(bindingComponent, root, 2);
        // Starts fully dirty; invalidateAll at the end of the constructor then replaces this with
        // the single full-refresh bit.
        this.mDirtyFlags = -1;
        // Walks the view tree under root and returns 36 slots. Bound views are found by their
        // tags, id-only views through sViewsWithIds, and the header binding through sIncludes.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 36, sIncludes, sViewsWithIds);
        this.iconJd = (ImageView) bindings[28];
        this.iconMgj = (ImageView) bindings[34];
        this.iconMls = (ImageView) bindings[31];
        this.iconTb = (ImageView) bindings[25];
        this.layoutAccount = (LinearLayout) bindings[16];
        this.layoutBindBank = (RelativeLayout) bindings[19];
        this.layoutBuyert = (LinearLayout) bindings[23];
        this.layoutHeader = (LayoutHeaderBinding) bindings[14];
        // Attaches the header binding as a child of this binding.
        setContainedBinding(this.layoutHeader);
        this.layoutIdcard = (RelativeLayout) bindings[17];
        this.layoutJd = (RelativeLayout) bindings[27];
        this.layoutMgj = (RelativeLayout) bindings[33];
        this.layoutMls = (RelativeLayout) bindings[30];
        this.layoutQq = (RelativeLayout) bindings[21];
        this.layoutTb = (RelativeLayout) bindings[24];
        this.mboundView0 = (LinearLayout) bindings[0];
        // The tags on slot 0, slot 5 and the text views in slots 1 to 13 were only needed to
        // locate those views, so they are cleared once the views are captured.
        this.mboundView0.setTag(null);
        this.mboundView5 = (RelativeLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.swipeContainer = (MySwipeRefreshLayout) bindings[15];
        this.tvBank = (TextView) bindings[20];
        this.tvBankAccount = (TextView) bindings[7];
        this.tvBankAccount.setTag(null);
        this.tvBankBankname = (TextView) bindings[6];
        this.tvBankBankname.setTag(null);
        this.tvBanktag = (TextView) bindings[3];
        this.tvBanktag.setTag(null);
        this.tvDetailBank = (TextView) bindings[4];
        this.tvDetailBank.setTag(null);
        this.tvDetailIdcard = (TextView) bindings[2];
        this.tvDetailIdcard.setTag(null);
        this.tvDetailJd = (TextView) bindings[11];
        this.tvDetailJd.setTag(null);
        this.tvDetailMgj = (TextView) bindings[13];
        this.tvDetailMgj.setTag(null);
        this.tvDetailMls = (TextView) bindings[12];
        this.tvDetailMls.setTag(null);
        this.tvDetailQq = (TextView) bindings[9];
        this.tvDetailQq.setTag(null);
        this.tvDetailTb = (TextView) bindings[10];
        this.tvDetailTb.setTag(null);
        this.tvIdcardtag = (TextView) bindings[1];
        this.tvIdcardtag.setTag(null);
        this.tvQq = (TextView) bindings[8];
        this.tvQq.setTag(null);
        this.tvQqhao = (TextView) bindings[22];
        this.tvSfzxx = (TextView) bindings[18];
        this.tvTitleJd = (TextView) bindings[29];
        this.tvTitleMgj = (TextView) bindings[35];
        this.tvTitleMls = (TextView) bindings[32];
        this.tvTitleTb = (TextView) bindings[26];
        // Stores this binding on root, so a later lookup on the same view finds it.
        setRootTag(root);
        // Schedules the first full bind; no view is written until executeBindings runs.
        invalidateAll();
    }

    /**
     * Replaces all pending bits with 8388608, which is part of every mask in executeBindings, so
     * the next pass rewrites every bound view. The header is invalidated before a rebind is
     * requested.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 8388608;
        }
        this.layoutHeader.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if any dirty bit is set here or if the header binding has pending work
     * of its own.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.layoutHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Routes a variable set by its BR id. Only BR.viewModel is accepted; any other id returns
     * false so the caller knows it is unknown. A value of the wrong type fails at the cast.
     */
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case BR.viewModel:
                setViewModel((AccountViewModel) variable);
                return true;
            default:
                return false;
        }
    }

    /**
     * Moves observation to the new model as local field 1 so its property events reach
     * onChangeViewModel, stores it, and sets bit 2. Because bit 2 is in every property mask, the
     * next pass re-reads all 21 properties.
     */
    public void setViewModel(@Nullable AccountViewModel ViewModel) {
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        // Tells observers of this binding that its viewModel variable changed, then schedules the
        // rebind.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Nullable
    public AccountViewModel getViewModel() {
        return this.mViewModel;
    }

    /**
     * Dispatches change events from the observed local fields: 0 is the header binding and 1 is
     * the view model. A true result means a dirty bit was set and the change needs a rebind.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeLayoutHeader((LayoutHeaderBinding) object, fieldId);
            case 1:
                return onChangeViewModel((AccountViewModel) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Only BR._all sets bit 1; any other field id returns false and leaves the flags untouched.
     */
    private boolean onChangeLayoutHeader(LayoutHeaderBinding LayoutHeader, int fieldId) {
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
     * Turns each view-model property id into its own dirty bit so executeBindings updates only the
     * views that use it. BR._all sets bit 2, which re-reads every property, and unlisted ids
     * return false.
     */
    private boolean onChangeViewModel(AccountViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            case BR._all:
                synchronized (this) {
                    this.mDirtyFlags |= 2;
                }
                return true;
            // For example, a bankDetailString event sets 128. Only the mask 8388738 (8388608 + 128
            // + 2) then matches, so only the text of tvDetailBank is rewritten.
            case BR.bankDetailString:
                synchronized (this) {
                    this.mDirtyFlags |= 128;
                }
                return true;
            case BR.bankNameString:
                synchronized (this) {
                    this.mDirtyFlags |= 512;
                }
                return true;
            case BR.bankNameViewVisibility:
                synchronized (this) {
                    this.mDirtyFlags |= 256;
                }
                return true;
            case BR.bankStatusDetailColor:
                synchronized (this) {
                    this.mDirtyFlags |= 64;
                }
                return true;
            case BR.bankTagString:
                synchronized (this) {
                    this.mDirtyFlags |= 32;
                }
                return true;
            case BR.bankTextString:
                synchronized (this) {
                    this.mDirtyFlags |= 1024;
                }
                return true;
            case BR.buyerStatusDetailColor:
                synchronized (this) {
                    this.mDirtyFlags |= 32768;
                }
                return true;
            case BR.buyerStatusDetailString:
                synchronized (this) {
                    this.mDirtyFlags |= 65536;
                }
                return true;
            case BR.iDCardDetailString:
                synchronized (this) {
                    this.mDirtyFlags |= 8;
                }
                return true;
            case BR.iDCardStatusDetailColor:
                synchronized (this) {
                    this.mDirtyFlags |= 16;
                }
                return true;
            case BR.iDCardTagString:
                synchronized (this) {
                    this.mDirtyFlags |= 4;
                }
                return true;
            case BR.jDBuyerStatusDetailColor:
                synchronized (this) {
                    this.mDirtyFlags |= 131072;
                }
                return true;
            case BR.jDBuyerStatusDetailString:
                synchronized (this) {
                    this.mDirtyFlags |= 262144;
                }
                return true;
            case BR.mELISHUOBuyerStatusDetailColor:
                synchronized (this) {
                    this.mDirtyFlags |= 524288;
                }
                return true;
            case BR.mELISHUOBuyerStatusDetailString:
                synchronized (this) {
                    this.mDirtyFlags |= 1048576;
                }
                return true;
            case BR.mGJBuyerStatusDetailColor:
                synchronized (this) {
                    this.mDirtyFlags |= 2097152;
                }
                return true;
            case BR.mGJBuyerStatusDetailString:
                synchronized (this) {
                    this.mDirtyFlags |= 4194304;
                }
                return true;
            case BR.qQDetailColor:
                synchronized (this) {
                    this.mDirtyFlags |= 8192;
                }
                return true;
            case BR.qQDetailString:
                synchronized (this) {
                    this.mDirtyFlags |= 16384;
                }
                return true;
            case BR.qQTagColor:
                synchronized (this) {
                    this.mDirtyFlags |= 4096;
                }
                return true;
            case BR.qQTagString:
                synchronized (this) {
                    this.mDirtyFlags |= 2048;
                }
                return true;
            default:
                return false;
        }
    }

    /**
     * Reads each needed property once and applies it to its view. Each property's mask is 8388608
     * + 2 + its own bit, so a full refresh, a new model or that property's own change all cause it
     * to be re-read.
     */
    protected void executeBindings() {
        long dirtyFlags;
        String viewModelBankDetailString;
        int viewModelMGJBuyerStatusDetailColor;
        String viewModelBuyerStatusDetailString;
        int viewModelJDBuyerStatusDetailColor;
        String viewModelIDCardTagString;
        int viewModelBuyerStatusDetailColor;
        String viewModelQQTagString;
        String viewModelIDCardDetailString;
        int viewModelBankStatusDetailColor;
        String viewModelMGJBuyerStatusDetailString;
        String viewModelBankTextString;
        int viewModelMELISHUOBuyerStatusDetailColor;
        int viewModelBankNameViewVisibility;
        int viewModelQQDetailColor;
        String viewModelQQDetailString;
        String viewModelBankTagString;
        String viewModelMELISHUOBuyerStatusDetailString;
        String viewModelJDBuyerStatusDetailString;
        int viewModelQQTagColor;
        int viewModelIDCardStatusDetailColor;
        String viewModelBankNameString;
        // Snapshots and clears the flags under the lock, so a change that arrives while views are
        // being written sets fresh bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // The field is read once, so every getter in this pass is called on the same model
        // reference.
        AccountViewModel viewModel = this.mViewModel;
        // 16777214 covers every bit from 2 to 8388608, that is, all but the header's 1. When only
        // the header changed, no getter is called and the defaults in the else branch are used.
        if ((16777214 & dirtyFlags) != 0) {
            // A null model yields null here. If bit 2 is set because setViewModel(null) was
            // called, the matching setter below still runs and clears the view's text.
            if ((8388738 & dirtyFlags) == 0 || viewModel == null) {
                viewModelBankDetailString = null;
            } else {
                viewModelBankDetailString = viewModel.getBankDetailString();
            }
            // 10485762 is 8388608 + 2097152 + 2, the full-refresh, model and MGJ color bits.
            if ((10485762 & dirtyFlags) == 0 || viewModel == null) {
                viewModelMGJBuyerStatusDetailColor = 0;
            } else {
                viewModelMGJBuyerStatusDetailColor = viewModel.getMGJBuyerStatusDetailColor();
            }
            if ((8454146 & dirtyFlags) == 0 || viewModel == null) {
                viewModelBuyerStatusDetailString = null;
            } else {
                viewModelBuyerStatusDetailString = viewModel.getBuyerStatusDetailString();
            }
            if ((8519682 & dirtyFlags) == 0 || viewModel == null) {
                viewModelJDBuyerStatusDetailColor = 0;
            } else {
                viewModelJDBuyerStatusDetailColor = viewModel.getJDBuyerStatusDetailColor();
            }
            if ((8388614 & dirtyFlags) == 0 || viewModel == null) {
                viewModelIDCardTagString = null;
            } else {
                viewModelIDCardTagString = viewModel.getIDCardTagString();
            }
            if ((8421378 & dirtyFlags) == 0 || viewModel == null) {
                viewModelBuyerStatusDetailColor = 0;
            } else {
                viewModelBuyerStatusDetailColor = viewModel.getBuyerStatusDetailColor();
            }
            if ((8390658 & dirtyFlags) == 0 || viewModel == null) {
                viewModelQQTagString = null;
            } else {
                viewModelQQTagString = viewModel.getQQTagString();
            }
            if ((8388618 & dirtyFlags) == 0 || viewModel == null) {
                viewModelIDCardDetailString = null;
            } else {
                viewModelIDCardDetailString = viewModel.getIDCardDetailString();
            }
            if ((8388674 & dirtyFlags) == 0 || viewModel == null) {
                viewModelBankStatusDetailColor = 0;
            } else {
                viewModelBankStatusDetailColor = viewModel.getBankStatusDetailColor();
            }
            // 12582914 is 8388608 + 4194304 + 2; the MGJ text and color use separate bits so each
            // can change alone.
            if ((12582914 & dirtyFlags) == 0 || viewModel == null) {
                viewModelMGJBuyerStatusDetailString = null;
            } else {
                viewModelMGJBuyerStatusDetailString = viewModel.getMGJBuyerStatusDetailString();
            }
            if ((8389634 & dirtyFlags) == 0 || viewModel == null) {
                viewModelBankTextString = null;
            } else {
                viewModelBankTextString = viewModel.getBankTextString();
            }
            if ((8912898 & dirtyFlags) == 0 || viewModel == null) {
                viewModelMELISHUOBuyerStatusDetailColor = 0;
            } else {
                viewModelMELISHUOBuyerStatusDetailColor = viewModel.getMELISHUOBuyerStatusDetailColor();
            }
            if ((8388866 & dirtyFlags) == 0 || viewModel == null) {
                // With a null model and this mask set, the value is 0, which as a visibility is
                // View.VISIBLE.
                viewModelBankNameViewVisibility = 0;
            } else {
                viewModelBankNameViewVisibility = viewModel.getBankNameViewVisibility();
            }
            if ((8396802 & dirtyFlags) == 0 || viewModel == null) {
                // A color of 0 is fully transparent, so with a null model and this mask set, the
                // text color becomes transparent.
                viewModelQQDetailColor = 0;
            } else {
                viewModelQQDetailColor = viewModel.getQQDetailColor();
            }
            if ((8404994 & dirtyFlags) == 0 || viewModel == null) {
                viewModelQQDetailString = null;
            } else {
                viewModelQQDetailString = viewModel.getQQDetailString();
            }
            if ((8388642 & dirtyFlags) == 0 || viewModel == null) {
                viewModelBankTagString = null;
            } else {
                viewModelBankTagString = viewModel.getBankTagString();
            }
            if ((9437186 & dirtyFlags) == 0 || viewModel == null) {
                viewModelMELISHUOBuyerStatusDetailString = null;
            } else {
                viewModelMELISHUOBuyerStatusDetailString = viewModel.getMELISHUOBuyerStatusDetailString();
            }
            if ((8650754 & dirtyFlags) == 0 || viewModel == null) {
                viewModelJDBuyerStatusDetailString = null;
            } else {
                viewModelJDBuyerStatusDetailString = viewModel.getJDBuyerStatusDetailString();
            }
            if ((8392706 & dirtyFlags) == 0 || viewModel == null) {
                viewModelQQTagColor = 0;
            } else {
                viewModelQQTagColor = viewModel.getQQTagColor();
            }
            if ((8388626 & dirtyFlags) == 0 || viewModel == null) {
                viewModelIDCardStatusDetailColor = 0;
            } else {
                viewModelIDCardStatusDetailColor = viewModel.getIDCardStatusDetailColor();
            }
            if ((8389122 & dirtyFlags) == 0 || viewModel == null) {
                viewModelBankNameString = null;
            } else {
                viewModelBankNameString = viewModel.getBankNameString();
            }
        } else {
            // None of the setter masks below can match in this branch, because each contains bit 2
            // or 8388608. These defaults therefore never reach a view.
            viewModelBankDetailString = null;
            viewModelMGJBuyerStatusDetailColor = 0;
            viewModelBuyerStatusDetailString = null;
            viewModelJDBuyerStatusDetailColor = 0;
            viewModelIDCardTagString = null;
            viewModelBuyerStatusDetailColor = 0;
            viewModelQQTagString = null;
            viewModelIDCardDetailString = null;
            viewModelBankStatusDetailColor = 0;
            viewModelMGJBuyerStatusDetailString = null;
            viewModelBankTextString = null;
            viewModelMELISHUOBuyerStatusDetailColor = 0;
            viewModelBankNameViewVisibility = 0;
            viewModelQQDetailColor = 0;
            viewModelQQDetailString = null;
            viewModelBankTagString = null;
            viewModelMELISHUOBuyerStatusDetailString = null;
            viewModelJDBuyerStatusDetailString = null;
            viewModelQQTagColor = 0;
            viewModelIDCardStatusDetailColor = 0;
            viewModelBankNameString = null;
        }
        // Each setter tests exactly the mask its getter used, so a view is written only when its
        // value was just read in this pass.
        if ((8388866 & dirtyFlags) != 0) {
            this.mboundView5.setVisibility(viewModelBankNameViewVisibility);
        }
        if ((8389634 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.tvBankAccount, viewModelBankTextString);
        }
        if ((8389122 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.tvBankBankname, viewModelBankNameString);
        }
        if ((8388642 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.tvBanktag, viewModelBankTagString);
        }
        if ((8388674 & dirtyFlags) != 0) {
            // Color and text of tvDetailBank use separate bits, 64 and 128, so either can change
            // without rewriting the other.
            this.tvDetailBank.setTextColor(viewModelBankStatusDetailColor);
        }
        if ((8388738 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.tvDetailBank, viewModelBankDetailString);
        }
        if ((8388618 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.tvDetailIdcard, viewModelIDCardDetailString);
        }
        if ((8388626 & dirtyFlags) != 0) {
            this.tvDetailIdcard.setTextColor(viewModelIDCardStatusDetailColor);
        }
        if ((8519682 & dirtyFlags) != 0) {
            // The JD color (131072) and text (262144) are likewise independent; the same pairing
            // holds for the MGJ, MELISHUO, QQ and buyer detail views that follow.
            this.tvDetailJd.setTextColor(viewModelJDBuyerStatusDetailColor);
        }
        if ((8650754 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.tvDetailJd, viewModelJDBuyerStatusDetailString);
        }
        if ((10485762 & dirtyFlags) != 0) {
            this.tvDetailMgj.setTextColor(viewModelMGJBuyerStatusDetailColor);
        }
        if ((12582914 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.tvDetailMgj, viewModelMGJBuyerStatusDetailString);
        }
        if ((8912898 & dirtyFlags) != 0) {
            this.tvDetailMls.setTextColor(viewModelMELISHUOBuyerStatusDetailColor);
        }
        if ((9437186 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.tvDetailMls, viewModelMELISHUOBuyerStatusDetailString);
        }
        if ((8396802 & dirtyFlags) != 0) {
            this.tvDetailQq.setTextColor(viewModelQQDetailColor);
        }
        if ((8404994 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.tvDetailQq, viewModelQQDetailString);
        }
        if ((8421378 & dirtyFlags) != 0) {
            this.tvDetailTb.setTextColor(viewModelBuyerStatusDetailColor);
        }
        if ((8454146 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.tvDetailTb, viewModelBuyerStatusDetailString);
        }
        if ((8388614 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.tvIdcardtag, viewModelIDCardTagString);
        }
        // tvQq takes both a text (bit 2048) and a color (bit 4096), each applied only when its own
        // mask matches.
        if ((8390658 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.tvQq, viewModelQQTagString);
        }
        if ((8392706 & dirtyFlags) != 0) {
            this.tvQq.setTextColor(viewModelQQTagColor);
        }
        // Runs the header binding's pending work after this layout's own views are written.
        executeBindingsOn(this.layoutHeader);
    }

    @NonNull
    public static ActivityBindUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityBindUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates activity_bind_user into root, attaching it when attachToRoot is
        // true, and returns the binding for that layout, which the cast expects to be this class.
        return (ActivityBindUserBinding) DataBindingUtil.inflate(inflater, R.layout.activity_bind_user, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityBindUserBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityBindUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached, with a null parent and no attach, and then goes through bind, so the
        // tag check applies here too.
        return bind(inflater.inflate(R.layout.activity_bind_user, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityBindUserBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityBindUserBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry this layout's binding tag. Any other view, including one from
        // another layout or one with no tag, raises a RuntimeException that names the tag found.
        if ("layout/activity_bind_user_0".equals(view.getTag())) {
            return new ActivityBindUserBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
