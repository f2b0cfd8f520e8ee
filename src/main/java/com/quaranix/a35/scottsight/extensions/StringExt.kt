/*
 * Extension helpers for checking web URLs, looking up resource strings and converting between
 * decimal text and 0x-prefixed hex text. The getString variants ignore their receiver and always
 * resolve through BaseFlavorApplication.application.
 */
package com.quaranix.a35.scottsight.extensions

import android.webkit.URLUtil
import androidx.annotation.StringRes
import com.quaranix.a35.scottsight.application.BaseFlavorApplication

fun String?.isValidWebUrl(): Boolean {
    return this != null && (URLUtil.isHttpUrl(this) || URLUtil.isHttpsUrl(this))
}

fun Any?.getString(@StringRes resId: Int): String {
    return BaseFlavorApplication.application.getString(resId)
}
fun Any?.getString(@StringRes resId: Int, arg: String) : String {
    return BaseFlavorApplication.application.getString(resId, arg)
}
fun Any?.getString(@StringRes resId: Int, arg: Int) : String {
    return BaseFlavorApplication.application.getString(resId, arg)
}

/**
 * When "0x" is present, the first two characters are dropped and the rest is read as base 16, so
 * "0x1F" gives 31. Otherwise the text is read as decimal, so "31" gives 31, and non-numeric text
 * throws NumberFormatException.
 */
fun String.convertFromHexStringToInt() : Int {
    return if(this.contains("0x")) {
        val hexToInt = this.substring(2).toInt(16)
        hexToInt
    } else {
        val hexToInt = this.toInt()
        hexToInt
    }
}
fun String.convertFromHexStringToIntString() : String {
    return if(this.contains("0x")) {
        val hexToInt = this.substring(2).toInt(16).toString()
        hexToInt
    } else {
        // Empty input comes back as empty output instead of throwing.
        if(this == "") {
            ""
        } else {
            val hexToInt = this.toInt().toString()
            hexToInt
        }
    }
}
fun String.convertFromIntStringToHexString() : String {
    // For example, "255" becomes "ff" and is returned as "0xff".
    val intToHex = this.toInt().toString(16)
    return "0x$intToHex"
}

fun String.isHexString() : Boolean {
    // The match ignores case, so "0X" also counts.
    return this.startsWith("0x", true)
}
