package com.quaranix.a35.scottsight.utils

import androidx.databinding.ObservableArrayList
import com.quaranix.a35.scottsight.models.UIDetailItemModel

// String value is 1, true or on, ignoring case
fun String.toBooleanFromVariety() : Boolean {
    // Only "1", or "true" and "on" in any case, give true. Anything else, including " true" with
    // spaces, is false.
    return ((this.compareTo("1") == 0) || (this.compareTo("true", true) == 0) || (this.compareTo("on", true) == 0))
}

// String value is "on/off"
fun String.fromOnOffToBoolean() : Boolean {
    return (this.compareTo("on", true) == 0)
}

// String value is on,off,1,0,true,false, based on rules, only.
// this does not check against the actual device setting values
fun String.isBoolean() : Boolean {
    // Exactly six literals are accepted. "0" and "1" are compared exactly, the words
    // case-insensitively.
    return (    (this.compareTo("0") == 0)
             || (this.compareTo("1") == 0)
             || (this.compareTo("true", true) == 0)
             || (this.compareTo("false", true) == 0)
             || (this.compareTo("on", true) == 0)
             || (this.compareTo("off", true) == 0))
}

// Return true if we can successfully parse the string value to an integer,
// return false otherwise.
fun String.isInteger() : Boolean {
    var isInt = true
    try {
        // toInt accepts an optional sign but rejects decimals and out-of-range values. For
        // example, "2147483648" gives false.
        this.toInt()
    } catch (e: Exception) {
        isInt = false
    }
    return isInt
}

// Check for all possible null/empty params
fun String?.isNullOrEmptyString() : Boolean {
    if (this == null || this.isEmpty()) {
        return true
    }
    // The literal "null" in any case also counts as empty.
    return (this.compareTo("null", true) == 0)
}

fun ObservableArrayList<UIDetailItemModel>.addIfFeatureAvailable(model : UIDetailItemModel) {
    if (model.isFeatureVisible)
        this.add(model)
}

fun <T> ObservableArrayList<T>.swapObservableList(newList : ObservableArrayList<T>) {
    // Observers see one clear notification followed by one insert notification per item.
    this.clear()
    newList.forEach {
        this.add(it)
    }
}

fun <T> List<T>.toObservableArrayList() : ObservableArrayList<T> {
    val oal = ObservableArrayList<T>()
    this.forEach {
        oal.add(it)
    }
    return oal
}

fun <T> ObservableArrayList<T>.addArrayList(listItems: List<T>)
{
    listItems.forEach {
        this.add(it)
    }
}

/**
 * Only 1 maps to true; 2 or -1 map to false.
 */
fun Int.toBoolean(): Boolean = this == 1 // Int -> Boolean
fun Boolean.toInt(): Int = if (this) 1 else 0 // Boolean -> Int
