/*
 * Formats the current time in the default locale as month/day/year, a dash, then 12-hour time with
 * an AM/PM marker, building a new formatter on every read.
 */
package com.quaranix.a35.scottsight.utils

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class DateTimeHelper {
    companion object{
        val nowTimeStamp : String get() {
            var simpleDateFormat : SimpleDateFormat = SimpleDateFormat("MM/dd/yyyy - hh:mm a", Locale.getDefault())
            var date = Date()
            return simpleDateFormat.format(date)
        }
    }
}
