/*
 * Each status carries a string equal to its name, except CANCEL, whose status is
 * CANCEL_IN_PROGRESS.
 */
package com.evvetia.phenix.android.core.api.enums

enum class DigipostStatusState(val status: String) {
    ERROR("ERROR"),
    CREATION_IN_PROGRESS("CREATION_IN_PROGRESS"),
    WAITING_FOR_ACTIVATION("WAITING_FOR_ACTIVATION"),
    CANCEL("CANCEL_IN_PROGRESS"),
    EMAIL_SENT("EMAIL_SENT"),
    ACTIVATED("ACTIVATED")
}
