/*
 * Holds per-device-type feature configuration for the details UI. Each instance carries
 * data-binding availability flags plus lookup tables keyed by Feature: control type, label, icon,
 * option strings, image path fragments, option drawables, and the features and options reserved
 * for pro devices. The companion object builds two instances when initializeDeviceToFeatureMap
 * runs: one with everything disabled and empty tables, and a fully populated pro instance.
 * getInstance then returns one of these shared instances for a device type.
 * initializeDeviceToFeatureMap must run first, or getInstance throws.
 */
package com.quaranix.a35.scottsight.helpers

import android.app.Application
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import com.quaranix.a35.scottsight.BR
import com.quaranix.a35.scottsight.R
import com.quaranix.a35.scottsight.extensions.loge
import com.quaranix.a35.scottsight.models.UIDetailItemModel.ControlType

/**
 * Extends BaseObservable so the flag setters below can push changes to bound views through
 * notifyPropertyChanged. The maps are plain public vars filled by the companion builders and read
 * by callers without any notification.
 */
class FeatureHelper : BaseObservable() {

    /**
     * State here is process-wide: every caller of getInstance with the same key gets the same
     * object, so changing a flag or map on it is visible to all of them.
     */
    companion object {
        /**
         * getInstance returns the pro instance only for a device type string equal to this key;
         * any other string gets the disabled fallback.
         */
        const val PRO_DEVICE_KEY = "pro_device_key"

        /**
         * Key of the all-disabled instance that getInstance returns for every device type without
         * its own entry.
         */
        const val DEFAULT_DISABLE_ALL_MAP_KEY = "default_disabled"

        // region Auto Shutdown related

        // The minimum firmware version for adjusting the auto-shutdown feature (timing)
        const val AUTO_SHUTDOWN_MIN_MAJOR_VERSION = 1

        /**
         * Checked together with the major constant: "1.2" and "2.0" qualify, "1.1" does not.
         */
        const val AUTO_SHUTDOWN_MIN_MINOR_VERSION = 2

        // endregion

        private var mInstance = FeatureHelper()

        //DeviceType to FeatureHelper Map
        private var deviceToFeatureHelperMap = HashMap<String, FeatureHelper>()

        /**
         * Log tag passed to loge when version parsing fails.
         */
        val mClassTag = "scs_FeatureHelper"


        /**
         * The lock covers this method only; it serializes the lookup and the write to mInstance.
         * Example: "pro_device_key" returns the pro instance, while "unknown" or "" returns the
         * disabled instance. The result is shared, not a copy.
         */
        @Synchronized
        fun getInstance(deviceType: String): FeatureHelper {
            mInstance = when {
                // The first lookup tests for presence and the second fetches the value, so the
                // non-null assertion cannot fail on this branch.
                deviceToFeatureHelperMap[deviceType] != null -> deviceToFeatureHelperMap[deviceType]!!
                else -> {
                    // Throws NullPointerException if initializeDeviceToFeatureMap has not stored
                    // the default entry yet.
                    deviceToFeatureHelperMap[DEFAULT_DISABLE_ALL_MAP_KEY]!!
                }
            }
            // mInstance only records the instance most recently returned; it is overwritten on
            // every call.
            return mInstance
        }

        /**
         * Must be called before any getInstance call. Calling it again replaces both entries with
         * new objects, so holders of the old instances keep stale ones. Strings are resolved from
         * app at this moment, so labels reflect the resources active when it runs.
         */
        fun initializeDeviceToFeatureMap(app: Application) {
            deviceToFeatureHelperMap[DEFAULT_DISABLE_ALL_MAP_KEY] = getDefaultDisabledMap()
            deviceToFeatureHelperMap[PRO_DEVICE_KEY] = getProDeviceFeatureMap(app)
        }

        /**
         * Sets only the flags, which are already false by default. Every table stays empty, so
         * lookups for control type, label, icon or options return null, and isProFeature and
         * isProOption return false.
         */
        private fun getDefaultDisabledMap(): FeatureHelper {
            val defaultDisableMap = FeatureHelper()
            defaultDisableMap.isDeviceSupported = false
            defaultDisableMap.isTemperatureViewTypeFeatureAvailable = false
            defaultDisableMap.isDisplayImageFeatureAvailable = false
            defaultDisableMap.isIMDBatteryFeatureAvailable = false
            defaultDisableMap.isTICBatteryFeatureAvailable = false
            defaultDisableMap.isLayoutTypeFeatureAvailable = false
            defaultDisableMap.isTemperatureScaleFeatureAvailable = false
            defaultDisableMap.isBrightnessFeatureAvailable = false
            defaultDisableMap.isColorFeatureAvailable = false
            defaultDisableMap.isNameFeatureAvailable = false
            defaultDisableMap.isConfigNameFeatureAvailable = false

            return defaultDisableMap
        }

        /**
         * Fills flags first and then each table. The availability lambdas capture this instance
         * and read its flags when invoked, so their results follow later flag changes rather than
         * the values set here.
         */
        private fun getProDeviceFeatureMap(app: Application): FeatureHelper {
            // Change all availability flag and the selected model option as the default behavior of Pro device
            val proFeatureHelper = FeatureHelper()
            setupProDeviceFeaturesEnabled(proFeatureHelper)
            initializeProDeviceFeatureSelectedValuesToDrawablePathMap(proFeatureHelper)
            initializeProDeviceFeatureSelectedValuesToStringMap(app, proFeatureHelper)
            initializeProDeviceFeatureToControlTypeMap(proFeatureHelper)
            initializeProDeviceFeatureToLabelMap(app, proFeatureHelper)
            initializeProDeviceFeatureToDrawableIcon(proFeatureHelper)
            initializeProDeviceFeatureToAvailabilityCheckMethodMap(proFeatureHelper)
            initializeProDeviceFeatureContentToDrawableMap(proFeatureHelper)
            initializeProOnlyFeatureMap(proFeatureHelper)
            initializeProHybridFeatureOptionsMap(proFeatureHelper)

            return proFeatureHelper
        }

        /**
         * Turns on all eleven flags so that every bound view treats the pro device as supporting
         * each feature.
         */
        private fun setupProDeviceFeaturesEnabled(proFeatureHelper: FeatureHelper) {
            proFeatureHelper.isDeviceSupported = true
            proFeatureHelper.isTemperatureViewTypeFeatureAvailable = true
            proFeatureHelper.isDisplayImageFeatureAvailable = true
            proFeatureHelper.isIMDBatteryFeatureAvailable = true
            proFeatureHelper.isTICBatteryFeatureAvailable = true
            proFeatureHelper.isLayoutTypeFeatureAvailable = true
            proFeatureHelper.isTemperatureScaleFeatureAvailable = true
            proFeatureHelper.isBrightnessFeatureAvailable = true
            proFeatureHelper.isColorFeatureAvailable = true
            proFeatureHelper.isNameFeatureAvailable = true
            proFeatureHelper.isConfigNameFeatureAvailable = true
        }

        /**
         * Keys are option indexes and match the indexes of the string map for the same feature.
         * Combining fragments gives names like those used in
         * initializeProDeviceFeatureContentToDrawableMap: "layout_1" + "_maxtemp" + "_c" +
         * "_color" spells layout_1_maxtemp_c_color.
         */
        private fun initializeProDeviceFeatureSelectedValuesToDrawablePathMap(proFeatureHelper: FeatureHelper) {
            val layoutImagesMap = HashMap<Int, String>().apply {
                put(0, "layout_1")
                put(1, "layout_2")
                put(2, "layout_3")
            }
            proFeatureHelper.featureValueToChildIntValueToImagePathMap[Feature.LAYOUT_TYPE] = layoutImagesMap

            val temperatureViewImagesMap = HashMap<Int, String>().apply {
                put(0, "_crosshairs")
                put(1, "_maxtemp")
                put(2, "_hot")
                put(3, "_cold")
            }
            proFeatureHelper.featureValueToChildIntValueToImagePathMap[Feature.TEMPERATURE_VIEW_TYPE] =
                temperatureViewImagesMap

            val temperatureScaleImagesMap = HashMap<Int, String>().apply {
                put(0, "_c")
                put(1, "_f")
            }
            proFeatureHelper.featureValueToChildIntValueToImagePathMap[Feature.TEMPERATURE_SCALE] =
                temperatureScaleImagesMap

            val colorImagesMap = HashMap<Int, String>().apply {
                put(0, "_color")
                put(1, "_256")
                put(2, "_grey")
            }
            proFeatureHelper.featureValueToChildIntValueToImagePathMap[Feature.COLOR] = colorImagesMap

            // Index 0 maps to an empty fragment, so that option adds nothing when combined with
            // other parts.
            val tvrImagesMap = HashMap<Int, String>().apply {
                put(0, "")
                put(1, "_rec")
            }
            proFeatureHelper.featureValueToChildIntValueToImagePathMap[Feature.TVR] = tvrImagesMap
        }

        /**
         * Option display strings, keyed by the same option indexes as the image path map.
         * BRIGHTNESS and AUTO_SHUTDOWN have strings but no image fragments.
         */
        private fun initializeProDeviceFeatureSelectedValuesToStringMap(
            app: Application,
            proFeatureHelper: FeatureHelper
        ) {
            val temperatureScaleMap = HashMap<Int, String>().apply {
                put(0, app.getString(R.string.celcuis_short_name))
                put(1, app.getString(R.string.fehrenheit_short_name))
            }
            proFeatureHelper.featureValueToChildIntValueToStringMap[Feature.TEMPERATURE_SCALE] =
                temperatureScaleMap

            val temperatureViewMap = HashMap<Int, String>().apply {
                put(0, app.getString(R.string.details_layout_crosshairs_label))
                put(1, app.getString(R.string.details_layout_max_label))
                put(2, app.getString(R.string.details_layout_hot_label))
                put(3, app.getString(R.string.details_layout_cold_label))
            }
            proFeatureHelper.featureValueToChildIntValueToStringMap[Feature.TEMPERATURE_VIEW_TYPE] =
                temperatureViewMap

            val colorMap = HashMap<Int, String>().apply {
                put(0, app.getString(R.string.details_dynamic_label))
                put(1, app.getString(R.string.details_fixed_label))
                put(2, app.getString(R.string.details_grey_label))
            }
            proFeatureHelper.featureValueToChildIntValueToStringMap[Feature.COLOR] = colorMap

            val layoutTypeMap = HashMap<Int, String>().apply {
                put(0, app.getString(R.string.details_layout_type1_label))
                put(1, app.getString(R.string.details_layout_type2_label))
                put(2, app.getString(R.string.details_layout_type3_label))
            }
            proFeatureHelper.featureValueToChildIntValueToStringMap[Feature.LAYOUT_TYPE] = layoutTypeMap

            // Five slider positions: index 0 shows "1" and index 4 shows "5".
            val brightnessMap = HashMap<Int, String>().apply {
                put(0, "1")
                put(1, "2")
                put(2, "3")
                put(3, "4")
                put(4, "5")
            }
            proFeatureHelper.featureValueToChildIntValueToStringMap[Feature.BRIGHTNESS] = brightnessMap

            // Auto-shutdown
            val autoShutdownMap = HashMap<Int, String>().apply {
                put(0, "Off")
                put(1, "15")
                put(2, "30")
                put(3, "45")
                put(4, "60")
            }
            proFeatureHelper.featureValueToChildIntValueToStringMap[Feature.AUTO_SHUTDOWN] = autoShutdownMap

            // TVR
            val tvrMap = HashMap<Int, String>()
            tvrMap[0] = app.getString(R.string.off)
            tvrMap[1] = app.getString(R.string.on)
            proFeatureHelper.featureValueToChildIntValueToStringMap[Feature.TVR] = tvrMap
        }

        /**
         * Nine features get a control type. IMD_BATTERY, TIC_BATTERY and DISPLAY_IMAGE have none,
         * so a lookup for them returns null.
         */
        private fun initializeProDeviceFeatureToControlTypeMap(proFeatureHelper: FeatureHelper) {
            proFeatureHelper.featureToControlTypeMap[Feature.NAME] = ControlType.TEXT
            proFeatureHelper.featureToControlTypeMap[Feature.CONFIG_NAME] = ControlType.TEXT
            proFeatureHelper.featureToControlTypeMap[Feature.TEMPERATURE_SCALE] = ControlType.RADIO_BUTTONS
            proFeatureHelper.featureToControlTypeMap[Feature.TEMPERATURE_VIEW_TYPE] = ControlType.RADIO_BUTTONS
            proFeatureHelper.featureToControlTypeMap[Feature.LAYOUT_TYPE] = ControlType.RADIO_BUTTONS_WITH_IMAGES
            proFeatureHelper.featureToControlTypeMap[Feature.COLOR] = ControlType.RADIO_BUTTONS_WITH_IMAGES
            proFeatureHelper.featureToControlTypeMap[Feature.BRIGHTNESS] = ControlType.SLIDER
            proFeatureHelper.featureToControlTypeMap[Feature.AUTO_SHUTDOWN] = ControlType.SLIDER
            proFeatureHelper.featureToControlTypeMap[Feature.TVR] = ControlType.RADIO_BUTTONS

        }

        /**
         * Covers the same nine features as the control type map, so any feature given a control
         * also gets a label.
         */
        private fun initializeProDeviceFeatureToLabelMap(app: Application, proFeatureHelper: FeatureHelper) {
            proFeatureHelper.featureToLabelTypeMap[Feature.NAME] = app.getString(R.string.device_name_label)
            proFeatureHelper.featureToLabelTypeMap[Feature.CONFIG_NAME] = app.getString(R.string.edit_config_name_label)
            proFeatureHelper.featureToLabelTypeMap[Feature.TEMPERATURE_SCALE] = app.getString(R.string.details_temperature_scale_label)
            proFeatureHelper.featureToLabelTypeMap[Feature.TEMPERATURE_VIEW_TYPE] = app.getString(R.string.details_temp_view_label)
            proFeatureHelper.featureToLabelTypeMap[Feature.LAYOUT_TYPE] = app.getString(R.string.details_layout_label)
            proFeatureHelper.featureToLabelTypeMap[Feature.COLOR] = app.getString(R.string.details_color_name_label)
            proFeatureHelper.featureToLabelTypeMap[Feature.BRIGHTNESS] = app.getString(R.string.details_brightness_label)
            proFeatureHelper.featureToLabelTypeMap[Feature.AUTO_SHUTDOWN] = app.getString(R.string.details_auto_shutdown_label)
            proFeatureHelper.featureToLabelTypeMap[Feature.TVR] = app.getString(R.string.details_tvr_label)
        }

        /**
         * Same nine features again; NAME and CONFIG_NAME share the edit icon.
         */
        private fun initializeProDeviceFeatureToDrawableIcon(proFeatureHelper: FeatureHelper) {
            proFeatureHelper.featureToIconDrawableIDMap[Feature.NAME] = R.drawable.edit
            proFeatureHelper.featureToIconDrawableIDMap[Feature.CONFIG_NAME] = R.drawable.edit
            proFeatureHelper.featureToIconDrawableIDMap[Feature.TEMPERATURE_SCALE] = R.drawable.temp
            proFeatureHelper.featureToIconDrawableIDMap[Feature.TEMPERATURE_VIEW_TYPE] = R.drawable.temp_view
            proFeatureHelper.featureToIconDrawableIDMap[Feature.LAYOUT_TYPE] = R.drawable.layout
            proFeatureHelper.featureToIconDrawableIDMap[Feature.COLOR] = R.drawable.color
            proFeatureHelper.featureToIconDrawableIDMap[Feature.BRIGHTNESS] = R.drawable.brightness
            proFeatureHelper.featureToIconDrawableIDMap[Feature.AUTO_SHUTDOWN] = R.drawable.ic_auto_shutdown_timer
            proFeatureHelper.featureToIconDrawableIDMap[Feature.TVR] = R.drawable.tvr
        }

        /**
         * Ten features get a check. AUTO_SHUTDOWN and TVR have no entry here, so looking them up
         * returns null rather than a lambda.
         */
        private fun initializeProDeviceFeatureToAvailabilityCheckMethodMap(proFeatureHelper: FeatureHelper) {
            // The lambda reads the flag each time it is invoked, so setting isNameFeatureAvailable
            // later changes its result without rebuilding the map.
            proFeatureHelper.featureToIsAvailableMethodMap[Feature.NAME] = { proFeatureHelper.isNameFeatureAvailable }
            proFeatureHelper.featureToIsAvailableMethodMap[Feature.CONFIG_NAME] = { proFeatureHelper.isConfigNameFeatureAvailable }
            proFeatureHelper.featureToIsAvailableMethodMap[Feature.TIC_BATTERY] = { proFeatureHelper.isTICBatteryFeatureAvailable }
            proFeatureHelper.featureToIsAvailableMethodMap[Feature.IMD_BATTERY] = { proFeatureHelper.isIMDBatteryFeatureAvailable }
            proFeatureHelper.featureToIsAvailableMethodMap[Feature.TEMPERATURE_SCALE] = { proFeatureHelper.isTemperatureScaleFeatureAvailable }
            proFeatureHelper.featureToIsAvailableMethodMap[Feature.TEMPERATURE_VIEW_TYPE] = { proFeatureHelper.isTemperatureViewTypeFeatureAvailable }
            proFeatureHelper.featureToIsAvailableMethodMap[Feature.LAYOUT_TYPE] = { proFeatureHelper.isLayoutTypeFeatureAvailable }
            proFeatureHelper.featureToIsAvailableMethodMap[Feature.DISPLAY_IMAGE] = { proFeatureHelper.isDisplayImageFeatureAvailable }
            proFeatureHelper.featureToIsAvailableMethodMap[Feature.COLOR] = { proFeatureHelper.isColorFeatureAvailable }
            proFeatureHelper.featureToIsAvailableMethodMap[Feature.BRIGHTNESS] = { proFeatureHelper.isBrightnessFeatureAvailable }
        }

        /**
         * Only COLOR and LAYOUT_TYPE get option drawables. The layout entries all use the maxtemp,
         * Celsius and color variant for each of the three layouts.
         */
        private fun initializeProDeviceFeatureContentToDrawableMap(proFeatureHelper: FeatureHelper) {
            // Drawable content for color images
            val colorMap = HashMap<Int, Int>().apply {
                put(0, R.drawable.dynamic_color_mode)
                put(1, R.drawable.dynamic_256)
                put(2, R.drawable.dynamic_grey)
            }
            proFeatureHelper.featureToChildContentIntValueToDrawableMap[Feature.COLOR] = colorMap

            // Drawable content for layout images
            val layoutMap = HashMap<Int, Int>().apply {
                put(0, R.drawable.layout_1_maxtemp_c_color)
                put(1, R.drawable.layout_2_maxtemp_c_color)
                put(2, R.drawable.layout_3_maxtemp_c_color)
            }
            proFeatureHelper.featureToChildContentIntValueToDrawableMap[Feature.LAYOUT_TYPE] = layoutMap
        }

        /**
         * Marks option indexes 2 and 3 of TEMPERATURE_VIEW_TYPE, the hot and cold entries in the
         * string and image maps. Example: isProOption(TEMPERATURE_VIEW_TYPE, 2) is true, and index
         * 0 (crosshairs) is false.
         */
        private fun initializeProHybridFeatureOptionsMap(proFeatureHelper: FeatureHelper) {
            // Add the hot and cold options of the temperature view only for PRO devices
            proFeatureHelper.featureHybridOptionsForProOnly[Feature.TEMPERATURE_VIEW_TYPE] = ArrayList<Int>().apply {
                this.add(2) // option hot
                this.add(3) // option cold
            }
        }

        /**
         * isProFeature reads this list, so only AUTO_SHUTDOWN and TVR count as pro-only features,
         * and only on this instance.
         */
        private fun initializeProOnlyFeatureMap(proFeatureHelper: FeatureHelper) {
            proFeatureHelper.featuresForProOnly.add(Feature.AUTO_SHUTDOWN)
            proFeatureHelper.featuresForProOnly.add(Feature.TVR)
        }
    }

