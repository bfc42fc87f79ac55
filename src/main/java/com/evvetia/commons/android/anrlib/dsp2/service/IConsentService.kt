/*
 * Declares asynchronous consent checks: verifying a client id, and fetching enrolled TPP details
 * by client id and efs. Each returns a Deferred that rejects with a ConsentApiError.Reason.
 * Account lookups also use that Reason as their failure type.
 */
package com.evvetia.commons.android.anrlib.dsp2.service

import com.evvetia.commons.android.anrlib.dsp2.queries.requests.ConsentAuthorizeRequest
import com.evvetia.commons.android.anrlib.dsp2.queries.responses.ConsentAuthorizeResponse
import com.evvetia.commons.android.anrlib.dsp2.queries.responses.EnrolledTppInformationResponse

import org.jdeferred.Deferred

interface IConsentService {
    class ConsentApiError(val reason: Reason) {
        /**
         * Deferreds reject with this bare Reason, not with the ConsentApiError wrapper.
         */
        enum class Reason {
            UNKNOWN,
            TPP_NOT_FOUND,
            UNAUTHORIZED
        }
    }

    /**
     * Verify client id.
     */
    fun verifyClientId(request: ConsentAuthorizeRequest): Deferred<ConsentAuthorizeResponse, ConsentApiError.Reason, Void>

    /**
     * Retrieve enrolled TPP informations.
     */
    fun getTppInformations(clientId: String, efs: String): Deferred<EnrolledTppInformationResponse, ConsentApiError.Reason, Void>
}
