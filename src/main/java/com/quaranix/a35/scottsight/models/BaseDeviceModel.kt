/*
 * Holds a Bluetooth device's or saved configuration's settings as a data-binding observable. Each
 * setter stores its value and calls notifyPropertyChanged, and settings that feed a derived value
 * also notify that value, such as ticBatteryLevelDisplayString or displayImageDrawableID. The
 * display preview image is named by joining path fragments that FeatureHelper maps to the current
 * layout, view type, scale, color and TVR values, then resolved as a drawable resource. Subclass
 * checks on ConfigurationModel and DeviceModel decide feature availability, name rules and
 * settings validity, while the editable detail list is built once and cached.
 */
package com.quaranix.a35.scottsight.models

import android.bluetooth.BluetoothDevice
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import androidx.databinding.ObservableArrayList
import com.quaranix.a35.scottsight.BR
import com.quaranix.a35.scottsight.application.BaseFlavorApplication
import com.quaranix.a35.scottsight.helpers.DynamicUIModelBuilder
import com.quaranix.a35.scottsight.helpers.FeatureHelper
import java.util.Date
import java.util.HashMap

abstract class BaseDeviceModel : BaseObservable {

    @Transient
    private var classTag = "scs_" + this.javaClass.simpleName

    @Bindable
    var deviceName = ""
        set(value) {
            field = value
            notifyPropertyChanged(BR.deviceName)
            // The false stored here is never read back, because the getter of mIsValidSettings
            // recomputes validity from the name on every read. The call's effect is the
            // BR.isValidSettings notification, which makes bound views re-read the new result.
            setIsValidSettings(false)
        }

    @Bindable
    var deviceType = ""
        set(value) {
            field = value
            notifyPropertyChanged(BR.deviceType)
        }

    @Bindable
    var dateAddedStr = ""
        set(value) {
            field = value
            notifyPropertyChanged(BR.dateAddedStr)
        }

    @Bindable
    var dateLastConnectedStr = ""
        set(value) {
            field = value
            notifyPropertyChanged(BR.dateLastConnectedStr)
        }


    @Bindable
    var imdBatteryLevel = ""
        set(value) {
            field = value
            notifyPropertyChanged(BR.imdBatteryLevel)
        }

    @Bindable
    var ticAddress = ""
        set(value) {
            field = value
            notifyPropertyChanged(BR.ticAddress)
        }

    @Bindable
    var ticBatteryLevel = ""
        set(value) {
            field = value
            notifyPropertyChanged(BR.ticBatteryLevel)
            // The display string is derived from this value, so its binding has to be told to
            // refresh as well.
            notifyPropertyChanged(BR.ticBatteryLevelDisplayString)
        }

    @get:Bindable
    val ticBatteryLevelDisplayString: String
        get() {
            // Both "-1" and "N/A" show as "N/A", and any other value gets a percent sign, so "80"
            // shows as "80%".
            return if (ticBatteryLevel == "-1" || ticBatteryLevel == "N/A") "N/A"
            else "$ticBatteryLevel%";
        }

    @Bindable
    var temperature = ""
        set(value) {
            field = value
            notifyPropertyChanged(BR.temperature)
        }

    @Bindable
    var displayBrightness = 0
        set(value) {
            field = value
            notifyPropertyChanged(BR.displayBrightness)
            notifyPropertyChanged(BR.displayImageDrawableID)
        }

    @Bindable
    var displayColor = 0
        set(value) {
            field = value
            notifyPropertyChanged(BR.displayColor)
            // Color, layout type, temperature view type, scale and TVR are the keys that make up
            // the image name, so their setters also notify displayImageDrawableID.
            notifyPropertyChanged(BR.displayImageDrawableID)
        }

    @Bindable
    var displayFlip = 0
        set(value) {
            field = value
            notifyPropertyChanged(BR.displayFlip)
        }

    @Bindable
    var displayLayoutType = 0
        set(value) {
            field = value
            notifyPropertyChanged(BR.displayLayoutType)
            notifyPropertyChanged(BR.displayImageDrawableID)
        }

