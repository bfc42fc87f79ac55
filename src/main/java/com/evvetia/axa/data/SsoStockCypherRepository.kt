/*
 * Fetches the SSO cypher for a key from the SSO front API and returns it as a Result, using only
 * the first value that the call's flow emits.
 */
package com.evvetia.axa.data

import com.evvetia.axa.domain.AsyncStringFetcher
import com.evvetia.axolotl.android.common.api.ApiCallResult
import com.evvetia.axolotl.android.common.api.toFlow
import com.evvetia.axolotl.android.common.quick.QuickMonitorLogging
import com.evvetia.axolotl.android.common.utils.Result
import com.evvetia.phenix.android.core.api.data.sso.api.SsoDomiFrontApi
import kotlinx.coroutines.flow.first

class SsoStockCypherRepository(
    private val ssoDomiFrontApi: SsoDomiFrontApi
) : AsyncStringFetcher {

    override suspend fun fetchValue(key: String): Result<String> {
        // A non-success first value fails the cast with a ClassCastException, and a null body or a
        // null cypher reaches the throw. The catch turns each of these into a Failure carrying the
        // exception and its message.
        return try {
            QuickMonitorLogging.logD("getSsoStockCypher")

            (ssoDomiFrontApi.getSsoCypherUsingGET(key).toFlow().first() as ApiCallResult.Success).body?.run {
                cypher
            }
                ?.let {
                    Result.Success(it)
                }
                ?: throw IllegalStateException("Api returned empty body")
        } catch (exception: Exception) {
            Result.Failure(exception.message, exception)
        }
    }

}
