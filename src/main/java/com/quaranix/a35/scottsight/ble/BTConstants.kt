/*
 * Holds the UUIDs of one GATT service and its characteristics, two command values, two device name
 * strings, and a lookup that turns some of the UUIDs into readable labels. The UUIDs are fixed at
 * object load, and getNameForUUID compares against them by equality.
 */
package com.quaranix.a35.scottsight.ble

import java.util.UUID

object BTConstants {
    /**
     * Every UUID here shares the same trailing four groups and differs only in its first group.
     */
    val IMD_SERVICE_UUID: UUID             = UUID.fromString("81460000-C20D-4CFC-842D-B7D2C4312E0E")
    val IMD_OPTION_BITS: UUID              = UUID.fromString("81460001-C20D-4CFC-842D-B7D2C4312E0E")
    val IMD_DEVICE_NAME: UUID              = UUID.fromString("81460002-C20D-4CFC-842D-B7D2C4312E0E")
    val IMD_TIC_PAIRING: UUID              = UUID.fromString("81460003-C20D-4CFC-842D-B7D2C4312E0E")
    val IMD_BACKLIGHT: UUID                = UUID.fromString("81460007-C20D-4CFC-842D-B7D2C4312E0E")
    val IMD_BRIGHTNESS: UUID               = UUID.fromString("81460009-C20D-4CFC-842D-B7D2C4312E0E")
    val IMD_COLOR_SCHEME: UUID             = UUID.fromString("8146000A-C20D-4CFC-842D-B7D2C4312E0E")
    val IMD_LAYOUT: UUID                   = UUID.fromString("8146000B-C20D-4CFC-842D-B7D2C4312E0E")
    val IMD_AUTO_SHUTDOWN: UUID            = UUID.fromString("8146000C-C20D-4CFC-842D-B7D2C4312E0E")
    val IMD_BATTERY_LEVEL: UUID            = UUID.fromString("81464002-C20D-4CFC-842D-B7D2C4312E0E")
    val TIC_BATTERY_LEVEL: UUID            = UUID.fromString("81464102-C20D-4CFC-842D-B7D2C4312E0E")
    val IMD_FIRMWARE_VERSION: UUID         = UUID.fromString("81464042-C20D-4CFC-842D-B7D2C4312E0E")
    val IMD_IS_PRO_DEVICE: UUID            = UUID.fromString("81464045-C20D-4CFC-842D-B7D2C4312E0E")
    val IMD_COMMANDS: UUID                 = UUID.fromString("81468000-C20D-4CFC-842D-B7D2C4312E0E")

    /**
     * These are Ints, so they need narrowing to a byte before they can go into a ByteArray; 0xFF
     * is 255 and 0xFE is 254.
     */
    val IMD_SAVE: Int                      = 0xFF
    val IMD_REBOOT: Int                    = 0xFE

    val IMD_DEVICES: String                = "SIGHT-IMD"
    val TIC_DEVICES: String                = "SIGHT-TIC"

    /**
     * Returns a label for seven UUIDs, and the string form of the UUID for any other. For example,
     * IMD_BRIGHTNESS returns "81460009-c20d-4cfc-842d-b7d2c4312e0e", because UUID.toString gives
     * lowercase hex.
     */
    fun getNameForUUID(uuid: UUID): String {
        var name = uuid.toString()
        name = if(uuid == IMD_OPTION_BITS){
            "IMD_OPTION_BITS"
        } else if(uuid == IMD_BACKLIGHT){
            "IMD_BACKLIGHT"
        } else if(uuid == IMD_LAYOUT){
            "IMD_LAYOUT"
        } else if(uuid == IMD_BATTERY_LEVEL){
            "IMG_BATTERY_LEVEL"
        } else if(uuid == IMD_AUTO_SHUTDOWN){
            "IMD_AUTO_SHUTDOWN"
        } else if(uuid == IMD_FIRMWARE_VERSION){
            "IMD_FIRMWARE_VERSION"
        } else if(uuid == IMD_IS_PRO_DEVICE){
            "IMD_IS_PRO_DEVICE"
        } else {
            // Keeps the default set above, so unmatched UUIDs such as the service UUID and
            // IMD_COMMANDS come back as their UUID string.
            name
        }

        return name
    }
}
