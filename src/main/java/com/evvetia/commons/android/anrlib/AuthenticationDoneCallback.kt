/*
 * Continues a jdeferred promise by dispatching on callbackIndex. Index 0 hands the result to
 * AuthenticationManager.totpBiometryAuthenticate, and index 1 hands it to onSmsLoginSuccess. Any
 * other index treats the result as the server's answer to initialising a sensitive operation, and
 * continues that operation on the SensitiveOperation passed in. For that continuation it builds a
 * SensibleOperation carrying the bearer token, the operation id and the original request's headers
 * and body. It then picks an OTP mode from the allowed authentications and, by mode, launches
 * enrollment, restarts the operation, clears the pending request or resends the request without
 * authentication.
 */
package com.evvetia.commons.android.anrlib

import android.os.Build
import android.provider.Settings
import com.evvetia.anrlib.core.model.response.Response
import com.evvetia.anrlib.core.services.authentication.IAuthenticationService
import com.evvetia.axolotl.android.anrlib.domain.findDefaultLabel
import com.evvetia.axolotl.android.anrlib.domain.getDefaultLabel
import com.evvetia.axolotl.android.common.utils.DeviceInfo
import com.evvetia.commons.android.anrlib.models.SensibleOperation
import com.evvetia.mobile.component.http.http.QueryBuilder
import com.evvetia.mobile.component.http.http.events.SuccessEvent
import com.evvetia.mobile.component.http.model.OauthToken
import com.evvetia.mobile.component.security.model.User
import com.evvetia.mobile.component.security.utils.otp.OtpOperationMode
import com.evvetia.phenix.android.modules.fed.sensitiveoperation.LaunchEnrollmentIntent
import com.evvetia.phenix.android.modules.fed.sensitiveoperation.SensitiveOperation
import com.evvetia.phenix.android.modules.fed.sensitiveoperation.data.model.AccessInfos2
import com.evvetia.phenix.android.modules.fed.sensitiveoperation.data.model.SensitiveOperationRequest
import com.evvetia.phenix.android.modules.fed.sensitiveoperation.utils.JsonBodyParser
import com.evvetia.servau.commons.operations.OperationSecurityType
import com.evvetia.servau.securityapi.shared.rest.InitSensitiveOperationJsonResponse
import com.axabanque.fr.R
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.jdeferred.DoneCallback
import org.json.JSONObject
import java.io.Serializable

/**
 * The untyped constructor arguments mean different things for each index. For example, index 1
 * expects authenticator to be an AuthenticationManager, operationRequest a SuccessEvent,
 * responseClass an OauthToken and result a User. A mismatch throws ClassCastException.
 */
