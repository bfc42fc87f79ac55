/*
 * Produces the SSO cypher by asking the fetcher for the fixed key "bourse", passing its Success or
 * Failure through unchanged.
 */
package com.evvetia.axa.domain.usecase

import com.evvetia.axa.domain.AsyncStringFetcher
import com.evvetia.axa.domain.StringResultCallback
import com.evvetia.axolotl.android.common.utils.Result

class GetSsoStockCypherUseCase(
    private val repository: AsyncStringFetcher
) : StringResultCallback {

    override suspend fun produce(): Result<String> {
        return repository.fetchValue("bourse")
    }

}
