/*
 * Packs and unpacks integers, decimal floats, strings and hex text to and from byte arrays, using
 * the format codes below to size each field. The get readers and add writers share the same
 * byte-order index shuffles and sign conversions, so a value written with add comes back unchanged
 * from the matching get reader when both use the same order. The overloads taking an ObservableInt
 * use it as a shared write cursor and advance it by the field width only after a successful write.
 * Calling them in sequence therefore packs fields back to back.
 */
package com.quaranix.a35.scottsight.extensions

import androidx.databinding.ObservableInt
import java.nio.ByteBuffer
import java.util.regex.Pattern
import kotlin.math.ceil
import kotlin.math.pow

//////////////////////////////////////////////////////////////////
//    Byte data type conversion helper functions
/////////////////////////////////////////////////////////////////
val FORMAT_UINT8 = 0x11
/**
 * The low nibble of each code is its width in bytes, which getTypeLen extracts, for example 0x14
 * and 0xF gives 4. The high nibble separates the unsigned, signed and float families.
 */
val FORMAT_UINT16 = 0x12
val FORMAT_UINT32 = 0x14
val FORMAT_SINT8 = 0x21
val FORMAT_SINT16 = 0x22
val FORMAT_SINT32 = 0x24

val FORMAT_SFLOAT = 0x32
val FORMAT_FLOAT = 0x34

private fun getTypeLen(formatType: Int): Int {
    return formatType and 0xF
}

/**
 * Returns the two's-complement bit pattern of value confined to size bits, leaving non-negative
 * values untouched. For size 8, value -1 gives 128 plus (-1 and 127), which is 255. Value -128
 * gives 128 plus 0, which is 0x80.
 */
private fun intToSignedBits(value: Int, size: Int): Int {
    var i = value

    if (i < 0) {
        i = 1 shl size - 1
        i += value and (i - 1)
    }

    return i
}

fun Byte.toUnsignedInt(): Int {
    return java.lang.Byte.toUnsignedInt(this)
}

private fun unsignedByteToInt(b: Byte): Int {
    return b.toInt() and 0xFF
}

/**
 * Reverses intToSignedBits by treating bit size-1 as the sign. For size 12, 0xFFF gives -(2048 -
 * 2047), which is -1. For size 4, 0xE gives -(8 - 6), which is -2.
 */
private fun unsignedToSigned(unsigned: Int, size: Int): Int {
    var newUnsigned = unsigned

    if (newUnsigned and (1 shl (size - 1)) != 0) {
        newUnsigned = -1 * ((1 shl size - 1) - (newUnsigned and ((1 shl size - 1) - 1)))
    }

    return newUnsigned
}



private fun unsignedBytesToInt(b0: Byte, b1: Byte): Int {
    return unsignedByteToInt(b0) + (unsignedByteToInt(b1) shl 8)
}

private fun unsignedBytesToInt(b0: Byte, b1: Byte, b2: Byte, b3: Byte): Int {
    return (unsignedByteToInt(b0) + (unsignedByteToInt(b1) shl 8)) + (unsignedByteToInt(b2) shl 16) +
            (unsignedByteToInt(b3) shl 24)
}

/**
 * Decodes a 2-byte decimal float as mantissa times 10 to the exponent. It uses a 12-bit signed
 * mantissa from b0 and the low nibble of b1, and a 4-bit signed exponent from the high nibble of
 * b1. For example, 0x72 and 0xF0 give mantissa 114 and exponent -1, which is 11.4.
 */
private fun bytesToFloat(b0: Byte, b1: Byte): Float {
    var mantissa = unsignedByteToInt(b0)
    mantissa += unsignedByteToInt(b1) and 0x0F shl 8
    mantissa = unsignedToSigned(mantissa, 12)

    var exponent = unsignedByteToInt(b1) shr 4
    exponent = unsignedToSigned(exponent, 4)

    return (mantissa * 10.0.pow(exponent.toDouble())).toFloat()
}

