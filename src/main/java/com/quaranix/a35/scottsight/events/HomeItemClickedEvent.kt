package com.quaranix.a35.scottsight.events

import com.quaranix.a35.scottsight.models.NavListItemModel

/**
 * Home navigation item clicked event
 */
class HomeItemClickedEvent(var model: NavListItemModel)
