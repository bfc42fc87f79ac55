/*
 * Implements EnrollmentRepository and holds the context, sensitive-API client, enrollment API,
 * configuration and logger that StoreBiometrySecretFlow reads through its repository reference.
 * Enrollment is its single operation: it builds that helper and wraps its invoke in a cold flow.
 */
package com.evvetia.phenix.android.modules.fed.authent.data

import android.content.Context
import com.evvetia.axolotl.android.common.technicalcatalog.SensitiveApiClient
import com.evvetia.axolotl.android.common.technicalcatalog.TechnicalLogger
import com.evvetia.axolotl.android.common.utils.Result
import com.evvetia.phenix.android.core.api.data.security.api.EnrollmentApi
import com.evvetia.phenix.android.core.functionalcatalog.models.configuration.AuthenticationConfiguration
import com.evvetia.phenix.android.modules.fed.authent.domain.interfaces.EnrollmentRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

internal class BiometryRepository(
    val context: Context,
    val sensitiveOperation: SensitiveApiClient,
    val enrolmentApi: EnrollmentApi,
    val authenticationConfiguration: AuthenticationConfiguration,
    val monitor: TechnicalLogger,
) : EnrollmentRepository {

    /**
     * Nothing is sent until the returned flow is collected, and each collection emits exactly one
     * Result, carrying the biometry hash on success.
     */
    override fun enroll(
        accessCode: String,
        oauthToken: String,
        biometryHash: String,
        secret: String
    ): Flow<Result<String>> = StoreBiometrySecretFlow(
        repository = this,
        accessCode = accessCode,
        oauthToken = oauthToken,
        biometryHash = biometryHash,
        sensitiveData = secret
    ).let { flow { it.invoke(this) } }
}
