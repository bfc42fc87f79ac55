/*
 * Wraps each payment validation query in a jdeferred promise, so callers get a Deferred instead of
 * raw callbacks. Each method follows one pattern: create a DeferredObject, ask
 * PaymentValidationQueries for a query builder keyed by the payment request id, chain a success
 * callback that resolves and a failure callback that rejects, then build and execute it. The
 * promise settles only from those callbacks. Success values are typed per call, while every
 * failure carries a String body, and progress is never reported.
 */
package com.evvetia.commons.android.anrlib.dsp2.service.impl

import com.evvetia.commons.android.anrlib.dsp2.queries.PaymentValidationQueries
import com.evvetia.commons.android.anrlib.dsp2.queries.requests.PatchPaymentRequest
import com.evvetia.commons.android.anrlib.dsp2.queries.responses.PaymentValidationsResponse
import com.evvetia.commons.android.anrlib.dsp2.service.IPaymentService
import com.evvetia.mobile.component.http.http.HttpResponse
import org.jdeferred.Deferred
import org.jdeferred.impl.DeferredObject

/**
 * Keeps no fields; each call creates its own DeferredObject, so calls share no state.
 */
class PaymentService : IPaymentService {
    /**
     * The returned Deferred is the object the callbacks settle; apply hands it back once execute()
     * has been called, whether or not the query has finished.
     */
    override fun confirmPayment(PRid: String): Deferred<HttpResponse<String>, HttpResponse<String>, Void> {
        return DeferredObject<HttpResponse<String>, HttpResponse<String>, Void>().apply {
            // The callbacks are chained before build() and execute() so the built query already
            // carries them. Each one wraps the event in an HttpResponse, and a jdeferred
            // DeferredObject can be settled only once.
            PaymentValidationQueries.confirmPayment(PRid)
                    .onSuccessTyped { event ->
                        resolve(HttpResponse(event))
                    }
                    .onFailure { event ->
                        reject(HttpResponse(event))
                    }
                    .build()
                    .execute()
        }
    }

    /**
     * Same flow as confirmPayment, but the success side is typed as PaymentValidationsResponse.
     */
    override fun getPSUid(PRid: String): Deferred<HttpResponse<PaymentValidationsResponse>, HttpResponse<String>, Void> {
        return DeferredObject<HttpResponse<PaymentValidationsResponse>, HttpResponse<String>, Void>().apply {
            PaymentValidationQueries.getPSUid(PRid)
                    .onSuccessTyped { event ->
                        resolve(HttpResponse(event))
                    }
                    .onFailure { event ->
                        reject(HttpResponse(event))
                    }
                    .build()
                    .execute()
        }
    }

    override fun getPaymentInformation(PRid: String): Deferred<HttpResponse<PaymentValidationsResponse>, HttpResponse<String>, Void> {
        return DeferredObject<HttpResponse<PaymentValidationsResponse>, HttpResponse<String>, Void>().apply {
            PaymentValidationQueries.getPaymentInformation(PRid)
                    .onSuccessTyped { event ->
                        resolve(HttpResponse(event))
                    }
                    .onFailure { event ->
                        reject(HttpResponse(event))
                    }
                    .build()
                    .execute()
        }
    }

    /**
     * accountId is passed to the query builder alongside the id, without any checks here.
     */
    override fun patchAccountId(PRid: String, accountId: String): Deferred<HttpResponse<PaymentValidationsResponse>, HttpResponse<String>, Void> {
        return DeferredObject<HttpResponse<PaymentValidationsResponse>, HttpResponse<String>, Void>().apply {
            PaymentValidationQueries.patchAccountId(PRid, accountId)
                    .onSuccessTyped { event ->
                        resolve(HttpResponse(event))
                    }
                    .onFailure { event ->
                        reject(HttpResponse(event))
                    }
                    .build()
                    .execute()
        }
    }

    override fun patchPSUid(PRid: String): Deferred<HttpResponse<PaymentValidationsResponse>, HttpResponse<String>, Void> {
        return DeferredObject<HttpResponse<PaymentValidationsResponse>, HttpResponse<String>, Void>().apply {
            PaymentValidationQueries.patchPSUid(PRid)
                    .onSuccessTyped { event ->
                        resolve(HttpResponse(event))
                    }
                    .onFailure { event ->
                        reject(HttpResponse(event))
                    }
                    .build()
                    .execute()
        }
    }

    /**
     * The request object is handed to the query unchanged, and this method does not validate it.
     */
    override fun patchPayment(PRid: String, patchPaymentRequest: PatchPaymentRequest): Deferred<HttpResponse<PaymentValidationsResponse>, HttpResponse<String>, Void> {
        return DeferredObject<HttpResponse<PaymentValidationsResponse>, HttpResponse<String>, Void>().apply {
            PaymentValidationQueries.patchPayment(PRid, patchPaymentRequest)
                    .onSuccessTyped { event ->
                        resolve(HttpResponse(event))
                    }
                    .onFailure { event ->
                        reject(HttpResponse(event))
                    }
                    .build()
                    .execute()
        }
    }
}
