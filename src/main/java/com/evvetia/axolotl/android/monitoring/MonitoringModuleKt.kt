/*
 * Declares Koin modules that bind TechnicalLogger implementations as singletons.
 */
package com.evvetia.axolotl.android.monitoring

import com.evvetia.axolotl.android.common.technicalcatalog.IMonitorTechnicalModule
import com.evvetia.axolotl.android.common.technicalcatalog.TechnicalLogger
import com.evvetia.axolotl.android.monitoring.logger.androidutil.AndroidUtilLogger
import com.evvetia.axolotl.android.monitoring.logger.timber.TimberLogger
import org.koin.dsl.module

/**
 * The two qualifiers let both loggers exist side by side as separate singletons, and an
 * unqualified get<TechnicalLogger>() resolves neither of them.
 */
private val paramsTechnicalCatalogModule = module {
    single<TechnicalLogger>(IMonitorTechnicalModule.Params.AndroidUtil) {
        AndroidUtilLogger()
    }
    single<TechnicalLogger>(IMonitorTechnicalModule.Params.Timber) {
        TimberLogger()
    }
}

private val androidUtilTechnicalCatalogModule = module {
    single<TechnicalLogger> {
        AndroidUtilLogger()
    }
}

/**
 * Only this public module binds TechnicalLogger without a qualifier, so unqualified lookups
 * receive one shared TimberLogger.
 */
val monitoringModule = module {
    single<TechnicalLogger> {
        TimberLogger()
    }
}
