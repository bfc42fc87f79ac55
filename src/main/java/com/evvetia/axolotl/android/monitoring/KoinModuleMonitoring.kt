/*
 * Registers the reporting services of each library in a Koin module, every service under the
 * qualifier passed in. Each register function declares one singleton per catalogue interface. A
 * caller resolves, say, the LogSink of Firebase by asking for LogSink with the FIREBASE qualifier,
 * while the same interface with EVTETRA gives the Evtetra one. The two functions differ only in
 * the definitions they bind.
 */
package com.evvetia.axolotl.android.monitoring

import com.evvetia.axolotl.android.common.technicalcatalog.AnalyticsSink
import com.evvetia.axolotl.android.common.technicalcatalog.CatalogCallback
import com.evvetia.axolotl.android.common.technicalcatalog.ErrorConsumer
import com.evvetia.axolotl.android.common.technicalcatalog.FlagMapper
import com.evvetia.axolotl.android.common.technicalcatalog.LogSink
import com.evvetia.axolotl.android.common.technicalcatalog.MessageConsumer
import com.evvetia.axolotl.android.common.technicalcatalog.UserSink
import org.koin.core.module.Module
import org.koin.core.qualifier.Qualifier
import org.koin.core.qualifier.QualifierValue

object KoinModuleMonitoring {

    object Report {

        /**
         * Reporting libraries; each one is the qualifier its services are registered under.
         */
        enum class ReportLib(override val value: QualifierValue) : Qualifier {
            /**
             * Koin tells the registrations apart by this value, so the two strings keep the two
             * libraries' services from replacing each other.
             */
            FIREBASE("Report.Firebase"),
            EVTETRA("Report.Evtetra")
        }

        /**
         * Declares the seven reporting services of Firebase under the qualifier [lib].
         */
        fun registerFirebaseServices(module: Module, lib: ReportLib) {
            // single builds the instance through the definition on its first request and returns
            // that same instance afterwards for this type and qualifier.
            module.single<CatalogCallback>(lib, definition = FirebaseLoggerDefinition)
            module.single<FlagMapper>(lib, definition = FirebaseReportDefinition)
            module.single<ErrorConsumer>(lib, definition = FirebaseCatalogReporterDefinitionD)
            module.single<LogSink>(lib, definition = FirebaseCatalogReporterDefinition)
            module.single<AnalyticsSink>(lib, definition = FirebaseAppReporterDefinitionF)
            module.single<UserSink>(lib, definition = FirebaseAppReporterDefinitionG)
            module.single<MessageConsumer>(lib, definition = FirebaseAppReporterDefinitionH)
        }

        /**
         * Declares the seven reporting services of Evtetra under the qualifier [lib].
         */
        fun registerEvtetraServices(module: Module, lib: ReportLib) {
            // Nothing checks that lib matches the library, so the caller passes EVTETRA here to
            // keep these services apart from the Firebase ones.
            module.single<CatalogCallback>(lib, definition = EvtetraAppReporterDefinition)
            module.single<FlagMapper>(lib, definition = EvtetraCatalogReporterDefinitionB)
            module.single<LogSink>(lib, definition = EvtetraCatalogReporterDefinitionD)
            module.single<ErrorConsumer>(lib, definition = EvtetraCatalogReporterDefinitionE)
            module.single<AnalyticsSink>(lib, definition = EvtetraCatalogReporterDefinitionF)
            module.single<UserSink>(lib, definition = EvtetraCatalogReporterDefinitionG)
            module.single<MessageConsumer>(lib, definition = EvtetraReportProvider)
        }
    }
}
