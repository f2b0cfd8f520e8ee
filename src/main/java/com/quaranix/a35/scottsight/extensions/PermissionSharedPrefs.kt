/*
 * Persists boolean flags, keyed by string, in a private SharedPreferences file so
 * PermissionHandling can remember which permissions it has already asked for. Reads treat a
 * missing key as false. Both reads and writes catch exceptions and log them instead of throwing.
 */
package com.quaranix.a35.scottsight.extensions

import android.content.Context
import android.content.SharedPreferences
import android.util.Log
import com.quaranix.a35.scottsight.application.BaseFlavorApplication

// vc5_shared_permissions_prefs
internal object PermissionSharedPrefs
{
    private const val SP_NAME = "vc5_shared_permissions_prefs"

    // The preferences are looked up from the application on each call, so no activity or stored
    // reference is needed.
    fun sp() : SharedPreferences = BaseFlavorApplication.application.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE)

    private fun editor(): SharedPreferences.Editor = sp().edit()

    // Gives true only when the key exists and holds true; a key that was never written gives
    // false.
    fun getHasPreviouslyRequestedPermissionForKey(key: String): Boolean = key.doesPreferenceKeyExist() && key.getBoolForKey()
    internal fun setHasPreviouslyRequestedPermissionForKey(key: String, value: Boolean) { key.setBoolForKey(value) }

    // Type specific access methods and their defaults

    private fun String.getBoolForKey(defaultVal: Boolean = false) = getValueFromKey(sp()::getBoolean, this, defaultVal)
    private fun String.setBoolForKey(newVal: Boolean) = setValueForKey(editor()::putBoolean, this, newVal)

    // Internal access methods
    @Suppress("UNCHECKED_CAST")
    private fun <D, T> getValueFromKey(getMethod: (String, D) -> T, key: String, defValue: D): T
    {
        // Get real current value
        var value: T = try {
            getMethod(key, defValue)
        } catch (exc: Exception) {
            // For example, a key stored with a non-boolean value makes getBoolean throw, and the
            // default false is returned instead.
            loge(this, classTag, "Permissions Error retrieving Key: $key Current Value: " + exc.message)
            defValue as T
        }

        return value
    }
    private fun <V> setValueForKey(setMethod: (key: String, value: V) -> SharedPreferences.Editor, key: String, newVal: V): Boolean
    {
        try {
            // apply writes asynchronously, so true means the edit was queued, not that it reached
            // disk.
            setMethod(key, newVal).apply()
        } catch (exc: Exception) {
            Log.e("Permissions", "Error storing value: $newVal for Key: $key: ${exc.message}")
            return false
        }
        return true
    }
    private fun String.doesPreferenceKeyExist() = sp().contains(this)

}
