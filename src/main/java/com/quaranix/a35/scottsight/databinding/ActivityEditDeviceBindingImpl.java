/*
 * Binds a layout made of a root LinearLayout, an image, a clickable text, a swipe-refresh
 * container holding a RecyclerView, and an included toolbar binding to four variables: a feature
 * helper, a device model, an activity and a recycler-view configuration object. Each setter and
 * each observed change sets a bit in mDirtyFlags and asks for a rebind. executeBindings later
 * takes and clears those bits under the object's lock and recomputes and pushes only the view
 * properties whose bits are set. Refresh gestures and text clicks come back through two listener
 * objects into the callback methods, which forward to the current activity when one is set. The
 * included toolbar binding is invalidated, rebound and given the lifecycle owner along with this
 * one.
 */
package com.quaranix.a35.scottsight.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quaranix.a35.scottsight.generated.callback.OnClickListener;
import com.quaranix.a35.scottsight.generated.callback.OnRefreshListener;

/**
 * Implements both listener interfaces so that the two callback objects built in the constructor
 * can route events back into this instance.
 */
public class ActivityEditDeviceBindingImpl extends ActivityEditDeviceBinding implements OnRefreshListener.Listener, OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Layout slot 0 (the root) includes the toolbar_main layout, whose binding lands in slot 5
        // of the six-slot bindings array; no extra views are looked up by id because sViewsWithIds
        // is null.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"toolbar_main"},
            new int[] {5},
            new int[] {com.quaranix.a35.scottsight.R.layout.toolbar_main});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.ImageView mboundView1;
    /**
     * The text view from bindings[4]; it receives the click listener, and its alpha shows whether
     * the device model's settings are valid.
     */
    @NonNull
    private final android.widget.TextView mboundView4;
    // listeners
    private final androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener mCallback11;
    private final android.view.View.OnClickListener mCallback12;

    public ActivityEditDeviceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated hierarchy from root and fills six slots: 0 root layout, 1
        // image, 2 swipe-refresh, 3 recycler, 4 text, 5 included toolbar.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityEditDeviceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Reserves seven local observable field ids, 0 to 6, which are exactly the cases
        // onFieldChange switches over.
        super(bindingComponent, root, 7
            , (android.widget.LinearLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[2]
            , (com.quaranix.a35.scottsight.databinding.ToolbarMainBinding) bindings[5]
            );
        // Clearing the tags removes the markers mapBindings used to find each view, so they do not
        // stay on the views.
        this.llMainLayout.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.rvEditableItems.setTag(null);
        this.srlInfoList.setTag(null);
        // Registers the included toolbar binding as a child so that its changes are reported to
        // this binding.
        setContainedBinding(this.toolbarMain);
        setRootTag(root);
        // listeners
        mCallback11 = new OnRefreshListener(this, 1);
        mCallback12 = new OnClickListener(this, 2);
        // Marks everything dirty so the first executeBindings sets every view property and
        // attaches the listeners; this replaces the all-ones initial value of mDirtyFlags, because
        // field initializers have already run when the constructor body executes.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x1000 is set; every mask executeBindings tests either contains this
                // bit or is derived from one that does, so this one bit forces a full rebind.
                mDirtyFlags = 0x1000L;
        }
        toolbarMain.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flags under the same lock the setters use; a pending change in the included
        // toolbar also counts as pending.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarMain.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Dispatches on the numeric variable id and returns false for any other id, so a caller
        // can tell that the variable is not part of this layout; a value of the wrong type fails
        // at the cast.
        boolean variableSet = true;
        if (41 == variableId) {
            setFeatureHelper((com.quaranix.a35.scottsight.helpers.FeatureHelper) variable);
        }
        else if (30 == variableId) {
            setDeviceModel((com.quaranix.a35.scottsight.models.BaseDeviceModel) variable);
        }
        else if (2 == variableId) {
            setActivity((com.quaranix.a35.scottsight.activities.EditDeviceActivity) variable);
        }
        else if (50 == variableId) {
            setIBindingRecyclerView((com.quaranix.a35.scottsight.interfaces.IBindingRecyclerView) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFeatureHelper(@Nullable com.quaranix.a35.scottsight.helpers.FeatureHelper FeatureHelper) {
        // Observes the helper under local field id 4, replacing any earlier registration in that
        // slot, so its later property changes arrive in onFieldChange case 4.
        updateRegistration(4, FeatureHelper);
        this.mFeatureHelper = FeatureHelper;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        // Tells observers of this binding that variable 41 changed, then schedules
        // executeBindings.
        notifyPropertyChanged(41);
        super.requestRebind();
    }
    @Override
    public void setDeviceModel(@Nullable com.quaranix.a35.scottsight.models.BaseDeviceModel DeviceModel) {
        // Observes the model under local id 6; bit 0x40 then feeds the image drawable, the list
        // and the alpha computations.
        updateRegistration(6, DeviceModel);
        this.mDeviceModel = DeviceModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }
    @Override
    public void setActivity(@Nullable com.quaranix.a35.scottsight.activities.EditDeviceActivity Activity) {
        // Unlike the helper and the model, the activity is not observed, so only reassigning it
        // sets bit 0x80, which re-reads its refresh flag; the callbacks read mActivity when the
        // event happens, so they use a new activity without waiting for a rebind.
        this.mActivity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setIBindingRecyclerView(@Nullable com.quaranix.a35.scottsight.interfaces.IBindingRecyclerView IBindingRecyclerView) {
        // Also not observed; bit 0x100 makes the recycler view be configured again with the new
        // object.
        this.mIBindingRecyclerView = IBindingRecyclerView;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(50);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included toolbar gets the same owner so that its bindings follow the same lifecycle.
        this.toolbarMain.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Called when a registered observable changes. Each case maps a local field id to one
        // dirty bit for each property id, and returning true tells the base class that a rebind is
        // needed. For example, the helper (id 4) reporting property 61 sets 0x200, which matches
        // the 0x1210 mask and recomputes the image visibility.
        switch (localFieldId) {
            case 0 :
                return onChangeDeviceModelDeviceModel((com.quaranix.a35.scottsight.models.DeviceModel) object, fieldId);
            case 1 :
                return onChangeActivityMIsRefreshing((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeToolbarMain((com.quaranix.a35.scottsight.databinding.ToolbarMainBinding) object, fieldId);
            case 3 :
                return onChangeDeviceModelEditableDetailItemModelListNull((androidx.databinding.ObservableArrayList<com.quaranix.a35.scottsight.models.UIDetailItemModel>) object, fieldId);
            case 4 :
                return onChangeFeatureHelper((com.quaranix.a35.scottsight.helpers.FeatureHelper) object, fieldId);
            case 5 :
                return onChangeDeviceModelEditableDetailItemModelList((androidx.databinding.ObservableArrayList<com.quaranix.a35.scottsight.models.UIDetailItemModel>) object, fieldId);
            case 6 :
                return onChangeDeviceModel((com.quaranix.a35.scottsight.models.BaseDeviceModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDeviceModelDeviceModel(com.quaranix.a35.scottsight.models.DeviceModel DeviceModelDeviceModel, int fieldId) {
        // Property id 0 stands for a change to the whole object rather than to one named property.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeActivityMIsRefreshing(androidx.databinding.ObservableBoolean ActivityMIsRefreshing, int fieldId) {
        // Fires when the activity's ObservableBoolean is set; bit 0x2 makes executeBindings read
        // it again and update the swipe indicator.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToolbarMain(com.quaranix.a35.scottsight.databinding.ToolbarMainBinding ToolbarMain, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDeviceModelEditableDetailItemModelListNull(androidx.databinding.ObservableArrayList<com.quaranix.a35.scottsight.models.UIDetailItemModel> DeviceModelEditableDetailItemModelListNull, int fieldId) {
        // The list observed in slot 3 is the one actually handed to the recycler view; a change to
        // its contents sets 0x8, which is in the 0x1169 mask, so the list is pushed again.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFeatureHelper(com.quaranix.a35.scottsight.helpers.FeatureHelper FeatureHelper, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 61) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDeviceModelEditableDetailItemModelList(androidx.databinding.ObservableArrayList<com.quaranix.a35.scottsight.models.UIDetailItemModel> DeviceModelEditableDetailItemModelList, int fieldId) {
        // Slot 5 holds the list read directly from the model; bit 0x20 feeds the same 0x1169 path
        // as slot 3.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDeviceModel(com.quaranix.a35.scottsight.models.BaseDeviceModel DeviceModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 37) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == 72) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the flags under the lock, so changes that arrive while the views are
        // being updated set fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.quaranix.a35.scottsight.helpers.FeatureHelper featureHelper = mFeatureHelper;
        com.quaranix.a35.scottsight.models.BaseDeviceModel deviceModel = mDeviceModel;
        int mboundView1DrawableID = 0;
        float isValidSettingsAlphaFloat05Float10 = 0.0f;
        int mboundView1AndroidVisibilityIsDisplayImageFeatureAvailableVISIBLEGONE = 0;
        java.lang.Integer deviceModelDisplayImageDrawableID = null;
        com.quaranix.a35.scottsight.activities.BaseActivity activity = mActivity;
        boolean activityMIsRefreshing = false;
        boolean deviceModelValidSettings = false;
        boolean isDisplayImageFeatureAvailable = false;
        androidx.databinding.ObservableArrayList<com.quaranix.a35.scottsight.models.UIDetailItemModel> deviceModelEditableDetailItemModelList = null;
        androidx.databinding.ObservableArrayList<com.quaranix.a35.scottsight.models.UIDetailItemModel> editableDetailItemModelList = null;
        androidx.databinding.ObservableBoolean activityMIsRefreshingGet = null;
        com.quaranix.a35.scottsight.models.DeviceModel deviceModelDeviceModel = null;
        boolean deviceModelNotNull = false;
        com.quaranix.a35.scottsight.interfaces.IBindingRecyclerView iBindingRecyclerView = mIBindingRecyclerView;

        // Runs on a full bind, a new helper (0x10) or a change to its property 61 (0x200); a null
        // helper leaves the flag false, so the image becomes GONE.
        if ((dirtyFlags & 0x1210L) != 0) {


                if (featureHelper != null) {
                    // read featureHelper.isDisplayImageFeatureAvailable
                    isDisplayImageFeatureAvailable = featureHelper.getIsDisplayImageFeatureAvailable();
                }
            if((dirtyFlags & 0x1210L) != 0) {
                if(isDisplayImageFeatureAvailable) {
                        dirtyFlags |= 0x100000L;
                }
                else {
                        dirtyFlags |= 0x80000L;
                }
            }
                // read featureHelper.isDisplayImageFeatureAvailable ? View.VISIBLE:View.GONE
                mboundView1AndroidVisibilityIsDisplayImageFeatureAvailableVISIBLEGONE = ((isDisplayImageFeatureAvailable) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Covers everything that depends on the device model: whether it is null, the drawable id,
        // the list and the valid-settings flag.
        if ((dirtyFlags & 0x1d69L) != 0) {


            if ((dirtyFlags & 0x1569L) != 0) {


                    // read deviceModel != null
                    deviceModelNotNull = (deviceModel) != (null);
                // Bits 0x4000 (non-null) and 0x2000 (null) choose which side of the drawable
                // expression is needed; 0x4000 then gates reading displayImageDrawableID further
                // down.
                if((dirtyFlags & 0x1440L) != 0) {
                    if(deviceModelNotNull) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }
                // In the same way, 0x10000 (non-null) gates fetching the editable list, and 0x8000
                // means the list binding receives null.
                if((dirtyFlags & 0x1169L) != 0) {
                    if(deviceModelNotNull) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }
            }
            // Alpha is 1.0 when the model reports valid settings and 0.5 otherwise, including when
            // the model is null, because the flag then stays false.
            if ((dirtyFlags & 0x1840L) != 0) {


                    if (deviceModel != null) {
                        // read deviceModel.isValidSettings
                        deviceModelValidSettings = deviceModel.getIsValidSettings();
                    }
                if((dirtyFlags & 0x1840L) != 0) {
                    if(deviceModelValidSettings) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }
                if(deviceModelValidSettings) {
                    isValidSettingsAlphaFloat05Float10 = 1.0f;
                }
                else {
                    isValidSettingsAlphaFloat05Float10 = 0.5f;
                }
            }
        }
        // Triggered by a full bind, a new activity (0x80) or a change to its refresh flag (0x2).
        if ((dirtyFlags & 0x1082L) != 0) {



                if (activity != null) {
                    // read activity.mIsRefreshing
                    activityMIsRefreshingGet = activity.getMIsRefreshing();
                }
                // Moves slot 1 to whatever ObservableBoolean the current activity exposes, or to
                // null, so a replaced activity's old flag stops driving the indicator.
                updateRegistration(1, activityMIsRefreshingGet);

                if (activityMIsRefreshingGet != null) {
                        // read activity.mIsRefreshing.get()
                        activityMIsRefreshing = activityMIsRefreshingGet.get();
                }
        }
        // Runs only when the model is non-null and something list-related changed; the model is
        // cast to DeviceModel to reach its editable list.
        if ((dirtyFlags & 0x10000L) != 0) {

                if (deviceModel != null) {
                    deviceModelDeviceModel = (com.quaranix.a35.scottsight.models.DeviceModel) deviceModel;
                }
                // Slot 0 observes the model as a DeviceModel and slot 5 observes its list, so both
                // replacing the list on the model and changing its contents cause a rebind.
                updateRegistration(0, deviceModelDeviceModel);

                if (deviceModelDeviceModel != null) {
                    // read deviceModel.editableDetailItemModelList
                    deviceModelEditableDetailItemModelList = deviceModelDeviceModel.getEditableDetailItemModelList();
                }
                updateRegistration(5, deviceModelEditableDetailItemModelList);
        }
        if ((dirtyFlags & 0x4000L) != 0) {

                if (deviceModel != null) {
                    // read deviceModel.displayImageDrawableID
                    deviceModelDisplayImageDrawableID = deviceModel.getDisplayImageDrawableID();
                }
        }
        if ((dirtyFlags & 0x1440L) != 0) {

                // read deviceModel != null ? deviceModel.displayImageDrawableID : -1
                mboundView1DrawableID = androidx.databinding.ViewDataBinding.safeUnbox(((deviceModelNotNull) ? (deviceModelDisplayImageDrawableID) : (-1)));
        }
        if ((dirtyFlags & 0x1169L) != 0) {


                // read deviceModel != null ? deviceModel.editableDetailItemModelList : null
                editableDetailItemModelList = ((deviceModelNotNull) ? (deviceModelEditableDetailItemModelList) : (null));
                // Slot 3 observes the list that is actually shown; when the model is null the list
                // is null, which clears the registration.
                updateRegistration(3, editableDetailItemModelList);
        }
        // visibility bindings
        if ((dirtyFlags & 0x1210L) != 0) {

            this.mboundView1.setVisibility(mboundView1AndroidVisibilityIsDisplayImageFeatureAvailableVISIBLEGONE);
        }
        // drawable bindings
        if ((dirtyFlags & 0x1440L) != 0) {

            com.quaranix.a35.scottsight.adapters.BindingAdapterMethods.loadDrawable(this.mboundView1, mboundView1DrawableID);
        }
        if ((dirtyFlags & 0x1840L) != 0) {

            // View.setAlpha exists only from API level 11, which is why the build version is
            // checked.
            if (getBuildSdkInt() >= 11) {

                this.mboundView4.setAlpha(isValidSettingsAlphaFloat05Float10);
            }
        }
        // Runs only on a full invalidate; the listener objects never change, so they are attached
        // once.
        if ((dirtyFlags & 0x1000L) != 0) {

            this.mboundView4.setOnClickListener(mCallback12);
            this.srlInfoList.setOnRefreshListener(mCallback11);
        }
        if ((dirtyFlags & 0x1169L) != 0) {

            // The fourth argument is always passed as null here.
            com.quaranix.a35.scottsight.adapters.BindingAdapterMethods.setBindingRecyclerViewProperties(this.rvEditableItems, iBindingRecyclerView, editableDetailItemModelList, null);
        }
        if ((dirtyFlags & 0x1082L) != 0) {

            this.srlInfoList.setRefreshing(activityMIsRefreshing);
        }
        // Lets the included toolbar run its own pending bindings after this layout's.
        executeBindingsOn(toolbarMain);
    }

    // callback impls
    @Override
    public final void _internalCallbackOnRefresh(int sourceId ) {
        // localize variables for thread safety
        com.quaranix.a35.scottsight.activities.EditDeviceActivity activity = mActivity;
        // activity != null
        boolean activityJavaLangObjectNull = false;



        // mActivity is read into a local once, so a concurrent setActivity cannot null it between
        // the check and the call; when no activity is set, the refresh gesture is ignored.
        activityJavaLangObjectNull = (activity) != (null);
        if (activityJavaLangObjectNull) {



            activity.onRefresh();
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.quaranix.a35.scottsight.activities.EditDeviceActivity activity = mActivity;
        // activity != null
        boolean activityJavaLangObjectNull = false;



        // Follows the same pattern for the text click; the clicked view argument is not used.
        activityJavaLangObjectNull = (activity) != (null);
        if (activityJavaLangObjectNull) {



            activity.txtSendToIMD_onClick();
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
