/*
 * Backs one detail row whose control is text, a slider or up to four radio choices, and each
 * displayed value is a bindable property that notifies its BR id when set. Assigning selectedValue
 * updates the per-choice selected flags and converts the index to the string value, optionally
 * through the index-to-string map, then calls the integer callback. Any write to value calls the
 * string callback. Visibility is polled from the feature check passed at construction, and
 * selecting the row re-polls the optional per-choice enabled checks. The callbacks are @Transient
 * fields the caller assigns after construction.
 */
package com.quaranix.a35.scottsight.models

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import com.quaranix.a35.scottsight.BR
import com.quaranix.a35.scottsight.helpers.FeatureHelper
import java.util.HashMap

/**
 * intToValueMap is optional; without it selectedValue writes the index itself, as text, into
 * value.
 */
open class UIDetailItemModel(label : String, value : String, imageDrawableID : Int?, checkFeatureMethod: () -> Boolean, ctrlType: ControlType, intToValueMap : HashMap<Int,String>? = null) : BaseObservable() {


    enum class ControlType constructor() {
        TEXT,
        RADIO_BUTTONS,
        RADIO_BUTTONS_WITH_IMAGES,
        SLIDER
    }

    @Bindable
    var label = label
        set(value) {
            field = value
            notifyPropertyChanged(BR.label)
        }

    @Bindable
    var value = value
        set(value) {
            field = value
            // Runs on every assignment, including those made by the selectedValue setter, and
            // before the binding notification.
            mStringValueChangedMethod?.invoke(value)
            notifyPropertyChanged(BR.value)
        }

    /**
     * minValue and maxValue both start as the constructor's value string, so a slider begins with
     * equal bounds until they are set.
     */
    @Bindable
    var minValue = value
        set(value) {
            field = value
            notifyPropertyChanged(BR.minValue)
        }

    @Bindable
    var maxValue = value
        set(value) {
            field = value
            notifyPropertyChanged(BR.maxValue)
        }

    @Bindable
    private var mImageDrawableID: Int? = imageDrawableID

    val imageDrawableID: Int?
        get() = mImageDrawableID

    fun setImageDrawableID(value: Int) {
        mImageDrawableID = value
        notifyPropertyChanged(BR.imageDrawableID)
    }


    // Always re-evaluated from the feature check when read
    @Bindable
    @get:JvmName("getIsFeatureVisible")
    @set:JvmName("setIsFeatureVisible")
    var isFeatureVisible: Boolean = true
        get() {
            // Each read calls the feature check and overwrites the field, so a value written
            // through the setter is replaced on the next read; the setter's only lasting effect is
            // the notification that makes bindings read again.
            field = mIsFeatureAvailableMethod.invoke()
            return field
        }
        set(value) {
            field = value
            notifyPropertyChanged(BR.isFeatureVisible)
        }

    @Bindable
    var controlType: ControlType = ctrlType
        set(value) {
            field = value
            notifyPropertyChanged(BR.controlType)
        }


    /**
     * This is a second name for mValueChangedMethod; reading or writing either one reaches the
     * same callback.
     */
    var valueChangedUpdate: ((Int) -> Unit)?
        get() = mValueChangedMethod
        set(value) {
            mValueChangedMethod = value
        }

    @Bindable
    var content1Text: String = ""
        set(value) {
            field = value
            notifyPropertyChanged(BR.content1Text)
        }

    @Bindable
    var content2Text: String = ""
        set(value) {
            field = value
            notifyPropertyChanged(BR.content2Text)
        }

    @Bindable
    var content3Text: String = ""
        set(value) {
            field = value
            notifyPropertyChanged(BR.content3Text)
        }

    @Bindable
    var content4Text: String = ""
        set(value) {
            field = value
            notifyPropertyChanged(BR.content4Text)
        }

    @Bindable
    var selectedValue: Int = -1
        set(value) {
            // Only the radio control types mirror the index into the four selected flags. For
            // example, 2 sets content3IsSelected true and the other three false, while -1 or any
            // index above 3 clears all four.
            if (controlType == UIDetailItemModel.ControlType.RADIO_BUTTONS || controlType == UIDetailItemModel.ControlType.RADIO_BUTTONS_WITH_IMAGES) {
                content1IsSelected = value == 0
                content2IsSelected = value == 1
                content3IsSelected = value == 2
                content4IsSelected = value == 3
            }

            notifyPropertyChanged(BR.selectedValue)

            // Translate the selected index into its display value when a mapping is given
            mIntToValueMap?.let {
                // A missing key yields null, which toString turns into the text "null". For
                // example, with a map of 0 to "Low", index 0 sets value to "Low".
                this.value = it[value].toString()
            } ?: run {
                // Without a map, index 3 becomes the string "3".
                this.value = value.toString()
            }

            // Fires after value was assigned, so the string callback has already run by this
            // point.
            mValueChangedMethod?.invoke(value)
            // The field is stored only after the notification and both callbacks, so anything
            // reading selectedValue during them still sees the previous index.
            field = value
        }

