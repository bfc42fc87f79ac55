/*
 * Exposes the insurance link source as a stream of Result<String>, rewrapping a successful fetch
 * and returning failures unchanged.
 */
package com.evvetia.phenix.android.modules.axa.dashboard.tabs.insurance.domain.usecase

import com.evvetia.axolotl.android.common.utils.Result
import com.evvetia.phenix.android.modules.axa.dashboard.tabs.insurance.domain.InsuranceLinkSource
import com.evvetia.phenix.android.modules.axa.dashboard.tabs.insurance.domain.InsuranceLinkStream

class TabInsuranceGetAxfSsoCodeUseCase(
    private val tabInsuranceRepository: InsuranceLinkSource
) : InsuranceLinkStream {

    override suspend fun produce(): Result<String> {
        return try {
            when (val result = tabInsuranceRepository.fetchLink()) {
                is Result.Success -> {
                    // The value is put into a new Success so that it fits this method's
                    // Result<String> type.
                    Result.Success(result.data)
                }
                else -> result
            }
        } catch (e: Exception) {
            // This catches exceptions that escape fetchLink despite its own handling and turns
            // them into a Failure with the same message.
            Result.Failure(e.message, e)
        }
    }
}
