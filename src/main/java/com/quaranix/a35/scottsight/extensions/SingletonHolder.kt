package com.quaranix.a35.scottsight.extensions

// Lazily creates and keeps a single instance of T built from an argument of type A
open class SingletonHolder<out T, in A>(private val constructor: (A) -> T) {
    @Volatile private var instance: T? = null

    /**
     * The volatile read skips the lock once set; the argument of later calls is ignored after the
     * first instance exists.
     */
    fun getInstance(arg: A): T =
        instance ?: synchronized(this) { instance ?: constructor(arg).also { instance = it } }

}
