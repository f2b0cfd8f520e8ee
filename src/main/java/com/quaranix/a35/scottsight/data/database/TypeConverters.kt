package com.quaranix.a35.scottsight.data.database

/**
 * Type converters named by SSDatabase. The DAO implementations store every column as a String or
 * an integer, so neither model has a field that needs converting.
 */
class ConfigurationModelTypeConverters

class DeviceModelTypeConverters
