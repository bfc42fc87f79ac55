package com.evvetia.axolotl.android.common.quick

import com.evvetia.axolotl.android.common.technicalcatalog.AppLauncher
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

/**
 * QuickOutgoing wrap to access on it without having to write too much code and pray for
 * under/over injections.
 *
 */
object QuickOutgoing : AppLauncher(), KoinComponent {

    /**
     * Launch the specified Intent.
     *
     * @param arguments Data input used to fill the launch intent.
     * The data input depends on implementation, for Intent the expected
     * input is at least the [Intent].
     *
     */
    override fun launchApplication(arguments: Map<String, Any?>) {
        // This object is itself an AppLauncher that forwards every call to the AppLauncher bound
        // in Koin. The arguments map is passed unchanged. The binding must be a different
        // instance, or calls would recurse into this object.
        getRealConsumer().launchApplication(arguments)
    }

    /**
     * Check Intent consumer.
     *
     * @param arguments Data input used to fill the launch intent.
     * The data input depends on implementation, for Intent the expected
     * input is at least the [Intent].
     * @return [Boolean]
     */
    override fun checkApplicationIsInstall(arguments: Map<String, Any?>): Boolean = getRealConsumer().checkApplicationIsInstall(arguments)

    /**
     * Launch a basic web view
     *
     * @param arguments Data input used to fill the launch intent.
     * The data input depends on implementation, for Intent the expected
     * input is at least the [Intent].
     *
     */
    override fun startBasicWebView(arguments: Map<String, Any?>) {
        // The map content is read only by the bound launcher; this layer adds and checks no keys.
        getRealConsumer().startBasicWebView(arguments)
    }

    /**
     * Start Intent opening a uri consumer.
     *
     * @param arguments Data input used to fill the launch intent.
     * The data input depends on implementation, for Intent the expected
     * input is at least the [Intent].
     *
     */
    override fun startIntentOpenUri(arguments: Map<String, Any?>): Boolean = getRealConsumer().startIntentOpenUri(arguments)

    /**
     * Open Language App Settings if possible.
     *
     * @return [Boolean].
     *
     */
    override fun openLanguageAppSettings(arguments: Map<String, Any?>): Boolean = getRealConsumer().openLanguageAppSettings(arguments)

    /**
     * Start Intent opening an url (In a web browser or in the browser chooser consumer).
     *
     * @param arguments Data input used to fill the launch intent.
     * The data input depends on implementation, for Intent the expected
     * input is at least the [Intent].
     *
     */
    override fun startIntentOpenUrl(arguments: Map<String, Any?>) {
        // Unlike startIntentOpenUri, this returns nothing, so callers get no success result from
        // it.
        getRealConsumer().startIntentOpenUrl(arguments)
    }

    /**
     * Start intent call phone number
     *
     * @param arguments Data input used to fill the launch intent.
     * The data input depends on implementation, for Intent the expected
     * input is at least the [Intent].
     */
    override fun startIntentCallPhoneNumber(arguments: Map<String, Any?>) {
        // Missing Koin binding or missing Koin startup makes this throw before any intent is
        // built.
        getRealConsumer().startIntentCallPhoneNumber(arguments)
    }

    /**
     * Start Play Store and rating  application
     *
     * @param arguments Data input used to fill the launch intent.
     * The data input depends on implementation, for Intent the expected
     * input is at least the [Intent].
     */
    override fun startRatingApplication(arguments: Map<String, Any?>) {
        // The launcher is resolved anew on each call, so a rebinding applies from the next call
        // on.
        getRealConsumer().startRatingApplication(arguments)
    }

    /**
     * Start Play Store App Page Intent consumer.
     *
     * @param arguments Data input used to fill the launch intent.
     * The data input depends on implementation, for Intent the expected
     * input is at least the [Intent].
     */
    override fun startPlayStore(arguments: Map<String, Any?>) {
        // Any exception from the bound launcher propagates to the caller unchanged.
        getRealConsumer().startPlayStore(arguments)
    }

    /**
     * Start Intent chooser to send a text (to a contact, in a messaging service etc ...)
     *
     * @param arguments Data input used to fill the launch intent.
     * The data input depends on implementation, for Intent the expected
     * input is at least the [Intent].
     *
     */
    override fun startIntentChooseSendApp(arguments: Map<String, Any?>): Boolean = getRealConsumer().startIntentChooseSendApp(arguments)

    /**
     * Method to get the real bean linked to the component site
     *
     * @return The implementation bean to use
     */
    private fun getRealConsumer(): AppLauncher = get()
}
