/*
 * Keeps the configuration detail views in step with their variables through a bit set of dirty
 * flags. Setters and observable change callbacks OR bits into the set. executeBindings snapshots
 * and clears the set, then recomputes and pushes only the values whose masks intersect it. The
 * model drives the config name text, the image drawable and the list in the recycler view, and the
 * feature helper drives the visibility of the image and of the name row. Two click listeners built
 * once in the constructor route taps on two rows back to the current activity, and the included
 * toolbar binding is invalidated, checked and executed alongside.
 */
package com.quaranix.a35.scottsight.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.quaranix.a35.scottsight.BR;
import com.quaranix.a35.scottsight.R;

public class ActivityConfigurationDetailBindingImpl extends ActivityConfigurationDetailBinding implements com.quaranix.a35.scottsight.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The toolbar_main layout is included inside the view at slot 0 and fills slot 7 of the
        // 11-slot bindings array.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(0, 
            new String[] {"toolbar_main"},
            new int[] {7},
            new int[] {R.layout.toolbar_main});
        // These views carry an id but no binding expression. mapBindings puts vRedLine, txtCancel
        // and txtPair in slots 8, 9 and 10, and the constructor passes those slots to the
        // superclass.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.vRedLine, 8);
        sViewsWithIds.put(R.id.txtCancel, 9);
        sViewsWithIds.put(R.id.txtPair, 10);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView4;
    @NonNull
    private final android.widget.RelativeLayout mboundView5;
    @NonNull
    private final android.widget.RelativeLayout mboundView6;
    // click callbacks
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * mapBindings walks the inflated root once, filling an 11-slot array with the tagged views,
     * the included toolbar binding and the id-only views.
     */
    public ActivityConfigurationDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityConfigurationDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 is the number of local observable slots, matching cases 0 to 5 in onFieldChange.
        super(bindingComponent, root, 6
            , (android.widget.ImageView) bindings[3]
            , (com.quaranix.a35.scottsight.databinding.ToolbarMainBinding) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.view.View) bindings[8]
            );
        // Clears the tags that marked these views for mapBindings.
        this.imgLayoutView.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (androidx.recyclerview.widget.RecyclerView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.RelativeLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.RelativeLayout) bindings[6];
        this.mboundView6.setTag(null);
        // Registers the toolbar binding as a child of this one.
        setContainedBinding(this.toolbarMain);
        // Stores this binding on the root view, so a later bind call on the same view can find it.
        setRootTag(root);
        // listeners
        mCallback6 = new com.quaranix.a35.scottsight.generated.callback.OnClickListener(this, 2);
        mCallback5 = new com.quaranix.a35.scottsight.generated.callback.OnClickListener(this, 1);
        // Sets the full-invalidation bit, so the first executeBindings pushes every value,
        // including the click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1000 is part of every mask tested in executeBindings, so this single bit
                // forces a full recompute. Assigning instead of ORing is fine because 0x1000
                // already covers every partial bit.
                mDirtyFlags = 0x1000L;
        }
        toolbarMain.invalidateAll();
        // Schedules executeBindings instead of running it here, so several changes in a row can
        // share one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included toolbar also counts, so a caller waiting for bindings to
        // settle sees the whole screen.
        if (toolbarMain.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Maps variable ids to the typed setters: 8 is the model, 41 the feature helper, 2 the
        // activity and 50 the recycler helper, matching each setter's notifyPropertyChanged id.
        // Any other id returns false, so the caller knows nothing was set.
        boolean variableSet = true;
        if (8 == variableId) {
            setConfigurationModel((com.quaranix.a35.scottsight.models.BaseDeviceModel) variable);
        }
        else if (41 == variableId) {
            setFeatureHelper((com.quaranix.a35.scottsight.helpers.FeatureHelper) variable);
        }
        else if (2 == variableId) {
            setActivity((com.quaranix.a35.scottsight.activities.ConfigurationDetailActivity) variable);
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
    public void setConfigurationModel(@Nullable com.quaranix.a35.scottsight.models.BaseDeviceModel ConfigurationModel) {
        // Registers the model in local slot 2, so its change events reach
        // onChangeConfigurationModel; registering null drops the previous listener.
        updateRegistration(2, ConfigurationModel);
        this.mConfigurationModel = ConfigurationModel;
        synchronized(this) {
            // 0x4 is in the 0x1824, 0x1095 and 0x1104 masks, so a new model refreshes the name
            // text, the recycler list and the image drawable.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    @Override
    public void setFeatureHelper(@Nullable com.quaranix.a35.scottsight.helpers.FeatureHelper FeatureHelper) {
        // Registers the helper in slot 3; its changes arrive in onChangeFeatureHelper.
        updateRegistration(3, FeatureHelper);
        this.mFeatureHelper = FeatureHelper;
        synchronized(this) {
            // 0x8 is in both the 0x1408 and 0x1208 masks, so both visibilities are recomputed.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }
    @Override
    public void setActivity(@Nullable com.quaranix.a35.scottsight.activities.ConfigurationDetailActivity Activity) {
        // The activity is not registered as an observable, and bit 0x40 is in no mask in
        // executeBindings, so no view is refreshed. The click handlers read mActivity when a tap
        // happens.
        this.mActivity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setIBindingRecyclerView(@Nullable com.quaranix.a35.scottsight.interfaces.IBindingRecyclerView IBindingRecyclerView) {
        // The recycler helper is not registered either. Its bit 0x80 is in the 0x1095 mask, so the
        // next pass hands the new helper to setBindingRecyclerViewProperties.
        this.mIBindingRecyclerView = IBindingRecyclerView;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(50);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner on, so the included toolbar binding follows the same lifecycle.
        toolbarMain.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeConfigurationModelJavaLangObjectNullConfigurationModelGetDetailItemModelListJavaLangObjectNull((androidx.databinding.ObservableArrayList<com.quaranix.a35.scottsight.models.UIDetailItemModel>) object, fieldId);
            case 1 :
                return onChangeToolbarMain((com.quaranix.a35.scottsight.databinding.ToolbarMainBinding) object, fieldId);
            case 2 :
                return onChangeConfigurationModel((com.quaranix.a35.scottsight.models.BaseDeviceModel) object, fieldId);
            case 3 :
                return onChangeFeatureHelper((com.quaranix.a35.scottsight.helpers.FeatureHelper) object, fieldId);
            case 4 :
                return onChangeConfigurationModelGetDetailItemModelList((androidx.databinding.ObservableArrayList<com.quaranix.a35.scottsight.models.UIDetailItemModel>) object, fieldId);
            case 5 :
                return onChangeComMmmA35ScottsightModelsConfigurationModelConfigurationModel((com.quaranix.a35.scottsight.models.ConfigurationModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeConfigurationModelJavaLangObjectNullConfigurationModelGetDetailItemModelListJavaLangObjectNull(androidx.databinding.ObservableArrayList<com.quaranix.a35.scottsight.models.UIDetailItemModel> ConfigurationModelGetDetailItemModelList, int fieldId) {
        // Slot 0 holds the list shown in the recycler view, which is null when there is no model.
        // Only whole-object notifications count, and they mark 0x1.
        if (fieldId != BR._all) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
    }
    private boolean onChangeToolbarMain(com.quaranix.a35.scottsight.databinding.ToolbarMainBinding ToolbarMain, int fieldId) {
        // Toolbar changes mark 0x2, which no mask in executeBindings tests; the toolbar itself is
        // refreshed by executeBindingsOn at the end of each pass.
        if (fieldId != BR._all) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        return true;
    }
    private boolean onChangeConfigurationModel(com.quaranix.a35.scottsight.models.BaseDeviceModel ConfigurationModel, int fieldId) {
        // A whole-model change sets 0x4 like the setter does. A change to property 37 sets only
        // 0x100, which lies in the 0x1104 mask, so only the image drawable is reloaded.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 37) {
            synchronized(this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFeatureHelper(com.quaranix.a35.scottsight.helpers.FeatureHelper FeatureHelper, int fieldId) {
        // Property 65 sets 0x200 (mask 0x1208, name row visibility) and property 61 sets 0x400
        // (mask 0x1408, image visibility). For example, a change to 61 leaves mboundView1
        // untouched because 0x400 & 0x1208 is 0.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 65) {
            synchronized(this) {
                mDirtyFlags |= 0x200L;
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
    private boolean onChangeConfigurationModelGetDetailItemModelList(androidx.databinding.ObservableArrayList<com.quaranix.a35.scottsight.models.UIDetailItemModel> ConfigurationModelGetDetailItemModelList, int fieldId) {
        // Slot 4 holds the model's own list reference, registered only when the model is non-null.
        // A change marks 0x10, which is in the recycler mask 0x1095.
        if (fieldId != BR._all) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        return true;
    }
    private boolean onChangeComMmmA35ScottsightModelsConfigurationModelConfigurationModel(com.quaranix.a35.scottsight.models.ConfigurationModel comMmmA35ScottsightModelsConfigurationModelConfigurationModel, int fieldId) {
        // Slot 5 watches the model as a ConfigurationModel. A change to property 7 sets 0x800,
        // part of the 0x1824 mask, so only the config name text is read again.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 7) {
            synchronized(this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Bits: 0x1 and 0x10 are list changes, 0x2 the toolbar, 0x4 the model, 0x8 the helper,
        // 0x20 the model as ConfigurationModel, 0x40 the activity and 0x80 the recycler helper.
        // 0x100, 0x200, 0x400 and 0x800 are single property changes, and 0x1000 is full
        // invalidation. Bits from 0x2000 up live only in the local copy and record which branch a
        // check took.
        long dirtyFlags = 0;
        // Snapshots and clears the flags under the lock the setters use, so a change that arrives
        // mid-pass sets fresh bits and leads to another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer configurationModelDisplayImageDrawableID = null;
        boolean isDisplayImageFeatureAvailable = false;
        boolean isNameFeatureAvailable = false;
        boolean ConfigurationModelJavaLangObjectNull = false;
        java.lang.String configurationModelConfigName = null;
        com.quaranix.a35.scottsight.models.ConfigurationModel comMmmA35ScottsightModelsConfigurationModelConfigurationModel = null;
        int featureHelperIsDisplayImageFeatureAvailableViewVISIBLEViewGONE = 0;
        int featureHelperIsNameFeatureAvailableViewVISIBLEViewGONE = 0;
        int androidxDatabindingViewDataBindingSafeUnboxConfigurationModelDisplayImageDrawableID = 0;
        com.quaranix.a35.scottsight.models.BaseDeviceModel ConfigurationModel = mConfigurationModel;
        com.quaranix.a35.scottsight.helpers.FeatureHelper FeatureHelper = mFeatureHelper;
        com.quaranix.a35.scottsight.activities.ConfigurationDetailActivity Activity = mActivity;
        com.quaranix.a35.scottsight.interfaces.IBindingRecyclerView IBindingRecyclerView = mIBindingRecyclerView;
        androidx.databinding.ObservableArrayList<com.quaranix.a35.scottsight.models.UIDetailItemModel> ConfigurationModelGetDetailItemModelList = null;
        androidx.databinding.ObservableArrayList<com.quaranix.a35.scottsight.models.UIDetailItemModel> ConfigurationModelJavaLangObjectNullConfigurationModelGetDetailItemModelListJavaLangObjectNull = null;

        // 0x19b5 gathers every bit that needs a value derived from the model.
        if ((dirtyFlags & 0x19b5L) != 0) {

            // The null check is shared by the list branch (0x1095) and the drawable branch
            // (0x1104).
            if ((dirtyFlags & 0x1195L) != 0) {

                    // read ConfigurationModel != null
                    ConfigurationModelJavaLangObjectNull = (ConfigurationModel) != (null);
                if((dirtyFlags & 0x1095L) != 0) {
                    if(ConfigurationModelJavaLangObjectNull) {
                            // 0x10000 or 0x8000 records which side of the null check was taken, so
                            // the list getter below runs only for a non-null model.
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }
                if((dirtyFlags & 0x1104L) != 0) {
                    if(ConfigurationModelJavaLangObjectNull) {
                            // The drawable branch works the same way: 0x100000 enables reading
                            // displayImageDrawableID, while a null model falls back to -1 below.
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                    }
                }
            }
            if ((dirtyFlags & 0x1824L) != 0) {

                        // Views the model as ConfigurationModel and registers it in slot 5 before
                        // reading configName. A null model stays null and leaves the text null.
                        comMmmA35ScottsightModelsConfigurationModelConfigurationModel = (com.quaranix.a35.scottsight.models.ConfigurationModel) ConfigurationModel;
                    updateRegistration(5, comMmmA35ScottsightModelsConfigurationModelConfigurationModel);

                if (comMmmA35ScottsightModelsConfigurationModelConfigurationModel != null) {
                    // read ConfigurationModel.configName
                    configurationModelConfigName = comMmmA35ScottsightModelsConfigurationModelConfigurationModel.getConfigName();
                }
            }
        }
        if ((dirtyFlags & 0x1608L) != 0) {

            if ((dirtyFlags & 0x1408L) != 0) {

                    // With a null helper the flag stays false, so the image view is set to GONE.
                    if (FeatureHelper != null) {
                        // read featureHelper.isDisplayImageFeatureAvailable
                        isDisplayImageFeatureAvailable = FeatureHelper.getIsDisplayImageFeatureAvailable();
                    }
                if((dirtyFlags & 0x1408L) != 0) {
                    if(isDisplayImageFeatureAvailable) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }

                    // read isDisplayImageFeatureAvailable ? View.VISIBLE : View.GONE
                    featureHelperIsDisplayImageFeatureAvailableViewVISIBLEViewGONE = ((isDisplayImageFeatureAvailable) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x1208L) != 0) {

                    // Likewise, a null helper hides mboundView1, the name row.
                    if (FeatureHelper != null) {
                        // read featureHelper.isNameFeatureAvailable
                        isNameFeatureAvailable = FeatureHelper.getIsNameFeatureAvailable();
                    }
                if((dirtyFlags & 0x1208L) != 0) {
                    if(isNameFeatureAvailable) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }

                    // read isNameFeatureAvailable ? View.VISIBLE : View.GONE
                    featureHelperIsNameFeatureAvailableViewVISIBLEViewGONE = ((isNameFeatureAvailable) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        if ((dirtyFlags & 0x100000L) != 0) {

                if (ConfigurationModel != null) {
                    // read ConfigurationModel.displayImageDrawableID
                    configurationModelDisplayImageDrawableID = ConfigurationModel.getDisplayImageDrawableID();
                }
        }
        if ((dirtyFlags & 0x10000L) != 0) {

                if (ConfigurationModel != null) {
                    // read ConfigurationModel.getDetailItemModelList()
                    ConfigurationModelGetDetailItemModelList = ConfigurationModel.getDetailItemModelList();
                }
            // Registers slot 4 again with the current list, dropping the listener on any list from
            // an earlier model.
            updateRegistration(4, ConfigurationModelGetDetailItemModelList);
        }
        if ((dirtyFlags & 0x1095L) != 0) {

                // read ConfigurationModel != null ? ConfigurationModel.getDetailItemModelList() : null
                ConfigurationModelJavaLangObjectNullConfigurationModelGetDetailItemModelListJavaLangObjectNull = ((ConfigurationModelJavaLangObjectNull) ? (ConfigurationModelGetDetailItemModelList) : (null));
            updateRegistration(0, ConfigurationModelJavaLangObjectNullConfigurationModelGetDetailItemModelListJavaLangObjectNull);
        }
        if ((dirtyFlags & 0x1104L) != 0) {

                // read ConfigurationModel != null ? ConfigurationModel.displayImageDrawableID : -1
                androidxDatabindingViewDataBindingSafeUnboxConfigurationModelDisplayImageDrawableID = androidx.databinding.ViewDataBinding.safeUnbox(((ConfigurationModelJavaLangObjectNull) ? (configurationModelDisplayImageDrawableID) : (-1)));
        }
        // batch finished
        if ((dirtyFlags & 0x1408L) != 0) {
            this.imgLayoutView.setVisibility(featureHelperIsDisplayImageFeatureAvailableViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x1104L) != 0) {
            com.quaranix.a35.scottsight.adapters.BindingAdapterMethods.loadDrawable(this.imgLayoutView, androidxDatabindingViewDataBindingSafeUnboxConfigurationModelDisplayImageDrawableID);
        }
        if ((dirtyFlags & 0x1208L) != 0) {
            this.mboundView1.setVisibility(featureHelperIsNameFeatureAvailableViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x1824L) != 0) {
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, configurationModelConfigName);
        }
        if ((dirtyFlags & 0x1095L) != 0) {
            com.quaranix.a35.scottsight.adapters.BindingAdapterMethods.setBindingRecyclerViewProperties(this.mboundView4, IBindingRecyclerView, ConfigurationModelJavaLangObjectNullConfigurationModelGetDetailItemModelListJavaLangObjectNull, null);
        }
        // Listeners are attached only on full invalidation, since the callback objects never
        // change.
        if ((dirtyFlags & 0x1000L) != 0) {
            this.mboundView5.setOnClickListener(mCallback5);
            this.mboundView6.setOnClickListener(mCallback6);
        }
        // Runs the included toolbar's pending bindings in the same pass.
        executeBindingsOn(toolbarMain);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId 1 comes from mCallback5 on mboundView5 and calls rlOptions_onClick. sourceId 2
        // comes from mCallback6 on mboundView6 and calls rlSendToDevice_onClick. With no activity
        // set, a tap does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // Activity
                com.quaranix.a35.scottsight.activities.ConfigurationDetailActivity Activity = mActivity;
                // Activity != null
                boolean ActivityJavaLangObjectNull = false;

                ActivityJavaLangObjectNull = (Activity) != (null);
                if (ActivityJavaLangObjectNull) {

                    Activity.rlOptions_onClick();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // Activity
                com.quaranix.a35.scottsight.activities.ConfigurationDetailActivity Activity = mActivity;
                // Activity != null
                boolean ActivityJavaLangObjectNull = false;

                ActivityJavaLangObjectNull = (Activity) != (null);
                if (ActivityJavaLangObjectNull) {

                    Activity.rlSendToDevice_onClick();
                }
                break;
            }
        }
    }
}
