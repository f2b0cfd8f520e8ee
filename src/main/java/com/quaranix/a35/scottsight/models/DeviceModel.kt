/*
 * Holds the state of one Bluetooth device with its display and temperature settings, and converts
 * those settings to and from raw bytes. Values arrive either from a ConfigurationModel in a
 * constructor or from byte arrays parsed by updateValuesFromBytes. They leave through the
 * get...Bytes methods, which map setting indices to device codes. Connection progress is an
 * ordered enum, so the convenience checks compare states by declaration order. Several setters
 * call notifyPropertyChanged so that data-binding observers refresh when those values change.
 */
package com.quaranix.a35.scottsight.models

import android.bluetooth.BluetoothDevice
import androidx.databinding.Bindable
import com.quaranix.a35.scottsight.extensions.loge
import com.quaranix.a35.scottsight.helpers.FeatureHelper
import com.quaranix.a35.scottsight.helpers.addUnsignedInt32
import com.quaranix.a35.scottsight.helpers.addUnsignedInt8
import com.quaranix.a35.scottsight.utils.toAutoShutdown
import com.quaranix.a35.scottsight.utils.toDeviceName
import com.quaranix.a35.scottsight.utils.toDisplayBrightness
import com.quaranix.a35.scottsight.utils.toDisplayColorType
import com.quaranix.a35.scottsight.utils.toDisplayLayoutType
import com.quaranix.a35.scottsight.utils.toEnableAutoDimming
import com.quaranix.a35.scottsight.utils.toEnableFlipDisplay
import com.quaranix.a35.scottsight.utils.toEnableMirrorDisplay
import com.quaranix.a35.scottsight.utils.toEnabledTVR
import com.quaranix.a35.scottsight.utils.toFirmwareVersion
import com.quaranix.a35.scottsight.utils.toIMDBatteryLevel
import com.quaranix.a35.scottsight.utils.toIsProDevice
import com.quaranix.a35.scottsight.utils.toOptionBitsCharArray
import com.quaranix.a35.scottsight.utils.toTICAddress
import com.quaranix.a35.scottsight.utils.toTICBatteryLevel
import com.quaranix.a35.scottsight.utils.toTemperatureScaleType
import com.quaranix.a35.scottsight.utils.toTemperatureViewType
import com.quaranix.a35.scottsight.utils.toUseCustomLogo
import java.nio.ByteBuffer
import java.util.Locale

open class DeviceModel : BaseDeviceModel
{
    constructor() : super()

    constructor(bluetoothDevice: BluetoothDevice) : super(bluetoothDevice) {
        // Writes the backing field directly, so no property-change notification is sent during
        // construction, and the bluetoothAddress getter still prefers the live device address.
        mBluetoothAddress = bluetoothDevice.address
    }

    // Copies the saved settings from a ConfigurationModel. Name and address default to empty
    // strings and the state defaults to DISCONNECTED.
    constructor(
        configurationModel: ConfigurationModel,
        name: String = "",
        bluetoothAddress: String = "",
        connectionState: ConnectionState = ConnectionState.DISCONNECTED,
    ) : super() {
        deviceName = name
        this.bluetoothAddress = bluetoothAddress
        deviceType = configurationModel.deviceType
        temperatureScale = configurationModel.temperatureScale
        temperatureViewType = configurationModel.temperatureViewType
        displayLayoutType = configurationModel.displayLayoutType
        displayColor = configurationModel.displayColor
        displayBrightness = configurationModel.displayBrightness
        deviceType = configurationModel.deviceType
        TVREnabled = configurationModel.TVREnabled
        imdAutoShutdown = configurationModel.imdAutoShutdown

        this.connectionState = connectionState
    }

    constructor(
        name: String = "",
        bluetoothAddress: String = "",
    ) : super() {
        this.bluetoothAddress = bluetoothAddress
        deviceName = name
    }

    // Returns the attached device's name, or an empty string when there is no device or the device
    // reports no name.
    val deviceTypeName: String get() {
        val deviceName = bleDevice?.name
        return when (deviceName == null) {
            true -> ""
            else -> deviceName
        }
    }

