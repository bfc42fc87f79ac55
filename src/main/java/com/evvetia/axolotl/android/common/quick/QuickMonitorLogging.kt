package com.evvetia.axolotl.android.common.quick

import com.evvetia.axolotl.android.common.technicalcatalog.TechnicalLogger
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

/**
 * Wrap of the logger to access on it without having to write too much code and pray for under/over
 * injections.
 *
 */
object QuickMonitorLogging : TechnicalLogger(), KoinComponent {

    /**
     * Apply the prefix on each logs delegated to the consumer (Use this to debug or trace something
     * entry only - do not set while coding !)
     *
     * @param prefix Label prefix to set
     */
    override fun setPrefix(prefix: String) {
        // The prefix is passed on, not kept here.
        getRealConsumer().setPrefix(prefix)
    }

    /**
     * The verbose log method (Use this to debug or trace something entry only - do not set while
     * coding !)
     *
     * @param message The entry to print to the logging stream
     */
    override fun logV(message: String) {
        getRealConsumer().logV(message)
    }

    /**
     * The debug log method
     *
     * @param message The entry to print to the logging stream
     */
    override fun logD(message: String) {
        getRealConsumer().logD(message)
    }

    /**
     * The error log method
     *
     * @param message The entry to print to the logging stream
     * @param throwable Throwable to print
     */
    override fun logE(message: String, throwable: Throwable?) {
        getRealConsumer().logE(message, throwable)
    }

    /**
     * Method to get the real bean linked to the component site
     *
     * @return The implementation bean to use
     */
    private fun getRealConsumer(): TechnicalLogger {
        // Resolved from Koin on every call, not cached, so a rebinding takes effect on the next
        // log. This throws if Koin is not started or has no TechnicalLogger. The bound logger must
        // not be this object, or each call would recurse into itself.
        return get()
    }

}
