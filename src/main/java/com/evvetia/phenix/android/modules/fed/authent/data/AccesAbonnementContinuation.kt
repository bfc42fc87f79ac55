package com.evvetia.phenix.android.modules.fed.authent.data

import com.evvetia.axolotl.android.anrlib.domain.CheckUser
import com.evvetia.axolotl.android.common.api.ApiError
import com.evvetia.axolotl.android.common.api.ApiResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

/**
 * Emits the CheckUser list on success. Emits null on any API error or upstream exception, so
 * callers must handle null.
 */
internal fun AnrLibSecurityRepository.accesAbonnement(): Flow<List<CheckUser>?> = flow {
    monitor.logD("accesAbonnement()")
    this@accesAbonnement.securityAction.accesAbonnement(emptyList())
        .catch {
            okhttp3.v.b.c()
            // Thrown errors are emitted as ApiResult.Error, so the collect below describes them
            // and maps them to null.
            val apiErrorDetail = ApiError.FromThrowable(it.message, it)
            emit(ApiResult.Error(apiErrorDetail))
        }
        .collect { checkUserSubscriptionResult ->
            emit(
                when (checkUserSubscriptionResult) {
                    is ApiResult.Success -> {
                        checkUserSubscriptionResult.body
                    }

                    is ApiResult.Error -> {
                        checkUserSubscriptionResult.describe(method = "accesAbonnement")
                        null
                    }
                }
            )
        }
}
