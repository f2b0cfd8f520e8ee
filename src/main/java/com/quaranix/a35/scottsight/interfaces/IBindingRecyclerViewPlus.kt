/*
 * Hook receiving each row's model, position and holder to customise row binding.
 */
package com.quaranix.a35.scottsight.interfaces

import com.quaranix.a35.scottsight.adapters.BindingRecyclerViewAdapter

interface IBindingRecyclerViewPlus<T> {
    fun onRowBinding(model : T,position : Int , holder : BindingRecyclerViewAdapter.BindingHolder)
}
