/*
 * Fills a task-search summary panel from a TaskTaoBaseViewModel. Keyword, city, position, person
 * count, price range and task-type strings go into text views, and a drawable goes into the
 * keyword image button through the binding component's ImageAdapter. Three observable slots are
 * watched: 2 holds the view model, 0 its KeywordData and 1 its TaskData, and each property change
 * sets its own bit in mDirtyFlags. executeBindings calls only the getters whose mask meets a set
 * bit, re-registers the two nested objects as it reads them, and updates only the matching views.
 */
package com.velvivan.hzm.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.velvivan.hzm.BR;
import com.velvivan.hzm.AppComponent;
import com.velvivan.hzm.R;

public class ViewTaskinfoCollectionFindinfoBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 9 to 27 hold views found only by id. Slots 0 to 8 hold the root, the LinearLayout and
     * the seven views that receive values, all found through their binding tags.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.iv_icon_wfq, 9);
        sViewsWithIds.put(R.id.tv_title_appeal, 10);
        sViewsWithIds.put(R.id.rl_tasktype, 11);
        sViewsWithIds.put(R.id.tv_tasktypeti, 12);
        sViewsWithIds.put(R.id.rl_keyword, 13);
        sViewsWithIds.put(R.id.tv_ssgjzti, 14);
        sViewsWithIds.put(R.id.line1, 15);
        sViewsWithIds.put(R.id.rl_position, 16);
        sViewsWithIds.put(R.id.tv_pxwzti, 17);
        sViewsWithIds.put(R.id.line4, 18);
        sViewsWithIds.put(R.id.rl_person, 19);
        sViewsWithIds.put(R.id.tv_pxrs, 20);
        sViewsWithIds.put(R.id.linex, 21);
        sViewsWithIds.put(R.id.rl_city, 22);
        sViewsWithIds.put(R.id.tv_szdti, 23);
        sViewsWithIds.put(R.id.line3, 24);
        sViewsWithIds.put(R.id.rl_sprice, 25);
        sViewsWithIds.put(R.id.tv_jgqjti, 26);
        sViewsWithIds.put(R.id.line2, 27);
    }
    // views
    public final android.widget.ImageButton btnTaoKeyword;
    public final android.widget.ImageView ivIconWfq;
    public final android.widget.TextView line1;
    public final android.widget.TextView line2;
    public final android.widget.TextView line3;
    public final android.widget.TextView line4;
    public final android.widget.TextView linex;
    // variables
    private com.velvivan.hzm.viewmodel.TaskTaoBaseViewModel mViewModel;
    private final android.widget.RelativeLayout rootLayout;
    private final android.widget.LinearLayout linearLayout;
    public final android.widget.RelativeLayout rlCity;
    public final android.widget.RelativeLayout rlKeyword;
    public final android.widget.RelativeLayout rlPerson;
    public final android.widget.RelativeLayout rlPosition;
    public final android.widget.RelativeLayout rlSprice;
    public final android.widget.RelativeLayout rlTasktype;
    public final android.widget.TextView tvCity;
    public final android.widget.TextView tvJgqjti;
    public final android.widget.TextView tvKeyword;
    public final android.widget.TextView tvPerson;
    public final android.widget.TextView tvPosition;
    public final android.widget.TextView tvPxrs;
    public final android.widget.TextView tvPxwzti;
    public final android.widget.TextView tvSprice;
    public final android.widget.TextView tvSsgjzti;
    public final android.widget.TextView tvSzdti;
    public final android.widget.TextView tvTasktypestring;
    public final android.widget.TextView tvTasktypeti;
    public final android.widget.TextView tvTitleAppeal;
    // dirty flag
    private long mDirtyFlags = -1L;

    public ViewTaskinfoCollectionFindinfoBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View[] root) {
        // Three observable slots: 0 for KeywordData, 1 for TaskData and 2 for the view model.
        super(bindingComponent, root[0], 3);
        final Object[] bindings = mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds);
        // Fails at construction when no DataBindingComponent was supplied, instead of failing
        // later at getImageAdapter() in executeBindings.
        ensureBindingComponentIsNotNull(AppComponent.ImageAdapter.class);
        this.btnTaoKeyword = (android.widget.ImageButton) bindings[4];
        this.btnTaoKeyword.setTag(null);
        this.ivIconWfq = (android.widget.ImageView) bindings[9];
        this.line1 = (android.widget.TextView) bindings[15];
        this.line2 = (android.widget.TextView) bindings[27];
        this.line3 = (android.widget.TextView) bindings[24];
        this.line4 = (android.widget.TextView) bindings[18];
        this.linex = (android.widget.TextView) bindings[21];
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.linearLayout = (android.widget.LinearLayout) bindings[1];
        this.linearLayout.setTag(null);
        this.rlCity = (android.widget.RelativeLayout) bindings[22];
        this.rlKeyword = (android.widget.RelativeLayout) bindings[13];
        this.rlPerson = (android.widget.RelativeLayout) bindings[19];
        this.rlPosition = (android.widget.RelativeLayout) bindings[16];
        this.rlSprice = (android.widget.RelativeLayout) bindings[25];
        this.rlTasktype = (android.widget.RelativeLayout) bindings[11];
        this.tvCity = (android.widget.TextView) bindings[7];
        this.tvCity.setTag(null);
        this.tvJgqjti = (android.widget.TextView) bindings[26];
        this.tvKeyword = (android.widget.TextView) bindings[3];
        this.tvKeyword.setTag(null);
        this.tvPerson = (android.widget.TextView) bindings[6];
        this.tvPerson.setTag(null);
        this.tvPosition = (android.widget.TextView) bindings[5];
        this.tvPosition.setTag(null);
        this.tvPxrs = (android.widget.TextView) bindings[20];
        this.tvPxwzti = (android.widget.TextView) bindings[17];
        this.tvSprice = (android.widget.TextView) bindings[8];
        this.tvSprice.setTag(null);
        this.tvSsgjzti = (android.widget.TextView) bindings[14];
        this.tvSzdti = (android.widget.TextView) bindings[23];
        this.tvTasktypestring = (android.widget.TextView) bindings[2];
        this.tvTasktypestring.setTag(null);
        this.tvTasktypeti = (android.widget.TextView) bindings[12];
        this.tvTitleAppeal = (android.widget.TextView) bindings[10];
        setRootTag(root);
        // Replaces the all-ones start value with 0x400. That bit is in every mask, so the first
        // bind fills all seven views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch(variableId) {
            // Only variable id 200 is accepted. Any other id returns false.
            case 200 :
                setViewModel((com.velvivan.hzm.viewmodel.TaskTaoBaseViewModel) variable);
                break;
            default:
                variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(com.velvivan.hzm.viewmodel.TaskTaoBaseViewModel ViewModel) {
        // Only slot 2 moves here. Slots 0 and 1 follow the new model's keywordData and taskData
        // when executeBindings next reads them.
        updateRegistration(2, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 is part of every mask in executeBindings, so swapping the view model refreshes
            // all seven views.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    public com.velvivan.hzm.viewmodel.TaskTaoBaseViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes each callback by slot and casts the sender to the type registered in that slot.
        // An unknown slot returns false, so no rebind is requested.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelKeywordData((com.velvivan.hzm.data.KeywordData) object, fieldId);
            case 1 :
                return onChangeViewModelTaskData((com.velvivan.hzm.data.TaskData) object, fieldId);
            case 2 :
                return onChangeViewModel((com.velvivan.hzm.viewmodel.TaskTaoBaseViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * A keyword change sets 0x8, and a whole-object change sets 0x1. 0x1 is the same bit the view
     * model uses when keywordData itself is replaced, so both paths reread the keyword.
     */
    private boolean onChangeViewModelKeywordData(com.velvivan.hzm.data.KeywordData KeywordData, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
            case BR.keyword: {
                synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * A city change sets 0x10, and a whole-object change sets 0x2, shared with taskData being
     * replaced. Other TaskData properties return false and leave the views alone.
     */
    private boolean onChangeViewModelTaskData(com.velvivan.hzm.data.TaskData TaskData, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
            case BR.city: {
                synchronized(this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Each listed view-model property sets one bit. Any property not listed returns false, and
     * nothing is rebound.
     */
    private boolean onChangeViewModel(com.velvivan.hzm.viewmodel.TaskTaoBaseViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
            case BR.keywordData: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
            case BR.personNumberString: {
                synchronized(this) {
                    mDirtyFlags |= 0x100L;
                }
                return true;
            }
            case BR.positionString: {
                synchronized(this) {
                    mDirtyFlags |= 0x80L;
                }
                return true;
            }
            case BR.priceRange: {
                synchronized(this) {
                    mDirtyFlags |= 0x200L;
                }
                return true;
            }
            case BR.taoKeyPic: {
                synchronized(this) {
                    mDirtyFlags |= 0x40L;
                }
                return true;
            }
            case BR.taskData: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
            case BR.taskTypeStringDetailString: {
                synchronized(this) {
                    mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and zeroing the flags under the lock lets a change that arrives mid-bind set
            // a new bit for the next pass instead of being cleared unseen.
            mDirtyFlags = 0;
        }
        java.lang.String keywordDataKeyword = null;
        com.velvivan.hzm.data.KeywordData keywordData = null;
        com.velvivan.hzm.data.TaskData taskData = null;
        java.lang.String viewModelPersonNumberString = null;
        java.lang.String viewModelPriceRange = null;
        java.lang.String viewModelTaskTypeStringDetailString = null;
        java.lang.String taskDataCity = null;
        java.lang.String viewModelPositionString = null;
        android.graphics.drawable.Drawable viewModelTaoKeyPic = null;
        com.velvivan.hzm.viewmodel.TaskTaoBaseViewModel viewModel = mViewModel;

        // 0x444 is full refresh (0x400), new view model (0x4) and taoKeyPic (0x40).
        if ((dirtyFlags & 0x444L) != 0) {
                if (viewModel != null) {
                    // read viewModel.taoKeyPic
                    viewModelTaoKeyPic = viewModel.getTaoKeyPic();
                }
        }
        // 0x40d adds 0x1 (keywordData replaced or wholly changed) and 0x8 (keyword changed) to
        // 0x404.
        if ((dirtyFlags & 0x40dL) != 0) {
                if (viewModel != null) {
                    // read viewModel.keywordData
                    keywordData = viewModel.getKeywordData();
                }
                // Points slot 0 at the current keywordData, so keyword changes on a replacement
                // object are heard and the old object is no longer followed. With no view model
                // this registers null, and the keyword text becomes null.
                updateRegistration(0, keywordData);


                if (keywordData != null) {
                    // read viewModel.keywordData.keyword
                    keywordDataKeyword = keywordData.getKeyword();
                }
        }
        if ((dirtyFlags & 0x424L) != 0) {
                if (viewModel != null) {
                    // read viewModel.taskTypeStringDetailString
                    viewModelTaskTypeStringDetailString = viewModel.getTaskTypeStringDetailString();
                }
        }
        // 0x416 adds 0x2 (taskData replaced or wholly changed) and 0x10 (city changed) to 0x404.
        if ((dirtyFlags & 0x416L) != 0) {
                if (viewModel != null) {
                    // read viewModel.taskData
                    taskData = viewModel.getTaskData();
                }
                // Keeps slot 1 on the TaskData just read, so later city changes trigger a rebind
                // through onChangeViewModelTaskData.
                updateRegistration(1, taskData);


                if (taskData != null) {
                    // read viewModel.taskData.city
                    taskDataCity = taskData.getCity();
                }
        }
        // The last three reads each pair 0x404 with one property bit: 0x100 for person count,
        // 0x200 for price range and 0x80 for position.
        if ((dirtyFlags & 0x504L) != 0) {
                if (viewModel != null) {
                    // read viewModel.personNumberString
                    viewModelPersonNumberString = viewModel.getPersonNumberString();
                }
        }
        // Example: a priceRange event alone leaves dirtyFlags at 0x200. Of the seven masks only
        // 0x604 meets it, so getPriceRange() is the only getter called and tvSprice the only view
        // set. The other six views keep their text.
        if ((dirtyFlags & 0x604L) != 0) {
                if (viewModel != null) {
                    // read viewModel.priceRange
                    viewModelPriceRange = viewModel.getPriceRange();
                }
        }
        if ((dirtyFlags & 0x484L) != 0) {
                if (viewModel != null) {
                    // read viewModel.positionString
                    viewModelPositionString = viewModel.getPositionString();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x444L) != 0) {
            // Hands the drawable, which is null when there is no view model, to the ImageAdapter
            // of the component checked in the constructor.
            mBindingComponent.getImageAdapter().setImageUrl(this.btnTaoKeyword, viewModelTaoKeyPic);
        }
        if ((dirtyFlags & 0x416L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvCity, taskDataCity);
        }
        if ((dirtyFlags & 0x40dL) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvKeyword, keywordDataKeyword);
        }
        if ((dirtyFlags & 0x504L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvPerson, viewModelPersonNumberString);
        }
        if ((dirtyFlags & 0x484L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvPosition, viewModelPositionString);
        }
        if ((dirtyFlags & 0x604L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvSprice, viewModelPriceRange);
        }
        if ((dirtyFlags & 0x424L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvTasktypestring, viewModelTaskTypeStringDetailString);
        }
    }

    public static ViewTaskinfoCollectionFindinfoBinding inflate(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot) {
        // Relies on a default DataBindingComponent having been set. Without one, the constructor's
        // check fails.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ViewTaskinfoCollectionFindinfoBinding inflate(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot, DataBindingComponent bindingComponent) {
        // The cast holds only when this layout resource maps to this binding class.
        return (ViewTaskinfoCollectionFindinfoBinding) DataBindingUtil.inflate(inflater,
                R.layout.view_taskinfo_collection_findinfo, root, attachToRoot, bindingComponent);
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.keywordData
        flag 1 (0x2L): viewModel.taskData
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): viewModel.keywordData.keyword
        flag 4 (0x10L): viewModel.taskData.city
        flag 5 (0x20L): viewModel.taskTypeStringDetailString
        flag 6 (0x40L): viewModel.taoKeyPic
        flag 7 (0x80L): viewModel.positionString
        flag 8 (0x100L): viewModel.personNumberString
        flag 9 (0x200L): viewModel.priceRange
        flag 10 (0x400L): null
    flag mapping end*/
}
