package com.evvetia.axolotl.android.monitoring.report.evtetra

/**
 * Gives the Evtetra reporting its server and key; the application binds it when it asks for the
 * Evtetra reporting library.
 */
interface CallbackIntentContract {
    fun reportingUrl(): String

    fun apiKey(): String
}
