/*
 * Reads and writes app flags in the default SharedPreferences of a given Context. Each public
 * getter and setter is tied to one private key constant and passes through getBoolForKey or
 * setBoolForKey. Those look up the preferences afresh on every call, catch any exception, log it
 * through loge and fall back to a default instead of throwing. The other private helpers follow
 * the same pattern for ints, strings, removal and existence checks.
 */
package com.quaranix.a35.scottsight.utils

import android.content.Context
import android.content.SharedPreferences
import android.preference.PreferenceManager

import com.quaranix.a35.scottsight.extensions.loge

class SSSharedPreferences {

    /**
     * These key strings are what gets stored. Renaming one leaves values saved under the old name
     * unread, and the getters then return the default they are passed.
     */
    companion object {
        private const val SP_USER_HAS_ACCEPTED_EULA = "spUserhasAcceptedEula"
        private const val SP_FIRST_TIME_LAUNCH = "spFirstTimeLaunch"
        private const val SP_ENABLE_LOGGING = "spEnableLogging"
        private const val SP_ENABLE_SCREENLOCK = "spEnableScreenLock"
        private var TAG: String = SSSharedPreferences::class.java.simpleName

        /**
         * The caller's defaultValue is returned both when the flag was never stored and when the
         * read fails.
         */
        fun getHasUserAcceptedEula(context: Context, defaultValue: Boolean): Boolean {
            return getBoolForKey(context, SP_USER_HAS_ACCEPTED_EULA, defaultValue)
        }

        fun setHasUserAcceptedEula(context: Context, value: Boolean) {
            setBoolForKey(context, SP_USER_HAS_ACCEPTED_EULA, value)
        }

        fun getIsFirstTimeLaunch(context: Context, defaultValue: Boolean): Boolean {
            return getBoolForKey(context, SP_FIRST_TIME_LAUNCH, defaultValue)
        }

        fun setIsFirstTimeLaunch(context: Context, value: Boolean) {
            setBoolForKey(context, SP_FIRST_TIME_LAUNCH, value)
        }

        fun getIsLoggingEnabled(context: Context, defaultValue: Boolean): Boolean {
            return getBoolForKey(context, SP_ENABLE_LOGGING, defaultValue)
        }

        fun setIsLoggingEnabled(context: Context, value: Boolean) {
            setBoolForKey(context, SP_ENABLE_LOGGING, value)
        }

        fun getIsScreenLockEnabled(context: Context, defaultValue: Boolean): Boolean {
            return getBoolForKey(context, SP_ENABLE_SCREENLOCK, defaultValue)
        }

        fun setIsScreenLockEnabled(context: Context, value: Boolean) {
            setBoolForKey(context, SP_ENABLE_SCREENLOCK, value)
        }

        /*
        * Base Methods
        */
        private fun doesPreferenceKeyExist(context: Context, key: String): Boolean {
            return PreferenceManager.getDefaultSharedPreferences(context).contains(key)
        }

        /**
         * Returns 1, not 0, when the key is missing or the read throws, so a stored 1 cannot be
         * told apart from an absent or unreadable value.
         */
        private fun getIntForKey(context: Context, key: String): Int {
            var value = 1
            try {
                val preferences = PreferenceManager.getDefaultSharedPreferences(context)
                value = preferences.getInt(key, 1)
            } catch (ex: Exception) {
                loge(this, TAG, "Error retrieving Key: $key Current Value: ${ex.message}")
            }

            return value
        }

        private fun setIntForKey(context: Context, key: String, value: Int) {
            try {
                val preferences = PreferenceManager.getDefaultSharedPreferences(context)
                val editor = preferences.edit()
                editor.putInt(key, value)
                editor.apply()
            } catch (ex: Exception) {
                loge(this, TAG, "Error storing value: $value for Key: $key: ${ex.message}")
            }
        }


        private fun getBoolForKey(context: Context, key: String, defaultValue: Boolean): Boolean {
            var value = defaultValue
            try {
                val preferences = PreferenceManager.getDefaultSharedPreferences(context)
                // If the key holds a non-boolean, getBoolean throws ClassCastException and the
                // catch keeps defaultValue. For example, a key holding the int 1 read with default
                // false yields false.
                value = preferences.getBoolean(key, defaultValue)
            } catch (ex: Exception) {
                loge(this, TAG, "Error retrieving Key: $key Current Value: ${ex.message}")
            }

            return value
        }

        private fun setBoolForKey(context: Context, key: String, value: Boolean) {
            try {
                val preferences = PreferenceManager.getDefaultSharedPreferences(context)
                val editor = preferences.edit()
                editor.putBoolean(key, value)
                // apply makes the value visible to later reads at once and writes to disk in the
                // background without reporting failure. The catch therefore only sees errors
                // raised before the write is queued.
                editor.apply()
            } catch (ex: Exception) {
                loge(this, TAG, "Error storing value: $value for Key: $key: ${ex.message}")
            }
        }

        private fun getStringForKey(context: Context, key: String): String {
            var value = ""
            try {
                val preferences = PreferenceManager.getDefaultSharedPreferences(context)
                // The platform declares getString as nullable, so the elvis maps null to an empty
                // string. That matches what is returned when the key is absent or the read fails.
                value = preferences.getString(key, "") ?: ""
            } catch (ex: Exception) {
                loge(this, TAG, "Error retrieving Key: $key Current Value: ${ex.message}")
            }

            return value
        }

        /**
         * Passing null to putString is treated by SharedPreferences as removing the key, so a
         * later getStringForKey returns an empty string.
         */
        private fun setStringForKey(context: Context, key: String, value: String?) {
            try {
                val preferences = PreferenceManager.getDefaultSharedPreferences(context)
                val editor = preferences.edit()
                editor.putString(key, value)
                editor.apply()
            } catch (ex: Exception) {
                loge(this, TAG, "Error storing value: $value for Key: $key: ${ex.message}")
            }
        }

        private fun removeValueForKey(context: Context, key: String) {
            try {
                val preferences = PreferenceManager.getDefaultSharedPreferences(context)
                val editor = preferences.edit()
                editor.remove(key)
                editor.apply()
            } catch (ex: Exception) {
                loge(this, TAG, "Error removing value for Key: $key: ${ex.message}")
            }
        }
    }
}
