/*
 * Keeps dialog_fragment_permission_needed in step with a PermissionNeededDialogFragment and sends
 * its two button clicks back to that dialog. setDialog and invalidateAll only record dirty bits
 * under the object's lock and queue a rebind. executeBindings later takes and clears those bits in
 * one locked step, reads the dialog's title, message and denial state once, and writes the three
 * texts. Clicks go through the two OnClickListener objects built in the constructor, which call
 * _internalCallbackOnClick with their source id. Nothing observable is watched, so a change inside
 * the dialog shows only after setDialog or invalidateAll runs again.
 */
package com.quaranix.a35.scottsight.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.quaranix.a35.scottsight.R;
import com.quaranix.a35.scottsight.permissions.PermissionNeededDialogFragment;

/**
 * Binds dialog_fragment_permission_needed: title and message come from the dialog, the positive
 * button reads "open settings" once the permission is permanently denied, and the buttons call
 * onNegativeButtonClicked (source id 1) and onPositiveButtonClicked (source id 2). Dirty bits:
 * 0x1 dialog, 0x2 full rebind.
 */
public class DialogFragmentPermissionNeededBindingImpl extends DialogFragmentPermissionNeededBinding implements com.quaranix.a35.scottsight.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with an id and no expression take slots 5 to 7, after the tagged views 0 to 4.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.dialogIcon, 5);
        sViewsWithIds.put(R.id.dialogButtonSeparator, 6);
        sViewsWithIds.put(R.id.dialogButtonSpacer, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback7;
    private final android.view.View.OnClickListener mCallback8;
    // dirty flag
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the root view's tree and fills an 8-slot array: tagged views go in slots 0
     * to 4 and id-only views in the slots sViewsWithIds gives them. The private constructor then
     * picks its views out of that array.
     */
    public DialogFragmentPermissionNeededBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private DialogFragmentPermissionNeededBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observable slots, since nothing here is watched. The casts match
        // each slot's view type: 6 and 7 are plain views, 5 is the ImageView, 1 and 2 are
        // TextViews, and 3 and 4 are Buttons.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[7]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.Button) bindings[3]
            , (android.widget.Button) bindings[4]
            , (android.widget.TextView) bindings[1]
            );
        // Once a view is held in a field, the tag mapBindings used to find it is no longer needed,
        // so it is cleared.
        this.dialogMessage.setTag(null);
        this.dialogNegativeButton.setTag(null);
        this.dialogPositiveButton.setTag(null);
        this.dialogTitle.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback7 = new com.quaranix.a35.scottsight.generated.callback.OnClickListener(this, 1);
        // Source ids 1 and 2 are what _internalCallbackOnClick switches on to pick the negative or
        // positive handler.
        mCallback8 = new com.quaranix.a35.scottsight.generated.callback.OnClickListener(this, 2);
        // Queues the first full pass, which is the only kind of pass that attaches the click
        // listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is plain assignment rather than OR, because the full-rebind bit alone
                // already passes both tests in executeBindings.
                mDirtyFlags = 0x2L;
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
        // 33 is the same variable id that setDialog announces. Any other id returns false, telling
        // the caller this layout has no such variable.
        if (33 == variableId) {
            setDialog((PermissionNeededDialogFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDialog(@Nullable PermissionNeededDialogFragment Dialog) {
        this.mDialog = Dialog;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing under the same lock means a setDialog that arrives mid-pass
            // sets fresh bits for the next pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PermissionNeededDialogFragment dialog = mDialog;
        java.lang.String dialogTitleText = null;
        java.lang.String dialogMessageText = null;
        boolean dialogIsPermanentlyDenied = false;
        java.lang.String dialogIsPermanentlyDeniedOpenSettingsContinue = null;

        // 0x3 means the dialog bit or the full-rebind bit. For example, after setDialog alone the
        // flags are 0x1: the texts are rewritten here, and the 0x2 test below skips the listeners.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null dialog, the title and message stay null and the denial flag stays
                // false, so the positive button shows the continue string.
                if (dialog != null) {
                    // read dialog.title
                    dialogTitleText = dialog.getTitle();
                    // read dialog.message
                    dialogMessageText = dialog.getMessage();
                    // read dialog.isPermanentlyDenied
                    dialogIsPermanentlyDenied = dialog.isPermanentlyDenied();
                }


                // read dialog.isPermanentlyDenied ? @string/binding_open_settings : @string/binding_continue
                dialogIsPermanentlyDeniedOpenSettingsContinue = ((dialogIsPermanentlyDenied) ? (dialogPositiveButton.getResources().getString(R.string.binding_open_settings)) : (dialogPositiveButton.getResources().getString(R.string.binding_continue)));
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dialogMessage, dialogMessageText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dialogPositiveButton, dialogIsPermanentlyDeniedOpenSettingsContinue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dialogTitle, dialogTitleText);
        }
        // The listener objects never change, so they are attached only on a full rebind.
        if ((dirtyFlags & 0x2L) != 0) {

            this.dialogNegativeButton.setOnClickListener(mCallback7);
            this.dialogPositiveButton.setOnClickListener(mCallback8);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // dialog
        PermissionNeededDialogFragment dialog = mDialog;
        // dialog != null
        boolean dialogJavaLangObjectNull = false;

        // mDialog is copied to a local and checked once. A click with no dialog set does nothing,
        // and a dialog set after the listeners were attached still gets the click.
        dialogJavaLangObjectNull = (dialog) != (null);
        if (dialogJavaLangObjectNull) {
            switch(sourceId) {
                case 1: {
                    dialog.onNegativeButtonClicked();
                    break;
                }
                case 2: {
                    dialog.onPositiveButtonClicked();
                    break;
                }
            }
        }
    }
    /* flag mapping
        flag 0 (0x1L): dialog
        flag 1 (0x2L): null
    flag mapping end*/
}
