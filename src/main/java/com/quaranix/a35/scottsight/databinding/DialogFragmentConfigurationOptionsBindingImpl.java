/*
 * Connects the six option rows to the ConfigurationOptionsDialog. Each row gets a listener that
 * carries a fixed source id, and a click is dispatched by that id to one method of the dialog. The
 * constructor maps the seven tagged views, clears their tags and calls invalidateAll, so the first
 * binding pass attaches all six listeners. No text or state is bound, so later passes have nothing
 * to do, and a new dialog takes effect on the next click.
 */
package com.quaranix.a35.scottsight.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Binds dialog_fragment_configuration_options: each row calls the dialog's matching
 * _onClick method, source ids 1 to 6 in row order. The dialog is read only when a row is
 * clicked, so setDialog just stores it; dirty bit 0x1 is the full rebind.
 */
public class DialogFragmentConfigurationOptionsBindingImpl extends DialogFragmentConfigurationOptionsBinding implements com.quaranix.a35.scottsight.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No views are found by id alone; every bound view is located by its tag.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback29;
    private final android.view.View.OnClickListener mCallback30;
    private final android.view.View.OnClickListener mCallback31;
    private final android.view.View.OnClickListener mCallback32;
    private final android.view.View.OnClickListener mCallback33;
    private final android.view.View.OnClickListener mCallback34;
    // dirty flag
    private long mDirtyFlags = -1L;

    public DialogFragmentConfigurationOptionsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 slots: the root LinearLayout in slot 0 and the six rows in slots 1 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private DialogFragmentConfigurationOptionsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order follows the layout: edit 1, save as 2, export 3, email 4, delete 5, cancel 6.
        // The constructor arguments follow field order, so cancel is taken from slot 6 first.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the tags removes the markers mapBindings used to find these views.
        this.mboundView0.setTag(null);
        this.rlCancel.setTag(null);
        this.rlDeleteConfig.setTag(null);
        this.rlEditConfig.setTag(null);
        this.rlEmailConfig.setTag(null);
        this.rlExportConfigToFile.setTag(null);
        this.rlSaveAs.setTag(null);
        // Stores this binding on the root view so DataBindingUtil can find it from that view.
        setRootTag(root);
        // listeners
        mCallback29 = new com.quaranix.a35.scottsight.generated.callback.OnClickListener(this, 1);
        mCallback30 = new com.quaranix.a35.scottsight.generated.callback.OnClickListener(this, 2);
        mCallback31 = new com.quaranix.a35.scottsight.generated.callback.OnClickListener(this, 3);
        mCallback32 = new com.quaranix.a35.scottsight.generated.callback.OnClickListener(this, 4);
        mCallback33 = new com.quaranix.a35.scottsight.generated.callback.OnClickListener(this, 5);
        mCallback34 = new com.quaranix.a35.scottsight.generated.callback.OnClickListener(this, 6);
        // Replaces the initial -1 flags with bit 0x1, which is what makes the first pass attach
        // the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // requestRebind schedules executeBindings rather than running it at once.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the dialog variable is accepted; other ids return false and change nothing.
        if (33 == variableId) {
            setDialog((com.quaranix.a35.scottsight.dialogfragments.ConfigurationOptionsDialog) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDialog(@Nullable com.quaranix.a35.scottsight.dialogfragments.ConfigurationOptionsDialog Dialog) {
        // No notifyPropertyChanged call is made, so property-change observers of this binding are
        // not told of the new dialog.
        this.mDialog = Dialog;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so this always reports no change.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags under the lock means a concurrent invalidateAll is
            // either seen now or left for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The listeners read mDialog when clicked, so they are attached once, on a full rebind.
        if ((dirtyFlags & 0x1L) != 0) {
            // Cancel gets callback 34 (source id 6) and edit gets 29 (source id 1); the callback
            // fields are numbered from the edit row, not in the order they are set here.
            this.rlCancel.setOnClickListener(mCallback34);
            this.rlDeleteConfig.setOnClickListener(mCallback33);
            this.rlEditConfig.setOnClickListener(mCallback29);
            this.rlEmailConfig.setOnClickListener(mCallback32);
            this.rlExportConfigToFile.setOnClickListener(mCallback31);
            this.rlSaveAs.setOnClickListener(mCallback30);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each case reads mDialog once into a local, so a click with no dialog set does nothing
        // and one click never mixes two dialogs.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // dialog
                com.quaranix.a35.scottsight.dialogfragments.ConfigurationOptionsDialog dialog = mDialog;
                // dialog != null
                boolean dialogJavaLangObjectNull = false;

                dialogJavaLangObjectNull = (dialog) != (null);
                if (dialogJavaLangObjectNull) {

                    dialog.rlEditConfig_onClick();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // dialog
                com.quaranix.a35.scottsight.dialogfragments.ConfigurationOptionsDialog dialog = mDialog;
                // dialog != null
                boolean dialogJavaLangObjectNull = false;

                dialogJavaLangObjectNull = (dialog) != (null);
                if (dialogJavaLangObjectNull) {

                    dialog.rlSaveAs_onClick();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // dialog
                com.quaranix.a35.scottsight.dialogfragments.ConfigurationOptionsDialog dialog = mDialog;
                // dialog != null
                boolean dialogJavaLangObjectNull = false;

                dialogJavaLangObjectNull = (dialog) != (null);
                if (dialogJavaLangObjectNull) {

                    dialog.rlExportConfigToFile_onClick();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // dialog
                com.quaranix.a35.scottsight.dialogfragments.ConfigurationOptionsDialog dialog = mDialog;
                // dialog != null
                boolean dialogJavaLangObjectNull = false;

                dialogJavaLangObjectNull = (dialog) != (null);
                if (dialogJavaLangObjectNull) {

                    dialog.rlEmailConfig_onClick();
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // dialog
                com.quaranix.a35.scottsight.dialogfragments.ConfigurationOptionsDialog dialog = mDialog;
                // dialog != null
                boolean dialogJavaLangObjectNull = false;

                dialogJavaLangObjectNull = (dialog) != (null);
                if (dialogJavaLangObjectNull) {

                    dialog.rlDeleteConfig_onClick();
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                // dialog
                com.quaranix.a35.scottsight.dialogfragments.ConfigurationOptionsDialog dialog = mDialog;
                // dialog != null
                boolean dialogJavaLangObjectNull = false;

                dialogJavaLangObjectNull = (dialog) != (null);
                if (dialogJavaLangObjectNull) {

                    // Source id 6 is the cancel row; an id outside 1 to 6 matches no case and is
                    // ignored.
                    dialog.rlCancel_onClick();
                }
                break;
            }
        }
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
