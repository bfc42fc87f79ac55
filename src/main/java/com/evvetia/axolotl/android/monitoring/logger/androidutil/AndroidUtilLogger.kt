/*
 * Writes monitoring messages to logcat at debug, error and verbose level, each one preceded by the
 * last prefix set.
 */
package com.evvetia.axolotl.android.monitoring.logger.androidutil

import android.util.Log
import com.evvetia.axolotl.android.common.technicalcatalog.TechnicalLogger

/**
 * Technical logger writing straight to logcat under one tag.
 */
class AndroidUtilLogger : TechnicalLogger() {

    /**
     * Stays empty until setPrefix is called, so messages are written as given.
     */
    private var prefix: String = ""

    override fun setPrefix(prefix: String) {
        this.prefix = prefix
    }

    override fun logD(message: String) {
        Log.d(TAG, prefix + message)
    }

    /**
     * A null throwable gives the message alone.
     */
    override fun logE(message: String, throwable: Throwable?) {
        Log.e(TAG, prefix + message, throwable)
    }

    override fun logV(message: String) {
        Log.v(TAG, prefix + message)
    }

    private companion object {
        const val TAG = "Monitoring"
    }
}