    // =============================================================================================
    // Connection State Convenience Methods
    val isAtLeastConnected: Boolean get() { return  connectionState >= ConnectionState.CONNECTED }
    // These comparisons use the enum's declaration order, so isAtLeastConnecting is true for
    // CONNECTING and every later state up to IDENTITY_READ.
    val isAtLeastConnecting: Boolean get() { return  connectionState >= ConnectionState.CONNECTING }
    // True for DISCONNECTED and for the two states declared before it, TEMPORARILY_IGNORED and
    // DISCONNECTING.
    val isDisconnected: Boolean get() { return  connectionState <= ConnectionState.DISCONNECTED }
    val isTemporarilyIgnored: Boolean get() { return  connectionState == ConnectionState.TEMPORARILY_IGNORED }
    val isAtLeastDiscoveredServices: Boolean get() { return  connectionState >= ConnectionState.SERVICES_DISCOVERED }
    // Unlike the at-least checks, this matches only the final IDENTITY_READ state exactly.
    fun hasReadIdentity(): Boolean { return  connectionState == ConnectionState.IDENTITY_READ }


    // =============================================================================================
    // Public properties & methods
    enum class ConnectionState
    {
        // Declaration order is the progress order that the comparison properties above depend on,
        // so inserting or reordering entries changes their results.
        TEMPORARILY_IGNORED,
        DISCONNECTING,
        DISCONNECTED,
        CONNECTING,
        CONNECTED,
        DISCOVERING_SERVICES,
        SERVICES_DISCOVERED,
        IDENTITY_READ
    }

    var didCallbackOnce = false

    var isWaitingForDisconnect = false

    var isWaitingForSilentDisconnect = false

    var isDeviceTriggeredDisconnect = false

    /**
     * Flag to indicate that the bonding process is in progress
     */
    @Bindable
    @get:JvmName("getIsBonding")
    @set:JvmName("setIsBonding")
    var isBonding: Boolean = false
        set(bonding) {
            // The value is stored first, then notifyPropertyChanged tells data-binding observers
            // to re-read it.
            field = bonding; notifyPropertyChanged(55)
        }

    /**
     * Easy way to check if this is a pro or standard device
     */
    @Bindable
    @get:JvmName("getIsProDevice")
    @set:JvmName("setIsProDevice")
    var isProDevice: Boolean = false
        set(value) {
            field = value; notifyPropertyChanged(67)
        }

    @Bindable
    private var mBluetoothAddress: String = ""

    @Bindable
    var firmwareVersion : String = ""

    @Bindable
    var connectionState: ConnectionState = ConnectionState.DISCONNECTED
        set(state){
            field = state
            notifyPropertyChanged(9)
        }

    // The getter reads the attached device's address when that address is non-blank and falls back
    // to the stored address otherwise. The setter only updates the stored copy, so while a device
    // with an address is attached, the getter does not return the value that was set.
    var bluetoothAddress: String
        get() {
            return when {
                (bleDevice?.address.isNullOrBlank()) -> mBluetoothAddress
                else                                 -> bleDevice?.address ?: ""
            }
        }
        set(value) {
            mBluetoothAddress = value
            notifyPropertyChanged(4)
        }


    // =============================================================================================
    // Companion object
    companion object {
        /**
         * Fixed length of the name field; getDeviceNameBytes returns a buffer of exactly this many
         * bytes.
         */
        const val NAME_MAX_CHARACTERS = 16

        /**
         * Log tag used when byte parsing fails.
         */
        protected var mClassTag = "scs_" + "DeviceModel"
    }


