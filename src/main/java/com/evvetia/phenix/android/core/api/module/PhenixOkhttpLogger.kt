/*
 * Hands every line produced by OkHttp's HttpLoggingInterceptor to the technical logger at verbose
 * level.
 */
package com.evvetia.phenix.android.core.api.module

import com.evvetia.axolotl.android.common.technicalcatalog.TechnicalLogger
import okhttp3.logging.HttpLoggingInterceptor

class PhenixOkhttpLogger(private val monitor: TechnicalLogger) : HttpLoggingInterceptor.Logger {

    override fun log(message: String) {
        monitor.logV(message)
    }
}
