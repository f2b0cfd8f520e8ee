/*
 * Reads and writes little-endian integers, strings and base-10 floats in byte arrays, in the
 * layout of BLE characteristic values. Each reader and writer first checks that the value fits,
 * using the byte length kept in the low nibble of its FORMAT_ constant. If the value does not fit,
 * it returns null or false without touching the array. Readers assemble bytes with
 * unsignedBytesToInt and turn the result into a signed value with unsignedToSigned. Writers do the
 * reverse through intToSignedBits before splitting the value into bytes.
 */
package com.quaranix.a35.scottsight.helpers

import java.util.Arrays

/**
 * Helpers for converting BLE format data types
 *
 */

fun Byte.getUInt8Value() : Int? {
    return unsignedByteToInt(this)
}


fun ByteArray.getUInt8Value(offset: Int) : Int? {
    if (offset + getTypeLen(FORMAT_UINT8) > size) {
        return null
    }
    return unsignedByteToInt(this[offset])
}

/**
 * The byte at offset is the low byte, so the bytes 0x34,0x12 give 0x1234.
 */
fun ByteArray.getUInt16Value(offset: Int)  : Int? {
    if (offset + getTypeLen(FORMAT_UINT16) > size) {
        return null
    }
    return unsignedBytesToInt(this[offset], this[offset+1])
}

fun ByteArray.getUInt32Value(offset: Int)  : Int? {
    if (offset + getTypeLen(FORMAT_UINT32) > size) {
        return null
    }
    return unsignedBytesToInt(this[offset], this[offset+1],
            this[offset+2], this[offset+3])
}

fun ByteArray.getSInt8Value(offset: Int) : Int? {
    if (offset + getTypeLen(FORMAT_SINT8) > size) {
        return null
    }
    return unsignedToSigned(unsignedByteToInt(this[offset]), 8)
}


fun ByteArray.getSInt16Value(offset: Int)  : Int? {
    if (offset + getTypeLen(FORMAT_SINT16) > size) {
        return null
    }
    // Example: the bytes 0xFE,0xFF give 0xFFFE, which unsignedToSigned turns into -2.
    return unsignedToSigned(unsignedBytesToInt(this[offset], this[offset+1]), 16)
}


fun ByteArray.getSInt32Value(offset: Int) : Int? {
    if (offset + getTypeLen(FORMAT_SINT32) > size) {
        return null
    }
    return unsignedToSigned(unsignedBytesToInt(this[offset], this[offset+1],
            this[offset+2], this[offset+3]), 32)
}


fun ByteArray.getSFloatValue(offset: Int)  : Float? {
    if (offset + getTypeLen(FORMAT_SFLOAT) > size) {
        return null
    }
    return bytesToFloat(this[offset], this[offset+1])
}


fun ByteArray.getUFloatValue(offset: Int)  : Float? {
    if (offset + getTypeLen(FORMAT_FLOAT) > size) {
        return null
    }
    return bytesToFloat(this[offset], this[offset+1],
            this[offset+2], this[offset+3])
}


fun ByteArray.getStringValue(offset: Int) : String? {
    // An offset equal to size yields an empty string; otherwise the rest of the array is decoded
    // as UTF-8, zero bytes included.
    if (offset > size) {
        return null
    }
    val strByteArray = ByteArray(size - offset)
    (0..size - offset - 1)
            .forEach { strByteArray[it] = this[offset+it] }
    return String(strByteArray)
}


fun ByteArray.getCharArray(offset: Int, charArraySize: Int) : CharArray? {
    if (offset > size) {
        return null
    }
    // The buffer has charArraySize bytes only when that value is between 1 and one less than the
    // bytes left; otherwise it takes every byte left. Example: with size 10, offset 2 and
    // charArraySize 3, three bytes are copied and the loop stops at index 2.
    val strByteArray = ByteArray(if (charArraySize in 1 until size - offset) charArraySize else size - offset)
    for (index in 0..size - offset - 1) {
        strByteArray[index] = this[offset+index]
        if (index == charArraySize-1) {
            break
        }
    }
    // Decoding is UTF-8, so the char count can differ from the byte count.
    return String(strByteArray).toCharArray()
}

