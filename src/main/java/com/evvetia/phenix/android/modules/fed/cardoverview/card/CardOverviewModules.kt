/*
 * Wraps each card module lambda in its own Koin module so that callers can load all three as one
 * list.
 */
package com.evvetia.phenix.android.modules.fed.cardoverview.card

import org.koin.core.module.Module
import org.koin.dsl.module

object CardOverviewModules {
    val modules: List<Module> = listOf(
        module {
            CardOverviewModule.invoke(this)
        },
        module {
            CardDetailModule.invoke(this)
        },
        module {
            CardCommonDomainModule.invoke(this)
        }
    )
}
