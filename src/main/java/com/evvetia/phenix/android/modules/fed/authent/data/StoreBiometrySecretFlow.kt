/*
 * Sends the biometry secret to the server through the sensitive-API client and turns the outcome
 * into one Result emitted to the collector. The enrollment request combines access data from the
 * configuration and OAuth token with device data read from Android settings and Build. The
 * prepared request, the API class and the secret go to callSensitiveApiV2 as a keyed map, and only
 * the first result it produces is used.
 */
package com.evvetia.phenix.android.modules.fed.authent.data

import android.os.Build
import android.provider.Settings
import com.evvetia.axolotl.android.common.technicalcatalog.SensitiveApiClient
import com.evvetia.axolotl.android.common.utils.Result
import com.evvetia.phenix.android.core.api.data.security.api.EnrollmentApi
import com.evvetia.phenix.android.core.api.data.security.model.AccessInfos
import com.evvetia.phenix.android.core.api.data.security.model.DeviceInfos
import com.evvetia.phenix.android.core.api.data.security.model.UpdateDeviceJsonRequest
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first

/**
 * Holds one enrollment attempt's inputs; the repository supplies the context, clients,
 * configuration and logger.
 */
internal class StoreBiometrySecretFlow(
    private val repository: BiometryRepository,
    private val accessCode: String,
    private val oauthToken: String,
    private val biometryHash: String,
    private val sensitiveData: String,
) {

    /**
     * Suspends until the sensitive client answers, then emits once.
     */
    suspend operator fun invoke(
        collector: FlowCollector<Result<String>>
    ) {
        repository.monitor.logD("storeBiometrySecret")

        // store biometry hash
        with(repository) {
            // The three map keys name the request, the API class and the sensitive data for the
            // client, and Unit is the expected response type. first() suspends for the client's
            // first value and throws NoSuchElementException if its flow completes empty.
            sensitiveOperation.callSensitiveApiV2(
                mapOf(
                    "SensitiveOperation.Request" to enrolmentApi.storeBiometrySecret(
                        request = UpdateDeviceJsonRequest(
                            accessInfos = AccessInfos(
                                accessCode = accessCode,
                                efs = authenticationConfiguration.efs,
                                si = authenticationConfiguration.si,
                                oauthToken = oauthToken
                            ),
                            deviceInfos = DeviceInfos(
                                serialNumber = Settings.Secure.getString(
                                    context.contentResolver,
                                    Settings.Secure.ANDROID_ID
                                ),
                                vendor = Build.MANUFACTURER,
                                model = Build.MODEL
                            ),
                            biometrySecret = biometryHash
                        )
                    ).request(),
                    "SensitiveOperation.ApiClass" to EnrollmentApi::class.java,
                    "SensitiveOperation.DATA" to sensitiveData
                ),
                Unit::class.java
            ).first().let {
                // Success returns the same hash that was sent, so the caller can keep it. A server
                // error and EmptyResult each become a Failure with a fixed message, EmptyResult
                // mapping to the user-cancel text.
                when (it) {
                    is SensitiveApiClient.ApiResult.Success -> {
                        monitor.logD("Reset biometric hash succeed")
                        Result.Success(biometryHash)
                    }
                    is SensitiveApiClient.ApiResult.Error -> Result.Failure(
                        "Reset hash biometric server side failure"
                    )
                    is SensitiveApiClient.ApiResult.EmptyResult ->
                        Result.Failure("User cancel the sensitive operation")
                }
            }
        }.also {
            // also emits the value produced by the with block, so exactly one Result reaches the
            // collector per invocation.
            collector.emit(it)
        }
    }
}