fun ByteArray.trimNullBytes(): ByteArray {
    var index = this.size-1
    // The walk stops at the last non-zero byte; an all-zero or empty array gives an empty copy.
    while (index >= 0 && this[index] == 0.toByte()) {
        index -= 1
    }
    return Arrays.copyOf(this, index+1)
}

fun ByteArray.addSignedInt8(value: Int, offset: Int) : Boolean {
    if (offset + getTypeLen(FORMAT_SINT8) > this.size) {
        return false
    }
    this[offset] = (intToSignedBits(value, 8) and 0xFF).toByte()
    return true
}

fun ByteArray.addSignedInt16(value: Int, offset: Int) : Boolean {
    if (offset + getTypeLen(FORMAT_SINT16) > this.size) {
        return false
    }
    // Example: -2 becomes 0xFFFE, written as 0xFE and then 0xFF.
    val uValue = intToSignedBits(value, 16)
    this[offset] = ((uValue) and 0xFF).toByte()
    this[offset+1] = ((uValue shr 8) and 0xFF).toByte()
    return true
}

fun ByteArray.addSignedInt32(value: Int, offset: Int) : Boolean {
    if (offset + getTypeLen(FORMAT_SINT32) > this.size) {
        return false
    }
    val uValue = intToSignedBits(value, 32)
    var baseOffset = offset
    this[baseOffset++] = ((uValue) and 0xFF).toByte()
    this[baseOffset++] = ((uValue shr 8) and 0xFF).toByte()
    this[baseOffset++] = ((uValue shr 16) and 0xFF).toByte()
    this[baseOffset]   = ((uValue shr 24) and 0xFF).toByte()
    return true
}

fun ByteArray.addUnsignedInt8(value: Int, offset: Int) : Boolean {
    if (offset + getTypeLen(FORMAT_UINT8) > this.size) {
        return false
    }
    // Only the low byte of value is kept; larger values are truncated without failing.
    this[offset] = (value and 0xFF).toByte()
    return true
}

fun ByteArray.addUnsignedInt16(value: Int, offset: Int) : Boolean {
    if (offset + getTypeLen(FORMAT_UINT16) > this.size) {
        return false
    }
    this[offset] = (value and 0xFF).toByte()
    this[offset+1] = ((value shr 8) and 0xFF).toByte()
    return true
}

fun ByteArray.addUnsignedInt32(value: Int, offset: Int) : Boolean {
    if (offset + getTypeLen(FORMAT_UINT32) > this.size) {
        return false
    }
    var baseOffset = offset
    this[baseOffset++] = (value and 0xFF).toByte()
    this[baseOffset++] = ((value shr 8) and 0xFF).toByte()
    this[baseOffset++] = ((value shr 16) and 0xFF).toByte()
    this[baseOffset]   = ((value shr 24) and 0xFF).toByte()
    return true
}

fun ByteArray.addSignedFloat(mantissa: Int, exponent: Int, offset: Int) : Boolean {
    if (offset + getTypeLen(FORMAT_SFLOAT) > this.size) {
        return false
    }
    // Example: mantissa 114 and exponent -1 write 0x72 then 0xF0, which getSFloatValue reads back
    // as 11.4.
    val mantissaMasked = intToSignedBits(mantissa, 12)
    val exponentMasked = intToSignedBits(exponent, 4)
    this[offset] = (mantissaMasked and 0xFF).toByte()
    this[offset+1] = (((mantissaMasked shr 8) and 0x0F).toByte() + ((exponentMasked and 0x0F) shl 4)).toByte()
    return true
}