    /**
     * The ordinal order ROI, MAX, HOT, COLD matches the int codes 0 to 3 stored in
     * temperatureViewType.
     */
    enum class TemperatureViewTypes {
        ROI, MAX, HOT, COLD
    }

    @Bindable
    var temperatureViewType = 0 //0 - ROI, 1 - MAX, 2 - HOT, 3 - COLD
        set(value) {
            field = value
            notifyPropertyChanged(BR.temperatureViewType)
            notifyPropertyChanged(BR.displayImageDrawableID)
        }

    @Bindable
    var useCustomLogo = 0
        set(value) {
            field = value
            notifyPropertyChanged(BR.useCustomLogo)
        }

    @Bindable
    var temperatureScale = 0
        set(value) {
            field = value
            notifyPropertyChanged(BR.temperatureScale)
            notifyPropertyChanged(BR.displayImageDrawableID)
        }


    @Bindable
    var displayMirror = 0
        set(value) {
            field = value
            notifyPropertyChanged(BR.displayMirror)
        }

    @Bindable
    var errorMessage: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.errorMessage)
        }

    @Bindable
    var connectionStatus = 0
        set(value) {
            field = value
            notifyPropertyChanged(BR.connectionStatus)
        }

    @Bindable
    var autoDimming = 0
        set(value) {
            field = value;
            notifyPropertyChanged(BR.autoDimming)
        }

    @Bindable
    @Transient
    @get:JvmName("getIsSelected")
    @set:JvmName("setIsSelected")
    var isSelected = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.isSelected)
        }

    @Bindable
    var imdAutoShutdown = 0
        set(value) {
            field = value;
            notifyPropertyChanged(BR.imdAutoShutdown)
        }

    @Bindable
        var TVREnabled = 0
        set(value) {
             field = value;
                notifyPropertyChanged(BR.tVREnabled)
            notifyPropertyChanged(BR.displayImageDrawableID)
        }

    var bleDevice: android.bluetooth.BluetoothDevice? = null

    constructor()

    /**
     * The device is kept so that bestAvailableName can fall back to its name or address.
     */
    constructor(bluetoothDevice: BluetoothDevice) : this() {
        bleDevice = bluetoothDevice
    }

    /**
     * Unless a subclass overrides it, this is true only for ConfigurationModel instances, and
     * isTVRFeatureAvailable and isDevicePro use the same rule.
     */
    open fun isAutoShutdownFeatureAvailable(): Boolean {
        return this is ConfigurationModel
    }

    open fun isTVRFeatureAvailable() : Boolean {
        return this is ConfigurationModel
    }

    /**
     * The new device type also changes which FeatureHelper instance getDisplayImageDrawableID
     * reads from. The date is stored as Date().toString() text.
     */
    fun updateWithProductDetailsOnConnected(configModel: ConfigurationModel) {
        this.dateLastConnectedStr = Date().toString()
        this.deviceType = configModel.deviceType
    }

    val bestAvailableName: String
        get() {
            // The order is the user-set deviceName, then the Bluetooth name, then the Bluetooth
            // address, then "Unknown" when there is no device. If the chosen value is still blank,
            // "Scott IMD" is returned.
            val returnStr =
                if (deviceName.isNullOrBlank()) {
                    if (bleDevice?.name.isNullOrBlank()) {
                        bleDevice?.address ?: "Unknown"
                    } else {
                        bleDevice?.name ?: "Unknown"
                    }
                } else {
                    deviceName
                }
            if (returnStr.isNullOrBlank()) return "Scott IMD"
            return returnStr
        }

    /**
     * This backing value is overwritten each time the getter runs, so a value passed to
     * setDisplayImageDrawableID lasts only until the next read.
     */
    @Bindable
    private var mDisplayImageDrawableID: Int? = 0

    // Builds the drawable name from the current display settings and resolves its resource id
    fun getDisplayImageDrawableID(): Int? {
        val ctx = BaseFlavorApplication.application
        val imageNameBuilder = StringBuilder()
        // An unsupported device type appends nothing. For a supported type the fragments are
        // joined in the order layout, view type, scale, color and TVR, and a value with no entry
        // in its map appends the text "null".
        if (FeatureHelper.getInstance(deviceType).isDeviceSupported) {
            imageNameBuilder.append(
                (FeatureHelper.getInstance(deviceType).featureValueToChildIntValueToImagePathMap[FeatureHelper.Feature.LAYOUT_TYPE] as HashMap<Int, String>)[displayLayoutType]
            )
            imageNameBuilder.append(
                (FeatureHelper.getInstance(deviceType).featureValueToChildIntValueToImagePathMap[FeatureHelper.Feature.TEMPERATURE_VIEW_TYPE] as HashMap<Int, String>)[temperatureViewType]
            )
            imageNameBuilder.append(
                (FeatureHelper.getInstance(deviceType).featureValueToChildIntValueToImagePathMap[FeatureHelper.Feature.TEMPERATURE_SCALE] as HashMap<Int, String>)[temperatureScale]
            )
            imageNameBuilder.append(
                (FeatureHelper.getInstance(deviceType).featureValueToChildIntValueToImagePathMap[FeatureHelper.Feature.COLOR] as HashMap<Int, String>)[displayColor]
            )

            imageNameBuilder.append(
                (FeatureHelper.getInstance(deviceType).featureValueToChildIntValueToImagePathMap[FeatureHelper.Feature.TVR] as HashMap<Int, String>)[TVREnabled]
            )
        }
        // getIdentifier returns 0 when no drawable has the joined name.
        mDisplayImageDrawableID = ctx.resources.getIdentifier(
            imageNameBuilder.toString(),
            "drawable",
            ctx.packageName
        )
        return mDisplayImageDrawableID
    }

    fun setDisplayImageDrawableID(value: Int) {
        mDisplayImageDrawableID = value
        notifyPropertyChanged(BR.displayImageDrawableID)
    }

    @get:Bindable
    val scanDisplayName: String
        get() {
            // Only a DeviceModel with a blank name shows its Bluetooth address. Every other case
            // returns deviceName, even when it is blank.
            return if (deviceName.isBlank() && this is DeviceModel) {
                this.bluetoothAddress;
            } else {
                deviceName;
            }
        }

    /**
     * The layout type 3 option depends on color code 1, not on the layout value itself.
     */
    fun isLayoutType3Enabled(): Boolean {
        return displayColor == 1
    }

    fun isGreyAndDynamicColorEnabled(): Boolean {
        // This is false only for layout type 2.
        return displayLayoutType != 2
    }


    open fun isDevicePro(): Boolean {
        return this is ConfigurationModel
    }

    fun getDetailItemModelList(): ObservableArrayList<UIDetailItemModel> {
        // The builder is called again on every access with false, whereas the editable list below
        // passes true and is cached.
        return DynamicUIModelBuilder.getUIDetailModelListForDevice(this, false)
    }

    @Transient
    private var mObservableArrayList: ObservableArrayList<UIDetailItemModel>? = null
    var editableDetailItemModelList: ObservableArrayList<UIDetailItemModel>?
        get() {
            // Setting the list to null makes the next read rebuild it from the current settings.
            if (mObservableArrayList == null) {
                mObservableArrayList =
                    DynamicUIModelBuilder.getUIDetailModelListForDevice(this, true)
            }

            return mObservableArrayList!!
        }
        set(value) {
            mObservableArrayList = value
        }

    @Bindable
    @Transient
    private var mIsValidSettings = false
        get() = if (this is DeviceModel) {
            deviceName.length < 16
        } else if (this is ConfigurationModel) {
            configName.length <= ConfigurationModel.NAME_MAX_CHARACTERS && configName.length >= ConfigurationModel.NAME_MIN_CHARACTERS
        } else {
            false
        }

    fun getIsValidSettings(): Boolean {
        return mIsValidSettings
    }

    fun setIsValidSettings(value: Boolean) {
        mIsValidSettings = value
        notifyPropertyChanged(BR.isValidSettings)
    }

}