private fun bytesToFloat(b0: Byte, b1: Byte, b2: Byte, b3: Byte): Float {
    // 24-bit mantissa in the first three bytes, signed exponent in the last one
    val mantissa = unsignedByteToInt(b0) + (unsignedByteToInt(b1) shl 8) + (unsignedByteToInt(b2) shl 16)
    return (unsignedToSigned(mantissa, 24) * 10.0.pow(b3.toDouble())).toFloat()
}

fun ByteArray.getUInt8Value(offset: Int): Int? {
    var checkedArray = this
    // A short array read at offset 0 is padded with zero bytes instead of failing. An empty array
    // therefore reads as 0, while any other offset out of range returns null.
    if (getTypeLen(FORMAT_UINT8) + offset > size) {
        if (offset == 0) {
            checkedArray = ByteArray(getTypeLen(FORMAT_UINT8)) { i -> if (i < size) this[i] else 0 }
        } else {
            return null
        }
    }

    return unsignedByteToInt(checkedArray[offset])
}

fun Byte.getUInt8Value(): Int? {
    return unsignedByteToInt(this)
}

/**
 * Reads two bytes, little-endian by default. With bigEndian the high byte is taken from offset and
 * the low byte from offset+1.
 */
fun ByteArray.getUInt16Value(offset: Int, bigEndian: Boolean = false): Int? {
    var checkedArray = this
    if (getTypeLen(FORMAT_UINT16) + offset > size) {
        if (offset == 0) {
            checkedArray = ByteArray(getTypeLen(FORMAT_UINT16)) { i -> if (i < size) this[i] else 0 }
        } else {
            return null
        }
    }

    var loc0 = offset
    var loc1 = offset + 1
    if (bigEndian) {
        loc0 += 1
        loc1 = offset
    }
    return unsignedBytesToInt(checkedArray[loc0], checkedArray[loc1])
}

/**
 * Big-endian swaps the indices so that loc0, the low byte, becomes offset+3 and loc3, the high
 * byte, becomes offset. The result is an Int, so values with the top bit set come back negative.
 */
fun ByteArray.getUInt32Value(offset: Int, bigEndian: Boolean = false): Int? {
    var checkedArray = this
    if (getTypeLen(FORMAT_UINT32) + offset > size) {
        if (offset == 0) {
            checkedArray = ByteArray(getTypeLen(FORMAT_UINT32)) { i -> if (i < size) this[i] else 0 }
        } else {
            return null
        }
    }

    var loc0: Int = offset
    var loc1: Int = offset + 1
    var loc2: Int = offset + 2
    var loc3: Int = offset + 3
    if (bigEndian) {
        loc0 += 3
        loc1 += 1
        loc2 -= 1
        loc3 = offset
    }
    return unsignedBytesToInt(checkedArray[loc0], checkedArray[loc1], checkedArray[loc2], checkedArray[loc3])
}

/**
 * The signed readers do not zero-pad and only read little-endian. Any field that does not fit
 * returns null.
 */
fun ByteArray.getSInt8Value(offset: Int): Int? {
    if (getTypeLen(FORMAT_SINT8) + offset > size) {
        return null
    }

    val unsigned = unsignedByteToInt(this[offset]!!)
    return unsignedToSigned(unsigned, 8)
}

fun ByteArray.getSInt16Value(offset: Int): Int? {
    if (getTypeLen(FORMAT_SINT16) + offset > size) {
        return null
    }

    val unsigned = unsignedBytesToInt(this[offset], this[offset + 1])
    return unsignedToSigned(unsigned, 16)
}

fun ByteArray.getSInt32Value(offset: Int): Int? {
    if (getTypeLen(FORMAT_SINT32) + offset > size) {
        return null
    }

    val unsigned = unsignedBytesToInt(this[offset], this[offset + 1], this[offset + 2], this[offset + 3])
    return unsignedToSigned(unsigned, 32)
}

/**
 * Width 2 comes from FORMAT_SFLOAT. The layout is decoded by the 2-byte bytesToFloat.
 */
