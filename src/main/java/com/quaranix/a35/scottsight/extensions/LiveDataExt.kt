package com.quaranix.a35.scottsight.extensions

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

fun <T> LifecycleOwner.observeNonNullUpdates(liveData: LiveData<T>, block: (T) -> Unit){
    liveData.observeNonNullUpdates(this, block)
}

fun <T> LiveData<T>.observeNonNullUpdates(owner: LifecycleOwner, block: (T) -> Unit) {
    // Null values are dropped, so block only ever sees non-null data.
    this.observe(owner, Observer { it?.run(block) })
}

/**
 * A null value counts as length 0.
 */
fun LiveData<String>.nonNullLength() = this.value.orEmpty().length
