package com.evvetia.phenix.android.modules.fed.dematerialization.common.data

/**
 * Formats that the document API reads and writes.
 */
object Constants {
    /**
     * Date and time to the second, as the vault's deposit dates are written.
     */
    const val PATTERN_API_TIME_MIN = "yyyy-MM-dd'T'HH:mm:ss"
}