    /**
     * Shared key set for all the tables above; no single table holds every constant, so lookups
     * can return null.
     */
    enum class Feature {
        IMD_BATTERY,
        TIC_BATTERY,
        NAME,
        CONFIG_NAME,
        DISPLAY_IMAGE,
        TEMPERATURE_SCALE,
        TEMPERATURE_VIEW_TYPE,
        LAYOUT_TYPE,
        COLOR,
        BRIGHTNESS,
        AUTO_SHUTDOWN,
        TVR
    }

    /**
     * This is feature where we check for the firmware (major and minor) version
     * for before checking if the feature is available for the device.
     */
    fun getIsAutoShutdownFeatureAvailable(version: String): Boolean {
        // Starts false so every failed parse or unmet minimum returns false.
        var isAvailable = false

        try {
            // Trace "v1.2": split gives ["v1", "2"], major becomes 1 and minor 2, which passes.
            // "1.10" gives minor 10 and passes. "1" has no second part, and "V1.2" fails toInt
            // because only lowercase v is removed; both are caught and return false. Parts after
            // the second are ignored.
            with(version.split(".")) {
                // replace removes every lowercase "v" in the first part, not only a leading one.
                val major = this[0].replace("v", "").toInt()
                val minor = this[1].toInt()

                // A higher major passes regardless of minor, so "2.0" is enabled. An equal major
                // needs minor of at least 2.
                if (major > AUTO_SHUTDOWN_MIN_MAJOR_VERSION || (major == AUTO_SHUTDOWN_MIN_MAJOR_VERSION && minor >= AUTO_SHUTDOWN_MIN_MINOR_VERSION)) {
                    isAvailable = true
                }
            }
        } catch (e: Exception) {
            // Exceptions are only logged; the caller just sees false and cannot tell a parse
            // failure from an old firmware version.
            loge(this, mClassTag, "Failed parsing version string, error: ${e.message}")
        }

        return isAvailable
    }


