/*
 * Contract a binding list adapter uses for per-row layouts, the action button and binding ids, and
 * tap, long-press and action-button events.
 */
package com.quaranix.a35.scottsight.interfaces

import com.quaranix.a35.scottsight.adapters.BindingRecyclerViewAdapter

interface IBindingRecyclerView<T> {
    fun getRowLayoutResourceId(model : T, position : Int) : Int
    fun getActionButtonResourceId () : Int
    fun getBindingModelId () : Int
    fun onItemClick (model : T, position : Int)
    fun onItemLongClick (model: T, position: Int)
    fun onActionItemClick (model: T, position: Int, holder : BindingRecyclerViewAdapter.BindingHolder)
}
