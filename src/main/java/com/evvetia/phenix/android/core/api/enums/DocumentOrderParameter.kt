/*
 * One-letter order codes: three sort keys plus ascending and descending directions.
 */
package com.evvetia.phenix.android.core.api.enums

enum class DocumentOrderParameter(val order: String) {
    FILENAME("F"),
    DATE("T"),
    SIZE("S"),
    ASCENDING("A"),
    DESCENDING("D")
}
