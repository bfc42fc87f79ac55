package com.evvetia.axolotl.android.monitoring.logger.timber

import com.evvetia.axolotl.android.common.technicalcatalog.TechnicalLogger
import timber.log.Timber

/**
 * Technical logger writing through Timber; entries only show once a Timber tree is planted.
 */
class TimberLogger : TechnicalLogger() {

    private var prefix: String = ""

    override fun setPrefix(prefix: String) {
        this.prefix = prefix
    }

    override fun logD(message: String) {
        Timber.d(prefix + message)
    }

    override fun logE(message: String, throwable: Throwable?) {
        Timber.e(throwable, prefix + message)
    }

    override fun logV(message: String) {
        Timber.v(prefix + message)
    }
}
