/*
 * Binds a screen layout that holds a header include and five content includes inside a scroll
 * view, and passes one TaskTaoBaseViewModel down to the five content includes. The constructor
 * maps the inflated view tree into numbered slots, registers each include as a contained binding,
 * then invalidates everything so the first pass binds it all. Pending work is tracked as bits in
 * one dirty-flag long, guarded by synchronized(this). Setters and change callbacks set those bits,
 * and executeBindings takes them and clears them. It pushes the view model only when bit 0x10 or
 * 0x20 is set, then runs each include's own bindings.
 */
package com.velvivan.hzm.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import com.velvivan.hzm.BR;
import com.velvivan.hzm.R;
import com.velvivan.hzm.viewmodel.TaskTaoBaseViewModel;

public class ActivityTaskInfoPayBackBinding extends ViewDataBinding {
    /**
     * Lists which include tags sit under which parent slot, so mapBindings can create a child
     * binding for each one instead of a plain view.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the scrollview id to slot 8, which keeps the scroll view reachable even though nothing
     * binds to it.
     */
    private static final SparseIntArray sViewsWithIds;
    
    /**
     * Header include in slot 2; unlike the other includes, executeBindings never hands it the view
     * model.
     */
    public final LayoutHeaderBinding layout;
    public final ViewTaskinfoPayBaseinfoBinding layoutBaseinfo;
    public final ViewTaskinfoPaybackFindinfoBinding layoutFindinfo;
    public final ViewTaskinfoSellerrequireinfoBinding layoutSellerrequireinfo;
    private final RelativeLayout mboundView0;
    private final LinearLayout mboundView1;
    private final ViewTaskinfoPayShopnameinfoBinding mboundView11;
    private final ViewTaskDetailOwntaskRequireMvvmBinding mboundView12;
    public final ScrollView scrollview;
    // variables
    private TaskTaoBaseViewModel mViewModel;
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    static {
        // Nine slots in all: 0 is the root, 1 the inner linear layout, 2 to 7 the includes and 8
        // the scroll view.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        // The five includes under slot 1 receive slots 3 to 7 in array order, which is why the
        // constructor reads bindings[3] for the shop-name include and bindings[7] for the
        // seller-require include.
        sIncludes.setIncludes(1, 
            new String[] {"view_taskinfo_pay_shopnameinfo", "view_taskinfo_pay_baseinfo", "view_taskinfo_payback_findinfo", "view_task_detail_owntask_require_mvvm", "view_taskinfo_sellerrequireinfo"},
            new int[] {3, 4, 5, 6, 7},
            new int[] {R.layout.view_taskinfo_pay_shopnameinfo, R.layout.view_taskinfo_pay_baseinfo,
                R.layout.view_taskinfo_payback_findinfo, R.layout.view_task_detail_owntask_require_mvvm,
                R.layout.view_taskinfo_sellerrequireinfo});
        sIncludes.setIncludes(0, 
            new String[] {"layout_header"},
            new int[] {2},
            new int[] {R.layout.layout_header});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scrollview, 8);
    }
    public ActivityTaskInfoPayBackBinding(DataBindingComponent bindingComponent, View root) {
        // The 5 reserves local observer ids 0 to 4, matching the cases handled in onFieldChange.
        super(bindingComponent, root, 5);
        // Returns an array indexed by the slot numbers from the static tables.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.layout = (LayoutHeaderBinding) bindings[2];
        setContainedBinding(this.layout);
        this.layoutBaseinfo = (ViewTaskinfoPayBaseinfoBinding) bindings[4];
        setContainedBinding(this.layoutBaseinfo);
        this.layoutFindinfo = (ViewTaskinfoPaybackFindinfoBinding) bindings[5];
        setContainedBinding(this.layoutFindinfo);
        this.layoutSellerrequireinfo = (ViewTaskinfoSellerrequireinfoBinding) bindings[7];
        setContainedBinding(this.layoutSellerrequireinfo);
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clears the tag that mapBindings used to locate this view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (ViewTaskinfoPayShopnameinfoBinding) bindings[3];
        setContainedBinding(this.mboundView11);
        this.mboundView12 = (ViewTaskDetailOwntaskRequireMvvmBinding) bindings[6];
        setContainedBinding(this.mboundView12);
        this.scrollview = (ScrollView) bindings[8];
        // Attaches this binding to the root view so it can be found from that view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any earlier bits are replaced. 0x20 is set by
                // nothing else, and it falls inside executeBindings' 0x30 mask, so a full
                // invalidation always re-pushes the view model, even a null one.
                mDirtyFlags = 0x20L;
        }
        layout.invalidateAll();
        mboundView11.invalidateAll();
        layoutBaseinfo.invalidateAll();
        layoutFindinfo.invalidateAll();
        mboundView12.invalidateAll();
        layoutSellerrequireinfo.invalidateAll();
        // Schedules executeBindings instead of running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Checks this binding's own bits first, then each include in turn, and stops at the first
        // one with pending work.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (layout.hasPendingBindings()) {
            return true;
        }
        if (mboundView11.hasPendingBindings()) {
            return true;
        }
        if (layoutBaseinfo.hasPendingBindings()) {
            return true;
        }
        if (layoutFindinfo.hasPendingBindings()) {
            return true;
        }
        if (mboundView12.hasPendingBindings()) {
            return true;
        }
        if (layoutSellerrequireinfo.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            // Only id 200 is accepted. Any other id returns false and leaves state untouched, and
            // a wrong object type for 200 fails on the cast.
            switch(variableId) {
                case 200 :
                    setViewModel((TaskTaoBaseViewModel) variable);
                    break;
                default :
                    variableSet = false;
            }
                return variableSet;
    }

    public void setViewModel(TaskTaoBaseViewModel ViewModel) {
        // Observes the new model under local id 4, which onFieldChange routes to
        // onChangeViewModel. Registering again replaces the previous model's listener.
        updateRegistration(4, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    public TaskTaoBaseViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids 0 to 4 each map to one callback that sets its own bit (0x1, 0x2, 0x4, 0x8,
        // 0x10); unknown ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutBaseinfo((ViewTaskinfoPayBaseinfoBinding) object, fieldId);
            case 1 :
                return onChangeLayout((LayoutHeaderBinding) object, fieldId);
            case 2 :
                return onChangeLayoutSellerrequireinfo((ViewTaskinfoSellerrequireinfoBinding) object, fieldId);
            case 3 :
                return onChangeLayoutFindinfo((ViewTaskinfoPaybackFindinfoBinding) object, fieldId);
            case 4 :
                return onChangeViewModel((TaskTaoBaseViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutBaseinfo(ViewTaskinfoPayBaseinfoBinding LayoutBaseinfo, int fieldId) {
        switch (fieldId) {
            // Only a whole-object change (BR._all) sets the bit and returns true. Any other field
            // id returns false, so no rebind is requested.
            case BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeLayout(LayoutHeaderBinding Layout, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeLayoutSellerrequireinfo(ViewTaskinfoSellerrequireinfoBinding LayoutSellerrequireinfo, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeLayoutFindinfo(ViewTaskinfoPaybackFindinfoBinding LayoutFindinfo, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModel(TaskTaoBaseViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x10L;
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
            // Takes a snapshot of the bits and zeroes them in one locked step. A change that
            // arrives while binding runs then sets fresh bits for the next pass instead of being
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TaskTaoBaseViewModel viewModel = mViewModel;
        // For example, after setViewModel the flags are 0x10, and 0x10 & 0x30 is nonzero, so the
        // model is pushed. After only a header change (0x2) the push is skipped, but the includes
        // below still run.
        if ((dirtyFlags & 0x30L) != 0) {

            this.layoutBaseinfo.setViewModel(viewModel);
            this.layoutFindinfo.setViewModel(viewModel);
            this.layoutSellerrequireinfo.setViewModel(viewModel);
            this.mboundView11.setViewModel(viewModel);
            this.mboundView12.setViewModel(viewModel);
        }
        // Runs each include's pending bindings at once in this pass, so views below reflect the
        // model pushed above.
        executeBindingsOn(layout);
        executeBindingsOn(mboundView11);
        executeBindingsOn(layoutBaseinfo);
        executeBindingsOn(layoutFindinfo);
        executeBindingsOn(mboundView12);
        executeBindingsOn(layoutSellerrequireinfo);
    }
    public static ActivityTaskInfoPayBackBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityTaskInfoPayBackBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil chooses the binding class from the layout id, and the cast depends on
        // that layout mapping to this class.
        return (ActivityTaskInfoPayBackBinding)DataBindingUtil.inflate(inflater, R.layout.activity_task_info_pay_back, root, attachToRoot, bindingComponent);
    }
    public static ActivityTaskInfoPayBackBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityTaskInfoPayBackBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent, then goes through bind, which checks the root tag.
        return bind(inflater.inflate(R.layout.activity_task_info_pay_back, null, false), bindingComponent);
    }
    public static ActivityTaskInfoPayBackBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityTaskInfoPayBackBinding bind(View view, DataBindingComponent bindingComponent) {
        // Accepts only a root whose tag marks it as inflated from this layout. A null or different
        // tag fails the equals check and throws.
        if (!"layout/activity_task_info_pay_back_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityTaskInfoPayBackBinding(bindingComponent, view);
    }
}
