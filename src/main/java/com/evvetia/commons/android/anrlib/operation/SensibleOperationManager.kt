/*
 * Sends a sensitive operation to the gateway in the None security-channel mode and exposes the
 * outcome as a jdeferred promise. validateSensibleOperationNoneMode builds an ApigeeQueryBuilder
 * with the client id and secret, the session bearer token, the operation id and channel headers
 * and the caller's headers. It attaches a request body for PUT, POST and PATCH, then executes. The
 * success and failure callbacks copy status, body and headers into a Response and resolve or
 * reject the same DeferredObject, which the method returns at once.
 */
package com.evvetia.commons.android.anrlib.operation

import android.content.Context
import com.evvetia.anrlib.core.model.response.Response
import com.evvetia.commons.android.anrlib.AuthenticationManager
import com.evvetia.commons.android.anrlib.models.SensibleOperation
import com.evvetia.commons.android.anrlib.models.SensitiveOperationRequest
import com.evvetia.mobile.component.http.http.QueryBuilder
import com.evvetia.mobile.component.http.http.events.FailureEvent
import com.evvetia.mobile.component.http.http.events.SuccessEvent
import com.evvetia.mobile.component.http.utils.device.DeviceUtils
import com.evvetia.mobile.component.security.AndroidSecurityLib
import com.evvetia.mobile.component.security.http.ApigeeQueryBuilder
import com.evvetia.mobile.component.security.utils.otp.OtpOperationMode
import org.jdeferred.impl.DeferredObject

/**
 * Validates sensible operations through the Apigee gateway.
 */
class SensibleOperationManager {

    companion object {

        /**
         * The trailing space separates the scheme from the token value in the Authorization
         * header.
         */
        private const val BEARER = "Bearer "

        /**
         * Reads the client credentials and the session OAuth token when called; callers attach
         * done and fail handlers to the returned object, which settles later.
         */
        fun validateSensibleOperationNoneMode(sensibleOperation: SensibleOperation, context: Context): DeferredObject<Response, Response, Void> {
            val deferredSensibleOperation = DeferredObject<Response, Response, Void>()

            // Callbacks are registered before execute, so the deferred is settled only through
            // resolveNoneModeSuccess or rejectNoneModeFailure.
            val queryBuilder = ApigeeQueryBuilder
                    .newInstance(context, AndroidSecurityLib.getSecurityContext().apigeeClientId, AndroidSecurityLib.getSecurityContext().apigeeClientSecret)
                    .method(sensibleOperation.httpMethod)
                    .url(sensibleOperation.url)
                    .header("Authorization", BEARER +
                            AndroidSecurityLib.getSession().oauthToken.value)
                    .header("X-Evvetia-OperationId", sensibleOperation.operationId)
                    .header("X-Evvetia-SecuChannel", OtpOperationMode.None.value)
                    .headers(sensibleOperation.headers)
                    .onSuccess { successEvent -> resolveNoneModeSuccess(deferredSensibleOperation, successEvent) }
                    .onFailure { failureEvent -> rejectNoneModeFailure(deferredSensibleOperation, failureEvent) }

            // The totp is empty because None mode carries no one-time code; operationId goes both
            // in this body and in the X-Evvetia-OperationId header.
            val sensitiveOperationRequest  = SensitiveOperationRequest("", DeviceUtils.getDeviceInfos(), AuthenticationManager.getInstance().accesInfos, sensibleOperation.operationId)

            // Only PUT, POST and PATCH carry the SensitiveOperationRequest; for GET, DELETE or any
            // other method the request goes out with no body, so the device and access details are
            // not sent.
            when (sensibleOperation.httpMethod) {
                QueryBuilder.HttpMethod.PUT ->
                    queryBuilder.jsonPut(sensitiveOperationRequest)
                QueryBuilder.HttpMethod.POST ->
                    queryBuilder.jsonPost(sensitiveOperationRequest)
                QueryBuilder.HttpMethod.PATCH ->
                    queryBuilder.jsonPatch(sensitiveOperationRequest)
                else -> {
                }
            }
            // Each call builds and runs a new request; the deferred is returned without waiting
            // for the response.
            queryBuilder.build().execute()
            return deferredSensibleOperation

        }

        /**
         * Copies the HTTP status, the raw string body and the headers into a fresh Response and
         * resolves the deferred, so done handlers receive it.
         */
        private fun resolveNoneModeSuccess(deferredSensibleOperation: DeferredObject<Response, Response, Void>, successEvent: SuccessEvent<*>) {
            val response = Response()
            response.status = successEvent.httpStatus
            response.setBody(successEvent.stringResponse)
            response.setHeaders(successEvent.headers)
            deferredSensibleOperation.resolve(response)
        }

        /**
         * Failure counterpart of resolveNoneModeSuccess: the same three fields go into a Response
         * passed to reject, so fail handlers see the server's status and body.
         */
        fun rejectNoneModeFailure(deferredSensibleOperation: DeferredObject<Response, Response, Void>, failureEvent: FailureEvent) {
            val response = Response()
            response.status = failureEvent.httpStatus
            response.setHeaders(failureEvent.headers)
            response.setBody(failureEvent.stringResponse)
            deferredSensibleOperation.reject(response)
        }

    }
}
