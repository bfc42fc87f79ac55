/*
 * Stand-in for the consent SDK Didomi (io.didomi.sdk:android, not served), with the members that the
 * project calls. No consent server is reached: initialize() checks the API key, reads the vendors from
 * the local configuration asset didomi_config.json ({"app":{"vendors":{"include":[ids]}}}) and the saved
 * choice, then reports ready to the listeners. forceShowNotice() shows a plain dialog whose answer is
 * saved and reported through consentChanged.
 */
package io.didomi.sdk

import android.app.Application
import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import io.didomi.sdk.events.ConsentChangedEvent
import io.didomi.sdk.events.ErrorEvent
import io.didomi.sdk.events.HideNoticeEvent
import io.didomi.sdk.events.ReadyEvent
import io.didomi.sdk.events.ShowNoticeEvent
import io.didomi.sdk.exceptions.DidomiNotReadyException
import io.didomi.sdk.functionalinterfaces.DidomiEventListener
import org.json.JSONObject

class Didomi private constructor() {

    private val listeners = mutableListOf<DidomiEventListener>()
    private val mainHandler = Handler(Looper.getMainLooper())
    private var application: Application? = null
    private var vendors: Set<Vendor> = emptySet()
    private var ready = false

    // The notice shown: like the SDK's, it goes with the screen that owns it when that screen finishes.
    private var notice: AlertDialog? = null

    val isNoticeVisible: Boolean
        get() = notice?.isShowing == true && notice?.ownerActivity?.let { it.isFinishing || it.isDestroyed } == false

    /** The vendors of the configuration; empty until ready. */
    val requiredVendors: Set<Vendor>
        get() = vendors

    /** The saved answer of the notice: true agreed, false refused, null not given yet. */
    val userConsent: Boolean?
        get() = preferences()?.takeIf { it.contains(KEY_CONSENT) }?.getBoolean(KEY_CONSENT, false)

    /** The saved answer for a vendor of the configuration; null for another vendor or while not given. */
    fun getUserConsentStatusForVendor(vendorId: String): Boolean? =
        if (vendors.any { it.id == vendorId }) userConsent else null

    fun initialize(application: Application, parameters: DidomiInitializeParameters) {
        require(parameters.apiKey.isNotBlank()) { "Didomi API key is missing" }
        this.application = application
        notice = null
        // Like the SDK, initialisation ends after initialize() returns, so listeners added next hear ready.
        mainHandler.post {
            try {
                vendors = readVendors(application)
                ready = true
                listeners.toList().forEach { it.ready(ReadyEvent()) }
            } catch (e: Exception) {
                listeners.toList().forEach { it.error(ErrorEvent("Didomi configuration: ${e.message}")) }
            }
        }
    }

    fun addEventListener(listener: DidomiEventListener) {
        listeners += listener
    }

    fun forceShowNotice(activity: FragmentActivity?) {
        if (!ready) throw DidomiNotReadyException()
        if (activity == null || isNoticeVisible) return
        notice = AlertDialog.Builder(activity)
            .setTitle(R.string.didomi_notice_title)
            .setMessage(R.string.didomi_notice_message)
            .setPositiveButton(R.string.didomi_notice_agree) { _, _ -> saveConsent(true) }
            .setNegativeButton(R.string.didomi_notice_disagree) { _, _ -> saveConsent(false) }
            .setOnDismissListener {
                listeners.toList().forEach { it.hideNotice(HideNoticeEvent()) }
            }
            .show()
            .apply { setOwnerActivity(activity) }
        listeners.toList().forEach { it.showNotice(ShowNoticeEvent()) }
    }

    /** Shows the notice once the SDK is ready, and only while the user has not answered it yet. */
    fun setupUI(activity: FragmentActivity?) {
        if (ready && userConsent == null) forceShowNotice(activity)
    }

    private fun saveConsent(agreed: Boolean) {
        preferences()?.edit()?.putBoolean(KEY_CONSENT, agreed)?.apply()
        listeners.toList().forEach { it.consentChanged(ConsentChangedEvent()) }
    }

    private fun preferences() = application?.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE)

    private fun readVendors(context: Context): Set<Vendor> {
        val json = context.assets.open(CONFIGURATION).bufferedReader().use { it.readText() }
        val include = JSONObject(json).getJSONObject("app").getJSONObject("vendors").getJSONArray("include")
        return (0 until include.length()).map { include.getString(it) }.map { Vendor(it, it) }.toSet()
    }

    companion object {
        private const val CONFIGURATION = "didomi_config.json"
        private const val PREFERENCES = "didomi_stand_in"
        private const val KEY_CONSENT = "consent"
        private val shared by lazy { Didomi() }

        @JvmStatic
        fun getInstance(): Didomi = shared
    }
}
