/*
 * Builds the repository that CardCommonDomainModule registers, and each named get() resolves its
 * argument by that parameter's type from the Koin scope when the instance is created.
 */
package com.evvetia.phenix.android.modules.fed.cardoverview.card

import com.evvetia.phenix.android.modules.fed.cardoverview.card.common.data.CardCommonRepositoryImpl
import org.koin.core.definition.Definition

val CardDataDefinition: Definition<CardCommonRepositoryImpl> = {
    CardCommonRepositoryImpl(
        monitor = get(),
        sensitiveOperation = get(),
        cardsApi = get(),
        cardsPartApi = get(),
        cardsFlagsApi = get(),
    )
}
