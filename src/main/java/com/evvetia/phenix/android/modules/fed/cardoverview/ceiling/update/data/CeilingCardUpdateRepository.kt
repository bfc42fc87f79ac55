package com.evvetia.phenix.android.modules.fed.cardoverview.ceiling.update.data

import com.evvetia.axolotl.android.common.interfaces.IDispatcherService
import com.evvetia.axolotl.android.common.technicalcatalog.SensitiveApiClient
import com.evvetia.axolotl.android.common.technicalcatalog.TechnicalLogger
import com.evvetia.phenix.android.core.api.data.card.api.CardsApi
import com.evvetia.phenix.android.modules.fed.cardoverview.ceiling.update.domain.CeilingCardUpdateModel
import com.evvetia.phenix.android.modules.fed.cardoverview.ceiling.update.domain.CeilingUpdateRepository
import com.evvetia.phenix.android.modules.fed.cardoverview.ceiling.update.presentation.CeilingPeriod
import com.squareup.moshi.Moshi
import kotlinx.coroutines.flow.Flow

/**
 * Ceiling management repository implementation
 */
internal class CeilingCardUpdateRepository(
    private val monitor: TechnicalLogger,
    private val cardsApi: CardsApi,
    private val dispatchers: IDispatcherService,
    private val sensitiveOperation: SensitiveApiClient,
    private val moshi: Moshi
) : CeilingUpdateRepository {

    /**
     * Each call builds a new flow for the given card; this class only passes its dependencies
     * through.
     */
    override fun getCeilingStatus(cardId: String): Flow<List<CeilingInfoModel>> =
        CeilingUpdateInfoFlow(
            monitor,
            cardsApi,
            dispatchers,
            sensitiveOperation,
            cardId,
            moshi
        )

    /**
     * cardId stays nullable here and is not checked. Unlike the status flow, moshi comes before
     * cardId in this constructor.
     */
    override fun updateCeiling(
        cardId: String?,
        ceilings: CeilingCardUpdateModel,
        duration: CeilingPeriod
    ): Flow<UpdateResult> = CeilingUpdateFlow(
        monitor,
        cardsApi,
        dispatchers,
        sensitiveOperation,
        moshi,
        cardId,
        ceilings,
        duration
    )
}
