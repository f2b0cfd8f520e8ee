/*
 * Keeps a CommonWithCloseDialogFragment's texts on screen and routes the three button clicks back
 * to it. setDialog marks the dialog bit and asks for a rebind. executeBindings later takes the
 * dirty bits, reads the title, the message and both button texts from the dialog once, and writes
 * them to the views. Click listeners are attached only when the full-rebind bit is set, and each
 * one reads mDialog at click time, so replacing the dialog needs no new listeners. mDirtyFlags is
 * shared between the setter and the binding pass and is only read or changed under the object's
 * lock.
 */
package com.quaranix.a35.scottsight.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.quaranix.a35.scottsight.R;
import com.quaranix.a35.scottsight.customui.CommonWithCloseDialogFragment;

/**
 * Binds dialog_fragment_common_with_close: title, message and button texts come from the dialog,
 * a button without text is hidden, and the close, negative and positive buttons call the dialog's
 * on*ButtonClicked methods (source ids 1, 2 and 3). Dirty bits: 0x1 dialog, 0x2 full rebind.
 */
public class DialogFragmentCommonWithCloseBindingImpl extends DialogFragmentCommonWithCloseBinding implements com.quaranix.a35.scottsight.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with an id and no expression take slots 6 to 8, after the tagged views 0 to 5.
        sViewsWithIds = new android.util.SparseIntArray();
        // These slot numbers must match the casts in the private constructor: slot 6 is read as
        // the body ConstraintLayout, slots 7 and 8 as the guideline views.
        sViewsWithIds.put(R.id.body, 6);
        sViewsWithIds.put(R.id.guideline, 7);
        sViewsWithIds.put(R.id.guidelineTwo, 8);
    }
    // views
    @NonNull
    private final android.widget.TextView mboundView2;
    // listeners
    private final android.view.View.OnClickListener mCallback26;
    private final android.view.View.OnClickListener mCallback27;
    private final android.view.View.OnClickListener mCallback28;
    // dirty flag
    private long mDirtyFlags = -1L;

    public DialogFragmentCommonWithCloseBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the size of the mapped array, slots 0 to 8; a tagged view or an id entry with a
        // higher slot would not fit.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private DialogFragmentCommonWithCloseBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.ImageButton) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[8]
            , (android.widget.Button) bindings[4]
            , (android.widget.Button) bindings[5]
            );
        // Clearing the tags removes the markers mapBindings used to find these views.
        this.backgroundArea.setTag(null);
        this.closeImageButton.setTag(null);
        this.customMessage.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.negativeButton.setTag(null);
        this.positiveButton.setTag(null);
        // Stores this binding on the root view so a later DataBindingUtil lookup on that view
        // finds it.
        setRootTag(root);
        // listeners
        mCallback26 = new com.quaranix.a35.scottsight.generated.callback.OnClickListener(this, 1);
        mCallback27 = new com.quaranix.a35.scottsight.generated.callback.OnClickListener(this, 2);
        mCallback28 = new com.quaranix.a35.scottsight.generated.callback.OnClickListener(this, 3);
        // Replaces the initial -1 flags with only the full-rebind bit, so the first pass attaches
        // the listeners and writes texts from whatever dialog is set by then.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR: a pending dialog bit is dropped because 0x2
                // alone already makes both blocks of executeBindings run.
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
        // Only the dialog variable is known here; any other id returns false and leaves the
        // binding unchanged. A value of the wrong type throws ClassCastException at the cast.
        if (33 == variableId) {
            setDialog((CommonWithCloseDialogFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDialog(@Nullable CommonWithCloseDialogFragment Dialog) {
        this.mDialog = Dialog;
        synchronized(this) {
            // The bit is set under the lock, so a binding pass taking the flags at the same moment
            // either sees it or leaves it for the next pass.
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that the dialog variable changed, before the rebind is
        // queued.
        notifyPropertyChanged(33);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (local field count 0), so a change report never marks
        // anything dirty.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags together means a setDialog that arrives during this
            // pass sets new bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CommonWithCloseDialogFragment dialog = mDialog;
        java.lang.String dialogTitle = null;
        java.lang.String dialogMessage = null;
        java.lang.String dialogPositiveClickText = null;
        java.lang.String dialogNegativeClickText = null;
        int dialogPositiveClickTextJavaLangObjectNullViewVISIBLEViewGONE = 0;
        int dialogNegativeClickTextJavaLangObjectNullViewVISIBLEViewGONE = 0;

        // 0x3 covers both bits. After setDialog alone dirtyFlags is 0x1, and 0x1 & 0x3 = 0x1, so
        // the texts are refreshed; after invalidateAll it is 0x2 and they are refreshed as well.
        if ((dirtyFlags & 0x3L) != 0) {



                // With no dialog every text stays null, so both buttons below become GONE and the
                // title and message are cleared.
                if (dialog != null) {
                    // read dialog.title
                    dialogTitle = dialog.getTitle();
                    // read dialog.message
                    dialogMessage = dialog.getMessage();
                    // read dialog.positiveClickText
                    dialogPositiveClickText = dialog.getPositiveClickText();
                    // read dialog.negativeClickText
                    dialogNegativeClickText = dialog.getNegativeClickText();
                }


                // read dialog.positiveClickText != null ? View.VISIBLE : View.GONE
                dialogPositiveClickTextJavaLangObjectNullViewVISIBLEViewGONE = ((dialogPositiveClickText) != (null)) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
                // read dialog.negativeClickText != null ? View.VISIBLE : View.GONE
                dialogNegativeClickTextJavaLangObjectNullViewVISIBLEViewGONE = ((dialogNegativeClickText) != (null)) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
        }
        // batch finished
        if ((dirtyFlags & 0x2L) != 0) {

            // Reached only when bit 0x2 is set: after setDialog alone, 0x1 & 0x2 = 0, so the
            // listeners stay as they were.
            this.closeImageButton.setOnClickListener(mCallback26);
            this.negativeButton.setOnClickListener(mCallback27);
            this.positiveButton.setOnClickListener(mCallback28);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, dialogTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.customMessage, dialogMessage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.negativeButton, dialogNegativeClickText);
            // Only a null text hides a button; the close button has no text binding and is never
            // hidden here.
            this.negativeButton.setVisibility(dialogNegativeClickTextJavaLangObjectNullViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.positiveButton, dialogPositiveClickText);
            this.positiveButton.setVisibility(dialogPositiveClickTextJavaLangObjectNullViewVISIBLEViewGONE);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // dialog
        CommonWithCloseDialogFragment dialog = mDialog;
        // dialog != null
        boolean dialogJavaLangObjectNull = false;

        // mDialog is read once into a local, so one click uses one dialog; if none is set, the
        // click does nothing.
        dialogJavaLangObjectNull = (dialog) != (null);
        if (dialogJavaLangObjectNull) {
            // A source id other than 1, 2 or 3 matches no case and is ignored.
            switch(sourceId) {
                case 1: {
                    dialog.onCloseButtonClicked();
                    break;
                }
                case 2: {
                    dialog.onNegativeButtonClicked();
                    break;
                }
                case 3: {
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
