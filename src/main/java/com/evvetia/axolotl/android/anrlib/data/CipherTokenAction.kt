package com.evvetia.axolotl.android.anrlib.data

import com.evvetia.axolotl.android.anrlib.domain.ProfileSource
import com.evvetia.axolotl.android.common.api.ApiCallResult
import com.evvetia.axolotl.android.common.technicalcatalog.TechnicalLogger
import com.evvetia.mobile.component.security.services.sso.CypherService
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow

/**
 * Validates cipher tokens through [CypherService] and exposes the result as a [Flow].
 */
class CipherTokenAction(
    val monitor: TechnicalLogger,
    val cypherService: CypherService
) : ProfileSource() {

    /**
     * Each collection of the returned flow starts a new validation.
     */
    override fun observeProfile(arguments: Map<String, Any>): Flow<ApiCallResult<*>> {

        // `channelFlow` is a builder that returns a Flow produced by sending values in a coroutine
        return channelFlow { validateTokenCoroutine(arguments, this@CipherTokenAction) }

    }

}
