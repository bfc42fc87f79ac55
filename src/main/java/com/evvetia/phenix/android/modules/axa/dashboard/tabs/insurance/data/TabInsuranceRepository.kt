/*
 * Requests an SSO code from the OIDC API for the insurance link and returns it as a Result, so
 * callers get a Result.Failure instead of an exception.
 */
package com.evvetia.phenix.android.modules.axa.dashboard.tabs.insurance.data

import com.evvetia.axolotl.android.common.api.ApiCallResult
import com.evvetia.axolotl.android.common.api.toFlow
import com.evvetia.axolotl.android.common.technicalcatalog.TechnicalLogger
import com.evvetia.axolotl.android.common.utils.Result
import com.evvetia.phenix.android.core.api.b2b.data.oidc.api.OidcApi
import com.evvetia.phenix.android.core.api.b2b.data.oidc.model.Code
import com.evvetia.phenix.android.modules.axa.dashboard.tabs.insurance.domain.InsuranceLinkSource
import kotlinx.coroutines.flow.first

class TabInsuranceRepository(
    private val oidcApi: OidcApi,
    private val monitor: TechnicalLogger
) : InsuranceLinkSource {

    override suspend fun fetchLink(): Result<String?> {
        return try {
            monitor.logD("getAxfSsoCode")
            // Only the first emitted value is read, and it is cast to Success; any other kind of
            // result makes the cast throw, and that exception lands in the catch below.
            val response = oidcApi.getSsoOidcAxfCodeUsingPOST().toFlow().first() as ApiCallResult.Success<Code>
            val body = response.body ?: throw IllegalStateException("Api returned empty body")
            // The code is passed on as is; the String? result type lets a null code through as a
            // Success.
            Result.Success(body.code)
        } catch (e: Exception) {
            // The exception message becomes the failure message, and the exception is kept as the
            // cause.
            Result.Failure(e.message, e)
        }
    }
}
