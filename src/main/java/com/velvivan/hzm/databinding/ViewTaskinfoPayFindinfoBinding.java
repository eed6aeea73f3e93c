/*
 * Binds the view_taskinfo_pay_findinfo layout to a TaskTaoBaseViewModel. It fills eleven text
 * views, sets the visibility of linSku and sets the image of btnTaoKeyword. Three observer slots
 * are used: slot 2 for the model, set in setViewModel, and slots 0 and 1 for its KeywordData and
 * TaskData, which are registered again inside executeBindings. onFieldChange sends each change, by
 * slot, to a handler that turns the property id into one bit of mDirtyFlags. executeBindings then
 * reads only the getters whose mask is hit and writes only those views. The DataBindingComponent
 * must supply an ImageAdapter.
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
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velvivan.hzm.BR;
import com.velvivan.hzm.AppComponent;
import com.velvivan.hzm.R;
import com.velvivan.hzm.data.KeywordData;
import com.velvivan.hzm.data.TaskData;
import com.velvivan.hzm.viewmodel.TaskTaoBaseViewModel;

public class ViewTaskinfoPayFindinfoBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the ids of 33 views that take no bound value to slots 15 through 47. Slots 0 to 14 hold
     * the views that receive data.
     */
    private static final SparseIntArray sViewsWithIds;
    public final ImageButton btnTaoKeyword;
    public final ImageView ivIconWfq;
    public final LinearLayout linSku;
    /**
     * One bit per source: 1 keywordData, 2 taskData, 4 the model as a whole, 8 keyword, 16 city,
     * 32 taskTypeStringDetailString, 64 typeString, 128 taoKeyPic, 256 buyNumSpec1String, 512
     * positionString, 1024 personNumberString, 2048 priceRange, 4096 tuwenSpec1String, 8192
     * jDSkuLayoutVisibility, 16384 jDSkuString, 32768 message1String. Bit 65536 is set only by
     * invalidateAll.
     */
    private long mDirtyFlags;
    /**
     * This can be null, in which case executeBindings writes null text, visibility 0 and a null
     * drawable.
     */
    private TaskTaoBaseViewModel mViewModel;
    private final RelativeLayout mboundView0;
    private final LinearLayout mboundView1;
    public final RelativeLayout rlCity;
    public final RelativeLayout rlComment;
    public final RelativeLayout rlKeyword;
    public final RelativeLayout rlPerson;
    public final RelativeLayout rlPosition;
    public final RelativeLayout rlSpec;
    public final RelativeLayout rlSpec1;
    public final RelativeLayout rlSprice;
    public final RelativeLayout rlTasktype;
    public final RelativeLayout rlTnote;
    public final TextView tvCity;
    public final TextView tvComment;
    public final TextView tvDdlyti;
    public final TextView tvGgsm;
    public final TextView tvJgqjti;
    public final TextView tvJshjgti;
    public final TextView tvKeyword;
    public final TextView tvPerson;
    public final TextView tvPjyqti;
    public final TextView tvPosition;
    public final TextView tvPxrs;
    public final TextView tvPxwzti;
    public final TextView tvSku;
    public final TextView tvSkuti;
    public final TextView tvSpec;
    public final TextView tvSpec1;
    public final TextView tvSprice;
    public final TextView tvSsgjzti;
    public final TextView tvSzdti;
    public final TextView tvTasktypeti;
    public final TextView tvTitleAppeal;
    public final TextView tvTasktypestring;
    public final TextView tvTnote;
    public final TextView line1;
    public final TextView line2;
    public final TextView line3;
    public final TextView line4;
    public final TextView line5;
    public final TextView line6;
    public final TextView line7;
    public final TextView line8;
    public final TextView line10;
    public final TextView linex;

    /**
     * 绑定控件数据
     */
    public ViewTaskinfoPayFindinfoBinding(DataBindingComponent bindingComponent, View[] root) {
        // Three observer slots: 0 for the model's KeywordData, 1 for its TaskData and 2 for the
        // model itself. onFieldChange dispatches by these indexes.
        super(bindingComponent, root[0], 3);
        this.mDirtyFlags = -1L;
        // Resolves the 48 views of the inflated tree into an array indexed by binding slot.
        Object[] bindings = mapBindings(bindingComponent, root, 48, sIncludes, sViewsWithIds);
        // Construction fails if the component is null, because executeBindings calls
        // getImageAdapter on mBindingComponent to set the btnTaoKeyword image.
        ensureBindingComponentIsNotNull(AppComponent.ImageAdapter.class);
        this.btnTaoKeyword = (ImageButton) bindings[5];
        // The views that receive bound data, slots 0 to 14, have their tag cleared after lookup;
        // the views found by id keep theirs.
        this.btnTaoKeyword.setTag(null);
        this.ivIconWfq = (ImageView) bindings[15];
        this.linSku = (LinearLayout) bindings[12];
        this.linSku.setTag(null);
        this.line1 = (TextView) bindings[24];
        this.line10 = (TextView) bindings[44];
        this.line2 = (TextView) bindings[39];
        this.line3 = (TextView) bindings[36];
        this.line4 = (TextView) bindings[30];
        this.line5 = (TextView) bindings[27];
        this.line6 = (TextView) bindings[47];
        this.line7 = (TextView) bindings[21];
        this.line8 = (TextView) bindings[42];
        this.linex = (TextView) bindings[33];
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.rlCity = (RelativeLayout) bindings[34];
        this.rlComment = (RelativeLayout) bindings[19];
        this.rlKeyword = (RelativeLayout) bindings[22];
        this.rlPerson = (RelativeLayout) bindings[31];
        this.rlPosition = (RelativeLayout) bindings[28];
        this.rlSpec = (RelativeLayout) bindings[25];
        this.rlSpec1 = (RelativeLayout) bindings[40];
        this.rlSprice = (RelativeLayout) bindings[37];
        this.rlTasktype = (RelativeLayout) bindings[17];
        this.rlTnote = (RelativeLayout) bindings[45];
        this.tvCity = (TextView) bindings[9];
        this.tvCity.setTag(null);
        this.tvComment =  (TextView) bindings[3];
        this.tvComment.setTag(null);
        this.tvDdlyti =  (TextView) bindings[46];
        this.tvGgsm =  (TextView) bindings[41];
        this.tvJgqjti =  (TextView) bindings[38];
        this.tvJshjgti =  (TextView) bindings[26];
        this.tvKeyword = (TextView) bindings[4];
        this.tvKeyword.setTag(null);
        this.tvPerson = (TextView) bindings[8];
        this.tvPerson.setTag(null);
        this.tvPjyqti =  (TextView) bindings[20];
        this.tvPosition = (TextView) bindings[7];
        this.tvPosition.setTag(null);
        this.tvPxrs =  (TextView) bindings[32];
        this.tvPxwzti =  (TextView) bindings[29];
        this.tvSku = (TextView) bindings[13];
        this.tvSku.setTag(null);
        this.tvSkuti =  (TextView) bindings[43];
        this.tvSpec = (TextView) bindings[6];
        this.tvSpec.setTag(null);
        this.tvSpec1 = (TextView) bindings[11];
        this.tvSpec1.setTag(null);
        this.tvSprice = (TextView) bindings[10];
        this.tvSprice.setTag(null);
        this.tvSsgjzti =  (TextView) bindings[23];
        this.tvSzdti =  (TextView) bindings[35];
        this.tvTasktypestring = (TextView) bindings[2];
        this.tvTasktypestring.setTag(null);
        this.tvTasktypeti =  (TextView) bindings[18];
        this.tvTitleAppeal =  (TextView) bindings[16];
        this.tvTnote = (TextView) bindings[14];
        this.tvTnote.setTag(null);
        setRootTag(root);
        // Schedules the first full pass, so every bound view is filled once even before a model is
        // set.
        invalidateAll();
    }

    /**
     * 页面重新刷新
     */
    public void invalidateAll() {
        synchronized (this) {
            // 65536 alone is inside every mask in executeBindings, so the next pass reads each
            // getter and writes each view.
            this.mDirtyFlags = 65536L;
        }
        requestRebind();
    }

    /**
     * 是否有待执行的数据绑定
     */
    public boolean hasPendingBindings() {
        // Returns true from the moment any bit is set until executeBindings clears the flags.
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    /**
     * 类库自动映射给数据绑定的实体类赋值
     */
    public boolean setVariable(int variableId, Object variable) {
        // Only the viewModel id is accepted; any other id returns false and changes nothing. A
        // value of another type fails the cast.
        switch (variableId) {
            case BR.viewModel:
                setViewModel((TaskTaoBaseViewModel) variable);
                return true;
            default:
                return false;
        }
    }

    /**
     * 设置ViewModel
     */
    public void setViewModel(TaskTaoBaseViewModel viewModel) {
        // Slot 2 observes the model. KeywordData and TaskData are registered later, in
        // executeBindings, once their current instances are read.
        updateRegistration(2, viewModel);
        this.mViewModel = viewModel;
        synchronized (this) {
            // Bit 4 is part of every mask, so replacing the model refreshes all bound views.
            this.mDirtyFlags |= 4L;
        }
        this.notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * 获取ViewModel
     */
    public TaskTaoBaseViewModel getViewModel() {
        return this.mViewModel;
    }

    /**
     * 检测发生变化
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // A true result means a bit was set and a rebind is wanted. Unknown slots return false.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelKeywordData((KeywordData) object, fieldId);
            case 1:
                return onChangeViewModelTaskData((TaskData) object, fieldId);
            case 2:
                return onChangeViewModel((TaskTaoBaseViewModel) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeViewModelKeywordData(KeywordData ViewModelKeywordData, int fieldId) {
        switch (fieldId) {
            // A whole-object change of KeywordData sets bit 1, the same bit as the model's
            // keywordData property, and a keyword change sets bit 8. Mask 65549 covers both for
            // tvKeyword.
            case BR._all:
                synchronized (this) {
                    this.mDirtyFlags |= 1L;
                }
                return true;
            case BR.keyword:
                synchronized (this) {
                    this.mDirtyFlags |= 8L;
                }
                return true;
            default:
                return false;
        }
    }

    private boolean onChangeViewModelTaskData(TaskData ViewModelTaskData, int fieldId) {
        switch (fieldId) {
            // TaskData follows the same scheme: bit 2 for a whole-object change and bit 16 for
            // city. Mask 65558 covers both for tvCity.
            case BR._all:
                synchronized (this) {
                    this.mDirtyFlags |= 2L;
                }
                return true;
            case BR.city:
                synchronized (this) {
                    this.mDirtyFlags |= 16L;
                }
                return true;
            default:
                return false;
        }
    }

    private boolean onChangeViewModel(TaskTaoBaseViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            // Each model property sets its own bit. keywordData and taskData reuse bits 1 and 2,
            // so replacing a nested object also re-reads its value and moves its observer to the
            // new instance.
            case BR._all:
                synchronized (this) {
                    this.mDirtyFlags |= 4L;
                }
                return true;
            case BR.buyNumSpec1String:
                synchronized (this) {
                    this.mDirtyFlags |= 256L;
                }
                return true;
            case BR.jDSkuLayoutVisibility:
                synchronized (this) {
                    this.mDirtyFlags |= 8192L;
                }
                return true;
            case BR.jDSkuString:
                synchronized (this) {
                    this.mDirtyFlags |= 16384L;
                }
                return true;
            case BR.keywordData:
                synchronized (this) {
                    this.mDirtyFlags |= 1L;
                }
                return true;
            case BR.message1String:
                synchronized (this) {
                    this.mDirtyFlags |= 32768L;
                }
                return true;
            case BR.personNumberString:
                synchronized (this) {
                    this.mDirtyFlags |= 1024L;
                }
                return true;
            case BR.positionString:
                synchronized (this) {
                    this.mDirtyFlags |= 512L;
                }
                return true;
            case BR.priceRange:
                synchronized (this) {
                    this.mDirtyFlags |= 2048L;
                }
                return true;
            case BR.taoKeyPic:
                synchronized (this) {
                    this.mDirtyFlags |= 128L;
                }
                return true;
            case BR.taskData:
                synchronized (this) {
                    this.mDirtyFlags |= 2L;
                }
                return true;
            case BR.taskTypeStringDetailString:
                synchronized (this) {
                    this.mDirtyFlags |= 32L;
                }
                return true;
            case BR.tuwenSpec1String:
                synchronized (this) {
                    this.mDirtyFlags |= 4096L;
                }
                return true;
            case BR.typeString:
                synchronized (this) {
                    this.mDirtyFlags |= 64L;
                }
                return true;
            default:
                return false;
        }
    }

    protected void executeBindings() {
        long dirtyFlags;
        KeywordData viewModelKeywordData;
        String viewModelKeywordDataKeyword;
        Drawable viewModelTaoKeyPic;
        int viewModelJDSkuLayoutVisibility;
        String viewModelTaskTypeStringDetailString;
        TaskData viewModelTaskData;
        String viewModelCity;
        String viewModelTypeString;
        String viewModelBuyNumSpec1String;
        String viewModelPersonNumberString;
        String viewModelPositionString;
        String viewModelPriceRange;
        String viewModelTuwenSpec1String;
        String viewModelMessage1String;
        String viewModelJDSkuString;
        // The flags are copied and zeroed under the lock, so a bit set by a callback during this
        // pass survives for the next pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        TaskTaoBaseViewModel viewModel = this.mViewModel;
        // 65549 is 65536 + 8 + 4 + 1: a full refresh, a keyword change, a new model or a new
        // KeywordData. For example, a keyword change sets 8, and 8 & 65549 is 8, so the keyword is
        // read again.
        if ((dirtyFlags & 65549) != 0) {
            if (viewModel != null) {
                viewModelKeywordData = viewModel.getKeywordData();
            } else {
                viewModelKeywordData = null;
            }
            // Re-registers slot 0 on the KeywordData just returned, so later keyword changes on it
            // reach onChangeViewModelKeywordData. This runs on every pass where one of these bits
            // is set.
            updateRegistration(0, viewModelKeywordData);
            if (viewModelKeywordData != null) {
                viewModelKeywordDataKeyword = viewModelKeywordData.getKeyword();
            } else {
                viewModelKeywordDataKeyword = null;
            }
        } else {
            viewModelKeywordDataKeyword = null;
        }
        // Each following block has the same shape: its mask is 65536 + 4 + the property's own bit.
        // For example, 65668 = 65536 + 128 + 4 for taoKeyPic. With no model the value stays null.
        if ((dirtyFlags & 65668) != 0) {
            if (viewModel != null) {
                viewModelTaoKeyPic = viewModel.getTaoKeyPic();
            } else {
                viewModelTaoKeyPic = null;
            }
        } else {
            viewModelTaoKeyPic = null;
        }
        // 73732 = 65536 + 8192 + 4, for the linSku visibility.
        if ((dirtyFlags & 73732) != 0) {
            if (viewModel != null) {
                viewModelJDSkuLayoutVisibility = viewModel.getJDSkuLayoutVisibility();
            } else {
                // 0 is View.VISIBLE, so linSku is shown when there is no model.
                viewModelJDSkuLayoutVisibility = 0;
            }
        } else {
            viewModelJDSkuLayoutVisibility = 0;
        }
        if ((dirtyFlags & 65572) != 0) {
            if (viewModel != null) {
                viewModelTaskTypeStringDetailString = viewModel.getTaskTypeStringDetailString();
            } else {
                viewModelTaskTypeStringDetailString = null;
            }
        } else {
            viewModelTaskTypeStringDetailString = null;
        }
        // 65558 = 65536 + 16 + 4 + 2; bit 2 means a new TaskData object also updates the city.
        if ((dirtyFlags & 65558) != 0) {
            if (viewModel != null) {
                viewModelTaskData = viewModel.getTaskData();
            } else {
                viewModelTaskData = null;
            }
            // Slot 1 follows the current TaskData the same way slot 0 follows KeywordData.
            updateRegistration(1, viewModelTaskData);
            if (viewModelTaskData != null) {
                viewModelCity = viewModelTaskData.getCity();
            } else {
                viewModelCity = null;
            }
        } else {
            viewModelCity = null;
        }
        if ((dirtyFlags & 65604) != 0) {
            if (viewModel != null) {
                viewModelTypeString = viewModel.getTypeString();
            } else {
                viewModelTypeString = null;
            }
        } else {
            viewModelTypeString = null;
        }
        if ((dirtyFlags & 65796) != 0) {
            if (viewModel != null) {
                viewModelBuyNumSpec1String = viewModel.getBuyNumSpec1String();
            } else {
                viewModelBuyNumSpec1String = null;
            }
        } else {
            viewModelBuyNumSpec1String = null;
        }
        if ((dirtyFlags & 66564) != 0) {
            if (viewModel != null) {
                viewModelPersonNumberString = viewModel.getPersonNumberString();
            } else {
                viewModelPersonNumberString = null;
            }
        } else {
            viewModelPersonNumberString = null;
        }
        if ((dirtyFlags & 66052) != 0) {
            if (viewModel != null) {
                viewModelPositionString = viewModel.getPositionString();
            } else {
                viewModelPositionString = null;
            }
        } else {
            viewModelPositionString = null;
        }
        if ((dirtyFlags & 67588) != 0) {
            if (viewModel != null) {
                viewModelPriceRange = viewModel.getPriceRange();
            } else {
                viewModelPriceRange = null;
            }
        } else {
            viewModelPriceRange = null;
        }
        if ((dirtyFlags & 69636) != 0) {
            if (viewModel != null) {
                viewModelTuwenSpec1String = viewModel.getTuwenSpec1String();
            } else {
                viewModelTuwenSpec1String = null;
            }
        } else {
            viewModelTuwenSpec1String = null;
        }
        // 98308 = 65536 + 32768 + 4, for message1String, which is shown in tvTnote.
        if ((dirtyFlags & 98308) != 0) {
            if (viewModel != null) {
                viewModelMessage1String = viewModel.getMessage1String();
            } else {
                viewModelMessage1String = null;
            }
        } else {
            viewModelMessage1String = null;
        }
        // 81924 = 65536 + 16384 + 4, for jDSkuString.
        if ((dirtyFlags & 81924) != 0) {
            if (viewModel != null) {
                viewModelJDSkuString = viewModel.getJDSkuString();
            } else {
                viewModelJDSkuString = null;
            }
        } else {
            viewModelJDSkuString = null;
        }
        // Views are written only after all values are read, each behind the same mask as its
        // getter, so a view changes only when one of its sources changed.
        if ((dirtyFlags & 65668) != 0) {
            // The drawable goes to the component's image adapter; this call is why the constructor
            // checks that the component is not null.
            this.mBindingComponent.getImageAdapter().setImageUrl(this.btnTaoKeyword, viewModelTaoKeyPic);
        }
        if ((dirtyFlags & 73732) != 0) {
            // The getter's int is passed straight to setVisibility, so it is used as a View
            // visibility constant.
            this.linSku.setVisibility(viewModelJDSkuLayoutVisibility);
        }
        if ((dirtyFlags & 65558) != 0) {
            TextViewBindingAdapter.setText(this.tvCity, viewModelCity);
        }
        if ((dirtyFlags & 65604) != 0) {
            // tvComment shows typeString.
            TextViewBindingAdapter.setText(this.tvComment, viewModelTypeString);
        }
        if ((dirtyFlags & 65549) != 0) {
            TextViewBindingAdapter.setText(this.tvKeyword, viewModelKeywordDataKeyword);
        }
        if ((dirtyFlags & 66564) != 0) {
            TextViewBindingAdapter.setText(this.tvPerson, viewModelPersonNumberString);
        }
        if ((dirtyFlags & 66052) != 0) {
            TextViewBindingAdapter.setText(this.tvPosition, viewModelPositionString);
        }
        if ((dirtyFlags & 81924) != 0) {
            TextViewBindingAdapter.setText(this.tvSku, viewModelJDSkuString);
        }
        if ((dirtyFlags & 65796) != 0) {
            TextViewBindingAdapter.setText(this.tvSpec, viewModelBuyNumSpec1String);
        }
        if ((dirtyFlags & 69636) != 0) {
            TextViewBindingAdapter.setText(this.tvSpec1, viewModelTuwenSpec1String);
        }
        if ((dirtyFlags & 67588) != 0) {
            TextViewBindingAdapter.setText(this.tvSprice, viewModelPriceRange);
        }
        if ((dirtyFlags & 65572) != 0) {
            TextViewBindingAdapter.setText(this.tvTasktypestring, viewModelTaskTypeStringDetailString);
        }
        if ((dirtyFlags & 98308) != 0) {
            TextViewBindingAdapter.setText(this.tvTnote, viewModelMessage1String);
        }
    }

    static {
        // Each id gets its own slot from 15 to 47; these are the slots the constructor reads for
        // views that take no bound value.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_icon_wfq, 15);
        sViewsWithIds.put(R.id.tv_title_appeal, 16);
        sViewsWithIds.put(R.id.rl_tasktype, 17);
        sViewsWithIds.put(R.id.tv_tasktypeti, 18);
        sViewsWithIds.put(R.id.rl_comment, 19);
        sViewsWithIds.put(R.id.tv_pjyqti, 20);
        sViewsWithIds.put(R.id.line7, 21);
        sViewsWithIds.put(R.id.rl_keyword, 22);
        sViewsWithIds.put(R.id.tv_ssgjzti, 23);
        sViewsWithIds.put(R.id.line1, 24);
        sViewsWithIds.put(R.id.rl_spec, 25);
        sViewsWithIds.put(R.id.tv_jshjgti, 26);
        sViewsWithIds.put(R.id.line5, 27);
        sViewsWithIds.put(R.id.rl_position, 28);
        sViewsWithIds.put(R.id.tv_pxwzti, 29);
        sViewsWithIds.put(R.id.line4, 30);
        sViewsWithIds.put(R.id.rl_person, 31);
        sViewsWithIds.put(R.id.tv_pxrs, 32);
        sViewsWithIds.put(R.id.linex, 33);
        sViewsWithIds.put(R.id.rl_city, 34);
        sViewsWithIds.put(R.id.tv_szdti, 35);
        sViewsWithIds.put(R.id.line3, 36);
        sViewsWithIds.put(R.id.rl_sprice, 37);
        sViewsWithIds.put(R.id.tv_jgqjti, 38);
        sViewsWithIds.put(R.id.line2, 39);
        sViewsWithIds.put(R.id.rl_spec1, 40);
        sViewsWithIds.put(R.id.tv_ggsm, 41);
        sViewsWithIds.put(R.id.line8, 42);
        sViewsWithIds.put(R.id.tv_skuti, 43);
        sViewsWithIds.put(R.id.line10, 44);
        sViewsWithIds.put(R.id.rl_tnote, 45);
        sViewsWithIds.put(R.id.tv_ddlyti, 46);
        sViewsWithIds.put(R.id.line6, 47);
    }

    public static ViewTaskinfoPayFindinfoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent, which must provide an ImageAdapter or the
        // constructor check fails.
        DataBindingComponent component = DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot,component);
    }
    public static ViewTaskinfoPayFindinfoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ViewTaskinfoPayFindinfoBinding) DataBindingUtil.inflate(inflater, R.layout.view_taskinfo_pay_findinfo, root, attachToRoot, bindingComponent);
    }

}