    // map describing a fixed list of device feature and its ControlType pair
    var featureToControlTypeMap = HashMap<Feature, ControlType>()

    // map describing a fixed list of device feature and its label pair
    var featureToLabelTypeMap = HashMap<Feature, String>()

    // map describing a fixed list of device feature and its icon drawable resource id pair
    var featureToIconDrawableIDMap = HashMap<Feature, Int>()

    /**
     * Map describing parent feature to the child values to their respective image path parts
     */
    var featureValueToChildIntValueToImagePathMap = HashMap<Feature, HashMap<Int, String>>()

    /**
     * Map describing parent feature to the child values to its respective string values
     */
    var featureValueToChildIntValueToStringMap = HashMap<Feature, HashMap<Int, String>>()

    /**
     * Map describing parent feature to the child values to their respective drawable resource ids
     */
    var featureToChildContentIntValueToDrawableMap = HashMap<Feature, HashMap<Int, Int>>()

    /**
     * Map describing the options of a feature which are available only for PRO devices
     */
    var featureHybridOptionsForProOnly = HashMap<Feature, ArrayList<Int>>()

    /**
     * Features available exclusively for PRO devices goes here
     */
    var featuresForProOnly = ArrayList<Feature>()

    /**
     * Master map for each feature to its method responsible for checking if it is available
     */
    var featureToIsAvailableMethodMap = HashMap<Feature, (() -> Boolean)>()

