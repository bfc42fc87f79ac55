/*
 * Binds CardCommonRepository to one shared instance built by CardDataDefinition in whichever Koin
 * module runs this block.
 */
package com.evvetia.phenix.android.modules.fed.cardoverview.card

import com.evvetia.phenix.android.modules.fed.cardoverview.card.common.domain.CardCommonRepository
import org.koin.core.module.Module

val CardCommonDomainModule: Module.() -> Unit = {
    single<CardCommonRepository>(definition = CardDataDefinition)
}
