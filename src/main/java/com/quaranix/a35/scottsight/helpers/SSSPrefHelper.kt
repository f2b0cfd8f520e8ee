/*
 * Shared instance, handed out by getInstance, that exposes the stored EULA-acceptance flag to data
 * binding. The flag is read afresh from SSSharedPreferences on each get, with false as the
 * default.
 */
package com.quaranix.a35.scottsight.helpers

import android.content.Context

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable

import com.quaranix.a35.scottsight.utils.SSSharedPreferences

class SSSPrefHelper : BaseObservable() {
    private lateinit var mContext : Context

    companion object {
        private  var mInstance = SSSPrefHelper()
        @Synchronized
        fun getInstance(context: Context) : SSSPrefHelper {
            // Each call replaces the Context for every holder of the instance.
            mInstance.mContext = context
            return mInstance
        }
    }

    @get:Bindable
    val hasUserAcceptedEula: Boolean
        get() = SSSharedPreferences.getHasUserAcceptedEula(mContext, false)
}
