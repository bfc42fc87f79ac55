/*
 * Runs an HTTP request as a sensitive operation. The caller's OkHttp request is first submitted to
 * OperationsService. On success, a signed seed request goes to the generateSeed API, an OTP is
 * derived from the returned seed, and the request is rebuilt with that OTP and sent through
 * HttpExecutor. The two Flow methods call sendSensitiveRequest, which blocks on a CountDownLatch
 * until setResult is called by that asynchronous chain or by onActivityResult. They then turn the
 * shared responseBody, responseHeaders, statusCode and resultState fields into an ApiResult,
 * holding it back until a foreground callback when the app is in the background.
 */
package com.evvetia.phenix.android.modules.fed.sensitiveoperation

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.provider.Settings
import androidx.activity.result.ActivityResult
import com.evvetia.anrlib.core.model.response.Response
import com.evvetia.anrlib.core.services.operation.impl.OperationsService
import com.evvetia.axolotl.android.anrlib.domain.EnrollmentSource
import com.evvetia.axolotl.android.anrlib.domain.FeatureRepository
import com.evvetia.axolotl.android.anrlib.domain.findDefaultLabel
import com.evvetia.axolotl.android.anrlib.domain.getDefaultLabel
import com.evvetia.axolotl.android.common.api.quickCallApi
import com.evvetia.axolotl.android.common.implementations.ActivityHolder
import com.evvetia.axolotl.android.common.implementations.ApplicationLifecycleObserver
import com.evvetia.axolotl.android.common.interfaces.IDispatcherService
import com.evvetia.axolotl.android.common.interfaces.ResourceProvider
import com.evvetia.axolotl.android.common.technicalcatalog.CallbackRegistry
import com.evvetia.axolotl.android.common.technicalcatalog.HttpExecutor
import com.evvetia.axolotl.android.common.technicalcatalog.SensitiveApiClient
import com.evvetia.axolotl.android.common.technicalcatalog.SensitiveApiClient.ApiResult
import com.evvetia.axolotl.android.common.technicalcatalog.TechnicalLogger
import com.evvetia.axolotl.android.common.utils.DeviceInfoFactory
import com.evvetia.servau.securityapi.shared.rest.InitSensitiveOperationJsonResponse
import com.evvetia.mobile.component.http.http.QueryBuilder.HttpMethod
import com.evvetia.mobile.component.http.utils.device.DeviceUtils
import com.evvetia.mobile.component.security.utils.keystore.ANRLibKeyStore
import com.evvetia.mobile.component.security.utils.otp.OTPUtils
import com.evvetia.mobile.component.security.utils.seed.SeedOperationUtils
import com.evvetia.phenix.android.core.api.data.security.api.SensitiveOperationApi
import com.evvetia.phenix.android.core.api.data.security.model.GenerateSeedOperationJsonRequest
import com.evvetia.phenix.android.core.api.data.security.model.GenerateSeedOperationJsonResponse
import com.evvetia.phenix.android.modules.fed.sensitiveoperation.ResultState.APP_ERROR
import com.evvetia.phenix.android.modules.fed.sensitiveoperation.ResultState.FAIL
import com.evvetia.phenix.android.modules.fed.sensitiveoperation.ResultState.SUCCESS
import com.evvetia.phenix.android.modules.fed.sensitiveoperation.data.model.SecuChannelMapper
import com.evvetia.phenix.android.modules.fed.sensitiveoperation.utils.JsonBodyParser
import com.evvetia.servau.auth.mobile.commons.bean.AccessInfos
import com.evvetia.servau.auth.mobile.commons.bean.CheckTotpInfos
import com.axabanque.fr.R
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import okhttp3.Headers
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import java.io.IOException
import java.util.concurrent.CountDownLatch

/**
 * Implements SensitiveApiClient; all per-call state lives in the mutable fields below, which each
 * Flow method clears or replaces at its start and reads after the latch opens.
 */
