/*
 * Holds bindable text, title, hint, button label, button drawable and a validation function for a
 * text-entry dialog, and each setter notifies data-binding observers of its change. Setting
 * textEntry also recomputes isPositiveButtonEnabled, so the button is enabled only while the entry
 * is non-empty.
 */
package com.quaranix.a35.scottsight.models

import androidx.databinding.Bindable

import kotlin.jvm.functions.Function1

open class DialogTextParamsModel : BaseDeviceModel()
{
    @Bindable
    var textEntry = ""
        set (value) {
            field = value
            // This runs after the field is stored, so it reads the new value; an empty string
            // disables the button.
            isPositiveButtonEnabled = textEntry.isNotEmpty()
            notifyPropertyChanged(88)
        }

    @Bindable
    @get:JvmName("getIsPositiveButtonEnabled")
    @set:JvmName("setIsPositiveButtonEnabled")
    var isPositiveButtonEnabled = false
        set (value) {
            field = value
            notifyPropertyChanged(66)
        }

    @Bindable
    var buttonText = ""
        set (value) {
            field = value
            notifyPropertyChanged(6)
        }

    @Bindable
    var title = ""
        set (value) {
            field = value
            notifyPropertyChanged(93)
        }

    @Bindable
    var textHint = ""
        set (value) {
            field = value
            notifyPropertyChanged(89)
        }

    @Bindable
    var buttonDrawableID = -1
        set (value) {
            field = value
            notifyPropertyChanged(5)
        }

    @Bindable
    var validateTextEntryMethod : ((String) -> String?)? = null
        set (value) {
            field = value
            notifyPropertyChanged(96)
        }
}