class AuthenticationDoneCallback(
    private val authenticator: Any,
    private val operationRequest: Any,
    private val oldAccessCode: String?,
    private val responseClass: Serializable,
    private val callbackIndex: Int
) : DoneCallback<Any?> {

    /**
     * Every branch casts result to a non-null type, so a null result throws instead of being
     * handled.
     */
    override fun onDone(result: Any?) {
        when (callbackIndex) {
            // Here responseClass carries a String value, not a class.
            0 -> {
                AuthenticationManager.totpBiometryAuthenticate(
                    operationRequest as IAuthenticationService,
                    authenticator as AuthenticationManager,
                    oldAccessCode,
                    responseClass as String,
                    result as String
                )
            }
            1 -> {
                AuthenticationManager.onSmsLoginSuccess(
                    authenticator as AuthenticationManager,
                    operationRequest as SuccessEvent,
                    oldAccessCode,
                    responseClass as OauthToken,
                    result as User
                )
            }
            else -> {
                (authenticator as SensitiveOperation).apply {
                    // responseClass is only needed to pass on to startOperation and
                    // executeRequest.
                    val request = operationRequest as Request
                    val initOperationTClass = responseClass as Class<InitSensitiveOperationJsonResponse>
                    val operationResponse = result as InitSensitiveOperationJsonResponse
                    val operationId = operationResponse.operationId
                    // JSONObject.put replaces existing keys, and the request's headers are copied
                    // after these two entries. A request header named Authorization therefore
                    // overwrites the bearer value, and a repeated header name keeps only its last
                    // value.
                    val bearerToken = featureRepository.getDefaultLabel()
                    val jsonHeaders = JSONObject()
                    jsonHeaders.put("Authorization", "Bearer $bearerToken")
                    jsonHeaders.put("X-Evvetia-OperationId", operationId)
                    request.headers.forEach { jsonHeaders.put(it.first, it.second) }
                    val authenticationSensibleOperation = SensibleOperation(
                        request.url.toString(),
                        QueryBuilder.HttpMethod.getHttpMethodFromString(request.method)
                    ).apply {
                        // The payload is parsed from the original request's body.
                        payload = JsonBodyParser.parseJsonBody(request)
                        headers = jsonHeaders
                        body = stringProvider.fetchString(R.string.authentication_validation_sensible_operation)
                        responseType = Response.Type.ALL
                        // this. targets the SensibleOperation's property, because the local
                        // operationId val shadows it inside this block.
                        this.operationId = operationResponse.operationId
                    }
                    // Modes are tested in priority order: ENROLL, OATH_B, OATH_S, OATH_P, then
                    // NONE. For example, a list containing both OATH_S and OATH_P yields MCode. A
                    // list with none of them logs an error and leaves the mode null.
                    authenticationSensibleOperation.otpOperationMode =
                        if (operationResponse.allowedAuthentication.contains(OperationSecurityType.ENROLL)) {
                            OtpOperationMode.ENROLLMENT
                        } else if (operationResponse.allowedAuthentication.contains(OperationSecurityType.OATH_B)) {
                            OtpOperationMode.StrongBiometry
                        } else if (operationResponse.allowedAuthentication.contains(OperationSecurityType.OATH_S)) {
                            OtpOperationMode.MCode
                        } else if (operationResponse.allowedAuthentication.contains(OperationSecurityType.OATH_P)) {
                            OtpOperationMode.Password
                        } else if (operationResponse.allowedAuthentication.contains(OperationSecurityType.NONE)) {
                            OtpOperationMode.None
                        } else {
                            logger.logE("Wrong allowedAuthentication ${operationResponse.allowedAuthentication}")
                            null
                        }
                    when (authenticationSensibleOperation.otpOperationMode) {
                        // A null mode ends the operation with code 2.
                        null -> finishWithCode(2)
                        OtpOperationMode.StrongBiometry, OtpOperationMode.MCode -> {
                            logger.logD("OtpOperationMode.StrongBiometry, OtpOperationMode.MCode")
                            // Without a previous access code, enrollment is launched once an
                            // activity is available. With one, the mode is lowered to MCode and
                            // the operation restarts using that code, even when strong biometry
                            // was allowed.
                            if (oldAccessCode == null) {
                                activityProvider.invokeWhenActivityIsAvailable(
                                    LaunchEnrollmentIntent(this, authenticationSensibleOperation)
                                )
                            } else {
                                authenticationSensibleOperation.apply {
                                    otpOperationMode = OtpOperationMode.MCode
                                    // Inside apply, this is the SensibleOperation being passed as
                                    // the operation argument.
                                    startOperation(request, initOperationTClass, this, oldAccessCode)
                                }
                            }
                        }
                        OtpOperationMode.ENROLLMENT -> {
                            // Enrollment restarts the operation with an empty access code.
                            startOperation(request, initOperationTClass, authenticationSensibleOperation, "")
                        }
                        OtpOperationMode.Password -> {
                            // Password mode only drops the pending request; nothing else is
                            // started here.
                            pendingRequest = null
                        }
                        OtpOperationMode.None -> {
                            // The body holds an empty first field, the device model, manufacturer
                            // and ANDROID_ID, the feature labels and configured strings, and the
                            // operation id.
                            val requestBody = SensitiveOperationRequest(
                                "",
                                DeviceInfo(
                                    Build.MODEL,
                                    Build.MANUFACTURER,
                                    Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
                                ),
                                AccessInfos2(
                                    featureRepository.findDefaultLabel(),
                                    stringProvider.fetchString(R.string.efs),
                                    stringProvider.fetchString(R.string.si),
                                    featureRepository.getDefaultLabel()
                                ),
                                operationResponse.operationId
                            )
                            val newRequest = Request.Builder()
                            newRequest.url(request.url)
                            // The original method is kept, and the body is serialised with moshi
                            // and passed through formatRequestJson. toRequestBody(null) attaches
                            // no media type.
                            newRequest.method(
                                request.method,
                                formatRequestJson(
                                    moshi
                                        .adapter(SensitiveOperationRequest::class.java)
                                        .toJson(requestBody)
                                ).toRequestBody(null)
                            )
                            // headers() replaces the builder's headers with the originals.
                            // addHeader then appends, so an operation id already present in the
                            // request is sent twice.
                            newRequest.headers(request.headers)
                            newRequest.addHeader("X-Evvetia-OperationId", operationResponse.operationId)
                            applyAuthMode(newRequest, "NONE")
                            executeRequest(newRequest.build(), initOperationTClass)
                        }
                        else -> {
                            // Any other mode is logged and finishes with code 2, like an
                            // unrecognised authentication list.
                            logger.logE("Wrong OtpOperationMode - ${authenticationSensibleOperation.otpOperationMode}")
                            finishWithCode(2)
                        }
                    }
                }
            }
        }
    }
}
