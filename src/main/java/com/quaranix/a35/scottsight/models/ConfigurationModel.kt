package com.quaranix.a35.scottsight.models

import androidx.databinding.Bindable
import com.quaranix.a35.scottsight.BR
import kotlin.Pair

open class ConfigurationModel : BaseDeviceModel() {

    companion object {
        /**
         * These limits are checked inclusively, so valid config names have 2 to 30 characters.
         */
        val NAME_MIN_CHARACTERS = 2
        val NAME_MAX_CHARACTERS = 30
    }

    @Bindable
    var handshakeSteps: ArrayList<SendReceivePair>? = null

    @Bindable
    var ID = 0

    @Bindable
    var configName = ""
        set(value) {
            field = value
            notifyPropertyChanged(BR.configName)
            // Sends the isValidSettings notification so the recomputed validity of the new name is
            // re-read.
            setIsValidSettings(false)
        }

    @Bindable
    var lastSavedDateStr = ""
        set(value) {
            field = value
            notifyPropertyChanged(BR.lastSavedDateStr)
        }


    @Bindable
    var handshakeCharacteristicUUID = ""

    @Bindable
    var shutdownCharacteristicUUID = ""

    var handshakeServiceUUID = ""
    var characteristicUUID = ""
    var serviceUUID = ""
    var controlModelTypeId : Long = 0;
    var isCombinedByteField: Boolean? = false
    var byteLocationIndex: String? = ""
        get() {
            return field;
        }

    /**
     * Parses "start-end", so "3-5" gives (3, 5). Null or the empty default gives null, and a single
     * number such as "4" also gives null. toInt throws NumberFormatException for any other
     * non-integer piece.
     */
    fun getByteIndexRange(): Pair<Int, Int>? {
        val rangeString = byteLocationIndex?.ifEmpty { null }
        rangeString?.let {
            val stringEntries = rangeString.split("-")
            val intEntries = stringEntries.map { str -> str.toInt() }
            //If the split failed then we don't have a two number list
            if (intEntries.size != 2) {
                return null
            }

            return Pair(intEntries[0], intEntries[1])
        }

        return null
    }

    fun matches(other: ConfigurationModel) : Boolean {
        // Compares only the name and these display settings. Flip, mirror, logo, auto-dimming, ID
        // and UUIDs are ignored.
        return  !(configName != other.configName
        ||temperatureScale != other.temperatureScale || temperatureViewType != other.temperatureViewType ||displayLayoutType != other.displayLayoutType || displayColor != other.displayColor || displayBrightness != other.displayBrightness
        || imdAutoShutdown != other.imdAutoShutdown|| TVREnabled != other.TVREnabled)
    }

}
