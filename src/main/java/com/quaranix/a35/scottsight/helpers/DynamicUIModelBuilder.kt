/*
 * Builds the ordered list of detail rows shown for one device, in view or edit mode, from the
 * lookup tables of the FeatureHelper chosen by the device type. The public builder calls the
 * private helper once per setting: the helper assembles a row's label, icon, control type,
 * availability check, option texts and option images, and the builder then attaches setters that
 * write edits back into the same device model. Each row is passed to addIfFeatureAvailable, so row
 * order on screen follows the call order here. An unsupported device type gives an empty list and
 * a log entry.
 */
package com.quaranix.a35.scottsight.helpers

import androidx.databinding.ObservableArrayList
import com.quaranix.a35.scottsight.R
import com.quaranix.a35.scottsight.application.BaseFlavorApplication
import com.quaranix.a35.scottsight.extensions.loge
import com.quaranix.a35.scottsight.models.BaseDeviceModel
import com.quaranix.a35.scottsight.models.ConfigurationModel
import com.quaranix.a35.scottsight.models.UIDetailItemModel
import com.quaranix.a35.scottsight.utils.addIfFeatureAvailable

/**
 * Helper class used to go through the properties in the base device model and construct the view models for the detail view
 */
class DynamicUIModelBuilder {
    companion object {
        /**
         * Returns a fresh list on each call, so rows hold lambdas bound to this deviceModel only.
         * With isEditScreen true a name row is put first; every other row is built in both modes.
         */
        fun getUIDetailModelListForDevice(deviceModel: BaseDeviceModel, isEditScreen: Boolean): ObservableArrayList<UIDetailItemModel> {
            val modelList: ObservableArrayList<UIDetailItemModel> = ObservableArrayList()
            val featureHelper = FeatureHelper.getInstance(deviceModel.deviceType)
            // When this check fails no row is built, and the caller gets an empty list.
            if (featureHelper.isDeviceSupported) {
                if(isEditScreen) {
                    // The smart cast gives access to configName; any other model falls through to
                    // the device name row.
                    if (deviceModel is ConfigurationModel) {
                        // the config name is edited as a string, so it uses the string update method
                        val detailItem = getUIDetailModelForFeature(deviceModel = deviceModel, featureHelper = featureHelper, feature = FeatureHelper.Feature.CONFIG_NAME, displayValue = deviceModel.configName)
                        detailItem.mStringValueChangedMethod = { deviceModel.configName = it }
                        modelList.addIfFeatureAvailable(detailItem)
                    } else {
                        // The cast needs deviceName to be non-null here; a null value makes it
                        // throw.
                        val detailItem = getUIDetailModelForFeature(deviceModel = deviceModel, featureHelper = featureHelper, feature = FeatureHelper.Feature.NAME, displayValue = deviceModel.deviceName as String)
                        // NAME rows get no Int updateMethod, so the string setter is their only
                        // write-back path.
                        detailItem.mStringValueChangedMethod = { deviceModel.deviceName = it }
                        modelList.addIfFeatureAvailable(detailItem)
                    }
                }

                // The map turns the stored int into option text; an int with no entry gives null,
                // which the string template renders as the text "null".
                val tempScaleMap:HashMap<Int,String> = featureHelper.featureValueToChildIntValueToStringMap.get(FeatureHelper.Feature.TEMPERATURE_SCALE) as HashMap<Int, String>
                var tempScaleDisplayValue = tempScaleMap.get(deviceModel.temperatureScale)
                // selectedValue is the model's current int, so the row opens with that option
                // marked, and picking another option writes the new int back through updateMethod.
                modelList.addIfFeatureAvailable(getUIDetailModelForFeature(deviceModel = deviceModel, featureHelper = featureHelper, feature = FeatureHelper.Feature.TEMPERATURE_SCALE,
                        displayValue = "$tempScaleDisplayValue",
                        updateMethod = { deviceModel.temperatureScale = it },
                        selectedValue = deviceModel.temperatureScale))

                val tempViewTypeMap: HashMap<Int, String> = featureHelper.featureValueToChildIntValueToStringMap.get(FeatureHelper.Feature.TEMPERATURE_VIEW_TYPE) as HashMap<Int, String>
                var tempViewTypeDisplayValue = tempViewTypeMap.get(deviceModel.temperatureViewType)
                modelList.addIfFeatureAvailable(getUIDetailModelForFeature(deviceModel = deviceModel, featureHelper = featureHelper, feature = FeatureHelper.Feature.TEMPERATURE_VIEW_TYPE,
                        displayValue = "$tempViewTypeDisplayValue",
                        updateMethod = { deviceModel.temperatureViewType = it },
                        selectedValue = deviceModel.temperatureViewType))

                val layoutTypeMap: HashMap<Int, String> = featureHelper.featureValueToChildIntValueToStringMap.get(FeatureHelper.Feature.LAYOUT_TYPE) as HashMap<Int, String>
                var layoutTypeDisplayValue = layoutTypeMap.get(deviceModel.displayLayoutType)
                val layoutTypeDetailItemModel = getUIDetailModelForFeature(deviceModel = deviceModel, featureHelper = featureHelper, feature = FeatureHelper.Feature.LAYOUT_TYPE,
                        displayValue = "$layoutTypeDisplayValue",
                        updateMethod = { deviceModel.displayLayoutType = it },
                        selectedValue = deviceModel.displayLayoutType)
                // The method reference lets the row re-check option 3 later, while
                // content3IsEnabled below holds the result for the first render; both are needed
                // to stay in step.
                layoutTypeDetailItemModel.mIsContent3EnabledMethod= deviceModel::isLayoutType3Enabled
                layoutTypeDetailItemModel.content3IsEnabled= deviceModel.isLayoutType3Enabled()
                modelList.addIfFeatureAvailable(layoutTypeDetailItemModel)

                val colorMap: HashMap<Int, String> = featureHelper.featureValueToChildIntValueToStringMap.get(FeatureHelper.Feature.COLOR) as HashMap<Int, String>
                var colorDisplayValue = colorMap.get(deviceModel.displayColor)
                val colorDetailItemModel = getUIDetailModelForFeature(deviceModel = deviceModel, featureHelper = featureHelper, feature = FeatureHelper.Feature.COLOR,
                        displayValue = "$colorDisplayValue",
                        updateMethod = { deviceModel.displayColor = it },
                        selectedValue = deviceModel.displayColor)
                // One predicate gates both the first and third color options, so they are enabled
                // or disabled together.
                colorDetailItemModel.mIsContent1EnabledMethod = deviceModel::isGreyAndDynamicColorEnabled
                colorDetailItemModel.mIsContent3EnabledMethod = deviceModel::isGreyAndDynamicColorEnabled
                colorDetailItemModel.content1IsEnabled = deviceModel.isGreyAndDynamicColorEnabled()
                colorDetailItemModel.content3IsEnabled = deviceModel.isGreyAndDynamicColorEnabled()
                modelList.addIfFeatureAvailable(colorDetailItemModel)

                val brightnessDetailItemModel = getUIDetailModelForFeature(deviceModel = deviceModel, featureHelper = featureHelper, feature = FeatureHelper.Feature.BRIGHTNESS,
                        displayValue = deviceModel.displayBrightness.toString(),
                        updateMethod = { deviceModel.displayBrightness = it },
                        selectedValue = deviceModel.displayBrightness)
                // Bounds are kept as text labels; the row value is the int as text, so brightness
                // 3 shows "3".
                brightnessDetailItemModel.minValue = "1"
                brightnessDetailItemModel.maxValue = "5"
                modelList.addIfFeatureAvailable(brightnessDetailItemModel)

                // Passing checkFeatureMethod makes availability come from the device model instead
                // of the FeatureHelper table.
                val autoShutdownDetailItemModel = getUIDetailModelForFeature(deviceModel = deviceModel, featureHelper = featureHelper, feature = FeatureHelper.Feature.AUTO_SHUTDOWN,
                        displayValue = deviceModel.imdAutoShutdown.toString(),
                        updateMethod = { deviceModel.imdAutoShutdown = it },
                        selectedValue = deviceModel.imdAutoShutdown,
                        checkFeatureMethod = (deviceModel::isAutoShutdownFeatureAvailable))
                // The lower bound shows the localized string resource R.string.off rather than a
                // number, while the upper bound is "60".
                autoShutdownDetailItemModel.minValue = BaseFlavorApplication.application.getString(R.string.off)
                autoShutdownDetailItemModel.maxValue = "60"
                modelList.addIfFeatureAvailable(autoShutdownDetailItemModel)

                // TVREnabled is handled as an int option like the others, with its own
                // availability check from the model.
                modelList.addIfFeatureAvailable(getUIDetailModelForFeature(deviceModel = deviceModel, featureHelper = featureHelper, feature = FeatureHelper.Feature.TVR,
                        displayValue = deviceModel.TVREnabled.toString(),
                        updateMethod = { deviceModel.TVREnabled = it },
                        selectedValue = deviceModel.TVREnabled,
                        checkFeatureMethod = (deviceModel::isTVRFeatureAvailable)))
            }else{
                loge(this, "DynamicUIModelBuilder", "Unsupported Device Type, skipping detail layout view")
            }

            return modelList
        }

        /**
         * Precondition: featureHelper must hold a label, icon and control type for feature, since
         * each lookup is cast with as and a missing entry throws. Value and image maps are
         * optional. Map key i fills contentN with N = i + 1, for keys 0 to 3 only.
         */
        private fun getUIDetailModelForFeature(deviceModel: BaseDeviceModel,
                                               feature: FeatureHelper.Feature,
                                               featureHelper: FeatureHelper,
                                               displayValue: String,
                                               updateMethod: ((value: Int) -> Unit)? = null,
                                               selectedValue: Int = -1,
                                               checkFeatureMethod: (() -> Boolean)? = null
        ): UIDetailItemModel {
            // Lookups read from featureHelper only and do not change it, so one helper can serve
            // every row.
            val label = featureHelper.featureToLabelTypeMap[feature] as String
            val icon = (featureHelper.featureToIconDrawableIDMap[feature] as Int)

            val controlType = featureHelper.featureToControlTypeMap[feature] as UIDetailItemModel.ControlType

            // usually the availability check comes from the featureHelper, but callers may pass a dynamic one (like auto-shutdown)
            var availableMethod = checkFeatureMethod
            if (availableMethod == null) {
                // Without a caller-supplied check, the feature must have an entry in
                // featureToIsAvailableMethodMap or this cast fails.
                availableMethod = featureHelper.featureToIsAvailableMethodMap[feature] as  (() -> Boolean)
            }

            // not all features have a value map, so it may be null
            val valueMap: HashMap<Int, String>? = featureHelper.featureValueToChildIntValueToStringMap.get(feature) as HashMap<Int, String>?
            val detailItemModel = UIDetailItemModel(label, displayValue, icon, checkFeatureMethod = availableMethod,
                    ctrlType = controlType, intToValueMap = valueMap)

            // May be null, as for the name rows, which set their string setter after this returns.
            detailItemModel.valueChangedUpdate = updateMethod
            // The row keeps its feature so it can be identified after it leaves this builder.
            detailItemModel.feature = feature

            // An option text is set only when its key exists and the device is pro or the option
            // is not pro-only. Example: for a non-pro device where isProOption(feature, 2) is
            // true, content3Text stays unset while keys 0, 1 and 3 still fill their slots.
            if (valueMap != null) {
                if (valueMap.get(0) != null && (deviceModel.isDevicePro() || !featureHelper.isProOption(feature, 0))) {
                    detailItemModel.content1Text = "${valueMap.get(0)}"
                }
                if (valueMap.get(1) != null && (deviceModel.isDevicePro() || !featureHelper.isProOption(feature, 1))) {
                    detailItemModel.content2Text = "${valueMap.get(1)}"
                }
                if (valueMap.get(2) != null && (deviceModel.isDevicePro() || !featureHelper.isProOption(feature, 2))) {
                    detailItemModel.content3Text = "${valueMap.get(2)}"
                }
                if (valueMap.get(3) != null && (deviceModel.isDevicePro() || !featureHelper.isProOption(feature, 3))) {
                    detailItemModel.content4Text = "${valueMap.get(3)}"
                }
            }
            // content image map, may be null
            val imageMap: HashMap<Int, Any>? = featureHelper.featureToChildContentIntValueToDrawableMap.get(feature) as HashMap<Int, Any>?
            if (imageMap != null) {
                // Images are set by key alone, without the pro check used for texts, and each
                // value must be an Int drawable ID or the cast throws.
                if (imageMap.get(0) != null) {
                    detailItemModel.setContent1ImageDrawableID((imageMap.get(0)) as Int)
                }
                if (imageMap.get(1) != null) {
                    detailItemModel.setContent2ImageDrawableID((imageMap.get(1)) as Int)
                }
                if (imageMap.get(2) != null) {
                    detailItemModel.setContent3ImageDrawableID((imageMap.get(2)) as Int)
                }
                if (imageMap.get(3) != null) {
                    detailItemModel.setContent4ImageDrawableID((imageMap.get(3)) as Int)
                }
            }

            // a selectedValue of -1 (the default) means nothing is selected
            if (selectedValue > -1) {
                // Any value of 0 or more is kept as is, so a temperature scale stored as 0 marks
                // the first option.
                detailItemModel.selectedValue = selectedValue
            }
            // The returned row has no item-specific tweaks yet; the caller adds ranges and enable
            // predicates before adding it to the list.
            return detailItemModel
        }
    }
}
