/*
 * Concrete application that publishes itself to the shared companion field before the base startup
 * reads it.
 */
package com.quaranix.a35.scottsight.application

import android.annotation.SuppressLint

@SuppressLint("Registered")
class SSApplication : BaseFlavorApplication() {
    override fun onCreate() {
        application = this
        super.onCreate()

    }
}