fun ByteArray.addUnsignedFloat(mantissa: Int, exponent: Int, offset: Int) : Boolean {
    if (offset + getTypeLen(FORMAT_FLOAT) > this.size) {
        return false
    }
    // Mirrors the four-byte bytesToFloat: three mantissa bytes, then the exponent as one byte.
    val mantissaMasked = intToSignedBits(mantissa, 24)
    val exponentMasked = intToSignedBits(exponent, 8)
    var baseOffset = offset
    this[baseOffset++] = (mantissaMasked and 0xFF).toByte()
    this[baseOffset++] = (mantissaMasked shr 8 and 0xFF).toByte()
    this[baseOffset++] = (mantissaMasked shr 16 and 0xFF).toByte()
    this[baseOffset]   = (exponentMasked and 0xFF).toByte()
    return true
}

private fun unsignedBytesToInt(b0: Byte, b1: Byte) : Int {
    return unsignedByteToInt(b0) + (unsignedByteToInt(b1) shl 8)
}

private fun unsignedBytesToInt(b0: Byte, b1: Byte, b2: Byte, b3: Byte): Int {
    return unsignedByteToInt(b0) + (unsignedByteToInt(b1) shl 8) +
            (unsignedByteToInt(b2) shl 16) + (unsignedByteToInt(b3) shl 24)
}

private fun bytesToFloat(b0: Byte, b1: Byte) : Float {
    // The mantissa is the first byte plus the low nibble of the second byte as bits 8-11; the high
    // nibble of the second byte is the exponent.
    val mantissa = unsignedToSigned(unsignedByteToInt(b0) + ((unsignedByteToInt(b1) and 0x0F) shl 8), 12)
    val exponent = unsignedToSigned(unsignedByteToInt(b1) shr 4, 4)
    return (mantissa * Math.pow(10.0, exponent.toDouble())).toFloat()
}

private fun bytesToFloat(b0: Byte, b1: Byte, b2: Byte, b3: Byte): Float {
    val mantissa = unsignedToSigned(unsignedByteToInt(b0)
            + (unsignedByteToInt(b1) shl 8)
            + (unsignedByteToInt(b2) shl 16), 24)
    // The fourth byte is the exponent as a signed byte, so 0x2C,0x01,0x00,0xFE give 300 × 10^-2 =
    // 3.0.
    return (mantissa * Math.pow(10.0, b3.toDouble())).toFloat()
}

private fun unsignedByteToInt(b: Byte): Int {
    return b.toInt() and 0xFF
}

private fun getTypeLen(formatType: Int): Int {
    // Example: FORMAT_SINT16 (0x22) gives 2.
    return formatType and 0xF
}

private fun unsignedToSigned(unsigned: Int, size: Int): Int {
    var res = unsigned
    // When the sign bit is set, the low bits are subtracted from the sign value. Example: 0xFFFE
    // with size 16 gives -(0x8000 - 0x7FFE) = -2.
    if (unsigned and (1 shl size - 1) != 0) {
        res = -1 * ((1 shl size - 1) - (unsigned and (1 shl size - 1) - 1))
    }
    return res
}

private fun intToSignedBits(i: Int, size: Int): Int {
    var res = i
    if (i < 0) {
        // A negative input gets the sign bit plus its low size-1 bits, which is the
        // two's-complement pattern. A non-negative input is returned unchanged and is only cut by
        // the callers' masks.
        res = (1 shl size - 1) + (i and (1 shl size - 1) - 1)
    }
    return res
}

val FORMAT_UINT8 = 0x11
val FORMAT_UINT16 = 0x12
val FORMAT_UINT32 = 0x14
val FORMAT_SINT8 = 0x21
val FORMAT_SINT16 = 0x22
val FORMAT_SINT32 = 0x24
val FORMAT_SFLOAT = 0x32
val FORMAT_FLOAT = 0x34

// Forms that take the array as the first argument
@JvmName("addUnsignedInt8To") fun addUnsignedInt8(bytes: ByteArray, value: Int, offset: Int) = bytes.addUnsignedInt8(value, offset)
/**
 * Both wrappers need their own JVM names because each extension compiles to a static method with
 * the same parameters.
 */
@JvmName("addUnsignedInt32To") fun addUnsignedInt32(bytes: ByteArray, value: Int, offset: Int) = bytes.addUnsignedInt32(value, offset)
