/*
 * Runs the vault security POST as a sensitive operation and emits a pair of outcome and optional
 * UUID. The repository's sensitiveOperation receives the prepared request and API class, and only
 * its first result is used. That result's variant decides whether the emission is SUCCEED, FAILED
 * or CANCELED.
 */
package com.evvetia.phenix.android.modules.fed.dematerialization.common.data

import com.evvetia.axolotl.android.common.technicalcatalog.SensitiveApiClient.ApiResult
import com.evvetia.phenix.android.core.api.data.document.api.VaultControllerV2Api
import com.evvetia.phenix.android.core.api.data.document.model.UniqueID
import com.evvetia.phenix.android.modules.fed.dematerialization.common.domain.DematerializationRepository.OperationResult
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first

class PostSecurityCoroutine constructor(
    private val repository: DematerializationRepository
) {

    suspend operator fun invoke(
        collector: FlowCollector<Pair<OperationResult, String?>>
    ) {
        repository.monitor.logD("postSecurity()")

        // The request is built but not executed here, and it is handed over with the API class so
        // the sensitive client can run it. The body is expected as UniqueID. On success the pair
        // is SUCCEED with the uuid, even when that uuid is null.
        val step = with(repository) {
            sensitiveOperation.callSensitiveApiV2(
                mapOf(
                    "SensitiveOperation.Request" to vaultControllerV2Api.postSecurityUsingPOST().request(),
                    "SensitiveOperation.ApiClass" to VaultControllerV2Api::class.java
                ),
                UniqueID::class.java
            )
        }.first().let { result ->
            when(result) {
                // Succeed
                is ApiResult.Success -> {
                    (result.body as UniqueID?)?.uuid.let { uuid ->
                        OperationResult.SUCCEED to uuid
                    }
                }
                // Failed
                is ApiResult.Error -> {
                    // Only the error body is logged, and no UUID is returned on failure.
                    repository.monitor.logE("error body -> ${(result.body)}")
                    OperationResult.FAILED to null
                }
                // Cancelled
                is ApiResult.EmptyResult -> {
                    // An empty result is reported as a cancellation rather than a failure.
                    OperationResult.CANCELED to null
                }
            }
        }

        collector.emit(step)
    }
}
