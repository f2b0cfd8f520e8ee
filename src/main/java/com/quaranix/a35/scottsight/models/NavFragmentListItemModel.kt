/*
 * Builds a navigation entry that opens a fragment, filling the inherited observable fields through
 * their setters so each assignment raises its data-binding notification.
 */
package com.quaranix.a35.scottsight.models

import com.quaranix.a35.scottsight.fragments.BaseFragment

/**
 * This defines the data model for the list items displayed on the Drawer Nav menu.
 */
class NavFragmentListItemModel : NavListItemModel {
    constructor(imageDrawableID: Int, drawerLabel: String, navFragment: BaseFragment, hasHomeMenuDivider: Boolean = true, hasDrawerMenuDivider: Boolean = true, showOnHomePage : Boolean = false ) {
        label = drawerLabel
        this.showOnHomePage = showOnHomePage
        setImageDrawableID(imageDrawableID)
        setNavigationFragment(navFragment)
        this.hasDrawerMenuDivider = hasDrawerMenuDivider
        this.hasHomeMenuDivider = hasHomeMenuDivider
    }

    /**
     * Label-only entry: no image is set, so imageDrawableID stays null, and showOnHomePage and
     * hasHomeMenuDivider keep their false defaults.
     */
    constructor(drawerLabel: String, navFragment: BaseFragment, hasDrawerMenuDivider :Boolean = true) {
        label = drawerLabel
        setNavigationFragment(navFragment)
        this.hasDrawerMenuDivider = hasDrawerMenuDivider
    }
}
