/*
 * Binds the views of the fragment_account_new layout to an AccountViewModel, pushing its strings,
 * text colors and one visibility value into text views and a relative layout. The constructor
 * looks up every view once through mapBindings, and setViewModel registers for the model's
 * property changes. Each change, or a call to invalidateAll, sets bits in mDirtyFlags and requests
 * a rebind. executeBindings later takes and clears those bits under the object lock, calls only
 * the getters whose bits are set, and applies the values to their views. The static inflate and
 * bind methods create instances, either from the layout resource or from a view that is already
 * inflated.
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
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velvivan.hzm.BR;
import com.velvivan.hzm.R;
import com.velvivan.hzm.viewmodel.AccountViewModel;
import com.velvivan.hzm.widgets.myswiperefreshlayout.MySwipeRefreshLayout;

/**
 * All reads and writes of mDirtyFlags happen inside synchronized(this), so change callbacks and
 * the rebind pass always see one consistent bit set.
 */
public class FragmentAccountNewBinding extends ViewDataBinding {

  /**
   * Null because the layout has no included layouts with their own binding, so mapBindings creates
   * no nested bindings.
   */
  @Nullable private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Maps each view ID to its slot in the bindings array. These views have IDs but no bound
    // expressions and fill slots 18 to 43, while slots 0 to 17 come from layout tags.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.layout_myheader, 18);
    sViewsWithIds.put(R.id.btn_back, 19);
    sViewsWithIds.put(R.id.iv_point, 20);
    sViewsWithIds.put(R.id.tv_title, 21);
    sViewsWithIds.put(R.id.btn_chat, 22);
    sViewsWithIds.put(R.id.swipe_container, 23);
    sViewsWithIds.put(R.id.layout_header, 24);
    sViewsWithIds.put(R.id.ub_option, 25);
    sViewsWithIds.put(R.id.img_head, 26);
    sViewsWithIds.put(R.id.layout_username, 27);
    sViewsWithIds.put(R.id.layout_userid, 28);
    sViewsWithIds.put(R.id.layout_userlevel, 29);
    sViewsWithIds.put(R.id.layout_loginpwd, 30);
    sViewsWithIds.put(R.id.layout_idcard, 31);
    sViewsWithIds.put(R.id.tv_sfzxx, 32);
    sViewsWithIds.put(R.id.layout_bind_bank, 33);
    sViewsWithIds.put(R.id.tv_bank, 34);
    sViewsWithIds.put(R.id.yhk_xjt, 35);
    sViewsWithIds.put(R.id.layout_qq, 36);
    sViewsWithIds.put(R.id.tv_qqhao, 37);
    sViewsWithIds.put(R.id.qq_xjt, 38);
    sViewsWithIds.put(R.id.layout_bind_tbbuyer, 39);
    sViewsWithIds.put(R.id.tv_bdtbmh, 40);
    sViewsWithIds.put(R.id.layout_bind_mlsbuyer, 41);
    sViewsWithIds.put(R.id.layout_bind_jdbuyer, 42);
    sViewsWithIds.put(R.id.layout_bind_mgjbuyer, 43);
  }

  /**
   * Bit set of pending work. Bit 0x1 means the whole view model changed, bits 0x2 through
   * 0x1000000 each stand for one property, and 0x2000000 comes from invalidateAll. All 26 bits fit
   * inside the 0x3ffffff mask used in executeBindings. Starting at -1 marks everything dirty until
   * the constructor's invalidateAll narrows it.
   */
  private long mDirtyFlags = -1;

  /**
   * Public views, one per view with an ID, that callers can use to attach listeners or change
   * views directly; those with binding expressions are also written by executeBindings.
   */
  @NonNull public final ImageButton btnBack;
  @NonNull public final ImageButton btnChat;
  @NonNull public final ImageView imgHead;
  @NonNull public final ImageView ivPoint;
  @NonNull public final RelativeLayout layoutBindBank;
  @NonNull public final RelativeLayout layoutBindJdbuyer;
  @NonNull public final RelativeLayout layoutBindMgjbuyer;
  @NonNull public final RelativeLayout layoutBindMlsbuyer;
  @NonNull public final RelativeLayout layoutBindTbbuyer;
  @NonNull public final RelativeLayout layoutHeader;
  @NonNull public final RelativeLayout layoutIdcard;
  @NonNull public final RelativeLayout layoutLoginpwd;
  @NonNull public final RelativeLayout layoutMyheader;
  @NonNull public final RelativeLayout layoutQq;
  @NonNull public final RelativeLayout layoutUserid;
  @NonNull public final RelativeLayout layoutUserlevel;
  @NonNull public final RelativeLayout layoutUsername;
  @NonNull public final ImageButton qqXjt;
  @NonNull public final MySwipeRefreshLayout swipeContainer;
  @NonNull public final TextView tvBank;
  @NonNull public final TextView tvBankAccount;
  @NonNull public final TextView tvBankBankname;
  @NonNull public final TextView tvBanktag;
  @NonNull public final TextView tvBdtbmh;
  @NonNull public final TextView tvBuyertag;
  @NonNull public final TextView tvDetailBank;
  @NonNull public final TextView tvDetailBuyer;
  @NonNull public final TextView tvDetailIdcard;
  @NonNull public final TextView tvDetailQq;
  @NonNull public final TextView tvIdcardtag;
  @NonNull public final TextView tvQq;
  @NonNull public final TextView tvQqhao;
  @NonNull public final TextView tvSfzxx;
  @NonNull public final Button tvTitle;
  @NonNull public final TextView tvUserid;
  @NonNull public final TextView tvUserlevel;
  @NonNull public final TextView tvUsername;
  @NonNull public final ImageButton ubOption;
  @NonNull public final ImageButton yhkXjt;
  /**
   * Views without an ID that still receive bound values; they are kept private and named by their
   * slot in the bindings array.
   */
  @NonNull
  private final FrameLayout mboundView0;
  @NonNull
  private final TextView mboundView15;
  @NonNull
  private final TextView mboundView16;
  @NonNull
  private final TextView mboundView17;
  @NonNull
  private final RelativeLayout mboundView8;
  /**
   * Current view model. Null is allowed, and executeBindings then writes null text, color 0 and
   * visibility 0.
   */
  @Nullable
  private AccountViewModel mViewModel;

  /**
   * Builds the binding around a root that is already inflated; bind checks the root's layout tag
   * before it calls here.
   */
  public FragmentAccountNewBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // The 1 is the number of observed local fields; slot 0 holds the view model, as used by
    // setViewModel and onFieldChange.
    super(bindingComponent, root, 1);
    // mapBindings walks the view tree once and returns 44 slots. It takes indices from the layout
    // tags for slots 0 to 17 and from sViewsWithIds for slots 18 to 43.
    final Object[] bindings = mapBindings(bindingComponent, root, 44, sIncludes, sViewsWithIds);
    this.btnBack = (ImageButton) bindings[19];
    this.btnChat = (ImageButton) bindings[22];
    this.imgHead = (ImageView) bindings[26];
    this.ivPoint = (ImageView) bindings[20];
    this.layoutBindBank = (RelativeLayout) bindings[33];
    this.layoutBindJdbuyer = (RelativeLayout) bindings[42];
    this.layoutBindMgjbuyer = (RelativeLayout) bindings[43];
    this.layoutBindMlsbuyer = (RelativeLayout) bindings[41];
    this.layoutBindTbbuyer = (RelativeLayout) bindings[39];
    this.layoutHeader = (RelativeLayout) bindings[24];
    this.layoutIdcard = (RelativeLayout) bindings[31];
    this.layoutLoginpwd = (RelativeLayout) bindings[30];
    this.layoutMyheader = (RelativeLayout) bindings[18];
    this.layoutQq = (RelativeLayout) bindings[36];
    this.layoutUserid = (RelativeLayout) bindings[28];
    this.layoutUserlevel = (RelativeLayout) bindings[29];
    this.layoutUsername = (RelativeLayout) bindings[27];
    this.mboundView0 = (FrameLayout) bindings[0];
    // Each view that receives bound values has its layout tag cleared after mapping; views found
    // only by ID are not touched here.
    this.mboundView0.setTag(null);
    this.mboundView15 = (TextView) bindings[15];
    this.mboundView15.setTag(null);
    this.mboundView16 = (TextView) bindings[16];
    this.mboundView16.setTag(null);
    this.mboundView17 = (TextView) bindings[17];
    this.mboundView17.setTag(null);
    this.mboundView8 = (RelativeLayout) bindings[8];
    this.mboundView8.setTag(null);
    this.qqXjt = (ImageButton) bindings[38];
    this.swipeContainer = (MySwipeRefreshLayout) bindings[23];
    this.tvBank = (TextView) bindings[34];
    this.tvBankAccount = (TextView) bindings[10];
    this.tvBankAccount.setTag(null);
    this.tvBankBankname = (TextView) bindings[9];
    this.tvBankBankname.setTag(null);
    this.tvBanktag = (TextView) bindings[6];
    this.tvBanktag.setTag(null);
    this.tvBdtbmh = (TextView) bindings[40];
    this.tvBuyertag = (TextView) bindings[13];
    this.tvBuyertag.setTag(null);
    this.tvDetailBank = (TextView) bindings[7];
    this.tvDetailBank.setTag(null);
    this.tvDetailBuyer = (TextView) bindings[14];
    this.tvDetailBuyer.setTag(null);
    this.tvDetailIdcard = (TextView) bindings[5];
    this.tvDetailIdcard.setTag(null);
    this.tvDetailQq = (TextView) bindings[12];
    this.tvDetailQq.setTag(null);
    this.tvIdcardtag = (TextView) bindings[4];
    this.tvIdcardtag.setTag(null);
    this.tvQq = (TextView) bindings[11];
    this.tvQq.setTag(null);
    this.tvQqhao = (TextView) bindings[37];
    this.tvSfzxx = (TextView) bindings[32];
    this.tvTitle = (Button) bindings[21];
    this.tvUserid = (TextView) bindings[2];
    this.tvUserid.setTag(null);
    this.tvUserlevel = (TextView) bindings[3];
    this.tvUserlevel.setTag(null);
    this.tvUsername = (TextView) bindings[1];
    this.tvUsername.setTag(null);
    this.ubOption = (ImageButton) bindings[25];
    this.yhkXjt = (ImageButton) bindings[35];
    // Links the root view to this binding object.
    setRootTag(root);
    // Forces a full first pass: invalidateAll sets 0x2000000, which every mask in executeBindings
    // includes, so every bound view is written at the first rebind.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // Replaces the flags instead of OR-ing them, because the invalidate bit alone already selects
    // every getter read and every view update.
    synchronized(this) {
        mDirtyFlags = 0x2000000L;
    }
    // Hands the pending work to the base class, which later runs executeBindings.
    requestRebind();
  }

  /**
   * Reports whether any dirty bit is still unconsumed. executeBindings clears all bits at once, so
   * this returns false as soon as a pass has taken them.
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
   * Generic setter that selects the variable by its BR id. It returns false for any id other than
   * BR.viewModel, so callers can tell the variable is not part of this layout.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    switch (variableId) {
        case BR.viewModel:
            // The cast throws ClassCastException if a non-null object of another type is passed
            // under BR.viewModel.
            setViewModel((AccountViewModel) variable);
            break;
        default:
            variableSet = false;
            break;
    }
    return variableSet;
  }

  /**
   * Order matters. The registration first swaps the object observed in slot 0, so later property
   * changes of the new model reach onFieldChange. Bit 0x1 then marks every bound value as stale.
   */
  public void setViewModel(@Nullable AccountViewModel viewModel) {
    updateRegistration(0, viewModel);
    this.mViewModel = viewModel;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    // Tells observers of this binding that its own viewModel property changed, before the rebind
    // is requested.
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }
  @Nullable
  public AccountViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Called by the base class when an object observed in a local field slot reports a change. Only
   * slot 0 exists, so any other id returns false.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeViewModel((AccountViewModel) object, fieldId);
    }
    return false;
  }
  /**
   * Turns a BR property id into its dirty bit and returns true so the base class requests a
   * rebind. Ids that are not listed return false, and nothing is redrawn.
   */
  private boolean onChangeViewModel(AccountViewModel ViewModel, int fieldId) {
    // BR._all means the model reported a change to every property, so it sets bit 0x1, which every
    // mask includes, to mark all reads stale at once.
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    switch (fieldId) {
      // Example: a userIDString change sets 0x4. In executeBindings only the masks that contain
      // 0x4, here 0x2000005, match, so only tvUserid is rewritten.
      case BR.userIDString: { // userIDString
        synchronized(this) {
          mDirtyFlags |= 0x4L;
        }
        return true;
      }
      // Each case owns one bit, doubling from 0x2 up to 0x1000000. The invalidate bit 0x2000000
      // sits directly above the last one, so adding a property means moving that bit and widening
      // the 0x3ffffff mask.
      case BR.userNameString: { // userNameString
        synchronized(this) {
          mDirtyFlags |= 0x2L;
        }
        return true;
      }
      case BR.levelString: { // levelString
        synchronized(this) {
          mDirtyFlags |= 0x8L;
        }
        return true;
      }
      case BR.iDCardTagString: { // iDCardTagString
        synchronized(this) {
          mDirtyFlags |= 0x10L;
        }
        return true;
      }
      case BR.iDCardDetailString: { // iDCardDetailString
        synchronized(this) {
          mDirtyFlags |= 0x20L;
        }
        return true;
      }
      case BR.iDCardStatusDetailColor: { // iDCardStatusDetailColor
        synchronized(this) {
          mDirtyFlags |= 0x40L;
        }
        return true;
      }
      case BR.bankTagString: { // bankTagString
        synchronized(this) {
          mDirtyFlags |= 0x80L;
        }
        return true;
      }
      case BR.bankStatusDetailColor: { // bankStatusDetailColor
        synchronized(this) {
          mDirtyFlags |= 0x100L;
        }
        return true;
      }
      case BR.bankDetailString: { // bankDetailString
        synchronized(this) {
          mDirtyFlags |= 0x200L;
        }
        return true;
      }
      case BR.bankNameViewVisibility: { // bankNameViewVisibility
        synchronized(this) {
          mDirtyFlags |= 0x400L;
        }
        return true;
      }
      case BR.bankNameString: { // bankNameString
        synchronized(this) {
          mDirtyFlags |= 0x800L;
        }
        return true;
      }
      case BR.bankTextString: { // bankTextString
        synchronized(this) {
          mDirtyFlags |= 0x1000L;
        }
        return true;
      }
      case BR.qQTagString: { // qQTagString
        synchronized(this) {
          mDirtyFlags |= 0x2000L;
        }
        return true;
      }
      case BR.qQTagColor: { // qQTagColor
        synchronized(this) {
          mDirtyFlags |= 0x4000L;
        }
        return true;
      }
      case BR.qQDetailString: { // qQDetailString
        synchronized(this) {
          mDirtyFlags |= 0x8000L;
        }
        return true;
      }
      case BR.buyerTagString: { // buyerTagString
        synchronized(this) {
          mDirtyFlags |= 0x10000L;
        }
        return true;
      }
      case BR.buyerStatusDetailColor: { // buyerStatusDetailColor
        synchronized(this) {
          mDirtyFlags |= 0x20000L;
        }
        return true;
      }
      case BR.buyerStatusDetailString: { // buyerStatusDetailString
        synchronized(this) {
          mDirtyFlags |= 0x40000L;
        }
        return true;
      }
      case BR.mELISHUOBuyerStatusDetailColor: { // mELISHUOBuyerStatusDetailColor
        synchronized(this) {
          mDirtyFlags |= 0x80000L;
        }
        return true;
      }
      case BR.mELISHUOBuyerStatusDetailString: { // mELISHUOBuyerStatusDetailString
        synchronized(this) {
          mDirtyFlags |= 0x100000L;
        }
        return true;
      }
      case BR.jDBuyerStatusDetailColor: { // jDBuyerStatusDetailColor
        synchronized(this) {
          mDirtyFlags |= 0x200000L;
        }
        return true;
      }
      case BR.jDBuyerStatusDetailString: { // jDBuyerStatusDetailString
        synchronized(this) {
          mDirtyFlags |= 0x400000L;
        }
        return true;
      }
      case BR.mGJBuyerStatusDetailColor: { // mGJBuyerStatusDetailColor
        synchronized(this) {
          mDirtyFlags |= 0x800000L;
        }
        return true;
      }
      // The highest property bit, 0x1000000; it appears in the 0x3000001 masks below.
      case BR.mGJBuyerStatusDetailString: { // mGJBuyerStatusDetailString
        synchronized(this) {
          mDirtyFlags |= 0x1000000L;
        }
        return true;
      }
    }
    return false;
  }

  /**
   * Runs the pending rebind. It snapshots the dirty bits, fetches only the view-model values whose
   * bits are set, and then writes each fetched value to its view.
   */
  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Copying and clearing under the lock means a property change that arrives during this pass
    // sets fresh bits and triggers a later pass, so the change is not lost.
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    // Every local starts at null or 0, and that is what the views receive whenever the view model
    // is null.
    java.lang.String viewModelBankDetailString = null;
    int viewModelMGJBuyerStatusDetailColor = 0;
    java.lang.String viewModelBuyerStatusDetailString = null;
    int viewModelJDBuyerStatusDetailColor = 0;
    java.lang.String viewModelIDCardTagString = null;
    int viewModelBuyerStatusDetailColor = 0;
    java.lang.String viewModelQQTagString = null;
    java.lang.String viewModelIDCardDetailString = null;
    java.lang.String viewModelUserIDString = null;
    int viewModelBankStatusDetailColor = 0;
    java.lang.String viewModelMGJBuyerStatusDetailString = null;
    java.lang.String viewModelBankTextString = null;
    int viewModelMELISHUOBuyerStatusDetailColor = 0;
    int viewModelBankNameViewVisibility = 0;
    java.lang.String viewModelQQDetailString = null;
    java.lang.String viewModelLevelString = null;
    java.lang.String viewModelBankTagString = null;
    java.lang.String viewModelMELISHUOBuyerStatusDetailString = null;
    java.lang.String viewModelJDBuyerStatusDetailString = null;
    int viewModelQQTagColor = 0;
    java.lang.String viewModelUserNameString = null;
    int viewModelIDCardStatusDetailColor = 0;
    java.lang.String viewModelBankNameString = null;
    // The model is read once into a local, so the whole pass uses a single model even if
    // setViewModel runs meanwhile.
    com.velvivan.hzm.viewmodel.AccountViewModel viewModel = mViewModel;
    java.lang.String viewModelBuyerTagString = null;

    // The mask 0x3ffffff covers all 26 dirty bits, so this holds whenever any work is pending.
    if ((dirtyFlags & 0x3ffffffL) != 0) {


        // Each read mask is the property's own bit plus 0x1 for a new model and 0x2000000 for
        // invalidateAll. For example, 0x2000201 is 0x200 (bankDetailString) plus 0x1 plus
        // 0x2000000.
        if ((dirtyFlags & 0x2000201L) != 0) {
                if (viewModel != null) {
                    // read ViewModel.bankDetailString
                    viewModelBankDetailString = viewModel.getBankDetailString();
                }
        }
        if ((dirtyFlags & 0x2800001L) != 0) {
                if (viewModel != null) {
                    // read ViewModel.mGJBuyerStatusDetailColor
                    viewModelMGJBuyerStatusDetailColor = viewModel.getMGJBuyerStatusDetailColor();
                }
        }
        if ((dirtyFlags & 0x2040001L) != 0) {
                if (viewModel != null) {
                    // read ViewModel.buyerStatusDetailString
                    viewModelBuyerStatusDetailString = viewModel.getBuyerStatusDetailString();
                }
        }
        if ((dirtyFlags & 0x2200001L) != 0) {
                if (viewModel != null) {
                    // read ViewModel.jDBuyerStatusDetailColor
                    viewModelJDBuyerStatusDetailColor = viewModel.getJDBuyerStatusDetailColor();
                }
        }
        if ((dirtyFlags & 0x2000011L) != 0) {
                if (viewModel != null) {
                    // read ViewModel.iDCardTagString
                    viewModelIDCardTagString = viewModel.getIDCardTagString();
                }
        }
        if ((dirtyFlags & 0x2020001L) != 0) {
                if (viewModel != null) {
                    // read ViewModel.buyerStatusDetailColor
                    viewModelBuyerStatusDetailColor = viewModel.getBuyerStatusDetailColor();
                }
        }
        if ((dirtyFlags & 0x2002001L) != 0) {
                if (viewModel != null) {
                    // read ViewModel.qQTagString
                    viewModelQQTagString = viewModel.getQQTagString();
                }
        }
        if ((dirtyFlags & 0x2000021L) != 0) {
                if (viewModel != null) {
                    // read ViewModel.iDCardDetailString
                    viewModelIDCardDetailString = viewModel.getIDCardDetailString();
                }
        }
        // Here 0x2000005 is 0x4 (userIDString) plus 0x1 plus 0x2000000; a levelString change (0x8)
        // alone does not match and leaves this read skipped.
        if ((dirtyFlags & 0x2000005L) != 0) {
                if (viewModel != null) {
                    // read ViewModel.userIDString
                    viewModelUserIDString = viewModel.getUserIDString();
                }
        }
        if ((dirtyFlags & 0x2000101L) != 0) {
                if (viewModel != null) {
                    // read ViewModel.bankStatusDetailColor
                    viewModelBankStatusDetailColor = viewModel.getBankStatusDetailColor();
                }
        }
        // 0x3000001 is 0x1000000 plus 0x2000000 plus 0x1. The mGJBuyerStatusDetailString bit is
        // adjacent to the invalidate bit, so the mask looks different but follows the same rule.
        if ((dirtyFlags & 0x3000001L) != 0) {
                if (viewModel != null) {
                    // read ViewModel.mGJBuyerStatusDetailString
                    viewModelMGJBuyerStatusDetailString = viewModel.getMGJBuyerStatusDetailString();
                }
        }
        if ((dirtyFlags & 0x2001001L) != 0) {
                if (viewModel != null) {
                    // read ViewModel.bankTextString
                    viewModelBankTextString = viewModel.getBankTextString();
                }
        }
        if ((dirtyFlags & 0x2080001L) != 0) {
                if (viewModel != null) {
                    // read ViewModel.mELISHUOBuyerStatusDetailColor
                    viewModelMELISHUOBuyerStatusDetailColor = viewModel.getMELISHUOBuyerStatusDetailColor();
                }
        }
        if ((dirtyFlags & 0x2000401L) != 0) {
                if (viewModel != null) {
                    // read ViewModel.bankNameViewVisibility
                    viewModelBankNameViewVisibility = viewModel.getBankNameViewVisibility();
                }
        }
        if ((dirtyFlags & 0x2008001L) != 0) {
                if (viewModel != null) {
                    // read ViewModel.qQDetailString
                    viewModelQQDetailString = viewModel.getQQDetailString();
                }
        }
        if ((dirtyFlags & 0x2000009L) != 0) {
                if (viewModel != null) {
                    // read ViewModel.levelString
                    viewModelLevelString = viewModel.getLevelString();
                }
        }
        if ((dirtyFlags & 0x2000081L) != 0) {
                if (viewModel != null) {
                    // read ViewModel.bankTagString
                    viewModelBankTagString = viewModel.getBankTagString();
                }
        }
        if ((dirtyFlags & 0x2100001L) != 0) {
                if (viewModel != null) {
                    // read ViewModel.mELISHUOBuyerStatusDetailString
                    viewModelMELISHUOBuyerStatusDetailString = viewModel.getMELISHUOBuyerStatusDetailString();
                }
        }
        if ((dirtyFlags & 0x2400001L) != 0) {
                if (viewModel != null) {
                    // read ViewModel.jDBuyerStatusDetailString
                    viewModelJDBuyerStatusDetailString = viewModel.getJDBuyerStatusDetailString();
                }
        }
        if ((dirtyFlags & 0x2004001L) != 0) {
                if (viewModel != null) {
                    // read ViewModel.qQTagColor
                    viewModelQQTagColor = viewModel.getQQTagColor();
                }
        }
        // userNameString owns bit 0x2, so its mask 0x2000003 is 0x2 plus 0x1 plus 0x2000000.
        if ((dirtyFlags & 0x2000003L) != 0) {
                if (viewModel != null) {
                    // read ViewModel.userNameString
                    viewModelUserNameString = viewModel.getUserNameString();
                }
        }
        if ((dirtyFlags & 0x2000041L) != 0) {
                if (viewModel != null) {
                    // read ViewModel.iDCardStatusDetailColor
                    viewModelIDCardStatusDetailColor = viewModel.getIDCardStatusDetailColor();
                }
        }
        if ((dirtyFlags & 0x2000801L) != 0) {
                if (viewModel != null) {
                    // read ViewModel.bankNameString
                    viewModelBankNameString = viewModel.getBankNameString();
                }
        }
        if ((dirtyFlags & 0x2010001L) != 0) {
                if (viewModel != null) {
                    // read ViewModel.buyerTagString
                    viewModelBuyerTagString = viewModel.getBuyerTagString();
                }
        }
    }
    // Each view update uses the same mask as the read that filled its local, so a view is written
    // exactly when its value was fetched in this pass.
    if ((dirtyFlags & 0x2080001L) != 0) {

        // With a null view model the color is 0, a fully transparent ARGB value, so the text is
        // not visible rather than keeping its previous color.
        this.mboundView15.setTextColor(viewModelMELISHUOBuyerStatusDetailColor);
    }
    if ((dirtyFlags & 0x2100001L) != 0) {

        // The library adapter compares the new text with the current text first and skips the call
        // when they are equal, so unchanged strings cause no text reset.
        android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView15, viewModelMELISHUOBuyerStatusDetailString);
    }
    if ((dirtyFlags & 0x2200001L) != 0) {

        this.mboundView16.setTextColor(viewModelJDBuyerStatusDetailColor);
    }
    if ((dirtyFlags & 0x2400001L) != 0) {

        android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView16, viewModelJDBuyerStatusDetailString);
    }
    if ((dirtyFlags & 0x2800001L) != 0) {

        this.mboundView17.setTextColor(viewModelMGJBuyerStatusDetailColor);
    }
    if ((dirtyFlags & 0x3000001L) != 0) {

        android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView17, viewModelMGJBuyerStatusDetailString);
    }
    if ((dirtyFlags & 0x2000401L) != 0) {

        // The int is passed straight to setVisibility. Its default of 0 equals View.VISIBLE, so
        // this row is shown whenever no model is set.
        this.mboundView8.setVisibility(viewModelBankNameViewVisibility);
    }
    if ((dirtyFlags & 0x2001001L) != 0) {

        android.databinding.adapters.TextViewBindingAdapter.setText(this.tvBankAccount, viewModelBankTextString);
    }
    if ((dirtyFlags & 0x2000801L) != 0) {

        android.databinding.adapters.TextViewBindingAdapter.setText(this.tvBankBankname, viewModelBankNameString);
    }
    if ((dirtyFlags & 0x2000081L) != 0) {

        android.databinding.adapters.TextViewBindingAdapter.setText(this.tvBanktag, viewModelBankTagString);
    }
    if ((dirtyFlags & 0x2010001L) != 0) {

        android.databinding.adapters.TextViewBindingAdapter.setText(this.tvBuyertag, viewModelBuyerTagString);
    }
    if ((dirtyFlags & 0x2000101L) != 0) {

        this.tvDetailBank.setTextColor(viewModelBankStatusDetailColor);
    }
    if ((dirtyFlags & 0x2000201L) != 0) {

        android.databinding.adapters.TextViewBindingAdapter.setText(this.tvDetailBank, viewModelBankDetailString);
    }
    if ((dirtyFlags & 0x2020001L) != 0) {

        this.tvDetailBuyer.setTextColor(viewModelBuyerStatusDetailColor);
    }
    if ((dirtyFlags & 0x2040001L) != 0) {

        android.databinding.adapters.TextViewBindingAdapter.setText(this.tvDetailBuyer, viewModelBuyerStatusDetailString);
    }
    if ((dirtyFlags & 0x2000021L) != 0) {

        // tvDetailIdcard takes its text and its color from two separate bits (0x20 and 0x40), so
        // either one can update without the other.
        android.databinding.adapters.TextViewBindingAdapter.setText(this.tvDetailIdcard, viewModelIDCardDetailString);
    }
    if ((dirtyFlags & 0x2000041L) != 0) {

        this.tvDetailIdcard.setTextColor(viewModelIDCardStatusDetailColor);
    }
    if ((dirtyFlags & 0x2008001L) != 0) {

        android.databinding.adapters.TextViewBindingAdapter.setText(this.tvDetailQq, viewModelQQDetailString);
    }
    if ((dirtyFlags & 0x2000011L) != 0) {

        android.databinding.adapters.TextViewBindingAdapter.setText(this.tvIdcardtag, viewModelIDCardTagString);
    }
    if ((dirtyFlags & 0x2002001L) != 0) {

        // tvQq works the same way: its text comes from bit 0x2000 and its color from 0x4000.
        android.databinding.adapters.TextViewBindingAdapter.setText(this.tvQq, viewModelQQTagString);
    }
    if ((dirtyFlags & 0x2004001L) != 0) {

        this.tvQq.setTextColor(viewModelQQTagColor);
    }
    if ((dirtyFlags & 0x2000005L) != 0) {

        android.databinding.adapters.TextViewBindingAdapter.setText(this.tvUserid, viewModelUserIDString);
    }
    if ((dirtyFlags & 0x2000009L) != 0) {

        android.databinding.adapters.TextViewBindingAdapter.setText(this.tvUserlevel, viewModelLevelString);
    }
    if ((dirtyFlags & 0x2000003L) != 0) {

        android.databinding.adapters.TextViewBindingAdapter.setText(this.tvUsername, viewModelUserNameString);
    }
  }
  /**
   * Uses the default DataBindingComponent configured in DataBindingUtil.
   */
  @NonNull
  public static FragmentAccountNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  /**
   * Inflates through DataBindingUtil, which attaches the result to root when attachToRoot is true,
   * and casts the binding it creates for this layout.
   */
  @NonNull
  public static FragmentAccountNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    return (FragmentAccountNewBinding)DataBindingUtil.<FragmentAccountNewBinding>inflate(inflater, R.layout.fragment_account_new, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static FragmentAccountNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  /**
   * Inflates with no parent, so the root's layout params are not resolved against any container,
   * then goes through bind for the tag check.
   */
  @NonNull
  public static FragmentAccountNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
    return bind(inflater.inflate(R.layout.fragment_account_new, null, false), bindingComponent);
  }
  @NonNull
  public static FragmentAccountNewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  /**
   * The tag check rejects a view inflated from another layout. A mismatch, including a null tag,
   * throws RuntimeException with the actual tag in the message.
   */
  @NonNull
  public static FragmentAccountNewBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    if (!"layout/fragment_account_new_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    // The view must be the layout's root, since the constructor treats it as slot 0 and tags it as
    // the binding root.
    return new FragmentAccountNewBinding(bindingComponent, view);
  }
}