fun ByteArray.getSFloatValue(offset: Int): Float? {
    if (getTypeLen(FORMAT_SFLOAT) + offset > size) {
        return null
    }

    return bytesToFloat(this[offset], this[offset + 1])
}

/**
 * Reads a little-endian 24-bit mantissa followed by an exponent byte. This is the layout that
 * addUnsignedFloat writes when bigEndian is false.
 */
fun ByteArray.getUFloatValue(offset: Int): Float? {
    if (getTypeLen(FORMAT_FLOAT) + offset > size) {
        return null
    }

    return bytesToFloat(this[offset], this[offset + 1], this[offset + 2], this[offset + 3])
}

/**
 * Decodes every byte from offset to the end with the platform default charset. An offset equal to
 * size yields an empty string.
 */
fun ByteArray.getStringValue(offset: Int): String? {
    if (offset > this.size) {
        return null
    }

    val swBytes = ByteArray(this.size - offset)
    for (i in 0 until (this.size - offset)) {
        swBytes[i] = this[offset + i]
    }
    return String(swBytes)
}

fun ByteArray.getCharArray(offset: Int, charArraySize: Int): CharArray? {
    if (offset > this.size) {
        return null
    }

    // The buffer holds charArraySize bytes only when it lies between 1 and one less than the
    // remaining count. Otherwise it holds all remaining bytes. With 8 bytes left, a size of 3
    // copies 3 bytes, while 0 or 8 copies all 8.
    val swBytes = ByteArray(if (charArraySize in 1 until this.size - offset) charArraySize else this.size - offset)
    for (i in 0 until (this.size - offset))  {
        swBytes[i] = this[offset + i]
        // Stops copying once the requested count is reached, so the loop never writes past the
        // smaller buffer.
        if (i == charArraySize - 1) {
            break
        }
    }
    return String(swBytes).toCharArray()
}

/**
 * Always returns a new array, even when no trailing zero is present. An array of only zeros
 * becomes empty.
 */
fun ByteArray.trimNullBytes(): ByteArray? {
    var i = this.size - 1
    while (i >= 0 && this[i] == 0.toByte()) {
        --i
    }

    // trim trailing zeroes
    return this.copyOf(i + 1)
}

fun ByteArray.addSignedInt8(value: Int, offset: Int): Boolean {
    if (getTypeLen(FORMAT_SINT8) + offset > size) {
        return false
    }

    // Masking the converted pattern with 0xff keeps only the low byte. For example, -1 is stored
    // as 0xFF.
    val signed = intToSignedBits(value, 8)
    this[offset] = (signed and 0xff).toByte()

    return true
}

/**
 * The cursor moves by one only when the write succeeded. A failed write leaves it in place for the
 * caller to inspect.
 */
fun ByteArray.addSignedInt8(value: Int, offset: ObservableInt): Boolean {
    val ret = addSignedInt8(value, offset.get())
    if (ret) {
        offset.set(offset.get() + 1)
    }

    return ret
}

fun ByteArray.addSignedInt16(value: Int, offset: Int, bigEndian: Boolean = false): Boolean {
    if (getTypeLen(FORMAT_SINT16) + offset > size) {
        return false
    }

    val signed = intToSignedBits(value, 16)

    // Low byte goes to loc0 and high byte to loc1. Big-endian moves the low byte to offset+1.
    var loc0 = offset
    var loc1 = offset
    if (bigEndian) {
        loc0++
    } else {
        loc1++
    }

    this[loc0] = (signed and 0xff).toByte()
    this[loc1] = ((signed shr 8) and 0xff).toByte()

    return true
}

fun ByteArray.addSignedInt16(value: Int, offset: ObservableInt, bigEndian: Boolean = false): Boolean {
    val ret =  addSignedInt16(value, offset.get(), bigEndian)
    if (ret) {
        offset.set(offset.get() + 2)
    }

    return ret
}

