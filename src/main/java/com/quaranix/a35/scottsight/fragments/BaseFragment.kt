/*
 * Gives every screen fragment shared lifecycle wiring: each lifecycle step is logged under a tag
 * built from the subclass name, event-bus registration is paired across onResume and onPause, and
 * the foreground listener is paired across onAttach and onDetach. Progress dialogs and message
 * dialogs go through the host activity, which must implement IBaseActivityCallback. stopBusyAction
 * ends a busy state by hiding the progress dialog and clearing mIsRefreshing. showFancyToast and
 * showUIPopup call it after their message unless actionIsComplete is false.
 */
package com.quaranix.a35.scottsight.fragments

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.databinding.ObservableBoolean
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.lifecycleScope
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.google.firebase.analytics.FirebaseAnalytics
import com.quaranix.a35.scottsight.application.BaseFlavorApplication
import com.quaranix.a35.scottsight.events.BusProvider
import com.quaranix.a35.scottsight.extensions.logv
import com.quaranix.a35.scottsight.extensions.loge
import com.quaranix.a35.scottsight.interfaces.IBaseActivityCallback
import com.quaranix.a35.scottsight.utils.AppLifeCycleTracker
import com.shashank.sony.fancytoastlib.FancyToast

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The base class for all fragments. Sets up the class tag used for logging, event bus
 * registration, progress handling and toast/popup helpers.
 */
