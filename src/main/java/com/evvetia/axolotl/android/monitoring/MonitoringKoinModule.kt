/*
 * Fills a Koin module with monitoring bindings. It first registers the Firebase and Evtetra
 * services, each only when a qualifier with the matching value is present. It then binds each
 * monitoring contract as a singleton. Every one of those contracts is built by its own provider
 * from the same qualifier set, so all of them see one selection of backends.
 */
package com.evvetia.axolotl.android.monitoring

import com.evvetia.axolotl.android.common.technicalcatalog.AnalyticsSink
import com.evvetia.axolotl.android.common.technicalcatalog.CatalogCallback
import com.evvetia.axolotl.android.common.technicalcatalog.ErrorConsumer
import com.evvetia.axolotl.android.common.technicalcatalog.FlagMapper
import com.evvetia.axolotl.android.common.technicalcatalog.LogSink
import com.evvetia.axolotl.android.common.technicalcatalog.MessageConsumer
import com.evvetia.axolotl.android.common.technicalcatalog.UserSink
import com.evvetia.axolotl.android.monitoring.KoinModuleMonitoring.Report
import org.koin.core.module.Module
import org.koin.core.qualifier.Qualifier

class MonitoringKoinModule(private val qualifiers: Array<Qualifier>) : (Module) -> Unit {

    override fun invoke(module: Module) {
        with(module) {

            // Duplicate qualifiers collapse here, and this one set is shared by the registration
            // checks and all seven providers below.
            val qualifierSet = qualifiers.toSet()

            // Firebase services, when requested
            qualifierSet.firstOrNull {
                // Matching compares qualifier values rather than identity, so any Qualifier whose
                // value equals FIREBASE's enables it. The matched element is not used, and the
                // FIREBASE constant itself is passed on.
                it.value == Report.ReportLib.FIREBASE.value
            }?.let {
                Report.registerFirebaseServices(this, Report.ReportLib.FIREBASE)
            }

            // Evtetra services, when requested
            qualifierSet.firstOrNull {
                it.value == Report.ReportLib.EVTETRA.value
            }?.let {
                Report.registerEvtetraServices(this, Report.ReportLib.EVTETRA)
            }

            // Each contract is bound once as a Koin single. The provider is constructed now, but
            // Koin runs it only when the type is first requested, by which point the services
            // registered above are available.
            single<CatalogCallback>(definition = FanOutReportProvider(qualifierSet))

            single<ErrorConsumer>(definition = AggregateReportProvider(qualifierSet))

            single<FlagMapper>(definition = CompositeReportProvider(qualifierSet))

            single<AnalyticsSink>(definition = ChainedReportProvider(qualifierSet))

            single<UserSink>(definition = GroupedReportProvider(qualifierSet))

            single<LogSink>(definition = BroadcastReportProvider(qualifierSet))

            single<MessageConsumer>(definition = BatchReportProvider(qualifierSet))

        }
    }


}
