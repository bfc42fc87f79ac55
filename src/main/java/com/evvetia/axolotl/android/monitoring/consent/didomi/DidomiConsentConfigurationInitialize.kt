/*
 * Starts the Didomi consent SDK from a parameter map and forwards each required vendor's consent
 * state to callbacks supplied by the caller. invoke reads the application, the API key and a map
 * of vendor callbacks, and stores that map. It then initializes Didomi and registers an event
 * listener. The listener's ready and consentChanged events both run updateConsent, which walks the
 * required vendors and calls the callback keyed by each vendor id with true or false. The
 * callbacks are stored before initialization, so they are in place when those events arrive.
 */
package com.evvetia.axolotl.android.monitoring.consent.didomi

import android.app.Application
import com.evvetia.axolotl.android.common.technicalcatalog.MapReceiver
import com.evvetia.axolotl.android.common.technicalcatalog.TechnicalLogger
import io.didomi.sdk.Didomi
import io.didomi.sdk.DidomiInitializeParameters
import io.didomi.sdk.Vendor
import io.didomi.sdk.events.*
import io.didomi.sdk.functionalinterfaces.DidomiEventListener

class DidomiConsentConfigurationInitialize(private val monitor: TechnicalLogger) : MapReceiver {

    /**
     * Keyed by Didomi vendor id. It starts empty, so updateConsent does nothing until invoke has
     * stored a map, and each invoke replaces the whole map.
     */
    var vendorCallbacks: Map<String, (Boolean) -> Unit> = emptyMap()

    override fun invoke(params: Map<String, *>?) {
        // This cast lets the lookups below read params as a map. A null params fails here with an
        // exception, before anything is logged.
        @Suppress("UNCHECKED_CAST")
        params as Map<String, Any>
        monitor.logD( "initialize")
        // A missing key or a value of the wrong type throws IllegalArgumentException. These checks
        // sit outside the try below, so such errors reach the caller.
        val application = params["IMonitorTechnicalModule.Application"] as? Application
                ?: throw IllegalArgumentException("DidomiConsentInitialize should use IMonitorTechnicalModule.Params.APPLICATION")
        val apiKey = params["IMonitorTechnicalModule.ApiKey"] as? String
                ?: throw IllegalArgumentException("DidomiConsentInitialize should use IMonitorTechnicalModule.Params.API_KEY")
        // Only the Map type can be checked at runtime. A value that is not a (Boolean) -> Unit
        // fails only later, when updateConsent invokes it.
        @Suppress("UNCHECKED_CAST")
        vendorCallbacks = params["IMonitorTechnicalModule.Vendors"] as? Map<String, (Boolean) -> Unit>
                ?: throw IllegalArgumentException("DidomiConsentInitialize should use IMonitorTechnicalModule.Params.VENDORS")
        // Exceptions from SDK initialization or listener registration are logged and swallowed, so
        // invoke returns normally with the callbacks already stored.
        try {
            val didomi = Didomi.getInstance()
            didomi.initialize(application,
                    DidomiInitializeParameters(
                            apiKey = apiKey
                    )
            )
            // Only ready and consentChanged drive consent propagation. The notice show and hide
            // events and errors are just logged, and every other event is ignored.
            didomi.addEventListener(object : DidomiEventListener {

                override fun ready(event: ReadyEvent) {
                    monitor.logD( "ready")
                    updateConsent()
                }

                override fun consentChanged(event: ConsentChangedEvent) {
                    monitor.logD( "consentChanged")
                    updateConsent()
                }

                override fun showNotice(event: ShowNoticeEvent) {
                    monitor.logD( "showNotice")
                }

                override fun hideNotice(event: HideNoticeEvent) {
                    monitor.logD( "hideNotice")
                }

                override fun error(event: ErrorEvent) {
                    monitor.logE( "error ${event.errorMessage}")
                }

                override fun syncError(event: SyncErrorEvent) {}

                override fun syncDone(event: SyncDoneEvent) {}

                override fun showPreferences(event: ShowPreferencesEvent) {}

                override fun preferencesClickViewVendors(event: PreferencesClickViewVendorsEvent) {}

                override fun preferencesClickViewPurposes(event: PreferencesClickViewPurposesEvent) {}

                override fun preferencesClickVendorSaveChoices(event: PreferencesClickVendorSaveChoicesEvent) {}

                override fun preferencesClickVendorDisagree(event: PreferencesClickVendorDisagreeEvent) {}

                override fun preferencesClickVendorAgree(event: PreferencesClickVendorAgreeEvent) {}

                override fun preferencesClickSaveChoices(event: PreferencesClickSaveChoicesEvent) {}

                override fun preferencesClickResetAllPurposes(event: PreferencesClickResetAllPurposesEvent) {}

                override fun preferencesClickPurposeDisagree(event: PreferencesClickPurposeDisagreeEvent) {}

                override fun preferencesClickPurposeAgree(event: PreferencesClickPurposeAgreeEvent) {}

                override fun preferencesClickDisagreeToAllVendors(event: PreferencesClickDisagreeToAllVendorsEvent) {}

                override fun preferencesClickDisagreeToAllPurposes(event: PreferencesClickDisagreeToAllPurposesEvent) {}

                override fun preferencesClickDisagreeToAll(event: PreferencesClickDisagreeToAllEvent) {}

                override fun preferencesClickCategoryDisagree(event: PreferencesClickCategoryDisagreeEvent) {}

                override fun preferencesClickCategoryAgree(event: PreferencesClickCategoryAgreeEvent) {}

                override fun preferencesClickAgreeToAllVendors(event: PreferencesClickAgreeToAllVendorsEvent) {}

                override fun preferencesClickAgreeToAllPurposes(event: PreferencesClickAgreeToAllPurposesEvent) {}

                override fun preferencesClickAgreeToAll(event: PreferencesClickAgreeToAllEvent) {}

                override fun noticeClickViewVendors(event: NoticeClickViewVendorsEvent) {}

                override fun noticeClickPrivacyPolicy(event: NoticeClickPrivacyPolicyEvent) {}

                override fun noticeClickMoreInfo(event: NoticeClickMoreInfoEvent) {}

                override fun noticeClickDisagree(event: NoticeClickDisagreeEvent) {}

                override fun noticeClickAgree(event: NoticeClickAgreeEvent) {}

                override fun languageUpdated(event: LanguageUpdatedEvent) {}

                override fun languageUpdateFailed(event: LanguageUpdateFailedEvent) {}

                override fun hidePreferences(event: HidePreferencesEvent) {}

            })

        } catch (e: Exception) {
            // After a failure here no listener is attached, so updateConsent is never triggered
            // and no callback receives a value.
            monitor.logE( "Error while initializing Didomi", e)
        }
    }

    /**
     * Runs on every ready and consent-change event, so a callback may fire many times with the
     * same value. Vendors without a registered callback are skipped by the safe call.
     */
    private fun updateConsent() {
        monitor.logD( "Update consent")
        Didomi.getInstance().requiredVendors.forEach { v: Vendor ->
            monitor.logD( "Update consent for vendor ${v.name}")
            // Comparing with true sends false whenever the status is not exactly true. For
            // example, a vendor whose status is null gets false, the same as an explicit refusal.
            if (Didomi.getInstance().getUserConsentStatusForVendor(v.id) == true) {
                vendorCallbacks[v.id]?.invoke(true)
            } else {
                vendorCallbacks[v.id]?.invoke(false)
            }
        }
    }

}
