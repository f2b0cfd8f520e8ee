/*
 * Holds app-wide constants in nested objects: three BLE characteristic UUIDs with a lookup from a
 * UUID back to its constant's name, integer request codes, millisecond timeouts and intent extra
 * keys. The companion object holds asset paths, file naming parts, search strings and a date
 * format. Nothing here holds mutable state.
 */
package com.quaranix.a35.scottsight.utils

import java.util.UUID

class SSGlobals {

    // BLE CONSTANTS
    // Based on VC5 Specific UUIDs
    object BLEConstants {
        val VC5_DEVICE_PREFIX = "bc0"
        val VC5_DATA_CHARACTERISTIC = UUID.fromString("51c32c37-053f-4133-b443-3b56caaa095c")
        val VC5_STATUS_CHARACTERISTIC = UUID.fromString("267865dc-f192-438d-bdb2-6ee4ac56f699")
        val VC5_SHUTDOWN_CHARACTERISTIC = UUID.fromString("146f580e-61f9-4902-9355-2ddbc018f964")

        /**
         * Compares canonical string forms, which for UUIDs gives the same answer as equality. It
         * returns the matching constant's name, and any other UUID yields UNKNOWN_UUID.
         */
        fun getHumanReadableNameForUUID(characteristicUUID: UUID): String {
            var charID = ""

            when (characteristicUUID.toString()) {
                VC5_DATA_CHARACTERISTIC.toString() -> {
                    charID = "VC5_DATA_CHARACTERISTIC"
                }

                VC5_STATUS_CHARACTERISTIC.toString() -> {
                    charID = "VC5_STATUS_CHARACTERISTIC"
                }

                VC5_SHUTDOWN_CHARACTERISTIC.toString() -> {
                    charID = "VC5_SHUTDOWN_CHARACTERISTIC"
                }
                else -> {
                    charID = "UNKNOWN_UUID"
                }
            }
            return charID
        }
    }

    // REQUEST CODES
    object RequestCodes {
        const val FILE_PICKER_CONFIGURATION = 1001
        const val EDIT_DEVICE_VALUES = 1002
        const val RESOLVE_LOCATION_DIALOG = 1003
        const val GOOGLE_PLAY_SERVICES_RESOLVE_ERROR_DIALOG = 1005
    }

    // TIMEOUTS
    object TimeOuts {
        const val SPLASH_DISPLAY_TIME_MS: Long = 1000
        const val CONNECT_TO_DEVICE_TIMEOUT_MS: Long = 4000
        const val READ_DEVICE_VALUES_TIMEOUT_MS: Long = 4000
        const val WRITE_DEVICE_VALUES_TIMEOUT_MS: Long = 5000
        const val TOAST_DISPLAY_DELAY_CLOSE_MS: Long = 1000
        const val CANCEL_TIMEOUT_MS: Long = 3000
        const val TIMEOUT_FOR_DB_INTERACTION_MS: Long = 4000
    }

    // INTENT KEYS
    object IntentKeys {
        const val KEY_SELECTED_DEVICE_BLUETOOTH_ADDRESS = "key_selected_device_bluetooth_address"
        const val KEY_SELECTED_CONFIGURATION_ID = "key_selected_configuration_id"
        const val KEY_IS_NEW_CONFIGURATION = "key_is_new_configuration"
        const val KEY_GO_TO_SCANNING_FRAGMENT = "key_go_to_scanning_fragment"
    }

    /**
     * SEARCH_STRING is BASECLASS_SEARCH_STRING followed by an underscore. DATE_TIME_FORMAT uses hh
     * with a, which gives a 12-hour clock with an AM/PM marker. CONFIGURATION_FILE_EXTENSION
     * carries no leading dot.
     */
    companion object {
        // FONT PATH
        const val DEFAULT_FONT_PATH = "fonts/Roboto-Regular.ttf"

        // THUMBNAIL PARAMS
        const val ThumbnailSize: Float = 60.0f

        const val DRAWABLE = "drawable"

        // EULA URL
        const val EULA_PATH = "file:///android_asset/EULA.html"

        // OPEN SOURCE URL
        const val OPEN_SOURCE_PATH = "file:///android_asset/Legal.html"

        // CONFIGURATION FILE EXTENSION
        const val CONFIGURATION_FILE_EXTENSION = "ssm"

        // CONFIGURATION FILE SUFFIX
        const val CONFIGURATION_FILE_SUFFIX = "_Configuration"

        // TIC & IMD DEVICE NAMES
        const val TIC_DEVICE_NAME = "SIGHT-TIC"
        const val IMD_DEVICE_NAME = "SIGHT-IMD"

        // CHILD DIRECTORY FOR CONFIGS
        const val CHILD_DIRECTORY_CONFIG_PATH = "configs"

        // BASECLASS SEARCH STRING
        const val BASECLASS_SEARCH_STRING = "scs"

        // SEARCH STRING
        const val SEARCH_STRING = "scs_"

        // CONFIGURATION SEPARATOR
        const val CONFIGURATION_SEPARATOR = ","

        // DATE & TIME FORMAT
        const val DATE_TIME_FORMAT = "MM/dd/yyyy - hh:mm a"

        // AUTHORITY NAME SPACE
        const val AUTHORITY_NAMESPACE = ".com.quaranix.a35.scottsight.utils"
    }

}