    /**
     * Starts at -1 rather than null, and the setter accepts only non-null ids.
     */
    @Bindable
    private var mContent1ImageDrawableID: Int? = -1

    val content1ImageDrawableID: Int?
        get() = mContent1ImageDrawableID

    fun setContent1ImageDrawableID(value: Int) {
        mContent1ImageDrawableID = value
        notifyPropertyChanged(BR.content1ImageDrawableID)
    }

    @Bindable
    private var mContent2ImageDrawableID: Int? = -1

    val content2ImageDrawableID: Int?
        get() = mContent2ImageDrawableID

    fun setContent2ImageDrawableID(value: Int) {
        mContent2ImageDrawableID = value
        notifyPropertyChanged(BR.content2ImageDrawableID)
    }

    @Bindable
    private var mContent3ImageDrawableID: Int? = -1

    val content3ImageDrawableID: Int?
        get() = mContent3ImageDrawableID

    fun setContent3ImageDrawableID(value: Int) {
        mContent3ImageDrawableID = value
        notifyPropertyChanged(BR.content3ImageDrawableID)
    }

    @Bindable
    private var mContent4ImageDrawableID: Int? = -1

    val content4ImageDrawableID: Int?
        get() = mContent4ImageDrawableID

    fun setContent4ImageDrawableID(value: Int) {
        mContent4ImageDrawableID = value
        notifyPropertyChanged(BR.content4ImageDrawableID)
    }

    @Bindable
    var content1IsEnabled = true
        set(value) {
            field = value
            notifyPropertyChanged(BR.content1IsEnabled)
        }

    @Bindable
    var content2IsEnabled = true
        set(value) {
            field = value
            notifyPropertyChanged(BR.content2IsEnabled)
        }

    @Bindable
    var content3IsEnabled = true
        set(value) {
            field = value
            notifyPropertyChanged(BR.content3IsEnabled)
        }

    @Bindable
    var content4IsEnabled = true
        set(value) {
            field = value
            notifyPropertyChanged(BR.content4IsEnabled)
        }

    @Bindable
    var content1IsSelected : Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.content1IsSelected)
        }

    @Bindable
    var content2IsSelected : Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.content2IsSelected)
        }

    @Bindable
    var content3IsSelected : Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.content3IsSelected)
        }

    @Bindable
    var content4IsSelected : Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.content4IsSelected)
        }

    @Transient
    var feature: FeatureHelper.Feature? = null

    @Bindable
    @get:JvmName("getIsSelected")
    @set:JvmName("setIsSelected")
    var isSelected: Boolean = false
        set(value) {
            field = value

            // The enabled checks are re-polled only when the row becomes selected. Deselecting
            // leaves the four enabled flags as they were.
            if (value) {
                mIsContent1EnabledMethod?.let {
                    content1IsEnabled = it.invoke()
                }

                mIsContent2EnabledMethod?.let {
                    content2IsEnabled = it.invoke()
                }

                mIsContent3EnabledMethod?.let {
                    content3IsEnabled = it.invoke()
                }

                mIsContent4EnabledMethod?.let {
                    content4IsEnabled = it.invoke()
                }
            }
            // Sent after any enabled-flag notifications, so observers receive those first.
            notifyPropertyChanged(BR.isSelected)
        }

    /**
     * Supplied at construction and invoked on every isFeatureVisible read.
     */
    @Transient
    private var mIsFeatureAvailableMethod : () -> Boolean = checkFeatureMethod
    @Transient
    var mValueChangedMethod: ((Int) -> Unit)? = null
    @Transient
    var mStringValueChangedMethod: ((String) -> Unit)? = null
    /**
     * Maps a selected index to the display string that the selectedValue setter writes into value.
     */
    @Transient
    private var mIntToValueMap : HashMap<Int,String>? = intToValueMap
    /**
     * These checks are polled only by the isSelected setter. A null check leaves its choice's
     * enabled flag unchanged.
     */
    @Transient
    var mIsContent1EnabledMethod: (() -> Boolean)? = null
    @Transient
    var mIsContent2EnabledMethod: (() -> Boolean)? = null
    @Transient
    var mIsContent3EnabledMethod: (() -> Boolean)? = null
    @Transient
    var mIsContent4EnabledMethod: (() -> Boolean)? = null
}
