package com.evvetia.axolotl.android.monitoring.report.firebase

import com.evvetia.axolotl.android.common.technicalcatalog.CatalogCallback
import com.evvetia.axolotl.android.common.technicalcatalog.TechnicalLogger

/**
 * Firebase starts with the application itself, so initializing the reporting only logs it.
 */
class FirebaseInitLogger(private val monitor: TechnicalLogger) : CatalogCallback {
    override fun invoke() {
        monitor.logD("Monitoring.Report Firebase : Reporting initialized")
    }
}
