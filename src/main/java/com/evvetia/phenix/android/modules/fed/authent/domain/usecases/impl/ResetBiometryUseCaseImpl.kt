package com.evvetia.phenix.android.modules.fed.authent.domain.usecases.impl

import com.evvetia.axolotl.android.anrlib.domain.EnrollmentSource
import com.evvetia.axolotl.android.anrlib.domain.FeatureRepository
import com.evvetia.axolotl.android.anrlib.domain.getDefaultLabel
import com.evvetia.axolotl.android.common.technicalcatalog.TechnicalLogger
import com.evvetia.axolotl.android.common.utils.Result
import com.evvetia.phenix.android.modules.fed.authent.domain.interfaces.EnrollmentRepository
import com.evvetia.phenix.android.modules.fed.authent.domain.usecases.SeedUseCase
import com.evvetia.phenix.android.modules.fed.authent.domain.usecases.inputs.ResetBiometryInput

import kotlinx.coroutines.flow.firstOrNull

/**
 * This class represents the
 * [ResetBiometryUseCaseImpl] implementation.
 *
 * @param securityAction Defines the security layer.
 * @param authenticationAction Defines the authentication use case.
 * @param biometryRepository Defines the [EnrollmentRepository].
 * @param monitor Defines the monitoring interface.
 *
 * @see EnrollmentRepository
 * @see TechnicalLogger
 */
internal class ResetBiometryUseCaseImpl(
    private val securityAction: EnrollmentSource,
    private val authenticationAction: FeatureRepository,
    private val biometryRepository: EnrollmentRepository,
    private val monitor: TechnicalLogger
) : SeedUseCase {

    /**
     * This method represents the UseCase entry point.
     *
     * @param T the output type value
     * @return The output type value
     */
    override suspend fun transform(input: ResetBiometryInput): Result<String>? {
        val inputObj = input

        monitor.logD("Reset biometry use case is invoked")
        // A null new hash stops the flow before enrollment, and the failure is returned as a
        // Result.
        val newHash = securityAction.getDeviceId(
            mapOf("IAuthenticationTechnical.login" to inputObj.accessCode)
        ) ?: return Result.Failure("Generate new hash failure")
        val token = authenticationAction.getDefaultLabel()
        monitor.logD("New hash generated")

        // Only the first value of the enroll flow is returned, and an empty flow gives null.
        return biometryRepository.enroll(
            inputObj.accessCode,
            token,
            newHash,
            inputObj.secret
        ).firstOrNull() as Result<String>?
    }
}