abstract class BaseFragment : Fragment(), AppLifeCycleTracker.IAppToForegroundListener,
    SwipeRefreshLayout.OnRefreshListener {
    /**
     Callback into the hosting activity, used for progress and dialog display.
     */
    protected var mIBaseActivityCallback: IBaseActivityCallback? = null

    /**
     * Placeholder until onAttach or onCreate replaces it with "scs_" plus the subclass's simple
     * name, e.g. "scs_AboutFragment".
     */
    protected var mClassTag = "scs_ss_BaseFragment"
    /**
     * Tied to the view lifecycle, so coroutines launched here are cancelled when the view is
     * destroyed; it is assigned only in onCreateView, so subclasses must call super.onCreateView
     * before reading it.
     */
    protected lateinit var viewScope: LifecycleCoroutineScope
    var mActionInProgress = false
    var mLock = Any()
    /**
     * Starts true; within this class only stopBusyAction changes it, setting it to false.
     */
    var mIsRefreshing = ObservableBoolean(true)

    override fun onCreate(savedInstanceState: Bundle?) {
        mClassTag = "scs_${javaClass.simpleName}"
        super.onCreate(savedInstanceState)
        logv(this, mClassTag, "onCreate")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        logv(this, mClassTag, "onCreateView")
        viewScope = viewLifecycleOwner.lifecycleScope
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
        logv(this, mClassTag, "onResume")
        logv(this, mClassTag, "Registering for Events: $javaClass")
        // Reports the subclass's simple name as the current screen each time the fragment resumes.
        FirebaseAnalytics.getInstance(BaseFlavorApplication.application)
            .setCurrentScreen(requireActivity(), javaClass.simpleName, null)
        // Paired with the unregister in onPause, so the fragment is registered only between
        // onResume and onPause.
        BusProvider.registerForEvents(this)
    }

    /**
     * False when the fragment has no activity (activity?.isFinishing is then null, and null ==
     * false is false) or when the activity is finishing.
     */
    protected val isActivityAlive: Boolean
        /**
         * Keeps the Java getter name getIsActivityAlive instead of Kotlin's default
         * isActivityAlive for a property whose name starts with "is".
         */
        @JvmName("getIsActivityAlive")
        get() = activity?.isFinishing == false

    override fun onAppReturnedFromBackground() {}

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Set before the first log call, because onAttach runs before onCreate and should already
        // log under the subclass tag.
        mClassTag = "scs_${javaClass.simpleName}"
        // Paired with the removal in onDetach, so the tracker holds this fragment only while it is
        // attached.
        AppLifeCycleTracker.getInstance().addAppToForegroundListener(this)
        logv(this, mClassTag, "onAttach")
        // Throws ClassCastException if the host context does not implement IBaseActivityCallback.
        mIBaseActivityCallback = context as IBaseActivityCallback
    }

    /** Lets subclasses consume a back press; returns false by default. */
    open fun onBackPressed(): Boolean {
        return false
    }

    override fun onPause() {
        super.onPause()
        logv(this, mClassTag, "onPause")
        logv(this, mClassTag, "Unregistering for Events: $javaClass")
        BusProvider.unregisterForEvents(this)
        // Leaving the screen ends any busy state shown under this fragment's tag and clears
        // mIsRefreshing.
        stopBusyAction(mClassTag)
    }

    override fun onDetach() {
        super.onDetach()
        AppLifeCycleTracker.getInstance().removeAppToForegroundListener(this)
        logv(this, mClassTag, "onDetach")
    }

    override fun onDestroy() {
        super.onDestroy()
        logv(this, mClassTag, "onDestroy")
    }

    override fun onRefresh() {
        //Meant to be overridden. You can change the value of mIsRefreshing elsewhere.
        // Do whatever you want to refresh fragments underlying data here - then set mIsRefreshing to false.
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        logv(this, mClassTag, "onOptionsItemSelected($menu)")
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // getResourceEntryName turns the numeric id into its resource name for a readable log; an
        // item id that is not a resource makes it throw Resources.NotFoundException.
        val menuItemName = resources.getResourceEntryName(item.itemId)
        logv(this, mClassTag, "onOptionsItemSelected($menuItemName)")
        return super.onOptionsItemSelected(item)
    }

    /**
     Handle activity results here or in subclass.
     */
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        logv(this, mClassTag, "onActivityResult: $requestCode, $resultCode")
        super.onActivityResult(requestCode, resultCode, data)
    }

    protected fun startBusyAction(
        tag: String,
        busyMessage: String,
        useDelayedShow: Boolean = true
    ) {
        logv(this, mClassTag, "startBusyAction: $tag with message $busyMessage")
        // Does nothing before the first onAttach, while the callback is still null.
        mIBaseActivityCallback?.apply {
            showProgressDialog(tag, busyMessage, useDelayedShow)
        }
    }

    protected fun stopBusyAction(tag: String) {
        logv(this, mClassTag, "stopBusyAction: $tag")
        mIBaseActivityCallback?.hideProgressDialog(tag)
        mIsRefreshing.set(false)
    }

    protected fun showFancyToast(
        msg: String,
        actionIsComplete: Boolean = true,
        fancyToastType: Int = FancyToast.ERROR,
        logMsg: String = msg,
        displayLength: Int = Toast.LENGTH_SHORT
    ) {
        logv(this, mClassTag, logMsg)
        // When the activity is gone or finishing, no toast is shown and stopBusyAction is not
        // called, so any progress dialog stays as it was.
        if (!isActivityAlive) {
            loge(
                this,
                mClassTag,
                "showFancyText called but activity is dead, skipping msg: $logMsg"
            )
            return
        }
        // Posts to the main thread in the fragment's lifecycle scope, so the toast and the cleanup
        // are dropped if the fragment is destroyed first; the application context lets the toast
        // outlive the activity.
        lifecycleScope.launch(Dispatchers.Main) {
            FancyToast.makeText(BaseFlavorApplication.application, msg, displayLength, fancyToastType, false).show()
            // Pass actionIsComplete = false to show an intermediate message while keeping the
            // progress dialog up.
            if (actionIsComplete) {
                stopBusyAction(mClassTag)
            }
        }
    }

    protected fun showUIPopup(
        msg: String,
        title: String,
        actionIsComplete: Boolean = true,
        logMsg: String = msg
    ) {
        logv(this, mClassTag, logMsg)
        if (!isActivityAlive) {
            loge(this, mClassTag, "showUIPopup called but activity is dead, skipping msg: $logMsg")
            return
        }
        lifecycleScope.launch(Dispatchers.Main) {
            // The host activity shows the dialog; nothing is shown if no callback was attached.
            mIBaseActivityCallback?.apply { showDialogMessage(title, msg) }
            if (actionIsComplete) {
                stopBusyAction(mClassTag)
            }
        }
    }

    /**
     * Each subclass supplies the string resource for its screen title.
     */
    abstract fun getTitleResourceId(): Int
}
