/*
 * Converts raw bytes read from a device into display strings, list-selection indexes and flags.
 * Single values are read at offset 0 with the getSInt8Value, getUInt8Value and getUInt32Value
 * helpers. For option flags there are two steps: toOptionBitsCharArray first turns a 32-bit value
 * into a zero-padded binary string. The String extensions then read single digits from that string
 * at the fixed positions declared at the end. The string therefore has to be built with a bit
 * count that reaches the highest of those positions, index 8.
 */
package com.quaranix.a35.scottsight.utils

import com.quaranix.a35.scottsight.R
import com.quaranix.a35.scottsight.application.BaseFlavorApplication
import com.quaranix.a35.scottsight.helpers.getSInt8Value
import com.quaranix.a35.scottsight.helpers.getUInt32Value
import com.quaranix.a35.scottsight.helpers.getUInt8Value
import com.quaranix.a35.scottsight.helpers.trimNullBytes
import com.quaranix.a35.scottsight.models.BaseDeviceModel

/**
 * Returns "" when every byte before the last one is zero. Otherwise it decodes the null-trimmed
 * bytes with the platform default charset.
 */
fun ByteArray.toDeviceName(): String {
    val removedNullsArray = this.trimNullBytes()
    var isEmpty = true
    for(i in 0 until this.size-1){
        if(this[i]!=0.toByte()){
            isEmpty=false
            break
        }
    }
    return if(isEmpty) "" else String(removedNullsArray)
}

fun ByteArray.toIMDBatteryLevel(): String {
    return this.getSInt8Value(0)!!.toString()
}

fun ByteArray.toTICBatteryLevel(): String {
    return this.getSInt8Value(0)!!.toString()
}

fun ByteArray.toTICAddress(): String {
    // Falls back to the localized "none" text unless exactly six bytes are given.
    var returnedAddress = BaseFlavorApplication.application.getString(R.string.none)
    if(this.size == 6){
        val address = StringBuilder()
        // Bytes are written in reverse order as two-digit lowercase hex, so
        // [0x01,0x02,0x03,0x04,0x05,0x06] becomes "06:05:04:03:02:01".
        address.append(String.format("%02x", this[5])).append(":")
            .append(String.format("%02x", this[4])).append(":")
            .append(String.format("%02x", this[3])).append(":")
            .append(String.format("%02x", this[2])).append(":")
            .append(String.format("%02x", this[1])).append(":")
            .append(String.format("%02x", this[0]))
        returnedAddress = address.toString()
    }
    return returnedAddress
}

fun ByteArray.toFirmwareVersion(): String {
    val str = String(this, Charsets.UTF_8)
    return str
}

/**
 * Maps a second count of 0, 15, 30, 45 or 60 to index 0 to 4. A null array or any other count
 * gives index 0.
 */
fun ByteArray?.toAutoShutdown(): Int {
    var selectedIndex = 0
    val seconds = if(this != null) this.getUInt8Value(0)!! else 0
    when(seconds){
        60-> selectedIndex = 4
        45-> selectedIndex = 3
        30-> selectedIndex = 2
        15-> selectedIndex = 1
        0-> selectedIndex = 0
    }
    return selectedIndex
}

/**
 * Maps brightness 16, 32, 64, 128 or 255 to index 0 to 4. Any other or unreadable value gives 0.
 */
fun ByteArray.toDisplayBrightness(): Int {
    var selectedIndex = 0
    val brightness = this.getUInt8Value(0)
    when(brightness){
        255-> selectedIndex = 4
        128-> selectedIndex = 3
        64-> selectedIndex = 2
        32-> selectedIndex = 1
        16-> selectedIndex = 0
    }
    return selectedIndex
}

/**
 * Only a first byte of exactly 1 counts as true, and a null array counts as false.
 */
fun ByteArray?.toIsProDevice(): Boolean {
    val isPro = if(this != null) this.getUInt8Value(0)!! else 0
    return isPro==1
}

/**
 * Device values are reordered for the list: 1 becomes 0, 2 becomes 1 and 0 becomes 2. Any other
 * value gives 0.
 */
fun ByteArray.toDisplayColorType(): Int {
    var selectedIndex = 0
    val displayColorTypeVal = this.getUInt8Value(0)
    when(displayColorTypeVal){
        0-> selectedIndex = 2
        1-> selectedIndex = 0
        2-> selectedIndex = 1
    }
    return selectedIndex
}

/**
 * An unreadable first byte is treated as layout 0.
 */
fun ByteArray.toDisplayLayoutType(): Int {
    val layout = this.getUInt8Value(0)
    return layout ?: 0
}

/**
 * Index 0 of the result is the most significant bit. For example, option 5 with retBitsCount 9
 * gives "000000101".
 */
fun ByteArray.toOptionBitsCharArray(retBitsCount: Int): String {
    val option = this.getUInt32Value(0)!!
    // Convert option to binary and left-pad it with zeros to retBitsCount digits
    return String.format("%${retBitsCount}s", Integer.toBinaryString(option)).replace(' ', '0')
}

/**
 * The cold flag takes priority over the hot flag. If neither is set, the digit at
 * displayMaxInsteadOfRoiIndex is returned as is.
 */
fun String.toTemperatureViewType(): Int{
    return when (this[coldTemperatureViewIndex].toString().toInt()) {
        1-> BaseDeviceModel.TemperatureViewTypes.COLD.ordinal
        else -> {
            when (this[hotTemperatureViewIndex].toString().toInt()) {
                1 -> BaseDeviceModel.TemperatureViewTypes.HOT.ordinal
                else -> {
                    this[displayMaxInsteadOfRoiIndex].toString().toInt()
                }
            }
        }
    }
}

/**
 * Each of these getters reads one '0' or '1' character at its fixed position and returns it as an
 * Int.
 */
fun String.toUseCustomLogo(): Int{
    return this[customLogoIndex].toString().toInt()
}

fun String.toEnabledTVR(): Int{
    return this[enabledTVRIndex].toString().toInt()
}

fun String.toEnableAutoDimming(): Int{
    return this[autoDimmingIndex].toString().toInt()
}

fun String.toTemperatureScaleType(): Int{
    return this[fahrenheitNotCelsiusIndex].toString().toInt()
}

fun String.toEnableMirrorDisplay(): Int{
    return this[displayMirrorIndex].toString().toInt()
}

fun String.toEnableFlipDisplay(): Int{
    return this[displayFlipIndex].toString().toInt()
}

// Character positions of the option flags in the string built by toOptionBitsCharArray
val customLogoIndex = 0
val enabledTVRIndex = 1
val coldTemperatureViewIndex = 2
val hotTemperatureViewIndex = 3
val autoDimmingIndex = 4
val displayMaxInsteadOfRoiIndex = 5
val fahrenheitNotCelsiusIndex = 6
val displayMirrorIndex = 7
val displayFlipIndex = 8
