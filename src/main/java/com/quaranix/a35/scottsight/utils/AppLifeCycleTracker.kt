/*
 * Counts activities that have started but not yet stopped, to tell when the app moves between
 * foreground and background. onActivityStarted and onActivityStopped adjust one shared counter.
 * When it rises from zero, the registered IAppToForegroundListeners are told the app returned.
 * When it falls to zero, a delayed check shows a disconnect toast if the app is still backgrounded
 * and a device was last connected. A SplashActivity crossing zero triggers neither path, and the
 * single instance comes from getInstance.
 */
package com.quaranix.a35.scottsight.utils

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.quaranix.a35.scottsight.activities.SplashActivity
import com.quaranix.a35.scottsight.application.BaseFlavorApplication
import com.quaranix.a35.scottsight.extensions.loge
import com.quaranix.a35.scottsight.extensions.logv
import com.shashank.sony.fancytoastlib.FancyToast
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class AppLifeCycleTracker private constructor() : Application.ActivityLifecycleCallbacks {
    /**
     * Goes up on each start and down on each stop. For example, A starts (0→1), B starts (1→2), A
     * stops (2→1), and B stops (1→0), which counts as background.
     */
    private var numActivitiesInMemory : Int = 0

    private val TAG = "scs_AppLifeCycleTracker"

    private val mAppToForegroundListeners : ArrayList<IAppToForegroundListener> = ArrayList()

    private val DELAY_BEFORE_DISCONNECT : Long = 5000

    interface IAppToForegroundListener {
        fun onAppReturnedFromBackground()
    }

    companion object {
        private var INSTANCE: AppLifeCycleTracker = AppLifeCycleTracker()

        @Synchronized fun getInstance() : AppLifeCycleTracker {
            return INSTANCE
        }
    }

    override fun onActivityStarted(activity: Activity) {
        if(numActivitiesInMemory == 0 && activity !is SplashActivity){
            logv(this, TAG,"App Returned to Foreground, confirming internet is active still")
            // Iterates over a copy so a listener can add or remove listeners during its callback
            // without disturbing the loop.
            ArrayList(mAppToForegroundListeners).forEach { it.onAppReturnedFromBackground() }
        }
        numActivitiesInMemory++
    }

    override fun onActivityStopped(activity: Activity) {
        numActivitiesInMemory--
        if(numActivitiesInMemory == 0 && activity !is SplashActivity){
            logv(this, TAG,"App went into background")
            try {
                GlobalScope.launch(Dispatchers.IO){
                    // Notify only if the app is still in the background after the delay
                    delay(DELAY_BEFORE_DISCONNECT)
                    if(appIsInBackground && BaseFlavorApplication.mLastConnectedDevice != null){
                        // The toast is posted on the main dispatcher because the delay ran on IO.
                        GlobalScope.launch(Dispatchers.Main) {
                            FancyToast.makeText(BaseFlavorApplication.application,"Device Disconnected",FancyToast.LENGTH_SHORT,
                                FancyToast.INFO,false).show()
                        }
                    }
                }
            } catch (e: Exception) {
                loge(this, TAG,"Failed to send disconnect command after being in the background for 5 seconds")
            }

        }
    }

    /**
     * True at zero and at any lower count.
     */
    val appIsInBackground: Boolean
        get() = numActivitiesInMemory < 1


    fun addAppToForegroundListener(listener : IAppToForegroundListener){
        mAppToForegroundListeners.let {
            it.add(listener)
        }
    }

    fun removeAppToForegroundListener(listener: IAppToForegroundListener){
        mAppToForegroundListeners.let {
            it.remove(listener)
        }
    }


    override fun onActivityPaused(activity: Activity) {

    }

    override fun onActivityDestroyed(activity: Activity) {

    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {

    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {

    }

    override fun onActivityResumed(activity: Activity) {

    }
}
