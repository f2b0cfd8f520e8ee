/*
 * Builds a navigation list item by copying its label, home-page visibility and drawer divider flag
 * into the inherited NavListItemModel properties.
 */
package com.quaranix.a35.scottsight.models

class NavActivityListItemModel(
    drawerLabel: String,
    hasDrawerMenuDivider: Boolean = true,
    showOnHomePage: Boolean = false)
    : NavListItemModel()
{
    // =============================================================================================
    // Init block
    init
    {
        label = drawerLabel
        this.showOnHomePage = showOnHomePage
        this.hasDrawerMenuDivider = hasDrawerMenuDivider
    }
}
