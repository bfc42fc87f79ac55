/*
 * Groups compile-time string values shared across the dsp2 code, together with the ProcessType
 * enum. The object holds only constants and that enum, so it carries no runtime state.
 */
package com.evvetia.commons.android.anrlib.dsp2.utils

object Constants {

    const val EXTRA_PROCESS = "extra_process"

    const val PROVIDER_AUTHORIZATION_KEY = "providerAuthorizationKey"
    const val AISP = "aisp"
    const val AISP_EXTENDED = "aisp extended_transaction_history"
    const val CBPII = "cbpii"

    const val HEADER_LOCATION = "location"
    /**
     * Ends with a space, so a token can be appended directly to form a bearer authorization value.
     */
    const val BEARER = "Bearer "

    const val EMPTY_STRING = ""
    const val NULL = "null"
    const val UNTRUSTED_BENEFICIARY = "UNTRUSTED_BENEFICIARY"
    const val NO_CONTRACTS = "NO_CONTRACTS"

    // ================================================================================== //
    // ================================== ENUM ========================================== //
    // ================================================================================== //

    enum class ProcessType {
        NONE,
        CONSENT,
        TRANSFER,
        PAYMENT,
        EXTERNAL_BANK,
        BIOMETRY
    }

    const val ConsentEnrollmentFragment_LABEL = "ConsentEnrollmentFragment"
    const val PaymentEnrollmentFragment_LABEL = "PaymentEnrollmentFragment"
}
