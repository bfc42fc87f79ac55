/*
 * Implements consent checks by sending ConsentApiQueries and TppRepositoryApiQueries requests and
 * settling a DeferredObject from their callbacks. Successful typed responses pass through
 * unchanged. Failures are reduced to a ConsentApiError.Reason chosen only from the HTTP status.
 */
package com.evvetia.commons.android.anrlib.dsp2.service.impl

import com.evvetia.commons.android.anrlib.dsp2.queries.ConsentApiQueries
import com.evvetia.commons.android.anrlib.dsp2.queries.TppRepositoryApiQueries
import com.evvetia.commons.android.anrlib.dsp2.queries.requests.ConsentAuthorizeRequest
import com.evvetia.commons.android.anrlib.dsp2.queries.responses.ConsentAuthorizeResponse
import com.evvetia.commons.android.anrlib.dsp2.queries.responses.EnrolledTppInformationResponse
import com.evvetia.commons.android.anrlib.dsp2.service.IConsentService

import org.jdeferred.Deferred
import org.jdeferred.impl.DeferredObject

class ConsentService : IConsentService {
    /**
     * Resolves with the typed ConsentAuthorizeResponse as received. Its content is not inspected
     * here.
     */
    override fun verifyClientId(request: ConsentAuthorizeRequest): Deferred<ConsentAuthorizeResponse, IConsentService.ConsentApiError.Reason, Void> {
        val deferred = DeferredObject<ConsentAuthorizeResponse, IConsentService.ConsentApiError.Reason, Void>()

        ConsentApiQueries.verifyClientId(request)
            .onSuccessTyped { event ->
                deferred.resolve(event.typedResponse)
            }
            .onFailure { event ->
                when (event.httpStatus) {
                    // Only this method distinguishes a status: 404 becomes TPP_NOT_FOUND, and
                    // every other failure becomes UNKNOWN. UNAUTHORIZED is never produced in this
                    // class.
                    404 -> deferred.reject(IConsentService.ConsentApiError.Reason.TPP_NOT_FOUND)
                    else -> deferred.reject(IConsentService.ConsentApiError.Reason.UNKNOWN)
                }
            }
            .build()
            .execute()

        // The deferred is returned as is. Handlers a caller attaches later still run once it
        // settles, and jdeferred also runs them at once if it already has.
        return deferred
    }

    /**
     * Get TPP informations.
     */
    override fun getTppInformations(clientId: String, efs: String): Deferred<EnrolledTppInformationResponse, IConsentService.ConsentApiError.Reason, Void> {
        val deferred = DeferredObject<EnrolledTppInformationResponse, IConsentService.ConsentApiError.Reason, Void>()

        // clientId and efs are forwarded unchanged to the repository query.
        TppRepositoryApiQueries.getEnrolledTppInformation(clientId, efs)
            .onSuccessTyped { event ->
                deferred.resolve(event.typedResponse)
            }
            .onFailure { event ->
                when (event.httpStatus) {
                    // Both branches reject with UNKNOWN, so a 500 looks the same as any other
                    // error.
                    500 -> deferred.reject(IConsentService.ConsentApiError.Reason.UNKNOWN)
                    else -> deferred.reject(IConsentService.ConsentApiError.Reason.UNKNOWN)
                }
            }
            .build()
            .execute()

        return deferred
    }
}
