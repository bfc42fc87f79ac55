/*
 * Contactless payment states with no value strings or lookup helper.
 */
package com.evvetia.phenix.android.core.api.enums

enum class ContactlessPaymentState {
    ACTIVE,
    DESACTIVE,
    EN_COURS_ACTIVATION,
    EN_COURS_DESACTIVATION
}
