/*
 * Builds a navigation list item marked as a dialog entry. It copies the label, image drawable,
 * optional dialog fragment and both divider flags into inherited NavListItemModel properties
 * during construction.
 */
package com.quaranix.a35.scottsight.models

import com.quaranix.a35.scottsight.dialogfragments.BaseDialogFragment

class NavDialogListItemModel(
    imageDrawableID: Int,
    drawerLabel: String,
    dialogFragment: BaseDialogFragment? = null,
    hasHomeMenuDivider: Boolean = true,
    hasDrawerMenuDivider: Boolean = true,
    showOnHomePage: Boolean = false)
    : NavListItemModel()
{
    // =============================================================================================
    // Init block
    init
    {
        this.showOnHomePage = showOnHomePage
        isDialogFragment = true
        label = drawerLabel
        setImageDrawableID(imageDrawableID)
        // dialogFragment defaults to null, so an item can be flagged as a dialog entry without a
        // fragment attached.
        this.dialogFragment = dialogFragment
        this.hasDrawerMenuDivider = hasDrawerMenuDivider
        this.hasHomeMenuDivider = hasHomeMenuDivider
    }
}