    // isProDeviceBytes and autoShutdownBytes may be null and are passed unchanged to their
    // converters. Each other array is parsed into its setting in the order written.
    fun updateValuesFromBytes(
        isProDeviceBytes: ByteArray?,
        firmwareVersionBytes: ByteArray,
        nameBytes: ByteArray,
        optionBytes: ByteArray,
        layoutBytes: ByteArray,
        brightnessBytes: ByteArray,
        colorBytes: ByteArray,
        imdBatteryBytes: ByteArray,
        ticBatteryBytes: ByteArray,
        autoShutdownBytes: ByteArray?,
        ticPairingBytes: ByteArray,
    ): Boolean {
        // Any exception stops parsing at the failing step without undoing the fields already
        // assigned. The message is logged and false is returned; a complete pass returns true.
        try {
            deviceName = nameBytes.toDeviceName()
            displayBrightness = brightnessBytes.toDisplayBrightness()
            ticAddress = ticPairingBytes.toTICAddress()
            imdBatteryLevel = imdBatteryBytes.toIMDBatteryLevel()
            ticBatteryLevel = ticBatteryBytes.toTICAddress()
            firmwareVersion = firmwareVersionBytes.toFirmwareVersion()
            isProDevice = isProDeviceBytes.toIsProDevice()
            displayColor = colorBytes.toDisplayColorType()
            displayLayoutType = layoutBytes.toDisplayLayoutType()

            imdAutoShutdown = autoShutdownBytes.toAutoShutdown()
            ticBatteryLevel = ticBatteryBytes.toTICBatteryLevel()
            // Expands optionBytes into nine bit characters, the same count that getOptionBytes
            // packs, and each following call reads one flag from them.
            val optionBits = optionBytes.toOptionBitsCharArray(9)
            temperatureViewType = optionBits.toTemperatureViewType()
            useCustomLogo = optionBits.toUseCustomLogo()
            TVREnabled = optionBits.toEnabledTVR()
            autoDimming = optionBits.toEnableAutoDimming()
            temperatureScale = optionBits.toTemperatureScaleType()
            displayMirror = optionBits.toEnableMirrorDisplay()
            displayFlip = optionBits.toEnableFlipDisplay()
        } catch (e: Exception){
            loge(mClassTag, "Error parsing bytes into DeviceModel: ${e.message}")
            return false
        }
        return true
    }

    // A blank name, including one made only of spaces, counts as the default name.
    fun hasDefaultName(): Boolean {
        return deviceName.isBlank()
    }

    // Names are compared ignoring case and surrounding whitespace, and the TIC address ignoring
    // case; the other listed settings must be equal. autoDimming, useCustomLogo, displayMirror,
    // displayFlip, firmwareVersion and connectionState do not affect the result.
    fun matches(other: DeviceModel): Boolean {
        return !(deviceName.lowercase(Locale.getDefault()).trim() != other.deviceName.lowercase(Locale.getDefault()).trim() ||
                temperatureScale != other.temperatureScale ||
                temperatureViewType != other.temperatureViewType ||
                displayLayoutType != other.displayLayoutType ||
                displayColor != other.displayColor ||
                displayBrightness != other.displayBrightness ||
                TVREnabled != other.TVREnabled ||
                imdAutoShutdown != other.imdAutoShutdown ||
                ticAddress.lowercase(Locale.getDefault()) != other.ticAddress.lowercase(Locale.getDefault()))
    }

    override fun isAutoShutdownFeatureAvailable(): Boolean {
        // Reads firmwareVersion, which stays empty until it is set by updateValuesFromBytes or
        // through the property.
        return FeatureHelper.getInstance(deviceType).getIsAutoShutdownFeatureAvailable(firmwareVersion)
    }

    // TVR availability and the pro check both follow isProDevice.
    override fun isTVRFeatureAvailable(): Boolean {
        return isProDevice
    }

    override fun isDevicePro(): Boolean {
        return isProDevice
    }

    // =============================================================================================
    // Byte array getters
    fun getDeviceNameBytes(): ByteArray {
        // array() returns the whole 16-byte backing array, so positions that were never written
        // stay 0. A name whose UTF-8 bytes exceed this length makes put throw
        // BufferOverflowException.
        val nameBuffer = ByteBuffer.allocate(NAME_MAX_CHARACTERS)

        if (!hasDefaultName() && deviceName.isNotBlank()) {

            // Decodes the string into bytes
            nameBuffer.put(deviceName.toByteArray())

            // Needs padding
            while (nameBuffer.position() < NAME_MAX_CHARACTERS - 1) {
                nameBuffer.put(0x00.toByte())
            }
        } else {
            while (nameBuffer.position() < NAME_MAX_CHARACTERS - 1) {
                nameBuffer.put(0x00.toByte())
            }
        }
        return nameBuffer.array()
    }

