/*
 * Binds a TaskTaoBaseViewModel to the task-requirement layout. The layout has an outer
 * LinearLayout, seven limit rows (place, age, sex, level, HB, collection, back) and two extra HB
 * title texts; each row takes a visibility and a text from the view model. Property notifications
 * arrive through onFieldChange and onChangeViewModel, which only OR one bit per property into
 * mDirtyFlags. A later rebind runs executeBindings, which takes a snapshot of the flags, calls
 * only the getters whose bits are set, and pushes those values to the views. The flag mapping at
 * the end of the class says which bit stands for which property.
 */
package com.velvivan.hzm.databinding;

import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.velvivan.hzm.BR;
import com.velvivan.hzm.R;
import com.velvivan.hzm.viewmodel.TaskTaoBaseViewModel;

public class ViewTaskDetailOwntaskRequireMvvmBinding extends ViewDataBinding {
    /**
     * There are no included layouts, so mapBindings receives null for them.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to binding-array slots for views located by id rather than by binding tag.
     * Slots 17 and 18 hold the icon and title, which no expression writes to, so the constructor
     * leaves their tags alone.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.iv_icon_zsrwyd, 17);
        sViewsWithIds.put(R.id.tv_title_zsrwyd, 18);
    }
    // views
    public final android.widget.ImageView ivIconZsrwyd;
    /**
     * Each limit row's container takes its visibility from the matching get*Visibility getter, and
     * its TextView below shows the matching get*String value.
     */
    public final android.widget.LinearLayout linLimitAge;
    public final android.widget.LinearLayout linLimitBack;
    public final android.widget.LinearLayout linLimitCollection;
    public final android.widget.LinearLayout linLimitHb;
    public final android.widget.LinearLayout linLimitLevel;
    public final android.widget.LinearLayout linLimitPlace;
    public final android.widget.LinearLayout linLimitSex;
    public final android.widget.LinearLayout linOwntaskRequire;
    public final android.widget.TextView tvLimitAge;
    public final android.widget.TextView tvLimitBack;
    public final android.widget.TextView tvLimitCollection;
    public final android.widget.TextView tvLimitHb;
    public final android.widget.TextView tvLimitLevel;
    public final android.widget.TextView tvLimitPlace;
    public final android.widget.TextView tvLimitSex;
    public final android.widget.TextView tvTitleZsrwyd;
    /**
     * These unnamed TextViews at slots 10 and 11 show limitHBTitleString and
     * limitHBTitleNoteString. They are private because the layout gives them no id.
     */
    private final android.widget.TextView mboundView10;
    private final android.widget.TextView mboundView11;
    // variables
    private TaskTaoBaseViewModel mViewModel;
    // dirty flag
    private long mDirtyFlags = -1L;
    /**
     * The 1 passed to super is the number of observable registration ids; only id 0, the view
     * model, is used. mapBindings walks the root view and returns 19 slots, filled by binding tag
     * or through sViewsWithIds.
     */
    public ViewTaskDetailOwntaskRequireMvvmBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds);
        this.ivIconZsrwyd = (android.widget.ImageView) bindings[17];
        this.linLimitAge = (android.widget.LinearLayout) bindings[3];
        // Each bound view's tag is cleared once the view is in its slot, because the tag only
        // served to locate it.
        this.linLimitAge.setTag(null);
        this.linLimitBack = (android.widget.LinearLayout) bindings[15];
        this.linLimitBack.setTag(null);
        this.linLimitCollection = (android.widget.LinearLayout) bindings[13];
        this.linLimitCollection.setTag(null);
        this.linLimitHb = (android.widget.LinearLayout) bindings[9];
        this.linLimitHb.setTag(null);
        this.linLimitLevel = (android.widget.LinearLayout) bindings[7];
        this.linLimitLevel.setTag(null);
        this.linLimitPlace = (android.widget.LinearLayout) bindings[1];
        this.linLimitPlace.setTag(null);
        this.linLimitSex = (android.widget.LinearLayout) bindings[5];
        this.linLimitSex.setTag(null);
        this.linOwntaskRequire = (android.widget.LinearLayout) bindings[0];
        this.linOwntaskRequire.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.tvLimitAge = (android.widget.TextView) bindings[4];
        this.tvLimitAge.setTag(null);
        this.tvLimitBack = (android.widget.TextView) bindings[16];
        this.tvLimitBack.setTag(null);
        this.tvLimitCollection = (android.widget.TextView) bindings[14];
        this.tvLimitCollection.setTag(null);
        this.tvLimitHb = (android.widget.TextView) bindings[12];
        this.tvLimitHb.setTag(null);
        this.tvLimitLevel = (android.widget.TextView) bindings[8];
        this.tvLimitLevel.setTag(null);
        this.tvLimitPlace = (android.widget.TextView) bindings[2];
        this.tvLimitPlace.setTag(null);
        this.tvLimitSex = (android.widget.TextView) bindings[6];
        this.tvLimitSex.setTag(null);
        this.tvTitleZsrwyd = (android.widget.TextView) bindings[18];
        // Stores this binding on the root view so that later lookups on that view find it.
        setRootTag(root);
        // Queues the first full pass. Until then mDirtyFlags still holds -1, so hasPendingBindings
        // already reports true.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Only bit 18 is set, not all bits. Every mask in executeBindings contains
                // 0x40000, so this single bit forces every getter call and every view update.
                // Overwriting any pending bits is harmless because bit 18 already covers them.
                mDirtyFlags = 0x40000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Returns true while any bit is set, so any unapplied notification or invalidation
            // counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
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
     * updateRegistration(0, …) moves the property listener from the old view model to the new one,
     * so later notifications reach onFieldChange with localFieldId 0. Bit 0 is in every mask, so
     * swapping the view model, including to null, rereads and reapplies every value.
     */
    public void setViewModel(TaskTaoBaseViewModel ViewModel) {
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    public TaskTaoBaseViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((TaskTaoBaseViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Turns a BR property id into its dirty bit without reading the value; returning true tells
     * the framework to schedule a rebind. BR._all, sent when the whole view model changes, sets
     * bit 0, which rereads every property. A fieldId not listed here returns false.
     */
    private boolean onChangeViewModel(TaskTaoBaseViewModel ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.limitAgeString) {
            synchronized (this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == BR.limitAgeVisibility) {
            synchronized (this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == BR.limitBackString) {
            synchronized (this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        else if (fieldId == BR.limitBackVisibility) {
            synchronized (this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        else if (fieldId == BR.limitCollectionString) {
            synchronized (this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        else if (fieldId == BR.limitCollectionVisibility) {
            synchronized (this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        else if (fieldId == BR.limitHBString) {
            synchronized (this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        else if (fieldId == BR.limitHBTitleNoteString) {
            synchronized (this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        else if (fieldId == BR.limitHBTitleString) {
            synchronized (this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        else if (fieldId == BR.limitHBVisibility) {
            synchronized (this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == BR.limitLevelString) {
            synchronized (this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == BR.limitLevelVisibility) {
            synchronized (this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == BR.limitPlaceString) {
            synchronized (this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.limitPlaceVisibility) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.limitSexString) {
            synchronized (this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == BR.limitSexVisibility) {
            synchronized (this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == BR.ownTaskRequireVisibility) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults stay in place when the view model is null. The strings stay null and the
        // visibilities stay 0, which is View.VISIBLE, so every row is shown and receives null
        // text.
        java.lang.String viewModelLimitAgeString = null;
        int viewModelOwnTaskRequireVisibility = 0;
        int viewModelLimitPlaceVisibility = 0;
        java.lang.String viewModelLimitPlaceString = null;
        int viewModelLimitSexVisibility = 0;
        int viewModelLimitBackVisibility = 0;
        java.lang.String viewModelLimitBackString = null;
        java.lang.String viewModelLimitCollectionString = null;
        int viewModelLimitLevelVisibility = 0;
        java.lang.String viewModelLimitHBTitleString = null;
        int viewModelLimitAgeVisibility = 0;
        java.lang.String viewModelLimitHBString = null;
        java.lang.String viewModelLimitHBTitleNoteString = null;
        int viewModelLimitCollectionVisibility = 0;
        java.lang.String viewModelLimitLevelString = null;
        com.velvivan.hzm.viewmodel.TaskTaoBaseViewModel viewModel = mViewModel;
        java.lang.String viewModelLimitSexString = null;
        int viewModelLimitHBVisibility = 0;

        // 0x7ffff covers all 19 flags, so this test fails only when nothing is dirty.
        if ((dirtyFlags & 0x7ffffL) != 0) {
            // Each mask combines the property's own bit, bit 0 (view model replaced or _all) and
            // bit 18 (invalidateAll). For example, 0x40021 = 0x40000 | 0x20 | 0x1, so
            // limitAgeString is reread after those events but not after a limitAgeVisibility
            // (0x10) notification.
            if ((dirtyFlags & 0x40021L) != 0 && viewModel != null) {
                // read viewModel.limitAgeString
                viewModelLimitAgeString = viewModel.getLimitAgeString();
            }
            // Here the property bit is flag 1: 0x40003 = 0x40000 | 0x2 | 0x1.
            if ((dirtyFlags & 0x40003L) != 0 && viewModel != null) {
                // read viewModel.ownTaskRequireVisibility
                viewModelOwnTaskRequireVisibility = viewModel.getOwnTaskRequireVisibility();
            }
            if ((dirtyFlags & 0x40005L) != 0 && viewModel != null) {
                // read viewModel.limitPlaceVisibility
                viewModelLimitPlaceVisibility = viewModel.getLimitPlaceVisibility();
            }
            if ((dirtyFlags & 0x40009L) != 0 && viewModel != null) {
                // read viewModel.limitPlaceString
                viewModelLimitPlaceString = viewModel.getLimitPlaceString();
            }
            if ((dirtyFlags & 0x40041L) != 0 && viewModel != null) {
                // read viewModel.limitSexVisibility
                viewModelLimitSexVisibility = viewModel.getLimitSexVisibility();
            }
            if ((dirtyFlags & 0x50001L) != 0 && viewModel != null) {
                // read viewModel.limitBackVisibility
                viewModelLimitBackVisibility = viewModel.getLimitBackVisibility();
            }
            if ((dirtyFlags & 0x60001L) != 0 && viewModel != null) {
                // read viewModel.limitBackString
                viewModelLimitBackString = viewModel.getLimitBackString();
            }
            if ((dirtyFlags & 0x48001L) != 0 && viewModel != null) {
                // read viewModel.limitCollectionString
                viewModelLimitCollectionString = viewModel.getLimitCollectionString();
            }
            if ((dirtyFlags & 0x40101L) != 0 && viewModel != null) {
                // read viewModel.limitLevelVisibility
                viewModelLimitLevelVisibility = viewModel.getLimitLevelVisibility();
            }
            if ((dirtyFlags & 0x40801L) != 0 && viewModel != null) {
                // read viewModel.limitHBTitleString
                viewModelLimitHBTitleString = viewModel.getLimitHBTitleString();
            }
            if ((dirtyFlags & 0x40011L) != 0 && viewModel != null) {
                // read viewModel.limitAgeVisibility
                viewModelLimitAgeVisibility = viewModel.getLimitAgeVisibility();
            }
            if ((dirtyFlags & 0x42001L) != 0 && viewModel != null) {
                // read viewModel.limitHBString
                viewModelLimitHBString = viewModel.getLimitHBString();
            }
            if ((dirtyFlags & 0x41001L) != 0 && viewModel != null) {
                // read viewModel.limitHBTitleNoteString
                viewModelLimitHBTitleNoteString = viewModel.getLimitHBTitleNoteString();
            }
            if ((dirtyFlags & 0x44001L) != 0 && viewModel != null) {
                // read viewModel.limitCollectionVisibility
                viewModelLimitCollectionVisibility = viewModel.getLimitCollectionVisibility();
            }
            if ((dirtyFlags & 0x40201L) != 0 && viewModel != null) {
                // read viewModel.limitLevelString
                viewModelLimitLevelString = viewModel.getLimitLevelString();
            }
            if ((dirtyFlags & 0x40081L) != 0 && viewModel != null) {
                // read viewModel.limitSexString
                viewModelLimitSexString = viewModel.getLimitSexString();
            }
            if ((dirtyFlags & 0x40401L) != 0 && viewModel != null) {
                // read viewModel.limitHBVisibility
                viewModelLimitHBVisibility = viewModel.getLimitHBVisibility();
            }
        }
        // Each view update uses the same mask as its read, so a view is written only in a pass
        // that just fetched its value, or that applies the null-view-model defaults.
        if ((dirtyFlags & 0x40011L) != 0) {
            this.linLimitAge.setVisibility(viewModelLimitAgeVisibility);
        }
        if ((dirtyFlags & 0x50001L) != 0) {
            this.linLimitBack.setVisibility(viewModelLimitBackVisibility);
        }
        if ((dirtyFlags & 0x44001L) != 0) {
            this.linLimitCollection.setVisibility(viewModelLimitCollectionVisibility);
        }
        if ((dirtyFlags & 0x40401L) != 0) {
            this.linLimitHb.setVisibility(viewModelLimitHBVisibility);
        }
        if ((dirtyFlags & 0x40101L) != 0) {
            this.linLimitLevel.setVisibility(viewModelLimitLevelVisibility);
        }
        if ((dirtyFlags & 0x40005L) != 0) {
            this.linLimitPlace.setVisibility(viewModelLimitPlaceVisibility);
        }
        if ((dirtyFlags & 0x40041L) != 0) {
            this.linLimitSex.setVisibility(viewModelLimitSexVisibility);
        }
        if ((dirtyFlags & 0x40003L) != 0) {
            // The outer container's visibility is set separately from the rows' own visibilities.
            this.linOwntaskRequire.setVisibility(viewModelOwnTaskRequireVisibility);
        }
        // The two unnamed TextViews follow flags 11 and 12 (0x800 and 0x1000), each masked
        // together with bits 0 and 18.
        if ((dirtyFlags & 0x40801L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, viewModelLimitHBTitleString);
        }
        if ((dirtyFlags & 0x41001L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView11, viewModelLimitHBTitleNoteString);
        }
        if ((dirtyFlags & 0x40021L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvLimitAge, viewModelLimitAgeString);
        }
        if ((dirtyFlags & 0x60001L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvLimitBack, viewModelLimitBackString);
        }
        if ((dirtyFlags & 0x48001L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvLimitCollection, viewModelLimitCollectionString);
        }
        if ((dirtyFlags & 0x42001L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvLimitHb, viewModelLimitHBString);
        }
        if ((dirtyFlags & 0x40201L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvLimitLevel, viewModelLimitLevelString);
        }
        if ((dirtyFlags & 0x40009L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvLimitPlace, viewModelLimitPlaceString);
        }
        if ((dirtyFlags & 0x40081L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvLimitSex, viewModelLimitSexString);
        }
    }
    /**
     * Uses the default DataBindingComponent. DataBindingUtil inflates the layout into root and
     * creates this binding for it.
     */
    public static ViewTaskDetailOwntaskRequireMvvmBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ViewTaskDetailOwntaskRequireMvvmBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ViewTaskDetailOwntaskRequireMvvmBinding>inflate(inflater, com.velvivan.hzm.R.layout.view_task_detail_owntask_require_mvvm, root, attachToRoot, bindingComponent);
    }
    public static ViewTaskDetailOwntaskRequireMvvmBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent, so the root gets no layout params from a container and is not
     * attached; bind then checks it and creates the binding.
     */
    public static ViewTaskDetailOwntaskRequireMvvmBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.velvivan.hzm.R.layout.view_task_detail_owntask_require_mvvm, null, false), bindingComponent);
    }
    public static ViewTaskDetailOwntaskRequireMvvmBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * The view's tag must equal the layout's root tag. A view from any other layout throws
     * RuntimeException before mapBindings could cast the wrong views into the fields.
     */
    public static ViewTaskDetailOwntaskRequireMvvmBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/view_task_detail_owntask_require_mvvm_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ViewTaskDetailOwntaskRequireMvvmBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.ownTaskRequireVisibility
        flag 2 (0x4L): viewModel.limitPlaceVisibility
        flag 3 (0x8L): viewModel.limitPlaceString
        flag 4 (0x10L): viewModel.limitAgeVisibility
        flag 5 (0x20L): viewModel.limitAgeString
        flag 6 (0x40L): viewModel.limitSexVisibility
        flag 7 (0x80L): viewModel.limitSexString
        flag 8 (0x100L): viewModel.limitLevelVisibility
        flag 9 (0x200L): viewModel.limitLevelString
        flag 10 (0x400L): viewModel.limitHBVisibility
        flag 11 (0x800L): viewModel.limitHBTitleString
        flag 12 (0x1000L): viewModel.limitHBTitleNoteString
        flag 13 (0x2000L): viewModel.limitHBString
        flag 14 (0x4000L): viewModel.limitCollectionVisibility
        flag 15 (0x8000L): viewModel.limitCollectionString
        flag 16 (0x10000L): viewModel.limitBackVisibility
        flag 17 (0x20000L): viewModel.limitBackString
        flag 18 (0x40000L): null
    flag mapping end*/
}
