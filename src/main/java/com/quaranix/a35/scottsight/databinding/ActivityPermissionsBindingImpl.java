/*
 * Keeps the permissions screen's three status texts and its continue button in step with a
 * PermissionsActivity. The activity is held as a variable. Each binding pass reads three
 * observable booleans from it and, for each boolean, only the observable text that the boolean
 * selects, then writes the chosen strings into the TextViews. A long bitmask, shared under the
 * object's lock, records what changed: onFieldChange and setActivity set bits, requestRebind
 * schedules a pass, and executeBindings takes and clears the mask before reading. A click on the
 * continue button goes through a callback that calls the current activity's continueButtonClicked.
 */
package com.quaranix.a35.scottsight.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quaranix.a35.scottsight.R;

/**
 * Implements the click listener interface so that one callback object, created with source id 1,
 * can forward button clicks back to _internalCallbackOnClick.
 */
public class ActivityPermissionsBindingImpl extends ActivityPermissionsBinding implements com.quaranix.a35.scottsight.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Lists the views found by resource id rather than by tag, with the slot each gets in the
        // bindings array; slots 0 to 4 are filled from the layout's other views, giving eight
        // slots in all.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.permissionText, 5);
        sViewsWithIds.put(R.id.topSmallRedLine, 6);
        sViewsWithIds.put(R.id.bottomSmallRedLine, 7);
    }
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback17;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityPermissionsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight is the size of the bindings array: five views found by tag plus the three
        // id-mapped views in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityPermissionsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Nine is the number of observables this binding can watch, matching local field ids 0 to
        // 8 in onFieldChange and updateRegistration. Each cast picks a slot: 0 is the root layout,
        // 1 to 4 are the bound texts and the button, and 5 to 7 are the id-mapped views.
        super(bindingComponent, root, 9
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[7]
            , (android.widget.Button) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[5]
            , (android.view.View) bindings[6]
            );
        // Drops the tags of the five views found by tag; the three id-mapped views are not touched
        // here.
        this.bleConnectTxt.setTag(null);
        this.bleEnableTxt.setTag(null);
        this.bleScanTxt.setTag(null);
        this.continueButton.setTag(null);
        this.mainView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback17 = new com.quaranix.a35.scottsight.generated.callback.OnClickListener(this, 1);
        // Replaces the all-ones starting mask with just the initial-binding bit and schedules the
        // first pass, so the first executeBindings reads every observable and attaches the click
        // listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only flag 10, not every bit. Flag 10 lies inside each of the masks 0x631,
                // 0x6c8 and 0x706 as well as 0x400, so this one bit forces all three texts and the
                // listener to be bound again.
                mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, whether from a variable change, a watched observable or an invalidate,
            // means a pass is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 2, the activity, is known; any other id leaves the binding unchanged
        // and returns false.
        if (2 == variableId) {
            setActivity((com.quaranix.a35.scottsight.permissions.PermissionsActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setActivity(@Nullable com.quaranix.a35.scottsight.permissions.PermissionsActivity Activity) {
        // The field is written before the flag is raised, so the pass that the flag triggers reads
        // the new activity.
        this.mActivity = Activity;
        synchronized(this) {
            // Flag 9 lies inside all three text masks, so a new activity, or null, recomputes all
            // three strings. It is not inside 0x400, so the click listener is not set again; the
            // callback reads mActivity at click time anyway.
            mDirtyFlags |= 0x200L;
        }
        // Tells observers of this binding that its activity property changed, using the same id 2
        // that setVariable accepts.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field id is the slot passed to updateRegistration in executeBindings, so the
        // case number tells which activity observable fired; an unknown id returns false and marks
        // nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeActivityBluetoothIsEnabled((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeActivityBluetoothLowEnergyScanPermissionGrantedText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeActivityBluetoothLowEnergyScanPermissionNeededText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeActivityBluetoothLowEnergyConnectPermissionGrantedText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeActivityBluetoothLowEnergyOffText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeActivityBluetoothLowEnergyOnText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeActivityBluetoothLowEnergyConnectPermissionNeededText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeActivityHasBluetoothConnectPermission((androidx.databinding.ObservableBoolean) object, fieldId);
            case 8 :
                return onChangeActivityHasBluetoothScanPermission((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeActivityBluetoothIsEnabled(androidx.databinding.ObservableBoolean ActivityBluetoothIsEnabled, int fieldId) {
        // Only a fieldId of 0, a change to the whole observable, marks the binding dirty;
        // returning true makes the base class schedule a rebind.
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            // Flag 0 lies in mask 0x631, so this change recomputes the enable text.
            mDirtyFlags |= 0x1L;
        }
        return true;
    }
    private boolean onChangeActivityBluetoothLowEnergyScanPermissionGrantedText(androidx.databinding.ObservableField<java.lang.String> ActivityBluetoothLowEnergyScanPermissionGrantedText, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            // Flag 1 lies in 0x706, the scan text mask.
            mDirtyFlags |= 0x2L;
        }
        return true;
    }
    private boolean onChangeActivityBluetoothLowEnergyScanPermissionNeededText(androidx.databinding.ObservableField<java.lang.String> ActivityBluetoothLowEnergyScanPermissionNeededText, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            // Flag 2 also lies in 0x706, so either scan text changing rereads the scan boolean.
            mDirtyFlags |= 0x4L;
        }
        return true;
    }
    private boolean onChangeActivityBluetoothLowEnergyConnectPermissionGrantedText(androidx.databinding.ObservableField<java.lang.String> ActivityBluetoothLowEnergyConnectPermissionGrantedText, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            // Flag 3 lies in 0x6c8, the connect text mask.
            mDirtyFlags |= 0x8L;
        }
        return true;
    }
    private boolean onChangeActivityBluetoothLowEnergyOffText(androidx.databinding.ObservableField<java.lang.String> ActivityBluetoothLowEnergyOffText, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            // Flag 4 lies in 0x631, the enable text mask.
            mDirtyFlags |= 0x10L;
        }
        return true;
    }
    private boolean onChangeActivityBluetoothLowEnergyOnText(androidx.databinding.ObservableField<java.lang.String> ActivityBluetoothLowEnergyOnText, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            // Flag 5 also lies in 0x631.
            mDirtyFlags |= 0x20L;
        }
        return true;
    }
    private boolean onChangeActivityBluetoothLowEnergyConnectPermissionNeededText(androidx.databinding.ObservableField<java.lang.String> ActivityBluetoothLowEnergyConnectPermissionNeededText, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            // Flag 6 lies in 0x6c8.
            mDirtyFlags |= 0x40L;
        }
        return true;
    }
    private boolean onChangeActivityHasBluetoothConnectPermission(androidx.databinding.ObservableBoolean ActivityHasBluetoothConnectPermission, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            // Flag 7 lies in 0x6c8, so a permission change swaps the connect text.
            mDirtyFlags |= 0x80L;
        }
        return true;
    }
    private boolean onChangeActivityHasBluetoothScanPermission(androidx.databinding.ObservableBoolean ActivityHasBluetoothScanPermission, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            // Flag 8 lies in 0x706, so a permission change swaps the scan text.
            mDirtyFlags |= 0x100L;
        }
        return true;
    }

    /**
     * Runs one binding pass. It takes the pending mask, reads the booleans whose masks are hit,
     * reads only the text each boolean selects, then writes the TextViews and, on the first pass,
     * the button listener. The local mask also gains bits 11 to 16, which record each boolean's
     * outcome and never reach mDirtyFlags.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        boolean activityBluetoothIsEnabledGet = false;
        boolean activityHasBluetoothConnectPermissionGet = false;
        boolean activityHasBluetoothScanPermissionGet = false;
        androidx.databinding.ObservableBoolean activityBluetoothIsEnabled = null;
        androidx.databinding.ObservableBoolean activityHasBluetoothConnectPermission = null;
        androidx.databinding.ObservableBoolean activityHasBluetoothScanPermission = null;
        androidx.databinding.ObservableField<java.lang.String> activityBluetoothLowEnergyScanPermissionGrantedText = null;
        androidx.databinding.ObservableField<java.lang.String> activityBluetoothLowEnergyScanPermissionNeededText = null;
        androidx.databinding.ObservableField<java.lang.String> activityBluetoothLowEnergyConnectPermissionGrantedText = null;
        androidx.databinding.ObservableField<java.lang.String> activityBluetoothLowEnergyConnectPermissionNeededText = null;
        androidx.databinding.ObservableField<java.lang.String> activityBluetoothLowEnergyOffText = null;
        androidx.databinding.ObservableField<java.lang.String> activityBluetoothLowEnergyOnText = null;
        java.lang.String activityBluetoothLowEnergyScanPermissionGrantedTextGet = null;
        java.lang.String activityBluetoothLowEnergyScanPermissionNeededTextGet = null;
        java.lang.String activityBluetoothLowEnergyConnectPermissionGrantedTextGet = null;
        java.lang.String activityBluetoothLowEnergyConnectPermissionNeededTextGet = null;
        java.lang.String activityBluetoothLowEnergyOffTextGet = null;
        java.lang.String activityBluetoothLowEnergyOnTextGet = null;
        java.lang.String bluetoothConnectStr = null;
        java.lang.String bluetoothEnableStr = null;
        java.lang.String bluetoothScanStr = null;

        synchronized(this) {
            // Taking and clearing the mask under the lock means a change that arrives during this
            // pass sets a fresh bit and gets its own later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local so the whole pass works with the same activity reference.
        com.quaranix.a35.scottsight.permissions.PermissionsActivity activity = mActivity;

        // 0x7ff covers bits 0 to 10, every bit that mDirtyFlags can hold.
        if ((dirtyFlags & 0x7ffL) != 0) {
            // 0x631 is flags 0, 4, 5, 9 and 10: the enabled boolean, its two texts, the activity
            // and the initial pass. A change to either text therefore rereads the boolean as well,
            // since the boolean decides which text is shown.
            if ((dirtyFlags & 0x631L) != 0) {
                if (activity != null) {
                    // read activity.bluetoothIsEnabled
                    activityBluetoothIsEnabled = activity.getBluetoothIsEnabled();
                }
                // Called even with null, so an earlier observable in slot 0 is no longer watched;
                // with a non-null value the slot starts reporting to onFieldChange case 0.
                updateRegistration(0, activityBluetoothIsEnabled);
                if (activityBluetoothIsEnabled != null) {
                    // read activity.bluetoothIsEnabled.get()
                    activityBluetoothIsEnabledGet = activityBluetoothIsEnabled.get();
                }
                // With a null activity or observable the boolean stays false, so the off text is
                // chosen. For example, enabled true sets bit 14, and the on text is read below.
                if (activityBluetoothIsEnabledGet) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }
            // 0x6c8 is flags 3, 6, 7, 9 and 10: both connect texts, the connect boolean, the
            // activity and the initial pass.
            if ((dirtyFlags & 0x6c8L) != 0) {
                if (activity != null) {
                    // read activity.hasBluetoothConnectPermission
                    activityHasBluetoothConnectPermission = activity.getHasBluetoothConnectPermission();
                }
                updateRegistration(7, activityHasBluetoothConnectPermission);
                if (activityHasBluetoothConnectPermission != null) {
                    // read activity.hasBluetoothConnectPermission.get()
                    activityHasBluetoothConnectPermissionGet = activityHasBluetoothConnectPermission.get();
                }
                // Bit 12 selects the granted connect text, and bit 11 selects the needed text.
                if (activityHasBluetoothConnectPermissionGet) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
            // 0x706 is flags 1, 2, 8, 9 and 10: both scan texts, the scan boolean, the activity
            // and the initial pass.
            if ((dirtyFlags & 0x706L) != 0) {
                if (activity != null) {
                    // read activity.hasBluetoothScanPermission
                    activityHasBluetoothScanPermission = activity.getHasBluetoothScanPermission();
                }
                updateRegistration(8, activityHasBluetoothScanPermission);
                if (activityHasBluetoothScanPermission != null) {
                    // read activity.hasBluetoothScanPermission.get()
                    activityHasBluetoothScanPermissionGet = activityHasBluetoothScanPermission.get();
                }
                // Bit 16 selects the granted scan text, and bit 15 selects the needed text.
                if (activityHasBluetoothScanPermissionGet) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
            }
        }
        // Each of these six blocks runs only when its outcome bit was set above, so just one text
        // of each pair is read and registered. For example, scan permission true sets 0x10000, and
        // only the granted scan text is watched, in slot 1.
        if ((dirtyFlags & 0x10000L) != 0) {
                if (activity != null) {
                    // read activity.bluetoothLowEnergyScanPermissionGrantedText
                    activityBluetoothLowEnergyScanPermissionGrantedText = activity.getBluetoothLowEnergyScanPermissionGrantedText();
                }
                updateRegistration(1, activityBluetoothLowEnergyScanPermissionGrantedText);
                if (activityBluetoothLowEnergyScanPermissionGrantedText != null) {
                    // read activity.bluetoothLowEnergyScanPermissionGrantedText.get()
                    activityBluetoothLowEnergyScanPermissionGrantedTextGet = activityBluetoothLowEnergyScanPermissionGrantedText.get();
                }
        }
        if ((dirtyFlags & 0x8000L) != 0) {
                if (activity != null) {
                    // read activity.bluetoothLowEnergyScanPermissionNeededText
                    activityBluetoothLowEnergyScanPermissionNeededText = activity.getBluetoothLowEnergyScanPermissionNeededText();
                }
                updateRegistration(2, activityBluetoothLowEnergyScanPermissionNeededText);
                if (activityBluetoothLowEnergyScanPermissionNeededText != null) {
                    // read activity.bluetoothLowEnergyScanPermissionNeededText.get()
                    activityBluetoothLowEnergyScanPermissionNeededTextGet = activityBluetoothLowEnergyScanPermissionNeededText.get();
                }
        }
        if ((dirtyFlags & 0x1000L) != 0) {
                if (activity != null) {
                    // read activity.bluetoothLowEnergyConnectPermissionGrantedText
                    activityBluetoothLowEnergyConnectPermissionGrantedText = activity.getBluetoothLowEnergyConnectPermissionGrantedText();
                }
                updateRegistration(3, activityBluetoothLowEnergyConnectPermissionGrantedText);
                if (activityBluetoothLowEnergyConnectPermissionGrantedText != null) {
                    // read activity.bluetoothLowEnergyConnectPermissionGrantedText.get()
                    activityBluetoothLowEnergyConnectPermissionGrantedTextGet = activityBluetoothLowEnergyConnectPermissionGrantedText.get();
                }
        }
        if ((dirtyFlags & 0x2000L) != 0) {
                if (activity != null) {
                    // read activity.bluetoothLowEnergyOffText
                    activityBluetoothLowEnergyOffText = activity.getBluetoothLowEnergyOffText();
                }
                updateRegistration(4, activityBluetoothLowEnergyOffText);
                if (activityBluetoothLowEnergyOffText != null) {
                    // read activity.bluetoothLowEnergyOffText.get()
                    activityBluetoothLowEnergyOffTextGet = activityBluetoothLowEnergyOffText.get();
                }
        }
        if ((dirtyFlags & 0x4000L) != 0) {
                if (activity != null) {
                    // read activity.bluetoothLowEnergyOnText
                    activityBluetoothLowEnergyOnText = activity.getBluetoothLowEnergyOnText();
                }
                updateRegistration(5, activityBluetoothLowEnergyOnText);
                if (activityBluetoothLowEnergyOnText != null) {
                    // read activity.bluetoothLowEnergyOnText.get()
                    activityBluetoothLowEnergyOnTextGet = activityBluetoothLowEnergyOnText.get();
                }
        }
        if ((dirtyFlags & 0x800L) != 0) {
                if (activity != null) {
                    // read activity.bluetoothLowEnergyConnectPermissionNeededText
                    activityBluetoothLowEnergyConnectPermissionNeededText = activity.getBluetoothLowEnergyConnectPermissionNeededText();
                }
                updateRegistration(6, activityBluetoothLowEnergyConnectPermissionNeededText);
                if (activityBluetoothLowEnergyConnectPermissionNeededText != null) {
                    // read activity.bluetoothLowEnergyConnectPermissionNeededText.get()
                    activityBluetoothLowEnergyConnectPermissionNeededTextGet = activityBluetoothLowEnergyConnectPermissionNeededText.get();
                }
        }

        // Uses the same mask as the boolean read above, so the string is recomputed exactly when
        // its inputs were reread; a null observable leaves the chosen text null.
        if ((dirtyFlags & 0x6c8L) != 0) {
                // read activity.hasBluetoothConnectPermission.get() ? activity.bluetoothLowEnergyConnectPermissionGrantedText.get() : activity.bluetoothLowEnergyConnectPermissionNeededText.get()
                bluetoothConnectStr = ((activityHasBluetoothConnectPermissionGet) ? (activityBluetoothLowEnergyConnectPermissionGrantedTextGet) : (activityBluetoothLowEnergyConnectPermissionNeededTextGet));
        }
        if ((dirtyFlags & 0x631L) != 0) {
                // read activity.bluetoothIsEnabled.get() ? activity.bluetoothLowEnergyOnText.get() : activity.bluetoothLowEnergyOffText.get()
                bluetoothEnableStr = ((activityBluetoothIsEnabledGet) ? (activityBluetoothLowEnergyOnTextGet) : (activityBluetoothLowEnergyOffTextGet));
        }
        if ((dirtyFlags & 0x706L) != 0) {
                // read activity.hasBluetoothScanPermission.get() ? activity.bluetoothLowEnergyScanPermissionGrantedText.get() : activity.bluetoothLowEnergyScanPermissionNeededText.get()
                bluetoothScanStr = ((activityHasBluetoothScanPermissionGet) ? (activityBluetoothLowEnergyScanPermissionGrantedTextGet) : (activityBluetoothLowEnergyScanPermissionNeededTextGet));
        }

        // Writes happen only under the same masks, so a TextView whose inputs did not change keeps
        // its current text.
        if ((dirtyFlags & 0x6c8L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.bleConnectTxt, bluetoothConnectStr);
        }
        if ((dirtyFlags & 0x631L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.bleEnableTxt, bluetoothEnableStr);
        }
        if ((dirtyFlags & 0x706L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.bleScanTxt, bluetoothScanStr);
        }
        // Only the initial pass sets the listener; mCallback17 is created once in the constructor
        // and stays attached.
        if ((dirtyFlags & 0x400L) != 0) {
            this.continueButton.setOnClickListener(mCallback17);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // Reads the activity at click time, so the listener set on the first pass follows later
        // setActivity calls; sourceId is not checked because this binding has one callback.
        com.quaranix.a35.scottsight.permissions.PermissionsActivity activity = mActivity;
        // activity != null
        boolean activityJavaLangObjectNull = false;



        activityJavaLangObjectNull = (activity) != (null);
        // With no activity bound, the click does nothing.
        if (activityJavaLangObjectNull) {



            activity.continueButtonClicked();
        }
    }

    // flag mapping
        // flag 0 (0x1L): activity.bluetoothIsEnabled
        // flag 1 (0x2L): activity.bluetoothLowEnergyScanPermissionGrantedText
        // flag 2 (0x4L): activity.bluetoothLowEnergyScanPermissionNeededText
        // flag 3 (0x8L): activity.bluetoothLowEnergyConnectPermissionGrantedText
        // flag 4 (0x10L): activity.bluetoothLowEnergyOffText
        // flag 5 (0x20L): activity.bluetoothLowEnergyOnText
        // flag 6 (0x40L): activity.bluetoothLowEnergyConnectPermissionNeededText
        // flag 7 (0x80L): activity.hasBluetoothConnectPermission
        // flag 8 (0x100L): activity.hasBluetoothScanPermission
        // flag 9 (0x200L): activity
        // flag 10 (0x400L): initial binding
        // flag 11 (0x800L): activity.hasBluetoothConnectPermission.get() is false
        // flag 12 (0x1000L): activity.hasBluetoothConnectPermission.get() is true
        // flag 13 (0x2000L): activity.bluetoothIsEnabled.get() is false
        // flag 14 (0x4000L): activity.bluetoothIsEnabled.get() is true
        // flag 15 (0x8000L): activity.hasBluetoothScanPermission.get() is false
        // flag 16 (0x10000L): activity.hasBluetoothScanPermission.get() is true
    // end
}
