/*
 * Binds Airship reporting under a named Koin qualifier and exposes it with a monitoring module.
 * The first module registers seven singletons keyed by that qualifier, and the second hands it and
 * the Firebase qualifier to MonitoringKoinModule.
 */
package com.evvetia.axa

import com.evvetia.axa.airship.report.AirshipReportEnable
import com.evvetia.axa.airship.report.AirshipReportSetUser
import com.evvetia.axa.airship.report.AirshipReportView
import com.evvetia.axolotl.android.common.technicalcatalog.AnalyticsSink
import com.evvetia.axolotl.android.common.technicalcatalog.CatalogCallback
import com.evvetia.axolotl.android.common.technicalcatalog.ErrorConsumer
import com.evvetia.axolotl.android.common.technicalcatalog.FlagMapper
import com.evvetia.axolotl.android.common.technicalcatalog.LogSink
import com.evvetia.axolotl.android.common.technicalcatalog.MessageConsumer
import com.evvetia.axolotl.android.common.technicalcatalog.UserSink
import com.evvetia.axolotl.android.monitoring.KoinModuleMonitoring.Report
import com.evvetia.axolotl.android.monitoring.MonitoringKoinModule
import com.evvetia.axolotl.android.monitoring.report.empty.EmptyCrashReporter
import com.evvetia.axolotl.android.monitoring.report.empty.NoOpTrigger
import com.evvetia.axolotl.android.monitoring.report.empty.NoOpValueListener
import com.evvetia.axolotl.android.monitoring.report.empty.NoOpValueReceiver
import org.koin.core.module.Module
import org.koin.core.qualifier.Qualifier
import org.koin.core.qualifier.StringQualifier
import org.koin.core.qualifier.named
import org.koin.dsl.module

object ReportKoinModules {

    @JvmField
    val airshipQualifier: StringQualifier = named("AIRSHIP")

    /**
     * Both modules sit in one list so they are loaded together, because the second refers to the
     * qualifier the first defines.
     */
    @JvmField
    val modules: List<Module> = listOf(
        module {
            // The get() argument is resolved from the container when the singleton is first
            // requested, and lookups must pass airshipQualifier to reach this binding.
            single<FlagMapper>(airshipQualifier) { AirshipReportEnable(get()) }
            single<UserSink>(airshipQualifier) { AirshipReportSetUser(get()) }
            single<MessageConsumer>(airshipQualifier) { AirshipReportView(get()) }
            // From here on the interfaces get empty or no-op objects, so each of the seven
            // resolves under the qualifier.
            single<CatalogCallback>(airshipQualifier) { NoOpTrigger() }
            single<AnalyticsSink>(airshipQualifier) { NoOpValueListener() }
            single<ErrorConsumer>(airshipQualifier) { EmptyCrashReporter() }
            single<LogSink>(airshipQualifier) { NoOpValueReceiver() }
        },
        // Monitoring module for the Firebase and Airship report qualifiers
        module(false, MonitoringKoinModule(arrayOf<Qualifier>(Report.ReportLib.FIREBASE, airshipQualifier)))
    )
}
