/*
 * Binds the device-detail layout to four variables: a device model, the detail activity, a feature
 * helper and a recycler-view binder. Setters and observable change callbacks OR bits into the
 * shared mDirtyFlags mask under this object's lock and then request a rebind. executeBindings
 * takes and clears that mask, reads only the values whose bits are set, and pushes text,
 * visibility, drawable, list and refresh state onto the views. Clicks and swipe-to-refresh reach
 * the activity through listener objects that carry a source id and call back into this class. The
 * included toolbar binding is invalidated, given the lifecycle owner and rebound together with
 * this one.
 */
package com.quaranix.a35.scottsight.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quaranix.a35.scottsight.R;

/**
 * Implements both callback Listener interfaces so that every click and refresh listener created in
 * the constructor routes back here with its own source id.
 */
public class ActivityDeviceDetailBindingImpl extends ActivityDeviceDetailBinding implements com.quaranix.a35.scottsight.generated.callback.OnClickListener.Listener, com.quaranix.a35.scottsight.generated.callback.OnRefreshListener.Listener {

    /**
     * Describes one include: the toolbar_main layout sits inside the root view (slot 0) and its
     * binding is stored in slot 14 of the 15-slot bindings array.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Null because no view is located by id alone; every bound view comes from a tagged position
     * in the bindings array.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(15);
        sIncludes.setIncludes(0, 
            new String[] {"toolbar_main"},
            new int[] {14},
            new int[] {com.quaranix.a35.scottsight.R.layout.toolbar_main});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    /**
     * Shows the detail item list; it is fed by setBindingRecyclerViewProperties together with the
     * recycler binder variable.
     */
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView11;
    /**
     * Clickable row whose click reaches rlUnpair_onClick through source id 4.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView12;
    /**
     * Clickable row whose click reaches rlEdit_onClick through source id 5.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView13;
    /**
     * Static battery label, set once on full invalidation from a string resource followed by a
     * colon.
     */
    @NonNull
    private final android.widget.TextView mboundView2;
    /**
     * IMD battery label; it shares visibility with mboundView4 and its click calls txtIMD_onClick
     * (source id 1).
     */
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    /**
     * TIC battery label; it shares visibility with mboundView6 and its click calls txtTIC_onClick
     * (source id 2).
     */
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    /**
     * Row shown or hidden by the name feature flag; mboundView8 inside it shows the scan display
     * name.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView7;
    @NonNull
    private final android.widget.TextView mboundView8;
    /**
     * Device image whose visibility follows the display-image feature flag and whose drawable
     * comes from the device model.
     */
    @NonNull
    private final android.widget.ImageView mboundView9;
    // callbacks
    @Nullable
    private final android.view.View.OnClickListener mCallback19;
    /**
     * Attached to mboundView12; source id 4 routes to rlUnpair_onClick.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback21;
    /**
     * Attached to the swipe layout srlInfoList; source id 3 routes to _internalCallbackOnRefresh.
     */
    @Nullable
    private final androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener mCallback20;
    /**
     * Attached to mboundView13; source id 5 routes to rlEdit_onClick.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback22;
    /**
     * Attached to mboundView3; source id 1 routes to txtIMD_onClick.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback18;

    /**
     * mapBindings walks the inflated root and fills a 15-entry array by tag position, so each
     * index below matches one view or the included toolbar.
     */
    public ActivityDeviceDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivityDeviceDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 7 tells the base class how many observable slots to reserve; they are local field
        // ids 0 to 6, the same ones onFieldChange switches on. Slot 10 is the swipe layout and
        // slot 14 the toolbar binding.
        super(bindingComponent, root, 7
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[10]
            , (com.quaranix.a35.scottsight.databinding.ToolbarMainBinding) bindings[14]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Each bound view has its tag cleared once it has been picked up, so the tag no longer
        // marks it for lookup.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (androidx.recyclerview.widget.RecyclerView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.RelativeLayout) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.RelativeLayout) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.LinearLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.ImageView) bindings[9];
        this.mboundView9.setTag(null);
        this.srlInfoList.setTag(null);
        // Links the toolbar binding to this one so it is treated as a child of this layout.
        setContainedBinding(this.toolbarMain);
        setRootTag(root);
        // listeners
        mCallback19 = new com.quaranix.a35.scottsight.generated.callback.OnClickListener(this, 2);
        mCallback21 = new com.quaranix.a35.scottsight.generated.callback.OnClickListener(this, 4);
        mCallback20 = new com.quaranix.a35.scottsight.generated.callback.OnRefreshListener(this, 3);
        mCallback22 = new com.quaranix.a35.scottsight.generated.callback.OnClickListener(this, 5);
        mCallback18 = new com.quaranix.a35.scottsight.generated.callback.OnClickListener(this, 1);
        // Sets the full-invalidate bit so that the first executeBindings pass writes every view,
        // static labels and listeners included.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10000 is part of every mask tested in executeBindings, so one bit forces all
                // blocks to run; it replaces the mask rather than ORing into it because it already
                // covers every pending bit.
                mDirtyFlags = 0x10000L;
        }
        toolbarMain.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The lock matches the one the setters and change handlers use when they write the mask.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included toolbar also counts, because executeBindings rebinds the
        // toolbar too.
        if (toolbarMain.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (30 == variableId) {
            setDeviceModel((com.quaranix.a35.scottsight.models.BaseDeviceModel) variable);
        }
        else if (2 == variableId) {
            setActivity((com.quaranix.a35.scottsight.activities.DeviceDetailActivity) variable);
        }
        else if (41 == variableId) {
            setFeatureHelper((com.quaranix.a35.scottsight.helpers.FeatureHelper) variable);
        }
        else if (50 == variableId) {
            setIBindingRecyclerView((com.quaranix.a35.scottsight.interfaces.IBindingRecyclerView) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setDeviceModel(@Nullable com.quaranix.a35.scottsight.models.BaseDeviceModel DeviceModel) {
        // Observes the model in slot 2, so that later property changes arrive at
        // onChangeDeviceModel; the previous model's registration is replaced.
        updateRegistration(2, DeviceModel);
        this.mDeviceModel = DeviceModel;
        synchronized(this) {
            // Bit 0x4 is part of every device-model mask, so a new model refreshes the name, both
            // battery texts, the image and the detail list.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }
    public void setActivity(@Nullable com.quaranix.a35.scottsight.activities.DeviceDetailActivity Activity) {
        // The activity is not observed here; only its mIsRefreshing field is observed, and that
        // registration happens in executeBindings.
        this.mActivity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    public void setFeatureHelper(@Nullable com.quaranix.a35.scottsight.helpers.FeatureHelper FeatureHelper) {
        // Observes the helper in slot 6, so that its flag changes reach onChangeFeatureHelper.
        updateRegistration(6, FeatureHelper);
        this.mFeatureHelper = FeatureHelper;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }
    public void setIBindingRecyclerView(@Nullable com.quaranix.a35.scottsight.interfaces.IBindingRecyclerView IBindingRecyclerView) {
        // Used only by the recycler view block, through bit 0x100 in mask 0x1013c.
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
        // Forwards the owner to the toolbar so both bindings follow the same lifecycle.
        toolbarMain.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Maps observable slots to handlers: 0 refresh flag, 1 toolbar, 2 device model, 3 model
        // viewed as DeviceModel, 4 shown detail list, 5 model's detail list, 6 feature helper. An
        // unknown slot returns false, so no rebind is requested.
        switch (localFieldId) {
            case 0 :
                return onChangeIsRefreshing((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeToolbarMain((com.quaranix.a35.scottsight.databinding.ToolbarMainBinding) object, fieldId);
            case 2 :
                return onChangeDeviceModel((com.quaranix.a35.scottsight.models.BaseDeviceModel) object, fieldId);
            case 3 :
                return onChangeModel((com.quaranix.a35.scottsight.models.DeviceModel) object, fieldId);
            case 4 :
                return onChangeModelDetailItemModelListNull((androidx.databinding.ObservableArrayList<com.quaranix.a35.scottsight.models.UIDetailItemModel>) object, fieldId);
            case 5 :
                return onChangeModelDetailItemModelList((androidx.databinding.ObservableArrayList<com.quaranix.a35.scottsight.models.UIDetailItemModel>) object, fieldId);
            case 6 :
                return onChangeFeatureHelper((com.quaranix.a35.scottsight.helpers.FeatureHelper) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIsRefreshing(androidx.databinding.ObservableBoolean IsRefreshing, int fieldId) {
        // Field id 0 means the whole observable changed; the bit 0x1 reapplies setRefreshing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToolbarMain(com.quaranix.a35.scottsight.databinding.ToolbarMainBinding ToolbarMain, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDeviceModel(com.quaranix.a35.scottsight.models.BaseDeviceModel DeviceModel, int fieldId) {
        // Field 0 refreshes everything that depends on the model; 54 only the IMD battery text
        // (0x200), 92 only the TIC battery string (0x400), and 37 only the device image (0x800).
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 54) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 92) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == 37) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModel(com.quaranix.a35.scottsight.models.DeviceModel Model, int fieldId) {
        // A change here sets 0x8, which reruns the recycler view block through mask 0x1013c.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelDetailItemModelListNull(androidx.databinding.ObservableArrayList<com.quaranix.a35.scottsight.models.UIDetailItemModel> ModelDetailItemModelListNull, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelDetailItemModelList(androidx.databinding.ObservableArrayList<com.quaranix.a35.scottsight.models.UIDetailItemModel> ModelDetailItemModelList, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFeatureHelper(com.quaranix.a35.scottsight.helpers.FeatureHelper FeatureHelper, int fieldId) {
        // Field 0 reruns every feature-helper block; 63 marks the IMD battery flag (0x1000), 69
        // the TIC flag (0x2000), 65 the name flag (0x4000) and 61 the display-image flag (0x8000).
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 63) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        else if (fieldId == 69) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        else if (fieldId == 65) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        else if (fieldId == 61) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The mask is copied and cleared under the lock, so a change that arrives during this pass
        // sets fresh bits and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The variables are copied to locals so each read in this pass sees the same objects even
        // if a setter runs meanwhile.
        com.quaranix.a35.scottsight.models.BaseDeviceModel deviceModel = mDeviceModel;
        com.quaranix.a35.scottsight.activities.DeviceDetailActivity activity = mActivity;
        com.quaranix.a35.scottsight.helpers.FeatureHelper featureHelper = mFeatureHelper;
        com.quaranix.a35.scottsight.interfaces.IBindingRecyclerView iBindingRecyclerView = mIBindingRecyclerView;
        java.lang.String deviceModelTicBatteryLevelDisplayString = null;
        java.lang.String deviceModelImdBatteryLevelText = null;
        java.lang.String deviceModelScanDisplayName = null;
        boolean deviceModelNotNull = false;
        androidx.databinding.ObservableBoolean activityIsRefreshing = null;
        boolean activityIsRefreshingGetValue = false;
        boolean featureHelperIsDisplayImageFeatureAvailable = false;
        boolean featureHelperIsIMDBatteryFeatureAvailable = false;
        boolean featureHelperIsNameFeatureAvailable = false;
        boolean featureHelperIsTICBatteryFeatureAvailable = false;
        boolean anyBatteryFeatureAvailable = false;
        int displayImageVisibility = 0;
        int imdBatteryVisibility = 0;
        int nameVisibility = 0;
        int ticBatteryVisibility = 0;
        int batteryVisibility = 0;
        java.lang.Integer deviceModelDisplayImageDrawableID = null;
        int displayImageDrawableID = 0;
        com.quaranix.a35.scottsight.models.DeviceModel model = null;
        androidx.databinding.ObservableArrayList<com.quaranix.a35.scottsight.models.UIDetailItemModel> modelDetailItemModelList = null;
        androidx.databinding.ObservableArrayList<com.quaranix.a35.scottsight.models.UIDetailItemModel> detailItemModelList = null;

        // 0x10f3c groups every bit that reads the device model; the inner masks narrow the work,
        // so for example a change to field 92 alone (0x400) reads only the TIC string.
        if ((dirtyFlags & 0x10f3cL) != 0) {

                if ((dirtyFlags & 0x10404L) != 0 && deviceModel != null) {
                    // read deviceModel.getTicBatteryLevelDisplayString()
                    deviceModelTicBatteryLevelDisplayString = deviceModel.getTicBatteryLevelDisplayString();
                }
                if ((dirtyFlags & 0x10004L) != 0 && deviceModel != null) {
                    // read deviceModel.getScanDisplayName()
                    deviceModelScanDisplayName = deviceModel.getScanDisplayName();
                }
                // With no model the ternary yields null, and string concatenation turns it into
                // "null%"; a level of 80 gives "80%".
                if ((dirtyFlags & 0x10204L) != 0) {
                    // read deviceModel.getImdBatteryLevel() + "%"
                    deviceModelImdBatteryLevelText = (deviceModel != null ? deviceModel.getImdBatteryLevel() : null) + "%";
                }
                // The null check is made once here and recorded as internal bits above 0x10000 in
                // the local mask only; those bits decide whether the drawable id (0x4000000) and
                // the detail list (0x10000000) are read later.
                if ((dirtyFlags & 0x1093cL) != 0) {
                    // read deviceModel != null
                    deviceModelNotNull = deviceModel != null;
                    if ((dirtyFlags & 0x10804L) != 0) {
                        if (deviceModelNotNull) {
                                dirtyFlags |= 0x4000000L;
                        }
                        else {
                                dirtyFlags |= 0x2000000L;
                        }
                    }
                    if ((dirtyFlags & 0x1013cL) != 0) {
                        if (deviceModelNotNull) {
                                dirtyFlags |= 0x10000000L;
                        }
                        else {
                                dirtyFlags |= 0x8000000L;
                        }
                    }
                }
        }
        // Runs when the activity or its refresh flag changes; with no activity the value stays
        // false and the spinner is turned off.
        if ((dirtyFlags & 0x10081L) != 0) {

                if (activity != null) {
                    // read activity.mIsRefreshing
                    activityIsRefreshing = activity.getMIsRefreshing();
                }
            // Observing the activity's ObservableBoolean in slot 0 makes toggling it call
            // onChangeIsRefreshing; passing null drops the earlier registration.
            updateRegistration(0, activityIsRefreshing);

                if (activityIsRefreshing != null) {
                    // read activity.mIsRefreshing.get()
                    activityIsRefreshingGetValue = activityIsRefreshing.get();
                }
        }
        // 0x1f040 is the helper bit 0x40, the full-invalidate bit and the four feature-flag bits;
        // with no helper every flag stays false and each view it controls is set to GONE.
        if ((dirtyFlags & 0x1f040L) != 0) {

            if ((dirtyFlags & 0x18040L) != 0) {

                    if (featureHelper != null) {
                        // read featureHelper.isDisplayImageFeatureAvailable
                        featureHelperIsDisplayImageFeatureAvailable = featureHelper.getIsDisplayImageFeatureAvailable();
                    }
                    if (featureHelperIsDisplayImageFeatureAvailable) {
                            dirtyFlags |= 0x400000L;
                    }
                    else {
                            dirtyFlags |= 0x200000L;
                    }

                // read featureHelper.isDisplayImageFeatureAvailable ? View.VISIBLE : View.GONE
                displayImageVisibility = ((featureHelperIsDisplayImageFeatureAvailable) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // The IMD flag is read under the wider mask 0x13040 because the battery container
            // needs it, but the IMD views' own visibility is computed only under 0x11040.
            if ((dirtyFlags & 0x13040L) != 0) {

                    if (featureHelper != null) {
                        // read featureHelper.isIMDBatteryFeatureAvailable
                        featureHelperIsIMDBatteryFeatureAvailable = featureHelper.getIsIMDBatteryFeatureAvailable();
                    }
                    if (featureHelperIsIMDBatteryFeatureAvailable) {
                            dirtyFlags |= 0x1000000L;
                    }
                    else {
                            dirtyFlags |= 0x800000L;
                    }
                if ((dirtyFlags & 0x11040L) != 0) {
                    if (featureHelperIsIMDBatteryFeatureAvailable) {
                            dirtyFlags |= 0x100000000L;
                    }
                    else {
                            dirtyFlags |= 0x80000000L;
                    }

                    // read featureHelper.isIMDBatteryFeatureAvailable ? View.VISIBLE : View.GONE
                    imdBatteryVisibility = ((featureHelperIsIMDBatteryFeatureAvailable) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
            }
            if ((dirtyFlags & 0x14040L) != 0) {

                    if (featureHelper != null) {
                        // read featureHelper.isNameFeatureAvailable
                        featureHelperIsNameFeatureAvailable = featureHelper.getIsNameFeatureAvailable();
                    }
                    if (featureHelperIsNameFeatureAvailable) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }

                // read featureHelper.isNameFeatureAvailable ? View.VISIBLE : View.GONE
                nameVisibility = ((featureHelperIsNameFeatureAvailable) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x12040L) != 0) {

                    if (featureHelper != null) {
                        // read featureHelper.isTICBatteryFeatureAvailable
                        featureHelperIsTICBatteryFeatureAvailable = featureHelper.getIsTICBatteryFeatureAvailable();
                    }
                    if (featureHelperIsTICBatteryFeatureAvailable) {
                            dirtyFlags |= 0x40000000L;
                    }
                    else {
                            dirtyFlags |= 0x20000000L;
                    }

                // read featureHelper.isTICBatteryFeatureAvailable ? View.VISIBLE : View.GONE
                ticBatteryVisibility = ((featureHelperIsTICBatteryFeatureAvailable) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }

        // The drawable id is read only when the null check above found a model and an
        // image-related bit was set.
        if ((dirtyFlags & 0x4000000L) != 0 && deviceModel != null) {
            // read deviceModel.getDisplayImageDrawableID()
            deviceModelDisplayImageDrawableID = deviceModel.getDisplayImageDrawableID();
        }
        // Reads the list through a DeviceModel view of the model and observes both that model
        // (slot 3) and its list (slot 5), so a list change sets 0x20 and refreshes the recycler
        // view.
        if ((dirtyFlags & 0x10000000L) != 0) {

                if (deviceModel != null) {
                    // read (DeviceModel) deviceModel
                    model = ((com.quaranix.a35.scottsight.models.DeviceModel) deviceModel);
                }
                updateRegistration(3, model);

                if (model != null) {
                    // read model.getDetailItemModelList()
                    modelDetailItemModelList = model.getDetailItemModelList();
                }
                updateRegistration(5, modelDetailItemModelList);
        }
        // the TIC flag is only needed here when the IMD feature is unavailable
        if ((dirtyFlags & 0x800000L) != 0) {

                // For example, if only field 63 changed (0x1000), the TIC block above was skipped;
                // if the IMD flag is false here, this read keeps the battery container from being
                // hidden while TIC is still available.
                if (featureHelper != null) {
                    // read featureHelper.isTICBatteryFeatureAvailable
                    featureHelperIsTICBatteryFeatureAvailable = featureHelper.getIsTICBatteryFeatureAvailable();
                }
                if ((dirtyFlags & 0x12040L) != 0) {
                    if (featureHelperIsTICBatteryFeatureAvailable) {
                            dirtyFlags |= 0x40000000L;
                    }
                    else {
                            dirtyFlags |= 0x20000000L;
                    }
                }
        }
        if ((dirtyFlags & 0x13040L) != 0) {

                // read featureHelper.isIMDBatteryFeatureAvailable ? true : featureHelper.isTICBatteryFeatureAvailable
                anyBatteryFeatureAvailable = featureHelperIsIMDBatteryFeatureAvailable ? true : featureHelperIsTICBatteryFeatureAvailable;
                if (anyBatteryFeatureAvailable) {
                        dirtyFlags |= 0x100000L;
                }
                else {
                        dirtyFlags |= 0x80000L;
                }

                // read (isIMDBatteryFeatureAvailable || isTICBatteryFeatureAvailable) ? View.VISIBLE : View.GONE
                batteryVisibility = ((anyBatteryFeatureAvailable) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x10804L) != 0) {

                // read deviceModel != null ? deviceModel.getDisplayImageDrawableID() : -1
                displayImageDrawableID = androidx.databinding.ViewDataBinding.safeUnbox(deviceModelNotNull ? deviceModelDisplayImageDrawableID : -1);
        }
        if ((dirtyFlags & 0x1013cL) != 0) {

                // read deviceModel != null ? model.getDetailItemModelList() : null
                detailItemModelList = deviceModelNotNull ? modelDetailItemModelList : null;
                updateRegistration(4, detailItemModelList);
        }
        // batch finished
        if ((dirtyFlags & 0x13040L) != 0) {
            // api target 1

                this.mboundView1.setVisibility(batteryVisibility);
        }
        if ((dirtyFlags & 0x1013cL) != 0) {
            // api target 1

            com.quaranix.a35.scottsight.adapters.BindingAdapterMethods.setBindingRecyclerViewProperties(this.mboundView11, iBindingRecyclerView, detailItemModelList, null);
        }
        // Bit 0x10000 is set only by invalidateAll, so listeners and the resource-based labels are
        // applied once per full invalidation rather than on every data change.
        if ((dirtyFlags & 0x10000L) != 0) {
            // api target 1

            this.mboundView12.setOnClickListener(mCallback21);
            this.mboundView13.setOnClickListener(mCallback22);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, mboundView2.getResources().getString(R.string.battery_label) + ":");
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, mboundView3.getResources().getString(R.string.imd_battery_level_prefix) + ":");
            this.mboundView3.setOnClickListener(mCallback18);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, mboundView5.getResources().getString(R.string.tic_battery_level_prefix) + ":");
            this.mboundView5.setOnClickListener(mCallback19);
            this.srlInfoList.setOnRefreshListener(mCallback20);
        }
        if ((dirtyFlags & 0x11040L) != 0) {
            // api target 1

            this.mboundView3.setVisibility(imdBatteryVisibility);
            // The IMD label and its value always share one visibility.
            this.mboundView4.setVisibility(imdBatteryVisibility);
        }
        if ((dirtyFlags & 0x10204L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, deviceModelImdBatteryLevelText);
        }
        if ((dirtyFlags & 0x12040L) != 0) {
            // api target 1

            this.mboundView5.setVisibility(ticBatteryVisibility);
            // The TIC label and its value always share one visibility.
            this.mboundView6.setVisibility(ticBatteryVisibility);
        }
        if ((dirtyFlags & 0x10404L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, deviceModelTicBatteryLevelDisplayString);
        }
        if ((dirtyFlags & 0x14040L) != 0) {
            // api target 1

            this.mboundView7.setVisibility(nameVisibility);
        }
        if ((dirtyFlags & 0x10004L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, deviceModelScanDisplayName);
        }
        if ((dirtyFlags & 0x18040L) != 0) {
            // api target 1

            this.mboundView9.setVisibility(displayImageVisibility);
        }
        if ((dirtyFlags & 0x10804L) != 0) {
            // api target 1

            com.quaranix.a35.scottsight.adapters.BindingAdapterMethods.loadDrawable(this.mboundView9, displayImageDrawableID);
        }
        if ((dirtyFlags & 0x10081L) != 0) {
            // api target 1

            this.srlInfoList.setRefreshing(activityIsRefreshingGetValue);
        }
        // The toolbar's own pending bindings run after this layout's views are updated.
        executeBindingsOn(toolbarMain);
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // activity
        com.quaranix.a35.scottsight.activities.DeviceDetailActivity activity = mActivity;
        // activity != null
        boolean activityJavaLangObjectNull = false;

        // Source ids 1, 2, 4 and 5 match the click listeners built in the constructor; id 3 never
        // comes through here because it belongs to the refresh listener. Each case does nothing
        // while no activity is set.
        switch(sourceId) {
            case 2: {
                // localize variables for thread safety
                // activity
                com.quaranix.a35.scottsight.activities.DeviceDetailActivity activity_1 = mActivity;
                // activity != null
                boolean activityJavaLangObjectNull_1 = false;

                activityJavaLangObjectNull_1 = (activity_1) != (null);
                if (activityJavaLangObjectNull_1) {

                    activity_1.txtTIC_onClick();
                }
                break;
            }
            case 1: {

                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {

                    activity.txtIMD_onClick();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // activity
                com.quaranix.a35.scottsight.activities.DeviceDetailActivity activity_3 = mActivity;
                // activity != null
                boolean activityJavaLangObjectNull_3 = false;

                activityJavaLangObjectNull_3 = (activity_3) != (null);
                if (activityJavaLangObjectNull_3) {

                    activity_3.rlUnpair_onClick();
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // activity
                com.quaranix.a35.scottsight.activities.DeviceDetailActivity activity_4 = mActivity;
                // activity != null
                boolean activityJavaLangObjectNull_4 = false;

                activityJavaLangObjectNull_4 = (activity_4) != (null);
                if (activityJavaLangObjectNull_4) {

                    activity_4.rlEdit_onClick();
                }
                break;
            }
        }
    }
    /**
     * sourceId is not checked because only one refresh listener (id 3) exists; the call is dropped
     * while no activity is set.
     */
    public final void _internalCallbackOnRefresh(int sourceId) {
        // localize variables for thread safety
        // activity
        com.quaranix.a35.scottsight.activities.DeviceDetailActivity activity = mActivity;
        // activity != null
        boolean activityJavaLangObjectNull = false;

        activityJavaLangObjectNull = (activity) != (null);
        if (activityJavaLangObjectNull) {

            activity.onRefresh();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