class SensitiveOperation(
    private val authentication: FeatureRepository,
    private val security: EnrollmentSource,
    internal val monitor: TechnicalLogger,
    private val dispatchers: IDispatcherService,
    private val apiRequest: HttpExecutor,
    private val sensitiveOperationApi: SensitiveOperationApi,
    internal val context: Context,
    internal val moshi: Moshi,
    private val resourcesRepository: ResourceProvider,
    private val activityHolder: ActivityHolder,
    private val applicationLifecycleObserver: ApplicationLifecycleObserver,
) : SensitiveApiClient {

    /**
     * Raw body of the last response, written by executeAndStore or onActivityResult; a null body
     * on SUCCESS turns the result into an Error in both Flow methods.
     */
    var responseBody: String? = null
    /**
     * Assigned only in onActivityResult from the headers carried in the result extra; otherwise it
     * stays null after the reset at the start of each call.
     */
    var responseHeaders: Headers? = null
    /**
     * HTTP status from executeAndStore, or the status parsed from the result extra in
     * onActivityResult.
     */
    var statusCode: Int? = null
    /**
     * A one-count latch: the first setResult releases the waiter, and later countDown calls leave
     * it at zero.
     */
    var latch: CountDownLatch = CountDownLatch(1)
    /**
     * Starts at FAIL and is never reset between calls, only overwritten by setResult before the
     * latch opens.
     */
    private var resultState = FAIL

    /**
     * Validates the argument map, starts the sensitive-data request and blocks the calling thread
     * until setResult counts the latch down. SensitiveOperation.Request must hold a Request and
     * SensitiveOperation.ApiClass a Class; SensitiveOperation.DATA is optional and becomes null
     * when absent or not a String.
     */
    @Throws(InterruptedException::class)
    private fun sendSensitiveRequest(map: Map<String, Any?>) {

        if (!(map["SensitiveOperation.Request"] is Request)) {
            throw IllegalArgumentException("ISensitiveOperation.REQUEST - First argument must be a Request, second one a Class<*>")
        }
        if (!(map["SensitiveOperation.ApiClass"] is Class<*>)) {
            throw IllegalArgumentException("ISensitiveOperation.API_CLASS - First argument must be a Request, second one a Class<*>")
        }
        val okHttpRequest = map["SensitiveOperation.Request"] as Request
        val resultClassType = map["SensitiveOperation.ApiClass"] as Class<*>
        val customData = map["SensitiveOperation.DATA"] as? String

        // The latch must be replaced before the asynchronous work starts; reusing a latch already
        // at zero would let await return at once with the previous call's state.
        latch = CountDownLatch(1) // Init Latch de blocage

        monitor.logD("callSensitiveOperationAnrLib")


        // The request body is read as a JSON object and passed as text, with the URL, to
        // getSensitiveData.
        val requestBodyJsonObject = JsonBodyParser.parseJsonBody(okHttpRequest)

        val requestBody = when (requestBodyJsonObject == JSONObject()) {
            true -> "{}"
            else -> requestBodyJsonObject.toString()
        }

        // done continues with the seed, OTP and final request chain; fail records FAIL, which also
        // opens the latch so the await below returns.
        OperationsService.getInstance(context)
            .getSensitiveData(okHttpRequest.url.toString(), requestBody, null)
            .done { sensibleOperation ->
                generateSensitiveOperationDataRequest(
                    okHttpRequest,
                    resultClassType,
                    sensibleOperation,
                    customData
                )
            }
            .fail { setResult(FAIL) }

        // Returns only after setResult is called from the done chain, the fail callback or
        // onActivityResult.
        latch.await()

    }

    /**
     * Same sequence as callSensitiveApiV2, but the body is parsed as a JSON array into a List of
     * resultClassType.
     */
    override fun <T> callSensitiveApiListV2(
        arguments: Map<String, Any?>,
        resultClassType: Class<T>
    ): Flow<ApiResult<List<T>>> = channelFlow {
        // Body, headers and status code are cleared before the call.
        this@SensitiveOperation.responseBody = null
        this@SensitiveOperation.responseHeaders = null
        this@SensitiveOperation.statusCode = null
        // Blocks inside the flow's producer until the result is set; the fields read below are
        // only valid after this returns.
        sendSensitiveRequest(arguments)

        var responseResultObject: List<T>? = null
        if (resultState == SUCCESS) {
            // Parsing returned body in Object returned with T type.
            responseBody?.let {
                monitor.logD("response $it")
                // Builds the List<T> type so Moshi can adapt a JSON array; for example a body "[]"
                // yields an empty list.
                val parameterizedType =
                    Types.newParameterizedType(List::class.java, resultClassType)
                responseResultObject = moshi.adapter<List<T>?>(parameterizedType).fromJson(
                    it.emptyJson()
                )
            } ?: run {
                // A SUCCESS without a body is downgraded to FAIL, so the when below builds an
                // Error carrying the null body.
                setResult(FAIL)
                responseResultObject = null
            }
        }

        // build the result object returned
        val result: ApiResult<List<T>> = when (resultState) {
            SUCCESS -> ApiResult.Success(responseHeaders, responseResultObject, statusCode)
            FAIL -> ApiResult.Error(responseHeaders, responseBody, statusCode)
            // APP_ERROR carries no headers, body or status, only an EmptyResult.
            APP_ERROR -> ApiResult.EmptyResult()
        }

        // In the foreground the result is sent at once; otherwise it is parked until the app comes
        // back.
        if (applicationLifecycleObserver.isApplicationForeground()) {
            send(result)
        } else {
            this@SensitiveOperation.monitor.logD("Application is in background, deffer sensitive data to be emitted")
            // A rendezvous Channel: the send launched on the default dispatcher from the
            // foreground callback suspends until the receive below takes the value, and only then
            // does the flow emit it.
            val waitForForegroundChannel = Channel<ApiResult<List<T>>>()
            applicationLifecycleObserver.foregroundObservers.apply {
                callbacks.add(
                    CallbackRegistry.Lambda {
                        CoroutineScope(dispatchers.getDefaultDispatcher()).launch {
                            waitForForegroundChannel.send(result)
                        }
                    }
                )
            }
            send(waitForForegroundChannel.receive())
        }
    }


    /**
     * @param arguments request, API class and optional data of the sensitive operation
     */
    @SuppressWarnings("TooGenericExceptionCaught")
    override fun <T> callSensitiveApiV2(
        arguments: Map<String, Any?>,
        resultClassType: Class<T>,
    ): Flow<ApiResult<T>> = channelFlow {
        // Values left by the previous call are cleared before the request starts.
        this@SensitiveOperation.responseBody = null
        this@SensitiveOperation.responseHeaders = null
        this@SensitiveOperation.statusCode = null
        sendSensitiveRequest(arguments)
        var responseResultObject: T? = null
        if (resultState == SUCCESS) {
            // For a Unit result any non-null body, even an empty one, counts as success without
            // parsing; a null body falls to the else branch and becomes FAIL.
            if (resultClassType == Unit::class.java && responseBody != null) {
                responseResultObject = Unit as T
            } else {
                responseBody?.let {
                    monitor.logD("response $it")
                    // emptyJson turns an empty body into "{}" so Moshi receives an empty object
                    // rather than empty input.
                    responseResultObject = moshi.adapter(resultClassType)
                        .fromJson(
                            it.emptyJson()
                        )
                } ?: run {
                    setResult(FAIL)
                    responseResultObject = null
                }
            }
        }

        // build the result object returned
        val result: ApiResult<T> = when (resultState) {
            SUCCESS -> ApiResult.Success(responseHeaders, responseResultObject, statusCode)
            FAIL -> ApiResult.Error(responseHeaders, responseBody, statusCode)
            APP_ERROR -> ApiResult.EmptyResult()
        }

        // Same foreground check and deferred send as the list variant.
        if (applicationLifecycleObserver.isApplicationForeground()) {
            send(result)
        } else {
            this@SensitiveOperation.monitor.logD("Application is in background, deffer sensitive data to be emitted")
            val waitForForegroundChannel = Channel<ApiResult<T>>()
            applicationLifecycleObserver.foregroundObservers.apply {
                callbacks.add(
                    CallbackRegistry.Lambda {
                        CoroutineScope(dispatchers.getDefaultDispatcher()).launch {
                            waitForForegroundChannel.send(result)
                        }
                    }
                )
            }
            send(waitForForegroundChannel.receive())
        }

    }

    /**
     * Records the outcome of an activity result: headers and status come from the JSON in the
     * result extra, then the result code picks the state. Codes -3 and Activity.RESULT_OK give
     * APP_ERROR, 2 gives SUCCESS only when the extra parses to a Response with a non-null
     * bodyResponse, and any other code gives FAIL.
     */
    override fun onActivityResult(activityResult: ActivityResult) {
        val resultCode = activityResult.resultCode
        monitor.logD("resultCode=$resultCode")
        activityResult.data?.let { data ->
            this@SensitiveOperation.extractHeadersAndCodeFromIntent(data)
                ?.let {
                    responseHeaders = it.first
                    statusCode = it.second
                }
                ?: this@SensitiveOperation.monitor.logD("onActivityResult - extractHeadersAndCodeFromIntent is null")
        } ?: this@SensitiveOperation.monitor.logD("onActivityResult - Intent activityResult.data is null")

        when (resultCode) {
            -3, Activity.RESULT_OK -> setResult(APP_ERROR)
            2 -> {
                // Stays false when the extra is missing, does not parse or has no bodyResponse,
                // which leads to FAIL below.
                var isSuccessResult = false
                activityResult.data!!.getStringExtra("result")?.let { str ->
                    val response = str.toResponse()
                    response?.bodyResponse?.let {
                        responseBody = it
                        setResult(SUCCESS)
                        isSuccessResult = true
                    }
                }
                if (!isSuccessResult) {
                    this@SensitiveOperation.monitor.logE("Error when trying to extract response from intent")
                    setResult(FAIL)
                }
            }
            else -> {
                // The body is kept for the Error result; it is null when there is no intent or the
                // extra does not parse.
                val response =
                    activityResult.data?.getStringExtra("result")?.toResponse()
                responseBody = response?.bodyResponse
                setResult(FAIL)
            }
        }
    }

    /**
     * Called from the done callback with the operation returned by getSensitiveData. It signs the
     * request body into a seed-operation request, then on a background coroutine calls
     * generateSeed, derives the OTP from the returned seed and sends the rebuilt request; both
     * caught exception paths record FAIL.
     */
    private fun generateSensitiveOperationDataRequest(
        okHttpRequest: Request,
        resultClassType: Class<*>,
        operation: InitSensitiveOperationJsonResponse,
        customData: String?,
    ) {
        val accessCode = authentication.findDefaultLabel()
        // The phone number is looked up with the access code under the
        // IAuthenticationTechnical.login key and is used again for OTP generation.
        val phoneNumber = security.getPhoneNumber(
            mapOf("IAuthenticationTechnical.login" to accessCode)
        )

        // Recherche de la clé privée dans le keystore
        val privateKey = ANRLibKeyStore(context)
            .getPrivateKeyWithoutRegeneration(authentication.findDefaultLabel())

        val bodyContentToHash: String =
            JsonBodyParser.parseJsonBody(okHttpRequest).toString()

        // The request body as JSON text, encoded in UTF-8, is the data handed to the signer.
        val encodedData = bodyContentToHash.toByteArray(Charsets.UTF_8)

        // secuChannel is null when the operation allows no authentication.
        val secuChannel = operation.allowedAuthentication?.firstOrNull()?.name?.let {
            // Only the first allowed authentication is used; its name is mapped to the channel
            // passed both to the signer and to OTPUtils.
            SecuChannelMapper.fromOathCode(it)
        }
        // SeedOperationUtils builds and signs the request with the private key; its fields are
        // then copied one by one into the app's own request model, whose classes are written with
        // full package names where a class of the same simple name is imported.
        val trGenerateSeedOperationRequestSigned: com.evvetia.servau.securityapi.shared.rest.GenerateSeedOperationJsonRequest =
            SeedOperationUtils.getSeedOperationRequest(
                accessCode,
                encodedData,
                customData,
                secuChannel,
                phoneNumber,
                operation.operationId,
                privateKey
            )

        // Seed operation request sent to the generateSeed API
        val generateSeedOperationJsonRequest = GenerateSeedOperationJsonRequest(
            com.evvetia.phenix.android.core.api.data.security.model.OperationInfos(
                trGenerateSeedOperationRequestSigned.operationInfos.encodeOperation,
                trGenerateSeedOperationRequestSigned.operationInfos.digest,
                trGenerateSeedOperationRequestSigned.operationInfos.operationId,
                com.evvetia.phenix.android.core.api.data.security.model.DeviceInfos(
                    trGenerateSeedOperationRequestSigned.operationInfos.device.name,
                    trGenerateSeedOperationRequestSigned.operationInfos.device.serialNumber,
                    trGenerateSeedOperationRequestSigned.operationInfos.device.vendor,
                    trGenerateSeedOperationRequestSigned.operationInfos.device.model,
                    trGenerateSeedOperationRequestSigned.operationInfos.device.biometryActivation
                ),
                com.evvetia.phenix.android.core.api.data.security.model.AccessInfos(
                    trGenerateSeedOperationRequestSigned.operationInfos.accessInfos.accessCode,
                    trGenerateSeedOperationRequestSigned.operationInfos.accessInfos.efs,
                    trGenerateSeedOperationRequestSigned.operationInfos.accessInfos.si,
                    trGenerateSeedOperationRequestSigned.operationInfos.accessInfos.oauthToken
                ),
                trGenerateSeedOperationRequestSigned.operationInfos.secuChannel,
                trGenerateSeedOperationRequestSigned.operationInfos.signature
            )
        )

        // Runs on a new scope with the default dispatcher, so the done callback returns while
        // sendSensitiveRequest keeps waiting on the latch.
        CoroutineScope(dispatchers.getDefaultDispatcher()).launch {

            val generateSeedOperationJsonResponse: GenerateSeedOperationJsonResponse? =
                flow {
                    monitor.logD("generateSeed()")
                    val apiResult =
                        sensitiveOperationApi.generateSeed(
                            "Bearer ${
                                authentication.getDefaultLabel()
                            }",
                            generateSeedOperationJsonRequest
                        ).quickCallApi(
                            monitor,
                            "generateSeed"
                        )
                    val result = apiResult?.body

                    emit(result)
                }.first()
            monitor.logD("generateSeed -> ${generateSeedOperationJsonResponse?.seedOperation}")
            // A null seed is passed on as is; any exception from OTP generation records FAIL and
            // leaves otpValue null, so nothing further is sent.
            val otpValue: String? =
                try {
                    OTPUtils.generateOTP(
                        secuChannel,
                        phoneNumber,
                        generateSeedOperationJsonResponse?.seedOperation,
                        customData,
                        OTPUtils.getSyncDeltaTime()
                    )
                } catch (e: Exception) {
                    monitor.logE("generateOTP fail")
                    setResult(FAIL)
                    null
                }

            otpValue?.let { otp ->

                val requestBodyForAuthDl = when (HttpMethod.valueOf(okHttpRequest.method)) {
                    HttpMethod.GET, HttpMethod.DELETE -> "{}".toRequestBody()
                    HttpMethod.POST, HttpMethod.PUT, HttpMethod.PATCH -> {
                        val checkTotpInfos = CheckTotpInfos()
                        checkTotpInfos.totp = otp
                        checkTotpInfos.accessInfos =
                            generateSeedOperationJsonRequest.operationInfos?.accessInfos?.let { accessInfosJson ->
                                AccessInfos().apply {
                                    this.accessCode = accessInfosJson.accessCode
                                    efs = accessInfosJson.efs
                                    si = accessInfosJson.si
                                    oauthToken = accessInfosJson.oauthToken
                                }
                            }
                        checkTotpInfos.device = DeviceUtils.getDeviceInfos()

                        checkTotpInfos.operationId = operation.operationId
                        moshi.adapter(CheckTotpInfos::class.java).toJson(checkTotpInfos)
                            .toRequestBody()
                    }
                    else -> {
                        "{}".toRequestBody()
                    }
                }

                // headers() replaces every header with the original ones, so it must come before
                // the header() calls, each of which replaces any earlier value of the same name;
                // Authorization is thus overwritten with the current Bearer label.
                val newRequest = Request.Builder().also {
                    it.url(okHttpRequest.url)
                    it.method(okHttpRequest.method, requestBodyForAuthDl)
                    it.headers(okHttpRequest.headers)
                    it.header("Authorization", "Bearer ${authentication.getDefaultLabel()}")
                    // Channel and device headers are added only when the operation lists an
                    // allowed authentication.
                    operation.allowedAuthentication?.firstOrNull()?.name?.let { channel ->
                        addHeaders((it), channel)
                    }
                    // GET and DELETE have no OTP body, so the operation id, OTP, device details
                    // and access code travel as headers; the operation id header is skipped when
                    // it is null or empty.
                    if (listOf(
                            HttpMethod.DELETE,
                            HttpMethod.GET
                        ).contains(HttpMethod.valueOf(okHttpRequest.method))
                    ) {
                        if (!operation.operationId.isNullOrEmpty()) {
                            it.header("X-Evvetia-OperationId", operation.operationId)
                        }
                        it.header("X-EVVETIA-otp", otp)
                        val deviceInfo = DeviceInfoFactory.readDeviceInfo(context)
                        it.header("X-EVVETIA-deviceSerialNumber", deviceInfo.serialNumber)
                        it.header("X-EVVETIA-deviceVendor", deviceInfo.vendor)
                        it.header("X-EVVETIA-deviceModel", deviceInfo.model)
                        it.header("X-Evvetia-accesscode", accessCode ?: "")
                    }

                }.build()

                // Any exception from sending or reading the response records FAIL so the waiting
                // caller is released.
                try {
                    executeAndStore(newRequest, resultClassType)
                } catch (e: Exception) {
                    monitor.logE("executeAndStore fail")
                    setResult(FAIL)
                }
            }
        }


    }

    /**
     * Sends the rebuilt request through HttpExecutor and stores its body and status; use closes
     * the response after the body is read. A status in 200..299 gives SUCCESS, so 204 succeeds
     * with an empty body, while 302 or 401 give FAIL with the body kept for the Error result.
     */
    private fun executeAndStore(
        request: Request,
        resultClassType: Class<*>
    ) {
        // Execute request of API with OTP Header and signed data previously generated
        apiRequest.executeRequest(
            mapOf(
                "IApiRequestTechnicalModule.Request" to request,
                "IApiRequestTechnicalModule.ApiClass" to resultClassType
            )
        ).use {
            responseBody = it.body?.string()
            statusCode = it.code
            if (it.code in 200..299) {
                setResult(SUCCESS)
            } else {
                monitor.logE(it.toString())
                setResult(FAIL)
            }
        }
    }

    /**
     * Adds identity and client headers: si, efs and media come from string resources, the client
     * OS string is formatted with Build.VERSION.RELEASE, and the device model and manufacturer are
     * sent unprefixed.
     */
    private fun addHeaders(builder: Request.Builder, secuChannel: String) {
        val model = Build.MODEL
        val manufacturer = Build.MANUFACTURER
        // The ANDROID_ID is sent as the unprefixed deviceSerialNumber header. GET and DELETE also
        // send X-EVVETIA-deviceSerialNumber, which comes from DeviceInfoFactory.
        val androidId = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
        builder.header(
            "X-EVVETIA-si",
            resourcesRepository.fetchString(R.string.si)
        )
        builder.header(
            "X-EVVETIA-efs",
            resourcesRepository.fetchString(R.string.efs)
        )
        builder.header(
            "X-EVVETIA-media",
            resourcesRepository.fetchString(R.string.x_evvetia_media)
        )
        builder.header(
            "X-EVVETIA-Client-Os",
            resourcesRepository.fetchString(R.string.x_evvetia_client_os, Build.VERSION.RELEASE)
        )

        builder.header("deviceModel", model)
        builder.header("deviceVendor", manufacturer)
        builder.header("deviceSerialNumber", androidId)

        // Content-Type is set here as a header because the request bodies are built without a
        // media type.
        builder.header("Content-Type", "application/json")
        builder.header("X-Evvetia-SecuChannel", secuChannel)
        // The caller already set Authorization; header() replaces it with a freshly read Bearer
        // value.
        builder.header("Authorization", "Bearer ${authentication.getDefaultLabel()}")
    }

    /**
     * Parses the result extra as a Response, then its headersResponse as a JSON object of string
     * pairs; for example headersResponse {"Content-Type":"application/json"} with status 200
     * yields a one-header Headers paired with 200. Returns null when the extra is missing or the
     * JSON does not parse.
     */
    private fun extractHeadersAndCodeFromIntent(data: Intent): Pair<Headers, Int>? {
        return try {
            data.getStringExtra(
                "result"
            )?.let { str ->
                moshi.adapter(Response::class.java).fromJson(str)?.let {
                    val types = Types.newParameterizedType(
                        Map::class.java,
                        String::class.java,
                        String::class.java
                    )
                    val headerMap = moshi.adapter<Map<String, String>>(types).fromJson(it.headersResponse)
                    val builder = Headers.Builder()
                    // A null header map gives an empty Headers rather than null.
                    headerMap?.forEach { (t, u) -> builder.add(t, u) }
                    builder.build() to it.status
                }
            }
        } catch (e: IOException) {
            null
        } catch (e: JsonDataException) {
            null
        }
    }

    /**
     * The state is written before countDown, so the thread returning from await sees it; calls
     * after the count reaches zero change the state but release nothing.
     */
    private fun setResult(value: ResultState) {
        this.resultState = value
        latch.countDown()
    }


    /**
     * Maps an empty string to "{}" so Moshi parses an empty object instead of failing on empty
     * input.
     */
    private fun String.emptyJson() = when (this.isEmpty()) {
        true -> "{}"
        else -> this
    }

    /**
     * The Response of a "result" extra, null when the extra does not parse.
     */
    private fun String.toResponse(): Response? = try {
        moshi.adapter(Response::class.java).fromJson(emptyJson())
    } catch (e: IOException) {
        null
    } catch (e: JsonDataException) {
        null
    }
}

/**
 * Outcome of one sensitive call: SUCCESS and FAIL map to ApiResult.Success and Error, APP_ERROR to
 * EmptyResult.
 */
private enum class ResultState {
    SUCCESS,
    FAIL,
    APP_ERROR,
}
