/*
 * String helpers that strip whitespace and accents, group text in pairs and underline it, plus a
 * map-to-Bundle converter; TextHelpers exposes the same helpers as plain functions taking the
 * text.
 */
package com.evvetia.axolotl.android.common.utils

import android.os.Binder
import android.os.Bundle
import android.os.Parcelable
import android.text.SpannedString
import android.text.style.UnderlineSpan
import android.util.Size
import android.util.SizeF
import androidx.core.text.buildSpannedString
import androidx.core.text.inSpans
import java.io.Serializable
import java.text.Normalizer

fun String.removeWhitespace(): String = replace(Regex("\\s+"), "")

/**
 * Whitespace goes first, then the text is cut into pairs joined by spaces, e.g. "FR76 3000" gives
 * "FR 76 30 00"; an odd length leaves a single character at the end.
 */
fun String.toInitials(): String = removeWhitespace().chunked(2).joinToString(" ")

fun Map<String, Any?>.toBundle(): Bundle = Bundle().apply {
    // The first matching type wins, so a String goes to putString, not putCharSequence or
    // putSerializable; null values and types not listed are left out of the Bundle.
    forEach { (key, value) ->
        when (value) {
            is Boolean -> putBoolean(key, value)
            is Byte -> putByte(key, value)
            is Char -> putChar(key, value)
            is Short -> putShort(key, value)
            is Int -> putInt(key, value)
            is Long -> putLong(key, value)
            is Float -> putFloat(key, value)
            is Double -> putDouble(key, value)
            is String -> putString(key, value)
            is CharSequence -> putCharSequence(key, value)
            is Serializable -> putSerializable(key, value)
            is BooleanArray -> putBooleanArray(key, value)
            is ByteArray -> putByteArray(key, value)
            is ShortArray -> putShortArray(key, value)
            is CharArray -> putCharArray(key, value)
            is IntArray -> putIntArray(key, value)
            is LongArray -> putLongArray(key, value)
            is FloatArray -> putFloatArray(key, value)
            is DoubleArray -> putDoubleArray(key, value)
            is Parcelable -> putParcelable(key, value)
            is Binder -> putBinder(key, value)
            is Bundle -> putBundle(key, value)
            is Size -> putSize(key, value)
            is SizeF -> putSizeF(key, value)
        }
    }
}

/**
 * A single UnderlineSpan covers the whole text.
 */
fun String.underline(): SpannedString =
    buildSpannedString { inSpans(UnderlineSpan()) { append(this@underline) } }

/**
 * NFD splits an accented letter into its base and a combining mark, then every non-ASCII character
 * is removed, so "é" gives "e" but characters with no ASCII base, such as "€", vanish.
 */
fun String.stripAccents(): String =
    Regex("[^\\p{ASCII}]").replace(Normalizer.normalize(this, Normalizer.Form.NFD), "")

/**
 * The text helpers above, called with the text as argument.
 */
object TextHelpers {
    fun removeWhitespace(text: String): String = text.removeWhitespace()

    fun toInitials(text: String): String = text.toInitials()

    fun underline(text: String): SpannedString = text.underline()

    fun stripAccents(text: String): String = text.stripAccents()

    /**
     * Accents and whitespace dropped, e.g. " FR76 3000 " gives "FR763000".
     */
    fun normalize(text: String): String = text.stripAccents().removeWhitespace()
}
