/*
 * Three plain states for a call's outcome: pending, error or success.
 */
package com.evvetia.phenix.android.core.api.enums

enum class CallStatus {
    PENDING,
    ERROR,
    SUCCESS
}