fun ByteArray.addSignedInt32(value: Int, offset: Int, bigEndian: Boolean = false): Boolean {
    if (getTypeLen(FORMAT_SINT32) + offset > size) {
        return false
    }

    val signed = intToSignedBits(value, 32)

    var loc0 = offset
    var loc1 = offset + 1
    var loc2 = offset + 2
    var loc3 = offset + 3
    if (bigEndian) {
        loc0 += 3
        loc1 += 1
        loc2 -= 1
        loc3 = offset
    }

    this[loc0] = (signed and 0xff).toByte()
    this[loc1] = ((signed shr 8) and 0xff).toByte()
    this[loc2] = ((signed shr 16) and 0xff).toByte()
    this[loc3] = ((signed shr 24) and 0xff).toByte()

    return true
}

fun ByteArray.addSignedInt32(value: Int, offset: ObservableInt, bigEndian: Boolean = false): Boolean {
    val ret =  addSignedInt32(value, offset.get(), bigEndian)
    if (ret) {
        offset.set(offset.get() + 4)
    }

    return ret
}

/**
 * Packs a 2-byte decimal float as the inverse of the 2-byte bytesToFloat. Mantissa 114 and
 * exponent -1 become 0x72 and then 0x0 plus (15 shl 4), which is 0xF0.
 */
fun ByteArray.addSignedFloat(mantissa: Int, exponent: Int, offset: Int, bigEndian: Boolean = false): Boolean {
    if (getTypeLen(FORMAT_SFLOAT) + offset > size) {
        return false
    }

    val mantissaSigned = intToSignedBits(mantissa, 12)
    val exponentSigned = intToSignedBits(exponent, 4)

    var loc0 = offset
    var loc1 = offset + 1
    if (bigEndian) {
        loc0 += 1
        loc1 = offset
    }

    this[loc0] = (mantissaSigned and 0xff).toByte()
    // The high nibble of the mantissa and the 4-bit exponent share this byte. Bits of either value
    // beyond 12 and 4 bits are dropped.
    this[loc1] = (((mantissaSigned shr 8) and 0x0F) + ((exponentSigned and 0x0F) shl 4)).toByte()

    return true
}

fun ByteArray.addSignedFloat(mantissa: Int, exponent: Int, offset: ObservableInt, bigEndian: Boolean = false): Boolean {
    val ret =  addSignedFloat(mantissa, exponent, offset.get(), bigEndian)
    if (ret) {
        offset.set(offset.get() + 2)
    }

    return ret
}

fun ByteArray.addUnsignedInt8(value: Int, offset: Int): Boolean {
    if (getTypeLen(FORMAT_UINT8) + offset > size) {
        return false
    }

    // Only the low 8 bits are stored, so 256 writes 0 and -1 writes 0xFF.
    this[offset] = (value and 0xff).toByte()

    return true
}

fun ByteArray.addUnsignedInt8(value: Int, offset: ObservableInt): Boolean {
    val ret = addUnsignedInt8(value, offset.get())
    if (ret) {
        offset.set(offset.get() + 1)
    }

    return ret
}

fun ByteArray.addUnsignedInt16(value: Int, offset: Int, bigEndian: Boolean = false): Boolean {
    if (getTypeLen(FORMAT_UINT16) + offset > size) {
        return false
    }

    var loc0 = offset
    var loc1 = offset
    if (bigEndian) {
        loc0++
    } else {
        loc1++
    }

    this[loc0] = (value and 0xff).toByte()
    this[loc1] = ((value shr 8) and 0xff).toByte()

    return true
}

fun ByteArray.addUnsignedInt16(value: Int, offset: ObservableInt, bigEndian: Boolean = false): Boolean {
    val ret =  addUnsignedInt16(value, offset.get(), bigEndian)
    if (ret) {
        offset.set(offset.get() + 2)
    }

    return ret
}

fun ByteArray.addUnsignedInt32(value: Int, offset: Int, bigEndian: Boolean = false): Boolean {
    if (getTypeLen(FORMAT_UINT32) + offset > size) {
        return false
    }

    var loc0 = offset
    var loc1 = offset + 1
    var loc2 = offset + 2
    var loc3 = offset + 3
    if (bigEndian) {
        loc0 += 3
        loc1 += 1
        loc2 -= 1
        loc3 = offset
    }

    this[loc0] = (value and 0xff).toByte()
    this[loc1] = ((value shr 8) and 0xff).toByte()
    this[loc2] = ((value shr 16) and 0xff).toByte()
    this[loc3] = ((value shr 24) and 0xff).toByte()

    return true
}

