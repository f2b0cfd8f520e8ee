/*
 * Holds the observable state of one navigation entry, shown either in the drawer list or on the
 * home grid. Each bindable setter stores the new value and then calls notifyPropertyChanged with
 * its generated BR id, so bound views refresh. The fragment and dialog-fragment targets and the
 * selection and dialog flags are marked @Transient, so JVM serialization skips them, while the
 * label, image and divider fields are kept.
 */
package com.quaranix.a35.scottsight.models

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import com.quaranix.a35.scottsight.BR
import com.quaranix.a35.scottsight.dialogfragments.BaseDialogFragment
import com.quaranix.a35.scottsight.fragments.BaseFragment

/**
 * This defines the data model for the list items displayed on the Drawer Nav menu or the grid items on the
 * Home Page
 */
abstract class NavListItemModel : BaseObservable() {
    @Transient
    var dialogFragment: BaseDialogFragment? = null

    @Transient
    private var mNavigationFragment: BaseFragment? = null

    // Reads null until a fragment has been assigned
    val navigationFragment: BaseFragment?
        get() = mNavigationFragment

    /**
     * Stores the target without any change notification, unlike the bindable setters below.
     */
    fun setNavigationFragment(value: BaseFragment) {
        mNavigationFragment = value
    }

    @Bindable
    var label: String = ""
        set(value) {
            field = value
            notifyPropertyChanged(BR.label)
        }

    @Bindable
    var showOnHomePage: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.showOnHomePage)
        }

    @Bindable
    private var mImageDrawableID: Int? = null

    val imageDrawableID: Int?
        get() = mImageDrawableID

    /**
     * Only a non-null id can be passed, so once an image is assigned it cannot be cleared back to
     * null.
     */
    fun setImageDrawableID(value: Int) {
        mImageDrawableID = value
        notifyPropertyChanged(BR.imageDrawableID)
    }

    @Bindable
    var hasDrawerMenuDivider: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.hasDrawerMenuDivider)
        }

    @Bindable
    var hasHomeMenuDivider: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.hasHomeMenuDivider)
        }

    /**
     * The JvmName annotations make the Java accessors getIsSelected and setIsSelected instead of
     * Kotlin's default isSelected and setSelected for an is-prefixed property.
     */
    @Bindable
    @Transient
    @get:JvmName("getIsSelected")
    @set:JvmName("setIsSelected")
    var isSelected: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.isSelected)
        }

    /**
     * Same accessor naming as isSelected, giving getIsDialogFragment and setIsDialogFragment.
     */
    @Bindable
    @Transient
    @get:JvmName("getIsDialogFragment")
    @set:JvmName("setIsDialogFragment")
    var isDialogFragment: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.isDialogFragment)
        }
}
