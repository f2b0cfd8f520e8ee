/*
 * Connects the three rows to the CreateConfigurationOptionsDialog through listeners that carry
 * source ids, each id dispatching to one dialog method. The constructor maps four tagged views,
 * clears their tags and calls invalidateAll, so the first pass attaches the listeners. Nothing
 * else is bound, so later passes do no work, and a dialog set at any time is used by the next
 * click.
 */
package com.quaranix.a35.scottsight.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Binds dialog_fragment_create_configuration_options: each row calls the dialog's matching
 * _onClick method, source ids 1 to 3 in row order. The dialog is read only when a row is
 * clicked, so setDialog just stores it; dirty bit 0x1 is the full rebind.
 */
public class DialogFragmentCreateConfigurationOptionsBindingImpl extends DialogFragmentCreateConfigurationOptionsBinding implements com.quaranix.a35.scottsight.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No views are located by id alone; each bound view is found by its tag.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback13;
    private final android.view.View.OnClickListener mCallback14;
    private final android.view.View.OnClickListener mCallback15;
    // dirty flag
    private long mDirtyFlags = -1L;

    public DialogFragmentCreateConfigurationOptionsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 slots: the root LinearLayout in slot 0, then from scratch 1, from file 2 and cancel 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private DialogFragmentCreateConfigurationOptionsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the tags removes the markers mapBindings used to find these views.
        this.mboundView0.setTag(null);
        this.rlCancel.setTag(null);
        this.rlFromFile.setTag(null);
        this.rlFromScratch.setTag(null);
        setRootTag(root);
        // listeners
        mCallback13 = new com.quaranix.a35.scottsight.generated.callback.OnClickListener(this, 1);
        mCallback14 = new com.quaranix.a35.scottsight.generated.callback.OnClickListener(this, 2);
        mCallback15 = new com.quaranix.a35.scottsight.generated.callback.OnClickListener(this, 3);
        // Replaces the initial -1 flags with bit 0x1, which makes the first pass attach the
        // listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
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
        if (33 == variableId) {
            setDialog((com.quaranix.a35.scottsight.dialogfragments.CreateConfigurationOptionsDialog) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDialog(@Nullable com.quaranix.a35.scottsight.dialogfragments.CreateConfigurationOptionsDialog Dialog) {
        // No notifyPropertyChanged call or rebind request is made; observers of the binding are
        // not told that the dialog changed.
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
            dirtyFlags = mDirtyFlags;
            // The flags are taken and cleared under the lock, so an invalidateAll made meanwhile
            // is not lost but handled by the next pass.
            mDirtyFlags = 0;
        }
        // The listeners read mDialog when clicked, so they are attached once, on a full rebind.
        if ((dirtyFlags & 0x1L) != 0) {
            // Cancel gets callback 15 (source id 3) and from scratch gets 13 (source id 1).
            this.rlCancel.setOnClickListener(mCallback15);
            this.rlFromFile.setOnClickListener(mCallback14);
            this.rlFromScratch.setOnClickListener(mCallback13);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each case reads mDialog once into a local; with no dialog set, the click does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // dialog
                com.quaranix.a35.scottsight.dialogfragments.CreateConfigurationOptionsDialog dialog = mDialog;
                // dialog != null
                boolean dialogJavaLangObjectNull = false;

                dialogJavaLangObjectNull = (dialog) != (null);
                if (dialogJavaLangObjectNull) {

                    dialog.rlFromScratch_onClick();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // dialog
                com.quaranix.a35.scottsight.dialogfragments.CreateConfigurationOptionsDialog dialog = mDialog;
                // dialog != null
                boolean dialogJavaLangObjectNull = false;

                dialogJavaLangObjectNull = (dialog) != (null);
                if (dialogJavaLangObjectNull) {

                    dialog.rlFromFile_onClick();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // dialog
                com.quaranix.a35.scottsight.dialogfragments.CreateConfigurationOptionsDialog dialog = mDialog;
                // dialog != null
                boolean dialogJavaLangObjectNull = false;

                dialogJavaLangObjectNull = (dialog) != (null);
                if (dialogJavaLangObjectNull) {

                    dialog.rlCancel_onClick();
                }
                // An id other than 1, 2 or 3 matches no case and is ignored.
                break;
            }
        }
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
