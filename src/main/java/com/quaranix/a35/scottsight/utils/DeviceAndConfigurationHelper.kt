package com.quaranix.a35.scottsight.utils

import com.quaranix.a35.scottsight.R
import com.quaranix.a35.scottsight.application.BaseFlavorApplication
import com.quaranix.a35.scottsight.models.ConfigurationModel
import com.quaranix.a35.scottsight.models.DeviceModel

/*
This class stores assists in the creation of ConfigurationModels and DeviceModels
 */
class DeviceAndConfigurationHelper {
    companion object {

        /*
            This Function returns a DeviceModel which unites a ConfigurationModel and the
            basic information that is pulled from a device while connecting to it.
            params:
                configurationModel - a configuration model whose values have already been determined
                connectionState - the current connection state that is begin returned
         */
        fun getDeviceForConfigurationModel(configurationModel: ConfigurationModel,
                                           name: String, bluetoothAdress: String,
                                           connectionState: DeviceModel.ConnectionState) : DeviceModel {
            // The arguments are passed as configuration, name, address, state. Name and address
            // are both Strings, so swapping them still compiles.
            return DeviceModel(configurationModel, name, bluetoothAdress, connectionState)
        }

        /*
            This function returns the default configuration model
         */
        fun getDefaultConfigurationModel() : ConfigurationModel {
            val configurationModel = ConfigurationModel()
            // The device type is the fixed key "pro_device_key", not a display value.
            configurationModel.deviceType = "pro_device_key"

            // This reads a string resource, so BaseFlavorApplication.application must already be
            // set before this is called.
            val defaultName =  BaseFlavorApplication.application.getString(R.string.new_config_default_name)
            configurationModel.configName = defaultName

            // Each field set here is also copied field by field in getCopyOfConfigurationModel. A
            // new field added to the model must be added there as well, or copies lose it.
            configurationModel.displayBrightness = 2
            configurationModel.displayColor = 1
            configurationModel.temperatureViewType = 1
            configurationModel.displayLayoutType = 1
            configurationModel.temperatureScale = 0
            configurationModel.TVREnabled = 0
            configurationModel.displayFlip = 0
            configurationModel.displayMirror = 0
            configurationModel.imdAutoShutdown = 3
            configurationModel.autoDimming = 0
            configurationModel.useCustomLogo = 0
            return configurationModel
        }

        /*
            This function will return an empty configurationModel
         */
        fun getEmptyConfigurationModel() : ConfigurationModel{
            // No field is set here. Every value is whatever ConfigurationModel() gives, unlike
            // getDefaultConfigurationModel.
            return ConfigurationModel()
        }

        /*
            This function creates a copy of the @originalCopy
            this is a shallow copy, no nested ojects will be accounted for
         */
        fun getCopyOfConfigurationModel(originalCopy: ConfigurationModel, copyId: Boolean = true) : ConfigurationModel {
            val configurationModel = ConfigurationModel()
            // With copyId false, ID keeps the value a fresh ConfigurationModel has. The copy then
            // does not carry the original's ID.
            if(copyId){
                configurationModel.ID = originalCopy.ID
            }
            // Only the fields assigned below are copied. Any field not listed keeps its
            // ConfigurationModel() default.
            configurationModel.configName = originalCopy.configName
            configurationModel.deviceType = originalCopy.deviceType
            configurationModel.temperatureScale = originalCopy.temperatureScale
            configurationModel.temperatureViewType = originalCopy.temperatureViewType
            configurationModel.displayLayoutType = originalCopy.displayLayoutType
            configurationModel.displayColor = originalCopy.displayColor
            configurationModel.displayBrightness = originalCopy.displayBrightness
            configurationModel.autoDimming = originalCopy.autoDimming
            configurationModel.imdAutoShutdown = originalCopy.imdAutoShutdown
            configurationModel.displayFlip = originalCopy.displayFlip
            configurationModel.displayMirror = originalCopy.displayMirror
            configurationModel.useCustomLogo = originalCopy.useCustomLogo
            configurationModel.TVREnabled = originalCopy.TVREnabled

            return configurationModel
        }

        /*
            this creates a copy of a deviceModel that is passed in
            this is a shallow copy, no nested ojests will be accounted for
         */
        fun getCopyOfDeviceModel(originalCopy: DeviceModel) : DeviceModel {
            // Only the listed fields are copied. Any other DeviceModel field keeps the value
            // DeviceModel() gives it.
            val deviceModel = DeviceModel()
            deviceModel.deviceName = originalCopy.deviceName
            deviceModel.deviceType = originalCopy.deviceType
            deviceModel.temperatureScale = originalCopy.temperatureScale
            deviceModel.temperatureViewType = originalCopy.temperatureViewType
            deviceModel.displayLayoutType = originalCopy.displayLayoutType
            deviceModel.displayColor = originalCopy.displayColor
            deviceModel.displayBrightness = originalCopy.displayBrightness
            deviceModel.autoDimming = originalCopy.autoDimming
            deviceModel.imdAutoShutdown = originalCopy.imdAutoShutdown
            deviceModel.displayFlip = originalCopy.displayFlip
            deviceModel.displayMirror = originalCopy.displayMirror
            deviceModel.isProDevice = originalCopy.isProDevice
            deviceModel.firmwareVersion = originalCopy.firmwareVersion
            deviceModel.bluetoothAddress = originalCopy.bluetoothAddress
            deviceModel.useCustomLogo = originalCopy.useCustomLogo
            deviceModel.TVREnabled = originalCopy.TVREnabled
            deviceModel.ticAddress = originalCopy.ticAddress
            return deviceModel
        }
    }
}
