package com.evvetia.phenix.android.modules.fed.cardoverview.ceiling.update.data

import com.evvetia.axolotl.android.common.interfaces.IDispatcherService
import com.evvetia.axolotl.android.common.technicalcatalog.SensitiveApiClient
import com.evvetia.axolotl.android.common.technicalcatalog.TechnicalLogger
import com.evvetia.phenix.android.core.api.data.card.api.CardsApi
import com.evvetia.phenix.android.modules.fed.cardoverview.ceiling.update.domain.CeilingCardUpdateModel
import com.evvetia.phenix.android.modules.fed.cardoverview.ceiling.update.domain.CeilingUpdateRepository
import com.evvetia.phenix.android.modules.fed.cardoverview.ceiling.update.domain.CeilingUpdateResult
import com.evvetia.phenix.android.modules.fed.cardoverview.ceiling.update.presentation.CeilingPeriod
import com.squareup.moshi.Moshi
import kotlinx.coroutines.flow.Flow

/**
 * Ceiling management repository implementation
 */
internal class CeilingCardUpdateRepository(
    internal val monitor: TechnicalLogger,
    internal val cardsApi: CardsApi,
    internal val dispatchers: IDispatcherService,
    internal val sensitiveOperation: SensitiveApiClient,
    internal val moshi: Moshi
) : CeilingUpdateRepository {

    /**
     * Each call builds a new flow for the given card; this class only passes its dependencies
     * through.
     */
    override fun getCeilingStatus(cardId: String): Flow<CeilingCardUpdateModel?> =
        CeilingUpdateInfoFlow(
            this,
            cardId
        )

    /**
     * The flow reads the repository's collaborators; cardId is passed as given.
     */
    override fun updateCeiling(
        cardId: String,
        ceilings: CeilingCardUpdateModel,
        duration: CeilingPeriod
    ): Flow<CeilingUpdateResult> = CeilingUpdateFlow(
        this,
        cardId,
        ceilings,
        duration
    )
}