    fun getDisplayLayoutTypeBytes(): ByteArray {
        val rotationBytes = ByteArray(1)
        val displayLayoutType = displayLayoutType
        addUnsignedInt8(rotationBytes, displayLayoutType, 0)
        return rotationBytes
    }

    fun getDisplayColorBytes(): ByteArray {
        val colorBytes = ByteArray(1)
        // The device's color codes differ from the setting's index
        when(displayColor){
                0     -> addUnsignedInt8(colorBytes, 1, 0)
                1     -> addUnsignedInt8(colorBytes, 2, 0)
                2     -> addUnsignedInt8(colorBytes, 0, 0)
        }
        return colorBytes
    }

    fun getBrightnessBytes(): ByteArray {
        val dispBrightnessBytes = ByteArray(1)
        // Brightness steps 0 to 4 map to 16, 32, 64, 128 and 255; any other value leaves the
        // single byte at 0.
        when (displayBrightness) {
            0 -> {
                addUnsignedInt8(dispBrightnessBytes, 16, 0)
            }
            1 -> {
                addUnsignedInt8(dispBrightnessBytes, 32, 0)
            }
            2 -> {
                addUnsignedInt8(dispBrightnessBytes, 64, 0)
            }
            3 -> {
                addUnsignedInt8(dispBrightnessBytes, 128, 0)
            }
            4 -> {
                addUnsignedInt8(dispBrightnessBytes, 255, 0)
            }
        }
        return dispBrightnessBytes
    }

    fun getOptionBytes(): ByteArray {
        // Nine flag bits are packed into this four-byte array through addUnsignedInt32.
        val optionsBytes = ByteArray(4)

        val unit = temperatureScale
        var viewType = 0
        var hotC = 0
        var coldC = 0
        // temperatureViewType carries into viewType only when it is below HOT's ordinal. HOT and
        // COLD instead each set their own bit and leave viewType at 0.
        if (temperatureViewType < BaseDeviceModel.TemperatureViewTypes.HOT.ordinal){
            viewType = temperatureViewType
        }
        if (temperatureViewType == BaseDeviceModel.TemperatureViewTypes.HOT.ordinal){
            hotC = 1
        }
        if (temperatureViewType == BaseDeviceModel.TemperatureViewTypes.COLD.ordinal){
            coldC = 1
        }

        // Option flags as a binary string, most significant bit first
        val value = "" + useCustomLogo + TVREnabled + coldC + hotC + autoDimming + viewType + unit + displayMirror + displayFlip
        // parseInt reads the string as base 2, so each term must print as a single 0 or 1. For
        // example, the flags 0,1,0,0,1,0,1,0,0 give 010010100, which is 148. A term that prints as
        // anything else either makes parseInt throw NumberFormatException or shifts the bit
        // positions.
        addUnsignedInt32(optionsBytes, Integer.parseInt(value, 2), 0)
        return optionsBytes
    }

    fun getTicPairingAddressBytes(): ByteArray {
        val value = ByteArray(6)
        // The first hex part is written to index 5 and the last to index 0, so 01:02:03:04:05:06
        // yields bytes 06 05 04 03 02 01. With fewer than six parts the lowest indices stay 0. A
        // non-hex part makes toInt(16) throw, and so does an empty address, because splitting it
        // yields one empty part.
        val ticAddressBytes = ticAddress.split(":")
        var index = 5
        for(byte in ticAddressBytes) {
            addUnsignedInt8(value, byte.toInt(16), index--)
        }
        return value
    }

    fun getAutoShutdownBytes(): ByteArray {
        val timeoutTimeBytes = ByteArray(1)
        // Steps 0 to 4 become 0, 15, 30, 45 and 60; any other value leaves the byte at 0.
        when (imdAutoShutdown) {
            0 -> {
                addUnsignedInt8(timeoutTimeBytes, 0, 0)
            }
            1 -> {
                addUnsignedInt8(timeoutTimeBytes, 15, 0)
            }
            2 -> {
                addUnsignedInt8(timeoutTimeBytes, 30, 0)
            }
            3 -> {
                addUnsignedInt8(timeoutTimeBytes, 45, 0)
            }
            4 -> {
                addUnsignedInt8(timeoutTimeBytes, 60, 0)
            }
        }
        return timeoutTimeBytes
    }
}
