package com.quaranix.a35.scottsight.utils

import java.util.Locale

// Return passed value only if the locale is US, UK or English, else return the alternative value
fun LocaleIsEnglish(value: String, errorCode: String) : String {
    val locale: Locale = Locale.getDefault()
    // Locale equality needs both language and country to match, so en_CA fails while plain "en"
    // matches ENGLISH.
    if (locale == Locale.US || locale == Locale.UK || locale == Locale.ENGLISH) {
        return value
    } else {
        return errorCode
    }
}

@JvmName("localeIsEnglishOr") fun String.LocaleIsEnglish(errorCode: String) : String = LocaleIsEnglish(this, errorCode)

fun LocaleIsEnglish() : Boolean {
    val locale: Locale = Locale.getDefault()
    return (locale == Locale.US || locale == Locale.UK || locale == Locale.ENGLISH)
}
