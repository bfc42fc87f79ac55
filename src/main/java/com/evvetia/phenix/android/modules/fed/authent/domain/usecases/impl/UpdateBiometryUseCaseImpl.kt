/*
 * Checks that the device's stored biometry record matches a hash supplied by the caller. transform
 * first passes the access code and hash to securityAction.logEvent. It then reads getBiometryData
 * for the same access code. It returns Success only when that record has an IV, ciphered data and
 * a hash equal to the input; otherwise it returns Failure.
 */
package com.evvetia.phenix.android.modules.fed.authent.domain.usecases.impl

import com.evvetia.axolotl.android.anrlib.domain.BiometryModel
import com.evvetia.axolotl.android.anrlib.domain.EnrollmentSource
import com.evvetia.axolotl.android.common.technicalcatalog.TechnicalLogger
import com.evvetia.axolotl.android.common.utils.Result
import com.evvetia.phenix.android.modules.fed.authent.domain.usecases.ResetUseCase
import com.evvetia.phenix.android.modules.fed.authent.domain.usecases.inputs.UpdateBiometryInput

import kotlinx.coroutines.flow.firstOrNull

/**
 * This class represents the
 * [UpdateBiometryUseCaseImpl] implementation.
 *
 * @param securityAction Defines the security layer.
 */
internal class UpdateBiometryUseCaseImpl(
    private val securityAction: EnrollmentSource,
    private val monitor: TechnicalLogger
) : ResetUseCase {

    /**
     * This method represents the UseCase entry point.
     *
     * @return The update result
     */
    override suspend fun transform(input: UpdateBiometryInput): Result<Unit> {
        val inputObj = input

        securityAction.logEvent(
            mapOf(
                "IAuthenticationTechnical.login" to inputObj.accessCode,
                "IAuthenticationTechnical.biometryHash" to inputObj.biometricHash
            )
        )
        // Only the first emission is read. An empty flow, or a value that is not a BiometryModel,
        // leaves status null, and that ends in Failure.
        val status = securityAction.getBiometryData(
            mapOf("IAuthenticationTechnical.login" to inputObj.accessCode)
        ).firstOrNull() as? BiometryModel

        // A null input hash always fails, because the stored hash must be non-null before the two
        // are compared.
        return if (status?.encryptionIV != null && status.encryptionCiphered != null &&
            status.biometricHash != null && inputObj.biometricHash == status.biometricHash
        ) {
            monitor.logD("updateBiometryData success")
            Result.Success(Unit)
        } else {
            Result.Failure("updateBiometryData failure")
        }
    }
}
