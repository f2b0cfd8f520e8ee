/*
 * Implements the edit-configuration binding. Setters and observable callbacks set bits in
 * mDirtyFlags, and executeBindings later consumes those bits and recomputes only the view
 * properties whose masks they touch. The configuration model yields the button alpha, the icon
 * drawable and the list given to the recycler view. The feature helper decides the icon's
 * visibility, while the model, its list and the activity's refreshing flag decide whether the
 * status text shows. The two text buttons report clicks by numbered source id to
 * _internalCallbackOnClick, which calls the current activity. mDirtyFlags is only touched under
 * synchronized(this).
 */
package com.quaranix.a35.scottsight.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.quaranix.a35.scottsight.helpers.FeatureHelper;
import com.quaranix.a35.scottsight.models.BaseDeviceModel;

/**
 * Implementing Listener lets both click listeners created in the constructor call back into this
 * object with their source id.
 */
public class ActivityEditConfigurationBindingImpl extends ActivityEditConfigurationBinding implements com.quaranix.a35.scottsight.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Eight binding slots, matching the casts of bindings[0] to bindings[7] in the private
        // constructor.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        // Registers toolbar_main as included inside the view in slot 1, the main LinearLayout,
        // with its binding placed in slot 7.
        sIncludes.setIncludes(1, 
            new String[] {"toolbar_main"},
            new int[] {7},
            new int[] {com.quaranix.a35.scottsight.R.layout.toolbar_main});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    @NonNull
    private final android.widget.ImageView ivIcon;
    @NonNull
    private final android.widget.TextView txtSaveConfig;
    @NonNull
    private final android.widget.TextView txtSendToImd;
    @NonNull
    private final android.widget.TextView tvStatus;
    // listeners
    @NonNull
    private final android.view.View.OnClickListener mCallback2;
    @NonNull
    private final android.view.View.OnClickListener mCallback3;
    // dirty flags, see the flag mapping at the end of the class
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityEditConfigurationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root hierarchy and returns the bound views in an array indexed by
        // slot, which the private constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityEditConfigurationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the number of observable slots, matching cases 0 to 5 in onFieldChange.
        super(bindingComponent, root, 6
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (com.quaranix.a35.scottsight.databinding.ToolbarMainBinding) bindings[7]
            );
        // Clearing the tags removes the binding markers once the views have been collected into
        // fields.
        this.llMainLayout.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.ivIcon = (android.widget.ImageView) bindings[2];
        this.ivIcon.setTag(null);
        this.txtSaveConfig = (android.widget.TextView) bindings[4];
        this.txtSaveConfig.setTag(null);
        this.txtSendToImd = (android.widget.TextView) bindings[5];
        this.txtSendToImd.setTag(null);
        this.tvStatus = (android.widget.TextView) bindings[6];
        this.tvStatus.setTag(null);
        this.rvEditableItems.setTag(null);
        // Makes the toolbar a child binding, so a rebind it requests is forwarded to this binding.
        setContainedBinding(this.toolbarMain);
        // Stores this binding on the root view so that binding the same view again returns this
        // instance.
        setRootTag(root);
        // listeners
        mCallback2 = new com.quaranix.a35.scottsight.generated.callback.OnClickListener(this, 1);
        mCallback3 = new com.quaranix.a35.scottsight.generated.callback.OnClickListener(this, 2);
        // Runs after both listeners exist, because the first executeBindings pass attaches them
        // when bit 0x800 is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, replacing the initial all-ones value; 0x800 is in every
                // low-bit mask tested in executeBindings, so the first pass computes every
                // expression.
                mDirtyFlags = 0x800L;
        }
        // A full invalidation also refreshes the included toolbar.
        toolbarMain.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The toolbar's pending work counts here, since executeBindings runs it through
        // executeBindingsOn.
        if (toolbarMain.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Dispatches by variable id: 8, 41, 2 and 50 go to the model, helper, activity and
        // recycler-callback setters; an object of the wrong type throws ClassCastException in the
        // cast.
        if (8 == variableId) {
            setConfigurationModel((BaseDeviceModel) variable);
        }
        else if (41 == variableId) {
            setFeatureHelper((FeatureHelper) variable);
        }
        else if (2 == variableId) {
            setActivity((com.quaranix.a35.scottsight.activities.EditConfigurationActivity) variable);
        }
        else if (50 == variableId) {
            setIBindingRecyclerView((com.quaranix.a35.scottsight.interfaces.IBindingRecyclerView) variable);
        }
        else {
            // An unknown id changes nothing and returns false, telling the caller this layout has
            // no such variable.
            variableSet = false;
        }
            return variableSet;
    }

    public void setConfigurationModel(@Nullable BaseDeviceModel ConfigurationModel) {
        // Observes the model in slot 3, dropping the listener on the previous model; its property
        // changes then arrive in onChangeConfigurationModel.
        updateRegistration(3, ConfigurationModel);
        this.mConfigurationModel = ConfigurationModel;
        synchronized(this) {
            // 0x8 lies in the alpha, drawable, list and status masks, so a new model recomputes
            // all four.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(8);
        // Only schedules the work; views change when executeBindings runs.
        super.requestRebind();
    }
    public void setFeatureHelper(@Nullable FeatureHelper FeatureHelper) {
        // Slot 4 delivers the helper's property changes to onChangeFeatureHelper.
        updateRegistration(4, FeatureHelper);
        this.mFeatureHelper = FeatureHelper;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }
    public void setActivity(@Nullable com.quaranix.a35.scottsight.activities.EditConfigurationActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            // The activity is not observed itself; 0x40 lies only in the status mask 0x84e, and
            // the click callbacks read mActivity at click time.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    public void setIBindingRecyclerView(@Nullable com.quaranix.a35.scottsight.interfaces.IBindingRecyclerView IBindingRecyclerView) {
        this.mIBindingRecyclerView = IBindingRecyclerView;
        synchronized(this) {
            // 0x80 lies only in the list mask 0x8aa, which reapplies the recycler-view properties
            // with the new callback.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(50);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Hands the same owner to the included toolbar binding.
        toolbarMain.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration; returning true after setting a bit
        // makes ViewDataBinding request a rebind, and false ignores the change.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbarMain((com.quaranix.a35.scottsight.databinding.ToolbarMainBinding) object, fieldId);
            case 1 :
                return onChangeConfigurationModelGetEditableDetailItemModelList((androidx.databinding.ObservableArrayList<com.quaranix.a35.scottsight.models.UIDetailItemModel>) object, fieldId);
            case 2 :
                return onChangeComMmmA35ScottsightActivitiesBaseConfigurationActivityActivityMIsRefreshing((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeConfigurationModel((com.quaranix.a35.scottsight.models.BaseDeviceModel) object, fieldId);
            case 4 :
                return onChangeFeatureHelper((com.quaranix.a35.scottsight.helpers.FeatureHelper) object, fieldId);
            case 5 :
                return onChangeConfigurationModelJavaLangObjectNullConfigurationModelGetEditableDetailItemModelListJavaLangObjectNull((androidx.databinding.ObservableArrayList<com.quaranix.a35.scottsight.models.UIDetailItemModel>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbarMain(com.quaranix.a35.scottsight.databinding.ToolbarMainBinding ToolbarMain, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeConfigurationModelGetEditableDetailItemModelList(androidx.databinding.ObservableArrayList<com.quaranix.a35.scottsight.models.UIDetailItemModel> ConfigurationModelEditableDetailItemModelList, int fieldId) {
        if (fieldId == 0) {
            // 0x2 lies in both 0x8aa and 0x84e, so adding or removing items refreshes the recycler
            // view and the status text.
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeComMmmA35ScottsightActivitiesBaseConfigurationActivityActivityMIsRefreshing(androidx.databinding.ObservableBoolean ComMmmA35ScottsightActivitiesBaseConfigurationActivityActivityMIsRefreshing, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x4 lies only in 0x84e, so toggling the refreshing flag re-evaluates just
                    // the status visibility.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeConfigurationModel(com.quaranix.a35.scottsight.models.BaseDeviceModel ConfigurationModel, int fieldId) {
        // fieldId 0 is a whole-object change and marks the same bit as the setter.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 37) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 72) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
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
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeConfigurationModelJavaLangObjectNullConfigurationModelGetEditableDetailItemModelListJavaLangObjectNull(androidx.databinding.ObservableArrayList<com.quaranix.a35.scottsight.models.UIDetailItemModel> ConfigurationModelNullEditableDetailItemModelList, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x20 lies only in 0x8aa, so changes to this list rebind the recycler view.
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and clears the bits in one locked step; a change arriving during the pass sets
            // fresh bits and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Copies the variables to locals so one pass uses consistent values even if a setter runs
        // meanwhile.
        com.quaranix.a35.scottsight.models.BaseDeviceModel configurationModel = mConfigurationModel;
        com.quaranix.a35.scottsight.helpers.FeatureHelper featureHelper = mFeatureHelper;
        com.quaranix.a35.scottsight.activities.BaseConfigurationActivity activity = mActivity;
        com.quaranix.a35.scottsight.interfaces.IBindingRecyclerView iBindingRecyclerView = mIBindingRecyclerView;
        boolean configurationModelNotNull = false;
        boolean configurationModelNull = false;
        boolean configurationModelIsValidSettings = false;
        float configurationModelIsValidSettings10 = 0f;
        boolean featureHelperIsDisplayImageFeatureAvailable = false;
        int ivIconVisibility = 0;
        androidx.databinding.ObservableArrayList<com.quaranix.a35.scottsight.models.UIDetailItemModel> configurationModelEditableDetailItemModelList = null;
        int configurationModelEditableDetailItemModelListSize = 0;
        boolean configurationModelEditableDetailItemModelListSize0 = false;
        java.lang.Integer configurationModelDisplayImageDrawableID = null;
        boolean configurationModelNullOrListNotEmpty = false;
        androidx.databinding.ObservableArrayList<com.quaranix.a35.scottsight.models.UIDetailItemModel> editableItemsList = null;
        int ivIconDrawableID = 0;
        androidx.databinding.ObservableBoolean activityMIsRefreshing = null;
        boolean activityMIsRefreshingGet = false;
        boolean tvStatusHidden = false;
        int tvStatusVisibility = 0;

        // 0xbee is the union of 0x9aa, 0x84e and 0xa08; when none of their bits is dirty, the null
        // tests and isValidSettings are skipped.
        if ((dirtyFlags & 0xbeeL) != 0) {

                if ((dirtyFlags & 0x9aaL) != 0) {

                        // read configurationModel != null
                        configurationModelNotNull = (configurationModel) != (null);
                    // Branch bits are added only to the local copy and steer later reads: 0x200000
                    // marks a present model, so its list is fetched for the recycler view.
                    if((dirtyFlags & 0x8aaL) != 0) {
                        if(configurationModelNotNull) {
                                dirtyFlags |= 0x200000L;
                        }
                        else {
                                dirtyFlags |= 0x100000L;
                        }
                    }
                    // 0x2000000 means the drawable id is read; 0x1000000, a null model, leaves it
                    // unread so the icon gets -1.
                    if((dirtyFlags & 0x908L) != 0) {
                        if(configurationModelNotNull) {
                                dirtyFlags |= 0x2000000L;
                        }
                        else {
                                dirtyFlags |= 0x1000000L;
                        }
                    }
                }

                // Repeats the null test for the status expression; a present model sets 0x4000,
                // which triggers the list size read.
                if ((dirtyFlags & 0x84eL) != 0) {

                        // read configurationModel == null
                        configurationModelNull = (configurationModel) == (null);
                    if((dirtyFlags & 0x84eL) != 0) {
                        if(configurationModelNull) {
                                dirtyFlags |= 0x8000L;
                        }
                        else {
                                dirtyFlags |= 0x4000L;
                        }
                    }
                }

                // Example: isValidSettings false gives 0.5f, so both buttons draw at half opacity;
                // a null model counts as invalid.
                if ((dirtyFlags & 0xa08L) != 0) {

                        // read configurationModel != null ? configurationModel.isValidSettings : false
                        configurationModelIsValidSettings = ((configurationModel) != (null)) ? (configurationModel.getIsValidSettings()) : (false);
                    if((dirtyFlags & 0xa08L) != 0) {
                        if(configurationModelIsValidSettings ) {
                                dirtyFlags |= 0x800000L;
                        }
                        else {
                                dirtyFlags |= 0x400000L;
                        }
                    }
                        // read configurationModel.isValidSettings ? 1f : 0.5f
                        configurationModelIsValidSettings10 = (configurationModelIsValidSettings) ? 1f : 0.5f;
                }
        }

        // A null helper counts as feature unavailable and hides the icon with GONE.
        if ((dirtyFlags & 0xc10L) != 0) {

                // read featureHelper != null ? featureHelper.isDisplayImageFeatureAvailable : false
                featureHelperIsDisplayImageFeatureAvailable = ((featureHelper) != (null)) ? (featureHelper.getIsDisplayImageFeatureAvailable()) : (false);
            if((dirtyFlags & 0xc10L) != 0) {
                if(featureHelperIsDisplayImageFeatureAvailable ) {
                        dirtyFlags |= 0x80000L;
                }
                else {
                        dirtyFlags |= 0x40000L;
                }
            }
                // read featureHelper.isDisplayImageFeatureAvailable ? View.VISIBLE : View.GONE
                ivIconVisibility = (featureHelperIsDisplayImageFeatureAvailable) ? android.view.View.VISIBLE : android.view.View.GONE;
        }

        // Set when either null test found a model, so the list is fetched for the recycler view or
        // for the emptiness check.
        if ((dirtyFlags & 0x204000L) != 0) {

                if (configurationModel != null) {
                    // read configurationModel.getEditableDetailItemModelList()
                    configurationModelEditableDetailItemModelList = configurationModel.getEditableDetailItemModelList();
                }
                // Re-registers slot 1 on the list now returned, so a replaced list is observed; a
                // null list just clears the slot.
                updateRegistration(1, configurationModelEditableDetailItemModelList);

                // The size matters only for the status test; a null list keeps size 0 and counts
                // as empty.
                if ((dirtyFlags & 0x4000L) != 0) {

                        if (configurationModelEditableDetailItemModelList != null) {
                            // read configurationModel.getEditableDetailItemModelList().size()
                            configurationModelEditableDetailItemModelListSize = configurationModelEditableDetailItemModelList.size();
                        }

                        // read configurationModel.getEditableDetailItemModelList().size() > 0
                        configurationModelEditableDetailItemModelListSize0 = (configurationModelEditableDetailItemModelListSize) > (0);
                }
        }

        if ((dirtyFlags & 0x2000000L) != 0) {

                if (configurationModel != null) {
                    // read configurationModel.getDisplayImageDrawableID()
                    configurationModelDisplayImageDrawableID = configurationModel.getDisplayImageDrawableID();
                }
        }

        // False only for a present model with an empty list; that sets 0x10000, which leads to
        // reading the activity's refreshing flag.
        if ((dirtyFlags & 0x84eL) != 0) {

                // read configurationModel == null ? true : configurationModel.getEditableDetailItemModelList().size() > 0
                configurationModelNullOrListNotEmpty = (configurationModelNull) ? (true) : (configurationModelEditableDetailItemModelListSize0);
            if((dirtyFlags & 0x84eL) != 0) {
                if(configurationModelNullOrListNotEmpty) {
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                }
            }
        }

        // Without a model the recycler view receives a null list.
        if ((dirtyFlags & 0x8aaL) != 0) {

                // read configurationModel != null ? configurationModel.getEditableDetailItemModelList() : null
                editableItemsList = (configurationModelNotNull) ? (configurationModelEditableDetailItemModelList) : (null);
                // Slot 5 watches the same list as slot 1 but feeds only the recycler mask through
                // bit 0x20.
                updateRegistration(5, editableItemsList);
        }

        // Without a model the id is -1; safeUnbox turns a null Integer from the model into 0, so
        // loadDrawable always gets an int.
        if ((dirtyFlags & 0x908L) != 0) {

                // read configurationModel != null ? configurationModel.getDisplayImageDrawableID() : -1
                ivIconDrawableID = ViewDataBinding.safeUnbox((configurationModelNotNull) ? (configurationModelDisplayImageDrawableID) : (-1));
        }

        // A null activity or a null flag counts as not refreshing.
        if ((dirtyFlags & 0x10000L) != 0) {

                if (activity != null) {
                    // read activity.mIsRefreshing
                    activityMIsRefreshing = activity.getMIsRefreshing();
                }
                updateRegistration(2, activityMIsRefreshing);

                if (activityMIsRefreshing != null) {
                    // read activity.mIsRefreshing.get()
                    activityMIsRefreshingGet = activityMIsRefreshing.get();
                }
        }

        // Example: a model with an empty list while not refreshing gives tvStatusHidden false, so
        // the status shows; refreshing, no model, or any items hide it.
        if ((dirtyFlags & 0x84eL) != 0) {

                // read (configurationModel == null || list not empty) ? true : activity.mIsRefreshing.get()
                tvStatusHidden = (configurationModelNullOrListNotEmpty) ? (true) : (activityMIsRefreshingGet);
            if((dirtyFlags & 0x84eL) != 0) {
                if(tvStatusHidden) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
                // read tvStatusHidden ? View.GONE : View.VISIBLE
                tvStatusVisibility = (tvStatusHidden) ? android.view.View.GONE : android.view.View.VISIBLE;
        }
        // batch finished
        if ((dirtyFlags & 0xc10L) != 0) {

            this.ivIcon.setVisibility(ivIconVisibility);
        }
        if ((dirtyFlags & 0x908L) != 0) {

            com.quaranix.a35.scottsight.adapters.BindingAdapterMethods.loadDrawable(this.ivIcon, ivIconDrawableID);
        }
        if ((dirtyFlags & 0xa08L) != 0) {
            // api target 11

            if(getBuildSdkInt() >= 11) {

                this.txtSaveConfig.setAlpha(configurationModelIsValidSettings10);
                this.txtSendToImd.setAlpha(configurationModelIsValidSettings10);
            }
        }
        // Attached only on a full invalidation, since both listeners are fixed at construction.
        if ((dirtyFlags & 0x800L) != 0) {

            this.txtSaveConfig.setOnClickListener(mCallback2);
            this.txtSendToImd.setOnClickListener(mCallback3);
        }
        if ((dirtyFlags & 0x84eL) != 0) {

            this.tvStatus.setVisibility(tvStatusVisibility);
        }
        if ((dirtyFlags & 0x8aaL) != 0) {

            // Reapplied whenever the model, either list or the callback changes; the final
            // argument is always null here.
            com.quaranix.a35.scottsight.adapters.BindingAdapterMethods.setBindingRecyclerViewProperties(this.rvEditableItems, iBindingRecyclerView, editableItemsList, null);
        }
        // Runs the included toolbar's pending bindings after this layout's views are updated.
        executeBindingsOn(toolbarMain);
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // activity
        com.quaranix.a35.scottsight.activities.EditConfigurationActivity activity = mActivity;
        // activity != null
        boolean activityJavaLangObjectNull = false;

        // A click while no activity is set does nothing; mActivity is copied to a local first so
        // one value is used for the check and the call.
        switch(sourceId) {
            case 2: {
                // activity != null
                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {
                    activity.txtSendToIMD_onClick();
                }
                break;
            }
            case 1: {
                // activity != null
                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {
                    activity.txtSaveConfig_onClick();
                }
                break;
            }
        }
    }

    /* flag mapping
        0x1L: toolbarMain
        0x2L: configurationModel.getEditableDetailItemModelList()
        0x4L: activity.mIsRefreshing
        0x8L: configurationModel
        0x10L: featureHelper
        0x20L: configurationModel != null ? configurationModel.getEditableDetailItemModelList() : null
        0x40L: activity
        0x80L: IBindingRecyclerView
        0x100L: configurationModel.isValidSettings
        0x200L: configurationModel.displayImageDrawableID
        0x400L: featureHelper.isDisplayImageFeatureAvailable
        0x800L: invalidate all
        higher bits: branches taken by the conditional expressions
    flag mapping end*/
}
