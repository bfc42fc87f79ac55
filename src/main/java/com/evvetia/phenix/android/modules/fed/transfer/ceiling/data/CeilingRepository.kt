/*
 * Implements the domain ceiling repository by wrapping each operation in a cold flow that hands
 * its emitter to a collector class built for that call. The collectors reach the API client, the
 * logger and the sensitive-operation client through this class's internal properties, so making
 * those private would break them. Nothing is cached: each collection of a returned flow builds a
 * new collector and sends a new request.
 */
package com.evvetia.phenix.android.modules.fed.transfer.ceiling.data

import com.evvetia.axolotl.android.common.technicalcatalog.SensitiveApiClient
import com.evvetia.axolotl.android.common.technicalcatalog.TechnicalLogger
import com.evvetia.phenix.android.core.api.data.virement.api.PlafondsApi
import com.evvetia.phenix.android.core.api.data.virement.model.Conditions
import com.evvetia.phenix.android.modules.fed.transfer.ceiling.update.domain.CeilingUpdateModel
import com.evvetia.phenix.android.modules.fed.transfer.ceiling.update.presentation.CeilingPeriod
import com.evvetia.phenix.android.modules.fed.transfer.common.domain.TransferResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class CeilingRepository(
    internal val monitor: TechnicalLogger,
    internal val ceilingApi: PlafondsApi,
    internal val sensitiveOperation: SensitiveApiClient
) : com.evvetia.phenix.android.modules.fed.transfer.ceiling.domain.CeilingRepository {

    override fun observeCeilingLimits(): Flow<Boolean> = flow {
        CeilingUpdateEligibilityCollector(this@CeilingRepository).collect(this)
    }

    /**
     * The ceiling, period and flag are captured by the collector and passed to every period it
     * builds for the request.
     */
    override fun updateCeiling(
        ceiling: CeilingUpdateModel,
        duration: CeilingPeriod,
        ceilingFlag: Boolean
    ): Flow<TransferResult> = flow {
        UpdateCeilingsCollector(ceiling, this@CeilingRepository, duration, ceilingFlag).collect(this)
    }

    /**
     * Emits null when the ceilings cannot be read or any of the six period slots is missing.
     */
    override fun observeVipCeiling(): Flow<CeilingUpdateModel?> = flow {
        CeilingsModelCollector(this@CeilingRepository).collect(this)
    }

    override fun observeCeilingArguments(): Flow<Conditions?> = flow {
        getCeilingsContinuation(this@CeilingRepository)
    }
}
