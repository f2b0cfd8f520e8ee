package com.quaranix.a35.scottsight.events

import com.quaranix.a35.scottsight.extensions.loge
import com.squareup.otto.Bus
import com.squareup.otto.ThreadEnforcer

/**
 * An implementation of an event bus for
 * communication between services, fragments,
 * activities, and so on.
 */
object BusProvider {
    /**
     * Two independent buses: a subscriber registered on one never receives events posted to the
     * other.
     */
    private var bus: Bus? = null
    private var threadAgnosticBus: Bus? = null
    private val classTag = "scs_BusProvider"


    /**
     * Created on first access. ThreadEnforcer.MAIN makes Otto reject register, unregister and post
     * calls made off the main thread.
     */
    private val instance: Bus
        get() {
            if (bus == null) {
                bus = Bus(ThreadEnforcer.MAIN)
            }
            return bus!!
        }

    private val threadAgnosticInstance: Bus
        get() {
            if (threadAgnosticBus == null) {
                threadAgnosticBus = Bus(ThreadEnforcer.ANY)
            }
            return threadAgnosticBus!!
        }

    /**
     * registers a given context to subscribe to Otto events,
     * events will be posted to the Ui thread
     */
    fun registerForEvents(context: Any) {
        try {
            // Any failure, such as an off-thread call, is only logged, so the caller cannot tell
            // that registration did not happen.
            instance.register(context)
        } catch (e: Exception) {
            loge(classTag, "Error registering for the Bus")
        }

    }

    /**
     * registers a given context to subscribe to Otto events,
     * events posted to the bus will be posted to their own threads
     * @param context the context to receive events
     */
    fun registerForThreadAgnosticEvents(context: Any) {
        try {
            threadAgnosticInstance.register(context)
        } catch (e: Exception) {
            loge(classTag, "Error registering for the Bus")
        }

    }

    fun unregisterForEvents(context: Any) {
        try {
            // Otto throws when unregistering an object that was never registered; that case is
            // logged and ignored here.
            instance.unregister(context)
        } catch (e: Exception) {
            loge(classTag, "Error unregistering for the Bus")
        }

    }

    fun unregisterForThreadAgnosticEvents(context: Any) {
        try {
            threadAgnosticInstance.unregister(context)
        } catch (e: Exception) {
            loge(classTag, "Error unregistering for the Bus")
        }

    }

    /**
     * posts the given event on the bus that will receive their events on the UI thread
     * @param event the event that was posted
     */
    fun post(event: Any) {
        try {
            // A failure is logged only, so the caller cannot tell whether any subscriber handled
            // the event.
            instance.post(event)
        } catch (e: Exception) {
            loge(classTag, "Error Posting Event from the Bus")
        }

    }

    /**
     * posts the given event on the bus that do not receive their events on the UI thread
     * @param event the event that was posted
     */
    fun postThreadAgnostic(event: Any) {
        try {
            threadAgnosticInstance.post(event)
        } catch (e: Exception) {
            loge(classTag, "Error Posting Event from the Bus")
        }

    }
}