fun ByteArray.addUnsignedInt32(value: Int, offset: ObservableInt, bigEndian: Boolean = false): Boolean {
    val ret =  addUnsignedInt32(value, offset.get(), bigEndian)
    if (ret) {
        offset.set(offset.get() + 4)
    }

    return ret
}

/**
 * The mantissa is not sign-converted, but its low 24 bits already form a 24-bit two's-complement
 * pattern. For example, -1 is written as 0xFFFFFF and reads back as -1. The exponent byte is
 * likewise read back as a signed Byte.
 */
fun ByteArray.addUnsignedFloat(mantissa: Int, exponent: Int, offset: Int, bigEndian: Boolean = false): Boolean {
    if (getTypeLen(FORMAT_FLOAT) + offset > size) {
        return false
    }

    var loc0 = offset
    var loc1 = offset + 1
    var loc2 = offset + 2
    var loc3 = offset + 3
    if (bigEndian) {
        loc0 += 3
        loc1 += 1
        loc2 -= 1
        loc3 = offset
    }

    this[loc0] = (mantissa and 0xff).toByte()
    this[loc1] = ((mantissa shr 8) and 0xff).toByte()
    this[loc2] = ((mantissa shr 16) and 0xff).toByte()
    this[loc3] = (exponent and 0xff).toByte()

    return true
}

fun ByteArray.addUnsignedFloat(mantissa: Int, exponent: Int, offset: ObservableInt, bigEndian: Boolean = false): Boolean {
    val ret = addUnsignedFloat(mantissa, exponent, offset.get(), bigEndian)
    if (ret) {
        offset.set(offset.get() + 4)
    }

    return ret
}

/**
 * The whole array must fit or nothing is written. reversedArray copies, so newBytes itself is
 * never reordered.
 */
fun ByteArray.addByteArray(newBytes: ByteArray, offset: Int, addInReverse: Boolean = false): Boolean {
    if (newBytes.size + offset > size) {
        return false
    }

    var loc = offset
    val addData = if (addInReverse) newBytes.reversedArray() else newBytes
    for (byte in addData) {
        this[loc] = byte
        loc++
    }

    return true
}

fun ByteArray.addByteArray(newBytes: ByteArray, offset: ObservableInt, addInReverse: Boolean = false): Boolean {
    val ret =  addByteArray(newBytes, offset.get(), addInReverse)
    if (ret) {
        // Advances by the length of newBytes, which matches the number of bytes written.
        offset.set(offset.get() + newBytes.size)
    }

    return ret
}

fun ByteArray.getUnsignedIntArray(): IntArray {
    return IntArray(this.size) {i -> this[i].toUnsignedInt()}
}

/**
 * Formats each byte as an unsigned decimal, so 0x01 and 0xFF print as [1, 255].
 */
fun ByteArray.toLogUIntOutput(): String {
    val stringIntArray = this.getUnsignedIntArray()
    return StringBuilder().append("[").also { sb ->
        stringIntArray.forEachIndexed { i, n ->
            sb.append("$n")
            if (i < stringIntArray.size - 1) {
                sb.append(", ")
            }
        }
    }.append("]").toString()
}

fun String.hexToBytes(reverseBytes: Boolean = false): ByteArray {
    return try {
        // an odd-length string fails on its last digit pair and yields an empty array
        ByteArray(length / 2).also { bytes ->
            for (i in 0 until length step 2) {
                // Each pair of characters becomes one byte, high digit first, so "0aff" yields
                // 0x0A then 0xFF.
                bytes[i / 2] = ((Character.digit(this[i], 16) shl 4) + Character.digit(this[i + 1], 16)).toByte()
            }
            // Reversing happens after parsing, which turns a big-endian hex string into
            // little-endian byte order.
            if (reverseBytes) {
                bytes.reverse()
            }
        }
    } catch (e: Exception) {
        // The message is passed to loge, and the caller only sees the empty array.
        loge("Exception parsing hextToBytes: ${e.message}")
        ByteArray(0)
    }
}

