/*
 * Null-tolerant Base64 helpers over android.util.Base64 with DEFAULT flags, where a null receiver
 * gives null instead of throwing.
 */
package com.evvetia.anrlib.core.utils

import android.util.Base64

internal fun ByteArray?.encodeBase64(): String? {
    return this?.let {
        Base64.encodeToString(this, Base64.DEFAULT)
    }
}

internal fun String?.encodeBase64(): String? {
    return this?.let {
        // Kotlin's toByteArray encodes the text as UTF-8.
        Base64.encodeToString(this.toByteArray(), Base64.DEFAULT)
    }
}

internal fun String?.decodeBase64(): ByteArray? {
    return this?.let {
        Base64.decode(this, Base64.DEFAULT)
    }
}
