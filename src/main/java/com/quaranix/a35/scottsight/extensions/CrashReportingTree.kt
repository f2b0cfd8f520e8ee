package com.quaranix.a35.scottsight.extensions

import android.util.Log
import com.google.firebase.crashlytics.FirebaseCrashlytics
import timber.log.Timber

/**
 * Crash reporting for timber and crashlytics
 */
class CrashReportingTree : Timber.Tree() {

    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {

        // Verbose and debug entries never reach Crashlytics.
        if (priority == Log.VERBOSE || priority == Log.DEBUG) return //don't log VERBOSE and DEBUG message

        var log = "priority=$priority, tag=$tag, message=$message"

        // Entries without a throwable are dropped at every priority.
        if(t != null){
            log += ", Exception=${t.message}"
        }else return //only exceptions are reported

        // WARN adds a text log line and ERROR records a non-fatal exception. Other priorities send
        // nothing.
        when (priority) {
            Log.WARN -> FirebaseCrashlytics.getInstance().log(log)
            Log.ERROR ->{
                FirebaseCrashlytics.getInstance().recordException(t)
            }
            else -> return
        }

    }
}