/**
 * toInt(2) accepts a leading minus sign but throws when the digits exceed the Int range. For
 * example, 32 ones fail here, whereas bitStringToUnsignedInt returns -1 for them.
 */
fun String.bitStringToSignedInt(): Int {
    return this.toInt(2)
}

fun String.bitStringToUnsignedInt(): Int {
    return Integer.parseUnsignedInt(this, 2)
}

/**
 * Emits two lowercase hex digits per byte, high nibble first, so 0xAB becomes "ab". The digits
 * come from HEX_ARRAY.
 */
fun ByteArray.toHexString(): String {
    val result = ByteArray(size * 2)
    forEachIndexed { i, byte ->
        val int = byte.toInt() and 0xFF
        result[i * 2] = HEX_ARRAY[int.ushr(4)]
        result[i * 2 + 1] = HEX_ARRAY[int and 0x0F]
    }
    return result.toString(Charsets.UTF_8)
}

/**
 * ByteBuffer defaults to big-endian, so 0x01020304 becomes [1, 2, 3, 4].
 */
fun Int.toByteArray() =
    ByteBuffer.allocate(4).putInt(this).array()!!

fun String?.isNumeric(): Boolean =
    this?.let {
        try {
            // The whole string must match. "-3.5" and ".5" pass, while "1." and "" fail, and a
            // null receiver yields false.
            return Pattern.matches("[-+]?[0-9]*\\.?[0-9]+", it)
        } catch (ex: Exception) {
            false
        }
    } ?: false

fun ByteArray.toChunks(chunkSize: Int): Array<ByteArray> {
    // The chunk count rounds up. For example, 10 bytes with chunkSize 4 give 3 chunks of 4, 4 and
    // 2 bytes.
    return Array(ceil(size.toDouble() / chunkSize).toInt()) {
        ByteArray(chunkSize)
    }.apply {
        var pos = 0
        for (index in indices) {
            if (pos + chunkSize > this@toChunks.size) {
                // the last chunk only holds the remaining bytes
                this[index] = ByteArray(this@toChunks.size - pos)
                System.arraycopy(this@toChunks, pos, this[index], 0, this@toChunks.size - pos)
            } else {
                System.arraycopy(this@toChunks, pos, this[index], 0, chunkSize)
            }
            pos += chunkSize
        }
    }
}

/**
 * Stores the low 8 bits of each char, one byte per char, so characters above 0xFF lose their high
 * bits. Each index is within the array, so the write never fails.
 */
fun String.toUnsignedBytes(): ByteArray {
    val resultBytes = ByteArray(this.length)
    var loc = 0
    for (char in this) {
        resultBytes.addUnsignedInt8(char.toInt(), loc)
        loc++
    }
    return resultBytes
}

/**
 * Reads 1, 2 or 4 little-endian bytes from offset 0, with zero padding for short arrays, and
 * left-pads the binary form with zeros to retBitsCount. For example, 0x05 with 8 bits gives
 * "00000101". Longer binary strings are not truncated, and any other byteCount reads one byte.
 */
fun ByteArray.toOptionBitsString(retBitsCount: Int, byteCount: Int): String? {
    val uintVal = when (byteCount) {
        1 -> this.getUInt8Value(0)
        2 -> this.getUInt16Value(0)
        4 -> this.getUInt32Value(0)
        else -> this.getUInt8Value(0)
    }

    if (uintVal != null) {
        val bitStr = Integer.toBinaryString(uintVal)
        val bitStrFmt = String.format("%${retBitsCount}s", bitStr)
        return bitStrFmt.replace(' ', '0')
    }

    return null
}

/**
 * Declared last but initialised with the file's other top-level values, so it is ready before
 * toHexString can run.
 */
private val HEX_ARRAY = "0123456789abcdef".toByteArray(Charsets.UTF_8)