    /**
     * Flag to determine if this device is supported or not.
     */
    @get:Bindable
    @get:JvmName("getIsDeviceSupported")
    @set:JvmName("setIsDeviceSupported")
    var isDeviceSupported = false
        set(value) {
            // Each flag setter stores the value and then notifies observers with its generated BR
            // id, so bound views re-read the getter. It notifies even when the new value equals
            // the old one.
            field = value
            notifyPropertyChanged(BR.isDeviceSupported)
        }

    /**
     * Flag to determine if the IMD battery feature is available or not.
     */
    @get:Bindable
    @get:JvmName("getIsIMDBatteryFeatureAvailable")
    @set:JvmName("setIsIMDBatteryFeatureAvailable")
    var isIMDBatteryFeatureAvailable = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.isIMDBatteryFeatureAvailable)
        }

    /**
     * Flag to determine if the TIC battery feature is available or not.
     */
    @get:Bindable
    @get:JvmName("getIsTICBatteryFeatureAvailable")
    @set:JvmName("setIsTICBatteryFeatureAvailable")
    var isTICBatteryFeatureAvailable = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.isTICBatteryFeatureAvailable)
        }

    /**
     * Flag to determine if name editing is unavailable or available.
     */
    @get:Bindable
    @get:JvmName("getIsNameFeatureAvailable")
    @set:JvmName("setIsNameFeatureAvailable")
    var isNameFeatureAvailable = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.isNameFeatureAvailable)
        }

    /**
     * Flag to determine if config name editing is unavailable or available.
     */
    @get:Bindable
    @get:JvmName("getIsConfigNameFeatureAvailable")
    @set:JvmName("setIsConfigNameFeatureAvailable")
    var isConfigNameFeatureAvailable = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.isConfigNameFeatureAvailable)
        }

    /**
     * Flag to determine if the thermal image camera supports changing the display image type.
     */
    @get:Bindable
    @get:JvmName("getIsDisplayImageFeatureAvailable")
    @set:JvmName("setIsDisplayImageFeatureAvailable")
    var isDisplayImageFeatureAvailable = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.isDisplayImageFeatureAvailable)
        }

    /**
     * Flag to determine if the temperature scale changing type is available or not.
     */
    @get:Bindable
    @get:JvmName("getIsTemperatureScaleFeatureAvailable")
    @set:JvmName("setIsTemperatureScaleFeatureAvailable")
    var isTemperatureScaleFeatureAvailable = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.isTemperatureScaleFeatureAvailable)
        }

    /**
     * Flag to determine if the temperature view changing type is available or not.
     */
    @get:Bindable
    @get:JvmName("getIsTemperatureViewTypeFeatureAvailable")
    @set:JvmName("setIsTemperatureViewTypeFeatureAvailable")
    var isTemperatureViewTypeFeatureAvailable = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.isTemperatureViewTypeFeatureAvailable)
        }

    /**
     * Flag to determine if the layout changing type is available or not.
     */
    @get:Bindable
    @get:JvmName("getIsLayoutTypeFeatureAvailable")
    @set:JvmName("setIsLayoutTypeFeatureAvailable")
    var isLayoutTypeFeatureAvailable = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.isLayoutTypeFeatureAvailable)
        }

    /**
     * Flag to determine if the color changing type is available or not.
     */
    @get:Bindable
    @get:JvmName("getIsColorFeatureAvailable")
    @set:JvmName("setIsColorFeatureAvailable")
    var isColorFeatureAvailable = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.isColorFeatureAvailable)
        }

    /**
     * Flag to determine if the brightness changing type is available or not.
     */
    @get:Bindable
    @get:JvmName("getIsBrightnessFeatureAvailable")
    @set:JvmName("setIsBrightnessFeatureAvailable")
    var isBrightnessFeatureAvailable = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.isBrightnessFeatureAvailable)
        }

    /**
     * Check if a feature is a Pro Feature.
     */
    fun isProFeature(feature: Feature): Boolean {
        // Linear search of a short list. On the disabled instance the list is empty, so this is
        // false for every feature.
        return featuresForProOnly.contains(feature)
    }

    /**
     * Check if a particular option value of a feature is a Pro Option (only available for PRO device)
     */
    fun isProOption(feature: Feature, optionIndex: Int): Boolean {
        // Features without an entry have no pro-only options, so any index returns false for them.
        return if (featureHybridOptionsForProOnly[feature] != null) {
            // Matches an exact option index, so it must use the same indexing as the string and
            // image maps for that feature.
            featureHybridOptionsForProOnly[feature]!!.contains(optionIndex)
        } else {
            false
        }
    }

}
