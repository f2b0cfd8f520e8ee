/*
 * Gives callers the app-wide SSApplication instance stored on BaseFlavorApplication.
 */
package com.quaranix.a35.scottsight.extensions

import com.quaranix.a35.scottsight.application.BaseFlavorApplication
import com.quaranix.a35.scottsight.application.SSApplication

/**
 * return the application context
 */
fun appContext(): SSApplication{
    // Reads the shared field on every call; nothing is cached here.
    return BaseFlavorApplication.application
}
